package com.lorrotro.sweetchat.event.search;

/**
 * Runs a search for key.
 */
public class SearchGoEvent {
    private String key;

    public SearchGoEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
