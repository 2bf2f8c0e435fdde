/*
 * Holds a user's profile as a flat set of string fields, each with a plain getter and setter that
 * store and return the value unchanged. Every field is a String that stays null until set,
 * including those that look numeric. Nothing here checks a value's format or ties one field to
 * another, such as a level to its image.
 */
package com.lorrotro.sweetchat.model.aristocracy;

import com.lorrotro.sweetchat.base.BaseModel;

public class KickOutModel extends BaseModel {
    private String user_id;
    private String nickname;
    private String sex;
    /**
     * The three levels are kept as strings, so callers that compare or sort them must parse them
     * first; compared as text, "10" orders before "9".
     */
    private String wealth_level;
    private String charm_level;
    private String online_level;
    private String icon_url;
    private String age_group;
    /**
     * The counts are strings too, held apart from the levels: nothing here derives a level from
     * its count or checks that the two agree.
     */
    private String charm_num;
    private String wealth_num;
    private String online_num;
    /**
     * wowo_id is held apart from user_id; setting one never fills in the other.
     */
    private String wowo_id;
    /**
     * Each level image is stored beside its matching level field rather than computed from it, so
     * changing a level leaves its image as it was.
     */
    private String wealth_level_img; //土豪等级图
    private String charm_level_img; //魅力等级图
    private String online_level_img; //在线等级图

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(String wealth_level) {
        this.wealth_level = wealth_level;
    }

    public String getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(String charm_level) {
        this.charm_level = charm_level;
    }

    public String getOnline_level() {
        return online_level;
    }

    public void setOnline_level(String online_level) {
        this.online_level = online_level;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    public String getCharm_num() {
        return charm_num;
    }

    public void setCharm_num(String charm_num) {
        this.charm_num = charm_num;
    }

    public String getWealth_num() {
        return wealth_num;
    }

    public void setWealth_num(String wealth_num) {
        this.wealth_num = wealth_num;
    }

    public String getOnline_num() {
        return online_num;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getWealth_level_img() {
        return wealth_level_img;
    }

    public void setWealth_level_img(String wealth_level_img) {
        this.wealth_level_img = wealth_level_img;
    }

    public String getCharm_level_img() {
        return charm_level_img;
    }

    public void setCharm_level_img(String charm_level_img) {
        this.charm_level_img = charm_level_img;
    }

    public String getOnline_level_img() {
        return online_level_img;
    }

    public void setOnline_level_img(String online_level_img) {
        this.online_level_img = online_level_img;
    }
}
