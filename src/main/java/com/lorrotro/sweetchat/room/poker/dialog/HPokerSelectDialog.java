package com.lorrotro.sweetchat.room.poker.dialog;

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
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PokerSelectModel;

import java.io.IOException;

/**
 * Poker prompt: type 0 = invitation to a round, 1 = play again (player), 2 = round start notice,
 * 3 = plain notice with one button. Shows the text and a countdown; Yes reports ok, No reports
 * cancel and a run-out countdown reports end.
 */
public class HPokerSelectDialog extends BaseDialog {

    private String info;
    private int time;
    private int start_status;
    private int type;
    private PokerSelectCallBack callBack;
    private TextView tvTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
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

    public HPokerSelectDialog(BaseActivity context) {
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
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_game_info)).setText(info);
        tvTime = findViewById(R.id.tv_game_time);
        TextView tvOk = findViewById(R.id.tv_game_ok);
        TextView tvCancel = findViewById(R.id.tv_game_cancel);
        if (type == 3) {
            tvOk.setText(R.string.gold_ok);
            tvCancel.setVisibility(View.GONE);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(0);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(1);
            }
        });
        if (time > 0) {
            tvTime.setVisibility(View.VISIBLE);
            showTime();
            handler.postDelayed(tick, 1000);
        }
    }

    private void showTime() {
        tvTime.setText(getContext().getString(R.string.game_time_left, String.valueOf(time)));
    }

    /** Closes once and reports 0 = ok, 1 = cancel, 2 = end (time ran out). */
    private void answer(int which) {
        if (!isShowing()) {
            return;
        }
        dismiss();
        if (callBack == null) {
            return;
        }
        PokerSelectModel model = new PokerSelectModel();
        if (which == 0) {
            callBack.ok(type, model);
        } else if (which == 1) {
            callBack.cancel(type, model);
        } else {
            callBack.end(type, model);
        }
    }

    @Override
    public void dismiss() {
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

    /** The round state the server sent with the prompt. */
    public void setStart_status(int start_status) {
        this.start_status = start_status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCallBack(PokerSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
