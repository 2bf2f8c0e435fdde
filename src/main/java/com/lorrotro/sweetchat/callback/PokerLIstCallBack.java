/*
 * Single-method listener whose go passes an int position and a PokerListModel.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PokerListModel;

public interface PokerLIstCallBack {
    void go(int position,  PokerListModel model);
}
