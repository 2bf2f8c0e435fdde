package com.lorrotro.sweetchat.event;

/**
 * A sing room menu item was tapped.
 */
public class SingMenuEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
