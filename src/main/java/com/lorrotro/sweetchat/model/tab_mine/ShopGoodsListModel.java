/*
 * Holds two lists of ShopHeadModel items, lastest and recommend, stored and returned by reference
 * through plain accessors; each is null until its setter runs.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class ShopGoodsListModel extends BaseModel {

    private List<ShopHeadModel> lastest;
    private List<ShopHeadModel> recommend;

    public List<ShopHeadModel> getLastest() {
        return lastest;
    }

    public void setLastest(List<ShopHeadModel> lastest) {
        this.lastest = lastest;
    }

    public List<ShopHeadModel> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ShopHeadModel> recommend) {
        this.recommend = recommend;
    }
}
