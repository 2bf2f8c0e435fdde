/*
 * Groups backpack goods as a list of integers, level, and a list of GoodsModelList entries, each
 * pairing a dress_type number with its own ShopHeadModel items.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class MyBackpackGoodsHomePageModel extends BaseModel {

    /**
     * Declared as ArrayList rather than List, so setLevel accepts only an ArrayList.
     */
    private ArrayList<Integer> level;
    private List<GoodsModelList> list;

    public ArrayList<Integer> getLevel() {
        return level;
    }

    public void setLevel(ArrayList<Integer> level) {
        this.level = level;
    }

    public List<GoodsModelList> getList() {
        return list;
    }

    public void setList(List<GoodsModelList> list) {
        this.list = list;
    }

    /**
     * Static, so it needs no enclosing instance; its dress_type is separate from each
     * ShopHeadModel's own dress_type.
     */
    public static class GoodsModelList {

        private int dress_type;
        private List<ShopHeadModel> list;

        public int getDress_type() {
            return dress_type;
        }

        public void setDress_type(int dress_type) {
            this.dress_type = dress_type;
        }

        public List<ShopHeadModel> getList() {
            return list;
        }

        public void setList(List<ShopHeadModel> list) {
            this.list = list;
        }
    }
}
