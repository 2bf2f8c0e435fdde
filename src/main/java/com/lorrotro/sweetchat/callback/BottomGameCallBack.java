/*
 * Single-method listener whose select passes roomId, gameId and command strings.
 */
package com.lorrotro.sweetchat.callback;

public interface BottomGameCallBack {
    void select(String roomId, String gameId, String command);

}
