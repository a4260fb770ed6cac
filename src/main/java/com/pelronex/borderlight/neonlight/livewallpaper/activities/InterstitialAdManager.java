/*
 * Keeps one shared interstitial ad for the app. init must run first, because loadAd and showAd do
 * nothing with the ad until it exists. showAd either shows a loaded ad or lets the caller continue
 * at once.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Context;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
    static InterstitialAdManager instance;
    public ReadyListener listener;
    private Context context;
    public InterstitialAd interstitial;
    boolean showPending;

    /**
     * Created lazily on first call with no context, so init still has to be called before use.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    private boolean isAdLoaded() {
        return this.interstitial != null && this.interstitial.isLoaded();
    }

    public void init(Context context) {
        this.context = context;
        this.interstitial = new InterstitialAd(context);
        this.interstitial.setAdUnitId(context.getString(R.string.ad_unit_id));
        this.interstitial.setAdListener(new InterstitialAdListener(this));
        loadAd();
    }

    public void showAd(ReadyListener readyListener) {
        // This is the only branch that stores the listener; the ad listener built in init holds a
        // reference to this manager.
        if (isAdLoaded()) {
            this.showPending = false;
            this.listener = readyListener;
            this.interstitial.show();
            return;
        }
        // Not loaded yet: a fresh request is started, and onReady fires straight away so the
        // caller never waits.
        loadAd();
        readyListener.onReady();
    }

    public void loadAd() {
        // Skips the request when an ad is already loaded or loading, so repeated calls don't stack
        // up requests.
        if (this.interstitial != null && !this.interstitial.isLoaded() && !this.interstitial.isLoading()) {
            this.interstitial.loadAd(new AdRequest.Builder().build());
        }
    }
}
