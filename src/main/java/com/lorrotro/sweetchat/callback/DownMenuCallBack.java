/*
 * Listener with two no-argument actions, read and message, that an implementer handles separately.
 */
package com.lorrotro.sweetchat.callback;

public interface DownMenuCallBack {
    void read();
    void message();
}
