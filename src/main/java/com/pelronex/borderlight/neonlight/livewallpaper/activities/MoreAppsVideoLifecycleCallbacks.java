/*
 * Video callbacks for MoreApps. onVideoEnd only defers to the base class, so the end of an ad
 * video triggers nothing extra.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks;

class MoreAppsVideoLifecycleCallbacks extends VideoLifecycleCallbacks {
    final MoreApps activity;

    MoreAppsVideoLifecycleCallbacks(MoreApps activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
