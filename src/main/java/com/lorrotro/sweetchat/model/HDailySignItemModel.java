/*
 * One day in the daily sign-in grid: the day, its sign status code, the rewards for that day as
 * HDailySignPropsModel items and a weekday index.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * 单日签到信息实体类
 */
public class HDailySignItemModel extends BaseModel {
    private int sign_day; //签到日期
    /**
     * An unset status reads 0, the not-signed code.
     */
    private int sign_status; //签到状态（0:未签到，1:已签到,2:已补签）
    private List<HDailySignPropsModel> reward_list; //本日签到奖励
    /**
     * Runs 1 to 7 from Monday, so a zero-based index is week_day_index - 1; Sunday, 7, maps to 6.
     */
    private int week_day_index; //1周一～7 周日

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }

    public int getSign_status() {
        return sign_status;
    }

    public void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }

    public List<HDailySignPropsModel> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<HDailySignPropsModel> reward_list) {
        this.reward_list = reward_list;
    }

    public int getWeek_day_index() {
        return week_day_index;
    }

    public void setWeek_day_index(int week_day_index) {
        this.week_day_index = week_day_index;
    }
}
