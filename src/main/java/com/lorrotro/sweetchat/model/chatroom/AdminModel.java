/*
 * Describes one user entry in a room's user lists: id, nickname, avatar URL, an int sex and two
 * role strings. It has no logic, so role checks are done by callers on the string values.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A user in a room's admin, online or search list. api_identity "0" is the owner and "1" an admin.
 */
public class AdminModel extends BaseModel {
    private String wowo_id;
    private String nickname;
    private String icon_url;
    /**
     * sex is an int and reads 0 when absent.
     */
    private int sex;
    /**
     * api_identity and is_admin are Strings, so comparing them to codes needs equals, and a null
     * value matches no code.
     */
    private String api_identity;
    private String is_admin;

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

    public String getApi_identity() {
        return api_identity;
    }

    public void setApi_identity(String api_identity) {
        this.api_identity = api_identity;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }
}
