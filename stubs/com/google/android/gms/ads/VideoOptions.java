/*
 * Stand-in for the Google Mobile Ads class VideoOptions, which never has an ad.
 */
package com.google.android.gms.ads;

public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
