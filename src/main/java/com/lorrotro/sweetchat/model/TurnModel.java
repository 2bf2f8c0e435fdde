/*
 * Holds one snapshot of a turn game: its link id, the woId, the players in agree_list_info, two
 * lists of TurnInfoModel and a game_over string. It is a plain bean, so a list left unset is null
 * rather than empty, and callers must check before iterating.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * State of the turn game board in a room, built from an MQTT message for the turn view.
 */
public class TurnModel extends BaseModel {
    private String linkid;
    /**
     * woId is camelCase unlike the other fields, so a name-based mapper would look for exactly
     * that key.
     */
    private String woId;
    private List<DiceUserModel> agree_list_info;
    private List<TurnInfoModel> turn_data;
    private List<TurnInfoModel> msg_list;
    /**
     * game_over is a String, so callers compare its text rather than a boolean.
     */
    private String game_over;

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getWoId() {
        return woId;
    }

    public void setWoId(String woId) {
        this.woId = woId;
    }

    public List<DiceUserModel> getAgree_list_info() {
        return agree_list_info;
    }

    public void setAgree_list_info(List<DiceUserModel> agree_list_info) {
        this.agree_list_info = agree_list_info;
    }

    public List<TurnInfoModel> getTurn_data() {
        return turn_data;
    }

    public void setTurn_data(List<TurnInfoModel> turn_data) {
        this.turn_data = turn_data;
    }

    public List<TurnInfoModel> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<TurnInfoModel> msg_list) {
        this.msg_list = msg_list;
    }

    public String getGame_over() {
        return game_over;
    }

    public void setGame_over(String game_over) {
        this.game_over = game_over;
    }
}
