/*
 * Pairs a sender id string with a list of cards, each a SevenPokerModel, following the keys in the
 * Javadoc sample.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class SevenPokerListModel extends BaseModel {
    /**
     * send_wowoid : (string)发牌人wowo id
     * user_cards ： {"suit":"spade","num":"j"}
     */

    private String send_wowoid;
    /**
     * Null until set. The getter returns this same list, so callers share it with the model.
     */
    private List<SevenPokerModel> user_cards;

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public List<SevenPokerModel> getUser_cards() {
        return user_cards;
    }

    public void setUser_cards(List<SevenPokerModel> user_cards) {
        this.user_cards = user_cards;
    }
}
