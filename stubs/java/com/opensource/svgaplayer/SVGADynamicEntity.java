// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by any registry: a renderer that decodes and draws nothing; only the members this app calls.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement images and texts for named layers of an animation. The stand-in only keeps them,
 * since nothing is drawn.
 */
public class SVGADynamicEntity {

    private final Map<String, Object> images = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();

    public SVGADynamicEntity() {
    }

    /** The layer named forKey shows the image at url. */
    public void setDynamicImage(String url, String forKey) {
        images.put(forKey, url);
    }

    /** The layer named forKey shows bitmap. */
    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    /** The layer named forKey shows text drawn with textPaint. */
    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
    }
}
