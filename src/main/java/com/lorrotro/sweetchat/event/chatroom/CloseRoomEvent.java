package com.lorrotro.sweetchat.event.chatroom;

/**
 * Asks the room to close; isClick is true when the user tapped close on the small room bar.
 */
public class CloseRoomEvent {
    private boolean isClick;

    public CloseRoomEvent(boolean isClick) {
        this.isClick = isClick;
    }
}
