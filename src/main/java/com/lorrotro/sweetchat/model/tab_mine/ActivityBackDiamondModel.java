/*
 * Holds three tip strings (tips, en_tips and ar_tips), an integer acttvity_id and an event string,
 * each reached through a plain getter and setter with no checks.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

public class ActivityBackDiamondModel extends BaseModel {

    private String tips;
    private String en_tips;
    private String ar_tips;
    /**
     * The accessors getActtvity_id and setActtvity_id follow this field's spelling, so renaming
     * the field means renaming every call to them; it reads 0 until set.
     */
    private int acttvity_id;
    private String event;

    public int getActtvity_id() {
        return acttvity_id;
    }

    public void setActtvity_id(int acttvity_id) {
        this.acttvity_id = acttvity_id;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getEn_tips() {
        return en_tips;
    }

    public void setEn_tips(String en_tips) {
        this.en_tips = en_tips;
    }

    public String getAr_tips() {
        return ar_tips;
    }

    public void setAr_tips(String ar_tips) {
        this.ar_tips = ar_tips;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
