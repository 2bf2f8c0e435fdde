/*
 * Holds the room lists for the all tab: popular, xinde and recommend, plus the popular_status
 * flag. It has only getters and setters, with no checks. The lists are null until set and are
 * returned as stored.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;

import java.util.List;

/**
 * Room list grouped for the "all" tab: popular, new and recommended rooms. popular_status 1 hides the popular block.
 */
public class AllRoomModel extends BaseModel {
    private List<RoomModel> popular;
    private List<RoomModel> xinde;
    private List<RoomModel> recommend;
    /**
     * An int, so it reads 0 until set.
     */
    private int popular_status;

    public List<RoomModel> getPopular() {
        return popular;
    }

    public void setPopular(List<RoomModel> popular) {
        this.popular = popular;
    }

    /**
     * The getter and setter keep the field's name, xinde, as it is.
     */
    public List<RoomModel> getXinde() {
        return xinde;
    }

    public void setXinde(List<RoomModel> xinde) {
        this.xinde = xinde;
    }

    public List<RoomModel> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RoomModel> recommend) {
        this.recommend = recommend;
    }

    public int getPopular_status() {
        return popular_status;
    }

    public void setPopular_status(int popular_status) {
        this.popular_status = popular_status;
    }
}
