// Stand-in for the renamed youth banner 1.4.x fork (com.youth.mybanner), not served by any registry: only the members this app calls.
package com.youth.mybanner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image into its ImageView.
 */
public abstract class ImageLoader {

    /**
     * @param path one element of the list given to Banner.setImages/update
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
