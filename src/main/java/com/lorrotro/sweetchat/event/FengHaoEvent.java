package com.lorrotro.sweetchat.event;

/**
 * The account was blocked; msg is the text shown to the user.
 */
public class FengHaoEvent {
    private String msg;

    public FengHaoEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
