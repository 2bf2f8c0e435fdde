package com.lorrotro.sweetchat.msg.module;

/**
 * A friend request was accepted.
 */
public class EventPassFriend {
}
