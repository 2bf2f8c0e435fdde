package com.lorrotro.sweetchat.event;

/**
 * Opens the photo wall viewer at position; data is the photo list as JSON.
 */
public class LookPhotoNewEvent {
    private int position;
    private String data;

    public LookPhotoNewEvent(int position, String data) {
        this.position = position;
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public String getData() {
        return data;
    }
}
