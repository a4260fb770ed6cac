/*
 * Dialog button handler that starts Kindl_Start from the application context for any button
 * pressed; MoreApps itself is not finished here.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.DialogInterface;
import android.content.Intent;

class DialogRestartListener implements DialogInterface.OnClickListener {
    final MoreApps activity;

    DialogRestartListener(MoreApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Kindl_Start.class));
    }
}
