package com.lorrotro.sweetchat.event;

/**
 * Switches drift-bottle audio playback on or off.
 */
public class BottleAudioOnOffEvent {
    private boolean isOn;

    public BottleAudioOnOffEvent(boolean isOn) {
        this.isOn = isOn;
    }
}
