/*
 * Runs the app's home screen: a cutter action that opens Kindl_Activate once storage permissions
 * are granted, plus rate, share and more-apps actions, all routed through one onClick handler.
 * Network state decides which parts show: when online, onCreate starts AppsJsonTask, shows the
 * apps list header and the ads area, and back navigation opens MoreApps. A native ad is requested
 * at the end of onCreate through static helpers, loadNativeAd and bindNativeAd, which other
 * screens call with their own listeners. A local broadcast receiver is registered in onResume and
 * removed in onPause, so it listens only while the screen is in the foreground.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelronex.borderlight.neonlight.livewallpaper.Main_globlas;
import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evrotra.ads.json.ImageAdapter;
import com.evrotra.ads.json.Kindle_scrollview;
import com.evrotra.ads.json.OnItemSelectedListener;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Acts as the click listener for all twelve action views and as the OnItemSelectedListener that
 * receives the URI of a tapped entry in the apps list.
 */
public class Kindl_Start extends AppCompatActivity implements View.OnClickListener, OnItemSelectedListener {
    static String appImageKey = "appimage";
    static String appPackageKey = "apppackage";
    LinearLayout cutLayout;
    ImageView cutImage;
    TextView cutText;
    LinearLayout rateLayout;
    ImageView rateImage;
    TextView rateText;
    ImageView shareImage;
    LinearLayout shareLayout;
    TextView shareText;
    LinearLayout moreAppsLayout;
    ImageView moreAppsImage;
    TextView moreAppsText;
    LinearLayout adsLayout;
    DataHelper dataHelper = new DataHelper();
    String logTag = "TAG";
    /**
     * Set once in onCreate from isNetworkConnected and never refreshed afterwards, so it reflects
     * the state at launch only.
     */
    boolean isConnected = false;
    public Context context = this;
    View dividerLines;
    TextView moreAppJson;
    Kindle_scrollview jsonScrollView;

    ImageAdapter appsAdapter;
    /**
     * Built with the field initializer so the same instance is registered in onResume and
     * unregistered in onPause; unregistering needs that same object.
     */
    private final BroadcastReceiver updateReceiver = new StartReceiver(this);
    private FrameLayout adContainer;

