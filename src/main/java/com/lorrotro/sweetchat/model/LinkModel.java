package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Base of the room's MQTT game messages, sent and received: msg_type tells what a message is.
 */
public class LinkModel extends BaseModel {
    private String msg_type;

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
