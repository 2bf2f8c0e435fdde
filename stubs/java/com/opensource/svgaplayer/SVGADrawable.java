// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by any registry: a renderer that decodes and draws nothing; only the members this app calls.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable for one animation, set on an SVGAImageView. The stand-in draws nothing.
 */
public class SVGADrawable extends Drawable {

    final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private boolean cleared = false;

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    /**
     * Drops the current frame; the drawable shows nothing until it is played again.
     */
    public void clear() {
        cleared = true;
        invalidateSelf();
    }

    void uncleared() {
        cleared = false;
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing to draw: the stand-in has no frames.
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
