package com.lorrotro.sweetchat.event;

/**
 * Push that a one-to-one call invite was accepted; data is the push data.
 */
public class SingleInviteSuccessEvent {
    private String data;

    public SingleInviteSuccessEvent(String data) {
        this.data = data;
    }
}
