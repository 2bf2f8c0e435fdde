package com.lorrotro.sweetchat.msg.inter;

/**
 * Told when a friend request has been accepted by the server, so the caller can notify the peer.
 */
public interface AddFriendCallBack {
    void addFriendResult();
}
