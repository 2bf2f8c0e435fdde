package com.lorrotro.sweetchat.event;

/**
 * Shows the activity dialog after the update check.
 */
public class ShowActiveDialogEvent {
}
