package com.lorrotro.sweetchat.room.plate.dialog;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceSelectDialog;

/**
 * Invitation to join the plate wheel round another user started. It asks and answers exactly as the
 * dice round's invitation does: the invite text, a countdown, Join / Refuse with the round's link id.
 */
public class HPlateSelectDialog extends HDiceSelectDialog {

    public HPlateSelectDialog(BaseActivity context) {
        super(context);
    }
}
