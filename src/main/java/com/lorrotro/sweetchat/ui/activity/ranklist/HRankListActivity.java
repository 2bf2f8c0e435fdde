/*
 * Shows a leaderboard list. The list adapter is attached in initAdapter, and initValue starts one
 * POST request tagged with the rank-list request code. The response goes through mCallback: the
 * parse step turns the JSON into a typed list response, and the success step passes the rows to
 * the adapter. Each outcome, good or bad, closes the loading dialog opened before the request.
 */
package com.lorrotro.sweetchat.ui.activity.ranklist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityHrankListBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ranklist.RankListModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.ranklist.RankListAdapter;

import java.io.IOException;
import java.util.List;

/**
 * 排行榜
 */
public class HRankListActivity extends BaseActivity {
    private ActivityHrankListBinding mBinding;
    private RankListAdapter mAdapter;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        mBinding = ActivityHrankListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);

    }

    @Override
    public void initListener() {
        //返回
        mBinding.rlClose.setOnClickListener(view -> finish());


    }

    @Override
    public void initNetCallback() {
        // Both callbacks switch on the request code, so any other code is parsed to null and
        // ignored on success.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonStr) throws IOException {
                switch (requestCode) {
                    case InterfaceAddress.I_RANK_LIST: //rank_list_entry
                        // The TypeReference keeps the generic element type, so each item comes out
                        // as a RankListModel instead of a plain map.
                        ApiListResponse<RankListModel> apiResponse = JSON.parseObject(jsonStr, new TypeReference<ApiListResponse<RankListModel>>() {
                        });
                        return apiResponse;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                closeLoadingDialog();
                switch (requestCode) {
                    case InterfaceAddress.I_RANK_LIST: //rank_list_entry
                        ApiListResponse<RankListModel> apiResponse = (ApiListResponse<RankListModel>) result;
                        // A null response, from an unknown code or an empty parse, changes nothing
                        // on screen.
                        if (apiResponse != null) {
                            if (apiResponse.isSuccessed()) {
                                // When the request succeeds but the list is null, the adapter
                                // keeps its previous rows.
                                if (apiResponse.getResult() != null) {//列表不为空
                                    List<RankListModel> list = apiResponse.getResult();
                                    // The raw server rows go through the adapter's own initData
                                    // before they replace the current data.
                                    mAdapter.setNewData(mAdapter.initData(list));
                                }
                            } else {
                                showToast(apiResponse.getMsg());
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception exception) {
                closeLoadingDialog();
                // The request code is added to the end of the error text, so the toast shows which
                // request failed.
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initAdapter() {
        mAdapter = new RankListAdapter(mContext);
        mBinding.rvList.setAdapter(mAdapter);


    }

    @Override
    public void initValue() {
        // Runs the one load on open; there is no refresh or paging here.
        getListData();
    }

    private void getListData() {
        showLoadingDialog();
        startHttp("POST", "https://api.app.example/api/rank/entry", getBaseParams(), InterfaceAddress.I_RANK_LIST);
    }
}
