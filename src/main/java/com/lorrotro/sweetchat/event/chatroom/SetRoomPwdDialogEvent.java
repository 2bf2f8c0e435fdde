package com.lorrotro.sweetchat.event.chatroom;

/**
 * Result of the room password input dialog.
 */
public class SetRoomPwdDialogEvent {
    private String pwd;
    private boolean isOk;

    public SetRoomPwdDialogEvent(String pwd, boolean isOk) {
        this.pwd = pwd;
        this.isOk = isOk;
    }
}
