/*
 * Carries one result type integer, which is 0 until setResult_type is called.
 */
package com.lorrotro.sweetchat.event;

public class SevenResultEndEvent {
    int result_type;

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }
}
