/*
 * Runs one timed round. The stake rows come from setModels and are built once in onCreate, so the
 * models must be set before the first show. Tapping a stake stores it, hides the list, shows Stop
 * and the running time, records the start with SystemClock.uptimeMillis and posts a tick that
 * redraws the time every 100 ms on the main looper. Stop formats the elapsed time to two decimals
 * and closes the dialog, and dismiss always removes the tick so it stops redrawing. Help only
 * forwards to the callback.
 */
package com.lorrotro.sweetchat.room.ten;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.GameTenCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.GameTenAllModel;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The ten-second game: the player picks one of the three stakes (URL_GAME_TEN_INFO), which starts
 * a stopwatch, and taps Stop as close to 10.00 s as they can. Stop closes the dialog and reports the
 * chosen round's link id with the stopped time, e.g. ("ten_1", "9.98"), for URL_GAME_TEN_END.
 */
public class HGameTenDialog extends BaseDialog {

    private List<GameTenAllModel> models;
    private GameTenCallBack callBack;
    /**
     * Null until a stake is tapped, and Stop does nothing while it is null.
     */
    private GameTenAllModel chosen;
    /**
     * Uptime in milliseconds at the moment of the stake tap; uptime does not jump when the wall
     * clock is changed.
     */
    private long startTime;
    private TextView tvTime;
    /**
     * Bound to the main looper so tick can update tvTime from its posts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Shows the raw double; rounding to two decimals happens only in the Stop handler.
            tvTime.setText(getContext().getString(R.string.game_ten_second, elapsedSeconds()));
            // Posts itself again, so it keeps running every 100 ms until dismiss removes it.
            handler.postDelayed(this, 100);
        }
    };

    public HGameTenDialog(BaseActivity context) {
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
        // Outside taps cannot close the dialog while a round is timed.
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_game_title);
        tvTitle.setText(R.string.game_ten_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTime = findViewById(R.id.tv_game_time);
        final TextView tvInfo = findViewById(R.id.tv_game_info);
        final LinearLayout llList = findViewById(R.id.ll_game_list);
        final TextView tvStop = findViewById(R.id.tv_game_ok);
        tvStop.setText(R.string.game_ten_stop);
        // Stop stays hidden until a stake is chosen, so it can only be tapped once the stopwatch
        // is running.
        tvStop.setVisibility(View.GONE);
        findViewById(R.id.tv_game_cancel).setVisibility(View.GONE);
        TextView tvHelp = findViewById(R.id.tv_game_help);
        tvHelp.setVisibility(View.VISIBLE);
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.help();
                }
            }
        });
        if (models != null) {
            for (final GameTenAllModel model : models) {
                TextView row = new TextView(getContext());
                row.setText(getContext().getString(R.string.game_coin_need, model.getNeed_coin()));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One stake per round: the list goes away and the stopwatch starts.
                        chosen = model;
                        llList.setVisibility(View.GONE);
                        tvInfo.setText(getContext().getString(R.string.game_coin_need, model.getNeed_coin()));
                        tvStop.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                        startTime = SystemClock.uptimeMillis();
                        handler.post(tick);
                        if (callBack != null) {
                            // start receives only the stake; the link id is sent later with stop.
                            callBack.start(model.getNeed_coin());
                        }
                    }
                });
                llList.addView(row);
            }
        }
        tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosen == null) {
                    return;
                }
                // Locale.US keeps a dot as the decimal separator whatever the device locale; e.g.
                // 9987 ms gives "9.99".
                String second = String.format(Locale.US, "%.2f", elapsedSeconds());
                // Closing first removes the tick, so the time on screen stops moving once the
                // result is sent.
                dismiss();
                if (callBack != null) {
                    callBack.stop(chosen.getLinkid(), second);
                }
            }
        });
    }

    /**
     * Uptime difference in seconds, e.g. 9.987 after 9987 ms; before any stake is tapped startTime
     * is 0, so this is the whole uptime.
     */
    private double elapsedSeconds() {
        return (SystemClock.uptimeMillis() - startTime) / 1000d;
    }

    @Override
    public void dismiss() {
        // Without this the tick would keep posting itself after the dialog closes.
        handler.removeCallbacks(tick);
        super.dismiss();
    }

    @Override
    public void initNetCallback() {
        // This dialog sends no requests; the room posts the result.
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

    public void setModels(List<GameTenAllModel> models) {
        this.models = models;
    }

    public void setCallBack(GameTenCallBack callBack) {
        this.callBack = callBack;
    }
}
