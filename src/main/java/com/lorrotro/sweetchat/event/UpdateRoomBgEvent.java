package com.lorrotro.sweetchat.event;

/**
 * Room background purchase step (1 confirm, 2 bought).
 */
public class UpdateRoomBgEvent {
    private int type;

    public UpdateRoomBgEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
