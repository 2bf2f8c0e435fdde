/*
 * Shows the turn game's rules in the shared game-info layout under a fixed turn-game title, with
 * OK as the only button. The rules text is set through setGameInfo before the first show.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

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

import java.io.IOException;

/**
 * Rules of the 1-9 turn game as the server sent them (URL_GAME_HELP). OK closes it.
 */
public class TurnHelpDialog extends BaseDialog {

    /**
     * Shown as given; null ends up as an empty body, because TextView treats null text as empty.
     */
    private String gameInfo;

    public TurnHelpDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The feature request has to happen before setContentView or Android throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_game_info);
        TextView tvTitle = findViewById(R.id.tv_game_title);
        // The title comes from a fixed string, unlike HGameTenHelpDialog, which can take a server
        // title.
        tvTitle.setText(R.string.game_bottom_rotate);
        tvTitle.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_game_info)).setText(gameInfo);
        // Cancel is hidden, so OK is the only button.
        findViewById(R.id.tv_game_cancel).setVisibility(View.GONE);
        TextView tvOk = findViewById(R.id.tv_game_ok);
        tvOk.setText(R.string.gold_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
     * Read once in onCreate; setting it after the dialog is first shown does not change the text.
     */
    public void setGameInfo(String gameInfo) {
        this.gameInfo = gameInfo;
    }
}
