/*
 * Runs the main border settings screen: seek bars for cycle speed, border size and the two corner
 * radii, switches for the notch and image options, entries to their detail screens, and export and
 * import buttons. All values live in one shared preferences file, and each seek bar and switch
 * starts from its stored value (0 or false when absent) before it is handed a listener. Both
 * detail-screen entries start hidden and are shown at creation only when their switch is on.
 * onActivityResult handles image picks with request code 1 and stores false for the image flag on
 * every outcome except a successful save.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.pelronex.borderlight.neonlight.livewallpaper.util.BitmapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Kindl_MainSettings extends AppCompatActivity {
    Animation animation;
    public TextView imageSettingsView, notchSettingsView;
    public SharedPreferences prefs;
    String logTag = "TAG";
    private AdView adView;
    private FrameLayout adContainer;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.border_settings_constratint);

        MobileAds.initialize(this, getResources().getString(R.string.Admob_AppID));

        // Gives the shared interstitial manager this activity before any of the click listeners
        // below are attached.
        InterstitialAdManager.getInstance().init(this);

        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The banner's size is not set here; loadAd sets it from the screen width before
        // requesting an ad.
        adContainer.addView(adView);

        loadAd();

        notchSettingsView = findViewById(R.id.showNotchSettings);
        imageSettingsView = findViewById(R.id.showImageSettings);

        // Both entries are hidden first; the switch checks below decide which one becomes visible
        // again.
        imageSettingsView.setVisibility(View.GONE);
        notchSettingsView.setVisibility(View.GONE);

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        prefs = getSharedPreferences("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall", Context.MODE_PRIVATE);

        // Speed, border size and both radii each use their own key in the shared file.
        bindSeekBar(R.id.seekBarSpeed, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.cyclespeed");
        bindSeekBar(R.id.seekBarBorderSize, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.bordersize");
        bindSeekBar(R.id.seekBarRadiusBottom, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.radiusbottom");
        bindSeekBar(R.id.seekBarRadiusTop, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.radiustop");

        Switch notchSwitch = findViewById(R.id.switchNotch);
        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not invoke NotchToggleListener.
        notchSwitch.setChecked(prefs.getBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enablenotch",false));
        notchSwitch.setOnCheckedChangeListener(new NotchToggleListener(Kindl_MainSettings.this));

        // This visibility check runs only once, in onCreate, against the state just read from
        // preferences.
        if (notchSwitch.isChecked()) {
            notchSettingsView.setVisibility(View.VISIBLE);
        } else {
            notchSettingsView.setVisibility(View.GONE);
        }

        Switch imageSwitch = findViewById(R.id.switchImage);
        // Same order as the notch switch: restore the stored state first, then attach
        // ImageToggleListener.
        imageSwitch.setChecked(prefs.getBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", false));
        imageSwitch.setOnCheckedChangeListener(new ImageToggleListener(Kindl_MainSettings.this));

        if (imageSwitch.isChecked()) {
            imageSettingsView.setVisibility(View.VISIBLE);
        } else {
            imageSettingsView.setVisibility(View.GONE);
        }

        notchSettingsView.setOnClickListener(new NotchButtonListener(Kindl_MainSettings.this));
        imageSettingsView.setOnClickListener(new ImageButtonListener(Kindl_MainSettings.this));

        // Export and import are bound to views found by id; no reference to those buttons is kept.
        findViewById(R.id.copySettings).setOnClickListener(new ExportSettingsListener(Kindl_MainSettings.this));

        findViewById(R.id.importSettings).setOnClickListener(new ImportSettingsListener(Kindl_MainSettings.this));

        // lay out without window limits
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Same binding as the other settings screens but with MainSettingsSeekBarListener; prefs must
     * be set before the first call.
     */
    private void bindSeekBar(int seekBarId, String prefKey) {
        SeekBar seekBar = findViewById(seekBarId);
        seekBar.setProgress(prefs.getInt(prefKey, 0));
        seekBar.setOnSeekBarChangeListener(new MainSettingsSeekBarListener(this, prefKey));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the image flag, which the image screen and the picker result may have changed;
        // the listener is already attached here, so setChecked calls ImageToggleListener whenever
        // the stored value differs from the switch's current state.
        Switch imageSwitch = findViewById(R.id.switchImage);
        imageSwitch.setChecked(prefs.getBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", false));

    }

    /**
     * Returns the boolean flag stored under key, or false when it is unset.
     */
    public boolean readFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        // Only request code 1 with a success result and a non-null intent can store true; a
        // cancelled pick, another request code, a null intent or a failed save all store false.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (imageData!=null) { //Accesses the Image that has been chosen
                Uri selectedImage = imageData.getData();
                try {
                    // The flag is written true only after saveImage returns without throwing.
                    new BitmapBuilder().saveImage(selectedImage, this);
                    prefs.edit().putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", true).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    prefs.edit().putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", false).apply();
                }
            } else {
                prefs.edit().putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", false).apply();
            }
        } else {
            prefs.edit().putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", false).apply();
        }
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density give the width in dp; for example, 1440 px at density 3.5
        // gives 411.43, cast down to 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first, then the start screen is launched with
        // no extra intent flags.
        super.onBackPressed();
        startActivity(new Intent(Kindl_MainSettings.this , Kindl_Start.class));
    }
}
