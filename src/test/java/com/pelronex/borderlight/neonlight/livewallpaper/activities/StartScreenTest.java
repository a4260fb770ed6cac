/*
 * Robolectric tests of Kindl_Start, the start screen. They cover the grid filled from the
 * FeedServer feed, an empty grid when no server answers, back behaviour online and offline, the
 * storage-permission flow behind the activate button, and the rate, share and more-apps links.
 * nextScreen and goOffline are package-level helpers that MoreAppsTest and WallpaperChooserTest
 * reuse. Each test builds its own activity through setup(), so create, start and resume have all
 * run before any click.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.GridView;

import com.evrotra.ads.json.JsonParser;
import com.pelronex.borderlight.neonlight.livewallpaper.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE, READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    private static Kindl_Start start() {
        return Robolectric.buildActivity(Kindl_Start.class).setup().get();
    }

    /** The screen the activity opened last, passing over the system's permission request. */
    static String nextScreen(android.app.Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) return next.getComponent().getClassName();
        }
        return null;
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, the screen takes the device to be offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void theFeedFillsTheGridAndAnIconOpensItsStoreLink() throws Exception {
        JSONArray applications = FeedServer.feed().getJSONArray("Applications");
        FeedServer server = new FeedServer();
        try {
            Kindl_Start start = start();
            GridView grid = start.findViewById(R.id.grid_viewjson);
            assertTrue(FeedServer.await(() -> grid.getAdapter() != null));
            // Every entry of the feed's Applications array becomes one grid item; none is dropped
            // or added.
            assertEquals(applications.length(), grid.getAdapter().getCount());

            // Passing a null convertView makes the adapter inflate a new row for position 2, whose
            // image view carries the click listener.
            grid.getAdapter().getView(2, null, grid).findViewById(R.id.imgStickerItem).performClick();
            Intent store = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The intent's data is the entry's Package string parsed as a URI, so that field holds
            // a full link rather than a bare package name.
            assertEquals(Uri.parse(applications.getJSONObject(2).getString("Package")), store.getData());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoServerTheGridStaysEmpty() throws Exception {
        new FeedServer().stop(); // waits until no other server holds the port
        Field lastJson = JsonParser.class.getDeclaredField("lastJson");
        lastJson.setAccessible(true);
        // Clearing JsonParser's cached JSON keeps the screen from filling the grid with a feed
        // left from an earlier test.
        lastJson.set(null, null); // as in a fresh app process
        GridView grid = start().findViewById(R.id.grid_viewjson);
        // The result is ignored because waiting may time out. The assertion below accepts either
        // no adapter at all or an empty one.
        FeedServer.await(() -> grid.getAdapter() != null);
        assertTrue(grid.getAdapter() == null || grid.getAdapter().getCount() == 0);
    }

    @Test
    public void backOpensTheExitScreenOnlineAndOnlyFinishesOffline() {
        Kindl_Start online = start();
        online.onBackPressed();
        assertEquals(MoreApps.class.getName(), nextScreen(online));
        // Online, back opens MoreApps as an exit screen and also finishes the start screen.
        assertTrue(online.isFinishing());

        goOffline();
        Kindl_Start offline = start();
        offline.onBackPressed();
        // Offline, back opens no screen at all, yet the activity still finishes.
        assertNull(nextScreen(offline));
        assertTrue(offline.isFinishing());
    }

    private static PermissionsRequest askedForStorage(Kindl_Start start) {
        PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        // The permissions are compared as sets, so the order of the requested array does not
        // matter.
        assertEquals(new HashSet<>(Arrays.asList(WRITE, READ)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
        return request;
    }

    @Test
    public void activateAsksForStoragePermissionsAndADenialShowsTheDialogThatAsksAgain() {
        Kindl_Start start = start();
        // No permissions have been granted yet, so the click requests them, toasts and opens no
        // screen.
        start.findViewById(R.id.cutlinyer).performClick();
        PermissionsRequest request = askedForStorage(start);
        assertEquals("please give the permission first...", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(start));

        // Simulates the user denying both permissions; request code 123 must match the one the
        // activity used.
        start.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.okypermions).performClick();
        assertFalse(dialog.isShowing());
        // The dialog's button makes a new request, so the shadow records a different
        // PermissionsRequest object than the first.
        assertNotSame(request, askedForStorage(start));
    }

    @Test
    public void withThePermissionsActivateLeadsThroughKindlActivateToTheHelpScreen() {
        // Granting before the activity is built lets the activate click go straight on to
        // Kindl_Activate with no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
        Kindl_Start start = start();
        start.findViewById(R.id.cutlinyer).performClick();
        Intent activate = shadowOf(start).getNextStartedActivity();
        assertEquals(Kindl_Activate.class.getName(), activate.getComponent().getClassName());

        // Kindl_Activate is built from the very intent Kindl_Start sent, so any extras it carries
        // reach the next screen.
        Kindl_Activate screen = Robolectric.buildActivity(Kindl_Activate.class, activate).setup().get();
        screen.findViewById(R.id.activateButton).performClick();
        assertEquals(Notch_Help.class.getName(), nextScreen(screen));
    }

    @Test
    public void rateShareAndMoreAppsOpenTheStoreOnlineAndRateToastsOffline() {
        Kindl_Start start = start();
        // Rate and share both point at this app's own store page, so they share the same details
        // path.
        String link = "details?id=" + start.getPackageName();
        start.findViewById(R.id.rate_frame).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://" + link), rate.getData());

        start.findViewById(R.id.linyer_shareapp).performClick();
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends plain text holding the web store link, not a market URI.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/" + link));

        start.findViewById(R.id.linyer_moreapp).performClick();
        Intent more = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("market://search?q="));

        goOffline();
        start.findViewById(R.id.rate_frame).performClick();
        // Once offline, rate starts nothing and only shows the toast text below.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("Please connect you data connection..!", ShadowToast.getTextOfLatestToast());
    }
}
