/*
 * Carries the switch's new state, which is true when receiving is turned on.
 */
package com.lorrotro.sweetchat.event.email;

/**
 * The email receive switch changed.
 */
public class EmailReceiveSwitchEvent {
    private boolean isOpen;

    public EmailReceiveSwitchEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
