/*
 * Ad listener tied to the Settings screen; a failed ad load is overridden to take no action.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener {
    final Settings settings;

    SettingsAdListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

}
