package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.msg.module.GLImage;
import java.util.ArrayList;

/**
 * Images returned from the camera picker (request START_CAMERA).
 */
public class Chat_SELECT_CAMRA_OnActivityResultEvent {
    private ArrayList<GLImage> images;

    public Chat_SELECT_CAMRA_OnActivityResultEvent(ArrayList<GLImage> images) {
        this.images = images;
    }
}
