package com.lorrotro.sweetchat.event;

/**
 * Asks for a screen capture to share (0 meet result, 1 rocket).
 */
public class MeetShareEvent {
    private int type;

    public int getType() {
        return type;
    }
}
