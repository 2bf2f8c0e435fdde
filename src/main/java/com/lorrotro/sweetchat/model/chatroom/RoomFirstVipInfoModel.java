/*
 * Holds six VIP- and room-related ints read and written through plain accessors, all 0 until set.
 * RoomFirstModel extends this class, so these values travel together with the room snapshot.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class RoomFirstVipInfoModel extends BaseModel {
    /**
     * None of these ints has a range check, so negative or oversized values are stored unchanged.
     */
    private int vip_level;
    private int vip_kick_out;
    private int vip_open_room;
    private int vip_mic_state;
    private int open_room;
    /**
     * mic_state_second is a separate int and is not tied to vip_mic_state by any code here.
     */
    private int mic_state_second;

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getVip_kick_out() {
        return vip_kick_out;
    }

    public void setVip_kick_out(int vip_kick_out) {
        this.vip_kick_out = vip_kick_out;
    }

    public int getVip_open_room() {
        return vip_open_room;
    }

    public void setVip_open_room(int vip_open_room) {
        this.vip_open_room = vip_open_room;
    }

    public int getVip_mic_state() {
        return vip_mic_state;
    }

    public void setVip_mic_state(int vip_mic_state) {
        this.vip_mic_state = vip_mic_state;
    }

    public int getOpen_room() {
        return open_room;
    }

    public void setOpen_room(int open_room) {
        this.open_room = open_room;
    }

    public int getMic_state_second() {
        return mic_state_second;
    }

    public void setMic_state_second(int mic_state_second) {
        this.mic_state_second = mic_state_second;
    }
}
