package com.lorrotro.sweetchat.event.chatroom;

/**
 * Posted when the room user-card dialog closes.
 */
public class ActivityOnResumeEvent {
}
