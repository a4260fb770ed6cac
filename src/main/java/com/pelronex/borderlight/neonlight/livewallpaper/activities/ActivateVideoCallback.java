/*
 * Video lifecycle callback for a Kindl_Activate ad; its end event only runs the base behaviour, so
 * the screen does nothing extra when playback ends.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import com.google.android.gms.ads.VideoController;

class ActivateVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final Kindl_Activate activity;

    ActivateVideoCallback(Kindl_Activate activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
