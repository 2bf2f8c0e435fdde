/*
 * Daily sign-in page data: streak length, make-up card count, notification-guide status, the
 * per-day HDailySignItemModel list, tomorrow's reward text, the diamond cost of a make-up sign-in
 * and the card icon URL. Counts and status are ints while the cost and reward are Strings, so the
 * two kinds need different handling when shown or compared.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * 每日签到列表实体类
 */
public class HDailySignListModel extends BaseModel {
    private int still_signin_day; //连续签到天数
    private int resignin_card_num; //补签卡数量
    /**
     * Three values are listed; 0 is also Java's default, so a missing value reads as no guide.
     */
    private int notify_status; //用户是否打开通知：0-不显示 1-注册用户显示未打开通知的引导 2-老用户注册显示打开通知的引导
    private List<HDailySignItemModel> sign_detail; //签到详情
    private String tommorrow_reward; //明日签到奖励
    /**
     * The cost is text, so comparing it with a balance needs parsing first, for example "20" to
     * 20.
     */
    private String resignin_need_diamond;//补签所需钻石
    private String resignin_card_img; //补签卡图标

    public int getStill_signin_day() {
        return still_signin_day;
    }

    public void setStill_signin_day(int still_signin_day) {
        this.still_signin_day = still_signin_day;
    }

    public int getResignin_card_num() {
        return resignin_card_num;
    }

    public void setResignin_card_num(int resignin_card_num) {
        this.resignin_card_num = resignin_card_num;
    }

    public int getNotify_status() {
        return notify_status;
    }

    public void setNotify_status(int notify_status) {
        this.notify_status = notify_status;
    }

    public List<HDailySignItemModel> getSign_detail() {
        return sign_detail;
    }

    public void setSign_detail(List<HDailySignItemModel> sign_detail) {
        this.sign_detail = sign_detail;
    }

    public String getTommorrow_reward() {
        return tommorrow_reward;
    }

    public void setTommorrow_reward(String tommorrow_reward) {
        this.tommorrow_reward = tommorrow_reward;
    }

    public String getResignin_need_diamond() {
        return resignin_need_diamond;
    }

    public void setResignin_need_diamond(String resignin_need_diamond) {
        this.resignin_need_diamond = resignin_need_diamond;
    }

    public String getResignin_card_img() {
        return resignin_card_img;
    }

    public void setResignin_card_img(String resignin_card_img) {
        this.resignin_card_img = resignin_card_img;
    }
}
