/*
 * Loads the notices about the current user's dynamics from URL_DYNAMICS_ME and shows them in a
 * RecyclerView inside a pull-to-refresh frame. initValue makes the first load, and each pull makes
 * another. Both go through getList and land in mCallback, which parses by request code, ends the
 * refresh animation, replaces the adapter data and toggles the no-data view.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.friend.adapter.CommentItemMineAdapter;
import com.lorrotro.sweetchat.friend.entity.CommentMineModel;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * My notices: the likes and comments others left on my dynamics, newest first; pull to reload.
 */
public class HCommentMineActivity extends BaseActivity {

    /**
     * Request code passed to startHttp and checked in onParseCallback; it ties the single list
     * request to its parser.
     */
    private static final int URL_GET_LIST = 713001;

    // Set by HCommentMineActivity$$ViewBinder.
    View vTop;
    View vBg;
    ImageView btnBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    RelativeLayout rlTop;
    RecyclerView rvList;
    PtrClassicFrameLayout dynamicsPtrFrame;
    LinearLayout llNoData;

    private CommentItemMineAdapter mAdapter;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_comment_mine);
        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        tvTitle.setText(R.string.social_about_me);
    }

    @Override
    public void initAdapter() {
        // Starts empty; only onSuccessCallback fills the adapter.
        mAdapter = new CommentItemMineAdapter(mContext, new ArrayList<CommentMineModel>());
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each pull re-runs the same first-page request. The frame stays in its refreshing state
        // until refreshComplete is called in either callback.
        dynamicsPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getList();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                if (reqCode == URL_GET_LIST) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<CommentMineModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                // Called on every answer, so a pull ends even when the server reports failure.
                dynamicsPtrFrame.refreshComplete();
                ApiListResponse<CommentMineModel> api = (ApiListResponse<CommentMineModel>) response;
                // A failed or unparsable answer becomes null, so the no-data view shows, just as
                // it does for an empty list.
                List<CommentMineModel> list = api != null && api.isSuccessed() ? api.getResult() : null;
                mAdapter.setNewData(list);
                llNoData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                // On network failure the current rows stay as they are; only the pull indicator
                // ends and a toast shows.
                dynamicsPtrFrame.refreshComplete();
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
        getList();
    }

    private void getList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        // Always page 1: only the first page is ever requested, and each load replaces the whole
        // list.
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_DYNAMICS_ME, params, URL_GET_LIST);
    }
}
