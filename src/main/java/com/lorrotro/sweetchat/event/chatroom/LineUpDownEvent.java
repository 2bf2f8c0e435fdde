package com.lorrotro.sweetchat.event.chatroom;

/**
 * The mic queue changed.
 */
public class LineUpDownEvent {
}
