/*
 * Holds two integer fields, show_btn and status, each stored and returned unchanged with no
 * checks; both read 0 until set.
 */
package com.lorrotro.sweetchat.model.aristocracy;

import com.lorrotro.sweetchat.base.BaseModel;

public class GiftAnonymousModel extends BaseModel {
    private int show_btn;
    private int status;

    public int getShow_btn() {
        return show_btn;
    }

    public void setShow_btn(int show_btn) {
        this.show_btn = show_btn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
