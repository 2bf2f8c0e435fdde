/*
 * Shows the flag board as a three-column grid with a countdown and is built to be shown many
 * times. onCreate creates the views and the FlagGameAdapter once. onStart runs on every show and
 * rebuilds the seat-name map, then passes agreeList, the callback wrapper, models and the stake to
 * the adapter and views and restarts the countdown from pk_invite_time. The setters only store
 * values, so new data reaches the screen on the next show. A tapped cell goes through the wrapper,
 * which fills in a missing link id on the model before passing it to the room's FlagGameCallBack.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.FlagGameCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.flag.adapter.FlagGameAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The flag board: a grid of boxes (FlagGameAdapter) where each player plants a flag, the stake
 * (start_num) and a countdown of the seconds left. The room keeps one instance and shows it again
 * with fresh data on every board update, so the board is rebound on each show. A tapped cell goes
 * to the callback with the round's link id.
 */
public class HFlagGameDialog extends BaseDialog {

    private String start_num;
    private List<MicPlaceModel> micPlaceModelList;
    private List<String> agreeList;
    private List<FlagGameModel> models;
    private FlagGameCallBack callBack;
    /**
     * Seconds left. tick lowers this field itself, so the next onStart continues from where the
     * countdown stopped unless setPk_invite_time sets a new value first.
     */
    private int pk_invite_time;
    private String linkid;
    private FlagGameAdapter adapter;
    private TextView tvInfo;
    private TextView tvTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            pk_invite_time--;
            showTime();
            if (pk_invite_time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public HFlagGameDialog(BaseActivity context) {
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
        setContentView(R.layout.dialog_game_grid);
        // Outside taps do not close the board.
        setCanceledOnTouchOutside(false);
        tvInfo = findViewById(R.id.tv_game_info);
        tvInfo.setVisibility(View.VISIBLE);
        tvTime = findViewById(R.id.tv_game_time);
        RecyclerView rvGame = findViewById(R.id.rv_game);
        rvGame.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new FlagGameAdapter(mContext);
        adapter.bindToRecyclerView(rvGame);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Seat holders by user id, so each cell can name the players who chose it.
        Map<String, String> mics = new HashMap<>();
        if (micPlaceModelList != null) {
            for (MicPlaceModel mic : micPlaceModelList) {
                if (mic != null && mic.getMic_wowo_id() != null) {
                    mics.put(mic.getMic_wowo_id(), mic.getMic_nickname());
                }
            }
        }
        adapter.setMics(mics);
        // A null agreeList leaves the list the adapter already has in place.
        if (agreeList != null) {
            adapter.setAgreeList(agreeList);
        }
        adapter.setCallBack(new FlagGameCallBack() {
            @Override
            public void flagGameSelect(FlagGameModel model, String command) {
                // Only a null link id is filled in, so a cell that carries its own keeps it; the
                // model object passed in is changed.
                if (model != null && model.getLinkid() == null) {
                    model.setLinkid(linkid);
                }
                if (callBack != null) {
                    callBack.flagGameSelect(model, command);
                }
            }
        });
        // Passes the current models to the adapter on every show, replacing the board shown
        // before.
        adapter.setNewData(models);
        tvInfo.setText(getContext().getString(R.string.game_pot, start_num));
        // The old tick is removed before a new one is queued, so repeated shows never run two
        // countdowns at once. For example, showing again with 10 restarts the display at 10.
        handler.removeCallbacks(tick);
        if (pk_invite_time > 0) {
            tvTime.setVisibility(View.VISIBLE);
            showTime();
            handler.postDelayed(tick, 1000);
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * Clamped so the display never shows less than 0.
     */
    private void showTime() {
        tvTime.setText(getContext().getString(R.string.game_time_left, String.valueOf(Math.max(pk_invite_time, 0))));
    }

    @Override
    public void dismiss() {
        // Stops the countdown on every close so no tick updates a hidden board; pk_invite_time
        // keeps the value it had reached.
        handler.removeCallbacks(tick);
        super.dismiss();
    }

    @Override
    public void initNetCallback() {
        // This dialog sends no requests; the room sends the chosen cell.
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

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public void setMicPlaceModelList(List<MicPlaceModel> micPlaceModelList) {
        this.micPlaceModelList = micPlaceModelList;
    }

    public void setAgreeList(List<String> agreeList) {
        this.agreeList = agreeList;
    }

    public void setModels(List<FlagGameModel> models) {
        this.models = models;
    }

    public void setCallBack(FlagGameCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }
}
