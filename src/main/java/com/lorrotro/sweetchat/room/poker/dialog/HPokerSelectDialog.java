package com.lorrotro.sweetchat.room.poker.dialog;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.room.box.dialog.BoxSelectDialog;

/**
 * Poker prompt: type 0 = invitation to a round, 1 = play again (player), 2 = round start notice,
 * 3 = plain notice with one button. It shows and answers as the box duel's prompt does: the text
 * and a countdown; Yes reports ok, No reports cancel and a run-out countdown reports end.
 */
public class HPokerSelectDialog extends BoxSelectDialog {

    private int start_status;

    public HPokerSelectDialog(BaseActivity context) {
        super(context);
    }

    /** The round state the server sent with the prompt. */
    public void setStart_status(int start_status) {
        this.start_status = start_status;
    }
}
