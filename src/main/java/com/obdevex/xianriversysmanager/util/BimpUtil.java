package com.obdevex.xianriversysmanager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Picture and video files for upload: downscaling photos, and copying media that Android 10+
 * only shares as content Uris into the app's own files.
 */
public class BimpUtil {
    /** Longest side a downscaled photo may keep. */
    private static final int MAX_SIDE = 1000;

    /**
     * Decodes the photo at path, halving its size until neither side is above 1000 pixels.
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while ((options.outWidth / sample) > MAX_SIDE || (options.outHeight / sample) > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Writes bitmap as a JPEG to path, replacing the file there.
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * @return the picture behind uri, or null when it cannot be read
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves bitmap as a JPEG in the app's own pictures folder.
     *
     * @return the new file, or null when it could not be written
     */
    public static File getImageGalleryFile(Context context, Bitmap bitmap) {
        File file = newFile(context, Environment.DIRECTORY_PICTURES, ".jpg");
        try {
            return saveBitmapFile(bitmap, file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the video behind uri into the app's own movies folder.
     *
     * @return the copy, or null when it could not be made
     */
    public static File getVideoGalleryFile(Context context, Uri uri) {
        File file = newFile(context, Environment.DIRECTORY_MOVIES, ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File newFile(Context context, String type, String suffix) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, UUID.randomUUID() + suffix);
    }
}
