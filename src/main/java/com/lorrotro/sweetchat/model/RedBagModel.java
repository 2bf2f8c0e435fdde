package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A red packet sent in a room; redbag_price is its diamond amount.
 */
public class RedBagModel extends BaseModel {
    private String redbag_price;

    public String getRedbag_price() {
        return redbag_price;
    }

    public void setRedbag_price(String redbag_price) {
        this.redbag_price = redbag_price;
    }
}
