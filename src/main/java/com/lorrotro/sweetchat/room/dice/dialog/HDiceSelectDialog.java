/*
 * Counts down an invitation on the main thread and turns a button press or the timeout into at
 * most one report. The tick runnable takes one from time each second and calls answer(false) when
 * time reaches zero. The two buttons call answer with true or false. answer uses isShowing so that
 * only the first of these paths closes the dialog and calls back. dismiss removes any queued tick,
 * so no countdown outlives the dialog. info, time, linkid and callBack are read when the dialog is
 * created, so set them before showing it.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.PlateSelectCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;

import java.io.IOException;

/**
 * Invitation to join the dice round another user started: the invite text, a countdown of
 * the seconds left, and Join / Refuse. Both answers close it and report the round's link id. When
 * the countdown runs out the dialog closes as a refusal.
 */
public class HDiceSelectDialog extends BaseDialog {

    private String info;
    private int time;
    private String linkid;
    private int type;
    private PlateSelectCallBack callBack;
    private TextView tvTime;
    /**
     * Uses the main looper so tick runs on the UI thread, where it can update tvTime and dismiss
     * the dialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For example, with time 3 the dialog opens showing 3, the next ticks show 2 and 1,
            // and the third tick brings time to 0 and answers as a refusal instead of showing 0.
            time--;
            if (time <= 0) {
                answer(false);
                return;
            }
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    public HDiceSelectDialog(BaseActivity context) {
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
        // Back presses and outside taps do not close it. The only ways out are the two buttons and
        // the timeout, and each one reports through answer.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_game_info)).setText(info);
        tvTime = findViewById(R.id.tv_game_time);
        findViewById(R.id.tv_game_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        findViewById(R.id.tv_game_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
        // With a time of 0 or less no tick is posted and tvTime keeps its layout visibility, so
        // the dialog waits for a button press.
        if (time > 0) {
            tvTime.setVisibility(View.VISIBLE);
            showTime();
            handler.postDelayed(tick, 1000);
        }
    }

    private void showTime() {
        tvTime.setText(getContext().getString(R.string.game_time_left, String.valueOf(time)));
    }

    /** Closes once and reports the answer for this round. */
    private void answer(boolean agree) {
        // After the first answer the dialog is no longer showing, so a late tick or a second tap
        // returns here without reporting again.
        if (!isShowing()) {
            return;
        }
        // dismiss runs before the callback, so the countdown has already stopped when the room
        // handles the answer.
        dismiss();
        if (callBack != null) {
            if (agree) {
                callBack.agree(linkid);
            } else {
                callBack.cancel(linkid);
            }
        }
    }

    @Override
    public void dismiss() {
        // Removing the tick here covers every way the dialog closes, including a dismiss called
        // from outside, so no queued tick fires after the dialog is gone.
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

    public void setInfo(String info) {
        this.info = info;
    }

    /** Seconds left to answer; 0 or less shows no countdown. */
    public void setTime(int time) {
        this.time = time;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    /** 0 = invitation (the only kind the room opens). */
    public void setType(int type) {
        this.type = type;
    }

    public void setCallBack(PlateSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
