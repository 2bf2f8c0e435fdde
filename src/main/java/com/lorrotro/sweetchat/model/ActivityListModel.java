/*
 * Data holder for the activity-center response: two BannerModel lists, one per language according
 * to the field comments, plus an is_has_notice flag and a kefu string, each exposed through a
 * plain getter and setter with no checks.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;

import java.util.List;

/**
 * 活动中心文本
 */

public class ActivityListModel extends BaseModel {
    /**
     * No getter chooses between list and list_ar; each returns only its own field, which stays
     * null until set.
     */
    private List<BannerModel> list;     //中文活动
    private List<BannerModel> list_ar;  //阿拉伯活动
    /**
     * Kept as an int flag; this class gives its values no meaning, and it reads 0 until set.
     */
    private int is_has_notice;
    private String kefu;

    public List<BannerModel> getList_ar() {
        return list_ar;
    }

    public void setList_ar(List<BannerModel> list_ar) {
        this.list_ar = list_ar;
    }

    public List<BannerModel> getList() {
        return list;
    }

    public void setList(List<BannerModel> list) {
        this.list = list;
    }

    public int getIs_has_notice() {
        return is_has_notice;
    }

    public void setIs_has_notice(int is_has_notice) {
        this.is_has_notice = is_has_notice;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }
}
