/*
 * Pairs a form_type string with a payList string; both start null and are assigned only through
 * the setters.
 */
package com.lorrotro.sweetchat.event.pay;

public class HPayListEvent {
    private String form_type;
    private String payList;

    public String getForm_type() {
        return form_type;
    }

    public void setForm_type(String form_type) {
        this.form_type = form_type;
    }

    public String getPayList() {
        return payList;
    }

    public void setPayList(String payList) {
        this.payList = payList;
    }
}
