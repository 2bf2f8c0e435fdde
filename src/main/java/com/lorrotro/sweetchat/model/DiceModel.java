/*
 * Gathers one dice-board state from nested parts: the past winning types, the current round's bets
 * in a big and a small list, the thrown dice, the players taking part, and the winners and losers.
 * The class only stores these parts. Each getter returns the same list or object that was set, not
 * a copy, so changes made through a getter show in the model.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * State of the dice game board in a room, built from an MQTT message for the dice view.
 */
public class DiceModel extends BaseModel {
    private String woId;
    /**
     * Any list field stays null until it is set, so a reader must check it before iterating.
     */
    private List<DiceHistoryModel> history_win;
    private DiceInfoModel bet_info;
    private DiceResultModel dices;
    private String linkid;
    private String pk_fa_wowoid;
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int pk_invite_time;
    /**
     * Holds PlateUserModel entries, unlike the DiceUserModel lists below, so entries of the two
     * lists are not interchangeable.
     */
    private List<PlateUserModel> user_canyu;
    private List<DiceUserModel> win_user;
    private List<DiceUserModel> lost_user;
    /**
     * Kept as text, so it must be compared as a string, not as a number.
     */
    private String dice_win_type;

    public String getWoId() {
        return woId;
    }

    public void setWoId(String woId) {
        this.woId = woId;
    }

    public List<DiceHistoryModel> getHistory_win() {
        return history_win;
    }

    public void setHistory_win(List<DiceHistoryModel> history_win) {
        this.history_win = history_win;
    }

    public DiceInfoModel getBet_info() {
        return bet_info;
    }

    public void setBet_info(DiceInfoModel bet_info) {
        this.bet_info = bet_info;
    }

    public DiceResultModel getDices() {
        return dices;
    }

    public void setDices(DiceResultModel dices) {
        this.dices = dices;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public int getPk_invite_time() {
        return pk_invite_time;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public List<PlateUserModel> getUser_canyu() {
        return user_canyu;
    }

    public void setUser_canyu(List<PlateUserModel> user_canyu) {
        this.user_canyu = user_canyu;
    }

    public List<DiceUserModel> getWin_user() {
        return win_user;
    }

    public void setWin_user(List<DiceUserModel> win_user) {
        this.win_user = win_user;
    }

    public List<DiceUserModel> getLost_user() {
        return lost_user;
    }

    public void setLost_user(List<DiceUserModel> lost_user) {
        this.lost_user = lost_user;
    }

    public String getDice_win_type() {
        return dice_win_type;
    }

    public void setDice_win_type(String dice_win_type) {
        this.dice_win_type = dice_win_type;
    }
}
