// Stand-in for the app's local emoji module (com.ezreal.emoji), not served by any registry: only the members this app calls.
package com.ezreal.emoji;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for the emoji module.
 */
public class GlideUtils {

    private GlideUtils() {
    }

    /** Loads url into imageView; does nothing for a finished activity. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
