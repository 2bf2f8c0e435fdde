package com.lorrotro.sweetchat.event;

/**
 * Reloads the room.
 */
public class RefreshRoomEvent {
}
