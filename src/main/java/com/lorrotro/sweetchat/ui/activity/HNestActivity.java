package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.MainCpAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The CP nest of a user (extra "wowo_id"): the users in a CP relation with them.
 */
public class HNestActivity extends BaseActivity {

    private static final int URL_GET_CP = 711001;

    private String wowoId;
    private MainCpAdapter mAdapter;

    @Override
    public void initParam() {
        wowoId = getIntent().getStringExtra("wowo_id");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_nest);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.social_nest);
    }

    @Override
    public void initAdapter() {
        RecyclerView rvList = findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvList.setLayoutManager(manager);
        mAdapter = new MainCpAdapter(mContext);
        mAdapter.bindToRecyclerView(rvList);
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
            public Object onParseCallback(int reqCode, String result) throws IOException {
                if (reqCode == URL_GET_CP) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<UserItemModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                ApiListResponse<UserItemModel> api = (ApiListResponse<UserItemModel>) response;
                List<UserItemModel> list = api != null && api.isSuccessed() ? api.getResult() : null;
                mAdapter.setNewData(list);
                findViewById(R.id.ll_no_data).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        startHttp("POST", InterfaceAddress.URL_NEST_CP_SHOW_LIST, params, URL_GET_CP);
    }
}
