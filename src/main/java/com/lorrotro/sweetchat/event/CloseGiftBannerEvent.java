package com.lorrotro.sweetchat.event;

/**
 * Closes the floating gift banner and float-screen dialog.
 */
public class CloseGiftBannerEvent {
}
