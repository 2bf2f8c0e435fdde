package com.netease.nimlib;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** The stand-in's user card of one IM account. */
class NimUser implements NimUserInfo {
    final String account;
    String name;
    String avatar;
    String signature;
    String email;
    String birthday;
    String mobile;
    String extension;

    NimUser(String account) {
        this.account = account;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getExtension() {
        return extension;
    }
}
