package com.lorrotro.sweetchat.event.areistocracy;

/**
 * Push that a user opened VIP; data is the tips JSON, type the push type (1001, 1002).
 */
public class VipOpenVipTipsEvent {
    private String data;
    private int type;

    public VipOpenVipTipsEvent(String data, int type) {
        this.data = data;
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
