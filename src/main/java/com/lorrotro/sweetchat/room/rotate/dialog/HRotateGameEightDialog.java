package com.lorrotro.sweetchat.room.rotate.dialog;

import com.lorrotro.sweetchat.base.BaseActivity;

/**
 * The owner's seat wheel over 8 seats; see HRotateGameDialog.
 */
public class HRotateGameEightDialog extends HRotateGameDialog {

    public HRotateGameEightDialog(BaseActivity context) {
        super(context, 8);
    }
}
