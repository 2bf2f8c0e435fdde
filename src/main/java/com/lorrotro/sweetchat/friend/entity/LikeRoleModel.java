/*
 * Holds one liker as plain fields with getters and setters. Three ids sit side by side: wowo_id
 * plus the two pretty ids that, per the class comment, are shown before it. Each may be absent, so
 * a reader has to handle null.
 */
package com.lorrotro.sweetchat.friend.entity;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One user in the list of who liked a post. good_user_id and exclusive_id are the pretty ids shown before wowo_id.
 */
public class LikeRoleModel extends BaseModel {
    private String nickname;
    private String icon_url;
    /**
     * An int, so an entry that never sets it reads as 0.
     */
    private int sex;
    private String wowo_id;
    /**
     * Like exclusive_id, it is a String that stays null when unset; nothing here chooses between
     * the ids.
     */
    private String good_user_id;
    private String exclusive_id;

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

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getGood_user_id() {
        return good_user_id;
    }

    public void setGood_user_id(String good_user_id) {
        this.good_user_id = good_user_id;
    }

    public String getExclusive_id() {
        return exclusive_id;
    }

    public void setExclusive_id(String exclusive_id) {
        this.exclusive_id = exclusive_id;
    }
}
