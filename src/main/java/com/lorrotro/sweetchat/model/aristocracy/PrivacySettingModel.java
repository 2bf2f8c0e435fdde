package com.lorrotro.sweetchat.model.aristocracy;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One privacy switch: field is the key sent to the server, value 1 is on and 0 off.
 */
public class PrivacySettingModel extends BaseModel {
    private String field;
    private String name;
    private int value;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
