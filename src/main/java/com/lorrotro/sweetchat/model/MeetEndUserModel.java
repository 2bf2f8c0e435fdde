/*
 * Holds one user's mic_nickname, mic_icon, mic_wowo_id and heart_num as strings. MeetEndModel
 * keeps two of these, as its left and right sides.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class MeetEndUserModel extends BaseModel {
    private String mic_nickname;
    private String mic_icon;
    private String mic_wowo_id;
    /**
     * heart_num is a string, so a count must be parsed, and a null or non-numeric value must be
     * handled by the reader.
     */
    private String heart_num;


    public String getMic_nickname() {
        return mic_nickname;
    }

    public void setMic_nickname(String mic_nickname) {
        this.mic_nickname = mic_nickname;
    }

    public String getMic_icon() {
        return mic_icon;
    }

    public void setMic_icon(String mic_icon) {
        this.mic_icon = mic_icon;
    }

    public String getMic_wowo_id() {
        return mic_wowo_id;
    }

    public void setMic_wowo_id(String mic_wowo_id) {
        this.mic_wowo_id = mic_wowo_id;
    }

    public String getHeart_num() {
        return heart_num;
    }

    public void setHeart_num(String heart_num) {
        this.heart_num = heart_num;
    }
}
