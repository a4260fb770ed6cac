/*
 * Stand-in for the Google Mobile Ads class AdSize, which never has an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the context and width, where the library sizes the banner from them.
        return new AdSize();
    }
}
