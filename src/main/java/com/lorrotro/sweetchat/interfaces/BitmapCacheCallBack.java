package com.lorrotro.sweetchat.interfaces;

import android.graphics.Bitmap;

/**
 * Hands back a bitmap loaded for a URL, so the caller can put it into its cache.
 */
public interface BitmapCacheCallBack {

    void onBitmapCallBack(String url, Bitmap bitmap);

}
