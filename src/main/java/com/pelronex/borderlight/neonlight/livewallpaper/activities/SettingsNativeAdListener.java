/*
 * Shows a loaded native ad on Settings. It inflates the ad_unified layout, lets the activity fill
 * it from the ad, then makes it the only child of fl_adplaceholder.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.widget.FrameLayout;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class SettingsNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Settings settings;

    SettingsNativeAdListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        FrameLayout frameLayout =
                settings.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) settings.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        settings.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first means a later ad replaces the earlier one instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
