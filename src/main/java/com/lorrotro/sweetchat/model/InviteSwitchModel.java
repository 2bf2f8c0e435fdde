/*
 * Holds an int inviteable flag and an invite_link string, each read and written only through a
 * plain getter and setter.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 开关及邀请码
 */
public class InviteSwitchModel extends BaseModel {
    /**
     * Reads 0 when never set, and invite_link stays null; neither setter checks its value.
     */
    private int inviteable;//	是否有邀请资格

    private String invite_link;

    public int getInviteable() {
        return inviteable;
    }

    public void setInviteable(int inviteable) {
        this.inviteable = inviteable;
    }

    public String getInvite_link() {
        return invite_link;
    }

    public void setInvite_link(String invite_link) {
        this.invite_link = invite_link;
    }
}
