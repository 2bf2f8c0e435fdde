package com.lorrotro.sweetchat.room.turn.dialog;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.room.box.dialog.BoxSelectDialog;

/**
 * Invitation to the 1-9 turn game: the same invite, countdown and Join / Refuse as the box duel's.
 */
public class HRotateSelectDialog extends BoxSelectDialog {

    public HRotateSelectDialog(BaseActivity context) {
        super(context);
    }
}
