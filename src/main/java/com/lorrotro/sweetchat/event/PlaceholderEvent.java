package com.lorrotro.sweetchat.event;

/**
 * Empty event, so a class with no other subscriber can register with EventBus.
 */
public class PlaceholderEvent {
}
