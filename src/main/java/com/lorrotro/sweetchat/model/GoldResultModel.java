/*
 * Holds three ints: the coins gained by this exchange and the diamond and coin balances after it.
 * A screen can therefore set both balances directly instead of adding the gain to its old values.
 * Each value reads as 0 when absent.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Result of an exchange into gold coins: coins gained and the new balances.
 */
public class GoldResultModel extends BaseModel {
    private int coin_num_sucess;
    private int diamond_num;
    private int coin_num;

    public int getCoin_num_sucess() {
        return coin_num_sucess;
    }

    public void setCoin_num_sucess(int coin_num_sucess) {
        this.coin_num_sucess = coin_num_sucess;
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
