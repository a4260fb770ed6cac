/*
 * Stand-in for the Google Mobile Ads class AdView, which never has an ad.
 * It is an empty frame, so it takes no room on screen.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is dropped, while the library keeps it for loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** There is never an ad, and no listener can be set, so nothing happens. */
    public void loadAd(AdRequest request) {
    }
}
