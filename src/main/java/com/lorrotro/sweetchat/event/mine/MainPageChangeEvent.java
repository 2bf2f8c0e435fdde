package com.lorrotro.sweetchat.event.mine;

/**
 * Switches the main page to tab index.
 */
public class MainPageChangeEvent {
    private int index;

    public MainPageChangeEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
