package com.lorrotro.sweetchat.event;

/**
 * The room music list changed; data is the list as JSON.
 */
public class RefreshMp3Event {
    private String data;

    public RefreshMp3Event(String data) {
        this.data = data;
    }
}
