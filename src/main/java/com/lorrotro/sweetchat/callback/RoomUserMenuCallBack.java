/*
 * Single-method listener whose closeDialog takes no arguments and returns nothing.
 */
package com.lorrotro.sweetchat.callback;

public interface RoomUserMenuCallBack {
    void closeDialog();

}
