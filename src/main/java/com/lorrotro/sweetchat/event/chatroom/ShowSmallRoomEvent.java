package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.model.chatroom.RoomModel;

/**
 * Shows the small floating room bar for the room.
 */
public class ShowSmallRoomEvent {
    private RoomModel roomModel;

    public ShowSmallRoomEvent(RoomModel roomModel) {
        this.roomModel = roomModel;
    }

    public RoomModel getRoomModel() {
        return roomModel;
    }
}
