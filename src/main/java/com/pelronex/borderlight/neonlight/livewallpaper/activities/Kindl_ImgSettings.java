/*
 * Shows the background-image settings screen, with four seek bars for image visibility and
 * desaturation, one each for the locked and unlocked states. Each bar starts from, and is bound
 * to, its own key in the shared preferences file, so prefs must be opened before the bars are
 * bound. Every resume, and every successful image pick with request code 1, sets the enable-image
 * flag to true. A button bound to SetBgImageClickListener, a close button and an anchored adaptive
 * banner sized to the screen width complete the screen.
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.pelronex.borderlight.neonlight.livewallpaper.util.BitmapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Kindl_ImgSettings extends AppCompatActivity {

    TextView setBgImageButton, closeButton;
    Animation animation;
    public SharedPreferences prefs;
    private AdView adView;
    private FrameLayout adContainer;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.border_img_settings);

        // Starts the ads SDK with the app id from resources before the banner below requests an
        // ad.
        MobileAds.initialize(this, getResources().getString(R.string.Admob_AppID));

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        setBgImageButton = findViewById(R.id.setBgImage);
        closeButton = findViewById(R.id.closeImageSettings);

        // The banner is built in code and added to the container; its unit id is set here, while
        // its size is set later in loadAd, just before loading.
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        loadAd();

        // The main and notch settings screens open the same preferences file name, so all three
        // screens read and write one shared set of values.
        prefs = getSharedPreferences("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall", Context.MODE_PRIVATE);

        // Each bar gets its own key, and the listener is handed that same key.
        bindSeekBar(R.id.seekBarVisibilityLocked, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagevisibilitylocked");
        bindSeekBar(R.id.seekBarVisibilityUnlocked, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagevisibilityunlocked");
        bindSeekBar(R.id.seekBarDesaturationLocked, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagedesaturationlocked");
        bindSeekBar(R.id.seekBarDesaturationUnlocked, "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagedesaturationunlocked");

        setBgImageButton.setOnClickListener(new SetBgImageClickListener(this));
        closeButton.setOnClickListener(new ImgSettingsBackListener(Kindl_ImgSettings.this));

        // lay out without window limits
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Sets the seek bar's position from the int stored under prefKey (0 when the key was never
     * written), then attaches a listener carrying the same key; prefs must already be assigned.
     */
    private void bindSeekBar(int seekBarId, String prefKey) {
        SeekBar bar = findViewById(seekBarId);
        bar.setProgress(prefs.getInt(prefKey, 0));
        bar.setOnSeekBarChangeListener(new ImageSeekBarListener(Kindl_ImgSettings.this, prefKey));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the enable-image flag on whenever the screen comes to the front, including right
        // after onCreate, whatever value was stored before.
        prefs.edit().putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", true).apply();
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units, which the adaptive
     * banner size call expects.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 px at density 2.625 gives 411.43, which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // Back returns to the main settings screen below (opening one if there is none) and
        // closes this one; clear-top keeps a second copy off the stack.
        startActivity(new Intent(getApplicationContext() , Kindl_MainSettings.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        // Acts only on request code 1 with a success result; any other result leaves preferences
        // untouched, unlike the main settings screen, which stores false in that case.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            if (imageData!=null) {
                Uri selectedImage = imageData.getData();
                try {
                    // If saving throws, the exception is only printed and the flag is not written,
                    // so it keeps its previous value.
                    new BitmapBuilder().saveImage(selectedImage, this);
                    prefs.edit().putBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", true).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
