package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * Stakes offered when starting the "seven" game, in diamonds and in coins. A non-null card_info
 * means the room must first be paid for (award_type and need say with what and how much).
 */
public class SevenStartInfoModel extends BaseModel {
    private SevenStartOldModel card_info;
    private List<String> diamonds;
    private List<String> coins;

    public SevenStartOldModel getCard_info() {
        return card_info;
    }

    public void setCard_info(SevenStartOldModel card_info) {
        this.card_info = card_info;
    }

    public List<String> getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(List<String> diamonds) {
        this.diamonds = diamonds;
    }

    public List<String> getCoins() {
        return coins;
    }

    public void setCoins(List<String> coins) {
        this.coins = coins;
    }
}
