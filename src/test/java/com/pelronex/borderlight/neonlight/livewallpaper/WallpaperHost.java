/*
 * Takes the host's role for the app's live wallpaper service. The constructor backs a Surface with
 * the frame bitmap, wraps it in a proxy SurfaceHolder, and creates the real service's engine, then
 * calls onCreate and onSurfaceChanged in that order. show makes the engine visible, and run pumps
 * the main looper in real time so the engine's posted frames land in frame.
 */
package com.pelronex.borderlight.neonlight.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.pelronex.borderlight.neonlight.livewallpaper.activities.Kindl_BorderlightWallpaperService;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;

import static org.robolectric.Shadows.shadowOf;

/**
 * The wallpaper host's part: it creates the service's engine and hands it a surface whose frames
 * are drawn into a bitmap.
 */
public class WallpaperHost {
    public final Bitmap frame;
    public final WallpaperService.Engine engine;

    public WallpaperHost(int width, int height) {
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every lock returns a new canvas over the same bitmap, so each frame draws over the
        // previous one and posting has nothing left to do.
        Surface surface = new Surface() {
            @Override
            public Canvas lockHardwareCanvas() {
                return new Canvas(frame);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }
        };
        // The proxy answers getSurface with the surface above, any boolean method with false, and
        // everything else with null. A holder method returning another primitive type would
        // therefore throw when null is unboxed.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurface") ? surface
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        engine = Robolectric.setupService(Kindl_BorderlightWallpaperService.class).onCreateEngine();
        engine.onCreate(holder);
        // The size given here is the size the engine is told to draw into; it should match the
        // bitmap.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
    }

    /** Shows the wallpaper and runs frames for the given real time (the engine reads the clock). */
    public void show(long millis) throws InterruptedException {
        engine.onVisibilityChanged(true);
        run(millis);
    }

    /** Runs the main looper's tasks (every shown engine's frames) one at a time for the given real time. */
    public static void run(long millis) throws InterruptedException {
        // Counts wall time rather than looper time, because the engine reads the real clock. The
        // do-while runs at least one task even for 0 ms, sleeping 10 ms before each one.
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).runOneTask();
        } while (System.currentTimeMillis() < end);
    }
}
