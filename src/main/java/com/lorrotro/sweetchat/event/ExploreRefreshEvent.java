package com.lorrotro.sweetchat.event;

/**
 * Reloads the explore room list, optionally for one country (locale).
 */
public class ExploreRefreshEvent {
    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
