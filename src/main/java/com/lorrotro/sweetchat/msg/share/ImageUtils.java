package com.lorrotro.sweetchat.msg.share;

import android.content.Context;
import android.widget.ImageView;

import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * Image loading shortcuts used by the dynamics list.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        GlideUtils.loadCircleImage(context, url, imageView);
    }
}
