/*
 * Single-method listener whose select passes gameId before roomId, the reverse of
 * BottomGameCallBack.select, so mind the argument order.
 */
package com.lorrotro.sweetchat.callback;

public interface BoxStartCallBack {
    void select(String gameId, String roomId, String command);
}
