/*
 * Single-method listener whose closeTuo takes no arguments and returns nothing.
 */
package com.lorrotro.sweetchat.callback;

public interface SevenSeatCallBack {
    void closeTuo();
}
