/*
 * Single-method listener whose select passes roomType as an int.
 */
package com.lorrotro.sweetchat.callback;

public interface RoomCreateTypeCallBack {
    void select(int roomType);
}
