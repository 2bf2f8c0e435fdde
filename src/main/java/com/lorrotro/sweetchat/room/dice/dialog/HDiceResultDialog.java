package com.lorrotro.sweetchat.room.dice.dialog;

import android.content.Context;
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
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.DiceUserModel;

import java.io.IOException;
import java.util.List;

/**
 * End of a dice round: the winning side (big or small), the points thrown, then one row per
 * player with the coins they won or lost (winners first). OK closes it.
 */
public class HDiceResultDialog extends BaseDialog {

    private List<DiceUserModel> win_user;
    private String bet_type;
    private String diceNum;

    public HDiceResultDialog(BaseActivity context) {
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
        TextView tvTitle = findViewById(R.id.tv_game_title);
        tvTitle.setText(R.string.game_dice_title);
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvInfo = findViewById(R.id.tv_game_info);
        String result = getContext().getString(R.string.game_dice_num, diceNum);
        if (bet_type != null) {
            result = getContext().getString(R.string.game_result, bet_type) + "  " + result;
        }
        tvInfo.setText(result);
        findViewById(R.id.tv_game_cancel).setVisibility(View.GONE);
        TextView tvOk = findViewById(R.id.tv_game_ok);
        tvOk.setText(R.string.gold_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout llList = findViewById(R.id.ll_game_list);
        if (win_user != null) {
            for (DiceUserModel user : win_user) {
                TextView row = new TextView(getContext());
                row.setText(resultLine(getContext(), user));
                llList.addView(row);
            }
        }
    }

    /**
     * A player's row in a game's result: what they won, or, for a loser (whose row carries what the
     * round took from them as a negative amount), what they lost. The box and turn results use it too.
     */
    public static String resultLine(Context context, DiceUserModel user) {
        String coins = String.valueOf(user.getCoin_num_need());
        return coins.startsWith("-")
                ? context.getString(R.string.game_lose_coin, user.getNickname(), coins.substring(1))
                : context.getString(R.string.game_win_coin, user.getNickname(), coins);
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

    public void setBet_type(String bet_type) {
        this.bet_type = bet_type;
    }

    public void setDiceNum(String diceNum) {
        this.diceNum = diceNum;
    }

    public void setWin_user(List<DiceUserModel> win_user) {
        this.win_user = win_user;
    }
}
