/*
 * Lays out the wallpaper settings screen and gives each of its two buttons a listener holding this
 * activity. It also requests a native ad through Kindl_Start's shared loader, passing a native-ad
 * listener and a general ad listener. populateNativeAdView is the hook for a loaded ad: it
 * installs this screen's video callbacks on the ad's controller, then binds the ad with the common
 * Kindl_Start.bindNativeAd.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The live wallpaper's settings screen: Customize opens the main settings, Clear removes this
 * app's wallpaper.
 */
public class Settings extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.border_wallpaper_settings);
        findViewById(R.id.customizeButton).setOnClickListener(new OpenMainSettingsListener(this));
        findViewById(R.id.clearButton).setOnClickListener(new ClearWallpaperListener(this));
        Kindl_Start.loadNativeAd(this, new SettingsNativeAdListener(this), new SettingsAdListener(this));
    }

    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new SettingsVideoCallback(this));
        Kindl_Start.bindNativeAd(nativeAd, adView);
    }
}
