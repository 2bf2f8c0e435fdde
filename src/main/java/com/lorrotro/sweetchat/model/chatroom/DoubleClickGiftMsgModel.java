/*
 * Carries a click count, a click key and a gift send type as plain fields with pass-through
 * accessors; until set, getClick_num returns 0 and both string getters return null, and no method
 * derives one field from another.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class DoubleClickGiftMsgModel extends BaseModel {
    private int click_num;
    private String click_key;
    private String gift_send_type;

    public int getClick_num() {
        return click_num;
    }

    public void setClick_num(int click_num) {
        this.click_num = click_num;
    }

    public String getClick_key() {
        return click_key;
    }

    public void setClick_key(String click_key) {
        this.click_key = click_key;
    }

    public String getGift_send_type() {
        return gift_send_type;
    }

    public void setGift_send_type(String gift_send_type) {
        this.gift_send_type = gift_send_type;
    }
}
