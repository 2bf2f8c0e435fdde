package com.lorrotro.sweetchat.msg.module;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Friend-request state with a user; status "1" means already friends.
 */
public class ApplyFriend extends BaseModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
