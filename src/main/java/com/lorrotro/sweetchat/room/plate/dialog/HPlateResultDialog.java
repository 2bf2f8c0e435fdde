/*
 * Shows the outcome of a plate wheel round in the shared game-info layout. setModel hands in the
 * winning player before the dialog is first shown. onCreate then writes that player's id and pot
 * into the info text and wires OK to dismiss. The cancel button is hidden, so OK is the only
 * button. The text is filled only in onCreate, so a model set after the first show does not reach
 * the screen.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PlateUserModel;

import java.io.IOException;

/**
 * End of a plate wheel round: the winner the wheel stopped on and the pot they took. OK closes it.
 */
public class HPlateResultDialog extends BaseDialog {

    /**
     * Winner to display. When it is null the info text keeps whatever the layout holds.
     */
    private PlateUserModel model;

    public HPlateResultDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature has to run before setContentView, or the framework throws. The
            // transparent background lets the layout's own shape show at the edges.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_game_info);
        TextView tvTitle = findViewById(R.id.tv_game_title);
        tvTitle.setText(R.string.game_turn_title);
        tvTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_game_cancel).setVisibility(View.GONE);
        TextView tvOk = findViewById(R.id.tv_game_ok);
        tvOk.setText(R.string.gold_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvInfo = findViewById(R.id.tv_game_info);
        if (model != null) {
            // game_win_coin takes two arguments in this order: the winner's user id, then their
            // pot.
            tvInfo.setText(getContext().getString(R.string.game_win_coin, model.getUser_id(), model.getAll_coin_num()));
        }
    }

    /**
     * The base class gets a callback whose handlers do nothing, and parsing always returns null.
     */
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
     * Must be called before the first show for the winner's line to appear.
     */
    public void setModel(PlateUserModel model) {
        this.model = model;
    }
}
