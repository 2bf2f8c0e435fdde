package com.lorrotro.sweetchat.event;

/**
 * Reloads the "all" room list.
 */
public class WoRefreshEvent {
}
