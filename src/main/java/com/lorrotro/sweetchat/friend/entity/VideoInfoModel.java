package com.lorrotro.sweetchat.friend.entity;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Video attached to a moment: cover image and the video size in pixels.
 */
public class VideoInfoModel extends BaseModel {
    private String cover;
    private int width;
    private int height;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
