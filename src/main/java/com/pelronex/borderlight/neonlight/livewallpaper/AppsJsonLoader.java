/*
 * Builds the feed's full address on each call by decrypting the stored base and appending the
 * apps.json path with no separator between them, then returns whatever JsonParser.fetchJson yields
 * for that address.
 */
package com.pelronex.borderlight.neonlight.livewallpaper;

import com.evrotra.ads.json.JsonParser;
import com.pelronex.borderlight.neonlight.livewallpaper.activities.Kindl_Start;

import org.json.JSONObject;

/**
 * Loads the apps feed; AppsJsonTask and LoadAppsTask both read it through here.
 */
public class AppsJsonLoader {
    // The argument is not used; the feed's address comes from Main_globlas.
    public static JSONObject loadJson(String unused) {
        return new JsonParser().fetchJson(Kindl_Start.decrypt(Main_globlas.encodedBaseUrl) + Main_globlas.appsJsonPath);
    }
}
