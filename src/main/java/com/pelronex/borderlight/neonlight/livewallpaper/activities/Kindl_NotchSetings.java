/*
 * Shows the notch settings screen, with five seek bars for notch width, height, top radius, bottom
 * radius and fullness. Each bar is bound to its own key in the preferences file shared with the
 * other settings screens. bindSeekBar uses each key's stored int (0 when absent) as the starting
 * position and hands the key to a NotchSeekBarListener, so prefs must be opened before the bars
 * are bound. The close button is bound to NotchSettingsBackListener, Back returns to the main
 * settings screen, and an anchored adaptive banner spans the screen width.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Kindl_NotchSetings extends AppCompatActivity {

    public SharedPreferences prefs;
    TextView closeButton;
    Animation animation;
    private AdView adView;
    private FrameLayout adContainer;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.border_notch_settings);

        // Starts the ads SDK with the app id from resources before the banner requests an ad.
        MobileAds.initialize(this, getResources().getString(R.string.Admob_AppID));

        // The banner is created in code and added to its container; loadAd then sizes it and
        // requests the ad.
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);

        loadAd();

        closeButton = findViewById(R.id.closeNotchSettings);

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        // This is the same file name the main and image settings screens open, so values set here
        // are visible to them.
        prefs = getSharedPreferences("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall", Context.MODE_PRIVATE);

        bindSeekBar(R.id.seekBarNotchWidth, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchwidth");
        bindSeekBar(R.id.seekBarNotchHeight, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchheight");
        bindSeekBar(R.id.seekBarNotchRadiusTop, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchradiustop");
        bindSeekBar(R.id.seekBarNotchRadiusBottom, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchradiusbottom");
        // The fullness key ends in notchfullnessbottom, unlike its neighbours; every reader of
        // this value must use exactly this string.
        bindSeekBar(R.id.seekBarNotchFullness, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchfullnessbottom");

        closeButton.setOnClickListener(new NotchSettingsBackListener(Kindl_NotchSetings.this));
        // lay out without window limits
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Positions the bar from the int stored under prefKey, or 0 when unset, then attaches a
     * NotchSeekBarListener carrying the same key.
     */
    private void bindSeekBar(int seekBarId, String prefKey) {
        SeekBar seekBar = findViewById(seekBarId);
        seekBar.setProgress(prefs.getInt(prefKey, 0));
        seekBar.setOnSeekBarChangeListener(new NotchSeekBarListener(Kindl_NotchSetings.this, prefKey));
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size is set on the AdView before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp = pixels / density, truncated; for example, 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // Back returns to the main settings screen below (opening one if there is none) and
        // finishes this one; clear-top keeps a second copy off the stack.
        startActivity(new Intent(getApplicationContext() , Kindl_MainSettings.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
