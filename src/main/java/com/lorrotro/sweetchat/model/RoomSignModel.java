/*
 * Holds a room's check-in numbers as four int fields with plain getters and setters and no checks,
 * so any value, including a negative one, is stored as given.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Room check-in state: is_sign 0 means not yet checked in today; now_second is the countdown.
 */
public class RoomSignModel extends BaseModel {
    /**
     * An int field that is never set keeps Java's default 0, so an is_sign missing from the input
     * reads the same as an explicit 0.
     */
    private int is_sign;
    private int sign_total;
    private int max_sign;
    private int now_second;

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getSign_total() {
        return sign_total;
    }

    public void setSign_total(int sign_total) {
        this.sign_total = sign_total;
    }

    public int getMax_sign() {
        return max_sign;
    }

    public void setMax_sign(int max_sign) {
        this.max_sign = max_sign;
    }

    public int getNow_second() {
        return now_second;
    }

    public void setNow_second(int now_second) {
        this.now_second = now_second;
    }
}
