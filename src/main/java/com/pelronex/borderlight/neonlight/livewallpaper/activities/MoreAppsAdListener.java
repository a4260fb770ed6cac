/*
 * Ad listener for MoreApps whose one override, onAdFailedToLoad, does nothing, so a failed load
 * changes nothing on screen.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import com.google.android.gms.ads.AdListener;

class MoreAppsAdListener extends AdListener {
    final MoreApps activity;

    MoreAppsAdListener(MoreApps activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
