/*
 * Wraps the data for starting a PK round: a state string, lists of selectable time and award_type
 * values, a user list, and one nested PkStartInfoGoModel in pk_info. Each field has a getter and
 * setter and no logic of its own.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

public class PkStartInfoModel extends BaseModel {


    private String state;
    /**
     * Here time and award_type are lists of strings, while the nested pk_info keeps single String
     * values under the same names. Read from the level that matches the shape you need.
     */
    private List<String> time;
    private List<String> award_type;
    private List<UserModel> pk_users;
    /**
     * Null until setPk_info is called, so code reading pk_info.getRoom_id() or similar must check
     * for null first.
     */
    private PkStartInfoGoModel pk_info;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public List<String> getAward_type() {
        return award_type;
    }

    public void setAward_type(List<String> award_type) {
        this.award_type = award_type;
    }

    public List<UserModel> getPk_users() {
        return pk_users;
    }

    public void setPk_users(List<UserModel> pk_users) {
        this.pk_users = pk_users;
    }

    public PkStartInfoGoModel getPk_info() {
        return pk_info;
    }

    public void setPk_info(PkStartInfoGoModel pk_info) {
        this.pk_info = pk_info;
    }
}
