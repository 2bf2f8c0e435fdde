/*
 * Describes one result: win_num, money and gift_img as strings, plus a list of winner ids.
 * PkStartGoModel holds one of these as win_info.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/*
 * PK结果*/
public class PkGameResultModel extends BaseModel {
      private String win_num;//数量
    private String money;//金额
    private String gift_img;//图片
    /**
     * Null until set, so a reader must tell a null list from an empty one. getWin_userids returns
     * the stored list itself, so edits made through it change this model.
     */
    private List<String> win_userids;//胜利的wowoid


    public String getWin_num() {
        return win_num;
    }

    public void setWin_num(String win_num) {
        this.win_num = win_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public List<String> getWin_userids() {
        return win_userids;
    }

    public void setWin_userids(List<String> win_userids) {
        this.win_userids = win_userids;
    }
}
