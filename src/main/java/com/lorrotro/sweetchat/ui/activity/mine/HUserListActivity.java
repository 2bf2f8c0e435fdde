/*
 * Base for paged user lists. Subclasses supply the title, row adapter, endpoint and extra request
 * fields, while this class handles paging, pull-to-refresh and the empty view. Refresh resets page
 * to 1 and load-more increments it first; both send the same request. The shared page field then
 * tells the reply whether to replace the list or append to it. After a network failure, page steps
 * back so the same page is asked for again.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * A list of users around someone (extra "wowo_id"), page by page and pulled to refresh; the
 * screen names its title, row adapter and request.
 */
public abstract class HUserListActivity extends BaseActivity {

    /**
     * One request code for the first load, refresh and load-more; page alone tells them apart.
     */
    private static final int URL_GET_LIST = 702001;

    /**
     * Package-visible so that a subclass overriding bindViews can set them. All of them must be
     * non-null after bindViews, because initView, the listeners and the callbacks use them.
     */
    View vBg;
    View vTop;
    RelativeLayout rlBack;
    SmartRefreshLayout srlRefreshLayout;
    RecyclerView rvList;
    LinearLayout llNoData;

    protected String wowoId;
    /**
     * The page last requested, starting at 1. It is changed before the request is sent.
     */
    private int page = 1;
    private BaseQuickAdapter<UserModel, ?> mAdapter;

    /** Title of the screen. */
    protected abstract int getTitleRes();

    /** The rows' adapter. */
    protected abstract BaseQuickAdapter<UserModel, ?> createAdapter();

    /** The list's endpoint. */
    protected abstract String getListUrl();

    /** Adds the request's own fields to wowo_id and page. */
    protected void putListParams(HashMap<String, String> params) {
    }

    /** Finds the list's views. */
    protected void bindViews() {
        vBg = findViewById(R.id.v_bg);
        vTop = findViewById(R.id.v_top);
        rlBack = findViewById(R.id.rl_back);
        srlRefreshLayout = findViewById(R.id.srl_refresh_layout);
        rvList = findViewById(R.id.rv_list);
        llNoData = findViewById(R.id.ll_no_data);
    }

    @Override
    public void initParam() {
        // Not checked; a missing extra puts null under wowo_id.
        wowoId = getIntent().getStringExtra("wowo_id");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_relation_list);
        bindViews();
        setStatusBarColor(vBg, vTop);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleRes());
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before requesting, so the reply replaces the list.
                page = 1;
                getList();
            }
        });
    }

    @Override
    public void initAdapter() {
        // createAdapter is called once, and that same adapter gets the load-more view and
        // listener.
        mAdapter = createAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request: while showing page 2 this asks for 3, and a
                // network failure steps it back to 2.
                page++;
                getList();
            }
        }, rvList);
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
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                if (reqCode == URL_GET_LIST) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                // Ignores replies to any other request code.
                if (reqCode != URL_GET_LIST) {
                    return;
                }
                // Stops any pull-to-refresh spinner, whether or not the list came back.
                srlRefreshLayout.finishRefresh();
                ApiListResponse<UserModel> api = (ApiListResponse<UserModel>) response;
                // An unparsed or failed reply ends load-more, so no more pages are asked for until
                // a refresh. The server's message is shown only when a reply object exists.
                if (api == null || !api.isSuccessed()) {
                    mAdapter.loadMoreEnd();
                    if (api != null) {
                        showToast(api.getMsg());
                    }
                    return;
                }
                List<UserModel> list = api.getResult();
                // With rows, the first page replaces the list and later pages append.
                if (list != null && list.size() > 0) {
                    mAdapter.loadMoreComplete();
                    if (page == 1) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                } else {
                    // With no rows, paging ends. On the first page the list is also cleared, so
                    // rows from before a refresh go away.
                    mAdapter.loadMoreEnd();
                    if (page == 1) {
                        mAdapter.setNewData(null);
                    }
                }
                // The empty view follows what the adapter holds after this reply, so an empty
                // later page keeps the earlier rows and the empty view hidden.
                llNoData.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                srlRefreshLayout.finishRefresh();
                // Steps back only above page 1, so a retry asks for the same page and page never
                // drops below 1.
                if (page > 1) {
                    page--;
                }
                mAdapter.loadMoreFail();
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
        // The first load always starts from page 1.
        page = 1;
        getList();
    }

    private void getList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        params.put("page", String.valueOf(page));
        // Subclass fields are added last, so they can overwrite wowo_id or page.
        putListParams(params);
        startHttp("POST", getListUrl(), params, URL_GET_LIST);
    }
}
