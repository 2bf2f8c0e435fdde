package com.lorrotro.sweetchat.event;

/**
 * Push of a prize win; ext_str is the push extra.
 */
public class ZhongjiangEvent {
    private String ext_str;

    public ZhongjiangEvent(String ext_str) {
        this.ext_str = ext_str;
    }

    public String getExt_str() {
        return ext_str;
    }
}
