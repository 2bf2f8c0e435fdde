package com.lorrotro.sweetchat.event;

/**
 * The room's poker game started.
 */
public class PokerStartsEvent {
}
