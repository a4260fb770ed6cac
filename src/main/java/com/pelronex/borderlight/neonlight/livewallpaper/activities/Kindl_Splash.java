/*
 * Shows a splash screen with a tinted indeterminate progress bar while an interstitial ad is
 * requested. The ad's events go to a SplashAdListener built with this activity. A SplashNavigator
 * is scheduled to run three seconds after creation, whether or not the ad has loaded by then. The
 * interstitial is held in a public field of this activity.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Kindl_Splash extends Activity {
    Handler handler;
    public InterstitialAd interstitialAd;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.border_splash);

        //fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ProgressBar progressBar = findViewById(R.id.progressbar);
        // SRC_IN recolours the spinner with the resource colour while keeping the drawable's
        // shape.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(Kindl_Splash.this, R.color.progressbar_color), PorterDuff.Mode.SRC_IN);

        MobileAds.initialize(this, getResources().getString(R.string.Admob_AppID));

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new SplashAdListener(Kindl_Splash.this));

        // Constructed without arguments on the main thread in onCreate, so it posts to the main
        // looper and the navigator runs on the UI thread.
        handler = new Handler();
        // The delay is 3000 ms, counted from this call, and is not tied to when the ad finishes
        // loading.
        handler.postDelayed(new SplashNavigator(Kindl_Splash.this), 3000);
    }
}
