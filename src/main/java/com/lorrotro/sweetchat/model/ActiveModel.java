/*
 * Holds banner data for several places. Each list, and the single alert banner, has a field with
 * an _ar suffix next to it. The class only stores values through getters and setters and contains
 * no logic. Every field is null until it is set, and choosing between a field and its _ar
 * counterpart is left to the callers.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;

import java.util.List;

/**
 * Activity banners for the home page and the room, with Arabic variants of each list.
 */
public class ActiveModel extends BaseModel {
    private List<BannerModel> banner_list;
    private List<BannerModel> banner_list_ar;
    /**
     * Unlike the list fields around it, this is one banner, so callers test it for null instead of
     * checking for an empty list.
     */
    private BannerModel index_alert_activity;
    private BannerModel index_alert_activity_ar;
    private List<BannerModel> room_activity;
    private List<BannerModel> room_activity_ar;
    /**
     * These names break the plain _ar pattern of the fields above. The accessors copy the names
     * exactly: getRoom_active_list_2 and getRoom_activity_ar2.
     */
    private List<BannerModel> room_active_list_2;
    private List<BannerModel> room_activity_ar2;

    /**
     * Returns the stored list itself, not a copy. Changes made through it change this model's
     * list.
     */
    public List<BannerModel> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerModel> banner_list) {
        this.banner_list = banner_list;
    }

    public List<BannerModel> getBanner_list_ar() {
        return banner_list_ar;
    }

    public void setBanner_list_ar(List<BannerModel> banner_list_ar) {
        this.banner_list_ar = banner_list_ar;
    }

    public BannerModel getIndex_alert_activity() {
        return index_alert_activity;
    }

    public void setIndex_alert_activity(BannerModel index_alert_activity) {
        this.index_alert_activity = index_alert_activity;
    }

    public BannerModel getIndex_alert_activity_ar() {
        return index_alert_activity_ar;
    }

    public void setIndex_alert_activity_ar(BannerModel index_alert_activity_ar) {
        this.index_alert_activity_ar = index_alert_activity_ar;
    }

    public List<BannerModel> getRoom_activity() {
        return room_activity;
    }

    public void setRoom_activity(List<BannerModel> room_activity) {
        this.room_activity = room_activity;
    }

    public List<BannerModel> getRoom_activity_ar() {
        return room_activity_ar;
    }

    public void setRoom_activity_ar(List<BannerModel> room_activity_ar) {
        this.room_activity_ar = room_activity_ar;
    }

    public List<BannerModel> getRoom_active_list_2() {
        return room_active_list_2;
    }

    public void setRoom_active_list_2(List<BannerModel> room_active_list_2) {
        this.room_active_list_2 = room_active_list_2;
    }

    public List<BannerModel> getRoom_activity_ar2() {
        return room_activity_ar2;
    }

    public void setRoom_activity_ar2(List<BannerModel> room_activity_ar2) {
        this.room_activity_ar2 = room_activity_ar2;
    }
}
