/*
 * Handles a notch screen seek bar: each progress value is saved as an int under the key given at
 * construction, on every change whether it comes from the user or from code. The touch start and
 * stop callbacks do nothing.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.widget.SeekBar;

class NotchSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final String key;
    final Kindl_NotchSetings settings;

    NotchSeekBarListener(Kindl_NotchSetings notchSettings, String prefKey)
    {
        this.settings = notchSettings;
        this.key = prefKey;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // apply writes in the background, so a fast drag does not wait on storage.
        this.settings.prefs.edit().putInt(this.key, progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
