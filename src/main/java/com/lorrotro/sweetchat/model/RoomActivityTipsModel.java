/*
 * Holds the prompt's title, body text and image as three strings, each null until set; nothing
 * here supplies a default, so a view showing it should handle a missing image or title.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * The "join the activity" prompt shown in a room.
 */
public class RoomActivityTipsModel extends BaseModel {
    private String title;
    private String info;
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
