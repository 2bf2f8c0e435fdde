package com.lorrotro.sweetchat.event;

/**
 * Shows the dialog that the server closed the room.
 */
public class ShowServiceCloseDialogRoomEvent {
}
