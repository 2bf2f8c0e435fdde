package com.lorrotro.sweetchat.event;

/**
 * A CP gift push arrived.
 */
public class GiftCpEvent {
}
