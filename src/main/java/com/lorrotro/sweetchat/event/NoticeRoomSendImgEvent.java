package com.lorrotro.sweetchat.event;

/**
 * An uploaded image URL to send as a room message.
 */
public class NoticeRoomSendImgEvent {
    private String imgurl;

    public NoticeRoomSendImgEvent(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }
}
