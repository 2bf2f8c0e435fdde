package com.lorrotro.sweetchat.event.chatroom;

/**
 * Turns the heartbeat (xdz) values on or off.
 */
public class AdminMenuTurnOnOffXDZEvent {
    private boolean xdz_trun_on_off;

    public AdminMenuTurnOnOffXDZEvent(boolean xdz_trun_on_off) {
        this.xdz_trun_on_off = xdz_trun_on_off;
    }

    public boolean isXdz_trun_on_off() {
        return xdz_trun_on_off;
    }
}
