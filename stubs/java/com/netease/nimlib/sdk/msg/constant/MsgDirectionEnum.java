package com.netease.nimlib.sdk.msg.constant;

/** Out = sent by this account, In = received. Stand-in. */
public enum MsgDirectionEnum {
    Out, In
}
