package com.lorrotro.sweetchat.event;

/**
 * A game invite arrived in the room (1 plate, 2 dice).
 */
public class GameInviteEvent {
    private int type;

    public GameInviteEvent(int type) {
        this.type = type;
    }
}
