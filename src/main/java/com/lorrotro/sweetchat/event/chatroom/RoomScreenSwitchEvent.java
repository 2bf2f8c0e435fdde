package com.lorrotro.sweetchat.event.chatroom;

/**
 * Turns the room public screen on ("1") or off ("0").
 */
public class RoomScreenSwitchEvent {
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
