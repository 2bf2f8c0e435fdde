package com.lorrotro.sweetchat.event;

/**
 * Push that diamonds from an activity were returned; data is the push extra JSON the home tab
 * parses into ActivityBackDiamondModel.
 */
public class ActivityBackDiamondEvent {
    private String data;

    public ActivityBackDiamondEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
