package com.lorrotro.sweetchat.event.ad;

/**
 * The server removed the user from the room.
 */
public class ServiceGetOutRoomEvent {
}
