/*
 * stopGame and endGame each pass a TurnGameModel, while small takes no arguments.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.TurnGameModel;

public interface TurnGameCallBack {
    void stopGame(TurnGameModel model);

    void small();
    void endGame(TurnGameModel model);

}
