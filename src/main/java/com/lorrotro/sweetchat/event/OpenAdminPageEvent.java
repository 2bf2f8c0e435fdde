package com.lorrotro.sweetchat.event;

/**
 * Opens the room admin page.
 */
public class OpenAdminPageEvent {
}
