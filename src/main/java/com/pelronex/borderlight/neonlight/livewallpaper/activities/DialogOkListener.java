/*
 * Click handler for a permission dialog. It dismisses the dialog first, then asks again for write
 * and read storage access on behalf of the Kindl_Start activity, so the system prompt never
 * appears behind the dialog.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * Closes the permission dialog and asks again for the storage permissions.
 */
class DialogOkListener implements View.OnClickListener {
    private final Dialog dialog;
    final Kindl_Start activity;

    DialogOkListener(Kindl_Start activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Android delivers the user's answer later, to the activity's onRequestPermissionsResult,
        // under request code 123.
        ActivityCompat.requestPermissions(this.activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
    }
}
