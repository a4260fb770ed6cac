/*
 * Shows a full-screen intro screen with an adaptive banner ad and asks for storage permissions. If
 * this app's live wallpaper is already the active one, it goes straight to Settings and closes. On
 * first run it saves default border, notch and image settings to shared preferences, then fades
 * the window background to black. onWindowFocusChanged repeats the wallpaper check when the screen
 * gets focus again, and back navigation leads to Kindl_Activate.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Notch_Help extends AppCompatActivity {
    Button introButton;

    boolean helpShown;
    Animation introAnimation;
    String logTag = "TAG";
    private AdView adView;
    private FrameLayout adContainer;

    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests both storage permissions under code 1, on API level M and above only; the
            // answer reaches onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    private boolean canWriteSettings() {
        // True only on API level M or above when the app holds the write-system-settings
        // permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.provider.Settings.System.canWrite(this);
    }

    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // The size has to be set on the AdView before loadAd. adView must already exist, with its
        // unit id and a parent, as set up in onCreate.
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp for the adaptive banner; for example, 1080
        // px at density 3.0 gives 360 dp.
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
    }

    @Override

    public void onBackPressed() {
        // The default back handling finishes this screen; Kindl_Activate is then started in its
        // place.
        super.onBackPressed();
        this.startActivity(new Intent(getApplicationContext(), Kindl_Activate.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the call fails.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        this.setContentView(R.layout.notch_help);

        MobileAds.initialize(this, this.getResources().getString(R.string.Admob_AppID));
        InterstitialAdManager.getInstance().init(this);
        adContainer = findViewById(R.id.ad_view_container);

        // The banner is built in code, takes its unit id from resources, and is added to the
        // container before loadBannerAd sizes and loads it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        loadBannerAd();


        this.requestStoragePermissions();

        this.canWriteSettings();
        introButton = findViewById(R.id.intro_button);

        introAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);

        this.helpShown = false;

        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);

        // getWallpaperInfo returns null when a static wallpaper is set, so the package is compared
        // only when a live wallpaper is active.
        if (wallpaperManager.getWallpaperInfo() != null && wallpaperManager.getWallpaperInfo().getPackageName().equals(this.getPackageName())) {
            this.startActivity(new Intent(this, Settings.class));
            this.finish();
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        SharedPreferences settings = this.getSharedPreferences("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall", Context.MODE_PRIVATE);
        // Defaults are stored only the first time, so a later visit keeps the user's settings.
        if (!settings.contains("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.cyclespeed")) {
            // All values are written in one editor and saved with apply, which writes to disk
            // asynchronously.
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.cyclespeed", 10);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.bordersize", 20);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.bordersizelockscreen", 20);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.radiusbottom", 76);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.radiustop", 96);
            editor.putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enablenotch", true);
            editor.putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", false);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchwidth", 158);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchheight", 80);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchradiustop", 28);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchradiusbottom", 50);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchfullnessbottom", 82);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagevisibilitylocked", 100);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagevisibilityunlocked", 40);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagedesaturationlocked", 0);
            editor.putInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagedesaturationunlocked", 50);
            editor.apply();
        }

        // Set only after setup ends, so the focus handler does not run the wallpaper check before
        // onCreate has finished.
        this.helpShown = true;

        AnimatorSet animatorSet = new AnimatorSet();
        // Animates the window's background from 0 (fully transparent) to black, starting after 300
        // ms and lasting 1000 ms.
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofObject(this.getWindow().getDecorView(), "backgroundColor", new ArgbEvaluator(), 0, Color.BLACK);
        backgroundAnimator.setInterpolator(new DecelerateInterpolator());
        backgroundAnimator.setStartDelay(300);
        backgroundAnimator.setDuration(1000);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.findViewById(R.id.intro_button), "alpha", 0.0f, 1.0f);
        alphaAnimator.setDuration(1000);
        animatorSet.play(backgroundAnimator);
        animatorSet.start();

        introButton.setOnClickListener(new IntroButtonListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean storageAccepted = true;
        // Request code 1 from requestStoragePermissions takes the default branch and goes to the
        // superclass handler; code 101 only reads the first grant result.
        switch (requestCode) {
            case 101:
                storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When the screen regains focus, for example after the wallpaper picker closes, it opens
        // Settings if this app's live wallpaper is now active.
        if (hasFocus && this.helpShown) {
            final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            if (wallpaperManager.getWallpaperInfo() != null && wallpaperManager.getWallpaperInfo().getPackageName().equals(this.getPackageName())) {
                this.startActivity(new Intent(this, Settings.class));
                this.finish();
            }
        }
    }
}
