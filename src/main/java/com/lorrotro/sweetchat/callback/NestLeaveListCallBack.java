/*
 * Single-method listener whose delete passes a single roomNo string.
 */
package com.lorrotro.sweetchat.callback;

public interface NestLeaveListCallBack {
    void delete(String roomNo);

}
