package com.lorrotro.sweetchat.msg.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Decodes image files with a sample size that fits them to the screen (or a given box).
 */
public class BitmapDecoder {

    private BitmapDecoder() {
    }

    public static Bitmap decodeSampledForDisplay(String pathName) {
        return decodeSampledForDisplay(pathName, true);
    }

    /**
     * Decodes to about the screen size. withTextureLimit additionally keeps both sides within
     * 4096 px, the usual GL texture limit.
     */
    public static Bitmap decodeSampledForDisplay(String pathName, boolean withTextureLimit) {
        int width;
        int height;
        try {
            width = ScreenUtils.getScreenWidth();
            height = ScreenUtils.getScreenHeight();
        } catch (Exception e) {
            width = 1080;
            height = 1920;
        }
        if (withTextureLimit) {
            width = Math.min(width, 4096);
            height = Math.min(height, 4096);
        }
        return decodeSampled(pathName, width, height);
    }

    static Bitmap decodeSampled(String pathName, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(pathName)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth || options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try {
            return BitmapFactory.decodeFile(pathName, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
