package com.lorrotro.sweetchat.event;

/**
 * Face verification finished; the chat screen reloads the user.
 */
public class CloseFaceStartEvent {
}
