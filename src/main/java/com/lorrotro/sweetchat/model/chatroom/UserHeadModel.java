/*
 * Holds a headwear's ids, image and name as three Strings with plain accessors.
 */
package com.lorrotro.sweetchat.model.chatroom;

/**
 * Unlike RoomOnlineModel and the gift models, it does not extend BaseModel, so it gets nothing
 * that class adds.
 */
public class UserHeadModel {
    private String headwear_ids;

    private String headwear_img;

    private String headwear_name;

    public String getHeadwear_ids() {
        return headwear_ids;
    }

    public void setHeadwear_ids(String headwear_ids) {
        this.headwear_ids = headwear_ids;
    }

    public String getHeadwear_img() {
        return headwear_img;
    }

    public void setHeadwear_img(String headwear_img) {
        this.headwear_img = headwear_img;
    }

    public String getHeadwear_name() {
        return headwear_name;
    }

    public void setHeadwear_name(String headwear_name) {
        this.headwear_name = headwear_name;
    }
}
