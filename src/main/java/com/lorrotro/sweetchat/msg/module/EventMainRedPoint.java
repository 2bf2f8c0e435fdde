package com.lorrotro.sweetchat.msg.module;

/**
 * Updates the red dot on the main message tab.
 */
public class EventMainRedPoint {
}
