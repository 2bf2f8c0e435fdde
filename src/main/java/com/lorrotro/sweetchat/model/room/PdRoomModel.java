/*
 * Holds three RoomModel references, pd_rooms, sing_rooms and blind_date_rooms, each written and
 * read through its own plain setter and getter with no checks, so each stays null until set.
 */
package com.lorrotro.sweetchat.model.room;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;

public class PdRoomModel extends BaseModel {
    /**
     * Each getter returns the stored reference itself, so changes made to a returned RoomModel
     * show through this object.
     */
    private RoomModel pd_rooms;
    private RoomModel sing_rooms;
    private RoomModel blind_date_rooms;

    public RoomModel getPd_rooms() {
        return pd_rooms;
    }

    public void setPd_rooms(RoomModel pd_rooms) {
        this.pd_rooms = pd_rooms;
    }

    public RoomModel getSing_rooms() {
        return sing_rooms;
    }

    public void setSing_rooms(RoomModel sing_rooms) {
        this.sing_rooms = sing_rooms;
    }

    public RoomModel getBlind_date_rooms() {
        return blind_date_rooms;
    }

    public void setBlind_date_rooms(RoomModel blind_date_rooms) {
        this.blind_date_rooms = blind_date_rooms;
    }
}
