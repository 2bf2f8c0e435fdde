/*
 * Single-method listener whose select passes a single roomId string.
 */
package com.lorrotro.sweetchat.callback;

public interface MatchRoomCallBack {
    void select(String roomId);
}
