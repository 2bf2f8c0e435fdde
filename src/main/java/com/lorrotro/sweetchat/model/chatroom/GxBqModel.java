/*
 * Holds one tag's icon, its tag_left text and a selection flag as plain fields that are read and
 * written through getters and setters, with no other logic.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A relationship tag the user can pick (cp, friend, ...).
 */
public class GxBqModel extends BaseModel {
    private String icon;
    private String tag_left;
    /**
     * Starts false. Nothing here clears it on other instances, so keeping a single pick across a
     * list is the caller's job.
     */
    private boolean select;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTag_left() {
        return tag_left;
    }

    public void setTag_left(String tag_left) {
        this.tag_left = tag_left;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
