/*
 * Notice-line payload: one string stored under the key "tips", packed and parsed by that same key,
 * so a missing key reads back as null.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * Plain notice line shown in the chat.
 */
public class TipsAttachment extends CustomAttachment {

    private String tips;

    public TipsAttachment() {
        super(CustomAttachmentType.Tips);
    }

    @Override
    protected void parseData(JSONObject data) {
        tips = data.getString("tips");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("tips", tips);
        return data;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
