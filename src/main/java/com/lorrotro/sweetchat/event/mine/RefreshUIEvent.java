package com.lorrotro.sweetchat.event.mine;

/**
 * Refreshes the mine tab.
 */
public class RefreshUIEvent {
}
