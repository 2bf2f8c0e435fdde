package com.lorrotro.sweetchat.event;

/**
 * Opens the room settings.
 */
public class OpenSetRoomEvent {
}
