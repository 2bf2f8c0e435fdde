/*
 * Shows VIP tiers as ViewPager pages with a tab strip above them. initValue requests the current
 * user's tier list. On success the list goes to the pager adapter, the tab navigator is built
 * once, and the pager moves to mJumpPager if that page exists. The activity registers with the
 * event bus in initView and unregisters in onDestroy. A refresh event sets a new target page and
 * reloads the list, a room-close event opens HMainActivity, and the settings button opens
 * PrivacySettingsActivity.
 */
package com.lorrotro.sweetchat.ui.activity.aristocracy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityOpenAristocracyBinding;
import com.lorrotro.sweetchat.event.areistocracy.RefreshOpenAristocracyEvent;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.aristocracy.AristocracyListDataModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.adapter.aristocracy.OpenAristocracyPageAdapter;
import com.lorrotro.sweetchat.ui.view.AristocracyPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：权益页面
 */
public class OpenAristocracyActivity extends BaseActivity {
    private ActivityOpenAristocracyBinding mBinding;
    /**
     * Public, mutable key for the intent extra that holds the starting page index.
     */
    public static String sIndex = "index";
    private OpenAristocracyPageAdapter mPagerAdapter;
    private CommonNavigator mCommonNavigator;
    /**
     * Page to show after the list loads; it is set from the intent and then from refresh events.
     */
    private int mJumpPager;
    /**
     * Starts empty and is replaced by each successful reply's list.
     */
    private List<AristocracyListDataModel> mVipDataList;


    @Override
    public void initParam() {
        mJumpPager = getIntent().getIntExtra(sIndex, 0);
        // A negative index is clamped to 0; the upper bound is checked only once the list size is
        // known.
        if (mJumpPager < 0){
            mJumpPager = 0;
        }
    }

    @Override
    public void initView() {
        mBinding = ActivityOpenAristocracyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The list must exist before initAdapter hands it to the pager adapter.
        mVipDataList = new ArrayList<>();
        EventUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initListener() {
        mBinding.ivBtnBack.setOnClickListener(v -> finish());

        mBinding.ivBtnSetting.setOnClickListener(new ClickUtils.OnDebouncingClickListener(500) {
            @Override
            public void onDebouncingClick(View v) {
                launchActivity(PrivacySettingsActivity.class);
            }
        });
    }

    @Override
    public void initAdapter() {
        // The adapter gets the initial empty list, and later lists reach it through setData
        // because the field is reassigned.
        mPagerAdapter = new OpenAristocracyPageAdapter(getSupportFragmentManager(), mVipDataList);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // Keeps up to 8 pages on each side of the current one alive instead of rebuilding them on
        // swipe.
        mBinding.viewPager.setOffscreenPageLimit(8);
    }

    private void initNavigator() {
        // The navigator is built only once, so a reload from a refresh event reuses it.
        if (mCommonNavigator != null) {
            return;
        }
        mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setEnablePivotScroll(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the field on each call, so the count follows the most recently assigned
                // list.
                return mVipDataList != null ? mVipDataList.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                AristocracyPagerTitleView mTitleView = new AristocracyPagerTitleView(context);
                mTitleView.setMTextSize(18);
                mTitleView.setLeft(SizeUtils.dp2px(10));
                mTitleView.setRight(SizeUtils.dp2px(10));
                mTitleView.setNormalColor(getResources().getColor(R.color.color_aristocracy_tab));
                mTitleView.setSelectedColor(getResources().getColor(R.color.color_aristocracy_tab_select));
                mTitleView.setSelectedBg(R.drawable.bg_vip_open_btn);
                // The title comes from LanguageUtil, given the tier's name_ar, name and name_en
                // values.
                mTitleView.setText(LanguageUtil.getLanguageString(mVipDataList.get(index).getName_ar(), mVipDataList.get(index).getName(), mVipDataList.get(index).getName_en()));
                mTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager, and ViewPagerHelper keeps the strip in
                        // step with swipes.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return mTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator, the selected tab is marked only by the title view's selected
                // color and background.
                return null;
            }

        });
        mBinding.magicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }


    @Override
    public void initValue() {
        HashMap params = getBaseParams();
        // The request is tied to the current user's wowo_id.
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("https://api.app.example/api/user_vip/list", params, InterfaceAddress.I_URL_GET_VIP_LIST);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int id, String json) throws IOException {
                switch (id) {
                    case InterfaceAddress.I_URL_GET_VIP_LIST:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<AristocracyListDataModel>>() {
                        });

                }
                return null;
            }

            @Override
            public void onSuccessCallback(int id, Object response) {
                closeLoadingDialog();
                switch (id) {
                    case InterfaceAddress.I_URL_GET_VIP_LIST:
                        try {
                            ApiListResponse<AristocracyListDataModel> listResponse = (ApiListResponse<AristocracyListDataModel>) response;
                            if (listResponse != null && listResponse.isSuccessed()) {
                                // The field is replaced before setData and initNavigator, so the
                                // adapter and the tab count both see the new list.
                                mVipDataList = listResponse.getResult();
                                mPagerAdapter.setData(mVipDataList);
                                initNavigator();
                                // With 4 tiers, an mJumpPager of 3 opens the fourth page, while 5
                                // leaves the pager where it is.
                                if (mVipDataList.size() > mJumpPager){
                                    mBinding.viewPager.setCurrentItem(mJumpPager);
                                }
                            } else if (listResponse != null) {
                                showToast(listResponse.getMsg());
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net_again));
                            }
                        } catch (Exception e) {
                            // An exception while applying the list is only logged, and the screen
                            // keeps its previous state.
                            e.printStackTrace();
                        }


                        break;
                }
            }

            @Override
            public void onFailureCallback(int id, int oCode, Exception results) {
                closeLoadingDialog();
                // The numeric request id is appended to the failure toast.
                showToast(getStrRes(R.string.user_page_error_net_again) + id);
            }
        };
    }

    /**
     * 开通 续费完成后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOpenAristocracyEvent(RefreshOpenAristocracyEvent event) {
        // The event's page becomes the new target, and the reload's success handler moves the
        // pager to it.
        mJumpPager = event.getPager();
        initValue();
    }

    /**
     * 关闭房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        // Opens the main screen; this activity is not finished here.
        try {
            Intent intent = new Intent(mContext, HMainActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
