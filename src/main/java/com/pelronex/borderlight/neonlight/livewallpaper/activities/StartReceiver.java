/*
 * Receives the local "ACTION_UPDATE_DATA" broadcasts while Kindl_Start is resumed, and keeps a
 * reference to that activity.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StartReceiver extends BroadcastReceiver {
    final Kindl_Start activity;

    StartReceiver(Kindl_Start activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
