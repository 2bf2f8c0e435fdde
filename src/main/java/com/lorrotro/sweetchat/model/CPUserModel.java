package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * The CP (couple) partner shown on a profile card: the partner's avatar and the CP badge image.
 */
public class CPUserModel extends BaseModel {
    private String icon_url;
    private String cp_img;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getCp_img() {
        return cp_img;
    }

    public void setCp_img(String cp_img) {
        this.cp_img = cp_img;
    }
}
