/*
 * Shows the end of a ten-second round in the shared game-info layout. The title carries the
 * stopped time and the body carries the coins won, both formatted from string resources. Help
 * forwards to the GameTenCallBack and OK dismisses. Values come through setters that must run
 * before the first show, since onCreate reads them only once.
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
import com.lorrotro.sweetchat.callback.GameTenCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;

import java.io.IOException;

/**
 * Result of the ten-second game (URL_GAME_TEN_END): the time the player stopped at and the coins
 * won. Help asks the room for the rules; OK closes it.
 */
public class HGameTenResultDialog extends BaseDialog {

    /**
     * Kept as text and inserted as-is into game_pot; null is shown as "0".
     */
    private String need_coid;
    /**
     * Boxed so it can be unset; null is formatted as 0.0 seconds in the title.
     */
    private Double now_second;
    /**
     * Optional; when null, Help does nothing.
     */
    private GameTenCallBack callBack;

    public HGameTenResultDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Must precede setContentView, because Android rejects feature requests once content
            // exists.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_game_info);
        TextView tvTitle = findViewById(R.id.tv_game_title);
        tvTitle.setVisibility(View.VISIBLE);
        // Example: now_second 3.25 is passed as the format argument of game_ten_second, so the
        // number printed depends on that resource's pattern.
        tvTitle.setText(getContext().getString(R.string.game_ten_second, now_second == null ? 0d : now_second));
        ((TextView) findViewById(R.id.tv_game_info)).setText(getContext().getString(R.string.game_pot, need_coid == null ? "0" : need_coid));
        findViewById(R.id.tv_game_cancel).setVisibility(View.GONE);
        TextView tvHelp = findViewById(R.id.tv_game_help);
        tvHelp.setVisibility(View.VISIBLE);
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help leaves this dialog open; only OK closes it.
                if (callBack != null) {
                    callBack.help();
                }
            }
        });
        TextView tvOk = findViewById(R.id.tv_game_ok);
        tvOk.setText(R.string.gold_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss only; no result is reported back for OK.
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

    /** The coins won this round. */
    public void setNeed_coid(String need_coid) {
        this.need_coid = need_coid;
    }

    /**
     * Like the other setters, this only stores the value, so it takes effect only if called before
     * the dialog is first created.
     */
    public void setNow_second(Double now_second) {
        this.now_second = now_second;
    }

    public void setCallBack(GameTenCallBack callBack) {
        this.callBack = callBack;
    }
}
