package com.lorrotro.sweetchat.msg.module;

/**
 * Reloads the system messages.
 */
public class EventRefreshSysMsg {
}
