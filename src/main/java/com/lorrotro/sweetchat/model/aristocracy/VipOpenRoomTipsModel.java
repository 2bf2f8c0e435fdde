/*
 * Holds room details (icon, name, room_id, wowo_id), three message strings and an integer
 * show_type. Each is passed through its getter and setter unchanged and unchecked.
 */
package com.lorrotro.sweetchat.model.aristocracy;

import com.lorrotro.sweetchat.base.BaseModel;

public class VipOpenRoomTipsModel extends BaseModel {
    private String room_icon;
    private String room_name;
    private String room_id;
    private String wowo_id;
    /**
     * msg, msg_ar and msg_en are independent fields; nothing here picks one or falls back to
     * another when one is null, so a caller choosing among them must handle null itself.
     */
    private String msg;
    private String msg_ar;
    private String msg_en;
    /**
     * show_type is the only int field and reads 0 until set, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int show_type;

    public String getRoom_icon() {
        return room_icon;
    }

    public void setRoom_icon(String room_icon) {
        this.room_icon = room_icon;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_ar() {
        return msg_ar;
    }

    public void setMsg_ar(String msg_ar) {
        this.msg_ar = msg_ar;
    }

    public String getMsg_en() {
        return msg_en;
    }

    public void setMsg_en(String msg_en) {
        this.msg_en = msg_en;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }
}
