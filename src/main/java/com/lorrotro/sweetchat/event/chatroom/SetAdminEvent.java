/*
 * Both the target wowo id and the status are fixed at construction. The status stays a string, not
 * a boolean or a number.
 */
package com.lorrotro.sweetchat.event.chatroom;

/**
 * Sets ("1") or removes ("0") a user as room admin.
 */
public class SetAdminEvent {
    private String to_wowoid;
    private String status;

    public SetAdminEvent(String to_wowoid, String status) {
        this.to_wowoid = to_wowoid;
        this.status = status;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public String getStatus() {
        return status;
    }
}
