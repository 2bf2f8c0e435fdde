package com.lorrotro.sweetchat.event;

/**
 * Locks or unlocks the room.
 */
public class RoomLockEvent {
}
