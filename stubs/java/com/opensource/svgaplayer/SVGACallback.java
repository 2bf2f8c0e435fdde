// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by any registry: a renderer that decodes and draws nothing; only the members this app calls.
package com.opensource.svgaplayer;

/**
 * Playback events of an SVGAImageView.
 */
public interface SVGACallback {

    void onPause();

    /** All loops have been played. */
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
