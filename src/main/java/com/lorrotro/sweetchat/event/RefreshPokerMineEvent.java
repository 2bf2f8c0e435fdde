package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.PokerItemModel;
import java.util.List;

/**
 * New dealer cards for the poker game.
 */
public class RefreshPokerMineEvent {
    private List<PokerItemModel> dealerCard;

    public RefreshPokerMineEvent(List<PokerItemModel> dealerCard) {
        this.dealerCard = dealerCard;
    }
}
