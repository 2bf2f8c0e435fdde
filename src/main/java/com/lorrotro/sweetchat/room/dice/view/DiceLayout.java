/*
 * Drives the room's dice board from the DiceModel updates the room pushes into modifyView. It
 * keeps one model, a countdown in seconds and an optional delayed result, all run on a main-thread
 * handler. Each modifyView call first cancels the queued tick. It then either merges only the bet
 * lists or replaces the model and redraws; a throw queues pendingWin, which reports to the
 * DiceCallBack after ROLL_MILLIS. Big and Small taps go through bet, which sends the banker to
 * chooseBoss and everyone else to chooseBig or chooseSmall with the round's link id. Attaching and
 * detaching clear all queued work, and attaching queues the countdown and any pending result
 * again.
 */
package com.lorrotro.sweetchat.room.dice.view;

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
import com.lorrotro.sweetchat.callback.DiceCallBack;
import com.lorrotro.sweetchat.model.DiceHistoryModel;
import com.lorrotro.sweetchat.model.DiceInfoModel;
import com.lorrotro.sweetchat.model.DiceModel;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.model.PlateUserModel;

import java.util.List;

/**
 * The dice panel inside the room. The round's starter is the banker; everyone else bets big or
 * small. modifyView states: 0 = idle, 1 = round opened (waiting for players, countdown),
 * 2 = betting (countdown, Big / Small), 3 = bets changed (the given model's bet_info), 4 = the dice
 * were thrown: the points show and, after a short roll, the result goes to the callback's win.
 */
public class DiceLayout extends FrameLayout {

    /** How long the dice roll before the result is reported. */
    private static final long ROLL_MILLIS = 2000;

    private DiceModel model;
    private DiceCallBack callBack;
    private int isSmall;
    private int time;
    private TextView tvInfo;
    private TextView tvTime;
    private LinearLayout llList;
    private TextView tvBig;
    private TextView tvSmall;
    /**
     * All timing runs on the main looper so tick and pendingWin can update the views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by a state-4 update and cleared when it runs; it is kept in a field so
     * onAttachedToWindow can post it again after a detach.
     */
    private Runnable pendingWin;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The new value is shown before deciding whether to post again, so the last tick shows
            // 0. For example, time 2 shows 1, then 0, and then the countdown stops.
            time--;
            showTime();
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public DiceLayout(Context context) {
        this(context, null);
    }

