package com.lorrotro.sweetchat.event;

/**
 * Posted when the main activity resumes, so the open room refreshes its UI.
 */
public class BackToTopRefreshRoomUIEvent {
}
