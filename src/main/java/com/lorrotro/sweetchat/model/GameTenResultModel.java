/*
 * Holds the result of one round: the win amount as text, the time as a boxed Double, and both
 * balances as ints.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Result of a round of the "ten" room game, with the player's new balance. show_msg "1" announces the win in the room.
 */
public class GameTenResultModel extends BaseModel {
    private String win_coin;
    /**
     * A boxed Double, so it is null when unset, and unboxing it into a double then throws
     * NullPointerException; check it before doing arithmetic.
     */
    private Double now_second;
    /**
     * The int balances read as 0 when absent, unlike now_second.
     */
    private int diamond_num;
    private int coin_num;
    private String show_msg;

    public String getWin_coin() {
        return win_coin;
    }

    public void setWin_coin(String win_coin) {
        this.win_coin = win_coin;
    }

    public Double getNow_second() {
        return now_second;
    }

    public void setNow_second(Double now_second) {
        this.now_second = now_second;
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

    public String getShow_msg() {
        return show_msg;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }
}
