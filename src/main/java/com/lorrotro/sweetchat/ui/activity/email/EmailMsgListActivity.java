/*
 * Shows one paged list of email messages, chosen by a page type in the intent: 1 for unreplied, 2
 * for replied, 3 for sent. The page type picks the title in initView, and the endpoint and request
 * id in getMessageData. Pull-to-refresh resets mPage to 1, and load-more increments it before
 * fetching again. Unreplied results parse straight into EmailMessageItemInfoModel, while replied
 * and sent results arrive as EmailMessageDataItemModel and are converted by the adapter, so one
 * EmailDataListAdapter renders all three. onSuccessCallback replaces the list on page 1, appends
 * on later pages, and ends load-more when a page comes back empty or unsuccessful.
 */
package com.lorrotro.sweetchat.ui.activity.email;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityEmailMsgListBinding;
import com.lorrotro.sweetchat.model.email.EmailMessageDataItemModel;
import com.lorrotro.sweetchat.model.email.EmailMessageItemInfoModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.email.EmailDataListAdapter;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * @Des: 邮件列表：未回复、已发送、已回复
 */
public class EmailMsgListActivity extends EmailBaseActivity{

    /**
     * Intent extra key that carries the page type.
     */
    private final String ARG_PARAM1 = "param1";
    /**
     * Read with a default of 0. Any value other than 1, 2 or 3 leaves the base title in place and
     * makes getMessageData send nothing.
     */
    private int mPageType = -1; //state：页面的type（1：未回复 2：已回复 3：已发送）
    /**
     * The 1-based page number sent to the server. It also tells onSuccessCallback whether to
     * replace the list or append to it.
     */
    private int mPage = 1;

    private ActivityEmailMsgListBinding mListBinding;
    private EmailDataListAdapter mAdapter;

    @Override
    public void initParam() {
        super.initParam();
        mPageType = getIntent().getIntExtra(ARG_PARAM1, 0);
    }

