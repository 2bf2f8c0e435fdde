package com.lorrotro.sweetchat.event;

/**
 * Sends the user back to login.
 */
public class JumpLoginEvent {
}
