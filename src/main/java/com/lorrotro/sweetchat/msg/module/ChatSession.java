package com.lorrotro.sweetchat.msg.module;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * The open private chat: the other account, the session type, and both users' NetEase IM profiles.
 */
public class ChatSession {
    private SessionTypeEnum sessionType;
    private String chatAccount;
    private NimUserInfo chatInfo;
    private NimUserInfo myInfo;

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getChatAccount() {
        return chatAccount;
    }

    public void setChatAccount(String chatAccount) {
        this.chatAccount = chatAccount;
    }

    public NimUserInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(NimUserInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public NimUserInfo getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(NimUserInfo myInfo) {
        this.myInfo = myInfo;
    }
}
