/*
 * Ad listener for Kindl_Start whose one override, onAdFailedToLoad, does nothing, so a failed load
 * changes nothing on screen.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import com.google.android.gms.ads.AdListener;

class StartAdListener extends AdListener {
    final Kindl_Start activity;

    StartAdListener(Kindl_Start activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
