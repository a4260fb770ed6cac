/*
 * Runnable holding a Kindl_Splash. When run, it shows the loaded interstitial, whose close
 * listener then moves on, or else opens Kindl_Start and finishes the splash directly.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;

class SplashNavigator implements Runnable {
    final Kindl_Splash splash;

    SplashNavigator(Kindl_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (splash.interstitialAd.isLoaded()) {
            splash.interstitialAd.show();
        } else {
            splash.startActivity(new Intent(splash, Kindl_Start.class));
            splash.finish();
        }
    }
}
