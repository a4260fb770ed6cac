/*
 * Click handler for Notch_Help's intro button. It plays the button's animation and opens the
 * system live wallpaper chooser, pointed at this app's wallpaper service.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

/**
 * Opens the live-wallpaper chooser on this app's wallpaper service.
 */
class IntroButtonListener implements View.OnClickListener {
    final Notch_Help help;

    IntroButtonListener(Notch_Help help) {
        this.help = help;
    }

    @Override
    public void onClick(View view) {
        help.introButton.startAnimation(help.introAnimation);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Naming the service component makes the chooser open straight to this wallpaper's preview
        // instead of the full list.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(help, Kindl_BorderlightWallpaperService.class));
        // The chooser starts at once and does not wait for the animation to end.
        help.startActivity(intent);
    }
}
