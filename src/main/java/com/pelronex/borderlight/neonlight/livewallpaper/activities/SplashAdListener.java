/*
 * Listens to a Kindl_Splash's interstitial. When the ad closes, it requests a new interstitial,
 * opens Kindl_Start and finishes the splash.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class SplashAdListener extends AdListener {
    final Kindl_Splash splash;

    SplashAdListener(Kindl_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        // Loads a new ad into the same interstitial object before leaving.
        splash.interstitialAd.loadAd(new AdRequest.Builder().build());
        splash.startActivity(new Intent(splash, Kindl_Start.class));
        splash.finish();
    }
}
