/*
 * Holds one kind's id, image and buy_num count.
 */
package com.lorrotro.sweetchat.model.square;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A kind of loudspeaker the user owns, with how many are left.
 */
public class RoomListLabaTypeModel extends BaseModel {
    private String id;
    private String img;
    /**
     * An int count that defaults to 0. Nothing here decrements it after use, so callers update it,
     * and values at or below 0 are not rejected.
     */
    private int buy_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }
}
