package com.mirator.ag.app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for photos kept in files.
 */
public class ImageHelper {

    /**
     * @return the decoded image, or null when the file cannot be decoded
     */
    public static Bitmap createImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Compresses the image as JPEG (quality 80) back into the same file.
     *
     * @return false when the file cannot be decoded or written
     */
    public static boolean saveCompressBitmap(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Decodes the image scaled down by a power of two so that it stays at least reqWidth x
     * reqHeight.
     */
    public static Bitmap decodeSmallBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
