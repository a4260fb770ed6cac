/*
 * Robolectric tests of the background image flow through the real screens, preferences file and
 * stored file. setUp fixes the screen size at 300x400, deletes any stored background, and writes a
 * 100x50 image of one colour to the cache as the file to pick. missing names a file that is never
 * created, so picking it always fails to open. The tests cover the main screen's image switch,
 * saving and showing a pick on a running engine, and the image screen's picker, seek bars and way
 * back.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.Switch;

import com.pelronex.borderlight.neonlight.livewallpaper.Main_globlas;
import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.pelronex.borderlight.neonlight.livewallpaper.WallpaperHost;
import com.pelronex.borderlight.neonlight.livewallpaper.util.BitmapBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSettingsTest {
    /**
     * Spelled out here because SettingsCodec.PREFIX is package-private to util.
     */
    static final String P = "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall";
    static final String ENABLE = P + ".enableimage";
    static final int COLOUR = Color.rgb(200, 150, 100);
    Context context;
    SharedPreferences prefs;
    File saved, picked, missing;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(P, Context.MODE_PRIVATE);
        // These sizes drive BitmapBuilder's cover scaling of the 100x50 pick.
        Main_globlas.screenWidth = 300;
        Main_globlas.screenHeight = 400;
        saved = context.getFileStreamPath("background.png");
        // With no stored background, each test starts in the state where enabling the image must
        // open the picker.
        saved.delete();
        missing = new File(context.getCacheDir(), "missing.png");
        picked = new File(context.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        image.eraseColor(COLOUR);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Builds the result intent a picker would return, with the file's URI as its data.
     */
    private static Intent pick(File f) {
        return new Intent().setData(Uri.fromFile(f));
    }

    private static void assertPickerOpened(Activity screen) {
        // getNextStartedActivityForResult removes the entry it returns, so a later call sees only
        // newer launches, or null.
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
    }

    @Test
    public void imageSwitchOpensThePickerUntilAnImageIsSaved() throws IOException {
        ActivityController<Kindl_MainSettings> controller = Robolectric.buildActivity(Kindl_MainSettings.class).setup();
        Kindl_MainSettings screen = controller.get();
        Switch imageSwitch = screen.findViewById(R.id.switchImage);
        imageSwitch.performClick();
        assertPickerOpened(screen);
        assertFalse(prefs.contains(ENABLE));

        // An unreadable pick switches the image off, and the screen shows it on return.
        screen.onActivityResult(1, Activity.RESULT_OK, pick(missing));
        assertFalse(prefs.getBoolean(ENABLE, true));
        controller.pause().resume();
        assertFalse(imageSwitch.isChecked());

        // Saving directly puts background.png in place, so the next click finds an image, sets the
        // flag and starts no picker.
        new BitmapBuilder().saveImage(Uri.fromFile(picked), context);
        imageSwitch.performClick();
        assertTrue(prefs.getBoolean(ENABLE, false));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void aPickedImageIsSavedToCoverTheScreenAndARunningEngineShowsIt() throws InterruptedException {
        // Full visibility and no desaturation are set so the frame can be held to COLOUR exactly.
        prefs.edit().putBoolean(ENABLE, true).putInt(P + ".imagevisibilityunlocked", 100)
                .putInt(P + ".imagedesaturationunlocked", 0).commit();
        WallpaperHost host = new WallpaperHost(300, 400);
        Kindl_ImgSettings screen = Robolectric.buildActivity(Kindl_ImgSettings.class).setup().get();
        // Turned off after the screen is open, so the later true can only come from the successful
        // pick.
        prefs.edit().putBoolean(ENABLE, false).commit();

        screen.onActivityResult(1, Activity.RESULT_OK, pick(missing));
        assertFalse(saved.exists());
        assertFalse(prefs.getBoolean(ENABLE, true));

        screen.onActivityResult(1, Activity.RESULT_OK, pick(picked));
        Bitmap file = BitmapFactory.decodeFile(saved.getPath());
        // Scale is max(300/100, 400/50) = 8, so the stored image is 800x400 and covers the 300x400
        // screen.
        assertEquals(800, file.getWidth());
        assertEquals(400, file.getHeight());
        assertTrue(prefs.getBoolean(ENABLE, false));
        assertFalse(prefs.getBoolean(P + ".hasnewimage", true));

        host.show(1400);
        // The 800x400 image overhangs the whole 300x400 frame, so the centre pixel shows its
        // colour whatever the offset, while a pixel 3 from the left edge must show something else.
        assertEquals(COLOUR, host.frame.getPixel(150, 200));
        assertNotEquals(COLOUR, host.frame.getPixel(3, 200));
    }

    @Test
    public void imageScreenOpensThePickerStoresItsSeekBarsAndReturnsToMainSettings() {
        prefs.edit().putBoolean(ENABLE, false).commit();
        Kindl_ImgSettings screen = Robolectric.buildActivity(Kindl_ImgSettings.class).setup().get();
        // Opening the image screen turns the image flag on by itself.
        assertTrue(prefs.getBoolean(ENABLE, false));

        screen.findViewById(R.id.setBgImage).performClick();
        assertPickerOpened(screen);
        ((SeekBar) screen.findViewById(R.id.seekBarDesaturationUnlocked)).setProgress(33);
        // The bar's value is stored at once, with no save step.
        assertEquals(33, prefs.getInt(P + ".imagedesaturationunlocked", -1));

        screen.findViewById(R.id.closeImageSettings).performClick();
        MainSettingsTest.assertReturned(screen);
        // A new screen is built for the back case because the first is already finishing.
        screen = Robolectric.buildActivity(Kindl_ImgSettings.class).setup().get();
        screen.onBackPressed();
        MainSettingsTest.assertReturned(screen);
    }
}
