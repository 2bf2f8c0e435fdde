/*
 * Pairs a player's send_wowoid with their nickname; both are plain strings, null until set, and
 * nothing here links the two or checks them.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A player who agreed to join a poker round.
 */
public class PokerAgreeModel extends BaseModel {
    private String send_wowoid;
    private String nickname;

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
