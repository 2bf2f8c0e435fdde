/*
 * Holds the pieces of one gift banner as strings: the sender's nickname, the room name, the gift's
 * name and icon, and the quantity. It has only getters and setters. Any field not set stays null,
 * so code that builds the banner text must check each field it reads.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A big gift sent in some room, shown as a banner line in every room's chat.
 */
public class BannerMsgInRoomGift extends BaseModel {
    private String nickname;
    private String room_name;
    private String gift_name;
    private String gift_icon;
    /**
     * Kept as text, not a number. Arithmetic or comparison needs parsing first, and that parsing
     * must handle text that is not numeric.
     */
    private String quantity;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
