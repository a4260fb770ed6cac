/*
 * View click handler that ends MoreApps through finishAffinity, along with the same-affinity
 * activities beneath it in the task.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.view.View;

class ExitAppListener implements View.OnClickListener {
    final MoreApps activity;

    ExitAppListener(MoreApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishAffinity();
    }
}
