/*
 * Loads and lists the plate game's winners for one room. onCreate sets up the shared game layout
 * and then posts the rank request with the room id. The reply is parsed into an ApiListResponse in
 * initNetCallback's callback. On success the list is filled, a refused reply shows the server's
 * message, and a failed request shows a network-error text. Because the request runs in onCreate,
 * the room id must be set before the first show, and a reused instance does not reload.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The plate wheel's winners in this room (URL_GAME_PLATE_RANK): one row per winner with the pot
 * they took, loaded when the dialog opens.
 */
public class HPlateRankDialog extends BaseDialog {

    /**
     * Request code that ties the parse and success callbacks to the rank request. Replies with any
     * other code parse to null and are ignored.
     */
    private static final int REQUEST_RANK = 700082;

    /**
     * Read once in onCreate and put into the request params as is. It is null if setRoomid was not
     * called before the first show.
     */
    private String roomid;
    private LinearLayout llList;
    private TextView tvInfo;

    public HPlateRankDialog(BaseActivity context) {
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
        tvTitle.setText(R.string.game_rank);
        tvTitle.setVisibility(View.VISIBLE);
        tvInfo = findViewById(R.id.tv_game_info);
        llList = findViewById(R.id.ll_game_list);
        // Only the OK button is used here; it is relabelled and wired to close the dialog.
        findViewById(R.id.tv_game_cancel).setVisibility(View.GONE);
        TextView tvOk = findViewById(R.id.tv_game_ok);
        tvOk.setText(R.string.gold_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sent from onCreate, after the views it fills exist, so the request goes out once per
        // dialog instance.
        HashMap<String, String> params = getBaseParams();
        params.put("roomid", roomid);
        startHttp("POST", InterfaceAddress.URL_GAME_PLATE_RANK, params, REQUEST_RANK);
    }

    private void showList(List<DiceUserModel> list) {
        // Old rows are cleared first. A null or empty result shows the no-data text instead of
        // rows.
        llList.removeAllViews();
        if (list == null || list.isEmpty()) {
            tvInfo.setText(R.string.game_no_data);
            return;
        }
        // Clears the info text so it does not stay above the rows.
        tvInfo.setText("");
        for (DiceUserModel user : list) {
            TextView row = new TextView(getContext());
            // Each row formats the winner's nickname and coin_num_need value through the
            // game_win_coin string.
            row.setText(getContext().getString(R.string.game_win_coin, user.getNickname(), user.getCoin_num_need()));
            llList.addView(row);
        }
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonResult) throws IOException {
                if (requestCode == REQUEST_RANK) {
                    return JSON.parseObject(jsonResult, new TypeReference<ApiListResponse<DiceUserModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                if (requestCode == REQUEST_RANK) {
                    ApiListResponse<DiceUserModel> listResponse = (ApiListResponse<DiceUserModel>) response;
                    // A null response does nothing. A response that is not a success shows the
                    // server's message as a toast.
                    if (listResponse != null && listResponse.isSuccessed()) {
                        showList(listResponse.getResult());
                    } else if (listResponse != null) {
                        showToast(listResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
                // Every failure, whatever its status, shows the same network-failure text and
                // leaves the list as it was.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
            }
        };
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
}
