package com.lorrotro.sweetchat.event;

/**
 * Hides the small floating room bar.
 */
public class GoneSmallRoomRLEvnet {
}
