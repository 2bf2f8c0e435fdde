/*
 * Gift card payload: six strings moved between fields and the data object under keys spelled
 * exactly like the fields. Changing gifPlay through its setter and packing again yields the same
 * card with only that value different.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * Gift card: sender and receiver wowo ids, gift image, text and id; gifPlay "1" until the receiver has played the animation, then "2".
 */
public class SendGiftAttachment extends CustomAttachment {

    private String sendGiftWoId;
    private String getGiftWoId;
    private String giftImg;
    private String giftInfo;
    private String gifId;
    private String gifPlay;

    public SendGiftAttachment() {
        super(CustomAttachmentType.SendGift);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Keys are read by the exact names packData writes, including gifId and gifPlay; a key
        // missing from the incoming object reads as null.
        sendGiftWoId = data.getString("sendGiftWoId");
        getGiftWoId = data.getString("getGiftWoId");
        giftImg = data.getString("giftImg");
        giftInfo = data.getString("giftInfo");
        gifId = data.getString("gifId");
        gifPlay = data.getString("gifPlay");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("sendGiftWoId", sendGiftWoId);
        data.put("getGiftWoId", getGiftWoId);
        data.put("giftImg", giftImg);
        data.put("giftInfo", giftInfo);
        data.put("gifId", gifId);
        // gifPlay is a string, so checks against it must compare "1" or "2" as text, not as
        // numbers.
        data.put("gifPlay", gifPlay);
        return data;
    }

    public String getSendGiftWoId() {
        return sendGiftWoId;
    }

    public void setSendGiftWoId(String sendGiftWoId) {
        this.sendGiftWoId = sendGiftWoId;
    }

    public String getGetGiftWoId() {
        return getGiftWoId;
    }

    public void setGetGiftWoId(String getGiftWoId) {
        this.getGiftWoId = getGiftWoId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(String giftInfo) {
        this.giftInfo = giftInfo;
    }

    public String getGifId() {
        return gifId;
    }

    public void setGifId(String gifId) {
        this.gifId = gifId;
    }

    public String getGifPlay() {
        return gifPlay;
    }

    public void setGifPlay(String gifPlay) {
        this.gifPlay = gifPlay;
    }
}
