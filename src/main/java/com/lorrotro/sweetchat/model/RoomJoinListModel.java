package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One kind of room the user can create or join, with its background drawable.
 */
public class RoomJoinListModel extends BaseModel {
    private String room_name;
    private int room_type;
    private int ic_join;

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public int getIc_join() {
        return ic_join;
    }

    public void setIc_join(int ic_join) {
        this.ic_join = ic_join;
    }
}
