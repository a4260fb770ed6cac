/*
 * Robolectric tests of the help and settings screens around the live-wallpaper chooser. The tests
 * treat WallpaperManagerShadow.wallpaper as the current live wallpaper, with null meaning none.
 * They reset it before each test and set it to this app's service to play the user picking it.
 * Notch_Help writes default preferences, opens the system chooser, and moves on to Settings only
 * once this app's wallpaper is current. Settings can clear that wallpaper and return to the start
 * screen.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.pelronex.borderlight.neonlight.livewallpaper.WallpaperManagerShadow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.pelronex.borderlight.neonlight.livewallpaper.activities.StartScreenTest.nextScreen;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChooserTest {
    /**
     * The preference file name, which is also the prefix of every key, as in PREFS +
     * ".cyclespeed".
     */
    private static final String PREFS = "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Sets this app's live wallpaper, as the chooser does. */
    private void setThisAppsWallpaper() throws Exception {
        // Takes the first service in the manifest that answers the wallpaper-service intent.
        // get(0) throws if none is declared.
        ResolveInfo service = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        WallpaperManagerShadow.wallpaper = new WallpaperInfo(context, service);
    }

    @Before
    public void noWallpaper() {
        // The field is static, so without this reset a wallpaper set in one test would still count
        // as set in the next.
        WallpaperManagerShadow.wallpaper = null;
    }

    @Test
    public void helpWritesTheDefaultsOpensTheChooserAndOnReturnWithTheWallpaperSetOpensSettings() throws Exception {
        ActivityController<Notch_Help> controller = Robolectric.buildActivity(Notch_Help.class).setup();
        Notch_Help help = controller.get();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The -1 and false fallbacks show that the keys were really written on create: cyclespeed
        // 10, notchwidth 158, notch enabled.
        assertEquals(10, prefs.getInt(PREFS + ".cyclespeed", -1));
        assertEquals(158, prefs.getInt(PREFS + ".notchwidth", -1));
        assertTrue(prefs.getBoolean(PREFS + ".enablenotch", false));

        help.findViewById(R.id.intro_button).performClick();
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(context, Kindl_BorderlightWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // Focus coming back with no wallpaper set must not move on, so the user can open the
        // chooser again.
        controller.windowFocusChanged(true); // back from the chooser without setting it
        assertNull(nextScreen(help));

        setThisAppsWallpaper();
        controller.windowFocusChanged(true);
        assertEquals(Settings.class.getName(), nextScreen(help));
        assertTrue(help.isFinishing());
    }

    @Test
    public void helpOpensSettingsAtOnceWhenThisAppsWallpaperIsSetAndKeepsTheUsersSettings() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before the activity reads or writes
        // defaults.
        prefs.edit().putInt(PREFS + ".cyclespeed", 3).commit();
        setThisAppsWallpaper();
        Notch_Help help = Robolectric.buildActivity(Notch_Help.class).setup().get();
        assertEquals(Settings.class.getName(), nextScreen(help));
        assertTrue(help.isFinishing());
        // The value is still 3, so help writes its defaults only when the key is missing, or not
        // at all when the wallpaper is already set.
        assertEquals(3, prefs.getInt(PREFS + ".cyclespeed", -1));
    }

    @Test
    public void helpsBackOpensKindlActivate() {
        Notch_Help help = Robolectric.buildActivity(Notch_Help.class).setup().get();
        help.onBackPressed();
        assertEquals(Kindl_Activate.class.getName(), nextScreen(help));
        assertTrue(help.isFinishing());
    }

    @Test
    public void settingsCustomizeOpensMainSettingsAndClearRemovesThisAppsWallpaper() throws Exception {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.customizeButton).performClick();
        assertEquals(Kindl_MainSettings.class.getName(), nextScreen(settings));

        settings.findViewById(R.id.clearButton).performClick();
        // With no wallpaper of this app set, clear does nothing and opens no screen.
        assertNull(nextScreen(settings));

        setThisAppsWallpaper();
        settings.findViewById(R.id.clearButton).performClick();
        assertNull(WallpaperManagerShadow.wallpaper);
        // Clearing this app's wallpaper empties the shadow field and sends the user back to
        // Kindl_Start.
        assertEquals(Kindl_Start.class.getName(), nextScreen(settings));
    }
}
