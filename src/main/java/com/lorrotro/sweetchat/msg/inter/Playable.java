package com.lorrotro.sweetchat.msg.inter;

/**
 * A voice clip an audio control can play: its file path or URL and its length in milliseconds.
 */
public interface Playable {
    long getDuration();

    String getPath();

    boolean isAudioEqual(Playable audio);
}