    public DiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot set to true, so the board's views become children of this
        // FrameLayout and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_game_board, this, true);
        ((TextView) findViewById(R.id.tv_board_title)).setText(R.string.game_dice_title);
        tvInfo = findViewById(R.id.tv_board_info);
        tvTime = findViewById(R.id.tv_board_time);
        llList = findViewById(R.id.ll_board_list);
        tvBig = findViewById(R.id.tv_board_left);
        tvSmall = findViewById(R.id.tv_board_right);
        tvBig.setText(R.string.dice_big);
        tvSmall.setText(R.string.dice_small);
        findViewById(R.id.tv_board_help).setVisibility(GONE);
        findViewById(R.id.tv_board_rank).setVisibility(GONE);
        tvBig.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bet(true);
            }
        });
        tvSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bet(false);
            }
        });
        findViewById(R.id.tv_board_small).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.small();
                }
            }
        });
        // Starts idle, with empty texts and hidden bet buttons, until the room pushes a round.
        modifyView(0);
    }

    /** The banker (the starter) cannot bet on their own round. */
    private void bet(boolean big) {
        if (callBack == null || model == null) {
            return;
        }
        // A woId equal to pk_fa_wowoid marks the viewer as the banker, so the tap goes to
        // chooseBoss instead of placing a bet. A null woId always falls through to betting.
        if (model.getWoId() != null && model.getWoId().equals(model.getPk_fa_wowoid())) {
            callBack.chooseBoss();
        } else if (big) {
            callBack.chooseBig(model.getLinkid());
        } else {
            callBack.chooseSmall(model.getLinkid());
        }
    }

    public void modifyView(int state) {
        modifyView(state, model);
    }

    public void modifyView(int state, DiceModel update) {
        // Every update cancels the queued tick first, so no more than one tick chain is queued.
        // Each branch that keeps counting queues it again.
        handler.removeCallbacks(tick);
        if (state == 3) {
            // Only the bets changed; the countdown keeps running.
            if (model != null && update != null) {
                model.setBet_info(update.getBet_info());
                showBets();
            }
            // The tick is queued again with a full one-second delay, so a bet update starts the
            // current second over.
            if (time > 0) {
                handler.postDelayed(tick, 1000);
            }
            return;
        }
        // From here on the given model replaces the stored one, and modifyView(state) with no
        // model argument redraws from the current model.
        model = update;
        // A null model is handled like state 0 whatever state was asked for, and it never reaches
        // the branches below that read the model.
        if (state == 0 || model == null) {
            model = null;
            time = 0;
            pendingWin = null;
            tvInfo.setText("");
            tvTime.setText("");
            llList.removeAllViews();
            tvBig.setVisibility(GONE);
            tvSmall.setVisibility(GONE);
            return;
        }
        if (state == 1 || state == 2) {
            // Every state 1 or 2 update restarts the countdown from pk_invite_time, so the
            // server's value replaces the local count.
            time = model.getPk_invite_time();
            showTime();
            if (time > 0) {
                handler.postDelayed(tick, 1000);
            }
            showHistory();
            if (state == 1) {
                tvInfo.setText(R.string.game_waiting);
            } else {
                showBets();
            }
            // Big and Small are visible only during betting (state 2).
            tvBig.setVisibility(state == 2 ? VISIBLE : GONE);
            tvSmall.setVisibility(state == 2 ? VISIBLE : GONE);
        } else if (state == 4) {
            tvBig.setVisibility(GONE);
            tvSmall.setVisibility(GONE);
            // Example: a dice_list of [3, 5, null] sums to 8, because a null die counts as 0.
            final int dices = diceSum();
            tvTime.setText(getContext().getString(R.string.game_dice_num, String.valueOf(dices)));
            // The model is captured now so the report describes this throw even if a later update
            // replaces the field during the roll.
            final DiceModel result = model;
            pendingWin = new Runnable() {
                @Override
                public void run() {
                    pendingWin = null;
                    if (callBack != null) {
                        callBack.win(result.getPk_fa_wowoid(), result.getWin_user(), result.getLost_user(), dices, result.getDice_win_type());
                    }
                }
            };
            handler.postDelayed(pendingWin, ROLL_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // All queued work is cleared before posting again, so a re-attach never runs two tick
        // chains or two reports; a pending result waits a full ROLL_MILLIS again.
        handler.removeCallbacksAndMessages(null);
        if (time > 0) {
            handler.postDelayed(tick, 1000);
        }
        if (pendingWin != null) {
            handler.postDelayed(pendingWin, ROLL_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks and the pending report while the view is off screen. The fields are kept so
        // that attaching again can resume them.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private int diceSum() {
        int sum = 0;
        if (model.getDices() != null && model.getDices().getDice_list() != null) {
            for (Integer dice : model.getDices().getDice_list()) {
                sum += dice == null ? 0 : dice;
            }
        }
        return sum;
    }

    private void showBets() {
        DiceInfoModel bets = model.getBet_info();
        // Counts are the list sizes, with a missing bet_info or list counted as 0. For example,
        // two big bettors and one small bettor give 2 and 1.
        int big = bets == null || bets.getBig_list() == null ? 0 : bets.getBig_list().size();
        int small = bets == null || bets.getSmall_list() == null ? 0 : bets.getSmall_list().size();
        tvInfo.setText(getContext().getString(R.string.game_bet_count, big, small));
        llList.removeAllViews();
        // The list shows the participants first, by user id, and then one row per bettor with the
        // side's label.
        List<PlateUserModel> players = model.getUser_canyu();
        if (players != null) {
            for (PlateUserModel player : players) {
                TextView row = new TextView(getContext());
                row.setText(player.getUser_id());
                llList.addView(row);
            }
        }
        if (bets != null) {
            addBets(bets.getBig_list(), getContext().getString(R.string.dice_big));
            addBets(bets.getSmall_list(), getContext().getString(R.string.dice_small));
        }
    }

    private void addBets(List<DiceUserModel> list, String side) {
        if (list == null) {
            return;
        }
        for (DiceUserModel user : list) {
            TextView row = new TextView(getContext());
            row.setText(user.getNickname() + ": " + side);
            llList.addView(row);
        }
    }

    /** The last rounds' outcomes, newest first, as the server sent them. */
    private void showHistory() {
        List<DiceHistoryModel> history = model.getHistory_win();
        if (history == null || history.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (DiceHistoryModel round : history) {
            // Only big and small outcomes are added to the title; any other dice_win_type is
            // skipped.
            if ("big".equals(round.getDice_win_type())) {
                text.append(getContext().getString(R.string.dice_big)).append(' ');
            } else if ("small".equals(round.getDice_win_type())) {
                text.append(getContext().getString(R.string.dice_small)).append(' ');
            }
        }
        ((TextView) findViewById(R.id.tv_board_title)).setText(getContext().getString(R.string.game_dice_title) + "  " + text.toString().trim());
    }

    private void showTime() {
        // Clamped so the display never shows less than 0.
        tvTime.setText(getContext().getString(R.string.game_time_left, String.valueOf(Math.max(time, 0))));
    }

    public void setModel(DiceModel model) {
        this.model = model;
    }

    public void setCallBack(DiceCallBack callBack) {
        this.callBack = callBack;
    }

    public int getIsSmall() {
        return isSmall;
    }

    public void setIsSmall(int isSmall) {
        this.isSmall = isSmall;
    }
}
