/*
 * Listener with five events: go carries a PlateModel, win carries a PlateUserModel, and help, rank
 * and close take no arguments.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PlateModel;
import com.lorrotro.sweetchat.model.PlateUserModel;

public interface PlateCallBack {
    void go(PlateModel model);
    void help();
    void rank();
    void win(PlateUserModel model);
    void close();
}
