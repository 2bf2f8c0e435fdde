/*
 * Holds only the package's coin count, as an int that reads as 0 when not set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One gold-coin exchange package.
 */
public class GoldModel extends BaseModel {
    private int coin_num;

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }
}
