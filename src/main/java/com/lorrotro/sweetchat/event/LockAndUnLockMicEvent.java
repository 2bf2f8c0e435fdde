package com.lorrotro.sweetchat.event;

/**
 * Locks or unlocks a mic seat.
 */
public class LockAndUnLockMicEvent {
    private int micnum;
    private int type;

    /**
     * @param type 1 locks the seat, any other value unlocks it
     */
    public LockAndUnLockMicEvent(int micnum, int type) {
        this.micnum = micnum;
        this.type = type;
    }

    public int getMicnum() {
        return micnum;
    }

    public int getType() {
        return type;
    }
}
