package com.netease.nimlib.sdk.msg.constant;

/** Transfer state of a message's file. Stand-in. */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
