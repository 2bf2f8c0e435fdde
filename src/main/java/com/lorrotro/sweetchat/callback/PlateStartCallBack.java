/*
 * Listener with select, which passes roomId and command, plus no-argument rank and help.
 */
package com.lorrotro.sweetchat.callback;

public interface PlateStartCallBack {
    void select(String roomId, String command);

    void rank();

    void help();
}
