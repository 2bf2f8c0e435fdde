package com.lorrotro.sweetchat.event;

/**
 * Gift dialog tab change ("1" coin, "2" diamond); index -1 clears the selection.
 */
public class RefreshGiftStateEvent {
    private String type;
    private int index;

    public RefreshGiftStateEvent(String type, int index) {
        this.type = type;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
