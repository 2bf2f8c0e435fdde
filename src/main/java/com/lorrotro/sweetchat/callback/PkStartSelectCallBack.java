/*
 * Single-method listener whose select passes the chosen value as a String named min.
 */
package com.lorrotro.sweetchat.callback;

public interface PkStartSelectCallBack {
    void select(String min);
}
