/*
 * Exit screen. On creation it records connectivity in a static field, loads the fade animation,
 * and finds twelve icon views, giving each its own numbered OpenMarketItem listener. It then wires
 * the exit button, marks the screen as loaded, starts LoadAppsTask with this activity in both
 * arguments, and requests a native ad. appList, isConnected and loaded are static, so every
 * instance and any other class share one copy that outlives the activity. Back is taken over by a
 * confirmation dialog, whose two buttons decide what happens next.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelronex.borderlight.neonlight.livewallpaper.Main_globlas;
import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Exit screen: twelve of the feed's apps, each opening its store page, an exit button and a
 * native ad. Back asks whether to exit.
 */
public class MoreApps extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of the screen and kept after the activity is
     * destroyed.
     */
    public static ArrayList<HashMap<String, String>> appList;
    /**
     * Refreshed on every onCreate from Main_globlas.isOnline. It is a null Boolean until a first
     * MoreApps has been created.
     */
    public static Boolean isConnected;
    static String imageKey = "appimage", packageKey = "apppackage";
    /**
     * Set only after all icons and the exit button are bound. Nothing in this class ever sets it
     * back to false.
     */
    static boolean loaded;
    JSONObject json;
    JSONArray appsArray;
    ImageView icon0, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, icon11;
    Animation fadeAnimation;
    Intent marketIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.border_moreapps);
        isConnected = Main_globlas.isOnline(getApplicationContext());
        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        // Icon ids and listener classes pair by number, 0 to 11; keep them matched when adding,
        // removing or reordering icons.
        icon0 = bindIcon(R.id.icon0, new OpenMarketItem0(this));
        icon1 = bindIcon(R.id.icon1, new OpenMarketItem1(this));
        icon2 = bindIcon(R.id.icon2, new OpenMarketItem2(this));
        icon3 = bindIcon(R.id.icon3, new OpenMarketItem3(this));
        icon4 = bindIcon(R.id.icon4, new OpenMarketItem4(this));
        icon5 = bindIcon(R.id.icon5, new OpenMarketItem5(this));
        icon6 = bindIcon(R.id.icon6, new OpenMarketItem6(this));
        icon7 = bindIcon(R.id.icon7, new OpenMarketItem7(this));
        icon8 = bindIcon(R.id.icon8, new OpenMarketItem8(this));
        icon9 = bindIcon(R.id.icon9, new OpenMarketItem9(this));
        icon10 = bindIcon(R.id.icon10, new OpenMarketItem10(this));
        icon11 = bindIcon(R.id.icon11, new OpenMarketItem11(this));
        findViewById(R.id.exitButton).setOnClickListener(new ExitAppListener(this));
        loaded = true;

        // The feed task and the ad request start last, after every view field and the loaded flag
        // have been set.
        new LoadAppsTask(this, this).execute();
        Kindl_Start.loadNativeAd(this, new MoreAppsNativeAdListener(this), new MoreAppsAdListener(this));
    }

    /**
     * findViewById returns null for an id absent from border_moreapps, and setOnClickListener
     * would then throw, so all twelve ids must exist in that layout.
     */
    private ImageView bindIcon(int id, View.OnClickListener listener) {
        ImageView icon = findViewById(id);
        icon.setOnClickListener(listener);
        return icon;
    }

    /**
     * Puts this screen's video lifecycle callbacks on the ad's video controller first, then lets
     * the shared Kindl_Start.bindNativeAd fill the view.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new MoreAppsVideoLifecycleCallbacks(this));
        Kindl_Start.bindNativeAd(nativeAd, unifiedNativeAdView);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never closes the screen by itself. Only the
        // dialog acts: Exit goes to DialogExitListener and No to DialogRestartListener.
        new AlertDialog.Builder(this)
                .setView(getLayoutInflater().inflate(R.layout.exit_dialog, null))
                .setPositiveButton("Exit", new DialogExitListener(this))
                .setNegativeButton("No", new DialogRestartListener(this))
                .show();
    }
}
