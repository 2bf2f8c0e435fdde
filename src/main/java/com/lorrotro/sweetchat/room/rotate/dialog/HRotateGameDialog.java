/*
 * Shows a numbered seat board for the wheel game in two stages chosen by setStep, and reports
 * results through a PokerSelectCallBack together with the type set by setType. onCreate hides the
 * cancel button and wires the single OK button once. onStart reads every setter's field to rebuild
 * the seat rows, message rows, counter line and button, so all setters for a stage must be called
 * before show(). The seat count is fixed by the constructor and drives the number of rows, the
 * joined counter and the number reported at step 0.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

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
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.model.RotateInfoModel;
import com.lorrotro.sweetchat.model.RotateUserModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.io.IOException;
import java.util.List;

/**
 * The owner's seat wheel over 9 seats (8 and 6 in its two subclasses). Step 0: the wheel waits, and only the starter (pk_fa_wowoid)
 * gets Spin, reported as ok with the seat count. Step 1: the wheel stopped on win_index_num; the
 * winning seat is marked and OK reports end with that seat. The room keeps one instance and shows
 * it again for each step, so the board is rebuilt on every show.
 */
public class HRotateGameDialog extends BaseDialog {

    /**
     * Fixed for each instance by the constructor: 9 here, or the count a subclass passes in.
     */
    private final int SEATS;

    private int type;
    private String start_num;
    private List<MicPlaceModel> micPlaceModelList;
    private PokerSelectCallBack callBack;
    /**
     * 0 means the wheel is waiting for a spin; both onStart and the OK handler treat any other
     * value as the result stage.
     */
    private int step;
    private int win_index_num;
    private String pk_fa_wowoid;
    private String win_send_wowoid;
    private String linkid;
    private List<RotateUserModel> userModels;
    private List<RotateInfoModel> infoModels;
    private TextView tvInfo;
    private TextView tvTime;
    private LinearLayout llList;
    private TextView tvOk;

    public HRotateGameDialog(BaseActivity context) {
        this(context, 9);
    }

    /**
     * Protected, so only subclasses can choose a different board size.
     */
    protected HRotateGameDialog(BaseActivity context, int seats) {
        super(context);
        SEATS = seats;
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
        tvTitle.setText(R.string.game_bottom_rotate);
        tvTitle.setVisibility(View.VISIBLE);
        tvInfo = findViewById(R.id.tv_game_info);
        tvTime = findViewById(R.id.tv_game_time);
        llList = findViewById(R.id.ll_game_list);
        findViewById(R.id.tv_game_cancel).setVisibility(View.GONE);
        tvOk = findViewById(R.id.tv_game_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new model is built on each tap and carries linkid in both stages; only num
                // differs between them.
                PokerSelectModel model = new PokerSelectModel();
                model.setLinkid(linkid);
                // At step 0 the board size is reported, e.g. 8 from the eight-seat subclass, and
                // the dialog stays open for the result stage.
                if (step == 0) {
                    model.setNum(SEATS);
                    if (callBack != null) {
                        callBack.ok(type, model);
                    }
                } else {
                    // At the result stage the winning seat number is reported, and the dialog
                    // closes before the callback runs.
                    model.setNum(win_index_num);
                    dismiss();
                    if (callBack != null) {
                        callBack.end(type, model);
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The pot line is set on every show because the same instance is shown again for each
        // stage.
        tvInfo.setText(getContext().getString(R.string.game_pot, start_num));
        llList.removeAllViews();
        // Seats are numbered from 1 to SEATS; a seat with no matching model, or whose model has no
        // nickname, shows only its number, e.g. "3. ".
        for (int seat = 1; seat <= SEATS; seat++) {
            String name = "";
            if (micPlaceModelList != null) {
                // The whole list is scanned for each seat and the last match wins, so two models
                // with the same seat number show the later nickname.
                for (MicPlaceModel mic : micPlaceModelList) {
                    if (mic != null && mic.getMic_num() == seat && mic.getMic_nickname() != null) {
                        name = mic.getMic_nickname();
                    }
                }
            }
            TextView row = new TextView(getContext());
            row.setText(seat + ". " + name);
            // The seat the wheel stopped on is the selected one.
            row.setSelected(step != 0 && seat == win_index_num);
            llList.addView(row);
        }
        // Message rows follow the seat rows and have no click handler.
        if (infoModels != null) {
            for (RotateInfoModel info : infoModels) {
                TextView row = new TextView(getContext());
                row.setText(info.getMsg());
                llList.addView(row);
            }
        }
        if (step == 0) {
            tvTime.setVisibility(View.VISIBLE);
            // Joined players are counted as the size of userModels, or 0 when it is null, against
            // the seat count, e.g. 4 of 9.
            tvTime.setText(getContext().getString(R.string.game_joined,
                    String.valueOf(userModels == null ? 0 : userModels.size()), String.valueOf(SEATS)));
            tvOk.setText(R.string.game_spin);
            // Only the user whose own id equals pk_fa_wowoid sees Spin; for everyone else, and
            // when the own id is null, the button is hidden and nothing can be reported at this
            // stage.
            String mine = mContext.getSafeUser().getWowo_id();
            tvOk.setVisibility(mine != null && mine.equals(pk_fa_wowoid) ? View.VISIBLE : View.GONE);
        } else {
            // Falls back to the raw id when no user in userModels has it as send id, so the win
            // line still names someone.
            String winner = win_send_wowoid;
            if (userModels != null) {
                for (RotateUserModel user : userModels) {
                    if (user.getSend_wowoid() != null && user.getSend_wowoid().equals(win_send_wowoid)) {
                        winner = user.getNickname();
                    }
                }
            }
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(getContext().getString(R.string.game_win_coin, winner, start_num));
            tvOk.setText(R.string.gold_ok);
            // Unlike Spin, OK is shown to every viewer in the result stage.
            tvOk.setVisibility(View.VISIBLE);
        }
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

    /**
     * Passed back unchanged as the first argument of both ok and end.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setStart_num(String start_num) {
        this.start_num = start_num;
    }

    public void setMicPlaceModelList(List<MicPlaceModel> micPlaceModelList) {
        this.micPlaceModelList = micPlaceModelList;
    }

    public void setCallBack(PokerSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * A seat number counted from 1 and matched against rows 1 to SEATS; a value outside that range
     * marks no row.
     */
    public void setWin_index_num(int win_index_num) {
        this.win_index_num = win_index_num;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public void setWin_send_wowoid(String win_send_wowoid) {
        this.win_send_wowoid = win_send_wowoid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setUserModels(List<RotateUserModel> userModels) {
        this.userModels = userModels;
    }

    public void setInfoModels(List<RotateInfoModel> infoModels) {
        this.infoModels = infoModels;
    }
}
