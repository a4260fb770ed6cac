/*
 * Robolectric tests of the main settings and notch screens against the shared preferences file.
 * setUp writes all sixteen settings with distinct values, two differing flags plus ints 1 to 14 in
 * Notch_Help's order, so export can be compared as a fixed string. The tests cover clipboard
 * export and import with their toasts and the restart, refused imports that must leave the
 * preferences untouched, the BORDERLIGHT_SET form, seek bars, and the links between screens.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;

import com.pelronex.borderlight.neonlight.livewallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainSettingsTest {
    static final String P = "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall";
    /**
     * Must match the screen's toast text character for character.
     */
    static final String FAILED = "Failed to import border_settings!";
    SharedPreferences prefs;
    ClipboardManager clipboard;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(P, Context.MODE_PRIVATE);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Notch_Help's order; distinct values so that a swapped entry shows.
        String[] ints = {"cyclespeed", "bordersize", "bordersizelockscreen", "radiusbottom", "radiustop", "notchwidth",
                "notchheight", "notchradiustop", "notchradiusbottom", "notchfullnessbottom", "imagevisibilitylocked",
                "imagevisibilityunlocked", "imagedesaturationlocked", "imagedesaturationunlocked"};
        // The two flags get opposite values, so swapped flags would show in the export too.
        SharedPreferences.Editor editor = prefs.edit().putBoolean(P + ".enablenotch", true).putBoolean(P + ".enableimage", false);
        for (int i = 0; i < ints.length; i++) {
            // Values 1 to 14 follow list order, for example cyclespeed 1 and
            // imagedesaturationunlocked 14.
            editor.putInt(P + "." + ints[i], i + 1);
        }
        editor.commit();
    }

    private Kindl_MainSettings start() {
        return Robolectric.buildActivity(Kindl_MainSettings.class).setup().get();
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * A successful import shows this toast, finishes the screen and starts an intent equal to the
     * one that opened it. filterEquals compares action, data, type, component, package and
     * categories, but not extras.
     */
    private void assertRestarted(Kindl_MainSettings screen) {
        assertEquals("Settings successfully imported from clipboard", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(screen.getIntent().filterEquals(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void exportThenImportRestoresTheSixteenSettingsAndRestartsTheScreen() {
        // Copied before the screen opens, so equality later proves the import restored exactly the
        // same keys, types and values.
        Map<String, ?> saved = new HashMap<>(prefs.getAll());
        Kindl_MainSettings screen = start();
        click(screen, R.id.copySettings);
        assertEquals("Settings copied to clipboard!", ShadowToast.getTextOfLatestToast());
        // The flags sit at positions 6 and 7, as in KEYS, between radiustop 5 and notchwidth 6.
        assertEquals("[1,2,3,4,5,true,false,6,7,8,9,10,11,12,13,14]",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Clearing everything and leaving one wrong value means the later equality shows the
        // import both restored every key and overwrote cyclespeed.
        prefs.edit().clear().putInt(P + ".cyclespeed", 20).commit();
        click(screen, R.id.importSettings);
        assertEquals(saved, prefs.getAll());
        assertRestarted(screen);
    }

    @Test
    public void importRefusesWhatIsNotAWholeSettingsArrayAndWritesNothing() {
        Map<String, ?> saved = new HashMap<>(prefs.getAll());
        Kindl_MainSettings screen = start();
        // Each case pairs clipboard text with the toast it must produce; null stands for an empty
        // clipboard.
        String[][] cases = {
                {"[9,9,9,9,9,false,true,9,9,9,9,9,9,9,9]", FAILED},          // an entry missing
                {"[9,9,9,9,9,false,true,9,9,9,9,9,9,9,9,true]", FAILED},     // a flag where an int belongs
                {"cyclespeed=9", "Clipboard does not contain Borderlight border_settings!"},
                {null, FAILED},                                              // empty clipboard
        };
        for (String[] c : cases) {
            if (c[0] == null) {
                clipboard.clearPrimaryClip();
            } else {
                clipboard.setPrimaryClip(ClipData.newPlainText("test", c[0]));
            }
            int toasts = ShadowToast.shownToastCount();
            click(screen, R.id.importSettings);
            // The case text is the assertion message, so a failure names its input. Exactly one
            // new toast per click and unchanged preferences show a refused import neither writes
            // nor restarts.
            assertEquals(c[0], toasts + 1, ShadowToast.shownToastCount());
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(c[0], saved, prefs.getAll());
        }
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void borderlightSetImportsOnlyWhenTheFlagUnderItsKeyIsSet() {
        Kindl_MainSettings screen = start();
        // The key after BORDERLIGHT_SET is P + ".shared", which setUp never writes, so at first no
        // flag stands behind it.
        clipboard.setPrimaryClip(ClipData.newPlainText("test", "BORDERLIGHT_SET" + P + ".shared"));
        click(screen, R.id.importSettings);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        prefs.edit().putBoolean(P + ".shared", true).commit();
        click(screen, R.id.importSettings);
        assertRestarted(screen);
    }

    @Test
    public void seekBarsShowTheirStoredValueAndStoreTheNewOne() {
        Kindl_MainSettings screen = start();
        int[] bars = {R.id.seekBarSpeed, R.id.seekBarBorderSize, R.id.seekBarRadiusBottom, R.id.seekBarRadiusTop};
        String[] keys = {"cyclespeed", "bordersize", "radiusbottom", "radiustop"};
        // setUp's values for these keys: cyclespeed 1, bordersize 2, radiusbottom 4 and radiustop
        // 5. bordersizelockscreen, 3, has no bar here.
        int[] stored = {1, 2, 4, 5};
        for (int i = 0; i < bars.length; i++) {
            SeekBar bar = screen.findViewById(bars[i]);
            assertEquals(keys[i], stored[i], bar.getProgress());
            // setProgress from code still calls the change listener, with fromUser false, so the
            // screen must store values however the bar moved.
            bar.setProgress(11 + i);
        }
        for (int i = 0; i < bars.length; i++) {
            // The new values are 11 to 14 in bar order.
            assertEquals(keys[i], 11 + i, prefs.getInt(P + "." + keys[i], -1));
        }
    }

    @Test
    public void notchSwitchShowsItsLinkAndLinksAndBackOpenTheirScreens() {
        prefs.edit().putBoolean(P + ".enableimage", true).commit();
        Kindl_MainSettings screen = start();
        // enablenotch is true from setUp, so the notch link starts visible. Each switch click
        // flips both the flag and the link.
        assertEquals(View.VISIBLE, screen.notchSettingsView.getVisibility());
        click(screen, R.id.switchNotch);
        assertEquals(View.GONE, screen.notchSettingsView.getVisibility());
        assertFalse(prefs.getBoolean(P + ".enablenotch", true));
        click(screen, R.id.switchNotch);
        assertEquals(View.VISIBLE, screen.notchSettingsView.getVisibility());
        assertTrue(prefs.getBoolean(P + ".enablenotch", false));

        click(screen, R.id.showNotchSettings);
        // getNextStartedActivity removes the oldest recorded launch, so each check reads the
        // launch from the click just before it.
        assertEquals(Kindl_NotchSetings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.showImageSettings);
        assertEquals(Kindl_ImgSettings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.onBackPressed();
        assertEquals(Kindl_Start.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void notchScreenStoresItsSeekBarAndCloseAndBackReturnToMainSettings() {
        Kindl_NotchSetings notch = Robolectric.buildActivity(Kindl_NotchSetings.class).setup().get();
        ((SeekBar) notch.findViewById(R.id.seekBarNotchFullness)).setProgress(77);
        // The notch screen is built on its own over setUp's preferences, and its fullness bar
        // stores under notchfullnessbottom.
        assertEquals(77, prefs.getInt(P + ".notchfullnessbottom", -1));
        click(notch, R.id.closeNotchSettings);
        assertReturned(notch);

        notch = Robolectric.buildActivity(Kindl_NotchSetings.class).setup().get();
        notch.onBackPressed();
        assertReturned(notch);
    }

    /**
     * ImageSettingsTest uses this too, so both settings sub-screens are held to the same return
     * rule.
     */
    static void assertReturned(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Kindl_MainSettings.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
