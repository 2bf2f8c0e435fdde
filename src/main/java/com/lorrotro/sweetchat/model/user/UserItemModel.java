/*
 * Holds one user slot of the banner as plain fields with unchecked setters. Lock and placeholder
 * state are Strings rather than booleans, so callers test them by their text, and a null value
 * never equals "1".
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A user in the CP/relations banner of the "me" page. isLock "1" means the slot is locked
 * (unlock_price to open it); is_wait marks the local "add" placeholder.
 */
public class UserItemModel extends BaseModel {
    private String wowo_id;
    private String nickname;
    private String icon_url;
    /**
     * Reads 0 when it is never set.
     */
    private int sex;
    private String tag_right;
    /**
     * Test it with "1".equals(isLock); under that test, null or any other text counts as not
     * locked.
     */
    private String isLock;
    /**
     * Price and remaining time are kept as text and shown as given, so parse them before any
     * arithmetic.
     */
    private String unlock_price;
    private String remain_time;
    /**
     * A String flag like isLock; an item that never had it set reads null.
     */
    private String is_wait;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTag_right() {
        return tag_right;
    }

    public void setTag_right(String tag_right) {
        this.tag_right = tag_right;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getUnlock_price() {
        return unlock_price;
    }

    public void setUnlock_price(String unlock_price) {
        this.unlock_price = unlock_price;
    }

    public String getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(String remain_time) {
        this.remain_time = remain_time;
    }

    public String getIs_wait() {
        return is_wait;
    }

    public void setIs_wait(String is_wait) {
        this.is_wait = is_wait;
    }
}
