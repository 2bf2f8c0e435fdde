/*
 * Shows a game's rules in the shared game-info layout with a single OK button. The caller fills
 * the title, text and show type through the setters before showing it, and onCreate reads them
 * once to build the view. The title is the server's text when it is non-empty; otherwise show_type
 * picks a built-in title.
 */
package com.lorrotro.sweetchat.room.ten;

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
 * Rules of a room game (URL_GAME_HELP): the title and text the server sent. Show type 1 = ten
 * seconds, 2 = plate wheel, 3 = dice; a missing title falls back to that game's name.
 */
public class HGameTenHelpDialog extends BaseDialog {

    /**
     * Wins over show_type whenever it is non-null and non-empty; an empty string counts as
     * missing.
     */
    private String gameTitle;
    private String gameInfo;
    /**
     * Only 2 and 3 choose their own titles; any other value, including the default 0, gets the
     * ten-second title.
     */
    private int show_type;

    public HGameTenHelpDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Android requires window features to be requested before content is set, so this must
            // stay ahead of setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_game_info);
        TextView tvTitle = findViewById(R.id.tv_game_title);
        tvTitle.setVisibility(View.VISIBLE);
        // Example: a title of "" with show_type 3 falls through to the dice title, while "Rules"
        // with show_type 3 shows "Rules".
        if (gameTitle != null && gameTitle.length() > 0) {
            tvTitle.setText(gameTitle);
        } else if (show_type == 2) {
            tvTitle.setText(R.string.game_turn_title);
        } else if (show_type == 3) {
            tvTitle.setText(R.string.game_dice_title);
        } else {
            tvTitle.setText(R.string.game_ten_title);
        }
        ((TextView) findViewById(R.id.tv_game_info)).setText(gameInfo);
        // Hiding Cancel leaves OK as the only way out besides the system back or outside-tap
        // behaviour.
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
     * All three setters only store values. They must be called before the first show, because
     * onCreate runs once and does not look at later changes.
     */
    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setGameInfo(String gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }
}
