package com.lorrotro.sweetchat.msg.inter;

/**
 * Confirmation of a delete-conversation prompt.
 */
public interface DeleteMsgCallBack {
    void delete();
}
