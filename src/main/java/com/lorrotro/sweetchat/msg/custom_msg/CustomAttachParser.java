/*
 * Converts custom message JSON for the NIM SDK, using an envelope of the form {"type": int,
 * "data": object}. parse reads the integer type, picks the matching CustomAttachment subclass, and
 * hands it the inner data object through fromJson. packData builds the same envelope for sending.
 * Types without a case here, such as 777, 888 and 999 from CustomAttachmentType, produce no
 * attachment.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns an Integer. If "type" is missing, unboxing it to int throws a
            // NullPointerException, which the catch below turns into a null result.
            int type = object.getInteger(KEY_TYPE);
            // If the data object is absent, null is passed to fromJson.
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.CreateRoom:
                    attachment = new CreateRoomAttachment();
                    break;
                case CustomAttachmentType.AddFriend:
                    attachment = new AddFriendAttachment();
                    break;
                case CustomAttachmentType.Decorate:
                    attachment = new DecorateAttachment();
                    break;
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.Union:
                    attachment = new UnionAttachment();
                    break;
                case CustomAttachmentType.Jump_H5:
                    attachment = new JumpH5Attachment();
                    break;
                case CustomAttachmentType.AddGx:
                    attachment = new AddGxAttachment();
                    break;
                case CustomAttachmentType.SendGift:
                    attachment = new SendGiftAttachment();
                    break;
                case CustomAttachmentType.EmailReply:
                    attachment = new EmailReplyHintAttachment();
                    break;
                case CustomAttachmentType.Stranger:
                    attachment = new StrangerAttachment();
                    break;
            }
            // Stays null for unmatched types, for example 777, so parse returns null without
            // calling fromJson.
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            Log.e("CustomAttachParser", "failed to parse custom attachment", e);
            // Reset so that an attachment whose fromJson threw partway through is not returned
            // half-filled.
            attachment = null;
        }
        return attachment;
    }

    /**
     * For example, packData(1, obj) yields a string with "type":1 and "data":obj. With a null
     * data, only "type" is written, and parse then passes a null data object to the subclass.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }
}
