/*
 * Describes one row of a ranking: the user's name, icon, sex and id, the room they are in, a score
 * in two forms, level images, medals and VIP name styling. Every field is read and written through
 * plain accessors with no derived values. Most fields have no access modifier, so classes in the
 * same package can also touch them directly and skip the setters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;

import java.util.List;

public class RankModel extends BaseModel {
    /**
     * These fields are package-private, so same-package code may read or assign them without the
     * accessors. Only user_vip_info_model is private.
     */
    String nickname;
    String icon_url;
    /**
     * An int that reads 0 when unset, so an unset value cannot be told apart from an explicit 0.
     */
    int sex;
    /**
     * count is a String and count_new an int, and they are stored apart. Setting one does not
     * update the other, so a row may carry count "120" with count_new still 0.
     */
    String count;
    int count_new;
    String text;
    String level_img;
    String wowo_id;
    /**
     * mic_head_id and in_room_id are Strings that are null until set. Check them before use.
     */
    String mic_head_id;
    String in_room_id;
    String wealth_level_img;//财富
    String charm_level_img;//魅力
    String online_level_img;//在线
    //查看资料页面 显示的勋章
    List<MedalInfoModel> user_medal;
    //vip昵称颜色
    private VipNameColorAndImgMode user_vip_info_model;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public String getMic_head_id() {
        return mic_head_id;
    }

    public void setMic_head_id(String mic_head_id) {
        this.mic_head_id = mic_head_id;
    }

    public int getCount_new() {
        return count_new;
    }

    public void setCount_new(int count_new) {
        this.count_new = count_new;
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

    /**
     * Returns the stored list itself, null if never set. Changes made through it alter this row.
     */
    public List<MedalInfoModel> getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(List<MedalInfoModel> user_medal) {
        this.user_medal = user_medal;
    }

    public VipNameColorAndImgMode getUser_vip_info_model() {
        return user_vip_info_model;
    }

    public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_model) {
        this.user_vip_info_model = user_vip_info_model;
    }
}
