package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Turns a custom attachment's JSON back into the app's attachment object. Stand-in. */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
