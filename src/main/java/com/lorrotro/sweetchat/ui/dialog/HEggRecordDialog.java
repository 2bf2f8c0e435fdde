/*
 * Shows a dialog with two paged egg-record lists, a daily list and a history list, which two tab
 * buttons switch between. onCreateView builds both RecyclerViews and their adapters, adds a
 * summary header above the history list, and sets up pull-to-refresh and load-more. It then
 * requests page 1 of each list. Each list keeps its own page counter: refresh resets it to 1,
 * load-more increments it, and the request helper sends its current value. Responses return
 * through the callback built in initNetCallback, which routes them by request code and either
 * replaces the adapter data on page 1 or appends it on later pages.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogEggRecordBinding;
import com.lorrotro.sweetchat.databinding.ItemEggHistoryRecordBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.EggHistoryModel;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.EggHistoryRecordAdapter;
import com.lorrotro.sweetchat.ui.adapter.EggRecordAdapter;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HEggRecordDialog extends BaseFragmentDialog {
    /**
     * Request code that routes the daily-list response through the shared parse, success and
     * failure callbacks, so it must differ from the history list's request code.
     */
    private static final int INT_EGG_RECORD = 600021;

    /**
     * Created in onCreateView, and every listener and adapter setup below reads its views from it.
     */
    private DialogEggRecordBinding mBinding;

    /**
     * Page of the daily list sent with the next request; the success callback compares it with 1
     * to decide between replacing and appending.
     */
    private int page = 1;
    private EggRecordAdapter mAdapter;
    /**
     * Binding for the header view above the history list; its summary texts are filled only from a
     * page-1 history response.
     */
    private ItemEggHistoryRecordBinding mItemBinding;

    /**
     * Page counter for the history list, kept apart from page and handled the same way.
     */
    private int page_old = 1;
    private EggHistoryRecordAdapter mAdapter_old;

    /**
     * Public no-argument constructor, as fragment re-creation requires; it hands the base class a
     * null activity.
     */
    public HEggRecordDialog() {
        super(null);
    }

    public HEggRecordDialog(BaseActivity context) {
        super(context);
    }

    @Override
    public void initNetCallback() {
        // One callback serves both lists, and each method switches on the request code so a
        // response reaches only its own adapter.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String resp) throws IOException {
                // The daily list parses as a list response of EggModel, and the history list as
                // one object holding summary data plus its own item list; any other code returns
                // null.
                switch (requestCode) {
                    case INT_EGG_RECORD:
                        return JSON.parseObject(resp, new TypeReference<ApiListResponse<EggModel>>() {
                        });
                    case InterfaceAddress.I_URL_EGG_RECORD_NEW:
                        return JSON.parseObject(resp, new TypeReference<ApiObjResponse<EggHistoryModel>>() {
                        });
                }

                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                switch (requestCode) {
                    case INT_EGG_RECORD:
                        ApiListResponse<EggModel> response = (ApiListResponse<EggModel>) data;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                List<EggModel> resultList = response.getResult();
                                // Page 1 replaces the adapter data and passes the list even when
                                // it is null; later pages append only a non-null list.
                                if (HEggRecordDialog.this.page == 1) {
                                    mAdapter.setNewData(resultList);
                                } else if (resultList != null) {
                                    mAdapter.addData(resultList);
                                }

                                // A full page of exactly 20 items keeps load-more enabled, and a
                                // short, empty or null page ends it. For example, 20 items on page
                                // 2 allow a request for page 3, while 7 items stop further
                                // requests.
                                if (resultList != null && resultList.size() == 20)
                                    mAdapter.loadMoreComplete();
                                else
                                    mAdapter.loadMoreEnd();
                            } else {
                                // A response the server marks as failed ends load-more so the
                                // footer stops loading, then shows the server's message.
                                mAdapter.loadMoreEnd();
                                showToast(response.getMsg());
                            }
                        } else {
                            // A null parsed result shows the retry text with the request code
                            // appended to it.
                            mAdapter.loadMoreEnd();
                            showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case InterfaceAddress.I_URL_EGG_RECORD_NEW:
                        ApiObjResponse<EggHistoryModel> objResponse = (ApiObjResponse<EggHistoryModel>) data;
                        if (objResponse != null) {
                            if (objResponse.isSuccessed()) {
                                EggHistoryModel resultList = objResponse.getResult();
                                // Only page 1 of history fills the header: the spent and won
                                // totals, the overall-rate label, and the rate followed by a
                                // percent sign.
                                if (HEggRecordDialog.this.page_old == 1) {
                                    if (resultList != null && resultList.getHistory_data() != null) {
                                        mItemBinding.tvTouruZuanshi.setText(resultList.getHistory_data().getConsume_num());
                                        mItemBinding.tvZhongjianZuanshi.setText(resultList.getHistory_data().getGet_num());

                                        mItemBinding.tvShenglvText.setText(R.string.text_zong_shenglv);
                                        mItemBinding.tvShenglv.setText(resultList.getHistory_data().getBv() + "%");
                                    }

                                    // Page 1 always resets the history list, and a null result
                                    // passes null.
                                    mAdapter_old.setNewData(resultList != null ? resultList.getList() : null);
                                } else if (resultList != null && resultList.getList() != null) {
                                    mAdapter_old.addData(resultList.getList());
                                }

                                // Uses the same 20-item rule as the daily list, counted on the
                                // nested item list.
                                if (resultList != null && resultList.getList() != null && resultList.getList().size() == 20)
                                    mAdapter_old.loadMoreComplete();
                                else
                                    mAdapter_old.loadMoreEnd();
                            } else {
                                mAdapter_old.loadMoreEnd();
                                showToast(objResponse.getMsg());
                            }
                        } else {
                            mAdapter_old.loadMoreEnd();
                            showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int state, Exception ex) {
                // On a network failure only the matching adapter stops loading more, while the
                // retry toast is shown for any request code.
                switch (requestCode) {
                    case INT_EGG_RECORD:
                        mAdapter.loadMoreEnd();
                        break;
                    case InterfaceAddress.I_URL_EGG_RECORD_NEW:
                        mAdapter_old.loadMoreEnd();
                        break;
                }
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogEggRecordBinding.inflate(inflater);

        // requestFeature has to run before the dialog's content is added, so the window is set up
        // here, before the view is returned.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (null != window) {
            //设置Dialog为非标题栏模式
            window.requestFeature(Window.FEATURE_NO_TITLE);

            //设置背景色透明
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
        }

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Debounced tab button: it shows its own container, hides the other one, and swaps the
        // text and tint colors of both buttons so the active tab is highlighted.
        mBinding.tvBtnDay.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                mBinding.llDayData.setVisibility(View.VISIBLE);
                mBinding.llOldData.setVisibility(View.GONE);

                mBinding.tvBtnOld.setTextColor(ColorUtils.string2Int("#783D38"));
                mBinding.tvBtnOld.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.string2Int("#4B130F")));

                mBinding.tvBtnDay.setTextColor(ColorUtils.string2Int("#351901"));
                mBinding.tvBtnDay.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.string2Int("#FFD955")));
            }
        });

        // Mirror of the daily tab, with the containers and colors swapped the other way.
        mBinding.tvBtnOld.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                mBinding.llDayData.setVisibility(View.GONE);
                mBinding.llOldData.setVisibility(View.VISIBLE);

                mBinding.tvBtnOld.setTextColor(ColorUtils.string2Int("#351901"));
                mBinding.tvBtnOld.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.string2Int("#FFD955")));

                mBinding.tvBtnDay.setTextColor(ColorUtils.string2Int("#783D38"));
                mBinding.tvBtnDay.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.string2Int("#4B130F")));
            }
        });

        mAdapter = new EggRecordAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rvList.setLayoutManager(linearLayoutManager);
        mBinding.rvList.setHasFixedSize(true);
        mBinding.rvList.setAdapter(mAdapter);

        mAdapter_old = new EggHistoryRecordAdapter(mContext);
        LinearLayoutManager linearLayoutManager_old = new LinearLayoutManager(mContext);
        mBinding.rvListOld.setLayoutManager(linearLayoutManager_old);
        mBinding.rvListOld.setHasFixedSize(true);
        mBinding.rvListOld.setAdapter(mAdapter_old);

        // Added as a header of the history adapter, so it scrolls with that list and stays in
        // place across setNewData calls.
        mItemBinding = ItemEggHistoryRecordBinding.inflate(inflater);
        mAdapter_old.addHeaderView(mItemBinding.getRoot());

        // Both helpers call methods on mAdapter and mAdapter_old, so they must run after both
        // adapters exist.
        initPullRefreshLayout();
        initLoadMore();

        // Initial load of both lists with both counters still at 1, so both responses replace data
        // and the history response fills the header.
        getist();
        getistOld();

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizes the window once the dialog is starting: full width, 530dp tall, centered.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = SizeUtils.dp2px(530);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;

            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.dismissAllowingStateLoss();
    }

    //region:下拉刷新

    private void initPullRefreshLayout() {
        mBinding.srlRefresh.setRefreshHeader(new MaterialHeader(mContext));
        mBinding.srlRefresh.setEnableHeaderTranslationContent(false);
        // Resets to page 1 and re-requests, but calls finishRefresh at once, so the refresh header
        // closes without waiting for the response.
        mBinding.srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                HEggRecordDialog.this.page = 1;

                getist();

                mBinding.srlRefresh.finishRefresh(true);
            }
        });

        mBinding.srlRefreshOld.setRefreshHeader(new MaterialHeader(mContext));
        mBinding.srlRefreshOld.setEnableHeaderTranslationContent(false);
        mBinding.srlRefreshOld.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                HEggRecordDialog.this.page_old = 1;

                getistOld();

                mBinding.srlRefreshOld.finishRefresh(true);
            }
        });
    }
    //endregion

    //region:加载更多
    private void initLoadMore() {
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is incremented before the request, so the request asks for the next
                // page; the listener is tied to rvList to detect scrolling to its end.
                HEggRecordDialog.this.page++;
                getist();
            }
        }, mBinding.rvList);

        mAdapter_old.setLoadMoreView(new MyLoadMoreView());
        mAdapter_old.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                HEggRecordDialog.this.page_old++;
                getistOld();
            }
        }, mBinding.rvListOld);
    }
    //endregion

    //region:列表加载
    private void getist() {
        // Base parameters plus the current user's id and page, sent as POST under INT_EGG_RECORD
        // so the callback routes the response to the daily adapter.
        HashMap<String, String> array = getBaseParams();
        array.put("user_id", mContext.getUser_2().getUser_id());
        array.put("page", String.valueOf(page));
        startHttp("POST", InterfaceAddress.URL_EGG_RECORD, array, INT_EGG_RECORD);
    }

    private void getistOld() {
        // Same parameters as getist plus type history_day, sent with the history request code so
        // the response reaches mAdapter_old.
        HashMap<String, String> array = getBaseParams();
        array.put("user_id", mContext.getUser_2().getUser_id());
        array.put("type", "history_day");
        array.put("page", String.valueOf(page_old));
        startHttp("POST", "https://api.chatapp.example//api/egg_jm/day_consume", array, InterfaceAddress.I_URL_EGG_RECORD_NEW);
    }
    //endregion
}
