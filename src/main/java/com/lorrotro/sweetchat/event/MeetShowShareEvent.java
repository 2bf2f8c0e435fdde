package com.lorrotro.sweetchat.event;

/**
 * The meet screenshot is saved; path is the image file.
 */
public class MeetShowShareEvent {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
