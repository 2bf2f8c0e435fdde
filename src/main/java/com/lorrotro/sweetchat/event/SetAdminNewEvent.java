/*
 * Pairs an AdminModel with a flag: true adds that user as room admin and false removes them. Both
 * values are fixed by the constructor.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.AdminModel;

/**
 * Adds (is_set true) or removes a room admin.
 */
public class SetAdminNewEvent {
    private AdminModel userModel;
    private boolean is_set;

    public SetAdminNewEvent(AdminModel userModel, boolean is_set) {
        this.userModel = userModel;
        this.is_set = is_set;
    }

    public AdminModel getUserModel() {
        return userModel;
    }

    public boolean isIs_set() {
        return is_set;
    }
}
