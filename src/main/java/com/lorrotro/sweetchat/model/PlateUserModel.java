/*
 * Mixes types: user_id and all_coin_num are strings, while diamond_num and coin_num are ints that
 * read 0 when never set, so a 0 cannot be told apart from a missing value.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One player of the turntable game, with the coins won and the balance afterwards.
 */
public class PlateUserModel extends BaseModel {
    private String user_id;
    /**
     * Text even though it is an amount; parse before doing arithmetic with coin_num.
     */
    private String all_coin_num;
    private int diamond_num;
    private int coin_num;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAll_coin_num() {
        return all_coin_num;
    }

    public void setAll_coin_num(String all_coin_num) {
        this.all_coin_num = all_coin_num;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }
}
