package com.lorrotro.sweetchat.event;

/**
 * Refreshes the sing room bottom panel (1 vote changed, 2 vote closed).
 */
public class SIngBottomRefreshEvent {
    private int type;
    private String vote;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
