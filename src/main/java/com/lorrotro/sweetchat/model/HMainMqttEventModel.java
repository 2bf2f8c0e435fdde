/*
 * Popup event payload per the class comment: a type string, a wowo_id and an event_key. type and
 * event_key are free text, with no fixed set of values defined here.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 我的道具Mqtt弹窗实体
 */
public class HMainMqttEventModel extends BaseModel {
    private String type;
    private int wowo_id;
    private String event_key;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(int wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getEvent_key() {
        return event_key;
    }

    public void setEvent_key(String event_key) {
        this.event_key = event_key;
    }
}
