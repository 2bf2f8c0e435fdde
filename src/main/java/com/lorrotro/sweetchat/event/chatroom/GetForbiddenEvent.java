/*
 * Carries either a hint message or details of one target user: id, nickname, mic number, mute flag
 * and VIP flag.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class GetForbiddenEvent {
    String to_wowoid;
    int micnum;
    boolean isMute;
    String to_nickname;
    boolean is_vip;
    String mShowHint;

    /**
     * Sets only the hint. Every other field keeps its default of null, 0 or false.
     */
    public GetForbiddenEvent(String mShowHint) {
        this.mShowHint = mShowHint;
    }

    /**
     * Leaves micnum at 0, is_vip false and the hint null.
     */
    public GetForbiddenEvent(String to_wowoid, String to_nickname, boolean isMute) {
        this.to_wowoid = to_wowoid;
        this.to_nickname = to_nickname;
        this.isMute = isMute;
    }

    /**
     * Fills every field except the hint, which stays null.
     */
    public GetForbiddenEvent(String to_wowoid, String to_nickname, int micnum, boolean isMute, boolean is_vip) {
        this.to_wowoid = to_wowoid;
        this.to_nickname = to_nickname;
        this.micnum = micnum;
        this.isMute = isMute;
        this.is_vip = is_vip;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * The accessor names drop the m prefix of the field mShowHint.
     */
    public String getShowHint() {
        return mShowHint;
    }

    public void setShowHint(String showHint) {
        mShowHint = showHint;
    }
}
