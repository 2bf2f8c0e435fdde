/*
 * Describes a background by its id, name, image and bg_type, plus an expiry string. The setters
 * store each value without checking it.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A room background: bg_type 1 is a bought one that expires (expires_time).
 */
public class RoomBgModel extends BaseModel {
    private String id;
    private String name;
    private String image;
    /**
     * An int, so it reads 0 when never set, which is a different value from 1.
     */
    private int bg_type;
    /**
     * Kept as the raw string. Any date parsing, or any comparison with the current time, happens
     * outside this class.
     */
    private String expires_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getBg_type() {
        return bg_type;
    }

    public void setBg_type(int bg_type) {
        this.bg_type = bg_type;
    }

    public String getExpires_time() {
        return expires_time;
    }

    public void setExpires_time(String expires_time) {
        this.expires_time = expires_time;
    }
}
