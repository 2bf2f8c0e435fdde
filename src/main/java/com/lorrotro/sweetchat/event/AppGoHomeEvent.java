package com.lorrotro.sweetchat.event;

/**
 * The app came back to the foreground.
 */
public class AppGoHomeEvent {
}
