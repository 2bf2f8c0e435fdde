package com.lorrotro.sweetchat.event;

/**
 * Opens the room blacklist.
 */
public class RoomBlackEvent {
}
