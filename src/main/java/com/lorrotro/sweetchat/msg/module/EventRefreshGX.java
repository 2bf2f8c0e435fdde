package com.lorrotro.sweetchat.msg.module;

/**
 * Reloads the contribution list.
 */
public class EventRefreshGX {
}
