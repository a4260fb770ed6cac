/*
 * Stores one background image as a PNG among the app's private files and reads it back. saveImage
 * decodes a picked content URI, scales it to cover the screen size held in Main_globlas,
 * overwrites the file, and then toggles a flag in the settings preferences file. build decodes the
 * stored file. canEnableImage either confirms the file exists or starts the picker. Whether the
 * file exists is the only test for an image, and nothing here deletes it.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelronex.borderlight.neonlight.livewallpaper.Main_globlas;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the wallpaper's background image in one file in the app's private files.
 */
public class BitmapBuilder {
    static final String FILE_NAME = "background.png";
    /**
     * Kept in the same preferences file as the settings, so a change listener registered on that
     * file also hears this flag.
     */
    static final String HAS_NEW_IMAGE = SettingsCodec.PREFIX + ".hasnewimage";

    /**
     * Saves the picked image scaled to cover the recorded screen size, keeping its aspect, and
     * sets hasnewimage so that a running engine reloads it.
     */
    public void saveImage(Uri uri, Context context) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A URI that cannot be opened throws from openInputStream before any file or flag
            // changes. Unreadable data makes decodeStream return null, which is caught below.
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        if (Main_globlas.screenWidth > 0 && Main_globlas.screenHeight > 0) {
            // max makes both sides at least as large as the screen, so the image covers it and one
            // side overhangs. For example, a 100x50 image on a 300x400 screen gives max(3, 8) = 8,
            // and the bitmap becomes 800x400.
            float scale = Math.max(Main_globlas.screenWidth / (float) bitmap.getWidth(), Main_globlas.screenHeight / (float) bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // MODE_PRIVATE without append replaces any earlier background.png completely.
        try (OutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            // PNG is lossless and ignores the quality argument, so the 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SharedPreferences prefs = context.getSharedPreferences(SettingsCodec.PREFIX, Context.MODE_PRIVATE);
        // Listeners hear only a change, so a flag still set from an earlier image is cleared first.
        prefs.edit().remove(HAS_NEW_IMAGE).apply();
        prefs.edit().putBoolean(HAS_NEW_IMAGE, true).apply();
    }

    public Bitmap build(Context context) {
        // Returns null when no file exists. decodeFile also returns null for an unreadable file,
        // so callers must handle null in either case.
        return hasImage(context) ? BitmapFactory.decodeFile(context.getFileStreamPath(FILE_NAME).getPath()) : null;
    }

    /**
     * True when an image was saved; otherwise opens the image picker for result with request code 1.
     */
    public boolean canEnableImage(Activity activity) {
        if (hasImage(activity)) {
            return true;
        }
        // The pick arrives in the given activity's onActivityResult under code 1. The caller gets
        // false now and must react to that result later.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        return false;
    }

    private boolean hasImage(Context context) {
        // getFileStreamPath only forms the path; exists checks the disk on every call.
        return context.getFileStreamPath(FILE_NAME).exists();
    }
}
