/*
 * Custom attachment of type Stranger that carries a user id and a message text. parseData and
 * packData map these to the keys "user_id" and "user_msg".
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

public class StrangerAttachment extends CustomAttachment {

    private static final String KEY_ID = "user_id";
    /**
     * The field msg_text is stored under "user_msg", so the field name and the JSON key differ.
     */
    private static final String KEY_MSG = "user_msg";

    private String user_id;
    private String msg_text;


    public StrangerAttachment() {
        super(CustomAttachmentType.Stranger);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing keys leave the fields null.
        user_id = data.getString(KEY_ID);
        msg_text = data.getString(KEY_MSG);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_ID, user_id);
        jsonObject.put(KEY_MSG, msg_text);
        return jsonObject;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMsg_text() {
        return msg_text;
    }


    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }
}
