package com.lorrotro.sweetchat.event;

/**
 * Locks or unlocks a mic seat.
 */
public class LockAndUnLockMicEvent {
    private int micnum;
    private int type;

    public int getMicnum() {
        return micnum;
    }

    public int getType() {
        return type;
    }
}
