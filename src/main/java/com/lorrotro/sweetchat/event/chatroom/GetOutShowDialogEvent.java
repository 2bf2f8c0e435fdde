package com.lorrotro.sweetchat.event.chatroom;

/**
 * The user was put out of the room; the main activity shows the notice.
 */
public class GetOutShowDialogEvent {
}
