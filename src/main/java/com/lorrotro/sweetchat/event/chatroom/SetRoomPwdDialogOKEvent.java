package com.lorrotro.sweetchat.event.chatroom;

/**
 * Sets the room password; empty to remove it.
 */
public class SetRoomPwdDialogOKEvent {
    private String pwd;

    public SetRoomPwdDialogOKEvent(String pwd) {
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }
}
