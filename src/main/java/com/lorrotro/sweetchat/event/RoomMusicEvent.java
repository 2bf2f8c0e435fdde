package com.lorrotro.sweetchat.event;

/**
 * Opens the room music player.
 */
public class RoomMusicEvent {
}
