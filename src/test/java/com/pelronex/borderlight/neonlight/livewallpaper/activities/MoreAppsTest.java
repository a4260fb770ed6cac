/*
 * Robolectric tests of the MoreApps screen. The first test starts a local FeedServer, waits until
 * the feed has bound all twelve icons, then clicks each icon and checks the store intent it fires.
 * The other tests check that an offline tap only toasts and that back raises an exit dialog.
 * Static state that would otherwise carry over from earlier tests in the same run,
 * MoreApps.appList and Picasso's singleton, is cleared before the activity is built.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * Finds the view by the resource name "icon" + n, so the layout must define icon0 to icon11.
     * An unknown name gives id 0, no view is found, and callers that read the drawable then fail
     * with a NullPointerException.
     */
    private static ImageView icon(MoreApps apps, int n) {
        return apps.findViewById(apps.getResources().getIdentifier("icon" + n, "id", apps.getPackageName()));
    }

    /**
     * True only once every icon holds a drawable that was not created from the placeholder
     * R.drawable.imgview_not. An image loaded from the feed carries no such resource id, so it
     * counts as bound.
     */
    private static boolean iconsBound(MoreApps apps) {
        for (int n = 0; n < 12; n++) {
            Drawable d = icon(apps, n).getDrawable();
            if (d == null || shadowOf(d).getCreatedFromResId() == R.drawable.imgview_not) return false;
        }
        return true;
    }

    @Test
    public void theFeedBindsTwelveIconsWithoutThisAppAndEachOpensItsStorePage() throws Exception {
        JSONArray feed = FeedServer.feed().getJSONArray("Apps");
        // Clearing the static list means the size checked below comes from this run's fetch and
        // not from an earlier test.
        MoreApps.appList = null;
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null); // as in a fresh app process: no Picasso state left by earlier tests
        FeedServer server = new FeedServer();
        try {
            MoreApps apps = Robolectric.buildActivity(MoreApps.class).setup().get();
            // The result must be true, so a feed that never binds all twelve icons fails here
            // rather than at a click.
            assertTrue(FeedServer.await(() -> iconsBound(apps)));
            assertEquals(12, MoreApps.appList.size());
            for (int n = 0; n < 12; n++) {
                // entry 4 is this app, swapped for entry 12
                String expected = feed.getJSONObject(n == 4 ? 12 : n).getString("apppackage");
                icon(apps, n).performClick();
                // getNextStartedActivity takes the intent off the queue, so each pass sees only
                // the intent fired by its own click.
                Intent store = shadowOf(apps).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals(Uri.parse("market://details?id=" + expected), store.getData());
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails, so the next test
            // that starts a server is not blocked.
            server.stop();
        }
    }

    @Test
    public void offlineATapShowsNoInternetConnection() {
        StartScreenTest.goOffline();
        MoreApps apps = Robolectric.buildActivity(MoreApps.class).setup().get();
        icon(apps, 0).performClick();
        // A null intent means the tap started nothing, not even a store page.
        assertNull(shadowOf(apps).getNextStartedActivity());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitNoRestartsTheStartScreenAndExitFinishesTheApp() {
        MoreApps apps = Robolectric.buildActivity(MoreApps.class).setup().get();
        apps.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Without idling, the listener would not have run yet and no intent would be recorded.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog posts the click to its listener
        assertEquals(Kindl_Start.class.getName(), shadowOf(apps).getNextStartedActivity().getComponent().getClassName());
        // "No" starts the start screen but leaves this activity running; only the positive button
        // below finishes it.
        assertFalse(apps.isFinishing());

        apps.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(apps.isFinishing());
    }
}
