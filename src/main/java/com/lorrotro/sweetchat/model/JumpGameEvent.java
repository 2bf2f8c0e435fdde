package com.lorrotro.sweetchat.model;

/**
 * Event: open the H5 game room at h5_room_url.
 */
public class JumpGameEvent {
    private String h5_room_url;

    public String getH5_room_url() {
        return h5_room_url;
    }

    public void setH5_room_url(String h5_room_url) {
        this.h5_room_url = h5_room_url;
    }
}
