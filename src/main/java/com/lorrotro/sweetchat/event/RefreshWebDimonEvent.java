package com.lorrotro.sweetchat.event;

/**
 * The diamond balance changed; the web page refreshes it.
 */
public class RefreshWebDimonEvent {
}
