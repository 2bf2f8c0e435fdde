/*
 * Holds only the mentioned user's id as text. It is null until set, and nothing here checks its
 * value.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A user @-mentioned in a moment.
 */
public class FriendAtModel extends BaseModel {
    private String wowo_id;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }
}
