/*
 * Seek bar listener that saves each progress value into Kindl_ImgSettings' preferences under the
 * key it was built with.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.widget.SeekBar;

class ImageSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        final Kindl_ImgSettings settings;
        private final String key;

        ImageSeekBarListener(Kindl_ImgSettings settings,String key) {
            this.settings = settings;
            this.key = key;
        }

        public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
            // Saved on every change whatever fromUser says, so setting the bar from code also
            // writes the key.
            settings.prefs.edit().putInt(key, p).apply();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
