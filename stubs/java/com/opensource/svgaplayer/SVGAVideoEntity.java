// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), not served by any registry: a renderer that decodes and draws nothing; only the members this app calls.
package com.opensource.svgaplayer;

/**
 * A decoded animation. The stand-in parser decodes nothing, so every entity is empty: no frames,
 * so it plays for no time.
 */
public class SVGAVideoEntity {

    /** Number of frames; always 0 in this stand-in. */
    final int frames;

    SVGAVideoEntity(int frames) {
        this.frames = frames;
    }
}
