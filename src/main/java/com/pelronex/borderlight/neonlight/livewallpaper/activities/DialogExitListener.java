/*
 * Dialog button handler that ignores which button was pressed and calls finishAffinity on
 * MoreApps.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.DialogInterface;

class DialogExitListener implements DialogInterface.OnClickListener {
    final MoreApps activity;

    DialogExitListener(MoreApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finishAffinity();
    }
}