    @Override
    public void initView() {
        super.initView();

        // initAdapter and initValue both use mListBinding, so it has to be inflated before they
        // run.
        mListBinding = ActivityEmailMsgListBinding.inflate(getLayoutInflater());
        addView(mListBinding.getRoot());

        mBinding.llBtnJumpEmailManagement.setVisibility(View.GONE);
        switch(mPageType){
            case 1:
                mBinding.tvTitle.setText(R.string.text_not_back_email);
                break;
            case 2:
                mBinding.tvTitle.setText(R.string.text_has_back_email);
                break;
            case 3:
                mBinding.tvTitle.setText(R.string.text_already_sent_email);
                break;
        }

        mListBinding.srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mListBinding.srlRefreshLayout.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initValue() {
        super.initValue();

        mListBinding.srlRefreshLayout.autoRefresh();
        // Loads the first page explicitly while the header shows its refresh animation.
        mPage = 1;
        getMessageData();
    }

    @Override
    public void initAdapter() {
        mAdapter = new EmailDataListAdapter(mContext);
        mListBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request. For example, after page 2 has loaded,
                // reaching the end sets mPage to 3 and posts page=3.
                mPage++;
                getMessageData();
            }
        }, mListBinding.recyclerView);

        mListBinding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 makes the next success call setNewData instead of addData, which
                // drops the pages already loaded.
                mPage = 1;
                getMessageData();
            }
        });
    }

    @Override
    public Object onParseCallback(int identify, String response) throws IOException {
        switch (identify) {
            case InterfaceAddress.I_EMAIL_MESSAGE_UNREPLY_LIST: //未回复列表
                // Unreplied items already arrive in the row model the adapter displays.
                return JSON.parseObject(response, new TypeReference<ApiListResponse<EmailMessageItemInfoModel>>(){});

            case InterfaceAddress.I_EMAIL_MESSAGE_REPLY_LIST://已回复列表
            case InterfaceAddress.I_EMAIL_MESSAGE_SEND_LIST://已发送列表
                // Replied and sent lists share one response model and differ only in how the
                // adapter converts them in onSuccessCallback.
                return JSON.parseObject(response, new TypeReference<ApiListResponse<EmailMessageDataItemModel>>(){});

            default:
                return super.onParseCallback(identify, response);
        }
    }

    @Override
    public void onSuccessCallback(int identify, Object response) {
        // Base handling runs first for every id, then the list handling below.
        super.onSuccessCallback(identify, response);

        switch (identify) {
            case InterfaceAddress.I_EMAIL_MESSAGE_UNREPLY_LIST:
                ApiListResponse<EmailMessageItemInfoModel> dataModel1 = (ApiListResponse<EmailMessageItemInfoModel>) response;
                if (dataModel1 != null && dataModel1.isSuccessed()) {
                    if (dataModel1.getResult()!=null&&!dataModel1.getResult().isEmpty()) {
                        // Page 1 comes from the first load or a refresh, so the list is replaced
                        // and the header closed. Later pages are appended, and the load-more
                        // footer is reset for the next request.
                        if (mPage == 1) {
                            mListBinding.srlRefreshLayout.finishRefresh();
                            mAdapter.setNewData(dataModel1.getResult());
                            mListBinding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.addData(dataModel1.getResult());
                            mAdapter.loadMoreComplete();
                        }

                    }else{
                        // A null or empty page means there are no more items, so loadMoreEnd stops
                        // further load-more calls. If this happens on page 1, setNewData is never
                        // called and the old rows stay on screen.
                        mListBinding.srlRefreshLayout.finishRefresh();
                        mAdapter.loadMoreEnd();
                    }

                }else{
                    // When the server reports failure, both indicators stop and its message is
                    // shown if a body was parsed.
                    mListBinding.srlRefreshLayout.finishRefresh();
                    mAdapter.loadMoreEnd();
                    if (dataModel1 != null) {
                        showToast(dataModel1.getMsg());
                    }
                }
                break;

            case InterfaceAddress.I_EMAIL_MESSAGE_REPLY_LIST:
            case InterfaceAddress.I_EMAIL_MESSAGE_SEND_LIST:
                ApiListResponse<EmailMessageDataItemModel> dataModel2 = (ApiListResponse<EmailMessageDataItemModel>) response;
                if (dataModel2 != null && dataModel2.isSuccessed()) {
                    if (dataModel2.getResult()!=null&&!dataModel2.getResult().isEmpty()) {
                        List<EmailMessageItemInfoModel> listData;
                        // Converts the response models into EmailMessageItemInfoModel rows, using
                        // a separate converter for replied and sent lists, so both can feed the
                        // same adapter.
                        if (identify==InterfaceAddress.I_EMAIL_MESSAGE_REPLY_LIST){
                            listData = mAdapter.createReplyData(dataModel2.getResult());
                        }else{
                            listData = mAdapter.createSendData(dataModel2.getResult());
                        }
                        if (mPage == 1) {
                            mListBinding.srlRefreshLayout.finishRefresh();
                            mAdapter.setNewData(listData);
                            mListBinding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.addData(listData);
                            mAdapter.loadMoreComplete();
                        }

                    }else{
                        mListBinding.srlRefreshLayout.finishRefresh();
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    mListBinding.srlRefreshLayout.finishRefresh();
                    mAdapter.loadMoreEnd();
                    if (dataModel2 != null) {
                        showToast(dataModel2.getMsg());
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailureCallback(int identify, int statusCode, Exception e) {
        super.onFailureCallback(identify, statusCode, e);

        // Stops the refresh header on failure, just as on success.
        mListBinding.srlRefreshLayout.finishRefresh();
        // Calling loadMoreComplete and then loadMoreEnd clears the loading footer and marks the
        // list as finished, so a failed request also stops further load-more.
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    private void getMessageData() {
        java.util.HashMap<String, String> params = getBaseParams();
        // The page number is added on top of the shared base parameters for every page type.
        params.put("page", String.valueOf(mPage));

        // The page type selects both the endpoint and the request id. onParseCallback and
        // onSuccessCallback switch on that id to pick the response model.
        switch(mPageType){
            case 1://未回复
                String url1 = "https://api.app.example/api/message/unreplyList";
                startHttp("POST", url1, params, InterfaceAddress.I_EMAIL_MESSAGE_UNREPLY_LIST);
                break;
            case 2://已回复
                String url2 = "https://api.app.example/api/message/replyList";
                startHttp("POST", url2, params, InterfaceAddress.I_EMAIL_MESSAGE_REPLY_LIST);
                break;
            case 3://已发送
                String url3 = "https://api.app.example/api/message/list";
                startHttp("POST", url3, params, InterfaceAddress.I_EMAIL_MESSAGE_SEND_LIST);
                break;
        }
    }
}
