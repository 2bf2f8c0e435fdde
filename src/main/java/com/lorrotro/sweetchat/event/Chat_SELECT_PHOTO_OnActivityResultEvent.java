/*
 * Carries the images picked from the album to any subscriber. getImages returns the same list
 * object given to the constructor, so changes made through either reference are visible through
 * both.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.msg.module.GLImage;
import java.util.ArrayList;

/**
 * Images returned from the album picker.
 */
public class Chat_SELECT_PHOTO_OnActivityResultEvent {
    private ArrayList<GLImage> images;

    public Chat_SELECT_PHOTO_OnActivityResultEvent(ArrayList<GLImage> images) {
        this.images = images;
    }

    public ArrayList<GLImage> getImages() {
        return images;
    }
}
