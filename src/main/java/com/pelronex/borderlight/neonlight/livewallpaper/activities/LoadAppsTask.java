/*
 * Fills the more-apps screen in two steps. doInBackground reads the JSON list from AppsJsonLoader
 * into the static MoreApps.appList as twelve maps of name, package and image. onPostExecute, on
 * the UI thread, fades in and loads the twelve icons with Picasso. Both steps share the MoreApps
 * instance, whose json and appsArray fields hold the parsed data.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.pelronex.borderlight.neonlight.livewallpaper.AppsJsonLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

class LoadAppsTask extends AsyncTask<Void, Void, Void> {
    private Context context;

    final MoreApps apps;

    public LoadAppsTask(MoreApps apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Reset before reading, so after an error it keeps only the entries added before the
            // failure.
            MoreApps.appList = new ArrayList<>();
            apps.json = AppsJsonLoader.loadJson("dfgdg");
            try {
                // A missing Apps array throws JSONException, which the inner catch logs.
                apps.appsArray = apps.json.getJSONArray("Apps");

                Log.d("String", apps.appsArray.toString());
                Log.d("Size", "" + apps.appsArray.length());
                // Indices 0 to 11 fill the twelve slots and index 12 is held back as the spare; an
                // array shorter than twelve throws part way through.
                for (int i = 0; i < 12; i++) {
                    HashMap<String, String> appEntry = new HashMap<String, String>();
                    // apps.json is reused for each element, so after the loop it holds the last
                    // entry, not the whole document.
                    apps.json = apps.appsArray.getJSONObject(i);
                    appEntry.put("appname", apps.json.getString("appname"));
                    appEntry.put("apppackage", apps.json.getString("apppackage"));
                    appEntry.put("appimage", apps.json.getString("appimage"));
                    // Replace this app's own entry with the spare entry at index 12
                    if (apps.json.getString("apppackage").equalsIgnoreCase(apps.getPackageName())) {

                        // Matching ignores case. The spare overwrites all three fields, so the
                        // grid keeps twelve icons and none is this app; this needs the array to
                        // hold a thirteenth entry.
                        appEntry.put("appname", apps.appsArray.getJSONObject(12).getString("appname"));
                        appEntry.put("apppackage", apps.appsArray.getJSONObject(12).getString("apppackage"));
                        appEntry.put("appimage", apps.appsArray.getJSONObject(12).getString("appimage"));
                        Log.d("Woked", "Worked");
                    }


                    // One add per index, so a full pass leaves exactly twelve entries.
                    MoreApps.appList.add(appEntry);
                }


            } catch (JSONException e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        try {

            // Icons are filled only when MoreApps.loaded is set; otherwise the screen is left
            // unchanged.
            if (MoreApps.loaded) {
                try {

                    // The same animation object goes to all twelve icons so they fade in together.
                    apps.icon0.setAnimation(apps.fadeAnimation);
                    apps.icon1.setAnimation(apps.fadeAnimation);
                    apps.icon2.setAnimation(apps.fadeAnimation);
                    apps.icon3.setAnimation(apps.fadeAnimation);
                    apps.icon4.setAnimation(apps.fadeAnimation);
                    apps.icon5.setAnimation(apps.fadeAnimation);
                    apps.icon6.setAnimation(apps.fadeAnimation);
                    apps.icon7.setAnimation(apps.fadeAnimation);
                    apps.icon8.setAnimation(apps.fadeAnimation);
                    apps.icon9.setAnimation(apps.fadeAnimation);
                    apps.icon10.setAnimation(apps.fadeAnimation);
                    apps.icon11.setAnimation(apps.fadeAnimation);
                    // Icon i takes entry i. If the list is short, get throws at the first missing
                    // index and the catch below swallows it, so later icons stay empty while
                    // earlier ones still load.
                    Picasso.with(apps).load(MoreApps.appList.get(0).get(MoreApps.imageKey)).into(apps.icon0);
                    Picasso.with(apps).load(MoreApps.appList.get(1).get(MoreApps.imageKey)).into(apps.icon1);
                    Picasso.with(apps).load(MoreApps.appList.get(2).get(MoreApps.imageKey)).into(apps.icon2);
                    Picasso.with(apps).load(MoreApps.appList.get(3).get(MoreApps.imageKey)).into(apps.icon3);
                    Picasso.with(apps).load(MoreApps.appList.get(4).get(MoreApps.imageKey)).into(apps.icon4);
                    Picasso.with(apps).load(MoreApps.appList.get(5).get(MoreApps.imageKey)).into(apps.icon5);
                    Picasso.with(apps).load(MoreApps.appList.get(6).get(MoreApps.imageKey)).into(apps.icon6);
                    Picasso.with(apps).load(MoreApps.appList.get(7).get(MoreApps.imageKey)).into(apps.icon7);
                    Picasso.with(apps).load(MoreApps.appList.get(8).get(MoreApps.imageKey)).into(apps.icon8);
                    Picasso.with(apps).load(MoreApps.appList.get(9).get(MoreApps.imageKey)).into(apps.icon9);
                    Picasso.with(apps).load(MoreApps.appList.get(10).get(MoreApps.imageKey)).into(apps.icon10);
                    Picasso.with(apps).load(MoreApps.appList.get(11).get(MoreApps.imageKey)).into(apps.icon11);


                } catch (Exception e) {

                }
            }
            //this method will be running on UI thread


            Log.d("App State ", "Chaning");
        } catch (Exception e) {
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //this method will be running on UI thread

    }
}
