/*
 * Holds two strings, svga and img, behind plain getters and setters; both start as null and are
 * stored without any check.
 */
package com.lorrotro.sweetchat.model.chatroom;

/**
 * 描述:vip用户在房间特效
 */
public class UserVipInRoomModel {
    private String svga;
    private String img;

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
