package com.lorrotro.sweetchat.room.rotate.dialog;

import com.lorrotro.sweetchat.base.BaseActivity;

/**
 * The owner's seat wheel over 6 seats; see HRotateGameDialog.
 */
public class HRotateGameSixDialog extends HRotateGameDialog {

    public HRotateGameSixDialog(BaseActivity context) {
        super(context, 6);
    }
}
