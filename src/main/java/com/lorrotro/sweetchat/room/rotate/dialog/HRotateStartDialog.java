/*
 * Lists one tappable row per wheel size; a tap closes the dialog and reports that size as the
 * first argument of PokerStartCallBack.start, with null for both user ids. The rows are built once
 * in onCreate from a fixed array, since nothing about them changes between shows. The OK button is
 * hidden and Close only dismisses.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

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
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;

import java.io.IOException;

/**
 * Starts the owner's seat wheel: the owner picks how many seats the wheel covers (6, 8 or 9, the
 * three wheel boards) and the count is reported as the position; no player is named.
 */
public class HRotateStartDialog extends BaseDialog {

    /**
     * Rows appear in this order; the values match the seat boards, with 9 for the default
     * HRotateGameDialog and 8 and 6 for its two subclasses.
     */
    private static final int[] SEATS = {6, 8, 9};

    private PokerStartCallBack callBack;

    public HRotateStartDialog(BaseActivity context) {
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
        LinearLayout llList = findViewById(R.id.ll_game_list);
        // The loop value is final, so each row's listener reports its own size; e.g. tapping the
        // second row reports 8.
        for (final int seats : SEATS) {
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(R.string.game_seats, seats));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes before the callback, so the room handles the start with this dialog
                    // already gone.
                    dismiss();
                    if (callBack != null) {
                        callBack.start(seats, null, null);
                    }
                }
            });
            llList.addView(row);
        }
        findViewById(R.id.tv_game_ok).setVisibility(View.GONE);
        TextView tvClose = findViewById(R.id.tv_game_cancel);
        tvClose.setText(R.string.game_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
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
     * Must be set before a row is tapped; with no callback set, a tap only closes the dialog.
     */
    public void setCallBack(PokerStartCallBack callBack) {
        this.callBack = callBack;
    }
}
