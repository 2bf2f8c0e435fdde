/*
 * Carries a user's wowo_id and icon_url as two strings behind plain accessors.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One of the top users shown at a room's head.
 */
public class Rank3Model extends BaseModel {
    private String wowo_id;
    /**
     * Null until set. Nothing here checks that it holds a usable address.
     */
    private String icon_url;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
