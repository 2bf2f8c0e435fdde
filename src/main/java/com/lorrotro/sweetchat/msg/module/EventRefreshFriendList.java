package com.lorrotro.sweetchat.msg.module;

/**
 * Reloads the friend list.
 */
public class EventRefreshFriendList {
}
