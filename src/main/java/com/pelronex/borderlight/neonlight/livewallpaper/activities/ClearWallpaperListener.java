/*
 * Click handler for Settings that clears the live wallpaper when it belongs to this app, then
 * opens Kindl_Start.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import java.io.IOException;

class ClearWallpaperListener implements View.OnClickListener {

    final Settings settings;

    ClearWallpaperListener(Settings setting) {
        this.settings = setting;

    }

    @Override
    public void onClick(View v) {
        WallpaperManager manager = WallpaperManager.getInstance(settings);
        // getWallpaperInfo is null for a static wallpaper, so only an active live wallpaper from
        // this package is cleared and followed by Kindl_Start.
        if (manager.getWallpaperInfo() != null && manager.getWallpaperInfo().getPackageName().equals(settings.getPackageName())) {
            try {
                manager.clear();
                Intent i = new Intent(settings, Kindl_Start.class);

                settings.startActivity(i);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
