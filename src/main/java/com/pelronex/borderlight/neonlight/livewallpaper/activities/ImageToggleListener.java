/*
 * Handles the image switch: shows or hides the image settings panel and saves the choice under the
 * enableimage preference key.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.view.View;
import android.widget.CompoundButton;

import com.pelronex.borderlight.neonlight.livewallpaper.util.BitmapBuilder;

class ImageToggleListener implements CompoundButton.OnCheckedChangeListener {
    final Kindl_MainSettings settings;

    ImageToggleListener(Kindl_MainSettings mainSettings)
    {
        this.settings = mainSettings;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked)
    {
        // The panel follows the switch even when the enable below is not saved, so the panel can
        // be visible while the stored value stays false.
        if (checked)
        {
            this.settings.imageSettingsView.setVisibility(View.VISIBLE);
        }else{
            this.settings.imageSettingsView.setVisibility(View.GONE);
        }
        // Enabling the image is only stored when the check passes; disabling is always stored
        if( (!checked) || (new BitmapBuilder().canEnableImage(this.settings)) )
        {
            this.settings.prefs.edit().putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", checked).apply();
        }
    }
}
