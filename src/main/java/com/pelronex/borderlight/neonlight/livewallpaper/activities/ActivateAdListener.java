/*
 * Ad listener tied to a Kindl_Activate screen; a failed ad load is overridden to take no action.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import com.google.android.gms.ads.AdListener;

class ActivateAdListener extends AdListener {

    final Kindl_Activate activity;

    ActivateAdListener(Kindl_Activate activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

}
