package com.lorrotro.sweetchat.room.turn.dialog;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceStartDialog;

/**
 * Sets up a 1-9 turn game: the stake and the number of players, as HDiceStartDialog does for dice.
 */
public class TurnStartDialog extends HDiceStartDialog {

    public TurnStartDialog(BaseActivity context) {
        super(context, R.string.game_bottom_rotate);
    }
}
