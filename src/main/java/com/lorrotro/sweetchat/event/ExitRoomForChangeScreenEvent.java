package com.lorrotro.sweetchat.event;

/**
 * Makes the open room exit when the main activity is torn down.
 */
public class ExitRoomForChangeScreenEvent {
}
