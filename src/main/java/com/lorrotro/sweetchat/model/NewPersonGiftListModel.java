/*
 * Holds one reward's name, count and three image addresses; the count is an int and defaults to 0
 * when never set, while the name and the images default to null.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One reward of the new-user gift pack.
 */
public class NewPersonGiftListModel extends BaseModel {
    private String reward_name;
    private int reward_num;
    private String reward_img;
    /**
     * The images with the _ar and _en suffixes sit beside reward_img; nothing here picks among
     * them, so the caller chooses which one to show and should fall back when one is null.
     */
    private String reward_img_ar;
    private String reward_img_en;

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public String getReward_img() {
        return reward_img;
    }

    public void setReward_img(String reward_img) {
        this.reward_img = reward_img;
    }

    public String getReward_img_ar() {
        return reward_img_ar;
    }

    public void setReward_img_ar(String reward_img_ar) {
        this.reward_img_ar = reward_img_ar;
    }

    public String getReward_img_en() {
        return reward_img_en;
    }

    public void setReward_img_en(String reward_img_en) {
        this.reward_img_en = reward_img_en;
    }
}
