package com.lorrotro.sweetchat.event;

/**
 * Reloads the photo wall.
 */
public class RefreshPhotoWallEvent {
}
