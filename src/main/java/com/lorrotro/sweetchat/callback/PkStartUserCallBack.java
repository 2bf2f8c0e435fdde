/*
 * Single-method listener whose select passes a single userId string.
 */
package com.lorrotro.sweetchat.callback;

public interface PkStartUserCallBack {
    void select(String userId);
}
