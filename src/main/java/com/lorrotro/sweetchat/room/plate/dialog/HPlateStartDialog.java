package com.lorrotro.sweetchat.room.plate.dialog;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceStartDialog;

/**
 * Sets up a plate wheel round: the stake and the number of players, as HDiceStartDialog does for dice.
 */
public class HPlateStartDialog extends HDiceStartDialog {

    public HPlateStartDialog(BaseActivity context) {
        super(context, R.string.game_turn_title);
    }
}
