package com.lorrotro.sweetchat.event;

/**
 * Reloads the coin balance.
 */
public class RefreshCoinEvent {
}
