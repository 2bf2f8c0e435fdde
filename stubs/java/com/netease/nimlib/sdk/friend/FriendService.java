package com.netease.nimlib.sdk.friend;

/** IM-level friend relation. Stand-in. */
public interface FriendService {
    boolean isMyFriend(String account);
}
