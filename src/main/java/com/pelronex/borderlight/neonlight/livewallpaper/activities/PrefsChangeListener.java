/*
 * Keeps BorderlightEngine in step with its shared preferences. A change to any border-shape key
 * rebuilds the path, and a true hasnewimage flag is reset and the background image reloaded.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.SharedPreferences;

class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final BorderlightEngine engine;
    final BorderlightEngine owner;

    PrefsChangeListener(BorderlightEngine engine, BorderlightEngine owner) {
        this.engine = engine;
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // These are exactly the eight keys updatePath reads, so any shape or notch setting change
        // rebuilds the outline for the next frame.
        if (key.equals("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enablenotch") ||
                key.equals("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.radiustop") ||
                key.equals("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.radiusbottom") ||
                key.equals("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchwidth") ||
                key.equals("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchheight") ||
                key.equals("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchradiustop") ||
                key.equals("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchradiusbottom") ||
                key.equals("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchfullnessbottom")) {
            synchronized (this) {
                owner.updatePath();
            }
        } else if (key.equals("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.hasnewimage")) {
            // The flag is cleared before loading. apply updates memory at once, so the callback it
            // triggers for the same key reads false and does not reload again.
            if (owner.prefs.getBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.hasnewimage", false)) {
                owner.prefs.edit().putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.hasnewimage", false).apply();
                owner.loadImage();
            }
        }
    }
}
