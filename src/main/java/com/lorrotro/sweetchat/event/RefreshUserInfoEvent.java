package com.lorrotro.sweetchat.event;

/**
 * Reloads the current user's info.
 */
public class RefreshUserInfoEvent {
}
