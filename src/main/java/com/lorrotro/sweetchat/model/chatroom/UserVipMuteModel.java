package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Reply to muting a mic, with a message when a nobility privilege prevents it.
 */
public class UserVipMuteModel extends BaseModel {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
