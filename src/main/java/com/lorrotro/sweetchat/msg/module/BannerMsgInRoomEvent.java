package com.lorrotro.sweetchat.msg.module;

/**
 * Push of a banner message for the room; ext is the push extra.
 */
public class BannerMsgInRoomEvent {
    private int type;
    private String ext;

    public BannerMsgInRoomEvent(int type, String ext) {
        this.type = type;
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }
}
