package com.lorrotro.sweetchat.event;

/**
 * Pauses video playback when a room opens.
 */
public class VideoPauseEvent {
}
