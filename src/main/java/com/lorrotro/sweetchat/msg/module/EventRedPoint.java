package com.lorrotro.sweetchat.msg.module;

/**
 * Updates a message red dot; type says which.
 */
public class EventRedPoint {
    private int type;

    public EventRedPoint(int type) {
        this.type = type;
    }
}
