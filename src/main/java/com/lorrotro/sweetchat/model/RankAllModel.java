/*
 * Pairs two lists of RankModel, now_info and before_info, each returned as the reference that was
 * set; either may be null if never set, so a screen showing both must check each separately.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * A rank list for the current period, with the previous period's list.
 */
public class RankAllModel extends BaseModel {
    private List<RankModel> now_info;
    private List<RankModel> before_info;

    public List<RankModel> getNow_info() {
        return now_info;
    }

    public void setNow_info(List<RankModel> now_info) {
        this.now_info = now_info;
    }

    public List<RankModel> getBefore_info() {
        return before_info;
    }

    public void setBefore_info(List<RankModel> before_info) {
        this.before_info = before_info;
    }
}
