/*
 * Runs the app's main tab screen. It shows a pager of four fixed categories with a tab strip,
 * create-room and search buttons, a hot-room panel filled from bus events, and an email icon set
 * from a network reply. initView must run first: it binds the views, adds the panel binding,
 * registers for events and fills mCategories, which initListener and initAdapter then read.
 * Network replies return through mCallback, keyed by the request code passed to startHttp. The
 * daily sign event is posted only while two flags, one set by setUserVisibleHint and one by
 * onResume/onPause, are both true.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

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
import com.lorrotro.sweetchat.msg.dialog.HCreateRoomDialog;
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

public class HTabMainFragment extends BaseFragment {

    MagicIndicator magicIndicator;
    ImageView actionbarSearchLeft;
    ImageView viewCreateroomTv;
    LinearLayout llCreateroom;
    RelativeLayout rlTitleMain;
    LinearLayout llTitle;
    ViewPager idStickynavlayoutViewpager;
    /**
     * This binding is inflated on its own rather than filled by the view binder, then placed
     * inside flHotRoomPushLayout in initView.
     */
    ItemShowHotRoomLayoutBinding mBinding;
    FrameLayout flHotRoomPushLayout;

    HCreateRoomDialog createRoomDialog;
    private MainTabPagerAdapter mPagerAdapter;
    CommonNavigator commonNavigator;
    List<CategoryModel> mCategories;
    /**
     * Holds the room from the latest non-empty ShowHotRoomEvent. It stays null until one arrives,
     * and the join button does nothing while it is null.
     */
    RoomModel mRoomModel;


    /**
     * Stores the time of the last accepted create-room click, for the 500 ms guard in
     * initListener.
     */
    long ClickTime = 0;

    /**
     * Request code for the panel close report. onParseCallback has no case for it, so its reply
     * parses to null and is ignored.
     */
    private static final int URL_GET_CLOSE_PUSH_ROOM = 110010;


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_main_tab, null);
        // Fills the view fields through the generated binder. It must come before the addView
        // call, because flHotRoomPushLayout is null until then.
        ButterKnife.bind(this, mRootView);
        mBinding = ItemShowHotRoomLayoutBinding.inflate(getLayoutInflater());
        flHotRoomPushLayout.addView(mBinding.getRoot());
        // Unregistered in onDestroyView, so the subscribers below receive events only while this
        // view exists.
        EventUtil.register(this);
        initCate();
    }

    /**
     * Builds the tabs, whose order in the pager is list order. A cate_type of 0 hides the
     * create-room button for that page. If getString throws, the exception is printed and the list
     * keeps only the entries added so far.
     */
    private void initCate() {
        try {
            mCategories = new ArrayList<>();
            CategoryModel categoryModel1 = new CategoryModel();
            categoryModel1.setCate_id("0");
            categoryModel1.setCate_name(getString(R.string.main_related));
            categoryModel1.setType("related");
            categoryModel1.setCate_type(0);
            mCategories.add(categoryModel1);


            CategoryModel categoryModel2 = new CategoryModel();
            categoryModel2.setCate_id("1");
            categoryModel2.setCate_name(getString(R.string.main_all));
            categoryModel2.setType("all");
            categoryModel2.setCate_type(1);
            mCategories.add(categoryModel2);


            CategoryModel categoryModel3 = new CategoryModel();
            categoryModel3.setCate_id("2");
            categoryModel3.setCate_name(getString(R.string.main_explore));
            categoryModel3.setType("explore");
            categoryModel3.setCate_type(2);
            mCategories.add(categoryModel3);

            CategoryModel categoryModel4 = new CategoryModel();
            categoryModel4.setCate_id("1");
            categoryModel4.setCate_name(getString(R.string.main_activity_center));
            categoryModel4.setType("activity_center");
            categoryModel4.setCate_type(4);
            mCategories.add(categoryModel4);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initValue() {
    }


    @Override
    public void initListener() {
        viewCreateroomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap within 500 ms. For example, a tap at 1000 is accepted, a
                // tap at 1300 is dropped (difference 300), and a tap at 1600 is accepted.
                if (System.currentTimeMillis() - ClickTime < 500) {
                    return;
                }
                ClickTime = System.currentTimeMillis();

                EventUtil.post(new ReadyCreateRoomEvent(mContext));
                goPoint("home_top_clickRoom");
            }
        });
        actionbarSearchLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HSearchActivity.class);
            }
        });
        // The empty listener makes the panel clickable, so taps on its blank area are consumed
        // instead of reaching views beneath it.
        mBinding.rlHotPushLayout.setOnClickListener(v -> {
        });
        mBinding.tvBtnJoinRoom.setOnClickListener(view -> {
            LogUtil.rd("all--1");
            // The last join time is kept in shared preferences, not in a field. The default of now
            // minus 600 lets a first tap pass, since 600 > 500. The time is saved only when a join
            // is posted, but the panel is hidden either way.
            long Click_Time = (long) SharedPreferencesUtils.getParam(mContext, "Click_Time", System.currentTimeMillis() - 600);
            if (System.currentTimeMillis() - Click_Time > 500) {
                if (mRoomModel != null) {
                    LogUtil.rd("all--2");
                    // The room is handed on as JSON text, not as the model object.
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(mRoomModel)));
                    SharedPreferencesUtils.setParam(mContext, "Click_Time", System.currentTimeMillis());
                    AdjustPointUtil.vestPointEvent("1", "x2minh",
                            "1hrbb7",
                            "aujbgh",
                            "k6y52y");
                }
            }
            mBinding.rlHotPushLayout.setVisibility(View.GONE);
        });
        mBinding.ivCloseView.setOnClickListener(view -> {
            String sence = "";
            // NEW_USER_KEY is consumed here. The first close after it is set reports "newer" and
            // resets it, and every later close reports "normal".
            if ((boolean) SharedPreferencesUtils.getParam(mContext, "NEW_USER_KEY", false)) {
                SharedPreferencesUtils.setParam(mContext, "NEW_USER_KEY", false);
                sence = "newer";
            } else {
                sence = "normal";
            }
            GetMyIsFirstPay(sence);
            mBinding.rlHotPushLayout.setVisibility(View.GONE);
            AdjustPointUtil.vestPointEvent("1", "c69ums",
                    "xrim5x",
                    "aznd6a",
                    "lm2p0d");
        });
        ivBtnEmailHint.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, EmailReplyActivity.class);
            // The inbox id comes from the last portal reply whose status was 1, because that is
            // when this icon was made visible.
            intent.putExtra("inbox_id", mMessageShowBtnModel.getInbox_id());
            launchActivity(intent);
        });
    }

    @Override
    public void initAdapter() {
        // Uses the child fragment manager, so the page fragments belong to this fragment.
        mPagerAdapter = new MainTabPagerAdapter(getChildFragmentManager());
        idStickynavlayoutViewpager.setAdapter(mPagerAdapter);
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs if the categories were never built.
                return mCategories != null ? mCategories.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView simplePagerTitleView = new ColorAndClipPagerTitleView(context);
                simplePagerTitleView.setMTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                simplePagerTitleView.setText(mCategories.get(index).getCate_name());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager. ViewPagerHelper.bind below feeds pager
                        // scrolls back to the indicator, keeping the two in step.
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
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
        // A limit of 10 is above the four pages, so every page fragment stays alive when the user
        // switches tabs.
        idStickynavlayoutViewpager.setOffscreenPageLimit(10);
        mPagerAdapter.setData(mCategories);

        idStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checks that the view is bound and that position is inside the list before
                // reading the category.
                if (viewCreateroomTv != null && mCategories != null && position < mCategories.size()) {
                    CategoryModel model = mCategories.get(position);
                    if (model != null && model.getCate_type() == 0) {
                        viewCreateroomTv.setVisibility(View.GONE);
                    } else {
                        viewCreateroomTv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on index 1, the "all" tab. The listener is added first, so if the page changes,
        // onPageSelected sets the create-room button for this tab.
        idStickynavlayoutViewpager.setCurrentItem(1);
    }


    /**
     * Parses the room JSON from the event and shows the panel with the room's icon, flag, name and
     * description. The theme image is hidden when its link is empty. Events with empty room info
     * are ignored and leave the panel as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotRoomEvent(ShowHotRoomEvent event) {
        if (!TextUtils.isEmpty(event.getRoomInfo())) {
            mRoomModel = BaseJson.parserObject(RoomModel.class, event.getRoomInfo());
            mBinding.rlHotPushLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImage(mContext, mRoomModel.getRoom_icon(), mBinding.ivPhotoView, R.drawable.touming);
            GlideUtils.loadImage(mContext, mRoomModel.getCountry_icon(), mBinding.ivCountry);
            if (TextUtils.isEmpty(mRoomModel.getRoom_theme_url())) {
                mBinding.ivTheme.setVisibility(View.GONE);
            } else {
                mBinding.ivTheme.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, mRoomModel.getRoom_theme_url(), mBinding.ivTheme);
            }
            mBinding.tvNameView.setText(mRoomModel.getRoom_name());
            mBinding.tvDescribeView.setText(mRoomModel.getRoom_info());
            AdjustPointUtil.vestPointEvent("1", "21380b",
                    "a73m6h",
                    "xnrzm3",
                    "dh0gub");
        }

    }

    /**
     * This shares its name with the method above, but EventBus routes by parameter type, so it
     * receives only ActivityBackDiamondEvent. It shows a notice with the tip text chosen by
     * LanguageUtil from three language variants, then reports the message as read. That report
     * uses request code 111, which has no parse case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotRoomEvent(ActivityBackDiamondEvent event) {
        if (!TextUtils.isEmpty(event.getData())) {
            ActivityBackDiamondModel activityBackDiamondModel = CGsonUtils.fromJson(event.getData(), ActivityBackDiamondModel.class);
            String tips = LanguageUtil.getLanguageString(activityBackDiamondModel.getAr_tips(), activityBackDiamondModel.getTips(), activityBackDiamondModel.getEn_tips());
            new HOkWarningDialog((BaseActivity) ActivityUtils.getTopActivity(), getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1), tips)
                    .setLeftBtnStr(getStrRes(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c)).show();
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id", mContext.getSafeUser().getWowo_id());
            params.put("activity_id", String.valueOf(activityBackDiamondModel.getActtvity_id()));
            params.put("event", String.valueOf(activityBackDiamondModel.getEvent()));
            startHttp("POST", "https://api.backend.example/api/activity/readMessage", params, 111);
        }
    }

    private void GetMyIsFirstPay(String sence) {
        // The scene value is sent as a "sence" parameter along with the base parameters.
        HashMap<String, String> params = getBaseParams();
        params.put("sence", sence);
        startHttp("POST", InterfaceAddress.URL_GET_CLOSE_PUSH_ROOM, params, URL_GET_CLOSE_PUSH_ROOM);
    }

    //获取最新的官方邮箱消息
    private void getEmailPortal() {
        // The reply is routed back by I_EMAIL_MESSAGE_PORTAL, the one code onParseCallback parses.
        // This request runs on every resume and on every visible hint.
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", "https://api.backend.example/api/message/portal", params, InterfaceAddress.I_EMAIL_MESSAGE_PORTAL);
    }

    ImageView ivBtnEmailHint;
    private EmailMessageShowBtnModel mMessageShowBtnModel;

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int code, String data) throws IOException {
                // Only the email portal reply is parsed into a typed response. Every other code
                // yields null.
                switch (code) {
                    case InterfaceAddress.I_EMAIL_MESSAGE_PORTAL:
                        return JSON.parseObject(data,
                                new TypeReference<ApiObjResponse<EmailMessageShowBtnModel>>() {
                                });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int code, Object result) {
                switch (code) {
                    case InterfaceAddress.I_EMAIL_MESSAGE_PORTAL:
                        try {
                            ApiObjResponse<EmailMessageShowBtnModel> Response = (ApiObjResponse<EmailMessageShowBtnModel>) result;
                            if (null != Response) {
                                if (Response.isSuccessed()) {
                                    // A status of 1 loads the icon (GIF or still) and shows it,
                                    // and any other status hides it. An unsuccessful or null
                                    // response leaves the icon unchanged, and exceptions are
                                    // caught and printed.
                                    if (Response.getResult().getStatus() == 1) {
                                        mMessageShowBtnModel = Response.getResult();
                                        GlideUtils.loadGifOrNormalImage(mContext, Response.getResult().getStatus_icon(), ivBtnEmailHint);
                                        ivBtnEmailHint.setVisibility(View.VISIBLE);
                                    } else {
                                        ivBtnEmailHint.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int code, int status, Exception e) {
                // Closes any loading dialog, then shows a toast with the request code appended to
                // the message, for example the message followed by 110010.
                closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net_again) + code);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters first so no event handler runs after unbind has nulled the view fields.
        EventUtil.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Both flags start false. The daily sign event needs both to be true: the pager reports this
     * page visible, and the fragment is between onResume and onPause.
     */
    private boolean mUserVisibleHint = false;
    private boolean mLifeVisibleHint = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(getClass().getName() + " visible isVisibleToUser = " + isVisibleToUser);
        mUserVisibleHint = isVisibleToUser;
        // Only a change to visible triggers work. A change to hidden just clears the flag.
        if (mUserVisibleHint) {
            postShowDailySignDialogEvent();
            getEmailPortal();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifeVisibleHint = true;
        // Resuming re-checks the daily sign event, which posts only if the visible hint is already
        // true, and fetches the latest email portal state.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeMainTabTopCanScrollEvent(ChangeMainTabTopCanScrollEvent event) {
    }

    /**
     * Lets other code ask for the daily sign check again, under the same two-flag condition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDailySignDialogCheckEvent(ShowDailySignDialogCheckEvent event) {
        postShowDailySignDialogEvent();
    }

    private void postShowDailySignDialogEvent() {
        // For example, when the page is shown in the pager but the fragment is paused,
        // mLifeVisibleHint is false, so nothing is posted until onResume runs.
        if (mUserVisibleHint && mLifeVisibleHint) {
            EventUtil.post(new ShowDailySignDialogEvent());
        }
    }
}
