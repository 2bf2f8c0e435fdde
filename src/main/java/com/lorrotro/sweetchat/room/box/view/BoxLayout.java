/*
 * Draws the mystery box board from a BoxGameModel and two server settings, all set through setters
 * before refreshView. Each refreshView call first cancels the pending countdown tick and any
 * pending result report, then redraws the stake and box count, restarts the countdown from the
 * current pk_invite_time and rebuilds one row per box. Picks and the ending go back to the
 * BoxGameCallBack: flagGameSelect for a player's box, gameEnd REVEAL_MILLIS after state 3. The
 * close control only hides the board.
 */
package com.lorrotro.sweetchat.room.box.view;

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
import com.lorrotro.sweetchat.callback.BoxGameCallBack;
import com.lorrotro.sweetchat.model.BoxGameModel;
import com.lorrotro.sweetchat.model.BoxUserModel;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.FlagUserModel;

import java.util.List;

/**
 * The mystery box board inside the room: one row per box (the round's chequer). refreshView
 * states: 0 = idle, 1 = the duel started (each player who joined may open one closed box, reported
 * to flagGameSelect with the round's link id), 2 = boxes were opened, 3 = the duel ended: the
 * boxes show their owners and, after a short reveal, gameEnd gets the ranking (rank_user).
 */
public class BoxLayout extends FrameLayout {

    /** How long the opened boxes stay on the board before the result is reported. */
    private static final long REVEAL_MILLIS = 2000;

    private BoxGameModel model;
    private BoxGameCallBack callBack;
    private int pk_invite_time;
    private int flag_show_close;
    /**
     * Shared by all box rows of a round, so a second tap on any box is ignored until state 1 or 0
     * resets it.
     */
    private boolean picked;
    private TextView tvInfo;
    private TextView tvTime;
    private LinearLayout llList;
    private View tvClose;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts down by one a second and stops rescheduling at 0; example: from 3 it shows 2, 1, 0
     * and then stops.
     */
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

    public BoxLayout(Context context) {
        this(context, null);
    }

    public BoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_game_board, this, true);
        ((TextView) findViewById(R.id.tv_board_title)).setText(R.string.game_bottom_flag);
        tvInfo = findViewById(R.id.tv_board_info);
        tvTime = findViewById(R.id.tv_board_time);
        llList = findViewById(R.id.ll_board_list);
        findViewById(R.id.tv_board_help).setVisibility(GONE);
        findViewById(R.id.tv_board_rank).setVisibility(GONE);
        findViewById(R.id.tv_board_left).setVisibility(GONE);
        findViewById(R.id.tv_board_right).setVisibility(GONE);
        tvClose = findViewById(R.id.tv_board_small);
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    public void refreshView(int state) {
        // Clearing every callback here keeps a repeated refresh from running two countdowns and
        // cancels a gameEnd still waiting from an earlier state 3.
        handler.removeCallbacksAndMessages(null);
        // The server decides whether the board may be closed mid-game (flag_show_close 1).
        tvClose.setVisibility(flag_show_close == 1 || state == 3 ? VISIBLE : GONE);
        // A null model is treated like state 0: the board is emptied and the model cleared, so
        // setModel must be called again before the next game.
        if (state == 0 || model == null) {
            model = null;
            picked = false;
            tvInfo.setText("");
            tvTime.setText("");
            llList.removeAllViews();
            return;
        }
        if (state == 1) {
            picked = false;
        }
        tvInfo.setText(getContext().getString(R.string.game_coin_need, model.getStart_num())
                + "  " + getContext().getString(R.string.game_box_need, model.getFlag_num()));
        // The countdown resumes from whatever pk_invite_time holds, so refreshing without a new
        // setPk_invite_time continues from the seconds left.
        if (pk_invite_time > 0) {
            showTime();
            handler.postDelayed(tick, 1000);
        } else {
            tvTime.setText("");
        }
        showBoxes(state);
        if (state == 3) {
            // linkid and rank_user are taken from the model now, so a later setModel does not
            // change what gameEnd receives; the delay leaves the revealed boxes on screen first.
            final FlagGameModel end = new FlagGameModel();
            end.setLinkid(model.getLinkid());
            end.setRank_user(model.getRank_user());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.gameEnd(end);
                    }
                }
            }, REVEAL_MILLIS);
        }
    }

    private void showBoxes(int state) {
        llList.removeAllViews();
        List<FlagGameModel> boxes = model.getModels();
        if (boxes == null) {
            return;
        }
        // Only players on the agree list may pick, and no one may pick once the duel has ended.
        final boolean canPick = state != 3 && isPlayer();
        for (final FlagGameModel box : boxes) {
            final TextView row = new TextView(getContext());
            // Row text is the box index followed by each owner's send_wowoid, separated by spaces.
            StringBuilder text = new StringBuilder(String.valueOf(box.getIndex()));
            List<FlagUserModel> owners = box.getWin_userinfo();
            if (owners != null) {
                for (FlagUserModel owner : owners) {
                    text.append(' ').append(owner.getSend_wowoid());
                }
            }
            row.setText(text);
            // A box counts as opened when it is checked or already has an owner; opened boxes are
            // drawn selected and get no click listener.
            boolean open = box.isChecked() || (owners != null && !owners.isEmpty());
            row.setSelected(open);
            if (canPick && !open) {
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One box per player and round.
                        if (picked) {
                            return;
                        }
                        picked = true;
                        row.setSelected(true);
                        // The round's link id is copied onto the box before it is reported, and
                        // "1" is passed with it to flagGameSelect.
                        box.setLinkid(model.getLinkid());
                        if (callBack != null) {
                            callBack.flagGameSelect(box, "1");
                        }
                    }
                });
            }
            llList.addView(row);
        }
    }

    /** True when this user joined the duel (is on its agree list). */
    private boolean isPlayer() {
        List<BoxUserModel> players = model.getAgreeList();
        // Without an agree list or this user's id nobody counts as a player, so no box is
        // clickable.
        if (players == null || model.getWoId() == null) {
            return false;
        }
        for (BoxUserModel player : players) {
            if (model.getWoId().equals(player.getWowo_id())) {
                return true;
            }
        }
        return false;
    }

    private void showTime() {
        // Clamped at 0 so the label never shows a negative count.
        tvTime.setText(getContext().getString(R.string.game_time_left, String.valueOf(Math.max(pk_invite_time, 0))));
    }

    public void setPk_invite_time(int pk_invite_time) {
        this.pk_invite_time = pk_invite_time;
    }

    public void setFlag_show_close(int flag_show_close) {
        this.flag_show_close = flag_show_close;
    }

    public void setModel(BoxGameModel model) {
        this.model = model;
    }

    public void setCallBack(BoxGameCallBack callBack) {
        this.callBack = callBack;
    }
}
