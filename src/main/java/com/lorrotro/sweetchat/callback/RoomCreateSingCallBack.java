/*
 * Single-method listener whose select passes an id and a name as strings.
 */
package com.lorrotro.sweetchat.callback;

public interface RoomCreateSingCallBack {
    void select(String id, String name);
}
