/*
 * Builds a seat picker for starting the flag game. The room sets the initiator's seat, the seat
 * list and a callback, then shows the dialog. onCreate fills the shared game layout once, and
 * onStart rebuilds one text row for each other occupied seat on every show. Tapping a row closes
 * the dialog and passes that seat's number, nickname and user id to the callback.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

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
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.io.IOException;
import java.util.List;

/**
 * Starts a flag game: lists the other occupied seats (every seat but the initiator's own,
 * initiate = the initiator's seat number) and reports the picked player's seat, nickname and user
 * id. The room keeps one instance, so the list is rebuilt on every show.
 */
public class HFlagStartDialog extends BaseDialog {

    /**
     * Compared with each seat's mic number in onStart. It stays 0 until setInitiate is called, so
     * seat 0 is left out in that case.
     */
    private int initiate;
    /**
     * Held by reference and read only in onStart, so changes to the list appear on the next show,
     * not while the dialog is open.
     */
    private List<MicPlaceModel> models;
    private PokerStartCallBack callBack;
    private LinearLayout llList;

    public HFlagStartDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature has to run before setContentView below, because Android throws if a
            // feature is requested after content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_game_info);
        TextView tvTitle = findViewById(R.id.tv_game_title);
        tvTitle.setText(R.string.game_bottom_flag);
        tvTitle.setVisibility(View.VISIBLE);
        llList = findViewById(R.id.ll_game_list);
        // The shared layout's OK button is hidden here, and its cancel button is relabelled as
        // Close.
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
    protected void onStart() {
        super.onStart();
        // Clearing first keeps rows from piling up, because onStart runs on every show while
        // onCreate runs only once.
        llList.removeAllViews();
        if (models == null) {
            return;
        }
        for (final MicPlaceModel mic : models) {
            // Skips null entries, seats without a user id and the initiator's own seat. Example:
            // with initiate 2 and users on seats 2, 4 and 5, only seats 4 and 5 get rows.
            if (mic == null || mic.getMic_wowo_id() == null || mic.getMic_wowo_id().length() == 0
                    || mic.getMic_num() == initiate) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(R.string.game_invitee, mic.getMic_nickname()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes first, then reports the seat. With no callback set, a tap only closes
                    // the dialog.
                    dismiss();
                    if (callBack != null) {
                        callBack.start(mic.getMic_num(), mic.getMic_nickname(), mic.getMic_wowo_id());
                    }
                }
            });
            llList.addView(row);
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

    /** The initiator's own seat number, left out of the list. */
    public void setInitiate(int initiate) {
        this.initiate = initiate;
    }

    public void setModels(List<MicPlaceModel> models) {
        this.models = models;
    }

    public void setCallBack(PokerStartCallBack callBack) {
        this.callBack = callBack;
    }
}
