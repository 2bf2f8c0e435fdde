/*
 * Shows a paged list of pay records for one source type, all fetched by POST from the same
 * endpoint. The first page is requested as soon as the view is built, pull-to-refresh reloads page
 * 1, and scrolling to the end asks for the next page. All three requests share one callback and
 * are told apart by request code; each response is parsed into the same list type, and a
 * successful one either replaces the adapter's rows or appends to them. The page counter is the
 * state they share: it moves forward only after a non-empty append and goes back to 1 after a
 * successful refresh.
 */
package com.lorrotro.sweetchat.ui.fragment.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentHPayRecordBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.pay.PayRecordModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.pay.PayRecordAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HPayRecordFragment extends BaseFragment {

    private FragmentHPayRecordBinding mBinding;
    /**
     * Bundle key that newInstance writes the source type under and onCreate reads it back from.
     */
    private static final String ARG_PARAM1 = "source_type";
    private PayRecordAdapter mAdapter;
    /**
     * Holds only the result of the latest response, not every row shown; after a load-more it
     * holds just the new page.
     */
    private List<PayRecordModel> list;
    /**
     * Number of the last page loaded successfully, so load-more asks for the one after it: once
     * pages 1 and 2 are in, pagenum is 2 and the next request sends page 3.
     */
    private int pagenum = 1;
    /**
     * These three codes let the shared callback tell which request a response belongs to; each
     * must stay distinct.
     */
    private static final int URL_GET_DATA_LIST_REQUEST = 100003;
    private static final int URL_GET_DATA_LIST_ADD_REQUEST = 100004;
    private static final int URL_GET_DATA_LIST_REFRESH_REQUEST = 100005;
    /**
     * Stays 1 when the fragment was created without arguments.
     */
    private int source_type = 1;

    public static HPayRecordFragment newInstance(int source_type) {
        HPayRecordFragment fragment = new HPayRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, source_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance keeps the default source type.
        if (getArguments() != null) {
            source_type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHPayRecordBinding.inflate(inflater);
        mRootView = mBinding.getRoot();
        // The success handler writes to mAdapter, so initAdapter must have run before this first
        // response comes back.
        GetDataList();
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        mAdapter = new PayRecordAdapter(mContext, list);
        // The adapter gets the same source type that the requests send.
        mAdapter.setSource_type(source_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        // Every spacing value is zero, so rows are drawn with no gaps.
        mBinding.rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pagenum changes only when the response succeeds, so a failed request leaves it
                // alone and a retry asks for the same page again.
                GetDataListADD(pagenum + 1);
            }
        }, mBinding.rvList);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mBinding.rvList.setAdapter(mAdapter);

        mBinding.srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // The refresh header is drawn over the list instead of pushing the content down.
        mBinding.srlRefreshLayout.setEnableHeaderTranslationContent(false);
        mBinding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                GetDataListRefresh();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseStr) throws IOException {
                // All three request codes parse to the same list response; any other code gives
                // null.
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
                switch (requestCode) {
                    case URL_GET_DATA_LIST_REQUEST:
                        ApiListResponse orderListResponse = (ApiListResponse) responseObj;
                        if (orderListResponse != null && orderListResponse.isSuccessed()) {
                            list = orderListResponse.getResult();
                            // A null or empty result shows the no-data view in place of the list.
                            if (list == null || list.size() <= 0) {
                                mBinding.llNoData.setVisibility(View.VISIBLE);
                                mBinding.rvList.setVisibility(View.GONE);
                            } else {
                                mBinding.llNoData.setVisibility(View.GONE);
                                mBinding.rvList.setVisibility(View.VISIBLE);
                            }
                            // Replaces every row with page 1.
                            mAdapter.setNewData(list);
                        } else {
                            // The error text is appended only when a response object exists;
                            // otherwise the toast shows just the failure string.
                            showToast(getStrRes(R.string.jiazaishibai) + (orderListResponse != null ? orderListResponse.getMsg() : ""));
                        }
                        break;
                    case URL_GET_DATA_LIST_ADD_REQUEST:
                        ApiListResponse orderListResponse2 = (ApiListResponse) responseObj;
                        if (orderListResponse2 != null && orderListResponse2.isSuccessed()) {
                            list = orderListResponse2.getResult();
                            // An empty page means there is no more data, so load-more ends and
                            // pagenum stays where it is.
                            if (list == null || list.size() <= 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(list);
                                mAdapter.loadMoreComplete();
                                // Moved forward only after a non-empty page is appended, so it
                                // always matches the last page the adapter holds.
                                pagenum += 1;
                            }
                        } else {
                            showToast(getStrRes(R.string.jiazaishibai) + (orderListResponse2 != null ? orderListResponse2.getMsg() : ""));
                            mAdapter.loadMoreFail();
                        }
                        break;
                    case URL_GET_DATA_LIST_REFRESH_REQUEST:
                        ApiListResponse orderListResponse3 = (ApiListResponse) responseObj;
                        if (orderListResponse3 != null && orderListResponse3.isSuccessed()) {
                            list = orderListResponse3.getResult();
                            if (list == null || list.size() <= 0) {
                                mBinding.llNoData.setVisibility(View.VISIBLE);
                                mBinding.rvList.setVisibility(View.GONE);
                            } else {
                                mBinding.llNoData.setVisibility(View.GONE);
                                mBinding.rvList.setVisibility(View.VISIBLE);
                            }
                            mAdapter.setNewData(list);
                            // Reset so that the next load-more asks for page 2.
                            pagenum = 1;
                            mBinding.srlRefreshLayout.finishRefresh();
                        } else {
                            showToast(getStrRes(R.string.jiazaishibai) + (orderListResponse3 != null ? orderListResponse3.getMsg() : ""));
                            // Passing false ends the refresh animation and marks the refresh as
                            // failed.
                            mBinding.srlRefreshLayout.finishRefresh(false);
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int httpcode, Exception e) {
                closeLoadingDialog();
                // This runs for a failure of any of the three requests, not only a refresh. A
                // load-more failure also marks the adapter's load-more as failed so it can be retried.
                if (requestCode == URL_GET_DATA_LIST_ADD_REQUEST) {
                    mAdapter.loadMoreFail();
                }
                // Ends the refresh animation whichever request failed, so a pull-to-refresh cannot
                // stay spinning.
                mBinding.srlRefreshLayout.finishRefresh();
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };
    }

    /**
     * Builds the first-page request. The three request builders differ only in the page they send
     * and the request code that routes the answer.
     */
    private void GetDataList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("page", "1");
        params.put("source_type", source_type + "");
        startHttp("POST", InterfaceAddress.URL_GET_ZUANSHI_RECORD, params, URL_GET_DATA_LIST_REQUEST);
    }

    private void GetDataListADD(int page) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // The page number goes to the server as a decimal string, and source_type is sent the same
        // way.
        params.put("page", page + "");
        params.put("source_type", source_type + "");
        startHttp("POST", InterfaceAddress.URL_GET_ZUANSHI_RECORD, params, URL_GET_DATA_LIST_ADD_REQUEST);
    }

    /**
     * Asks for page 1 again under the refresh code; only its success resets pagenum.
     */
    private void GetDataListRefresh() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("page", "1");
        params.put("source_type", source_type + "");
        startHttp("POST", InterfaceAddress.URL_GET_ZUANSHI_RECORD, params, URL_GET_DATA_LIST_REFRESH_REQUEST);
    }
}
