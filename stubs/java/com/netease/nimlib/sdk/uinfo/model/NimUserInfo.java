package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/** IM user card. Stand-in. */
public interface NimUserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();

    String getSignature();

    String getEmail();

    String getBirthday();

    String getMobile();

    String getExtension();
}
