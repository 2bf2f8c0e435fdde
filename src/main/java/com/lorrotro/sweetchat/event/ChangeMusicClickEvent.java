package com.lorrotro.sweetchat.event;

/**
 * Posted when the music dialog starts a different song.
 */
public class ChangeMusicClickEvent {
}
