package com.netease.nimlib.sdk.uinfo.constant;

/** Editable fields of the IM user card. Stand-in. */
public enum UserInfoFieldEnum {
    Name, AVATAR, SIGNATURE, GENDER, EMAIL, BIRTHDAY, MOBILE, EXTEND
}
