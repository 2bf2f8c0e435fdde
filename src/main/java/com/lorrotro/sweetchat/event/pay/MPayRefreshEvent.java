/*
 * Wraps one pay_result string. The no-argument constructor leaves it null, so callers of
 * getPay_result must allow for null.
 */
package com.lorrotro.sweetchat.event.pay;

/**
 * 充值成功通知
 */
public class MPayRefreshEvent {
    private String pay_result;

    public MPayRefreshEvent() {

    }

    public MPayRefreshEvent(String pay_result) {
        this.pay_result = pay_result;
    }

    public String getPay_result() {
        return pay_result;
    }

    public void setPay_result(String pay_result) {
        this.pay_result = pay_result;
    }
}
