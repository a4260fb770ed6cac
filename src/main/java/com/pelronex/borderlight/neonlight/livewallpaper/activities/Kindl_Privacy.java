/*
 * Displays the privacy policy page bundled in the app's assets inside a full-screen WebView. It
 * extends plain Activity and keeps no state except the WebView reference.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import com.pelronex.borderlight.neonlight.livewallpaper.R;

public class Kindl_Privacy extends Activity {
    WebView webView;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.border_privacypolicy);

        //fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/privacy.html");
    }

}
