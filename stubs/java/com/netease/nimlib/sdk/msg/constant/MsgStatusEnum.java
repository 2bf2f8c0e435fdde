package com.netease.nimlib.sdk.msg.constant;

/** Message states. Stand-in. */
public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
