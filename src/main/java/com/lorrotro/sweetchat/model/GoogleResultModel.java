package com.lorrotro.sweetchat.model;

/**
 * The parts of a Google Play purchase's original JSON that the app reads.
 */
public class GoogleResultModel {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
