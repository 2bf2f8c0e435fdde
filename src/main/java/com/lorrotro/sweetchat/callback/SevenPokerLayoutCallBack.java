/*
 * Single-method listener whose select passes a SevenPokerModel to the implementer.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.SevenPokerModel;

public interface SevenPokerLayoutCallBack {
    void select(SevenPokerModel pModel);
}
