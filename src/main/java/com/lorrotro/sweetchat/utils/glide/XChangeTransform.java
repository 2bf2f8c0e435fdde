/*
 * Glide bitmap transformation that mirrors each image horizontally. All instances compare equal
 * and write the same fixed ID into the disk cache key, so mirrored results cached by one instance
 * are reused by any other.
 */
package com.lorrotro.sweetchat.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class XChangeTransform extends BitmapTransformation {

    /**
     * VERSION is folded into ID; changing it changes the disk cache key, so outputs cached under
     * the old key are not reused.
     */
    private static final int VERSION = 2;
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.XChange." + VERSION;
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        // Mirrors the whole of toTransform; createBitmap requires the region to fit inside it.
        Bitmap resultBitmap = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(),
                toTransform.getHeight(), matrix, true);
        return resultBitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XChangeTransform;
    }

    @Override
    public int hashCode() {
        // The hash is constant, matching equals, which treats every instance as equal.
        return 402453602;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
