/*
 * Carries three integer mic states, for user, admin and vip, each with a getter and setter and no
 * validation.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

public class UserRoomMicState extends BaseModel {
    /**
     * Unset int fields read as 0, so a caller cannot tell an unset state from an explicit 0.
     */
    private int user_mic_state;
    private int admin_mic_state;
    private int vip_mic_state;

    public int getUser_mic_state() {
        return user_mic_state;
    }

    public void setUser_mic_state(int user_mic_state) {
        this.user_mic_state = user_mic_state;
    }

    public int getAdmin_mic_state() {
        return admin_mic_state;
    }

    public void setAdmin_mic_state(int admin_mic_state) {
        this.admin_mic_state = admin_mic_state;
    }

    public int getVip_mic_state() {
        return vip_mic_state;
    }

    public void setVip_mic_state(int vip_mic_state) {
        this.vip_mic_state = vip_mic_state;
    }
}
