package com.lorrotro.sweetchat.event;

/**
 * Opens a user's page (from the web page).
 */
public class ShowUserInfoDialogEvnet {
    private String wowoid;

    public String getWowoid() {
        return wowoid;
    }
}
