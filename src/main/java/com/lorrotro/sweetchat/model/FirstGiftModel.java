/*
 * Holds one offer entry as three text fields with no logic. The count is a String, so a caller
 * gets the text exactly as set and must parse it before doing arithmetic.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One gift of the first-recharge offer: its name, picture and count.
 */
public class FirstGiftModel extends BaseModel {
    private String gift_name;
    private String gift_img;
    private String num;

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
