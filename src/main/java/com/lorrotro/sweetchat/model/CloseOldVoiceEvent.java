package com.lorrotro.sweetchat.model;

/**
 * Event: close the voice room that is still open before another one is entered.
 */
public class CloseOldVoiceEvent {
}
