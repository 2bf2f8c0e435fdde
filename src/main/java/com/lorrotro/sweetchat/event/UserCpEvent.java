package com.lorrotro.sweetchat.event;

/**
 * The user's CP list changed.
 */
public class UserCpEvent {
}
