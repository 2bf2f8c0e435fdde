package com.lorrotro.sweetchat.event;

/**
 * Push that the first recharge is done; extStr is the push extra.
 */
public class FirstPayOverEvent {
    private String extStr;

    public FirstPayOverEvent(String extStr) {
        this.extStr = extStr;
    }

    public String getExtStr() {
        return extStr;
    }
}
