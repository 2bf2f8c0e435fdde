/*
 * Lets the user pick among the dealer's public cards, which setModels supplies before the first
 * show. Each tapped row is toggled in pickedCommon. Yes refuses an empty pick with a toast;
 * otherwise it copies the picks into a PokerSelectModel as dealer_card. No and End round send a
 * null model. Every button dismisses first, then reports to the callback with 0 as the first
 * argument.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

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
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PokerItemModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The dealer's public cards, opened to the table: each card is tapped to pick or unpick it. Yes
 * needs at least one picked card and reports ok with them as dealer_card; No reports cancel and End
 * round reports end.
 */
public class HPokerOpenDialog extends BaseDialog {

    /**
     * Indexed by card colour 1 to 4. Index 0 is never read, because label shows colour 0 as "?".
     */
    private static final String[] SUITS = {"", "\u2660", "\u2665", "\u2663", "\u2666"};
    /**
     * Indexed by card number 1 to 13, so 1 reads "A" and 11 to 13 read "J", "Q", "K".
     */
    private static final String[] NUMS = {"", "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};

    /**
     * Public cards. A null list shows no rows, so Yes can only show the toast.
     */
    private List<PokerItemModel> models;
    private PokerSelectCallBack callBack;
    private final List<PokerItemModel> pickedCommon = new ArrayList<>();

    public HPokerOpenDialog(BaseActivity context) {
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
        tvTitle.setText(R.string.seven_poker);
        tvTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_game_info).setVisibility(View.GONE);
        LinearLayout llList = findViewById(R.id.ll_game_list);
        addCards(llList, models, pickedCommon);
        findViewById(R.id.tv_game_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pick keeps the dialog open with a toast and reports nothing.
                if (pickedCommon.isEmpty()) {
                    showToast(getContext().getString(R.string.game_pick_card));
                    return;
                }
                PokerSelectModel selectModel = new PokerSelectModel();
                // A copy, so the callback's list is apart from the dialog's own.
                selectModel.setDealer_card(new ArrayList<>(pickedCommon));
                dismiss();
                if (callBack != null) {
                    callBack.ok(0, selectModel);
                }
            }
        });
        findViewById(R.id.tv_game_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.cancel(0, null);
                }
            }
        });
        TextView tvEnd = findViewById(R.id.tv_game_rank);
        tvEnd.setText(R.string.game_end);
        // Shown to whoever sees this dialog, with no dealer check, unlike the player's own hand
        // dialog.
        tvEnd.setVisibility(View.VISIBLE);
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.end(0, null);
                }
            }
        });
    }

    /** One row per card; a tap toggles it in picked and marks the row selected. */
    private void addCards(LinearLayout llList, List<PokerItemModel> cards, final List<PokerItemModel> picked) {
        if (cards == null) {
            return;
        }
        for (final PokerItemModel card : cards) {
            final TextView row = new TextView(getContext());
            row.setText(label(card));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns true only when the card was already picked, so one call both
                    // tests and unpicks.
                    if (picked.remove(card)) {
                        row.setSelected(false);
                    } else {
                        picked.add(card);
                        row.setSelected(true);
                    }
                }
            });
            llList.addView(row);
        }
    }

    private static String label(PokerItemModel card) {
        int color = card.getColor();
        int num = card.getNum();
        // An out-of-range colour shows "?", and an out-of-range number shows its digits. For
        // example, colour 0 with number 5 reads "?5".
        String suit = color > 0 && color < SUITS.length ? SUITS[color] : "?";
        String value = num > 0 && num < NUMS.length ? NUMS[num] : String.valueOf(num);
        return suit + value;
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

    public void setModels(List<PokerItemModel> models) {
        this.models = models;
    }

    public void setCallBack(PokerSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
