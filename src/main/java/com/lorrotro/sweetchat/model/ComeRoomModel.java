package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;

/**
 * Reply telling which room to enter: the room type and the room itself.
 */
public class ComeRoomModel extends BaseModel {
    private String type;
    private RoomModel room_info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RoomModel getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomModel room_info) {
        this.room_info = room_info;
    }
}
