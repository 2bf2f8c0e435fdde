package com.lorrotro.sweetchat.event;

/**
 * The room's rotate game ended.
 */
public class RotateEndEvent {
}
