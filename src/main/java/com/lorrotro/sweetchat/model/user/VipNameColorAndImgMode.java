/*
 * Pairs a VIP level image string with a list of name colors, both set and read through plain
 * accessors with no checks; the list getter returns the stored list itself, so edits through it
 * affect this model.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class VipNameColorAndImgMode extends BaseModel {

    private String vip_level_img;
    private List<String> vip_name_color;

    public String getVip_level_img() {
        return vip_level_img;
    }

    public void setVip_level_img(String vip_level_img) {
        this.vip_level_img = vip_level_img;
    }

    public List<String> getVip_name_color() {
        return vip_name_color;
    }

    public void setVip_name_color(List<String> vip_name_color) {
        this.vip_name_color = vip_name_color;
    }
}
