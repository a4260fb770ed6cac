/*
 * Video lifecycle callback for a Settings ad; its end event only runs the base behaviour, so
 * nothing extra happens when playback ends.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import com.google.android.gms.ads.VideoController;

class SettingsVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final Settings settings;

    SettingsVideoCallback(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
