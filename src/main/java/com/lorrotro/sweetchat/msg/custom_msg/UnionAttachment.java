/*
 * Guild invitation payload: the guild id and its state string are copied to and from same-named
 * keys of the data object.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * Guild (union) invitation: the inviting guild's wowo id and unionState "0" open, "1" joined, "2" refused.
 */
public class UnionAttachment extends CustomAttachment {

    private String unionId;
    private String unionState;

    public UnionAttachment() {
        super(CustomAttachmentType.Union);
    }

    @Override
    protected void parseData(JSONObject data) {
        unionId = data.getString("unionId");
        // unionState stays a string and is never checked here, so any value passes through
        // unchanged; a missing key gives null.
        unionState = data.getString("unionState");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("unionId", unionId);
        data.put("unionState", unionState);
        return data;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionState() {
        return unionState;
    }

    public void setUnionState(String unionState) {
        this.unionState = unionState;
    }
}
