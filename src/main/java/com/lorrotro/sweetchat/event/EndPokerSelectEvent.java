package com.lorrotro.sweetchat.event;

/**
 * Ends the poker card selection step.
 */
public class EndPokerSelectEvent {
    private int type;

    public EndPokerSelectEvent(int type) {
        this.type = type;
    }
}
