package com.lorrotro.sweetchat.event;

/**
 * The room's poker game ended.
 */
public class EndPokerGameEvent {
}
