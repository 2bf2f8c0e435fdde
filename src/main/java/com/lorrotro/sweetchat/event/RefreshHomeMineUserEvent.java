package com.lorrotro.sweetchat.event;

/**
 * Reloads the user shown on the mine tab.
 */
public class RefreshHomeMineUserEvent {
}
