package com.lorrotro.sweetchat.event;

/**
 * Closes the login screens once the user is signed in.
 */
public class CloseLoginEvent {
}
