/*
 * Sticker message payload: category and name are copied to and from same-named keys, so the pair
 * read back is exactly what the sender packed.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * Sticker message: the sticker's category and name.
 */
public class StickerAttachment extends CustomAttachment {

    private String stickerCategory;
    private String stickerName;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A key missing from the incoming data leaves its field null, so a sticker lookup must
        // handle a null category or name.
        stickerCategory = data.getString("stickerCategory");
        stickerName = data.getString("stickerName");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("stickerCategory", stickerCategory);
        data.put("stickerName", stickerName);
        return data;
    }

    public String getStickerCategory() {
        return stickerCategory;
    }

    public void setStickerCategory(String stickerCategory) {
        this.stickerCategory = stickerCategory;
    }

    public String getStickerName() {
        return stickerName;
    }

    public void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }
}
