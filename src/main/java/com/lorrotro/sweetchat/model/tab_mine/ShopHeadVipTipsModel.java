/*
 * Holds four values, vip_icon, tips, bg_url and btn_status, each read and written through a plain
 * getter and setter without checks.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

public class ShopHeadVipTipsModel extends BaseModel {

    private String vip_icon;
    private String tips;
    private String bg_url;
    /**
     * btn_status is a primitive int, so it reads 0 until setBtn_status is called.
     */
    private int btn_status;

    public String getVip_icon() {
        return vip_icon;
    }

    public void setVip_icon(String vip_icon) {
        this.vip_icon = vip_icon;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public int getBtn_status() {
        return btn_status;
    }

    public void setBtn_status(int btn_status) {
        this.btn_status = btn_status;
    }
}
