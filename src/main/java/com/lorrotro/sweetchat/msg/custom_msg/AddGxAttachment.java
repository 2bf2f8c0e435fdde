/*
 * Relationship-request card payload holding five strings that parseData and packData map
 * one-to-one onto keys of the same name in the data object.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * Relationship (GX) request card between two users: their wowo ids, the tag each one takes, and state "1" waiting, "2" agreed, "3" refused.
 */
public class AddGxAttachment extends CustomAttachment {

    private String state;
    private String left_tag;
    private String right_tag;
    private String m_user_wowoid;
    private String to_user_wowoid;

    public AddGxAttachment() {
        super(CustomAttachmentType.AddGx);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Keys must match those written by packData exactly, since the other client reads the card
        // by name; any key absent from the incoming object leaves its field null.
        state = data.getString("state");
        // left_tag and right_tag are stored as given; nothing here checks which side belongs to
        // which user.
        left_tag = data.getString("left_tag");
        right_tag = data.getString("right_tag");
        m_user_wowoid = data.getString("m_user_wowoid");
        to_user_wowoid = data.getString("to_user_wowoid");
    }

    @Override
    protected JSONObject packData() {
        // Every field is written on each pack, so a card changed through setState still carries
        // both users' ids and tags in its JSON.
        JSONObject data = new JSONObject();
        data.put("state", state);
        data.put("left_tag", left_tag);
        data.put("right_tag", right_tag);
        data.put("m_user_wowoid", m_user_wowoid);
        data.put("to_user_wowoid", to_user_wowoid);
        return data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLeft_tag() {
        return left_tag;
    }

    public void setLeft_tag(String left_tag) {
        this.left_tag = left_tag;
    }

    public String getRight_tag() {
        return right_tag;
    }

    public void setRight_tag(String right_tag) {
        this.right_tag = right_tag;
    }

    public String getM_user_wowoid() {
        return m_user_wowoid;
    }

    public void setM_user_wowoid(String m_user_wowoid) {
        this.m_user_wowoid = m_user_wowoid;
    }

    public String getTo_user_wowoid() {
        return to_user_wowoid;
    }

    public void setTo_user_wowoid(String to_user_wowoid) {
        this.to_user_wowoid = to_user_wowoid;
    }
}
