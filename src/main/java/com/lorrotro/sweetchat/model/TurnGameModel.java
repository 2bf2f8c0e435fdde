package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * A round of the turn game as handed back by the game view: its id and the players who agreed.
 */
public class TurnGameModel extends BaseModel {
    private String linkid;
    private List<DiceUserModel> agree_list_info;

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public List<DiceUserModel> getAgree_list_info() {
        return agree_list_info;
    }

    public void setAgree_list_info(List<DiceUserModel> agree_list_info) {
        this.agree_list_info = agree_list_info;
    }
}
