/*
 * Blurs a bitmap for Glide in three steps. It shrinks the image by SAMPLING on each side, runs a
 * horizontal and then a vertical box-blur pass over its ARGB pixels, and scales the result back to
 * the source's width and height. The two passes share one scratch array: the first writes into
 * temp and the second writes back into pixels. equals, hashCode and updateDiskCacheKey depend only
 * on the class and ID, so Glide's memory and disk caches treat every instance as the same
 * transformation.
 */
package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs an image (frosted backgrounds): the bitmap is scaled down and
 * box-blurred in two passes, then drawn back at its size.
 */
public class GlideBlurTransformation extends BitmapTransformation {

    private static final String ID = "com.lorrotro.sweetchat.friend.views.GlideBlurTransformation";
    /**
     * Shrink factor per side: a 1000x600 image is blurred at 250x150. This cuts the work
     * sixteenfold, and the blur looks wider once the image is scaled back up.
     */
    private static final int SAMPLING = 4;
    /**
     * Neighbours taken on each side of a pixel in one pass. A full window covers 13 pixels.
     */
    private static final int RADIUS = 6;

    /**
     * The context is neither stored nor used.
     */
    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Math.max keeps each side at 1 or more. An image narrower than SAMPLING pixels then still
        // gives a 1-pixel bitmap rather than the zero size that createScaledBitmap rejects.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        blur(pixels, temp, width, height, true);
        // The second pass reads the horizontally blurred temp and writes into pixels. The two 1-D
        // passes together give a 2-D box blur.
        blur(temp, pixels, width, height, false);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        // The output takes the source size. outWidth and outHeight are not used, and no bitmap
        // here is taken from the pool.
        return Bitmap.createScaledBitmap(blurred, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    /** One box-blur pass along rows (horizontal) or columns. */
    private static void blur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the line and n counts the pixels actually summed. At i
                // = 0 it averages 7 values instead of 13, and n is never zero.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = horizontal ? in[line * width + k] : in[k * width + line];
                    // The unsigned shift keeps an alpha of 255 positive, where a signed shift
                    // would give -1.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                int index = horizontal ? line * width + i : i * width + line;
                // Each channel is averaged on its own and packed back into ARGB. An average of
                // 0..255 values stays within 0..255, so no masking is needed.
                out[index] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
