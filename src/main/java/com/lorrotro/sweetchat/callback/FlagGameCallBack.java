/*
 * Single-method listener whose signature matches BoxGameCallBack.flagGameSelect: a FlagGameModel
 * plus a command string.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.FlagGameModel;

public interface FlagGameCallBack {
    void flagGameSelect(FlagGameModel model, String command);
}
