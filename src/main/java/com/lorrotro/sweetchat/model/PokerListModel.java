package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * One player's hand in the poker game. user_cards is the whole hand, send_dealer_card the cards
 * handed to the dealer, and showList the cards the seat shows.
 */
public class PokerListModel extends BaseModel {
    private String send_wowoid;
    private int type;
    private List<PokerItemModel> user_cards;
    private List<PokerItemModel> send_dealer_card;
    private List<PokerItemModel> showList;

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PokerItemModel> getUser_cards() {
        return user_cards;
    }

    public void setUser_cards(List<PokerItemModel> user_cards) {
        this.user_cards = user_cards;
    }

    public List<PokerItemModel> getSend_dealer_card() {
        return send_dealer_card;
    }

    public void setSend_dealer_card(List<PokerItemModel> send_dealer_card) {
        this.send_dealer_card = send_dealer_card;
    }

    public List<PokerItemModel> getShowList() {
        return showList;
    }

    public void setShowList(List<PokerItemModel> showList) {
        this.showList = showList;
    }
}
