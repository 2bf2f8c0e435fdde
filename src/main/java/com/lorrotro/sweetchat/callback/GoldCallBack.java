/*
 * Single-method listener that delivers the selected GoldModel to the implementer.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.GoldModel;

public interface GoldCallBack {
    void select(GoldModel model);
}
