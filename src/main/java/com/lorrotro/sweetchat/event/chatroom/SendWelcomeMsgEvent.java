package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.model.user.UserModel;

/**
 * Sends a welcome message to a user who entered the room.
 */
public class SendWelcomeMsgEvent {
    private UserModel toUserInfo;

    public SendWelcomeMsgEvent(UserModel toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public UserModel getToUserInfo() {
        return toUserInfo;
    }
}
