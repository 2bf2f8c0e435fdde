package com.lorrotro.sweetchat.event;

/**
 * Push that the server closed a room; the room with this id exits.
 */
public class JudgeIsCanCloseRoomEvent {
    private String roomid;

    public JudgeIsCanCloseRoomEvent(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomid() {
        return roomid;
    }
}
