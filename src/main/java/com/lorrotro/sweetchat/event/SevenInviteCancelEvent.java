package com.lorrotro.sweetchat.event;

/**
 * A seven-card game invite was cancelled.
 */
public class SevenInviteCancelEvent {
    private String card_id;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
