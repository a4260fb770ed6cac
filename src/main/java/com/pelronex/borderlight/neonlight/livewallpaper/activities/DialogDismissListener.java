/*
 * Click handler that closes the dialog it was built with, whichever view in that dialog was
 * clicked.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final Kindl_Start activity;

    DialogDismissListener(Kindl_Start activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
