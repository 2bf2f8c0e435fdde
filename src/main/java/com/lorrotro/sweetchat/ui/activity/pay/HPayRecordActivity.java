/*
 * Lists the current user's diamond or gold records one page at a time. Three request codes tell
 * apart the first load, pull to refresh and load more, and all three share one parse type. The
 * first load and refresh replace the list and reset pagenum to 1. Load more appends the page and
 * advances pagenum only when the page is non-empty; an empty page ends loading more.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.pay.PayRecordModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.pay.PayRecordAdapter;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Record of the user's diamonds (extra "source_type" 1, the default, from the recharge screen) or
 * gold (2, from the gold screen), one page at a time, with pull to refresh and load more.
 */
public class HPayRecordActivity extends BaseActivity {

    /**
     * Request codes for the first load, load more and refresh. They share a parser but take
     * different success paths.
     */
    private static final int URL_GET_DATA_LIST_REQUEST = 100003;
    private static final int URL_GET_DATA_LIST_ADD_REQUEST = 100004;
    private static final int URL_GET_DATA_LIST_REFRESH_REQUEST = 100005;

    ImageView btnBack;
    RelativeLayout rlTitle;
    TextView tvTitle;
    LinearLayout llNoData;
    View vTop;
    View vBg;
    RelativeLayout rlBack;
    RecyclerView rvList;
    SmartRefreshLayout srlRefreshLayout;

    private PayRecordAdapter mAdapter;
    /**
     * Set from the intent. It picks the title, is passed to the adapter and is sent with every
     * request. Any value other than 2 shows the diamond title.
     */
    private int source_type = 1;
    /** Last page appended; load more asks for the next one. */
    private int pagenum = 1;

    @Override
    public void initParam() {
        if (getIntent() != null) {
            source_type = getIntent().getIntExtra("source_type", 1);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay_record);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // Only 2 gets the gold title. Every other value, including the default 1, gets the diamond
        // title.
        tvTitle.setText(source_type == 2 ? R.string.gold_title : R.string.tab_mine_fragment_diamond);
    }

    @Override
    public void initAdapter() {
        mAdapter = new PayRecordAdapter(mContext, null);
        mAdapter.setSource_type(source_type);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after the first load pagenum is 1, so this asks for page 2. Only a
                // non-empty page 2 moves pagenum to 2.
                getDataList(pagenum + 1, URL_GET_DATA_LIST_ADD_REQUEST);
            }
        }, rvList);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rvList.setAdapter(mAdapter);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts over from page 1 with its own code, so its reply also ends
                // the refresh animation.
                getDataList(1, URL_GET_DATA_LIST_REFRESH_REQUEST);
            }
        });
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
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
                switch (requestCode) {
                    case URL_GET_DATA_LIST_REQUEST:
                    case URL_GET_DATA_LIST_ADD_REQUEST:
                    case URL_GET_DATA_LIST_REFRESH_REQUEST:
                        return JSON.parseObject(responseStr, new TypeReference<ApiListResponse<PayRecordModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object responseObj) {
                ApiListResponse<PayRecordModel> response = (ApiListResponse<PayRecordModel>) responseObj;
                // The result is read only from a successful reply. Otherwise list stays null.
                boolean ok = response != null && response.isSuccessed();
                List<PayRecordModel> list = ok ? response.getResult() : null;
                switch (requestCode) {
                    case URL_GET_DATA_LIST_REQUEST:
                    case URL_GET_DATA_LIST_REFRESH_REQUEST:
                        if (requestCode == URL_GET_DATA_LIST_REFRESH_REQUEST) {
                            // Only a refresh has an animation to end. Its success flag follows the
                            // reply.
                            srlRefreshLayout.finishRefresh(ok);
                        }
                        // A failed first load or refresh keeps the current rows and shows the
                        // server message after the failure text.
                        if (!ok) {
                            showToast(getStrRes(R.string.jiazaishibai) + (response != null ? response.getMsg() : ""));
                            return;
                        }
                        // A null or empty first page shows the no-data view instead of the list.
                        boolean empty = list == null || list.isEmpty();
                        llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                        rvList.setVisibility(empty ? View.GONE : View.VISIBLE);
                        mAdapter.setNewData(list);
                        // Reset so the next load more asks for page 2 again after a refresh.
                        pagenum = 1;
                        break;
                    case URL_GET_DATA_LIST_ADD_REQUEST:
                        if (!ok) {
                            showToast(getStrRes(R.string.jiazaishibai) + (response != null ? response.getMsg() : ""));
                            mAdapter.loadMoreFail();
                        } else if (list == null || list.isEmpty()) {
                            // An empty page ends loading more and leaves pagenum unchanged.
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                            pagenum += 1;
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int httpcode, Exception e) {
                // Every failure ends the refresh animation as failed, even for a first load or
                // load more. Only load more also marks its footer as failed.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh(false);
                if (requestCode == URL_GET_DATA_LIST_ADD_REQUEST) {
                    mAdapter.loadMoreFail();
                }
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };
    }

    @Override
    public void initValue() {
        getDataList(1, URL_GET_DATA_LIST_REQUEST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void getDataList(int page, int requestCode) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        // The page number is sent as a decimal string together with the user id and source_type.
        params.put("page", page + "");
        params.put("source_type", source_type + "");
        startHttp("POST", InterfaceAddress.URL_GET_ZUANSHI_RECORD, params, requestCode);
    }
}
