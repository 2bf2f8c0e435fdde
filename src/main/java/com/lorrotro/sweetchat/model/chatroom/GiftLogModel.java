package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One row of a room's gift log; id is also the paging cursor.
 */
public class GiftLogModel extends BaseModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
