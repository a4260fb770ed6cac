/*
 * Handles clicks on the image settings entry. When the interstitial is loaded, navigation passes
 * through showAd to ImageAdCallbackImpl; otherwise the view is animated and Kindl_ImgSettings
 * opens at once.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;
import android.view.View;

class ImageButtonListener implements View.OnClickListener {
    final Kindl_MainSettings settings;

    ImageButtonListener(Kindl_MainSettings mainSettings)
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
          InterstitialAdManager.getInstance().showAd(new ImageAdCallbackImpl(this));
        }else {
            this.settings.imageSettingsView.startAnimation(this.settings.animation);
            this.settings.startActivity(new Intent(this.settings, Kindl_ImgSettings.class));
        }
    }
}
