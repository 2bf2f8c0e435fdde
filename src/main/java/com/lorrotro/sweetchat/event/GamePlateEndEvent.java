package com.lorrotro.sweetchat.event;

/**
 * The room's plate game ended.
 */
public class GamePlateEndEvent {
    private int type;

    public GamePlateEndEvent(int type) {
        this.type = type;
    }
}
