package com.lorrotro.sweetchat.model;

/**
 * Event from an H5 game page: show the card of user wowo_id on mic micnum of room room_id.
 */
public class ShowRoomUserEvent {
    private String room_id;
    private String wowo_id;
    private int micnum;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }
}
