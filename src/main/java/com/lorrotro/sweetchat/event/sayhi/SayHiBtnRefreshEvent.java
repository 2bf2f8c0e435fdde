/*
 * Holds only the target to_wowo_id string, which is fixed at construction and can be replaced
 * later through its setter.
 */
package com.lorrotro.sweetchat.event.sayhi;

public class SayHiBtnRefreshEvent {
    private String to_wowo_id;

    public SayHiBtnRefreshEvent(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }
}
