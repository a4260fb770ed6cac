/*
 * Stand-in for the Google Mobile Ads class MobileAds, which never has an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing, where the library starts the SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
