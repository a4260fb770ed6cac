/*
 * Handles the notch switch: shows or hides the notch settings panel and saves the choice under the
 * enablenotch preference key.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.view.View;
import android.widget.CompoundButton;

class NotchToggleListener implements CompoundButton.OnCheckedChangeListener {
    final Kindl_MainSettings settings;

    NotchToggleListener(Kindl_MainSettings mainSettings)
    {
        this.settings = mainSettings;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked)
    {
        if (checked)
        {
            this.settings.notchSettingsView.setVisibility(View.VISIBLE);
        }else{
            this.settings.notchSettingsView.setVisibility(View.GONE);
        }

        // Unlike the image switch, both on and off are saved here with no extra check.
        this.settings.prefs.edit().putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enablenotch", checked).apply();
    }
}
