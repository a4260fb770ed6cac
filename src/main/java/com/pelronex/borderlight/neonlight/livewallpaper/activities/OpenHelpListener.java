package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;
import android.view.View;

// Give the user the option to close first the interstitial before showing the Notch Help activity
class OpenHelpListener implements View.OnClickListener {
    final Kindl_Activate activity;

    OpenHelpListener(Kindl_Activate activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // When an interstitial is ready, Notch_Help opens from the close callback, so the ad shows
        // first.
        if (InterstitialAdManager.getInstance().interstitial.isLoaded()) {
            InterstitialAdManager.getInstance().showAd(new InterstitialCloseCallback(this));
        } else {
            // No ad is loaded, so the help screen opens directly.
            Intent intent = new Intent(activity, Notch_Help.class);
            activity.startActivity(intent);
        }
    }
}
