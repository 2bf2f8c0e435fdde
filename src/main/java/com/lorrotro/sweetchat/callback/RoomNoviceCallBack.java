/*
 * Single-method listener whose select takes no arguments and returns nothing.
 */
package com.lorrotro.sweetchat.callback;

public interface RoomNoviceCallBack {
    void select();

}
