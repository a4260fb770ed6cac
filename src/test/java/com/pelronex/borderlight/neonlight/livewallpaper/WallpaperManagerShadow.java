/*
 * Robolectric shadow that reduces WallpaperManager's getWallpaperInfo and clear to one static
 * slot. A test assigns wallpaper, clear empties it, and the resetter empties it between tests so a
 * wallpaper set in one test does not leak into the next.
 */
package com.pelronex.borderlight.neonlight.livewallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The host's wallpaper manager (Robolectric's own cannot load on SDK 35): it holds the live
 * wallpaper that a test sets as the chooser would.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    public static WallpaperInfo wallpaper;

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return wallpaper;
    }

    @Implementation
    protected void clear() {
        wallpaper = null;
    }

    @Resetter
    public static void reset() {
        wallpaper = null;
    }
}
