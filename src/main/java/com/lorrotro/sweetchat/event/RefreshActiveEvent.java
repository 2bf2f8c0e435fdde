package com.lorrotro.sweetchat.event;

/**
 * Reloads the activity banner.
 */
public class RefreshActiveEvent {
}
