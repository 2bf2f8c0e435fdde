package com.lorrotro.sweetchat.event;

/**
 * The user exits the app; open screens and the room close.
 */
public class ExitAppEvent {
}
