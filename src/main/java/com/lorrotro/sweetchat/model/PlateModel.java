/*
 * Groups the board's counters, a ranking list and two single players. Counts and coin amounts are
 * kept as strings, while pk_invite_time alone is an int that reads 0 when absent. The list and
 * both player objects are stored and returned by reference, so changes made through a getter's
 * result are visible to every holder of this object.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * State of the turntable (plate) game board in a room, built from an MQTT message for the plate view.
 */
public class PlateModel extends BaseModel {
    private String linkid;
    /**
     * canyu_num, coin_num_need, people_num, add_coin_num and all_coin_num are text; parse them
     * before comparing or adding, since string order differs from numeric order ("9" sorts after
     * "10").
     */
    private String canyu_num;
    private String coin_num_need;
    private String people_num;
    private String add_coin_num;
    private String all_coin_num;
    private String sendWowoidOwn;
    private int pk_invite_time;
    /**
     * May be null or empty when no ranking was set; check before iterating.
     */
    private List<PlateUserModel> rank_info;
    /**
     * out_user and win_data are each null when that player was not set, so guard before reading
     * their fields.
     */
    private PlateUserModel out_user;
    private PlateUserModel win_data;

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getCanyu_num() {
        return canyu_num;
    }

    public void setCanyu_num(String canyu_num) {
        this.canyu_num = canyu_num;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getAdd_coin_num() {
        return add_coin_num;
    }

    public void setAdd_coin_num(String add_coin_num) {
        this.add_coin_num = add_coin_num;
    }

    public String getAll_coin_num() {
        return all_coin_num;
    }

    public void setAll_coin_num(String all_coin_num) {
        this.all_coin_num = all_coin_num;
    }

    public String getSendWowoidOwn() {
        return sendWowoidOwn;
    }

    public void setSendWowoidOwn(String sendWowoidOwn) {
        this.sendWowoidOwn = sendWowoidOwn;
    }

    public int getPk_invite_time() {
        return pk_invite_time;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public List<PlateUserModel> getRank_info() {
        return rank_info;
    }

    public void setRank_info(List<PlateUserModel> rank_info) {
        this.rank_info = rank_info;
    }

    public PlateUserModel getOut_user() {
        return out_user;
    }

    public void setOut_user(PlateUserModel out_user) {
        this.out_user = out_user;
    }

    public PlateUserModel getWin_data() {
        return win_data;
    }

    public void setWin_data(PlateUserModel win_data) {
        this.win_data = win_data;
    }
}
