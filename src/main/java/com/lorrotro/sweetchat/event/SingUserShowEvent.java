/*
 * Carries a wowo id and a mic number. No constructor is declared, so they start as null and 0
 * until set.
 */
package com.lorrotro.sweetchat.event;

public class SingUserShowEvent {
    private String wowo_id;
    private int mic_num;



    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }
}
