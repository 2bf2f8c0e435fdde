/*
 * Holds a game reply: two status strings, params as a PlateSendModel and pk_invite_msg_lan as a
 * LanguageModel. It has only getters and setters, and each field is null until set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Reply to starting or joining a room game. back_status and is_cz decide which dialog is shown.
 */
public class BoxResultModel extends BaseModel {
    /**
     * back_status and is_cz are strings, so callers compare them as text, not as numbers.
     */
    private String back_status;
    private String is_cz;
    /**
     * Getter and setter pass the same object reference, with no copy.
     */
    private PlateSendModel params;
    private LanguageModel pk_invite_msg_lan;

    public String getBack_status() {
        return back_status;
    }

    public void setBack_status(String back_status) {
        this.back_status = back_status;
    }

    public String getIs_cz() {
        return is_cz;
    }

    public void setIs_cz(String is_cz) {
        this.is_cz = is_cz;
    }

    public PlateSendModel getParams() {
        return params;
    }

    public void setParams(PlateSendModel params) {
        this.params = params;
    }

    public LanguageModel getPk_invite_msg_lan() {
        return pk_invite_msg_lan;
    }

    public void setPk_invite_msg_lan(LanguageModel pk_invite_msg_lan) {
        this.pk_invite_msg_lan = pk_invite_msg_lan;
    }
}
