/*
 * Single-method listener whose goRoom passes a single roomId string.
 */
package com.lorrotro.sweetchat.callback;

public interface RankItemCallBack {
    void goRoom(String roomId);
}
