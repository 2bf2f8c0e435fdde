/*
 * Carries an old room id, a second room id string and a new room type.
 */
package com.lorrotro.sweetchat.event;

public class RoomExitOverEvent {
    /**
     * These fields are package-private, so they can be reached directly from the same package as
     * well as through the accessors.
     */
    String old_roomid;
    String is_new_roomid;
    int room_type_new;

    /**
     * Leaves room_type_new at 0, so a receiver cannot tell this form apart from one built with
     * type 0.
     */
    public RoomExitOverEvent(String old_roomid, String is_new_roomid) {
        this.old_roomid = old_roomid;
        this.is_new_roomid = is_new_roomid;
    }

    public RoomExitOverEvent(String old_roomid, String is_new_roomid, int room_type_new) {
        this.old_roomid = old_roomid;
        this.is_new_roomid = is_new_roomid;
        this.room_type_new = room_type_new;
    }

    public String getOld_roomid() {
        return old_roomid;
    }

    public void setOld_roomid(String old_roomid) {
        this.old_roomid = old_roomid;
    }

    public String getIs_new_roomid() {
        return is_new_roomid;
    }

    public void setIs_new_roomid(String is_new_roomid) {
        this.is_new_roomid = is_new_roomid;
    }

    public int getRoom_type_new() {
        return room_type_new;
    }

    public void setRoom_type_new(int room_type_new) {
        this.room_type_new = room_type_new;
    }
}
