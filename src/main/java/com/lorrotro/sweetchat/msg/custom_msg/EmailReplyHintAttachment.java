/*
 * Custom attachment of type EmailReply that carries a hint text in three variants, under the keys
 * "msg", "msg_en" and "msg_ar". parseData and packData read and write these keys through a single
 * flat data object.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

public class EmailReplyHintAttachment extends CustomAttachment {
    private static final String MSG = "msg";
    private static final String SCENCE = "msg";
    /**
     * Key for the English-suffixed variant of the hint text.
     */
    private static final String MSG_EN = "msg_en";
    /**
     * Key for the Arabic-suffixed variant of the hint text.
     */
    private static final String MSG_AR = "msg_ar";

    private String msg;
    private String scence;
    private String msg_en;
    private String msg_ar;

    public EmailReplyHintAttachment() {
        super(CustomAttachmentType.EmailReply);
    }

    @Override
    protected void parseData(JSONObject data) {

        scence = data.getString(SCENCE);
        msg = data.getString(MSG);
        // Each variant can be absent independently; a missing key leaves its field null.
        msg_en = data.getString(MSG_EN);
        msg_ar = data.getString(MSG_AR);

    }

    @Override
    protected JSONObject packData() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(SCENCE, scence);
        jsonObject.put(MSG, msg);
        jsonObject.put(MSG_EN, msg_en);
        jsonObject.put(MSG_AR, msg_ar);

        return jsonObject;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_en() {
        return msg_en;
    }

    public void setMsg_en(String msg_en) {
        this.msg_en = msg_en;
    }

    public String getMsg_ar() {
        return msg_ar;
    }

    public void setMsg_ar(String msg_ar) {
        this.msg_ar = msg_ar;
    }
}