    // Decodes a Base64, DES-encrypted string; returns the input unchanged if decryption fails.
    public static String decrypt(String str) {
        // The key comes from a fixed passphrase through DESKeySpec, and Cipher.getInstance("DES")
        // uses the provider's default mode and padding. Base64.decode throws
        // IllegalArgumentException on malformed input; that exception is not among those caught,
        // so it reaches the caller. The plaintext bytes are turned into a String with the platform
        // default charset.
        try {
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("monsonday".getBytes("UTF8")));
            byte[] encrypted = Base64.decode(str, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            str = new String(cipher.doFinal(encrypted));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Wraps the static loader with listener objects bound to this activity, so loaded ads and ad
     * events come back to this screen.
     */
    private void loadNativeAd() {
        loadNativeAd(this, new StartNativeAdListener(this), new StartAdListener(this));
    }

    // Loads one native ad for a screen; every screen's native ad uses it.
    static void loadNativeAd(Context context, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        // The ad unit id is read from the NativeAdvance_Video string resource. The builder chain
        // creates a single AdLoader and sends one request at once; results arrive later through
        // the two listeners. Default VideoOptions are attached so video creatives can load.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString( R.string.NativeAdvance_Video));
        builder.forUnifiedNativeAd(nativeAdListener)
                .withNativeAdOptions(
                        new NativeAdOptions.Builder()
                                .setVideoOptions(new VideoOptions.Builder().build())
                                .build()
                )
                .withAdListener(adListener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint({"InlinedApi"})
    private boolean checkStoragePermissions() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int storagePermissionToWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int storagePermissionToRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            List<String> listPermissionsNeeded = new ArrayList<>();

            if (storagePermissionToWrite != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (storagePermissionToRead != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                granted = false;
                ActivityCompat.requestPermissions(this,
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 123);
            }
        }
        return granted;
    }

    /**
     * Shows a full-screen, title-less dialog with a transparent background, so only the
     * my_view_dilog layout is visible. Touching outside does not close it, so the user has to
     * press one of its two buttons; both listeners receive the activity and the dialog.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.my_view_dilog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        Button dismissButton = dialog.findViewById(R.id.pachipermiions);
        Button okButton = dialog.findViewById(R.id.okypermions);

        dismissButton.setOnClickListener(new DialogDismissListener(this, dialog));

        okButton.setOnClickListener(new DialogOkListener(this, dialog));

        dialog.show();
    }



    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // The video lifecycle callbacks are attached before the views are bound, so this screen's
        // handler is in place when playback starts.
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new StartVideoLifecycleCallbacks(this));
        bindNativeAd(nativeAd, unifiedNativeAdView);
    }

    // Binds the ad's assets to the views of an ad_unified layout; every screen's native ad uses it.
    static void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // Video ads use the MediaView and hide the plain image. Otherwise the first entry of
        // getImages is shown in the ImageView and the MediaView is hidden, so exactly one of the
        // two stays visible.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            // A null or empty image list leaves the ImageView without a drawable.
            if (images != null && images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Missing optional assets are set to INVISIBLE, which keeps their layout space; only the
        // icon uses GONE and gives up its space.
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been assigned, so the SDK registers the complete
        // set of views.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }


    @Override
    public void onItemSelected(String uri) {
        // Opens the URI with ACTION_VIEW. If no app can handle it, a toast appears; any other
        // exception, such as one thrown while parsing the URI, is swallowed and nothing happens.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {

        }
    }




    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED. It returns
     * false if the connectivity service or the array is null, or if every network is in another
     * state.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo ni : networkInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        try {
            // When online, opens MoreApps with the clear-task and clear-top flags and then
            // finishes this screen; when offline, it only finishes. The default back handling is
            // never called.
            if (Main_globlas.isOnline(this.getApplicationContext())) {
                Intent intent = new Intent(this, MoreApps.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                this.finish();
            } else {
                this.finish();
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(View v) {
        // Each action has three clickable views (layout, image and text), and any of them triggers
        // the same action.
        if (v.getId() == R.id.cutlinyer || v.getId() == R.id.img_cutter || v.getId() == R.id.cuttext) {
            try {

                // A false result means the permission request is already on screen, so the toast
                // only tells the user to answer it.
                if (checkStoragePermissions()) {
                    this.startActivity(new Intent(this, Kindl_Activate.class));
                } else {
                    Toast.makeText(this.getApplicationContext(), "please give the permission first...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {

            }
        } else if (v.getId() != R.id.linyer_moreapp && v.getId() != R.id.img_moreapps && v.getId() != R.id.moreappstext) {
            Uri uri;
            Intent intent;
            // The tests are negated: rate ids take the else branch, share ids take the inner if,
            // and any other id falls through with no action.
            if (v.getId() != R.id.rate_frame && v.getId() != R.id.img_rate && v.getId() != R.id.rate_txt) {
                if (v.getId() == R.id.linyer_shareapp || v.getId() == R.id.img_shareapps || v.getId() == R.id.sharetext) {
                    try {
                        // The shared plain text is the app name, a blank line, and a Play Store
                        // web link built from this package name.
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.app_name) + "\n" + "\n"

                                + "https://play.google.com/store/apps/details?id=" + this.getPackageName());
                        this.startActivity(intent);
                    } catch (Exception ignored) {
                        Toast.makeText(this.getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                try {
                    if (Main_globlas.isOnline(this.getApplicationContext())) {
                        uri = Uri.parse("market://details?id=" + this.getPackageName());
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(this.getApplicationContext(), "Please connect you data connection..!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {

                }
            }
        } else {
            try {
                // Opens a store search by publisher. Unlike the rate action, a missing store app
                // is silently ignored here.
                if (Main_globlas.isOnline(this.getApplicationContext())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio"));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    Toast.makeText(this.getApplicationContext(), "Please connect you data connection..!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the action bar before the layout is set, so the border_start layout starts at the
        // top of the window.
        getSupportActionBar().hide();
        this.setContentView(R.layout.border_start);

        // The Mobile Ads SDK is initialized with the app id before loadNativeAd runs at the end of
        // this method.
        MobileAds.initialize(this,getString(R.string.Admob_AppID));
        InterstitialAdManager.getInstance().init(this);
        adContainer = findViewById(R.id.ad_view_container);

        try {

            dividerLines = findViewById(R.id.viewlines);
            moreAppJson =  findViewById(R.id.more_appjson);
            // When online, the apps-list task starts and its header and divider are shown; when
            // offline, both are removed from the layout (GONE).
            if (Main_globlas.isOnline(this.getApplicationContext())) {

                new AppsJsonTask(this).execute();
                moreAppJson.setVisibility(View.VISIBLE);
                dividerLines.setVisibility(View.VISIBLE);
            } else {
                moreAppJson.setVisibility(View.GONE);
                dividerLines.setVisibility(View.GONE);

            }
        } catch (Exception ignored) {

        }

        Point size = new Point();
        // The display size in pixels is stored in static fields of Main_globlas, where other code
        // can read it.
        this.getWindowManager().getDefaultDisplay().getSize(size);
        Main_globlas.screenWidth = size.x;
        Main_globlas.screenHeight = size.y;

        adsLayout = this.findViewById(R.id.lagrads);

        try {
            // The large ads area is shown only while online and takes no space when offline.
            if (Main_globlas.isOnline(this.getApplicationContext())) {
                adsLayout.setVisibility(View.VISIBLE);
            } else {
                adsLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
        cutLayout = this.findViewById(R.id.cutlinyer);
        moreAppsLayout = this.findViewById(R.id.linyer_moreapp);
        rateLayout = this.findViewById(R.id.rate_frame);
        shareLayout = this.findViewById(R.id.linyer_shareapp);
        cutImage = this.findViewById(R.id.img_cutter);
        moreAppsImage = this.findViewById(R.id.img_moreapps);
        rateImage = this.findViewById(R.id.img_rate);
        shareImage = this.findViewById(R.id.img_shareapps);
        cutText = this.findViewById(R.id.cuttext);
        moreAppsText = this.findViewById(R.id.moreappstext);
        rateText = this.findViewById(R.id.rate_txt);
        shareText = this.findViewById(R.id.sharetext);
        // All twelve views share this activity as listener, and onClick tells the actions apart by
        // view id.
        cutLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        cutImage.setOnClickListener(this);
        moreAppsImage.setOnClickListener(this);
        rateImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);

        cutText.setOnClickListener(this);
        moreAppsText.setOnClickListener(this);
        rateText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        this.isConnected = this.isNetworkConnected();
        // Requested after MobileAds.initialize and after the views are bound, so the ad listeners
        // can use a fully built screen.
        loadNativeAd();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume. Each resume registers the receiver again, so
        // both calls must stay in these two paired callbacks.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.updateReceiver);
        super.onPause();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 123 matches the request made in checkStoragePermissions. Only the first result is
        // checked: for a request of [WRITE, READ] where WRITE is granted and READ is denied, no
        // dialog appears. Other request codes are ignored.
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    this.showPermissionDialog();
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        // Only local broadcasts whose action is exactly "ACTION_UPDATE_DATA" reach the receiver,
        // and only while this screen is resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.updateReceiver, new IntentFilter("ACTION_UPDATE_DATA"));
        super.onResume();
    }
}
