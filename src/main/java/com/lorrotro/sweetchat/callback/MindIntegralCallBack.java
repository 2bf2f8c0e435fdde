/*
 * Single-method listener whose onClick delivers a MineIntegralModel to the implementer.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.MineIntegralModel;

public interface MindIntegralCallBack {
    void onClick(MineIntegralModel jumpModel);

}
