package com.lorrotro.sweetchat.event;

/**
 * The room's dice game ended.
 */
public class GameDiceEndEvent {
    private int type;

    public GameDiceEndEvent(int type) {
        this.type = type;
    }
}
