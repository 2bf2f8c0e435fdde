/*
 * Describes one player entry in results and bet lists; DiceInfoModel, DiceModel and FlagGameModel
 * all hold lists of it. The stake is text while both balances are ints, so a missing balance reads
 * as 0 rather than null.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One player of a dice, box or turntable round: the bet, the stake and the balance afterwards.
 */
public class DiceUserModel extends BaseModel {
    private String send_wowoid;
    private String nickname;
    private String bet_type;
    /**
     * Text, unlike coin_num below, so a caller adding stakes together must parse it first.
     */
    private String coin_num_need;
    /**
     * Primitive int, so an absent balance reads as 0 and the largest value it can hold is
     * Integer.MAX_VALUE.
     */
    private int coin_num;
    private int diamond_num;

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

    public String getBet_type() {
        return bet_type;
    }

    public void setBet_type(String bet_type) {
        this.bet_type = bet_type;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }
}
