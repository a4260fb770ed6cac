/*
 * Click handler bound to slot 10 of MoreApps's static app list. It reads the static connection
 * flag and the list directly, so both must be set before a click arrives, and it also keeps the
 * built intent on the activity.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;


/**
 * Opens the store page for entry 10 of appList, or shows an offline toast when not connected.
 */
class OpenMarketItem10 implements View.OnClickListener {
    final MoreApps activity;

    OpenMarketItem10(MoreApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (MoreApps.isConnected) {
                Log.d("App State ", !MoreApps.isConnected + "  Loaded");
                this.activity.marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", MoreApps.appList.get(10).get(MoreApps.packageKey))));
                this.activity.startActivity(this.activity.marketIntent);
                return;
            }
            Toast.makeText(this.activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any failure, such as too short a list or nothing able to open the market URI, shows
            // the same toast.
            Toast.makeText(this.activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }
}
