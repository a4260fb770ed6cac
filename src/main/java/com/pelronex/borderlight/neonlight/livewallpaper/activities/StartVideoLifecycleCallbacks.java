/*
 * Video callbacks for Kindl_Start. onVideoEnd only defers to the base class, so the end of an ad
 * video triggers nothing extra.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks;

class StartVideoLifecycleCallbacks extends VideoLifecycleCallbacks {
    final Kindl_Start activity;

    StartVideoLifecycleCallbacks(Kindl_Start activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
