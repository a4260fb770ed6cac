/*
 * Ready callback that opens Notch_Help from the OpenHelpListener's activity once the interstitial
 * it waited on has closed.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;

class InterstitialCloseCallback implements ReadyListener {

    final OpenHelpListener parent;

    InterstitialCloseCallback(OpenHelpListener helpListener) {
        this.parent = helpListener;
    }

    @Override
    public void onReady() {
        Intent intent = new Intent(parent.activity, Notch_Help.class);
        parent.activity.startActivity(intent);
    }
}
