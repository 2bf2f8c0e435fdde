package com.lorrotro.sweetchat.event;

/**
 * Reloads the user's balance.
 */
public class RefreshBalanceEvent {
}
