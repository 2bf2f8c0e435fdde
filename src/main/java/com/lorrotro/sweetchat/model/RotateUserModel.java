package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One player of the rotating-wheel game, handed to the wheel dialogs.
 */
public class RotateUserModel extends BaseModel {
    private String send_wowoid;
    private String nickname;

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
