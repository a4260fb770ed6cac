/*
 * Loads the apps feed in the background and shows its icons in the Kindl_Start grid.
 * doInBackground runs fetchApps off the main thread, and fetchApps rebuilds the static
 * SharedLists.images and SharedLists.tags from the feed's Applications array. onPostExecute then
 * runs populateGrid on the main thread, which binds an ImageAdapter over SharedLists.images to the
 * activity's grid.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.os.AsyncTask;

import com.pelronex.borderlight.neonlight.livewallpaper.AppsJsonLoader;
import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.evrotra.ads.json.ImageAdapter;
import com.evrotra.ads.json.Kindle_scrollview;
import com.evrotra.ads.json.SharedLists;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsJsonTask extends AsyncTask {
    JSONArray applications = null;
    final Kindl_Start activity;

    @Override
    protected void onPreExecute() {
    }

    public AppsJsonTask(Kindl_Start activity) {
        this.activity = activity;
    }

    // Fills the shared icon and package lists from the apps feed
    protected String fetchApps(String... strings) {
        try {
            JSONObject feed = AppsJsonLoader.loadJson(null);
            // Both lists are replaced before the feed is checked, so a null feed leaves them empty
            // rather than holding an earlier run's data.
            SharedLists.images = new ArrayList();
            SharedLists.tags = new ArrayList();
            if (feed != null) {
                this.applications = feed.getJSONArray("Applications");
                // Icon and Package go in at the same index, so position i in both lists is one
                // entry. A missing key throws, which keeps only the entries before it.
                for (int i = 0; i < this.applications.length(); i++) {
                    JSONObject application = this.applications.getJSONObject(i);
                    SharedLists.images.add(application.getString("Icon"));
                    SharedLists.tags.add(application.getString("Package"));
                }
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every path returns null, so onPostExecute always passes null to populateGrid.
        return null;
    }

    protected void populateGrid(String result) {
        try {
            // Any failure while finding the view or building the adapter is swallowed, and the
            // grid stays as it was.
            this.activity.jsonScrollView = this.activity.findViewById(R.id.grid_viewjson);
            this.activity.appsAdapter = new ImageAdapter(this.activity, R.layout.ads_l1, SharedLists.images, this.activity);
            this.activity.jsonScrollView.setAdapter(this.activity.appsAdapter);
        } catch (Exception e) {
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchApps();
    }

    @Override
    protected void onPostExecute(Object o) {
        populateGrid((String) o);
    }
}
