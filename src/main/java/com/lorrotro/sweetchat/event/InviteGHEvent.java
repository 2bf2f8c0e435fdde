package com.lorrotro.sweetchat.event;

/**
 * Invites a user into the union (from the web page).
 */
public class InviteGHEvent {
    private String yunxin_accid;
    private String wowo_id;

    public InviteGHEvent(String yunxin_accid, String wowo_id) {
        this.yunxin_accid = yunxin_accid;
        this.wowo_id = wowo_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }
}
