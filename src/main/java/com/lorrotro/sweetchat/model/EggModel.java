package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One prize of an egg-box draw; the last item of a draw carries the user's new diamond balance.
 */
public class EggModel extends BaseModel {
    private String user_diamond;
    private int eggDrop;

    public String getUser_diamond() {
        return user_diamond;
    }

    public void setUser_diamond(String user_diamond) {
        this.user_diamond = user_diamond;
    }

    public int getEggDrop() {
        return eggDrop;
    }

    public void setEggDrop(int eggDrop) {
        this.eggDrop = eggDrop;
    }
}
