/*
 * Holds one player's result in three parts: the id string, a nested SevenResultUserModel in info,
 * and the list of unused cards in no_card. The keys match the Javadoc sample.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class SevenResultModel extends BaseModel {
    /**
     * send_wowoid : (string)用户wowo id
     * info : {"check_win":1,"win_num":1,"nickname":"","icon_url":"","no_card_num":1}
     * no_card : [{"suit":"spade","num":"j"}]
     */

    private String send_wowoid;
    private SevenResultUserModel info;
    /**
     * no_card is kept apart from info's no_card_num. Nothing here keeps the list size and that
     * count equal, and either may be unset.
     */
    private List<SevenPokerModel> no_card;

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public SevenResultUserModel getInfo() {
        return info;
    }

    public void setInfo(SevenResultUserModel info) {
        this.info = info;
    }

    public List<SevenPokerModel> getNo_card() {
        return no_card;
    }

    public void setNo_card(List<SevenPokerModel> no_card) {
        this.no_card = no_card;
    }
}
