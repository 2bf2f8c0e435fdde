package com.lorrotro.sweetchat.event;

/**
 * The user changed a worn item.
 */
public class UserDressEvent {
}
