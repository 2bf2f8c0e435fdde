package com.lorrotro.sweetchat.event;

/**
 * Reloads the related tab.
 */
public class RelatedRefreshEvent {
}
