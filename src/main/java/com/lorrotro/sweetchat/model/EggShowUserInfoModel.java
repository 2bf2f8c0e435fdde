/*
 * Rank-progress snapshot for the current user: their bv, the bv of the user just above them, a
 * refresh interval in seconds, and two nested UserInfoModel entries for the lowest and highest
 * prize holders. The low_user and big_user fields are declared after their accessors, which
 * changes nothing in Java. UserInfoModel is a Serializable static nested class holding icon,
 * reward URL, id and yingkui.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.io.Serializable;

public class EggShowUserInfoModel extends BaseModel {
    /**
     * Per its comment only the top 40 get this value, so it can be null for everyone else.
     */
    private String exceed_user_bv; //当前排名前一位用户的wowo豆流水",前40名才有
    private String now_bv;     //":"352"，当前用户的wowo豆流水",
    /**
     * A delay in seconds; a millisecond timer needs second * 1000, so 6 becomes 6000.
     */
    private int second;     //":6，下一次更新前40名的排名及wowo豆流水的时间间隔 单位秒"

    public String getExceed_user_bv() {
        return exceed_user_bv;
    }

    public void setExceed_user_bv(String exceed_user_bv) {
        this.exceed_user_bv = exceed_user_bv;
    }

    public String getNow_bv() {
        return now_bv;
    }

    public void setNow_bv(String now_bv) {
        this.now_bv = now_bv;
    }

    public UserInfoModel getLow_user() {
        return low_user;
    }

    public void setLow_user(UserInfoModel low_user) {
        this.low_user = low_user;
    }

    public UserInfoModel getBig_user() {
        return big_user;
    }

    public void setBig_user(UserInfoModel big_user) {
        this.big_user = big_user;
    }

    /**
     * When the current user is the lowest winner, low_user holds the user one place above instead,
     * per the comment.
     */
    private UserInfoModel low_user; //最小获奖者，当前用户为最小获奖者时为当前用户前一名用户
    private UserInfoModel big_user;//最大获奖者),

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public static class UserInfoModel implements Serializable{
        private String icon_url;//":"",用户头像",
        private String reward_url;//":"",礼物地址,
        private int wowo_id;//":122,用户ID,
        private int yingkui;

        public int getWowo_id() {
            return wowo_id;
        }

        public void setWowo_id(int wowo_id) {
            this.wowo_id = wowo_id;
        }

        public int getYingkui() {
            return yingkui;
        }

        public void setYingkui(int yingkui) {
            this.yingkui = yingkui;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getReward_url() {
            return reward_url;
        }

        public void setReward_url(String reward_url) {
            this.reward_url = reward_url;
        }
    }
}
