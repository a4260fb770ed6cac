/*
 * Callback that ImageButtonListener hands to the interstitial ad manager. When onReady runs, it
 * plays the click animation on the image settings view and opens Kindl_ImgSettings, the same steps
 * the button takes when no ad is loaded.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;

class ImageAdCallbackImpl implements ReadyListener {
    final ImageButtonListener owner;

    ImageAdCallbackImpl(ImageButtonListener imageButtonListener)
    {
        this.owner = imageButtonListener;
    }

    @Override
    public void onReady()
    {
        this.owner.settings.imageSettingsView.startAnimation(this.owner.settings.animation);
        this.owner.settings.startActivity(new Intent(this.owner.settings, Kindl_ImgSettings.class));

    }
}
