package com.lorrotro.sweetchat.msg.module;

import com.lorrotro.sweetchat.model.chatroom.RoomModel;

/**
 * A room was created.
 */
public class EventCreateRoom {
    private RoomModel roomModel;

    public RoomModel getRoomModel() {
        return roomModel;
    }
}
