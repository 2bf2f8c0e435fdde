package com.lorrotro.sweetchat.event;

/**
 * Reloads the home room lists.
 */
public class MainPageRefresh {
}
