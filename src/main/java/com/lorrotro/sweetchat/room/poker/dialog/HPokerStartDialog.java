/*
 * Collects three choices for starting a poker round through rows of tappable text in a shared game
 * layout, then hands them to a PokerStartCallBack. onCreate wires the fixed Start and Close
 * buttons once. onStart clears the picks and rebuilds the card-count, dealer and invitee rows from
 * the seat list given by setModels and the seat number given by setInitiate, so both setters must
 * be called before show() to take effect. Each row tap updates one of cardNum, dealer or invitee
 * and calls showChoice, which rewrites the summary line from those three fields.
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
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.io.IOException;
import java.util.List;

/**
 * Starts a poker round: the initiator picks the number of cards (1 to 3), the dealer (any
 * occupied seat, their own included, initiate = their seat number) and the player to invite (any
 * other occupied seat). Start needs a dealer and an invitee and reports (cards, dealer id, invitee
 * id). The room keeps one instance, so the seat list is rebuilt on every show.
 */
public class HPokerStartDialog extends BaseDialog {

    /**
     * Upper bound for the card-count rows; onStart adds rows 1 through MAX_CARDS, so with 3 the
     * player sees three rows.
     */
    private static final int MAX_CARDS = 3;

    private int initiate;
    private List<MicPlaceModel> models;
    private PokerStartCallBack callBack;
    private LinearLayout llList;
    private TextView tvInfo;
    /**
     * Starts at 1 and is set back to 1 on each show, so tapping Start without touching a card row
     * reports one card.
     */
    private int cardNum = 1;
    /**
     * Both stay null until a row is tapped, and Start does nothing while either is null.
     */
    private MicPlaceModel dealer;
    private MicPlaceModel invitee;

    public HPokerStartDialog(BaseActivity context) {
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
        tvInfo = findViewById(R.id.tv_game_info);
        llList = findViewById(R.id.ll_game_list);
        TextView tvStart = findViewById(R.id.tv_game_ok);
        tvStart.setText(R.string.game_start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start is ignored until both a dealer and an invitee are picked; the dialog stays
                // open so the player can keep choosing.
                if (dealer == null || invitee == null) {
                    return;
                }
                // Dismissed before the callback runs, so the dialog is already closed when the
                // room handles the start.
                dismiss();
                if (callBack != null) {
                    callBack.start(cardNum, dealer.getMic_wowo_id(), invitee.getMic_wowo_id());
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

    @Override
    protected void onStart() {
        super.onStart();
        // Picks from a previous showing are cleared because the same instance is shown again;
        // without this the earlier round's choices would carry over.
        cardNum = 1;
        dealer = null;
        invitee = null;
        // Old rows are removed before new ones are added; otherwise each show would append another
        // full set of rows.
        llList.removeAllViews();
        for (int i = 1; i <= MAX_CARDS; i++) {
            // Copied into a final local so each listener captures its own count; the loop variable
            // i cannot be captured by the anonymous class.
            final int num = i;
            addRow(getContext().getString(R.string.game_rounds, num), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardNum = num;
                    showChoice();
                }
            });
        }
        if (models != null) {
            for (final MicPlaceModel mic : models) {
                // Seats with no model or an empty id are skipped, since Start reports the id and
                // an empty seat has none to report.
                if (mic == null || mic.getMic_wowo_id() == null || mic.getMic_wowo_id().length() == 0) {
                    continue;
                }
                addRow(getContext().getString(R.string.game_dealer, mic.getMic_nickname()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealer = mic;
                        showChoice();
                    }
                });
                // A seat whose number equals initiate gets a dealer row only, so the initiator can
                // deal but never invite themselves; e.g. with initiate 2 and seats 1, 2 and 3
                // filled, invitee rows appear for seats 1 and 3 only.
                if (mic.getMic_num() != initiate) {
                    addRow(getContext().getString(R.string.game_invitee, mic.getMic_nickname()), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            invitee = mic;
                            showChoice();
                        }
                    });
                }
            }
        }
        // Shows the reset state before anything is tapped, e.g. only the one-card text.
        showChoice();
    }

    private void addRow(String text, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setOnClickListener(listener);
        llList.addView(row);
    }

    private void showChoice() {
        // The summary always starts with the card count and adds the dealer and invitee names only
        // once they are picked, each separated by two spaces.
        StringBuilder text = new StringBuilder(getContext().getString(R.string.game_rounds, cardNum));
        if (dealer != null) {
            text.append("  ").append(getContext().getString(R.string.game_dealer, dealer.getMic_nickname()));
        }
        if (invitee != null) {
            text.append("  ").append(getContext().getString(R.string.game_invitee, invitee.getMic_nickname()));
        }
        tvInfo.setText(text);
    }

    /**
     * onParseCallback returns null and both result methods do nothing.
     */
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

    /** The initiator's own seat number; they cannot invite themselves. */
    public void setInitiate(int initiate) {
        this.initiate = initiate;
    }

    public void setModels(List<MicPlaceModel> models) {
        this.models = models;
    }

    public void setCallBack(PokerStartCallBack callBack) {
        this.callBack = callBack;
    }
}
