package com.lorrotro.sweetchat.event;

/**
 * JSON handed to the web page through JsCallBack.
 */
public class JsCallBackEvent {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
