/*
 * One sign-in reward item: an id, a name and an image, each in three language variants, a type
 * code with three localized type names, a quantity, an is_extra yes/no flag and task type and
 * scene strings. Every field has a plain getter and setter with no fallback between languages, so
 * choosing the variant for the current locale falls to the caller.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 签到奖励的道具实体类
 */
public class HDailySignPropsModel extends BaseModel {
    private int reward_id; //奖励id
    private String reward_name; //名称
    /**
     * Each localized field may be null on its own; a missing _ar or _en value does not fall back
     * to the base field here.
     */
    private String reward_name_ar; //阿拉伯名称
    private String reward_name_en; //英文名称
    private String reward_img; //图标
    private String reward_img_ar; //阿拉伯图标
    private String reward_img_en; //英文图标
    /**
     * reward_type is an int code while reward_type_name and its _en and _ar variants hold display
     * text; nothing here keeps the code and the names in step.
     */
    private int reward_type; //奖励类型
    /**
     * Quantity of the reward; reads 0 until set.
     */
    private int reward_num;
    private String reward_type_name;//奖励名称
    private String reward_type_name_en;//奖励英文名称
    private String reward_type_name_ar;//奖励阿拉伯名称
    /**
     * Compared as the text "yes" or "no" rather than a boolean, so any other value, null included,
     * matches neither.
     */
    private String is_extra;//是否需要进行提示领取后的奖励：yes-是，no-否
    /**
     * task_type and task_scence are free text with no fixed set of values defined in this class.
     */
    private String task_type;//任务类型
    private String task_scence;//任务场景

    public int getReward_id() {
        return reward_id;
    }

    public void setReward_id(int reward_id) {
        this.reward_id = reward_id;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getReward_name_ar() {
        return reward_name_ar;
    }

    public void setReward_name_ar(String reward_name_ar) {
        this.reward_name_ar = reward_name_ar;
    }

    public String getReward_name_en() {
        return reward_name_en;
    }

    public void setReward_name_en(String reward_name_en) {
        this.reward_name_en = reward_name_en;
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

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public String getReward_type_name() {
        return reward_type_name;
    }

    public void setReward_type_name(String reward_type_name) {
        this.reward_type_name = reward_type_name;
    }

    public String getReward_type_name_en() {
        return reward_type_name_en;
    }

    public void setReward_type_name_en(String reward_type_name_en) {
        this.reward_type_name_en = reward_type_name_en;
    }

    public String getReward_type_name_ar() {
        return reward_type_name_ar;
    }

    public void setReward_type_name_ar(String reward_type_name_ar) {
        this.reward_type_name_ar = reward_type_name_ar;
    }

    public String getIs_extra() {
        return is_extra;
    }

    public void setIs_extra(String is_extra) {
        this.is_extra = is_extra;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getTask_scence() {
        return task_scence;
    }

    public void setTask_scence(String task_scence) {
        this.task_scence = task_scence;
    }
}
