/*
 * Carries one mic number, which stays 0 until setMic_num is called.
 */
package com.lorrotro.sweetchat.event;

public class MeetKongClickEvent {
    private int mic_num;

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }
}
