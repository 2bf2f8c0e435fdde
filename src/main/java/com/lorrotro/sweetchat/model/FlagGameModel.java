/*
 * Combines the cell data sent by the server (index, linkid, choices, winners and ranking) with one
 * client-side flag, checked. Winners use FlagUserModel, which carries a flag image and a time. The
 * ranking reuses DiceUserModel with its bet and balance fields.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * One cell of the flag/box game board: its choices, its winners and whether I picked it.
 */
public class FlagGameModel extends BaseModel {
    /**
     * Primitive int, so an unset index reads as 0.
     */
    private int index;
    private String linkid;
    private List<String> choice;
    private List<FlagUserModel> win_userinfo;
    private List<DiceUserModel> rank_user;
    /**
     * Defaults to false, so a new cell starts unpicked until setChecked(true) is called.
     */
    private boolean checked;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public List<String> getChoice() {
        return choice;
    }

    public void setChoice(List<String> choice) {
        this.choice = choice;
    }

    public List<FlagUserModel> getWin_userinfo() {
        return win_userinfo;
    }

    public void setWin_userinfo(List<FlagUserModel> win_userinfo) {
        this.win_userinfo = win_userinfo;
    }

    public List<DiceUserModel> getRank_user() {
        return rank_user;
    }

    public void setRank_user(List<DiceUserModel> rank_user) {
        this.rank_user = rank_user;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
