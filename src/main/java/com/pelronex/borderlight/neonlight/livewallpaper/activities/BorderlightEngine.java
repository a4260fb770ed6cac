/*
 * Renders a live wallpaper: a sweep-gradient border that turns around the screen's rounded,
 * optionally notched outline, with black beyond it and an optional centered background image.
 * onSurfaceChanged sets the portrait-frame size, paints, preferences and path, then loads the
 * image. onVisibilityChanged starts or stops the loop in which drawFrame posts drawTask, whose run
 * calls drawFrame again. Keyguard state in locked, unlocked and unlockTime drives
 * animationProgress, which blends each lock-screen setting toward its unlocked value.
 * PrefsChangeListener calls back into updatePath or loadImage when settings change.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.WallpaperColors;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.animation.OvershootInterpolator;

import com.pelronex.borderlight.neonlight.livewallpaper.R;
import com.pelronex.borderlight.neonlight.livewallpaper.util.BitmapBuilder;

class BorderlightEngine extends WallpaperService.Engine {

    final Kindl_BorderlightWallpaperService owner;
    final Kindl_BorderlightWallpaperService service;
    // State
    private SurfaceHolder holder;
    /**
     * Mirrors the last onVisibilityChanged; drawFrame returns early while false, and the loop then
     * ends because nothing reposts it.
     */
    private boolean visible;
    private Handler handler = new Handler();
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint imagePaint;
    private Path borderPath;
    private Path outerPath;
    private ColorMatrix colorMatrix;
    private ColorMatrix scaleMatrix;
    private ColorMatrixColorFilter colorFilter;
    private SweepGradient gradient;
    private Bitmap backgroundBitmap;
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    /**
     * Each run draws one frame; drawFrame posts it again after every frame, and
     * onVisibilityChanged or onDestroy remove it to stop drawing.
     */
    private Runnable drawTask = new DrawRunnable(this, this);
    // State - shared
    private int width, height;
    private boolean landscape;
    /**
     * Both come from System.nanoTime. startTime is reset each time the wallpaper is shown;
     * unlockTime marks when the keyguard went away, or is 0 when the wallpaper was shown already
     * unlocked.
     */
    private long startTime = 0, unlockTime = 0;
    /**
     * locked tracks the keyguard right now; unlocked means it was already down when the wallpaper
     * became visible, which pins progress at 1.
     */
    private boolean locked, unlocked;
    public SharedPreferences prefs;

    public BorderlightEngine(Kindl_BorderlightWallpaperService owner, Kindl_BorderlightWallpaperService service) {
        owner.super();
        this.owner = owner;
        this.service = service;
    }

    // Interpolation
    private float lerp(float from, float to, float fraction) {
        // Linear blend; for example lerp(20, 40, 0.25) gives 20 + 20 * 0.25 = 25.
        return from + (to - from) * fraction;
    }

    /**
     * Returns 0 while locked and 1 if shown already unlocked. Otherwise it takes whole
     * milliseconds since unlock, divides by 120 if the unlock came within 200 ms of showing and by
     * 500 if not, and caps the result at 1. For example, 250 ms after a later unlock gives 0.5.
     */
    private float animationProgress() {
        return locked ? 0 : (unlocked ? 1 : Math.min(1, (
                (startTime + 200000000L > unlockTime)
                        ? ((System.nanoTime() - unlockTime) / 1000000) / 120f
                        : ((System.nanoTime() - unlockTime) / 1000000) / 500f)));
    }

    private void updateLockState() {
        // Only the locked-to-unlocked step stamps unlockTime, so calling this every frame keeps
        // the first unlock moment; unlocked is not touched, so progress animates up from 0.
        if (((KeyguardManager) service.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
            locked = true;
        } else if (locked) {
            locked = false;
            unlockTime = System.nanoTime();
        }
    }

    // Setup/configuration
    public void updatePath() {
        float radiusTop = prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.radiustop", 0);
        float radiusBottom = prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.radiusbottom", 0);
        float notchHeight = prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchheight", 0);
        // The stored value is doubled, so the setting is half the notch width; a setting of 200
        // gives a 400-pixel notch.
        float notchWidth = prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchwidth", 0) * 2;
        float notchRadiusTop = prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchradiustop", 0);
        float notchRadiusBottom = prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchradiusbottom", 0);

        // With the start point at width2 - 1, the outline runs from -1 to width + 1 and from -1 to
        // height + 1, one pixel past every screen edge.
        float width2 = width + 2;
        float height2 = height + 2;
        float realWidth = width2 - (2 * radiusTop);
        // Straight top run on each side of the notch; for example width 1080, radiusTop 40 and a
        // 400 notch give realWidth 1002 and 301 per side.
        float notchLength = (realWidth - notchWidth) / 2;
        // Control offset for the notch's bottom corners: fullness 0 keeps the full
        // notchRadiusBottom and 100 makes it 0; radius 30 with fullness 50 gives 15.
        float notchFullness = (1 - prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.notchfullnessbottom", 0) / 100f) * notchRadiusBottom;

        // Outside edge of border
        borderPath = new Path();
        // Top right corner (start)
        borderPath.moveTo(width2 - 1, radiusTop - 1);
        // Top right corner (arc)
        borderPath.rQuadTo(0, -radiusTop, -radiusTop, -radiusTop);
        // Top edge (notch in portrait)
        if (landscape || !prefs.getBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enablenotch", false)) {
            // No notch (landscape or disabled)
            borderPath.rLineTo(-realWidth, 0);
        } else {
            // Notch (portrait and enabled)
            borderPath.rLineTo(-notchLength + notchRadiusTop, 0);
            // The notch steps sum to exactly -realWidth horizontally and return to the top edge
            // vertically. They go down notchHeight on the right wall, across the bottom, and up
            // the left wall, so the top-left arc starts where it would without a notch.
            borderPath.rQuadTo(-notchRadiusTop, 0, -notchRadiusTop, notchRadiusTop);
            borderPath.rLineTo(0, notchHeight - notchRadiusTop - notchRadiusBottom);
            borderPath.rQuadTo(-notchFullness, notchRadiusBottom - notchFullness, -notchRadiusBottom, notchRadiusBottom);
            borderPath.rLineTo(-notchWidth + notchRadiusBottom + notchRadiusBottom, 0);
            borderPath.rQuadTo(notchFullness - notchRadiusBottom, -notchFullness, -notchRadiusBottom, -notchRadiusBottom);
            borderPath.rLineTo(0, -notchHeight + notchRadiusTop + notchRadiusBottom);
            borderPath.rQuadTo(0, -notchRadiusTop, -notchRadiusTop, -notchRadiusTop);
            borderPath.rLineTo(-notchLength + notchRadiusTop, 0);
        }
        // Top left corner (arc)
        borderPath.rQuadTo(-radiusTop, 0, -radiusTop, radiusTop);
        // Left edge
        float realHeight = (height2 - (radiusTop + radiusBottom));
        borderPath.rLineTo(0, realHeight);
        // Bottom left corner (arc)
        borderPath.rQuadTo(0, radiusBottom, radiusBottom, radiusBottom);
        // Bottom edge
        borderPath.rLineTo(width2 - (radiusBottom + radiusBottom), 0);
        // Bottom right corner (arc)
        borderPath.rQuadTo(radiusBottom, 0, radiusBottom, -radiusBottom);
        // Right edge
        borderPath.rLineTo(0, -realHeight);
        // Done
        borderPath.close();
        // Setup outside path
        outerPath = new Path(borderPath);
        // Inverse even-odd fill paints everything outside the outline, which drawFrame uses to
        // black out the area beyond the rounded corners and notch.
        outerPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    // Drawing - called regularly to update the wallpaper
    public void drawFrame() {
        if (!visible)
            return;

        // Device lock screen / landscape support
        updateLockState();
        Canvas canvas = holder.getSurface().lockHardwareCanvas();
        if (landscape)

        {
            Matrix matrix = new Matrix();
            // Rotating by -90 and then shifting down by width puts portrait-frame coordinates onto
            // the landscape surface; point (0, 0) ends at (0, width), the bottom-left.
            matrix.preRotate(-90);
            matrix.postTranslate(0, width);
            canvas.setMatrix(matrix);
        }

        // Transitions/animations
        int time = (int) ((System.nanoTime() - (startTime + 300000000L)) / 1000000);
        // Time is clamped to 0..1000 ms and then overshoot-eased. The border stays hidden for the
        // first 300 ms, grows past full size, and settles at 1 after one second.
        float animFactor = new OvershootInterpolator().getInterpolation(Math.max(Math.min(time, 1000), 0) / 1000f);

        // Activation animation
        float bordersize = animFactor * lerp(
                prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.bordersizelockscreen", 20),
                prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.bordersize", 20),
                animationProgress());

        // Clear canvas
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Draw background (or part of it)
        if (backgroundBitmap != null && prefs.getBoolean("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.enableimage", false)) {
            // Centers the bitmap; the int division happens before the float conversion, so width
            // 1080 and a 1001-wide image give left 39, and a larger image gets a negative offset.
            float left = (width - backgroundBitmap.getWidth()) / 2;
            float top = (height - backgroundBitmap.getHeight()) / 2;

            // Apply background image color matrix settings
            float saturationLocked = 1 - (prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagedesaturationlocked", 50) / 100f);
            float saturationUnlocked = 1 - (prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagedesaturationunlocked", 50) / 100f);
            float bgdim = lerp(prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagevisibilitylocked", 50) / 100f,
                    prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.imagevisibilityunlocked", 50) / 100f,
                    animationProgress());

            // setSaturation rewrites the whole matrix, so the postConcat below does not pile up
            // from frame to frame.
            colorMatrix.setSaturation(lerp(saturationLocked, saturationUnlocked, animationProgress()));
            scaleMatrix.setScale(bgdim, bgdim, bgdim, 1);
            colorMatrix.postConcat(new ColorMatrix(scaleMatrix));

            imagePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            canvas.drawBitmap(backgroundBitmap, left, top, imagePaint);
        }

        // Rotate gradient
        double movementMultiplier = 1.3d;
        // Degrees equal elapsed ms divided by (21 - cyclespeed)^1.3. With cyclespeed 10 the
        // divisor is 11^1.3 ≈ 22.6, about 44 degrees per second.
        double rotation = time / Math.pow(21 - prefs.getInt("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall.cyclespeed", 10), movementMultiplier);
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.preRotate((float) rotation, width / 2, height / 2);
        gradient.setLocalMatrix(rotationMatrix);

        // Draw border
        strokePaint.setStrokeWidth(bordersize);
        // Skipped while the size is near zero, as in the first 300 ms. The stroke is centered on
        // the path and the inverse fill drawn next covers its outer half, so only the inward half
        // shows.
        if (bordersize > 0.001f) {
            canvas.drawPath(borderPath, strokePaint);
        }

        // Draw outside of border (enclosing rounded rect)
        canvas.drawPath(outerPath, fillPaint);

        // Finish/submit
        holder.getSurface().unlockCanvasAndPost(canvas);
        // Queues the next frame at once; the loop lasts until visibility drops or the engine is
        // destroyed.
        handler.post(drawTask);
    }

    // Background image
    public void loadImage() {
        backgroundBitmap = new BitmapBuilder().build(service.getApplicationContext());
    }

    @Override
    @SuppressLint("NewApi")
    public WallpaperColors onComputeColors() {
        Bitmap bitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.appiconscr);
        return WallpaperColors.fromBitmap(bitmap);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        holder = surfaceHolder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(drawTask);
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);

        // Width and height are in portrait, and may be reversed in landscape mode
        if (service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.width = height;
            this.height = width;
            landscape = true;
        } else {
            this.width = width;
            this.height = height;
            landscape = false;
        }

        // Prepare paint/graphics objects
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);

        imagePaint = new Paint();
        imagePaint.setColor(Color.WHITE);

        colorMatrix = new ColorMatrix();
        scaleMatrix = new ColorMatrix();
        colorMatrix.postConcat(scaleMatrix);

        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        imagePaint.setColorFilter(colorFilter);

        // Blue is repeated at the end so the color wheel joins without a seam; null positions
        // space the colors evenly around the center.
        gradient = new SweepGradient(this.width / 2, this.height / 2, new int[]{Color.BLUE, Color.RED, Color.GREEN, Color.BLUE}, null);
        strokePaint.setShader(gradient);

        // Prepare preferences
        prefs = service.getSharedPreferences("com.pelronex.borderlight.neonlight.livewallpaper.borderlightwall", Context.MODE_PRIVATE);
        // Registered once; a later surface change keeps the same listener.
        if (prefsListener == null) {
            prefsListener = new PrefsChangeListener(this, this);
            prefs.registerOnSharedPreferenceChangeListener(prefsListener);
        }

        // Update shape
        updatePath();

        // Load background
        loadImage();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            startTime = System.nanoTime();
            updateLockState();
            // If it was already unlocked when shown, there is no unlock animation: progress is
            // pinned at 1 and unlockTime is cleared. If locked, progress stays 0 until
            // updateLockState sees the unlock.
            unlocked = !locked;
            if (unlocked) {
                unlockTime = 0;
            }

            handler.post(drawTask);
        } else {
            handler.removeCallbacks(drawTask);
        }
    }
}
