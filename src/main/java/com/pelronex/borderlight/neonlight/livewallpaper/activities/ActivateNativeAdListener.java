/*
 * Shows a loaded native ad on Kindl_Activate. It inflates the ad_unified layout, lets the activity
 * fill it from the ad, then makes it the only child of fl_adplaceholder.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.widget.FrameLayout;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class ActivateNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Kindl_Activate activity;

    ActivateNativeAdListener(Kindl_Activate activity) {
        this.activity = activity;

    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first means a later ad replaces the earlier one instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
