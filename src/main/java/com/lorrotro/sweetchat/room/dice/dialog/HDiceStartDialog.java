/*
 * Lets the user pick a stake and a player count from a PlateStartModel and hands the pair to a
 * PlateStartCallBack. onCreate sets coinNum and peopleNum from the first entry of each list. It
 * then adds one tappable row per option to the same list, coins first and then player counts. Each
 * tap replaces the matching choice and refreshes the summary line through showChoice. Start
 * reports only when both choices are set, while help and rank go straight to the callback.
 * onCreate reads model only once, so setModel and setCallBack must be called before the dialog is
 * shown.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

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
import com.lorrotro.sweetchat.callback.PlateStartCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PlateStartModel;

import java.io.IOException;
import java.util.List;

/**
 * Sets up a dice round from the options of URL_GAME_PLATE_RULE: the stake (coin_list) and
 * the number of players (people_list), each defaulting to its first entry. Start closes the dialog
 * and reports the pair; Help and History (the rank button) go to the room.
 */
public class HDiceStartDialog extends BaseDialog {

    private PlateStartModel model;
    private PlateStartCallBack callBack;
    private String coinNum;
    private String peopleNum;
    private TextView tvInfo;
    /**
     * Title string resource, fixed when the dialog is constructed; the public constructor passes
     * the dice title.
     */
    private final int titleRes;

    public HDiceStartDialog(BaseActivity context) {
        this(context, R.string.game_dice_title);
    }

    /** The same set-up for another game (the plate wheel, the 1-9 turn game), under its title. */
    protected HDiceStartDialog(BaseActivity context, int titleRes) {
        super(context);
        this.titleRes = titleRes;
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
        tvTitle.setText(titleRes);
        tvTitle.setVisibility(View.VISIBLE);
        tvInfo = findViewById(R.id.tv_game_info);
        LinearLayout llList = findViewById(R.id.ll_game_list);
        // Without a model both choices stay null, no option rows are added, and Start does
        // nothing.
        if (model != null) {
            coinNum = first(model.getCoin_list());
            peopleNum = first(model.getPeople_list());
            addChoices(llList, model.getCoin_list(), true);
            addChoices(llList, model.getPeople_list(), false);
        }
        // Shows the starting pair before any tap, for example the first stake and the first player
        // count of the model's lists.
        showChoice();
        TextView tvStart = findViewById(R.id.tv_game_ok);
        tvStart.setText(R.string.game_start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Catches a model whose coin or people list was missing or empty, because first
                // returns null for those; the dialog then stays open.
                if (coinNum == null || peopleNum == null) {
                    return;
                }
                // The dialog is dismissed before the callback runs, so the room acts on the choice
                // with this dialog already closing.
                dismiss();
                if (callBack != null) {
                    callBack.select(coinNum, peopleNum);
                }
            }
        });
        TextView tvClose = findViewById(R.id.tv_game_cancel);
        tvClose.setText(R.string.game_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View tvHelp = findViewById(R.id.tv_game_help);
        tvHelp.setVisibility(View.VISIBLE);
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help and rank do not dismiss, so the dialog stays open while the callback runs.
                if (callBack != null) {
                    callBack.help();
                }
            }
        });
        View tvRank = findViewById(R.id.tv_game_rank);
        tvRank.setVisibility(View.VISIBLE);
        tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.rank();
                }
            }
        });
    }

    /**
     * Returns null for a null or empty list, which keeps Start from reporting that choice.
     */
    private static String first(List<String> list) {
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    /** One tappable row per option; coins when isCoin, else player counts. */
    private void addChoices(LinearLayout llList, List<String> values, final boolean isCoin) {
        if (values == null) {
            return;
        }
        // value and isCoin are final so that each row's listener keeps its own option. For
        // example, tapping the second coin row sets coinNum to that row's value and leaves
        // peopleNum as it was.
        for (final String value : values) {
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(isCoin ? R.string.game_coin_need : R.string.game_people_need, value));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCoin) {
                        coinNum = value;
                    } else {
                        peopleNum = value;
                    }
                    showChoice();
                }
            });
            llList.addView(row);
        }
    }

    /**
     * Rebuilt from the fields on every tap, so it shows the last tapped stake and player count.
     */
    private void showChoice() {
        tvInfo.setText(getContext().getString(R.string.game_coin_need, coinNum) + "  "
                + getContext().getString(R.string.game_people_need, peopleNum));
    }

    @Override
    public void initNetCallback() {
        // This dialog sends no requests; the room sends the start message.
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

    public void setModel(PlateStartModel model) {
        this.model = model;
    }

    public void setCallBack(PlateStartCallBack callBack) {
        this.callBack = callBack;
    }
}
