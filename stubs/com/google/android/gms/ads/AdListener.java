/*
 * Stand-in for the Google Mobile Ads class AdListener, which never has an ad.
 */
package com.google.android.gms.ads;

/**
 * Concrete here, while the library's AdListener is abstract.
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
