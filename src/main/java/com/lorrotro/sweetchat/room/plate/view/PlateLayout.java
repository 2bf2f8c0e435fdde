/*
 * Drives the room's plate wheel panel from round data its owner pushes in. The owner supplies
 * setModel, and optionally setRank_info and setMineWoId. refreshView(state) then redraws the info
 * line, the player list, the countdown and the Join button. A main-thread Handler runs a
 * one-second countdown for an open round. startRotate uses the same Handler for a single delayed
 * post that reveals the winner and forwards it to PlateCallBack.win. Taps on Join, help, rank and
 * minimise go straight to the callback, and Join carries the current model. Every pending post is
 * dropped when the view leaves the window.
 */
package com.lorrotro.sweetchat.room.plate.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.PlateCallBack;
import com.lorrotro.sweetchat.model.PlateModel;
import com.lorrotro.sweetchat.model.PlateUserModel;

import java.util.List;

/**
 * The plate wheel panel inside the room. refreshView states: 0 = a round was opened (players may
 * join until the countdown ends), 3 = the round is full and about to spin, 4 = someone joined
 * (count, pot and joined players updated), 5 = back to idle. startRotate spins the wheel and, when
 * it stops, reports the round's winner (win_data) to the callback's win.
 */
public class PlateLayout extends FrameLayout {

    /** How long the wheel turns before the winner is shown. */
    private static final long SPIN_MILLIS = 3000;

    /**
     * Current round. When it is null, refreshView clears the panel whatever state is passed.
     */
    private PlateModel model;
    /**
     * Player list that wins over the model's own rank_info when non-null. State 0 resets it to
     * null.
     */
    private List<PlateUserModel> rank_info;
    /**
     * Current user's id. It highlights their row and hides Join once they are in the round.
     */
    private String mineWoId;
    private PlateCallBack callBack;
    private int isSmall;
    /**
     * Seconds left in the join countdown. tick lowers it, and showTime shows anything below zero
     * as 0.
     */
    private int time;
    private TextView tvInfo;
    private TextView tvTime;
    private LinearLayout llList;
    private TextView tvJoin;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself each second while time stays positive. For example, time 3 shows 2, then 1,
     * then 0, and stops.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time--;
            showTime();
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public PlateLayout(Context context) {
        this(context, null);
    }

