package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One price option of a shop item: its id, price and the period text in Arabic and English.
 */
public class ShopGoodsPriceLevelModel extends BaseModel {
    private String id;
    private String num;
    private String ar_info;
    private String en_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAr_info() {
        return ar_info;
    }

    public void setAr_info(String ar_info) {
        this.ar_info = ar_info;
    }

    public String getEn_info() {
        return en_info;
    }

    public void setEn_info(String en_info) {
        this.en_info = en_info;
    }
}
