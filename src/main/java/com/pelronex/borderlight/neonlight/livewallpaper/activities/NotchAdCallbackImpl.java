/*
 * Callback that NotchButtonListener hands to the interstitial ad manager. When onReady runs, it
 * plays the click animation on the notch settings view and opens Kindl_NotchSetings, the same
 * steps the button takes when no ad is loaded.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;

class NotchAdCallbackImpl implements ReadyListener {
    final NotchButtonListener owner;

    NotchAdCallbackImpl(NotchButtonListener notchButtonListener)
    {
        this.owner = notchButtonListener;
    }

    @Override
    public void onReady()
    {
        this.owner.settings.notchSettingsView.startAnimation(this.owner.settings.animation);
        this.owner.settings.startActivity(new Intent(this.owner.settings, Kindl_NotchSetings.class));

    }
}
