/*
 * Has the same two-field shape as HPayListEvent: a form_type and a payList string, both null until
 * set.
 */
package com.lorrotro.sweetchat.event.pay;

public class MPayListEvent {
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
