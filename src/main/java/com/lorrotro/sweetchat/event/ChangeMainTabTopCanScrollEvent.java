package com.lorrotro.sweetchat.event;

/**
 * Tells the home tab whether its top bar may scroll.
 */
public class ChangeMainTabTopCanScrollEvent {
}
