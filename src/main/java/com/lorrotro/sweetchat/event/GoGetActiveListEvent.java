package com.lorrotro.sweetchat.event;

/**
 * Reloads the activity list.
 */
public class GoGetActiveListEvent {
}
