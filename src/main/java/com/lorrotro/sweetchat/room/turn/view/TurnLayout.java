/*
 * Runs the turn game's in-room panel. The room pushes data through the setters (model, turnNum,
 * send_wowoid, endNum) and then calls refreshView with a state to redraw. State 0, or a null
 * model, clears the panel and drops the model, so later states need setModel again. The Stop
 * button and the game-over branch of state 3 send a TurnGameModel built from the current model's
 * link id and player list to the TurnGameCallBack.
 */
package com.lorrotro.sweetchat.room.turn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.TurnGameCallBack;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.model.TurnGameModel;
import com.lorrotro.sweetchat.model.TurnInfoModel;
import com.lorrotro.sweetchat.model.TurnModel;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceResultDialog;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

/**
 * The 1-9 turn game panel inside the room: a wheel of turnNum slots over the players who agreed.
 * refreshView states: 0 = idle, 1 = the game started (players listed; a player may stop the wheel,
 * reported to stopGame), 2 = a player (send_wowoid) stopped the wheel on endNum, 3 = the server's
 * round update (msg_list); when game_over is "true" the players with their winnings go to endGame.
 */
public class TurnLayout extends FrameLayout {

    /**
     * Must be set before refreshView(1..3); refreshView(0) sets it back to null.
     */
    private TurnModel model;
    private TurnGameCallBack callBack;
    /**
     * Read only by state 1, as the argument of game_seats.
     */
    private int turnNum;
    /**
     * Used only by state 2 to find who stopped the wheel; endNum is shown beside that player's
     * name.
     */
    private String send_wowoid;
    private int endNum;
    /**
     * Only stored and returned here; nothing in this view reads it.
     */
    private int isSmall;
    private ImageView ivBg;
    private TextView tvInfo;
    private TextView tvTime;
    private LinearLayout llList;
    private TextView tvStop;

    public TurnLayout(Context context) {
        this(context, null);
    }

    public TurnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot true makes the inflated board a child of this FrameLayout, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_game_board, this, true);
        ((TextView) findViewById(R.id.tv_board_title)).setText(R.string.game_bottom_rotate);
        ivBg = findViewById(R.id.iv_board_bg);
        tvInfo = findViewById(R.id.tv_board_info);
        tvTime = findViewById(R.id.tv_board_time);
        llList = findViewById(R.id.ll_board_list);
        findViewById(R.id.tv_board_help).setVisibility(GONE);
        findViewById(R.id.tv_board_rank).setVisibility(GONE);
        findViewById(R.id.tv_board_right).setVisibility(GONE);
        // The board's left button is reused as Stop and stays hidden until state 1 shows it to a
        // player.
        tvStop = findViewById(R.id.tv_board_left);
        tvStop.setText(R.string.game_spin);
        tvStop.setVisibility(GONE);
        tvStop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null && model != null) {
                    // The button hides itself before reporting, so one round cannot be stopped
                    // twice from the same view.
                    tvStop.setVisibility(GONE);
                    callBack.stopGame(toGameModel());
                }
            }
        });
        findViewById(R.id.tv_board_small).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Only forwards the tap; isSmall is not changed here.
                    callBack.small();
                }
            }
        });
    }

    public void refreshView(int state) {
        // A state outside 0 to 3 with a non-null model matches no branch below and changes
        // nothing.
        if (state == 0 || model == null) {
            model = null;
            tvInfo.setText("");
            tvTime.setText("");
            llList.removeAllViews();
            tvStop.setVisibility(GONE);
            ivBg.setVisibility(GONE);
            return;
        }
        if (state == 1) {
            tvInfo.setText(getContext().getString(R.string.game_seats, turnNum));
            tvTime.setText("");
            showPlayers();
            // Stop appears only when isPlayer finds the current user among the agreed players.
            tvStop.setVisibility(isPlayer() ? VISIBLE : GONE);
        } else if (state == 2) {
            String name = send_wowoid;
            if (model.getAgree_list_info() != null) {
                for (DiceUserModel user : model.getAgree_list_info()) {
                    // The loop does not break, so with duplicate ids the last match's nickname is
                    // used. With no match, the raw id stays.
                    if (user.getSend_wowoid() != null && user.getSend_wowoid().equals(send_wowoid)) {
                        name = user.getNickname();
                    }
                }
            }
            // Example: send_wowoid "A" belongs to "Tom" and endNum is 7, so "Tom 7" is inserted
            // into game_result.
            tvTime.setText(getContext().getString(R.string.game_result, name + " " + endNum));
        } else if (state == 3) {
            // showPlayers clears the list first, so the message rows below are appended after the
            // player rows.
            showPlayers();
            List<TurnInfoModel> messages = model.getMsg_list();
            if (messages != null) {
                for (TurnInfoModel message : messages) {
                    TextView row = new TextView(getContext());
                    row.setText(message.getMsg());
                    llList.addView(row);
                }
            }
            // Any game_over value other than "true", including null, counts as still running.
            if ("true".equals(model.getGame_over())) {
                tvStop.setVisibility(GONE);
                if (callBack != null) {
                    callBack.endGame(toGameModel());
                }
            }
        }
    }

    private void showPlayers() {
        llList.removeAllViews();
        List<DiceUserModel> players = model.getAgree_list_info();
        if (players == null) {
            return;
        }
        for (DiceUserModel player : players) {
            TextView row = new TextView(getContext());
            // The players while the wheel runs; once the game is over, what each won or lost.
            row.setText(!"true".equals(model.getGame_over()) ? player.getNickname()
                    : HDiceResultDialog.resultLine(getContext(), player));
            // Marks the current user's own row selected; a player with a null id is never
            // selected.
            row.setSelected(player.getSend_wowoid() != null && player.getSend_wowoid().equals(model.getWoId()));
            llList.addView(row);
        }
    }

    /** True when this user agreed to play this game. */
    private boolean isPlayer() {
        // Without a player list or the current user's id, nobody counts as a player, so Stop stays
        // hidden.
        if (model.getAgree_list_info() == null || model.getWoId() == null) {
            return false;
        }
        for (DiceUserModel player : model.getAgree_list_info()) {
            if (model.getWoId().equals(player.getSend_wowoid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the link id and the player list are copied; the list object is shared with the model,
     * not copied.
     */
    private TurnGameModel toGameModel() {
        TurnGameModel gameModel = new TurnGameModel();
        gameModel.setLinkid(model.getLinkid());
        gameModel.setAgree_list_info(model.getAgree_list_info());
        return gameModel;
    }

    /** The wheel picture the server chose for this game; blank keeps none. */
    public void setBgTurn(String bgTurn) {
        // Null or empty hides the background; anything else is loaded by URL through GlideUtils.
        if (bgTurn == null || bgTurn.length() == 0) {
            ivBg.setVisibility(GONE);
        } else {
            ivBg.setVisibility(VISIBLE);
            GlideUtils.loadImage(getContext(), bgTurn, ivBg);
        }
    }

    public void setTurnNum(int turnNum) {
        this.turnNum = turnNum;
    }

    /**
     * Stores the model only; the caller must call refreshView to draw it.
     */
    public void setModel(TurnModel model) {
        this.model = model;
    }

    public void setCallBack(TurnGameCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public int getIsSmall() {
        return isSmall;
    }

    public void setIsSmall(int isSmall) {
        this.isSmall = isSmall;
    }
}
