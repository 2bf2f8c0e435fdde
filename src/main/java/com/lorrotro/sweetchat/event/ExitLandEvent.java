package com.lorrotro.sweetchat.event;

/**
 * The main activity is closing because the app exits; the open room closes too.
 */
public class ExitLandEvent {
}
