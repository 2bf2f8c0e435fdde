package com.lorrotro.sweetchat.event;

/**
 * The room's ten-points game ended.
 */
public class GameTenEndEvent {
    private int type;

    public GameTenEndEvent(int type) {
        this.type = type;
    }
}
