/*
 * Holds one task card's type, its texts in three languages, a status code, a url and a list of
 * RewardDTO images. It is a flat carrier: nothing checks status, and the nested RewardDTO holds
 * only an image string. The reward list is returned by reference and is null until set, so callers
 * must null-check it before iterating.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The top-up task card of the task center. status 1 is to do, 2 claimable, 3 done.
 */
public class TaskCenterChargeModel extends BaseModel {
    /**
     * A String here but an int in TaskCenterShareModel, so code comparing the two must convert one
     * side.
     */
    private String task_type;
    private String name;
    private String name_ar;
    private String name_en;
    private String info;
    private String info_ar;
    private String info_en;
    /**
     * Defaults to 0 when unset, which is outside the documented codes, so a switch over it needs a
     * default branch.
     */
    private int status;
    /**
     * Null until set, so open it only when present.
     */
    private String url;
    private List<RewardDTO> reward;

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo_ar() {
        return info_ar;
    }

    public void setInfo_ar(String info_ar) {
        this.info_ar = info_ar;
    }

    public String getInfo_en() {
        return info_en;
    }

    public void setInfo_en(String info_en) {
        this.info_en = info_en;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<RewardDTO> getReward() {
        return reward;
    }

    public void setReward(List<RewardDTO> reward) {
        this.reward = reward;
    }

    /**
     * Serializable on its own, so it can sit in a list that is serialized with its holder. It has
     * a single string field.
     */
    public static class RewardDTO implements Serializable {
        private String reward_img;

        public String getReward_img() {
            return reward_img;
        }

        public void setReward_img(String reward_img) {
            this.reward_img = reward_img;
        }
    }
}
