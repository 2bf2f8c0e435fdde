/*
 * Bundles a room id, the launching user's nickname and icon, an SVGA reference and a show_type
 * into one notice object with plain accessors.
 */
package com.lorrotro.sweetchat.model.roomrocket;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Notice that a room rocket was launched: who launched it, in which room, and the SVGA to play.
 */
public class OpenRoomRocketNoticeModel extends BaseModel {
    private String room_id;
    private String nickname;
    private String icon_url;
    /**
     * Stored as given and null until set, so code that plays it must check for null before
     * loading.
     */
    private String notify_svga;
    /**
     * An int that reads 0 when absent. The class defines no named values for it, so its meaning
     * lives with the code that reads it.
     */
    private int show_type;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getNotify_svga() {
        return notify_svga;
    }

    public void setNotify_svga(String notify_svga) {
        this.notify_svga = notify_svga;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }
}
