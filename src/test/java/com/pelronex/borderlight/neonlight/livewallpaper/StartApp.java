/*
 * Smoke run under Robolectric. It starts the launcher activity from the package's launch intent,
 * lets three seconds of looper time pass, and starts whatever activity the launcher opened. It
 * then pumps the main looper while background work finishes and draws that screen's window to a
 * PNG. Last, it builds a WallpaperHost at 720x1280, shows the engine for two seconds of real time,
 * and saves the frame. Nothing is asserted; a failure shows up as an exception, such as a null
 * next intent when the launcher opens nothing in time.
 */
package com.pelronex.borderlight.neonlight.livewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the launcher activity, then the screen it opens, and the live
 * wallpaper on a phone-sized surface; saves a picture of each to target/. Serve the feed first
 * (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        // Runs everything the launcher posted within three seconds of looper time. If it starts
        // its next screen later than that, getNextStartedActivity returns null and the next line
        // throws.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        // The feed task and the icon loads run on other threads and deliver on the main looper.
        for (int i = 0; i < 30; i++) {
            // Each round advances looper time by 100 ms and sleeps 100 ms of real time so other
            // threads can post results. Thirty rounds allow about three seconds.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        View decor = screen.getWindow().getDecorView();
        // The decor view has its laid-out size after setup; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        save(picture, "target/start.png");
        System.out.println("Started " + splash.getClass().getSimpleName() + ", which opened "
                + screen.getClass().getSimpleName() + ": target/start.png");

        WallpaperHost host = new WallpaperHost(720, 1280);
        host.show(2000);
        save(host.frame, "target/wallpaper.png");
        System.out.println("Wallpaper frame: target/wallpaper.png");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The started intent names its target only by class name, so the class is loaded
        // reflectively and built with the same intent.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(Bitmap bitmap, String path) throws Exception {
        // The path is relative to the working directory, and FileOutputStream creates no
        // directories, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
