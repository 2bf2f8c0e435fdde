/*
 * Shows the current player's hand and the dealer's public cards as tappable rows. Each tap adds
 * the card to pickedOwn or pickedCommon, or removes it again. The setters supply croupier, the
 * public cards, the hand model and the callback before the first show, since onCreate reads them
 * only once. Each button dismisses before reporting, and every report passes the hand's type
 * first, or 0 without a model. Yes copies both picked lists into a PokerSelectModel, so the
 * callback gets lists apart from the dialog's own. No and End round pass a null model.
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
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A player's own hand: their cards (PokerListModel.user_cards) and the dealer's public cards, each
 * tapped to pick or unpick it. Yes needs at least one picked card and reports ok with the picked
 * own cards as send_cards and the picked public cards as dealer_card; No reports cancel (fold).
 * Only the dealer (croupier = their user id) also gets End round, reported as end.
 */
public class HPokerMineDialog extends BaseDialog {

    /**
     * Indexed by card colour 1 to 4. Index 0 is never read, because label shows colour 0 as "?".
     */
    private static final String[] SUITS = {"", "\u2660", "\u2665", "\u2663", "\u2666"};
    /**
     * Indexed by card number 1 to 13, so 1 reads "A" and 11 to 13 read "J", "Q", "K".
     */
    private static final String[] NUMS = {"", "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};

    /**
     * The dealer's user id as a number. It is compared with the current user's id converted to
     * text.
     */
    private int croupier;
    private List<PokerItemModel> commonList;
    private PokerListModel model;
    private PokerSelectCallBack callBack;
    /**
     * Picked cards in tap order. A card leaves the list only when its row is tapped again.
     */
    private final List<PokerItemModel> pickedOwn = new ArrayList<>();
    private final List<PokerItemModel> pickedCommon = new ArrayList<>();

    public HPokerMineDialog(BaseActivity context) {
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
        if (model != null) {
            addCards(llList, model.getUser_cards(), pickedOwn);
        }
        // Public cards are added to the same list, after the player's own. A null list adds no
        // rows.
        addCards(llList, commonList, pickedCommon);
        findViewById(R.id.tv_game_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one card from either list is required. A single public card alone is
                // enough.
                if (pickedOwn.isEmpty() && pickedCommon.isEmpty()) {
                    showToast(getContext().getString(R.string.game_pick_card));
                    return;
                }
                PokerSelectModel selectModel = new PokerSelectModel();
                selectModel.setSend_cards(new ArrayList<>(pickedOwn));
                selectModel.setDealer_card(new ArrayList<>(pickedCommon));
                dismiss();
                if (callBack != null) {
                    callBack.ok(model == null ? 0 : model.getType(), selectModel);
                }
            }
        });
        findViewById(R.id.tv_game_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.cancel(model == null ? 0 : model.getType(), null);
                }
            }
        });
        TextView tvEnd = findViewById(R.id.tv_game_rank);
        tvEnd.setText(R.string.game_end);
        String mine = mContext.getSafeUser().getWowo_id();
        // For example, croupier 1001 shows End round only to the user whose id is the text "1001".
        tvEnd.setVisibility(mine != null && mine.equals(String.valueOf(croupier)) ? View.VISIBLE : View.GONE);
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.end(model == null ? 0 : model.getType(), null);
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
        // example, colour 7 with number 14 reads "?14".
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

    public void setCroupier(int croupier) {
        this.croupier = croupier;
    }

    public void setCommonList(List<PokerItemModel> commonList) {
        this.commonList = commonList;
    }

    public void setModel(PokerListModel model) {
        this.model = model;
    }

    public void setCallBack(PokerSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
