package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Payload of a non-text message; toJson(false) is what travels. Stand-in. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
