/*
 * Collects a room's settings: type, id, name, notice, theme and image path, plus two optional sing
 * fields. Values come from one of two constructors and can be changed through setters. Nothing is
 * validated, so empty or null strings pass through unchanged.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class CreateRoomEvent {
    /**
     * 房间类型
     */
    private int room_type;

    /**
     * 房间图片
     */
    private String room_fm_path;

    /**
     * 房间名称
     */
    private String roomname;

    /**
     * 房间ID
     */
    private String roomid;

    /**
     * 房间主题
     */
    private String roomtheme;

    /**
     * 房间公告
     */
    private String roomnotice;

    /**
     * Stays null when the six-argument constructor is used, and so does sing_type.
     */
    private String zc_sing_status;

    private String sing_type;


    /**
     * Parameters run type, id, name, notice, theme, image path, which is not the field declaration
     * order. Five of them are Strings, so a swapped argument still compiles and lands in the wrong
     * field.
     */
    public CreateRoomEvent(int room_type, String roomid, String roomname, String roomnotice, String roomtheme, String room_fm_path) {
        this.room_type = room_type;
        this.roomid = roomid;
        this.roomname = roomname;
        this.roomnotice = roomnotice;
        this.roomtheme = roomtheme;
        this.room_fm_path = room_fm_path;
    }

    /**
     * Takes the same six leading arguments in the same order, then zc_sing_status and sing_type.
     * The assignments inside run in a different order, which has no effect because each field is
     * set once.
     */
    public CreateRoomEvent(int room_type, String roomid, String roomname, String roomnotice, String roomtheme, String room_fm_path, String zc_sing_status, String sing_type) {
        this.room_type = room_type;
        this.roomname = roomname;
        this.roomid = roomid;
        this.roomtheme = roomtheme;
        this.roomnotice = roomnotice;
        this.room_fm_path = room_fm_path;
        this.zc_sing_status = zc_sing_status;
        this.sing_type = sing_type;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getRoom_fm_path() {
        return room_fm_path;
    }

    public void setRoom_fm_path(String room_fm_path) {
        this.room_fm_path = room_fm_path;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomtheme() {
        return roomtheme;
    }

    public void setRoomtheme(String roomtheme) {
        this.roomtheme = roomtheme;
    }

    public String getRoomnotice() {
        return roomnotice;
    }

    public void setRoomnotice(String roomnotice) {
        this.roomnotice = roomnotice;
    }

    public String getZc_sing_status() {
        return zc_sing_status;
    }

    public void setZc_sing_status(String zc_sing_status) {
        this.zc_sing_status = zc_sing_status;
    }

    public String getSing_type() {
        return sing_type;
    }

    public void setSing_type(String sing_type) {
        this.sing_type = sing_type;
    }
}
