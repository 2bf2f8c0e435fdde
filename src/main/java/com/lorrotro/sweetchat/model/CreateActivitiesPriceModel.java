/*
 * Holds the activity-creation price fields and the creation outcome through plain getters and
 * setters. Nothing is checked or derived, so each getter returns exactly what was last set, or the
 * Java default when nothing was.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Price of creating a room activity, and the outcome of creating one (code 1, 2 or 3 with msg).
 */
public class CreateActivitiesPriceModel extends BaseModel {
    private String price;
    private String price_info;
    private String vip_tips;
    /**
     * Primitive int, so a reply without a code reads as 0, which is none of the outcomes 1, 2 or
     * 3.
     */
    private int code;
    private String msg;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_info() {
        return price_info;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public String getVip_tips() {
        return vip_tips;
    }

    public void setVip_tips(String vip_tips) {
        this.vip_tips = vip_tips;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
