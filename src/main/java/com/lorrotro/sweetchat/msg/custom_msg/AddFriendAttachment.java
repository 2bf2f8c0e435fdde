/*
 * Friend-request card payload: the single state string is written to and read from the data object
 * under the same key, so a card round-trips unchanged; a missing key reads back as null.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * Friend request card; state "1" waiting, "2" accepted, "3" refused.
 */
public class AddFriendAttachment extends CustomAttachment {

    private String state;

    public AddFriendAttachment() {
        super(CustomAttachmentType.AddFriend);
    }

    @Override
    protected void parseData(JSONObject data) {
        state = data.getString("state");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("state", state);
        return data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
