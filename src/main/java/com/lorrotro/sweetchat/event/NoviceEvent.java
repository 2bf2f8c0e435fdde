package com.lorrotro.sweetchat.event;

/**
 * Shows a step of the new-user guide in the room.
 */
public class NoviceEvent {
    private int noviceType;

    public NoviceEvent(int noviceType) {
        this.noviceType = noviceType;
    }

    public int getNoviceType() {
        return noviceType;
    }
}
