/*
 * Serves a live wallpaper whose engine is always a new BorderlightEngine, given this service as
 * both arguments.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.service.wallpaper.WallpaperService;

public class Kindl_BorderlightWallpaperService extends WallpaperService {
    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new BorderlightEngine(this, this);
    }
}
