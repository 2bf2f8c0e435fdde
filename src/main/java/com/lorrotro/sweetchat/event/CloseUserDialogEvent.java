package com.lorrotro.sweetchat.event;

/**
 * Closes the room user-card dialog.
 */
public class CloseUserDialogEvent {
}
