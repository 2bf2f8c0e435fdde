/*
 * Carries the wowo id of one target user, given at construction and replaceable through
 * setTo_wowoid.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class DownMicEvent {
    String to_wowoid;

    public DownMicEvent(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
