package com.lorrotro.sweetchat.event.chatroom;

/**
 * The room was closed.
 */
public class ChatRoomIsCloseEvent {
}
