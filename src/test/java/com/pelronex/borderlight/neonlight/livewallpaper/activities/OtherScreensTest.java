/*
 * Two unrelated screen checks. The first checks that the interstitial manager, with no ad ready,
 * runs the caller's continuation at once and asks for a new ad exactly once. The second checks
 * that the privacy screen loads its page from the bundled assets.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelronex.borderlight.neonlight.livewallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void withNoAdLoadedShowAdLoadsAgainAndGoesOnAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance build a new manager, so no ad or counter state
        // is left over from another test.
        InterstitialAdManager.instance = null;
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.init(context);
        int[] loads = {0};
        // This subclass counts loadAd calls and requests nothing, so the reload can be observed
        // without any network.
        manager.interstitial = new InterstitialAd(context) {
            @Override
            public void loadAd(AdRequest request) {
                loads[0]++;
            }
        };
        int[] ready = {0};
        manager.showAd(() -> ready[0]++);
        // The continuation has already run, exactly once, by the time showAd returns.
        assertEquals(1, ready[0]);
        assertEquals(1, loads[0]);
    }

    @Test
    public void privacyLoadsThePageShippedInTheAssets() throws Exception {
        Kindl_Privacy privacy = Robolectric.buildActivity(Kindl_Privacy.class).setup().get();
        WebView page = privacy.findViewById(R.id.webview);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = privacy.getAssets().open("privacy.html")) {
            // Reading at least one byte shows the asset exists and is not empty, so the WebView's
            // URL points at real content.
            assertTrue(asset.read() != -1);
        }
    }
}
