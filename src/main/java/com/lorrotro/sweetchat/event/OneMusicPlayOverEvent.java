package com.lorrotro.sweetchat.event;

/**
 * A song in the room music player finished.
 */
public class OneMusicPlayOverEvent {
}
