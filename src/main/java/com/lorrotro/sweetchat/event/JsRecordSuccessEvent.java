/*
 * Carries one recording path string. No constructor sets it, so it stays null until setRecord_path
 * is called.
 */
package com.lorrotro.sweetchat.event;

public class JsRecordSuccessEvent {
    /**
     * 录音路径
     */
    private String record_path;

    public String getRecord_path() {
        return record_path;
    }

    public void setRecord_path(String record_path) {
        this.record_path = record_path;
    }
}
