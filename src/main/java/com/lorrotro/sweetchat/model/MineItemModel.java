/*
 * Holds the five text values of one menu entry; each field starts null and is only read or
 * replaced through its getter and setter, with no checks or defaults, so callers must handle a
 * null icon, title, note, tag or page address.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One entry of the "me" page menu: icon, title, note, corner tag image and the H5 page it opens.
 */
public class MineItemModel extends BaseModel {
    private String item_icon;
    private String item_title;
    private String item_msg;
    private String item_tag_url;
    /**
     * Stays null unless set; a caller opening the page should check it before use.
     */
    private String item_url;

    public String getItem_icon() {
        return item_icon;
    }

    public void setItem_icon(String item_icon) {
        this.item_icon = item_icon;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getItem_msg() {
        return item_msg;
    }

    public void setItem_msg(String item_msg) {
        this.item_msg = item_msg;
    }

    public String getItem_tag_url() {
        return item_tag_url;
    }

    public void setItem_tag_url(String item_tag_url) {
        this.item_tag_url = item_tag_url;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }
}
