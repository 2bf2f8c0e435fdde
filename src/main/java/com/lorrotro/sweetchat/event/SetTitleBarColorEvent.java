package com.lorrotro.sweetchat.event;

/**
 * Sets the web screen title bar color; the color string is kept in img_name.
 */
public class SetTitleBarColorEvent {
    private String img_name;

    public SetTitleBarColorEvent(String img_name) {
        this.img_name = img_name;
    }

    public String getImg_name() {
        return img_name;
    }
}
