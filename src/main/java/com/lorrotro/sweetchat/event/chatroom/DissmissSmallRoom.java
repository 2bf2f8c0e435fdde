package com.lorrotro.sweetchat.event.chatroom;

/**
 * The room dialog was dismissed.
 */
public class DissmissSmallRoom {
    private String room_id;

    public DissmissSmallRoom(String room_id) {
        this.room_id = room_id;
    }
}
