/*
 * Bundles one IM recent-contact entry with that contact's user info and a tips string, so one
 * message-list row can be built from a single object.
 */
package com.lorrotro.sweetchat.msg.module;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 消息列表
 */
public class RecentContactBean {

    private RecentContact mRecentContact;
    private NimUserInfo mUserInfo;
    /**
     * Free-form extra text for the row; it stays null until setTips is called.
     */
    private String tips;

    public RecentContact getRecentContact() {
        return mRecentContact;
    }

    public void setRecentContact(RecentContact mRecentContact) {
        this.mRecentContact = mRecentContact;
    }

    public NimUserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(NimUserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