    public PlateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the shared board layout to this FrameLayout, so the findViewById
        // calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.layout_game_board, this, true);
        ((TextView) findViewById(R.id.tv_board_title)).setText(R.string.game_turn_title);
        tvInfo = findViewById(R.id.tv_board_info);
        tvTime = findViewById(R.id.tv_board_time);
        llList = findViewById(R.id.ll_board_list);
        tvJoin = findViewById(R.id.tv_board_left);
        tvJoin.setText(R.string.plate_yes);
        // The board's second button is hidden, leaving Join as the only action button.
        findViewById(R.id.tv_board_right).setVisibility(GONE);
        tvJoin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.go(model);
                }
            }
        });
        findViewById(R.id.tv_board_help).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.help();
                }
            }
        });
        findViewById(R.id.tv_board_rank).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.rank();
                }
            }
        });
        findViewById(R.id.tv_board_small).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.close();
                }
            }
        });
    }

    public void refreshView(int state) {
        // Every state except a join on a live round removes the tick first. A repeated state 0
        // therefore restarts the countdown instead of stacking a second post.
        if (state != 4 || model == null) {
            // A join keeps the running countdown going.
            handler.removeCallbacks(tick);
        }
        // Also taken when no model was set, so any state without a round clears the panel.
        if (state == 5 || model == null) {
            // Idle: the round is over or was called off.
            model = null;
            rank_info = null;
            tvInfo.setText("");
            tvTime.setText("");
            llList.removeAllViews();
            tvJoin.setVisibility(GONE);
            return;
        }
        if (state == 0) {
            // A new round starts with only the players its own model lists.
            rank_info = null;
        }
        showRound();
        if (state == 0) {
            // pk_invite_time seeds the countdown. Zero or less shows no time and posts nothing.
            time = model.getPk_invite_time();
            if (time > 0) {
                showTime();
                handler.postDelayed(tick, 1000);
            }
        } else if (state == 3) {
            // State 3 swaps the countdown text for the spin label; the tick was already removed
            // above.
            tvTime.setText(R.string.game_spin);
        }
        // Joining is offered while the round is open to a user who has not joined yet.
        tvJoin.setVisibility(state != 3 && !joined() ? VISIBLE : GONE);
    }

    private void showRound() {
        // The three formatted parts are joined by two spaces: joined count of capacity, the stake
        // needed, then the pot.
        tvInfo.setText(getContext().getString(R.string.game_joined, model.getCanyu_num(), model.getPeople_num())
                + "  " + getContext().getString(R.string.game_coin_need, model.getCoin_num_need())
                + "  " + getContext().getString(R.string.game_pot, model.getAll_coin_num()));
        // The list is rebuilt from scratch on every call, so rows never pile up.
        llList.removeAllViews();
        List<PlateUserModel> players = rank_info != null ? rank_info : model.getRank_info();
        if (players != null) {
            for (PlateUserModel player : players) {
                TextView row = new TextView(getContext());
                row.setText(player.getUser_id());
                // Marks the current user's row as selected; a null user id never matches.
                row.setSelected(player.getUser_id() != null && player.getUser_id().equals(mineWoId));
                llList.addView(row);
            }
        }
    }

    /** True when this user already sits in the round (the starter always does). */
    private boolean joined() {
        if (mineWoId == null) {
            return false;
        }
        // The round's starter counts as joined even when they are absent from the player list.
        if (mineWoId.equals(model.getSendWowoidOwn())) {
            return true;
        }
        List<PlateUserModel> players = rank_info != null ? rank_info : model.getRank_info();
        if (players != null) {
            for (PlateUserModel player : players) {
                if (mineWoId.equals(player.getUser_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showTime() {
        // Math.max keeps the text from ever showing a negative count.
        tvTime.setText(getContext().getString(R.string.game_time_left, String.valueOf(Math.max(time, 0))));
    }

    /** Spins with the result round; when the wheel stops its winner goes to the callback. */
    public void startRotate(final PlateModel result) {
        // Stops the countdown and hides Join, so only the spin label shows while the wheel turns.
        handler.removeCallbacks(tick);
        tvJoin.setVisibility(GONE);
        tvTime.setText(R.string.game_spin);
        // After SPIN_MILLIS the winner comes from result.win_data. If the result or the winner is
        // null, win is still called, with null, and the spin label stays.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PlateUserModel winner = result == null ? null : result.getWin_data();
                if (winner != null) {
                    tvTime.setText(getContext().getString(R.string.game_win_coin, winner.getUser_id(), winner.getAll_coin_num()));
                }
                if (callBack != null) {
                    callBack.win(winner);
                }
            }
        }, SPIN_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the tick and any pending spin result, so neither touches the views or the callback
        // after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public PlateModel getModel() {
        return model;
    }

    /**
     * Takes effect at the next refreshView; nothing is redrawn here.
     */
    public void setModel(PlateModel model) {
        this.model = model;
    }

    /**
     * Read by the next refreshView, but state 0 clears it again.
     */
    public void setRank_info(List<PlateUserModel> rank_info) {
        this.rank_info = rank_info;
    }

    public void setMineWoId(String mineWoId) {
        this.mineWoId = mineWoId;
    }

    public void setCallBack(PlateCallBack callBack) {
        this.callBack = callBack;
    }

    public int getIsSmall() {
        return isSmall;
    }

    public void setIsSmall(int isSmall) {
        this.isSmall = isSmall;
    }
}
