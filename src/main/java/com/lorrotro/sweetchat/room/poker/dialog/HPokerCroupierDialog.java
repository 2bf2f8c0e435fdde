/*
 * Builds the dealer's prompt from values the setters supply before the first show, since onCreate
 * reads them only once. Those values are the mic seats, the agreements, start_status, the
 * countdown seconds and the callback. The list has one row per agreeing player, named from their
 * mic seat when one matches. Four more rows follow, for 0 to MAX_PUBLIC public cards, and tapping
 * one sets publicNum. Every exit goes through answer, which dismisses and then reports
 * start_status with a PokerSelectModel whose num is publicNum. dismiss is overridden to stop the
 * main-thread countdown, so no tick runs after the dialog closes.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PokerAgreeModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.io.IOException;
import java.util.List;

/**
 * The dealer's "play again?" prompt: lists the players who agreed to another round, lets the dealer
 * pick how many public cards to deal (0 to 3), and counts down. Yes reports ok with the card count
 * as the model's num, No reports cancel, a run-out countdown reports end.
 */
public class HPokerCroupierDialog extends BaseDialog {

    /**
     * Highest public-card choice. The loop adds MAX_PUBLIC + 1 rows, 0 through 3.
     */
    private static final int MAX_PUBLIC = 3;

    private List<MicPlaceModel> models;
    /**
     * Countdown seconds. Zero or less means no countdown and no timeout.
     */
    private int time;
    private List<PokerAgreeModel> agreeModels;
    /**
     * Passed back unchanged as the first argument of every callback.
     */
    private int start_status;
    private PokerSelectCallBack callBack;
    /**
     * The chosen public-card count, sent as the model's num. It stays 0 until a row is tapped.
     */
    private int publicNum;
    private TextView tvInfo;
    private TextView tvTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When time reaches 0 the dialog answers as end instead of showing 0. For example, time 2
     * shows 2, then 1 a second later, and reports end the second after that.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                answer(2);
                return;
            }
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    public HPokerCroupierDialog(BaseActivity context) {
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
        // Not cancelable, so Back or an outside touch cannot close it without a reported answer.
        setCancelable(false);
        TextView tvTitle = findViewById(R.id.tv_game_title);
        tvTitle.setText(R.string.seven_poker);
        tvTitle.setVisibility(View.VISIBLE);
        tvInfo = findViewById(R.id.tv_game_info);
        tvTime = findViewById(R.id.tv_game_time);
        LinearLayout llList = findViewById(R.id.ll_game_list);
        if (agreeModels != null) {
            for (PokerAgreeModel agree : agreeModels) {
                TextView row = new TextView(getContext());
                // nameOf picks the seat name over the nickname the agreement carries.
                row.setText(getContext().getString(R.string.game_agreed, nameOf(agree)));
                llList.addView(row);
            }
        }
        for (int i = 0; i <= MAX_PUBLIC; i++) {
            // The loop index changes on each pass, so each listener needs this final copy to keep
            // its own count.
            final int num = i;
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(R.string.game_public_cards, num));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publicNum = num;
                    showChoice();
                }
            });
            llList.addView(row);
        }
        // Shows the starting choice of 0 before any row is tapped.
        showChoice();
        findViewById(R.id.tv_game_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(0);
            }
        });
        findViewById(R.id.tv_game_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(1);
            }
        });
        // The countdown starts only here, so a time set after the first show is never counted.
        if (time > 0) {
            tvTime.setVisibility(View.VISIBLE);
            showTime();
            handler.postDelayed(tick, 1000);
        }
    }

    /** The agreeing player's seat name when they sit on a mic, else the name they sent. */
    private String nameOf(PokerAgreeModel agree) {
        if (models != null && agree.getSend_wowoid() != null) {
            for (MicPlaceModel mic : models) {
                // Matches send_wowoid against each seat's mic id, skipping null seats.
                if (mic != null && agree.getSend_wowoid().equals(mic.getMic_wowo_id())) {
                    return mic.getMic_nickname();
                }
            }
        }
        // Used when no seat matches or the seat list or the sender id is null.
        return agree.getNickname();
    }

    private void showChoice() {
        tvInfo.setText(getContext().getString(R.string.game_public_cards, publicNum));
    }

    private void showTime() {
        tvTime.setText(getContext().getString(R.string.game_time_left, String.valueOf(time)));
    }

    /** Closes once and reports 0 = ok, 1 = cancel, 2 = end (time ran out). */
    private void answer(int which) {
        // After the first answer the dialog is no longer showing. A later tap or tick therefore
        // reports nothing.
        if (!isShowing()) {
            return;
        }
        // Dismissing first also removes the tick before the callback runs.
        dismiss();
        if (callBack == null) {
            return;
        }
        PokerSelectModel model = new PokerSelectModel();
        // Every outcome carries the current choice, cancel and end included.
        model.setNum(publicNum);
        if (which == 0) {
            callBack.ok(start_status, model);
        } else if (which == 1) {
            callBack.cancel(start_status, model);
        } else {
            callBack.end(start_status, model);
        }
    }

    @Override
    public void dismiss() {
        // Removing the tick here covers every way the dialog closes, including a dismiss called by
        // the owner.
        handler.removeCallbacks(tick);
        super.dismiss();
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

    public void setModels(List<MicPlaceModel> models) {
        this.models = models;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setAgreeModels(List<PokerAgreeModel> agreeModels) {
        this.agreeModels = agreeModels;
    }

    public void setStart_status(int start_status) {
        this.start_status = start_status;
    }

    public void setCallBack(PokerSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
