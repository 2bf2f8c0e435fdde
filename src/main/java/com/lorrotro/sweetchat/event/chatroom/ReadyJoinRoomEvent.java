package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.base.BaseActivity;

/**
 * Asks the main activity to join the room given as RoomModel JSON.
 */
public class ReadyJoinRoomEvent {
    private BaseActivity context;
    private String room_json;

    public ReadyJoinRoomEvent(BaseActivity context, String room_json) {
        this.context = context;
        this.room_json = room_json;
    }

    public String getRoom_json() {
        return room_json;
    }
}
