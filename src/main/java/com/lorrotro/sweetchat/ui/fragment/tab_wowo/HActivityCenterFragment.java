/*
 * A fragment that lists activity banners in one of two modes: mode one loads the current activity
 * list, and mode two loads the history list, where each entry can be edited, started again or
 * withdrawn. Every request goes through startHttp with a request code. onParseCallback turns the
 * response text into a typed object for that code, and onSuccessCallback casts it back by the same
 * code, so the two switches must stay in step. The list reloads on every onResume and on
 * pull-to-refresh. mActivityId and kefu are filled from the current-list response and read by the
 * shared create-button listener.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentActivityCenterBinding;
import com.lorrotro.sweetchat.interfaces.HActivityCanterClickCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ActivityListModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HCreateActivitiesActivity;
import com.lorrotro.sweetchat.ui.adapter.HActivityCenterAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HActivityCenterFragment extends BaseFragment {
    /**
     * Argument key for the display mode; when the arguments or the key are absent the mode stays
     * SHOW_TYPE_ONE.
     */
    public static final String SHOW_TYPE = "show_type";
    public static final int SHOW_TYPE_ONE = 1;
    public static final int SHOW_TYPE_TWO = 2;
    private HActivityCenterAdapter bannerAdapter;
    private FragmentActivityCenterBinding mBinding;
    private int mShowType = SHOW_TYPE_ONE;
    /**
     * Filled from getIs_has_notice of the current-list response and 0 until then; a nonzero value
     * switches the create buttons to the page_type 4 form for that id and shows the warning icon.
     */
    private int mActivityId;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentActivityCenterBinding.inflate(inflater);
        mRootView = mBinding.getRoot();
        if (getArguments() != null) {
            // The adapter is built with mShowType, so the mode has to be read here before
            // initAdapter runs.
            mShowType = getArguments().getInt(SHOW_TYPE, SHOW_TYPE_ONE);
        }
    }

    @Override
    public void initListener() {
        mBinding.srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // The refresh header is drawn over the list instead of pushing the content down.
        mBinding.srlRefreshLayout.setEnableHeaderTranslationContent(false);
        mBinding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                activeList();
                // This runs right after activeList returns, so the header is closed without
                // waiting for onSuccessCallback.
                mBinding.srlRefreshLayout.finishRefresh(true);
            }
        });
        // One listener is shared by both the top and the bottom create button.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HCreateActivitiesActivity.class);
                // With mActivityId 0 only the kefu extra is sent; with 57 the form also gets
                // page_type 4 and activity_id 57.
                if (mActivityId!=0) {
                    intent.putExtra("page_type",4);
                    intent.putExtra("activity_id",mActivityId);
                }
                // kefu stays null until a current-list response with a result arrives, and history
                // mode never sets it.
                intent.putExtra("kefu",kefu);
                launchActivity(intent);
                // The hint icon is hidden on click, but the next successful current-list reload
                // shows it again if the server still reports a nonzero id.
                mBinding.ivHintActivityError.setVisibility(View.GONE);
            }
        };
        mBinding.btnCreateActivityBottom.setOnClickListener(onClickListener);
        mBinding.btnCreateActivity.setOnClickListener(onClickListener);
    }

    private String kefu;

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        // The adapter receives the mode as well, so the same adapter class renders both list
        // kinds.
        bannerAdapter = new HActivityCenterAdapter(mContext, mShowType);
        mBinding.rvRelatedBanner.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvRelatedBanner.setHasFixedSize(true);
        mBinding.rvRelatedBanner.setAdapter(bannerAdapter);
        // Row callbacks are only wired in history mode; in mode one the adapter has no callback
        // set.
        if (mShowType==SHOW_TYPE_TWO) {
            bannerAdapter.setCallBack(new HActivityCanterClickCallBack() {
                @Override
                public void editClick(int activityId) {
                    Intent intent = new Intent(mContext, HCreateActivitiesActivity.class);
                    // Editing opens the form with page_type 3, starting again uses 2, and the
                    // create buttons use 4; the form tells the cases apart only by this value.
                    intent.putExtra("page_type",3);
                    intent.putExtra("activity_id",activityId);
                    launchActivity(intent);
                }

                @Override
                public void cancelAuditClick(int activity_id) {

                    // Withdrawing needs confirmation: the left button only closes the dialog, and
                    // only the right button sends the cancel request.
                    new HOkWarningDialog(mContext,getString(R.string.text_cancel_audit),getString(R.string.chexiaohouzhinengchuangjianxinhuodong))
                            .setLeftBtnStr(getStrRes(R.string.cancel)).setLeftCallBack(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setRightBtnStr(getString(R.string.text_determine_revocation)).setRightCallBack(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The int id is sent as a string parameter.
                            goCancelCheck(String.valueOf(activity_id));
                        }
                    }).show();
                }

                @Override
                public void startAgainClick(int activityId) {
                    Intent intent = new Intent(mContext, HCreateActivitiesActivity.class);
                    intent.putExtra("page_type",2);
                    intent.putExtra("activity_id",activityId);
                    launchActivity(intent);
                }
            } );
        }
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
                @Override
                public void onSuccessCallback(int requestCode, Object response) {
                    try {
                        switch (requestCode) {
                            case InterfaceAddress.I_ACTIVITY_LIST_CODE:
                                // The unchecked cast matches onParseCallback, which parses this
                                // request code into ApiObjResponse of ActivityListModel.
                                ApiObjResponse<ActivityListModel> resMessageData = (ApiObjResponse<ActivityListModel>) response;
                                // A null or unsuccessful response shows a toast and returns before
                                // the adapter is touched, so the old rows stay.
                                if (resMessageData == null || !resMessageData.isSuccessed()) {
                                    showToast(getString(R.string.main_ifal_get_welfare_list));
                                    return;
                                }
                                ActivityListModel ac = resMessageData.getResult();
                                boolean languageAr = LanguageUtil.languageIsAr();
                                // Starts empty, so a successful response with a null result clears
                                // the adapter.
                                List<BannerModel> newData = new ArrayList<>();
                                if (ac!= null) {
                                    // For example, an Arabic UI with three Arabic entries shows
                                    // those three, while an empty Arabic list falls back to the
                                    // default list, which may itself be null.
                                    List<BannerModel> ar = ac.getList_ar();
                                    List<BannerModel> en = ac.getList();
                                    // The Arabic list is shown only for Arabic UI and when it is not empty
                                    newData = (languageAr && ar != null && ar.size() > 0) ? ar : en;
                                    // getResult here is the same object as ac.
                                    mActivityId = resMessageData.getResult().getIs_has_notice();
                                    if (mActivityId==0) {
                                        mBinding.ivHintActivityError.setVisibility(View.GONE);
                                    }else {
                                        mBinding.ivHintActivityError.setVisibility(View.VISIBLE);
                                    }
                                    kefu = resMessageData.getResult().getKefu();
                                    // The top create button is shown only once a non-null result
                                    // has arrived.
                                    mBinding.btnCreateActivity.setVisibility(View.VISIBLE);
                                }
                                bannerAdapter.setNewData(newData);
                                break;
                            case InterfaceAddress.I_ACTIVITY_LIST_HISTORY:
                                ApiListResponse<BannerModel> hisMessageData = (ApiListResponse<BannerModel>) response;
                                if (hisMessageData == null || !hisMessageData.isSuccessed()) {
                                    showToast(getString(R.string.main_ifal_get_welfare_list));
                                    return;
                                }
                                // The history list is passed to the adapter without any language
                                // selection.
                                List<BannerModel> history = hisMessageData.getResult();
                                bannerAdapter.setNewData(history);
                                break;
                            // Once the cancel request succeeds, the list is reloaded.
                            case InterfaceAddress.I_ACTIVITY_CANCEL_CHECK:
                                ApiListResponse<BannerModel> cancelData = (ApiListResponse<BannerModel>) response;
                                if (cancelData == null || !cancelData.isSuccessed()) {
                                    // The failure toast appends the numeric request code to the
                                    // message.
                                    showToast(getString(R.string.user_page_error_net_again)+requestCode);
                                    return;
                                }
                                // A cancel can only be triggered from history mode, so this reload
                                // requests the history list.
                                activeList();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public Object onParseCallback(int requestCode, String responseStr) throws IOException {
                    // A request code not listed below returns null, and onSuccessCallback then
                    // matches no case.
                    Object obj = null;
                    switch (requestCode) {
                        case InterfaceAddress.I_ACTIVITY_LIST_CODE:
                            obj = JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<ActivityListModel>>() {
                            });
                            break;
                        case InterfaceAddress.I_ACTIVITY_LIST_HISTORY:
                            obj = JSON.parseObject(responseStr, new TypeReference<ApiListResponse<BannerModel>>() {
                            });
                            break;
                        case InterfaceAddress.I_ACTIVITY_CANCEL_CHECK:
                            // The cancel response is parsed as a banner list only so that
                            // isSuccessed can be checked; its rows are never shown.
                            obj = JSON.parseObject(responseStr, new TypeReference<ApiListResponse<BannerModel>>() {
                            });
                            break;
                    }
                    return obj;
                }

                @Override
                public void onFailureCallback(int requestCode, int stateCode, Exception e) {
                    // The loading dialog is closed, and a toast with the request code reports the
                    // failure; the list is not changed.
                    closeLoadingDialog();
                    showToast(getString(R.string.user_page_error_net_again)+requestCode);
                }
            };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in the create form after returning from
        // it.
        activeList();

    }

    private void activeList() {
        // Each request starts from the base parameters and adds the user's wowo_id.
        HashMap<String, Object> hm = getBaseParams();
        hm.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // History mode also makes the bottom create button visible on every reload.
        if (mShowType==SHOW_TYPE_ONE) {
            startHttp("POST", "https://api.app.example/api/activity/list", hm, InterfaceAddress.I_ACTIVITY_LIST_CODE);
        }else {
            mBinding.btnCreateActivityBottom.setVisibility(View.VISIBLE);
            startHttp("POST", "https://api.app.example/api/activity/history", hm, InterfaceAddress.I_ACTIVITY_LIST_HISTORY);
        }
    }
    /**
     * Withdraws one activity by id; the reload happens in onSuccessCallback once the request
     * succeeds.
     */
    private void goCancelCheck(String activity_id) {
        HashMap<String, Object> hm = getBaseParams();
        hm.put("wowo_id", mContext.getSafeUser().getWowo_id());
        hm.put("activity_id", activity_id);
        startHttp("POST", "https://api.app.example/api/activity/cancelCheck", hm, InterfaceAddress.I_ACTIVITY_CANCEL_CHECK);

    }
    /**
     * Posts with the literal request code 11, so its response is handled only if 11 equals one of
     * the three InterfaceAddress codes in the callback switches.
     */
    private void goHintSend() {
        HashMap<String, Object> hm = getBaseParams();
        hm.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.app.example/api/activity/send", hm, 11);
    }
}
