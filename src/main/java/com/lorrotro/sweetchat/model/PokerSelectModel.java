/*
 * Carries one choice from a dialog: num for a count, and two card lists for kept and sent cards.
 * The lists are stored by reference, so editing them after setting changes what the caller later
 * reads.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * The choice made in a poker dialog: the public-card count, or the cards to keep and to send.
 */
public class PokerSelectModel extends BaseModel {
    private String linkid;
    /**
     * An int, so 0 is both its default and a possible chosen count.
     */
    private int num;
    private List<PokerItemModel> dealer_card;
    private List<PokerItemModel> send_cards;

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<PokerItemModel> getDealer_card() {
        return dealer_card;
    }

    public void setDealer_card(List<PokerItemModel> dealer_card) {
        this.dealer_card = dealer_card;
    }

    public List<PokerItemModel> getSend_cards() {
        return send_cards;
    }

    public void setSend_cards(List<PokerItemModel> send_cards) {
        this.send_cards = send_cards;
    }
}
