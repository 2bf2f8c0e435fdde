/*
 * Hosts the home screen's top tab pager: two categories built in code become pager pages with a
 * title indicator that follows swipes, and a header offers search, room creation and an inbox
 * shortcut. Event-bus subscribers fill an overlay panel for a pushed hot room, whose join and
 * close buttons post a join event or report the dismissal, and show a dialog for an activity
 * reward notice before reporting it read. The callback from initNetCallback dispatches on request
 * code and acts only on the inbox portal reply. A daily-sign event is posted only while the
 * fragment is both user-visible and resumed.
 */
package com.lorrotro.sweetchat.ui.fragment.tab.fragment_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ItemShowHotRoomLayoutBinding;
import com.lorrotro.sweetchat.event.ActivityBackDiamondEvent;
import com.lorrotro.sweetchat.event.ChangeMainTabTopCanScrollEvent;
import com.lorrotro.sweetchat.event.ShowDailySignDialogCheckEvent;
import com.lorrotro.sweetchat.event.ShowDailySignDialogEvent;
import com.lorrotro.sweetchat.event.ShowHotRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyCreateRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.email.EmailMessageShowBtnModel;
import com.lorrotro.sweetchat.model.tab_mine.ActivityBackDiamondModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HSearchActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailReplyActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.MainTabPagerAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HTabMainNewFragment extends BaseFragment {

    /**
     * Local request code for the hot-room dismissal report; neither callback branches on it, so
     * the reply is not read.
     */
    private static final int URL_GET_CLOSE_PUSH_ROOM = 110010;

    MagicIndicator magicIndicator;
    ImageView actionbarSearchLeft;
    ImageView viewCreateroomTv;
    LinearLayout llCreateroom;
    RelativeLayout rlTitleMain;
    LinearLayout llTitle;
    ViewPager idStickynavlayoutViewpager;
    FrameLayout flHotRoomPushLayout;
    ImageView ivBtnEmailHint;

    private CommonNavigator commonNavigator;
    private List<CategoryModel> mCategories;
    /**
     * Time of the last accepted create-room click; starting at 0 lets the first click through.
     */
    long ClickTime = 0;
    private MainTabPagerAdapter mPagerAdapter;
    /**
     * Binding for the hot-room overlay, inflated separately from the main layout and placed into
     * flHotRoomPushLayout.
     */
    private ItemShowHotRoomLayoutBinding mBinding;
    /**
     * Room from the latest hot-room push; the join button posts only while this is non-null.
     */
    private RoomModel mRoomModel;
    /**
     * Set only when the portal reply has status 1, which is also the only case that shows
     * ivBtnEmailHint.
     */
    private EmailMessageShowBtnModel mMessageShowBtnModel;

    @Override
    public void initValue() {
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_main_tab, null);
        // Must run before the next two lines, since flHotRoomPushLayout is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, mRootView);
        mBinding = ItemShowHotRoomLayoutBinding.inflate(getLayoutInflater());
        flHotRoomPushLayout.addView(mBinding.getRoot());
        // Registered after the overlay is bound, because the subscribers write into mBinding;
        // onDestroyView unregisters to keep the pair balanced.
        EventUtil.register(this);
        initCate();
    }

    /**
     * 初始化顶部分类标签
     */
    private void initCate() {
        // getString needs the fragment attached to a context; if it throws, the trace is printed
        // and mCategories keeps any tabs already added.
        try {
            mCategories = new ArrayList<>();
            CategoryModel categoryModel = new CategoryModel();
            categoryModel.setCate_id("0");
            categoryModel.setCate_name(getString(R.string.main_entertainment));
            categoryModel.setType("entertainment");
            // Neither tab uses cate_type 0, the value that hides the create-room button in
            // onPageSelected.
            categoryModel.setCate_type(3);///自定义
            mCategories.add(categoryModel);

            categoryModel = new CategoryModel();
            categoryModel.setCate_id("1");
            categoryModel.setCate_name(getString(R.string.main_activity_center));
            categoryModel.setType("activity_center");
            categoryModel.setCate_type(4);///自定义
            mCategories.add(categoryModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        viewCreateroomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce of 500 ms: a click at 1000 after one accepted at 800 is dropped, while
                // one at 1400 is accepted and becomes the new ClickTime.
                if (System.currentTimeMillis() - ClickTime >= 500) {
                    ClickTime = System.currentTimeMillis();
                    EventUtil.post(new ReadyCreateRoomEvent(mContext));
                    goPoint("home_top_clickRoom");
                }
            }
        });

        actionbarSearchLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HSearchActivity.class);
            }
        });
        // An empty listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching views underneath.
        mBinding.rlHotPushLayout.setOnClickListener(v -> {
        });

        mBinding.tvBtnJoinRoom.setOnClickListener(v -> {
            LogUtil.rd("all--1");
            // With no stored time, the default is now minus 600, so the difference is about 600
            // and the first tap passes. The time is stored only when a join is posted, so taps
            // with no room are not throttled.
            if ((System.currentTimeMillis() - (long) SharedPreferencesUtils
                    .getParam(mContext, "Click_Time", System.currentTimeMillis() - 600)) > 500) {
                if (mRoomModel != null) {
                    LogUtil.rd("all--2");
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(mRoomModel)));
                    SharedPreferencesUtils.setParam(mContext, "Click_Time", System.currentTimeMillis());
                    AdjustPointUtil.vestPointEvent("1", "x2minh", "1hrbb7", "aujbgh", "k6y52y");
                }
            }
            // Runs whether or not a join was posted, so every tap dismisses the panel.
            mBinding.rlHotPushLayout.setVisibility(View.GONE);
        });
        mBinding.ivCloseView.setOnClickListener(v -> {
            String sence = "normal";
            // The new-user flag is read once: the first dismissal reports "newer" and clears it,
            // and later dismissals report "normal".
            if ((boolean) SharedPreferencesUtils.getParam(mContext, "NEW_USER_KEY", false)) {
                sence = "newer";
                SharedPreferencesUtils.setParam(mContext, "NEW_USER_KEY", false);
            }
            GetMyIsFirstPay(sence);

            mBinding.rlHotPushLayout.setVisibility(View.GONE);
            AdjustPointUtil.vestPointEvent("1", "c69ums", "xrim5x", "aznd6a", "lm2p0d");
        });
        ivBtnEmailHint.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, EmailReplyActivity.class);
            // Reads the model kept from the last status-1 portal reply, which is the only case
            // where this button is made visible.
            intent.putExtra("inbox_id", mMessageShowBtnModel.getInbox_id());
            launchActivity(intent);
        });
    }

    @Override
    public void initAdapter() {
        // Child fragment manager, so the page fragments live inside this fragment's lifecycle.
        mPagerAdapter = new MainTabPagerAdapter(getChildFragmentManager());
        idStickynavlayoutViewpager.setAdapter(mPagerAdapter);

        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-guarded so the navigator shows no titles instead of failing if mCategories
                // was never built.
                return mCategories != null ? mCategories.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView title = new ColorAndClipPagerTitleView(context);

                title.setMTextSize(18);
                title.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                title.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                title.setText(mCategories.get(index).getCate_name());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page; ViewPagerHelper.bind below handles
                        // the other direction, moving the indicator on swipes.
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);


        // A limit of 10 is more than the two tabs, so both pages stay alive when off screen.
        idStickynavlayoutViewpager.setOffscreenPageLimit(10);
        // The adapter gets the same list the navigator counts, so titles and pages line up by
        // index.
        mPagerAdapter.setData(mCategories);
        //创建直播按钮控制
        idStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (viewCreateroomTv != null) {
                    // The bounds check ignores positions without a category; a model with
                    // cate_type 0 hides the create-room button and any other type shows it.
                    if (mCategories != null && position < mCategories.size()) {
                        CategoryModel model = mCategories.get(position);
                        if (model != null && model.getCate_type() == 0) {
                            viewCreateroomTv.setVisibility(View.GONE);
                        } else {
                            viewCreateroomTv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String json) throws IOException {
                Object result = null;
                switch (what) {
                    // Only the portal reply is parsed; for any other request code result stays
                    // null and onSuccessCallback has no branch for it.
                    case InterfaceAddress.I_EMAIL_MESSAGE_PORTAL:
                        result = JSON.parseObject(json, new TypeReference<ApiObjResponse<EmailMessageShowBtnModel>>() {
                        });
                        break;
                }
                return result;
            }

            @Override
            public void onSuccessCallback(int what, Object result) {
                switch (what) {
                    case InterfaceAddress.I_EMAIL_MESSAGE_PORTAL:
                        try {
                            ApiObjResponse<EmailMessageShowBtnModel> model = (ApiObjResponse<EmailMessageShowBtnModel>) result;
                            if (model != null && model.isSuccessed()) {
                                // Status 1 keeps the model and shows the inbox button with its
                                // icon, while any other status hides it. A failed or null response
                                // leaves the button unchanged.
                                if (model.getResult().getStatus() == 1) {
                                    mMessageShowBtnModel = model.getResult();
                                    GlideUtils.loadGifOrNormalImage(mContext, model.getResult().getStatus_icon(), ivBtnEmailHint);
                                    ivBtnEmailHint.setVisibility(View.VISIBLE);
                                } else {
                                    ivBtnEmailHint.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int state, int urlWhat, Exception e) {
                closeLoadingDialog();
                // The numeric state is appended to the message, for example the error text
                // followed by 500.
                showToast(getStrRes(R.string.user_page_error_net_again) + state);
            }
        };
    }

    /**
     * 关闭热门房间推送时上报场景
     */
    private void GetMyIsFirstPay(String sence) {
        // The scene value goes in the "sence" key with the shared base parameters.
        HashMap baseParams = getBaseParams();
        baseParams.put("sence", sence);
        startHttp("POST", InterfaceAddress.URL_GET_CLOSE_PUSH_ROOM, baseParams, URL_GET_CLOSE_PUSH_ROOM);
    }

    private void getEmailPortal() {
        // Called from both setUserVisibleHint(true) and onResume, so the inbox button is refreshed
        // every time the fragment returns to view.
        startHttp("POST", "https://api.app.example/api/message/portal", getBaseParams(), InterfaceAddress.I_EMAIL_MESSAGE_PORTAL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotRoomEvent(ShowHotRoomEvent event) {
        // An empty payload is ignored, leaving the panel and mRoomModel as they were.
        if (!TextUtils.isEmpty(event.getRoomInfo())) {
            mRoomModel = BaseJson.parserObject(RoomModel.class, event.getRoomInfo());
            mBinding.rlHotPushLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImage(mContext, mRoomModel.getRoom_icon(), mBinding.ivPhotoView, R.drawable.touming);
            GlideUtils.loadImage(mContext, mRoomModel.getCountry_icon(), mBinding.ivCountry);
            // The theme image is hidden when the room has no theme URL, so a previous room's theme
            // does not linger.
            if (TextUtils.isEmpty(mRoomModel.getRoom_theme_url())) {
                mBinding.ivTheme.setVisibility(View.GONE);
            } else {
                mBinding.ivTheme.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, mRoomModel.getRoom_theme_url(), mBinding.ivTheme);
            }
            mBinding.tvNameView.setText(mRoomModel.getRoom_name());
            mBinding.tvDescribeView.setText(mRoomModel.getRoom_info());
            AdjustPointUtil.vestPointEvent("1", "21380b", "a73m6h", "xnrzm3", "dh0gub");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeMainTabTopCanScrollEvent(ChangeMainTabTopCanScrollEvent event) {

    }


    /**
     * Overload of the hot-room handler name; EventBus routes by parameter type, so this one
     * receives only ActivityBackDiamondEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotRoomEvent(ActivityBackDiamondEvent event) {
        if (!TextUtils.isEmpty(event.getData())) {
            ActivityBackDiamondModel model = CGsonUtils.fromJson(event.getData(), ActivityBackDiamondModel.class);
            // Picks one of the three localized tip strings for the current language.
            String tips = LanguageUtil.getLanguageString(model.getAr_tips(), model.getTips(), model.getEn_tips());
            // The dialog is attached to whatever activity is on top, cast to BaseActivity, rather
            // than to this fragment's host.
            new HOkWarningDialog((BaseActivity) ActivityUtils.getTopActivity(), getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1), tips)
                    .setLeftBtnStr(getStrRes(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c)).show();

            HashMap baseParams = getBaseParams();
            baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            baseParams.put("activity_id", String.valueOf(model.getActtvity_id()));
            baseParams.put("event", String.valueOf(model.getEvent()));
            // Reports the notice as read using its activity id and event, with request code 111,
            // which no callback branch handles.
            startHttp("POST", "https://api.app.example/api/activity/readMessage", baseParams, 111);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in initView, which runs again whenever the
        // view is re-created.
        EventUtil.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * 设置当前 fragment 对用户是否可见
     */
    private boolean mUserVisibleHint = false;
    /**
     * fragment 生命周期是否可见，在 onResume() 和 onPause() 中赋值
     */
    private boolean mLifeVisibleHint = false;


    /**
     * Both paths that can make the fragment visible attempt the daily-sign post, because each flag
     * may become true last.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(getClass().getName() + " visible isVisibleToUser = " + isVisibleToUser);

        mUserVisibleHint = isVisibleToUser;
        if (mUserVisibleHint) {
            postShowDailySignDialogEvent();
            // Fetched on every visible hint, even while paused; the portal request does not check
            // mLifeVisibleHint.
            getEmailPortal();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set before posting, so a fragment already marked user-visible posts the daily-sign event
        // on resume.
        mLifeVisibleHint = true;
        postShowDailySignDialogEvent();
        getEmailPortal();
        LogUtils.e(getClass().getName() + " visible onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifeVisibleHint = false;
        LogUtils.e(getClass().getName() + " visible onPause");
    }

    /**
     * Lets other components ask for the check again; the same two visibility flags still decide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDailySignDialogCheckEvent(ShowDailySignDialogCheckEvent event) {
        postShowDailySignDialogEvent();
    }

    /**
     * 发送显示每日签到事件
     */
    private void postShowDailySignDialogEvent() {
        // Both flags must be true: for example, a tab that is user-visible but paused posts
        // nothing until onResume.
        if (mUserVisibleHint && mLifeVisibleHint) {
            EventUtil.post(new ShowDailySignDialogEvent());
        }
    }
}
