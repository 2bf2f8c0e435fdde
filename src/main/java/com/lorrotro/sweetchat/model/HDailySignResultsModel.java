/*
 * Result of a sign-in: the updated streak and the rewards granted, reusing HDailySignPropsModel
 * for each reward.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * 每日签到结果集合实体类
 */

public class HDailySignResultsModel extends BaseModel {
    /**
     * A String here, while HDailySignListModel keeps the same name as an int, so the value needs
     * conversion before moving between the two models.
     */
    private String still_signin_day; //连续签到天数
    private List<HDailySignPropsModel> reward_list;

    public String getStill_signin_day() {
        return still_signin_day;
    }

    public void setStill_signin_day(String still_signin_day) {
        this.still_signin_day = still_signin_day;
    }

    public List<HDailySignPropsModel> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<HDailySignPropsModel> reward_list) {
        this.reward_list = reward_list;
    }
}
