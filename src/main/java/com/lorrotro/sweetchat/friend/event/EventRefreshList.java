package com.lorrotro.sweetchat.friend.event;

/**
 * Reloads the dynamics list.
 */
public class EventRefreshList {
}
