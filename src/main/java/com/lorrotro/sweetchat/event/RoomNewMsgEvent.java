package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.user.UserModel;

/**
 * A private message arrived while in a room; userModel is the sender.
 */
public class RoomNewMsgEvent {
    private UserModel userModel;

    public UserModel getUserModel() {
        return userModel;
    }
}
