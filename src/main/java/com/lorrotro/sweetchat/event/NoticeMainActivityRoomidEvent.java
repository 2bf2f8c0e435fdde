package com.lorrotro.sweetchat.event;

/**
 * Tells the main activity the id of the current room.
 */
public class NoticeMainActivityRoomidEvent {
    private String roomid;

    public String getRoomid() {
        return roomid;
    }
}
