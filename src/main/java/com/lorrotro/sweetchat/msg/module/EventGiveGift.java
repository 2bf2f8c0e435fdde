package com.lorrotro.sweetchat.msg.module;

/**
 * Push of a gift or notice for the float screen; type is the push type, ext the JSON.
 */
public class EventGiveGift {
    private int type;
    private String ext;

    public EventGiveGift(int type, String ext) {
        this.type = type;
        this.ext = ext;
    }

    public int getType() {
        return type;
    }

    public String getExt() {
        return ext;
    }
}
