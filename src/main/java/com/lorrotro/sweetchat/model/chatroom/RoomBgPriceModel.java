/*
 * Holds a price and a day count as strings, plus a num_type int, with plain accessors.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Price of a custom room background: diamonds for a number of days.
 */
public class RoomBgPriceModel extends BaseModel {
    /**
     * Both price and day stay strings, so arithmetic on them needs parsing by the caller. That
     * parsing must handle null or non-numeric text.
     */
    private String price;
    private String day;
    private int num_type;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getNum_type() {
        return num_type;
    }

    public void setNum_type(int num_type) {
        this.num_type = num_type;
    }
}
