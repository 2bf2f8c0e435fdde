package com.lorrotro.sweetchat.event.chatroom;

/**
 * Share chosen from the room admin menu.
 */
public class AdminMenuShareEvent {
}
