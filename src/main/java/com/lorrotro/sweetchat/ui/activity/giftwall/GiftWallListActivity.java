/*
 * Shows a gift-wall list screen with a help button that opens server-provided tips in a dialog. On
 * start, two POST requests go out, each tagged with a request code; the shared mCallback uses that
 * code to parse each response into a typed wrapper and then either fills the adapter or stores the
 * tips text. The help button reuses the stored tips if present; otherwise it sets isShow and
 * refetches, and the tips branch opens the dialog once text arrives. setStatusBarImage sizes a
 * spacer view to the status bar height for the immersive status bar.
 */
package com.lorrotro.sweetchat.ui.activity.giftwall;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityGiftWallListBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.giftwall.GiftWallListModel;
import com.lorrotro.sweetchat.model.giftwall.GiftWallTipsModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.giftwall.GiftWallListAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;

public class GiftWallListActivity extends BaseActivity {
    /**
     * Each startHttp call is tagged with one of these codes, and onParseCallback and
     * onSuccessCallback switch on it to choose the response type and handler, so the two must
     * differ.
     */
    private static final int GIFT_WALL_LIST = 910024;
    private static final int GIFT_WALL_TIPS = 910061;

    private ActivityGiftWallListBinding mBinding;
    private GiftWallListAdapter mAdapter;
    /**
     * Tips text chosen for display; it stays empty until a tips request succeeds, and the help
     * click checks this to decide between showing and refetching.
     */
    private String mTips;
    // Set when the help button is tapped before the tips have loaded, so the dialog opens once they arrive
    private boolean isShow = false;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        mBinding = ActivityGiftWallListBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());
        setStatusBarImage(mBinding.vBg, mBinding.vTop);
    }

    @Override
    public void initListener() {
        mBinding.rlClose.setOnClickListener(view -> {
            finish();
        });

        mBinding.rlHelp.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // If the prefetch failed or returned no result, mTips is still empty, so a tap
                // retries the request instead of opening an empty dialog.
                if (TextUtils.isEmpty(mTips)) {
                    isShow = true;
                    getWallTips();
                } else {
                    showTipsDialog();
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        mAdapter = new GiftWallListAdapter(mContext);
        mBinding.rvList.setAdapter(mAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int resultCode, String resultContent) throws IOException {
                // Any other code yields null.
                switch (resultCode) {
                    case GIFT_WALL_LIST:
                        return JSON.parseObject(resultContent, new TypeReference<ApiListResponse<GiftWallListModel>>() {
                        });
                    case GIFT_WALL_TIPS:
                        return JSON.parseObject(resultContent, new TypeReference<ApiObjResponse<GiftWallTipsModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int resultCode, Object resultObj) {
                // Closed before branching so it is dismissed even when the response is null or
                // unsuccessful.
                closeLoadingDialog();
                switch (resultCode) {
                    case GIFT_WALL_LIST:
                        ApiListResponse<GiftWallListModel> response = (ApiListResponse<GiftWallListModel>) resultObj;
                        if (response != null && response.isSuccessed()) {
                            // A successful list response with a null result leaves the adapter's
                            // current data as it was.
                            if (response.getResult() != null) {
                                mAdapter.setData(response.getResult());
                            }
                        } else if (response != null) {
                            // A null response is dropped silently; only a non-null failure shows
                            // the server message.
                            showToast(response.getMsg());
                        }
                        break;
                    case GIFT_WALL_TIPS:
                        ApiObjResponse<GiftWallTipsModel> response1 = (ApiObjResponse<GiftWallTipsModel>) resultObj;
                        if (response1 != null && response1.isSuccessed() && response1.getResult() != null) {
                            // mTips becomes whatever LanguageUtil.getLanguageString picks from the
                            // three tips fields of the result.
                            mTips = LanguageUtil.getLanguageString(response1.getResult().getTips_ar(), response1.getResult().getTips(), response1.getResult().getTips_en());
                            // Cleared before showing so a later tips response does not reopen the
                            // dialog unasked; if the tips request fails, isShow stays true until a
                            // later one succeeds.
                            if (isShow) {
                                isShow = false;
                                showTipsDialog();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int resultCode, int errCode, Exception e) {
                closeLoadingDialog();
                // The request code is appended to the error text, e.g. a failed tips request shows
                // the message followed by 910061.
                showToast(getStrRes(R.string.user_page_error_net_again) + resultCode);
            }
        };
    }

    @Override
    public void initValue() {
        // Tips are prefetched with the list so the first help tap can usually open the dialog at
        // once.
        getListData();
        getWallTips();
    }

    private void getListData() {
        showLoadingDialog();
        startHttp("POST", "https://api.app.example/api/rank/giftWall", getBaseParams(), GIFT_WALL_LIST);
    }

    private void getWallTips() {
        showLoadingDialog();
        startHttp("POST", "https://api.app.example//api/rank/giftWallTips", getBaseParams(), GIFT_WALL_TIPS);
    }

    /**
     * Replaces vBg's layout params with new full-width ones whose height is the status bar height,
     * which drops any margins or weights set before. Only LinearLayout and RelativeLayout params
     * are handled; for any other type it just logs and keeps the old size.
     */
    public void setStatusBarImage(View vBg, View vTop) {
        if (vBg.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
            vBg.setLayoutParams(layoutParams);
        } else if (vBg.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
            vBg.setLayoutParams(layoutParams);
        } else {
            LogUtil.e("test_title", "沉浸式错误：非线性布局与相对布局！！！");
        }
        vBg.setBackgroundResource(R.color.transparent);
        // fitsSystemWindows(false) lets content draw under the status bar, with vTop registered as
        // the view standing in for it.
        ImmersionBar.with(mContext)
                .fitsSystemWindows(false)
                .statusBarView(vTop)
                .init();
    }

    private void showTipsDialog() {
        // Callers reach here only once mTips is non-empty, so the dialog body always has text.
        HOkWarningDialog dialog = new HOkWarningDialog(mContext, getString(R.string.user_page_gift_wall), mTips);
        dialog.setLeftBtnStr(getString(R.string.bottle_ok));
        dialog.show();
    }
}
