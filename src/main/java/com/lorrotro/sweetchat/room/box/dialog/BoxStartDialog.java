/*
 * Builds a start form for a mystery box duel from a PlateStartModel: each of the coin, people and
 * box lists becomes a set of tappable rows, and the current choice of each is shown in one line of
 * info text. Each choice starts at its list's first entry; tapping a row replaces the choice of
 * the list it came from. Start dismisses and passes the three choices to the BoxStartCallBack,
 * while Close only dismisses. The model must be set before the dialog is shown.
 */
package com.lorrotro.sweetchat.room.box.dialog;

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
import com.lorrotro.sweetchat.callback.BoxStartCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PlateStartModel;

import java.io.IOException;
import java.util.List;

/**
 * Sets up a mystery box duel from the options of URL_BOX_RULE: the stake (coin_list), the number of
 * players (people_list) and the number of boxes (flag_list), each defaulting to its first entry.
 * Start closes the dialog and reports the three choices for URL_BOX_START.
 */
public class BoxStartDialog extends BaseDialog {

    private PlateStartModel model;
    private BoxStartCallBack callBack;
    /**
     * Current choices, null until onCreate picks defaults; a missing or empty list keeps its
     * choice null.
     */
    private String coinNum;
    private String peopleNum;
    private String flagNum;
    private TextView tvInfo;

    public BoxStartDialog(BaseActivity context) {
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
        tvTitle.setText(R.string.game_bottom_flag);
        tvTitle.setVisibility(View.VISIBLE);
        tvInfo = findViewById(R.id.tv_game_info);
        LinearLayout llList = findViewById(R.id.ll_game_list);
        // Without a model no rows are added and all choices stay null, so Start does nothing.
        if (model != null) {
            coinNum = first(model.getCoin_list());
            peopleNum = first(model.getPeople_list());
            flagNum = first(model.getFlag_list());
            addChoices(llList, model.getCoin_list(), R.string.game_coin_need);
            addChoices(llList, model.getPeople_list(), R.string.game_people_need);
            addChoices(llList, model.getFlag_list(), R.string.game_box_need);
        }
        showChoice();
        TextView tvStart = findViewById(R.id.tv_game_ok);
        tvStart.setText(R.string.game_start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start does nothing until all three choices are set, for example when flag_list
                // came back empty; the dialog then stays open and only Close leaves it.
                if (coinNum == null || peopleNum == null || flagNum == null) {
                    return;
                }
                // Dismissing first means the callback runs with the dialog already closed.
                dismiss();
                if (callBack != null) {
                    callBack.select(coinNum, peopleNum, flagNum);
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
    }

    private static String first(List<String> list) {
        // Null for a null or empty list, which leaves that choice unset for good, since such a
        // list adds no rows either.
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    /** One tappable row per option, labelled with the given format. */
    private void addChoices(LinearLayout llList, List<String> values, final int format) {
        if (values == null) {
            return;
        }
        for (final String value : values) {
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(format, value));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The format resource id tells which list a row came from; a row built with
                    // game_people_need sets peopleNum, and any format other than the coin and
                    // people ones is treated as the box count.
                    if (format == R.string.game_coin_need) {
                        coinNum = value;
                    } else if (format == R.string.game_people_need) {
                        peopleNum = value;
                    } else {
                        flagNum = value;
                    }
                    showChoice();
                }
            });
            llList.addView(row);
        }
    }

    private void showChoice() {
        // Shows the three current choices side by side, each through the same format its rows use.
        tvInfo.setText(getContext().getString(R.string.game_coin_need, coinNum) + "  "
                + getContext().getString(R.string.game_people_need, peopleNum) + "  "
                + getContext().getString(R.string.game_box_need, flagNum));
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

    public void setCallBack(BoxStartCallBack callBack) {
        this.callBack = callBack;
    }
}
