/*
 * Shows a paged feed of loudspeaker messages and lets the user send a text message that uses up
 * one loudspeaker prop. A refresh asks for page 1 of the list and for the prop counts together,
 * and reaching the end of the list asks for the next page. Each request goes out through startHttp
 * with a request code. The single callback parses each reply and handles it by that code. Every
 * list request gets a fresh code, so only the newest list reply is drawn, and a pending first page
 * blocks paging until its reply is drawn or fails.
 */
package com.lorrotro.sweetchat.ui.fragment.square;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentHTabSquareBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.square.LabaMessageModel;
import com.lorrotro.sweetchat.model.square.RoomListLabaTypeModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.square.SquareListAdapter;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The Moments tab's square: everyone's loudspeaker messages, newest first, page by page; one's
 * loudspeaker count, and a text message to send with one of them (an empty message, or none
 * left, is not sent).
 */
public class HTabSquareFragment extends BaseFragment {

    /** Each list is asked under a code of its own above this one: only the latest one's reply is shown. */
    private static final int URL_GET_LIST = 720000;
    /**
     * Fixed codes for the prop count and send requests; both sit below URL_GET_LIST, so Math.min
     * in the callback leaves them unchanged.
     */
    private static final int URL_GET_PROPS = 710002;
    private static final int URL_SEND = 710003;
    /** sendcenter results: sent, or no loudspeaker left. */
    private static final String RESULT_SENT = "3";
    private static final String RESULT_NO_PROPS = "2";
    /**
     * Sent as content_type; send only ever posts text.
     */
    private static final String TYPE_TEXT = "1";

