/*
 * Loads and shows one gift suit's gifts for a user. initParam reads the suit id and user id from
 * the intent, falling back to the signed-in user. initValue posts both to URL_GIFT_GROUP_DETAIL,
 * and the success callback counts received gifts, fills the counters and hands the list to a
 * four-column GiftAdapter. The adapter must exist before the response arrives, and the params must
 * be read before initValue sends them.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * One gift suit (extra "suit_id", titled by extra "title") for a user (extra "wowo_id", default
 * the signed-in user): its gifts with how many of each came in, and how many of the suit's gifts
 * have been received and are still missing.
 */
public class GiftGroupDetailActivity extends BaseActivity {
    /**
     * The only request code this screen uses; the callbacks below do not check it.
     */
    private static final int URL_GIFT_GROUP_DETAIL_REQUEST = 700111;

    View vTop;
    View vBg;
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlTop;
    TextView tvReceiveNum;
    TextView tvTotalNum;
    RecyclerView rvList;
    TextView tvReceiveLeft;

    private String suitId;
    private String wowoId;
    private GiftAdapter mAdapter;

    @Override
    public void initParam() {
        // A missing suit_id stays null and is sent that way as the request's id.
        suitId = getIntent().getStringExtra("suit_id");
        wowoId = getIntent().getStringExtra("wowo_id");
        if (wowoId == null) {
            // Without an explicit user, the signed-in user's own suit progress is shown.
            wowoId = getSafeUser().getWowo_id();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_gift_group_detail);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initAdapter() {
        // Starts with no data; the grid fills only on a successful response.
        mAdapter = new GiftAdapter(mContext, null);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseStr) throws IOException {
                // Every response is parsed as a gift list, since this screen sends just one
                // request.
                return JSON.parseObject(responseStr, new TypeReference<ApiListResponse<GiftModel>>() {
                });
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                ApiListResponse<GiftModel> response = (ApiListResponse<GiftModel>) data;
                if (response == null || !response.isSuccessed()) {
                    // A null response, for example one that could not be parsed, shows a generic
                    // load-failed text; a server refusal shows the server's message.
                    showToast(response == null ? getStrRes(R.string.jiazaishibai) : response.getMsg());
                    return;
                }
                List<GiftModel> gifts = response.getResult();
                int total = gifts == null ? 0 : gifts.size();
                int received = 0;
                for (int i = 0; i < total; i++) {
                    // A gift counts as received when its quantity is above zero, however many came
                    // in.
                    if (gifts.get(i).getQuantity() > 0) {
                        received++;
                    }
                }
                tvReceiveNum.setText(String.valueOf(received));
                // Example: 8 gifts with 3 having quantity above 0 show "3", "/8" and 5 left. An
                // empty or null list shows 0, "/0" and 0.
                tvTotalNum.setText("/" + total);
                tvReceiveLeft.setText(String.valueOf(total - received));
                mAdapter.setNewData(gifts);
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
                // Network failures only toast; the counters and grid keep whatever they showed
                // before.
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };
    }

    @Override
    public void initValue() {
        // The user id and suit id are added on top of the shared base params.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        params.put("id", suitId);
        startHttp("POST", InterfaceAddress.URL_GIFT_GROUP_DETAIL, params, URL_GIFT_GROUP_DETAIL_REQUEST);
    }
}
