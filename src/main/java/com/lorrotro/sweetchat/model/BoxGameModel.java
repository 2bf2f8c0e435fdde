/*
 * Holds board state as plain fields: strings for counters, ids, the country image and the type. It
 * also holds three lists: agreeList of BoxUserModel, models of FlagGameModel and rank_user of
 * DiceUserModel. The class has only getters and setters, with no checks between fields. Any field
 * left out of the source message stays null.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * State of the box (flag) game board in a room, built from an MQTT message for the board view.
 */
public class BoxGameModel extends BaseModel {
    /**
     * start_num and flag_num are strings. Numeric use means parsing them, and the parsing must
     * deal with null or non-numeric text.
     */
    private String start_num;
    private String linkid;
    private String woId;
    /**
     * A list field is null, not empty, until it is set, so loops over it need a null check.
     */
    private List<BoxUserModel> agreeList;
    private List<FlagGameModel> models;
    private String flag_num;
    private List<DiceUserModel> rank_user;
    private String country_image;
    /**
     * A free string. Nothing here checks which values it may hold.
     */
    private String type;

    public String getStart_num() {
        return start_num;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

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

    public List<BoxUserModel> getAgreeList() {
        return agreeList;
    }

    public void setAgreeList(List<BoxUserModel> agreeList) {
        this.agreeList = agreeList;
    }

    public List<FlagGameModel> getModels() {
        return models;
    }

    public void setModels(List<FlagGameModel> models) {
        this.models = models;
    }

    public String getFlag_num() {
        return flag_num;
    }

    public void setFlag_num(String flag_num) {
        this.flag_num = flag_num;
    }

    public List<DiceUserModel> getRank_user() {
        return rank_user;
    }

    public void setRank_user(List<DiceUserModel> rank_user) {
        this.rank_user = rank_user;
    }

    public String getCountry_image() {
        return country_image;
    }

    public void setCountry_image(String country_image) {
        this.country_image = country_image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