    private FragmentHTabSquareBinding mBinding;
    private SquareListAdapter mAdapter;
    /**
     * The loudspeaker kind chosen from the last prop reply; it stays null until a successful reply
     * brings a non-empty list, and send refuses while it is null or its count is zero.
     */
    private RoomListLabaTypeModel mLaba;
    /**
     * 1-based list page; it is raised before a next-page request and lowered again if that request
     * fails.
     */
    private int page = 1;
    /**
     * Last list request code handed out; getList pre-increments it, so the first list request uses
     * 720001.
     */
    private int mListCode = URL_GET_LIST;
    /** A first page is asked and not yet shown: the next page waits for it (asked then, it would page the old list). */
    private boolean mRefreshing;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentHTabSquareBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
    }

    @Override
    public void initAdapter() {
        mAdapter = new SquareListAdapter(mContext);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored while a first page is pending; otherwise page is advanced first because
                // getList reads it when building the request.
                if (mRefreshing) {
                    return;
                }
                page++;
                getList();
            }
        }, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mBinding.tvBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Trimmed, so input of only spaces counts as empty and shows the prompt toast.
        String content = mBinding.etInputView.getText().toString().trim();
        if (content.isEmpty()) {
            showToast(getStrRes(R.string.qingshurufasongneiro));
            return;
        }
        // This check uses the count from the last prop reply only; the send reply is still checked
        // for RESULT_NO_PROPS below.
        if (mLaba == null || mLaba.getBuy_num() <= 0) {
            showToast(getStrRes(R.string.social_no_laba));
            return;
        }
        // Closed by the next success or failure callback, whatever its request code.
        showLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("content_type", TYPE_TEXT);
        params.put("content", content);
        params.put("props_id", mLaba.getId());
        params.put("room_id", "");
        startHttp("POST", InterfaceAddress.S_SQUARE_SEND_MSG, params, URL_SEND);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                // Folds every list code onto URL_GET_LIST, so one case serves all pages: for
                // example 720003 becomes 720000, while 710002 stays 710002.
                switch (Math.min(reqCode, URL_GET_LIST)) {
                    case URL_GET_LIST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<LabaMessageModel>>() {
                        });
                    case URL_GET_PROPS:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<RoomListLabaTypeModel>>() {
                        });
                    case URL_SEND:
                        return JSON.parseObject(result, ApiStringResponse.class);
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                closeLoadingDialog();
                switch (Math.min(reqCode, URL_GET_LIST)) {
                    case URL_GET_LIST:
                        // Replies to older list codes, such as a page request overtaken by a
                        // refresh, are parsed but dropped.
                        if (reqCode == mListCode) {
                            showList((ApiListResponse<LabaMessageModel>) response);
                        }
                        break;
                    case URL_GET_PROPS: {
                        ApiListResponse<RoomListLabaTypeModel> api = (ApiListResponse<RoomListLabaTypeModel>) response;
                        // A failed or null reply leaves mLaba and the shown count as they were.
                        List<RoomListLabaTypeModel> labas = api != null && api.isSuccessed() ? api.getResult() : null;
                        if (labas != null && !labas.isEmpty()) {
                            // The first kind the user still has, else the first kind.
                            mLaba = labas.get(0);
                            // With counts 0, 3, 5 the loop stops at the second kind; with 0, 0
                            // mLaba stays the first kind and the shown count is 0, so send
                            // refuses.
                            for (RoomListLabaTypeModel laba : labas) {
                                if (laba.getBuy_num() > 0) {
                                    mLaba = laba;
                                    break;
                                }
                            }
                            mBinding.tvLabaSum.setText(String.valueOf(mLaba.getBuy_num()));
                            GlideUtils.loadImage(mContext, mLaba.getImg(), mBinding.ivLabaImg);
                        }
                        break;
                    }
                    case URL_SEND: {
                        ApiStringResponse api = (ApiStringResponse) response;
                        // Success needs both the API flag and the result "3"; the input is then
                        // cleared and refresh reloads page 1 and the prop count.
                        if (api != null && api.isSuccessed() && RESULT_SENT.equals(api.getResult())) {
                            mBinding.etInputView.setText("");
                            showToast(getStrRes(R.string.fasongchenggong));
                            refresh();
                        } else if (api != null && RESULT_NO_PROPS.equals(api.getResult())) {
                            showToast(getStrRes(R.string.social_no_laba));
                            getProps();
                        } else if (api != null) {
                            showToast(api.getMsg());
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                closeLoadingDialog();
                // The refresh spinner is stopped for any failed request, not only for list
                // requests.
                mBinding.srlRefreshLayout.finishRefresh();
                // Only the newest list request rolls state back: a failed page above 1 returns
                // page to its previous value and marks load-more failed so it can be retried,
                // while a failed first page only clears mRefreshing.
                if (reqCode == mListCode) {
                    mRefreshing = false;
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                }
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    private void showList(ApiListResponse<LabaMessageModel> api) {
        // Cleared on every drawn list reply, so paging can resume.
        mRefreshing = false;
        mBinding.srlRefreshLayout.finishRefresh();
        // An unsuccessful reply ends load-more without changing page or the shown rows.
        if (api == null || !api.isSuccessed()) {
            mAdapter.loadMoreEnd();
            return;
        }
        List<LabaMessageModel> list = api.getResult();
        if (list != null && !list.isEmpty()) {
            mAdapter.loadMoreComplete();
            // Page 1 replaces the rows; later pages append.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        } else {
            // An empty page ends paging, and an empty first page also clears the rows.
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void initValue() {
        refresh();
    }

    private void refresh() {
        // mRefreshing is set before getList, so a load-more fired in the meantime is ignored, and
        // getList's new code makes any page reply still in flight stale.
        page = 1;
        mRefreshing = true;
        getList();
        getProps();
    }

    private void getList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("page", String.valueOf(page));
        startHttp("POST", InterfaceAddress.S_SQUARE_GET_MSG_LIST, params, ++mListCode);
    }

    private void getProps() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.S_SQUARE_GET_PROPS_SUM, params, URL_GET_PROPS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after initAdapter has run and when a user id is known; it re-reads the prop
        // count on every return to the screen.
        if (mAdapter != null && !TextUtils.isEmpty(mContext.getSafeUser().getWowo_id())) {
            getProps();
        }
    }
}
