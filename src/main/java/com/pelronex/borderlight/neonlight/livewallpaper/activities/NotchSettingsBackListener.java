package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;
import android.view.View;

/**
 * Click handler for the notch-settings close button that returns to the main settings screen.
 */
class NotchSettingsBackListener implements View.OnClickListener {
    final Kindl_NotchSetings settings;

    NotchSettingsBackListener(Kindl_NotchSetings notchSettings)
    {
        this.settings = notchSettings;
    }

    @Override
    public void onClick(View view)
    {
        this.settings.closeButton.startAnimation(this.settings.animation);
        // Main settings is started before this screen finishes, so there is always a screen to
        // land on; clear-top returns to the one below instead of stacking a copy.
        this.settings.startActivity(new Intent(this.settings.getApplicationContext(), Kindl_MainSettings.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        this.settings.finish();
    }
}
