/*
 * Four strings describe the outcome: the sender's nickname and the luckiest user's nickname, id
 * and amount; all are null until set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Outcome of a room red packet: who sent it, and the luckiest user with the diamonds they got.
 */
public class RedbagOpenModel extends BaseModel {
    private String master_nickname;
    private String luck_nickname;
    private String luck_wowoid;
    /**
     * The amount is text, so it must be parsed before any arithmetic; the field luck_diamon and
     * its getter and setter use this spelling, which code reaching it by name must match exactly.
     */
    private String luck_diamon;

    public String getMaster_nickname() {
        return master_nickname;
    }

    public void setMaster_nickname(String master_nickname) {
        this.master_nickname = master_nickname;
    }

    public String getLuck_nickname() {
        return luck_nickname;
    }

    public void setLuck_nickname(String luck_nickname) {
        this.luck_nickname = luck_nickname;
    }

    public String getLuck_wowoid() {
        return luck_wowoid;
    }

    public void setLuck_wowoid(String luck_wowoid) {
        this.luck_wowoid = luck_wowoid;
    }

    public String getLuck_diamon() {
        return luck_diamon;
    }

    public void setLuck_diamon(String luck_diamon) {
        this.luck_diamon = luck_diamon;
    }
}
