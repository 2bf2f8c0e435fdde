package com.lorrotro.sweetchat.event.chatroom;

/**
 * Clears the heartbeat value of one mic seat, -1 for all.
 */
public class CleanOneXDZEvent {
    private int micnum;

    public CleanOneXDZEvent(int micnum) {
        this.micnum = micnum;
    }

    public int getMicnum() {
        return micnum;
    }
}
