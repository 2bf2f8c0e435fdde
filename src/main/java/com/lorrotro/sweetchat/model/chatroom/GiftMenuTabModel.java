/*
 * Describes one gift-panel tab with six String fields: its type, its name, a room id and three
 * param_ fields. It only stores them; building a request from param_url, param_key and param_value
 * is left to callers.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One tab of the gift panel: its kind (for example "backpack" or "vip_gift") and how its gift list is loaded.
 */
public class GiftMenuTabModel extends BaseModel {
    /**
     * type is a String, so matching it against tab kinds needs equals, and an unknown type matches
     * none.
     */
    private String type;
    private String name;
    /**
     * roomid has no underscore, unlike the room_id fields of other models here.
     */
    private String roomid;
    private String param_url;
    private String param_key;
    private String param_value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getParam_url() {
        return param_url;
    }

    public void setParam_url(String param_url) {
        this.param_url = param_url;
    }

    public String getParam_key() {
        return param_key;
    }

    public void setParam_key(String param_key) {
        this.param_key = param_key;
    }

    public String getParam_value() {
        return param_value;
    }

    public void setParam_value(String param_value) {
        this.param_value = param_value;
    }
}
