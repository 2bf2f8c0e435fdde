/*
 * Carries the new notice text from the constructor to whoever handles the publish.
 */
package com.lorrotro.sweetchat.event;

/**
 * Publishes a new room notice.
 */
public class RoomNoticeFbEvent {
    private String room_notice;

    public RoomNoticeFbEvent(String room_notice) {
        this.room_notice = room_notice;
    }

    public String getRoom_notice() {
        return room_notice;
    }
}
