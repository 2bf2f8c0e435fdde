/*
 * Single-method listener whose start passes an int position, a roomId and a command string.
 */
package com.lorrotro.sweetchat.callback;

public interface PokerStartCallBack {
    void start(int position, String roomId, String command);
}
