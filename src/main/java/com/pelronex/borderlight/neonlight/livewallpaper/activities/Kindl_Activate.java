/*
 * Activation screen. It readies the shared interstitial manager with this activity, gives the
 * activate button an OpenHelpListener holding this activity, and requests a native ad through
 * Kindl_Start's shared loader, passing a native-ad listener and a general ad listener.
 * populateNativeAdView is the hook for a loaded ad: it installs this screen's video callbacks on
 * the ad's controller and then fills the view through Kindl_Start.bindNativeAd.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Activation screen: its button leads to Notch_Help, after an interstitial when one is loaded.
 */
public class Kindl_Activate extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.border_activate);
        // The manager is initialised before the button gets its listener, and clicks cannot arrive
        // before onCreate returns, so a click always finds it set up.
        InterstitialAdManager.getInstance().init(this);
        findViewById(R.id.activateButton).setOnClickListener(new OpenHelpListener(this));
        Kindl_Start.loadNativeAd(this, new ActivateNativeAdListener(this), new ActivateAdListener(this));
    }

    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new ActivateVideoCallback(this));
        Kindl_Start.bindNativeAd(nativeAd, adView);
    }
}
