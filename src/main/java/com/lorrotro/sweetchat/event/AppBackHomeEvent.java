package com.lorrotro.sweetchat.event;

/**
 * The app went to the background.
 */
public class AppBackHomeEvent {
}
