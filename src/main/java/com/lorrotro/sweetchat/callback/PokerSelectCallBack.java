/*
 * Listener with three outcomes, ok, end and cancel, each of which passes an int position and a
 * PokerSelectModel.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.PokerSelectModel;

public interface PokerSelectCallBack {
    void ok(int position, PokerSelectModel model);
    void end(int position, PokerSelectModel model);
    void cancel(int position, PokerSelectModel model);
}
