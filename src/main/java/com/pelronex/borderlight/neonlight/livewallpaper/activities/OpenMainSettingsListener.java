/*
 * Click handler that opens Kindl_MainSettings from the Settings activity it was given, using an
 * explicit intent to that class.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;
import android.view.View;

class OpenMainSettingsListener implements View.OnClickListener {

    final Settings settings;

    OpenMainSettingsListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(settings, Kindl_MainSettings.class);

        this.settings.startActivity(i);
    }
}
