package com.lorrotro.sweetchat.event;

/**
 * Puts a user on the room blacklist.
 */
public class SetRoomBlackEvent {
    private String towowoid;

    public SetRoomBlackEvent(String towowoid) {
        this.towowoid = towowoid;
    }

    public String getTowowoid() {
        return towowoid;
    }
}
