/*
 * report takes no arguments, while tag passes a single status string.
 */
package com.lorrotro.sweetchat.callback;

public interface SingleMoreCallBack {
    void report();
    void tag(String status);

}
