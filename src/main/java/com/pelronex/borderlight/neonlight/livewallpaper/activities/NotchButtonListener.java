/*
 * Handles clicks on the notch settings entry. When the interstitial is loaded, navigation passes
 * through showAd to NotchAdCallbackImpl; otherwise the view is animated and Kindl_NotchSetings
 * opens at once.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;
import android.view.View;

class NotchButtonListener implements View.OnClickListener {
    final Kindl_MainSettings settings;

    NotchButtonListener(Kindl_MainSettings mainSettings)
    {
        this.settings = mainSettings;
    }

    @Override
    public void onClick(View view)
    {
        if(InterstitialAdManager.getInstance().interstitial.isLoaded())
        {
            // This branch does not navigate itself; the screen opens only when the manager calls
            // onReady.
            InterstitialAdManager.getInstance().showAd(new NotchAdCallbackImpl(this));
        }else {
            this.settings.notchSettingsView.startAnimation(this.settings.animation);
            this.settings.startActivity(new Intent(this.settings, Kindl_NotchSetings.class));

        }
    }
}
