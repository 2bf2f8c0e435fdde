package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A user's entry vehicle: its name and image, and the animation played when they enter a room (show_avatar is the SVGA key for the owner's avatar).
 */
public class RoomCarModel extends BaseModel {
    private String name;
    private String img;
    private String gif_url;
    private String show_avatar;
    private String icon_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGif_url() {
        return gif_url;
    }

    public void setGif_url(String gif_url) {
        this.gif_url = gif_url;
    }

    public String getShow_avatar() {
        return show_avatar;
    }

    public void setShow_avatar(String show_avatar) {
        this.show_avatar = show_avatar;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
