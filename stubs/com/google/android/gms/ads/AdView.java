/*
 * Stand-in for the Google Mobile Ads class AdView, which never has an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** There is never an ad, and no listener can be set, so nothing happens. */
    public void loadAd(AdRequest request) {
    }
}
