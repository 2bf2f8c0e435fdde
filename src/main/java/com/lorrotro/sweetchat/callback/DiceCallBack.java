/*
 * Listener with three choice events, two of which carry a money string, and win, which carries a
 * status, two DiceUserModel lists, an int diceId and a bossWin string.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.DiceUserModel;

import java.util.List;

public interface DiceCallBack {
    void chooseBoss();

    void small();

    void chooseSmall(String money);

    void chooseBig(String money);

    void win(String status, List<DiceUserModel> bossList, List<DiceUserModel> userList, int diceId, String bossWin);
}
