package com.lorrotro.sweetchat.event.chatroom;

/**
 * Follow button in a room message; msg_list_position is the message row, -1 for none.
 */
public class AttentRoomEvent {
    private int msg_list_position;
    private String attent_wowoid;
    private boolean isAttent;

    public AttentRoomEvent(int msg_list_position, String attent_wowoid, boolean isAttent) {
        this.msg_list_position = msg_list_position;
        this.attent_wowoid = attent_wowoid;
        this.isAttent = isAttent;
    }

    public int getMsg_list_position() {
        return msg_list_position;
    }

    public boolean isAttent() {
        return isAttent;
    }
}
