package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A user @-mentioned in a room chat message by long-pressing their seat; name_str is the "@nickname" text put in the input.
 */
public class LongClickInfoModel extends BaseModel {
    private String long_nickname;
    private String long_wowoid;
    private String name_str;
    private String identity;

    public String getLong_nickname() {
        return long_nickname;
    }

    public void setLong_nickname(String long_nickname) {
        this.long_nickname = long_nickname;
    }

    public String getLong_wowoid() {
        return long_wowoid;
    }

    public void setLong_wowoid(String long_wowoid) {
        this.long_wowoid = long_wowoid;
    }

    public String getName_str() {
        return name_str;
    }

    public void setName_str(String name_str) {
        this.name_str = name_str;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
