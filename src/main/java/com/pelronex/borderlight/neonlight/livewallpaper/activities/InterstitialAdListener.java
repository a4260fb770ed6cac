/*
 * Handles interstitial events for InterstitialAdManager. On close it tells and clears the waiting
 * ReadyListener, then loads the next ad; on a failed load it may request one more.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

    final InterstitialAdManager owner;

    InterstitialAdListener(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (owner.listener != null) {
            owner.listener.onReady();
            // Dropped once told, so the shared manager does not keep the finished screen.
            owner.listener = null;
        }

        owner.loadAd();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // showPending gates the retry, so a failure seen after it is set does not reload again.
        if (!owner.showPending) {
            owner.showPending = true;
            owner.loadAd();
        }

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
