package com.lorrotro.sweetchat.event;

/**
 * Shows the task list.
 */
public class ShowDintingListEvent {
}
