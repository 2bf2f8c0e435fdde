/*
 * Carries a wowo id, a mic number, an auto-mic value and a type. No constructor is declared, so
 * they default to null or 0.
 */
package com.lorrotro.sweetchat.event;

public class MeetSelectEvent {
    /**
     * These fields are package-private, so code in the same package can read or write them without
     * the accessors.
     */
    String wowo_id;
    int mic_num;
    int iAutoMic;
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public int getiAutoMic() {
        return iAutoMic;
    }

    public void setiAutoMic(int iAutoMic) {
        this.iAutoMic = iAutoMic;
    }
}
