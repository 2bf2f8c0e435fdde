package com.lorrotro.sweetchat.event;

/**
 * Push that the user received a gift; ext is the push extra.
 */
public class UserGetGiftEvent {
    private int type;
    private String ext;

    public UserGetGiftEvent(int type, String ext) {
        this.type = type;
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }
}
