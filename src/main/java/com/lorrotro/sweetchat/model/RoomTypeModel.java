/*
 * Pairs an int room_type, which reads 0 when unset, with an info string, and has nothing beyond
 * their getters and setters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class RoomTypeModel extends BaseModel {
    private int room_type;
    private String info;

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
