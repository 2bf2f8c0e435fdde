package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A room's "show gift effects" setting: state 1 is on, price the minimum gift value that plays an effect.
 */
public class DynamicInfoModel extends BaseModel {
    private int state;
    private int price;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
