/*
 * Shows a four-column grid of the gifts one user has received, fetched with a single POST.
 * initParam picks the user id, initValue sends it, and mCallback parses the reply by request code.
 * The callback then either toasts an error or fills the grid and switches between the grid and the
 * empty view. Only one request code is handled, so a reply under any other code parses to null.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * The gifts a user (extra "wowo_id", default the signed-in user) has received: each gift once,
 * with how many came in.
 */
public class HGiftRecordActivity extends BaseActivity {

    /**
     * Request code that links the POST in initValue to the parse and success branches below; the
     * same value must appear in all three places.
     */
    private static final int URL_GET_GIFT_RECORD_REQUEST = 700081;

    private String wowoId;
    private RecyclerView rvList;
    private View llNoData;
    private GiftAdapter mAdapter;

    @Override
    public void initParam() {
        // A missing intent or a missing extra falls back to the signed-in user's id.
        wowoId = getIntent() == null ? null : getIntent().getStringExtra("wowo_id");
        if (wowoId == null) {
            wowoId = getSafeUser().getWowo_id();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_gift_record);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_page_gift_wall);
        rvList = findViewById(R.id.rv_list);
        llNoData = findViewById(R.id.ll_no_data);
    }

    @Override
    public void initAdapter() {
        mAdapter = new GiftAdapter(mContext, null);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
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
                if (requestCode == URL_GET_GIFT_RECORD_REQUEST) {
                    // The reply is a list envelope of GiftModel; the success branch casts it back
                    // to the same type.
                    return JSON.parseObject(responseStr, new TypeReference<ApiListResponse<GiftModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object responseObj) {
                ApiListResponse<GiftModel> response = (ApiListResponse<GiftModel>) responseObj;
                // An unparsed reply and a failure from the server both toast and leave the grid as
                // it was. The server's message is added only when a reply object exists.
                if (response == null || !response.isSuccessed()) {
                    showToast(getStrRes(R.string.jiazaishibai) + (response != null ? response.getMsg() : ""));
                    return;
                }
                List<GiftModel> list = response.getResult();
                // A null or empty result shows the no-data view and hides the grid. setNewData
                // still receives the list, including null.
                boolean empty = list == null || list.isEmpty();
                llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                rvList.setVisibility(empty ? View.GONE : View.VISIBLE);
                mAdapter.setNewData(list);
            }

            @Override
            public void onFailureCallback(int requestCode, int httpcode, Exception e) {
                // A network failure only toasts; the grid and the empty view keep their current
                // state.
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };
    }

    @Override
    public void initValue() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        // One request each time the screen opens; there is no paging and no refresh.
        startHttp("POST", InterfaceAddress.URL_GET_GIFT_RECORD, params, URL_GET_GIFT_RECORD_REQUEST);
    }
}
