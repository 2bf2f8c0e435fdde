/*
 * Describes one gift-sending record: the sender's id, nickname and avatar, the receiver's id and
 * nickname, the gift's name and image, a quantity and a time. It is a plain bean, so any sorting
 * or formatting is left to the code that fills and reads it.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One row of a room's gift log; id is also the paging cursor.
 */
public class GiftLogModel extends BaseModel {
    /**
     * id is a String, so it can be passed back as a cursor exactly as received, without numeric
     * conversion.
     */
    private String id;
    private String wowo_id;
    private String nickname;
    private String icon_url;
    /**
     * The to_ fields describe the receiver, separate from the sender fields above; nothing checks
     * that the two ids differ.
     */
    private String to_wowo_id;
    private String to_nickname;
    private String gift_name;
    private String gift_img;
    /**
     * quantity is an int and reads 0 when absent.
     */
    private int quantity;
    /**
     * add_time is kept as text; parsing or formatting it is up to the caller.
     */
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
