/*
 * Carries the target seat number and the invited user's wowo id, both fixed when the event is
 * created.
 */
package com.lorrotro.sweetchat.event.chatroom;

/**
 * Invites a user onto mic seat micnum.
 */
public class InviteMicEvent {
    private int micnum;
    private String to_wowoid;

    public InviteMicEvent(int micnum, String to_wowoid) {
        this.micnum = micnum;
        this.to_wowoid = to_wowoid;
    }

    public int getMicnum() {
        return micnum;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }
}
