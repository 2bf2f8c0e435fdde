package com.netease.nimlib.sdk.msg.constant;

/** Message kinds. Stand-in. */
public enum MsgTypeEnum {
    /**
     * The SDK also has notification and avchat kinds, missing here.
     */
    undef(-1), text(0), image(1), audio(2), video(3), location(4), file(6), tip(10), custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
