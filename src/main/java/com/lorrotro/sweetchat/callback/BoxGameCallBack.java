/*
 * Listener for FlagGameModel events: flagGameSelect, which also carries a command string, and
 * gameEnd.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.FlagGameModel;

public interface BoxGameCallBack {
    void flagGameSelect(FlagGameModel model, String command);

    void gameEnd(FlagGameModel model);
}
