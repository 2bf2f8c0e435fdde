package com.lorrotro.sweetchat.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Resends a chat message that failed.
 */
public class IMReSendEvent {
    private IMMessage msg;

    public IMMessage getMsg() {
        return msg;
    }

    public void setMsg(IMMessage msg) {
        this.msg = msg;
    }
}
