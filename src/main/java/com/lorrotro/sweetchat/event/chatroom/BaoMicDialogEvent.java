package com.lorrotro.sweetchat.event.chatroom;

/**
 * Opens the dialog to put a user on a mic seat.
 */
public class BaoMicDialogEvent {
    private String to_wowoid;
    private String to_nickname;

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public String getTo_nickname() {
        return to_nickname;
    }
}
