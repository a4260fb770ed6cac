/*
 * Drives BorderlightEngine through WallpaperHost and checks single pixels of the frames it draws.
 * Each test first writes integer and boolean preferences under PREFIX and commits them, then
 * creates a host, so the engine reads those values when it starts. Later writes made while a host
 * runs test how the engine reacts to preference changes and saved images. Native graphics mode
 * makes paths, gradients and bitmaps rasterize for real, so the pixel values are meaningful.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.pelronex.borderlight.neonlight.livewallpaper.WallpaperHost;
import com.pelronex.borderlight.neonlight.livewallpaper.util.BitmapBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live wallpaper as its host runs it: a 360x640 surface whose frames land in a bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperEngineTest {
    private static final String PREFIX = "com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall";
    /**
     * Every channel is 128, so isBorder rejects it (min 128 is not below 64) and an image pixel
     * can never pass for border.
     */
    private static final int GREY = 0xFF808080;

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences(PREFIX, Context.MODE_PRIVATE);

    @Test
    public void drawsTheBorderOverTheImageBlackOutsideItAndStopsWhenHidden() throws Exception {
        set("bordersize", 40, "radiustop", 100, "radiusbottom", 100, "notchwidth", 40, "notchheight", 60,
                "imagevisibilitylocked", 100, "imagevisibilityunlocked", 100,
                "imagedesaturationlocked", 0, "imagedesaturationunlocked", 0);
        // enableimage is a boolean, which set() cannot write because it stores ints only.
        prefs.edit().putBoolean(PREFIX + ".enableimage", true).commit();
        new BitmapBuilder().saveImage(png(GREY), context);
        WallpaperHost host = new WallpaperHost(360, 640);

        host.show(1400);
        Bitmap frame = host.frame;
        // The row at y = 320 must have 19 border pixels, give or take 1, from the left edge for a
        // bordersize of 40.
        assertEquals(19, thickness(frame, 320), 1);
        // The notch is off, so the top edge runs straight through its centre.
        assertTrue(isBorder(frame.getPixel(180, 5)) && isBorder(frame.getPixel(355, 320)) && isBorder(frame.getPixel(180, 635)));
        // With a corner radius of 100, points this near the corners lie outside the rounded border
        // and stay black.
        assertEquals(Color.BLACK, frame.getPixel(2, 2));
        assertEquals(Color.BLACK, frame.getPixel(357, 637));
        // At 100% visibility and 0% desaturation, the image shows through unchanged inside the
        // border.
        assertEquals(GREY, frame.getPixel(180, 320));

        host.engine.onVisibilityChanged(false);
        // An idle main looper after hiding means the engine has removed its pending frame;
        // otherwise the quoted message is reported.
        assertTrue("a frame is still posted", shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void theNotchIsCutOutOfTheTopEdgeInPortraitOnly() throws Exception {
        set("bordersize", 40, "notchwidth", 40, "notchheight", 60);
        prefs.edit().putBoolean(PREFIX + ".enablenotch", true).commit();
        WallpaperHost portrait = new WallpaperHost(360, 640);
        // Only hosts created after this line see the landscape configuration; the portrait host
        // was built before it.
        RuntimeEnvironment.setQualifiers("+land");
        WallpaperHost landscape = new WallpaperHost(640, 360);

        portrait.engine.onVisibilityChanged(true);
        landscape.show(1400);
        // The notch is 80 wide and 60 deep at the top centre; the border runs beside and below it.
        assertEquals(Color.BLACK, portrait.frame.getPixel(180, 30));
        // Below the notch at depth 65 and to its side at x = 100, the border is drawn; at the top
        // centre it is not.
        assertTrue(isBorder(portrait.frame.getPixel(180, 65)) && isBorder(portrait.frame.getPixel(100, 5)));
        assertFalse(isBorder(portrait.frame.getPixel(180, 5)));
        // Landscape draws the portrait shape turned a quarter: its top edge is on the left, unbroken.
        Bitmap frame = landscape.frame;
        assertTrue(isBorder(frame.getPixel(5, 180)) && isBorder(frame.getPixel(320, 355)) && isBorder(frame.getPixel(635, 180)));
    }

    @Test
    public void onlyShapeKeysRebuildTheBorderWhileItRuns() throws Exception {
        set("bordersize", 40);
        WallpaperHost host = new WallpaperHost(360, 640);
        host.show(1400);
        assertTrue(isBorder(host.frame.getPixel(3, 3)));

        // The private borderPath is read by reflection so that object identity shows whether the
        // border was rebuilt.
        Field path = BorderlightEngine.class.getDeclaredField("borderPath");
        path.setAccessible(true);
        Object before = path.get(host.engine);
        set("cyclespeed", 15);
        // The same object after a cyclespeed change shows that a colour-timing key does not
        // rebuild the shape.
        assertSame(before, path.get(host.engine));

        set("radiustop", 150);
        // Changing a radius key posts work to the main looper; running one task lets it rebuild
        // and draw.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // With the top radius now 150, the top-left corner falls outside the border, while the
        // bottom corner, governed by radiusbottom, is still border.
        assertEquals(Color.BLACK, host.frame.getPixel(3, 3));
        assertTrue(isBorder(host.frame.getPixel(3, 636)));
    }

    @Test
    public void aRunningWallpaperLoadsEachNewlySavedImageOnce() throws Exception {
        set("imagevisibilityunlocked", 100, "imagedesaturationunlocked", 0);
        prefs.edit().putBoolean(PREFIX + ".enableimage", true).commit();
        WallpaperHost host = new WallpaperHost(360, 640);
        host.show(50);
        // No image has been saved in this test yet, so the centre is transparent even though the
        // image is enabled.
        assertEquals(Color.TRANSPARENT, host.frame.getPixel(180, 320));

        new BitmapBuilder().saveImage(png(Color.RED), context);
        // With a fallback of true, reading false right after the save shows the running engine has
        // already taken the new-image flag.
        assertFalse(prefs.getBoolean(PREFIX + ".hasnewimage", true));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Color.RED, host.frame.getPixel(180, 320));

        // The flag was cleared after the first image, yet a second save is picked up just the
        // same.
        new BitmapBuilder().saveImage(png(Color.GREEN), context);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Color.GREEN, host.frame.getPixel(180, 320));
    }

    @Test
    public void afterAnUnlockTheBorderGrowsFromTheLockScreenSize() throws Exception {
        set("bordersizelockscreen", 10, "bordersize", 60);
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Restricted input mode plays a locked keyguard, so the lock-screen size of 10 applies.
        shadowOf(keyguard).setinRestrictedInputMode(true);
        WallpaperHost host = new WallpaperHost(360, 640);
        host.show(1400);
        // The expected thicknesses in this class follow bordersize / 2 − 1: 10 gives 4, 40 gives
        // 19 and 60 gives 29.
        assertEquals(4, thickness(host.frame, 320), 1);

        shadowOf(keyguard).setinRestrictedInputMode(false);
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Just after unlocking, the border is still at its lock-screen thickness; it grows over
        // time rather than jumping.
        assertEquals(4, thickness(host.frame, 320), 1);
        // After 600 ms more, the border has reached the thickness for the unlocked size of 60.
        WallpaperHost.run(600);
        assertEquals(29, thickness(host.frame, 320), 1);
    }

    /**
     * Takes alternating key and value pairs and stores each value as an int under PREFIX + "." +
     * key. An odd count or a non-Integer value throws, and commit makes the writes visible at
     * once.
     */
    private void set(Object... keysAndValues) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putInt(PREFIX + "." + keysAndValues[i], (Integer) keysAndValues[i + 1]);
        }
        editor.commit();
    }

    /**
     * Writes a 20×20 single-colour PNG to the cache as picked.png and returns its file URI. Each
     * call overwrites the same file.
     */
    private Uri png(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The gradient's colours mix two of blue, red and green, so one channel is always off. */
    private static boolean isBorder(int c) {
        int min = Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c)));
        int max = Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c)));
        // Black fails because max is 0, GREY fails because min is 128, and transparent fails on
        // alpha. A pure red of (255, 0, 0) passes.
        return Color.alpha(c) > 0 && min < 64 && max > 64;
    }

    /**
     * Counts border pixels from x = 0 rightwards along row y and stops at the first pixel that is
     * not border. A row that is border all the way across would make getPixel throw at the width.
     */
    private static int thickness(Bitmap frame, int y) {
        int x = 0;
        while (isBorder(frame.getPixel(x, y))) {
            x++;
        }
        return x;
    }
}
