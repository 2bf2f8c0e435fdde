/*
 * Holds one player's id, country image and two balances, with plain getters and setters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One player of the box game, with the balance after the round.
 */
public class BoxUserModel extends BaseModel {
    private String wowo_id;
    private String country_image;
    /**
     * diamon_num and coin_num are ints that read 0 until set. This model cannot tell a missing
     * balance from a zero balance.
     */
    private int diamon_num;
    private int coin_num;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getCountry_image() {
        return country_image;
    }

    public void setCountry_image(String country_image) {
        this.country_image = country_image;
    }

    public int getDiamon_num() {
        return diamon_num;
    }

    public void setDiamon_num(int diamon_num) {
        this.diamon_num = diamon_num;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }
}
