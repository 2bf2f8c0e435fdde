package com.lorrotro.sweetchat.event;

/**
 * The room's flag game ended.
 */
public class EndFlagEvent {
}
