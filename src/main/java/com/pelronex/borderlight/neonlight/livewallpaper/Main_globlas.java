/*
 * Holds static values that any screen can read or overwrite without synchronisation, plus a check
 * for a connected network.
 */
package com.pelronex.borderlight.neonlight.livewallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Values shared across screens: the feed's address and the screen size that Kindl_Start records.
 */
public class Main_globlas {
    // The feed's base address, encrypted as Kindl_Start.decrypt reads it.
    public static String encodedBaseUrl = "646sUjI5IluzRdUAOs5GI5icG0aDadc7";
    public static String appsJsonPath = "apps.json";
    /**
     * Both stay 0 until something records the screen size, and BitmapBuilder.saveImage skips
     * scaling while either one is 0.
     */
    public static int screenWidth, screenHeight;

    public static boolean isOnline(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so that case counts
        // as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
