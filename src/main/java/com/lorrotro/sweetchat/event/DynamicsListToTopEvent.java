package com.lorrotro.sweetchat.event;

/**
 * Scrolls the dynamics list on the given pager page back to the top.
 */
public class DynamicsListToTopEvent {
    private int position;

    public DynamicsListToTopEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
