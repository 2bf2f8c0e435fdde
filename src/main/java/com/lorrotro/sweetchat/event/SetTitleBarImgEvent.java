package com.lorrotro.sweetchat.event;

/**
 * Sets the web screen title bar image by drawable name.
 */
public class SetTitleBarImgEvent {
    private String img_name;

    public SetTitleBarImgEvent(String img_name) {
        this.img_name = img_name;
    }

    public String getImg_name() {
        return img_name;
    }
}
