package com.lorrotro.sweetchat.event;

/**
 * Asks the in-room game dialog to close (sent from the web page).
 */
public class CloseRoomGameDialogEvent {
}
