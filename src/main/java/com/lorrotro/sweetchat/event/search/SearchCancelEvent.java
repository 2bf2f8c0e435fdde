package com.lorrotro.sweetchat.event.search;

/**
 * The search was cancelled.
 */
public class SearchCancelEvent {
}
