/*
 * When a unified native ad arrives, this listener inflates the ad_unified_exit layout, has
 * MoreApps.populateNativeAd fill it, and puts it into the fl_adplaceholder frame.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.widget.FrameLayout;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class MoreAppsNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MoreApps activity;

    MoreAppsNativeAdListener(MoreApps activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The MoreApps layout must contain fl_adplaceholder; otherwise the frame is null and
        // removeAllViews throws.
        FrameLayout frameLayout = this.activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_exit, null);
        this.activity.populateNativeAd(unifiedNativeAd, unifiedNativeAdView);
        // Clearing first means a later ad replaces the earlier one instead of sitting beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}
