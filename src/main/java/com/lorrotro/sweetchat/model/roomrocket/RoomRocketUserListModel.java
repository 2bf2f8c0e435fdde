/*
 * Stores one ranked user's id, nickname, avatar and behind_contribute value, all as strings.
 */
package com.lorrotro.sweetchat.model.roomrocket;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A contributor in a room rocket's ranking; behind_contribute is how far they trail the one above.
 */
public class RoomRocketUserListModel extends BaseModel {
    private String user_id;
    private String nickname;
    private String icon_url;
    /**
     * Kept as text, so a value such as "1500" must be parsed before it is compared or formatted.
     * The entry holds no rank of its own, so order comes from the list it sits in.
     */
    private String behind_contribute;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getBehind_contribute() {
        return behind_contribute;
    }

    public void setBehind_contribute(String behind_contribute) {
        this.behind_contribute = behind_contribute;
    }
}
