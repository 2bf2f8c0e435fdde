/*
 * Holds one reward's name, image, count and tips as four strings.
 */
package com.lorrotro.sweetchat.model.roomrocket;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A reward won from a room rocket; tips is the JSON of its corner tag (ShopTipsModel).
 */
public class RoomRocketRewardModel extends BaseModel {
    private String name;
    private String img;
    /**
     * A string, so a count like "3" must be parsed before any arithmetic, and callers must allow
     * for null.
     */
    private String reward_num;
    /**
     * Raw text, not an object. Callers parse it themselves and must handle null or malformed
     * input.
     */
    private String tips;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getReward_num() {
        return reward_num;
    }

    public void setReward_num(String reward_num) {
        this.reward_num = reward_num;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
