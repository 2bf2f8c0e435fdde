/*
 * Carries a target wowo id and a sex value. No constructor is declared, so they start as null and
 * 0 until set.
 */
package com.lorrotro.sweetchat.event;

public class MeetBottomOneEvent {
    String to_wowo_id;
    int sex;

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
