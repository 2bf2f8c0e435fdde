/*
 * Lists a finished turn game's results in the shared game-info layout under the turn-game title.
 * It adds one plain TextView per player to ll_game_list, in the order the list arrived. Each row's
 * text comes from HDiceResultDialog.resultLine, so turn and dice results read alike. OK is the
 * only button.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceResultDialog;

import java.io.IOException;
import java.util.List;

/**
 * End of a 1-9 turn game: one row per player, the coins the winner got or that the player lost, as
 * ranked by the server. OK closes it.
 */
public class TurnResultDialog extends BaseDialog {

    /**
     * Set before the first show. A null or empty list leaves the area with no rows.
     */
    private List<DiceUserModel> win_user;

    public TurnResultDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_game_info);
        TextView tvTitle = findViewById(R.id.tv_game_title);
        tvTitle.setText(R.string.game_bottom_rotate);
        tvTitle.setVisibility(View.VISIBLE);
        // The single info text is hidden because the results go into ll_game_list as separate
        // rows.
        findViewById(R.id.tv_game_info).setVisibility(View.GONE);
        findViewById(R.id.tv_game_cancel).setVisibility(View.GONE);
        TextView tvOk = findViewById(R.id.tv_game_ok);
        tvOk.setText(R.string.gold_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout llList = findViewById(R.id.ll_game_list);
        if (win_user != null) {
            for (DiceUserModel user : win_user) {
                // Rows are created in code with default TextView styling rather than from an item
                // layout.
                TextView row = new TextView(getContext());
                // Each player's line is formatted by the dice dialog's static helper, so changing
                // that helper also changes this dialog.
                row.setText(HDiceResultDialog.resultLine(getContext(), user));
                llList.addView(row);
            }
        }
    }

    @Override
    public void initNetCallback() {
        // This dialog sends no requests.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonResult) throws IOException {
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
            }
        };
    }

    /**
     * Keeps the caller's list reference; it is read only when onCreate runs.
     */
    public void setWin_user(List<DiceUserModel> win_user) {
        this.win_user = win_user;
    }
}
