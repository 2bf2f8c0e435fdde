package com.lorrotro.sweetchat.event;

/**
 * A song row in the music list was tapped.
 */
public class PlayMusicOnclickEvent {
    private int index;

    public PlayMusicOnclickEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
