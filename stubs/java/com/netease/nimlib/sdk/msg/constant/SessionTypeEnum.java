package com.netease.nimlib.sdk.msg.constant;

/** Session kinds. Stand-in. */
public enum SessionTypeEnum {
    /**
     * The SDK also has a ChatRoom kind, missing here.
     */
    None(-1), P2P(0), Team(1), System(10001);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
