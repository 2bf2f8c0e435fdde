// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by any registry: a renderer that decodes and draws nothing; only the members this app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that plays an SVGADrawable. The stand-in tracks the playing state: a finite number
 * of loops of an (empty) animation ends on the next main-loop turn and reports onFinished; with
 * loops 0 it plays until stopped.
 */
public class SVGAImageView extends ImageView {

    private boolean animating = false;
    private int loops = 0;
    private SVGACallback callback;
    private Runnable pendingFinish;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readLoopCount(attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readLoopCount(attrs);
    }

    /** Takes the number of loops from a "loopCount" layout attribute, when there is one. */
    private void readLoopCount(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("loopCount".equals(attrs.getAttributeName(i))) {
                loops = attrs.getAttributeIntValue(i, 0);
            }
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Number of times to play; 0 plays forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Plays the SVGADrawable set on this view; does nothing without one.
     */
    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        SVGADrawable svgaDrawable = (SVGADrawable) drawable;
        svgaDrawable.uncleared();
        cancelPendingFinish();
        animating = true;
        if (loops <= 0) {
            return;
        }
        final SVGAVideoEntity video = svgaDrawable.videoItem;
        // An empty animation lasts no time, so every loop ends at once; the end is posted so that
        // a callback set right after startAnimation() still hears it.
        pendingFinish = new Runnable() {
            @Override
            public void run() {
                pendingFinish = null;
                if (!animating) {
                    return;
                }
                animating = false;
                if (callback != null) {
                    int lastFrame = video == null ? 0 : Math.max(0, video.frames - 1);
                    callback.onStep(lastFrame, 1.0);
                    callback.onFinished();
                }
            }
        };
        post(pendingFinish);
    }

    /** Pauses playback where it is. */
    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) {
            callback.onPause();
        }
    }

    /** Stops playback and clears the current frame. */
    public void stopAnimation() {
        stopAnimation(true);
    }

    /** Stops playback; with clear the current frame is dropped too. */
    public void stopAnimation(boolean clear) {
        cancelPendingFinish();
        animating = false;
        if (clear) {
            clear();
        }
    }

    /** Drops the current frame of the SVGADrawable shown here. */
    public void clear() {
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).clear();
        }
    }

    private void cancelPendingFinish() {
        if (pendingFinish != null) {
            removeCallbacks(pendingFinish);
            pendingFinish = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(true);
    }
}
