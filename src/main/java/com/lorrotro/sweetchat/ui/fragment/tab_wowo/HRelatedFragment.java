/*
 * Shows the "related" home tab: a header card for the user's own room above a pager with two tabs,
 * "recently" and "following", whose titles come from a MagicIndicator strip. initView inflates and
 * binds the layout, registers for bus events, builds the two local categories and asks the server
 * for the user's rooms. initAdapter wires the pager, title strip and pull-to-refresh from
 * mCategories. Every reply goes through mCallback, where the request code picks both the JSON
 * parser and the success branch. Pull-to-refresh and MainPageRefresh both request the room header
 * again, and the registration made in initView is undone in onDestroyView.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GoGetActiveListEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.RelatedRefreshEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyCreateRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.room.PdRoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.HomeCategoryPagerAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.ui.view.MyViewPager;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.mybanner.loader.ImageLoader;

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

public class HRelatedFragment extends BaseFragment {


    long ClickTime = 0l;
    // 创建房间之前的页面上下文
    public BaseActivity ReadyJoinRoomContext = null;
    public BaseActivity ReadyCreateRoomContext = mContext;
    public int createRoomType = 0;
    ImageView ivRelatedRoom;
    TextView tvRelatedRoomName;
    TextView tvRelatedRoomPeople;
    TextView tvRelatedRoomInfo;
    ImageView bgRelatedRoom;
    RelativeLayout rlRelatedTop;
    RelativeLayout rlRelatedTopNo;
    AppBarLayout alTop;
    CoordinatorLayout clScroll;
    SmartRefreshLayout srlRefreshLayout;
    MyViewPager idStickynavlayoutViewpager;
    private HomeCategoryPagerAdapter mPagerAdapter;
    CommonNavigator commonNavigator;
    MagicIndicator magicIndicator;
    private boolean mSendCreateRoomMsg;

    List<CategoryModel> mCategories;
    RoomModel roomModel;

    /**
     * Request codes passed to startHttp and switched on in mCallback; each must differ from the
     * others, or a reply would be parsed and handled as the wrong type.
     */
    private static final int URL_GET_CATEGORY_REQUEST = 20006;
    // 房间相关
    private static final int INT_IS_CREATE_ROOM = 600050;// 是否创建房间
    String adminid;
    private static final int CHECK_DINTING_INCOME_TYPE = 251751; // 查询是否D钻不够状态下 开启提示
    private static final int INT_DINTING_JOIN = 287615;


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root is not attached here and its XML layout params are
        // not resolved against container.
        mRootView = inflater.inflate(R.layout.fragment_related, null);
        // Must run before any view field is touched, because every view field is read later;
        // onDestroyView undoes it.
        ButterKnife.bind(this, mRootView);
        // Registration is needed for the two @Subscribe methods below to receive events, and it is
        // balanced by unregister in onDestroyView.
        EventUtil.register(this);
        initCate();
        // The reply, handled under INT_IS_CREATE_ROOM, decides whether the room card or the create
        // prompt is shown.
        isCreateRoom();
    }

    /**
     * Builds the two default tabs locally, with cate_type 0 and 1 matching their pager positions;
     * initAdapter reads this list, so it must be filled first.
     */
    private void initCate() {

        mCategories = new ArrayList<>();
        CategoryModel ca1 = new CategoryModel();
        ca1.setType("related");
        ca1.setSub_type("recently");
        ca1.setCate_name(getString(R.string.main_recently));
        ca1.setCate_type(0);
        mCategories.add(ca1);

        CategoryModel ca2 = new CategoryModel();
        ca2.setType("related");
        ca2.setSub_type("following");
        ca2.setCate_name(getString(R.string.main_following));
        ca2.setCate_type(1);
        mCategories.add(ca2);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        alTop.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });

        // Shown when the user has no named room; it posts the same event as the room card, and
        // only the analytics key passed to goPoint differs.
        rlRelatedTopNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventUtil.post(new ReadyCreateRoomEvent(mContext));
                goPoint("hone_xg_createHome");
            }
        });

        // Shown when a room was found; the click posts the same ReadyCreateRoomEvent carrying
        // mContext.
        rlRelatedTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new ReadyCreateRoomEvent(mContext));
                goPoint("home_xg_inRoom");
            }
        });
    }

    @Override
    public void initAdapter() {
        //创建TAB
        mPagerAdapter = new HomeCategoryPagerAdapter(getChildFragmentManager());
        idStickynavlayoutViewpager.setAdapter(mPagerAdapter);

        // Data is set again after the navigator is bound, this time followed by
        // notifyDataSetChanged.
        mPagerAdapter.setData(mCategories);
        mPagerAdapter.setType("related");
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guarded so that a null list yields zero titles instead of throwing.
                return mCategories != null ? mCategories.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView titleView = new ColorAndClipPagerTitleView(context);
                titleView.setHaveBold(true);
                titleView.setMTextSize(16);
                titleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                titleView.setText(mCategories.get(index).getCate_name());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager directly; ViewPagerHelper then updates
                        // the strip.
                        idStickynavlayoutViewpager.setCurrentItem(index);
                        // Position 1 is the "following" tab from initCate; if the server list
                        // replaces the categories, this still goes by position, not by type.
                        if (index == 1) {
                            goPoint("home_xg_click_gz");
                        } else {
                            goPoint("home_xg_click_zj");
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps swipes in the pager and selection in the title strip in step.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // With a limit of 2 and two tabs, neither page fragment is destroyed when the user swipes
        // between them.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        mPagerAdapter.setData(mCategories);
        mPagerAdapter.notifyDataSetChanged();

        initPullRefreshLayout();
    }

    private void initPullRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // The refresh header is drawn over the content instead of pushing it down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Child pages refresh through RelatedRefreshEvent, while this fragment reloads its
                // own room header.
                EventUtil.post(new RelatedRefreshEvent());
                isCreateRoom();
                // The spinner is closed at once, without waiting for the isCreateRoom reply, which
                // arrives later through mCallback.
                srlRefreshLayout.finishRefresh(true);
                goPoint("home_xg_refresh");
            }
        });
    }


    @Override
    public void initValue() {


    }

    /**
     * Banner image loader that draws each image with 8dp rounded corners via loadRoundImage.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Skips loading once the host activity is destroyed, so no image request starts for a
            // dead context.
            if (!BaseActivity.isDestroy(mContext))
                loadRoundImage(path.toString(), imageView, SizeUtils.dp2px(8));

        }
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                switch (requestCode) {
                    case URL_GET_CATEGORY_REQUEST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<CategoryModel>>() {
                        });
                    case INT_IS_CREATE_ROOM:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<PdRoomModel>>() {
                        });
                    case CHECK_DINTING_INCOME_TYPE:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    case INT_DINTING_JOIN:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                }
                return null;

            }


            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                // Called for every code, including requests that never opened the dialog, such as
                // isCreateRoom.
                closeLoadingDialog();
                switch (requestCode) {
                    case CHECK_DINTING_INCOME_TYPE:

                        break;
                    case URL_GET_CATEGORY_REQUEST:
                        ApiListResponse<CategoryModel> response1 = (ApiListResponse<CategoryModel>) data;

                        if (response1 != null && response1.isSuccessed()) {
                            // The server list replaces the two local tabs; both the pager adapter
                            // and the navigator adapter are notified so that titles and pages
                            // match.
                            mCategories = response1.getResult();
                            mPagerAdapter.setData(mCategories);
                            commonNavigator.getAdapter().notifyDataSetChanged();
                            // The stored flag defaults to true, so only the first successful load
                            // jumps to config's first home index; it is then saved as false, and
                            // later loads keep the current page.
                            boolean isFirstComing = (Boolean) SharedPreferencesUtils.getParam(mContext, "IS_FIRST_COMING_TOHOME",
                                    true);
                            if (isFirstComing) {
                                idStickynavlayoutViewpager.setCurrentItem(config.getFirst_home_index());
                            }
                            SharedPreferencesUtils.setParam(mContext, "IS_FIRST_COMING_TOHOME", false);
                        } else {
                            showToast(response1.getMsg());
                        }
                        break;

                    case INT_DINTING_JOIN:

                        break;
                    case INT_IS_CREATE_ROOM:

                        try {
                            ApiObjResponse<PdRoomModel> response = (ApiObjResponse<PdRoomModel>) data;
                            if (response != null && response.isSuccessed() && response.getResult() != null) {

                                // A pd_rooms entry with a non-empty name wins; sing_rooms is used
                                // only when pd_rooms is null or unnamed. Example: pd_rooms null
                                // and sing_rooms named "A" shows "A".
                                RoomModel room = response.getResult().getPd_rooms();
                                RoomModel sing_rooms = response.getResult().getSing_rooms();

                                if (room != null && !TextUtils.isEmpty(room.getRoom_name())) {
                                    // Concatenating with "" makes a String, so a numeric count is
                                    // shown as text rather than taken as a resource id by
                                    // setText(int).
                                    tvRelatedRoomPeople.setText("" + room.getOnline_num());
                                    tvRelatedRoomName.setText("" + room.getRoom_name());
                                    tvRelatedRoomInfo.setText("" + room.getRoom_info());

                                    loadCircleImage(room.getRoom_icon(), ivRelatedRoom);
                                    loadRoundImage(room.getRoom_bg_url(), bgRelatedRoom, SizeUtils.dp2px(8));

                                    rlRelatedTopNo.setVisibility(View.GONE);
                                    rlRelatedTop.setVisibility(View.VISIBLE);


                                } else if (sing_rooms != null && !TextUtils.isEmpty(sing_rooms.getRoom_name())) {
                                    tvRelatedRoomPeople.setText("" + sing_rooms.getOnline_num());
                                    tvRelatedRoomName.setText("" + sing_rooms.getRoom_name());
                                    tvRelatedRoomInfo.setText("" + sing_rooms.getRoom_info());

                                    loadCircleImage(sing_rooms.getRoom_icon(), ivRelatedRoom);
                                    loadRoundImage(sing_rooms.getRoom_bg_url(), bgRelatedRoom, SizeUtils.dp2px(8));

                                    rlRelatedTopNo.setVisibility(View.GONE);
                                    rlRelatedTop.setVisibility(View.VISIBLE);

                                } else {
                                    // The reply succeeded, but neither room has a name, so the
                                    // create prompt replaces the card.
                                    rlRelatedTop.setVisibility(View.GONE);
                                    rlRelatedTopNo.setVisibility(View.VISIBLE);

                                }
                            } else {
                                // A null, failed or empty reply also falls back to the create
                                // prompt.
                                rlRelatedTop.setVisibility(View.GONE);
                                rlRelatedTopNo.setVisibility(View.VISIBLE);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                closeLoadingDialog();
                // The request code is appended to the generic network error text, so the failing
                // call can be told apart.
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void onDestroyView() {
        // Both calls mirror initView, so after this no bus event can reach the subscribers while
        // the bound views are gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    /**
     * Shows the loading dialog; onSuccessCallback or onFailureCallback closes it when the reply
     * arrives.
     */
    private void CheckDintingIcomeType() {// 查询是否D钻不够状态下 开启提示
        showLoadingDialog();
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());

        startHttp("POST", InterfaceAddress.CHECK_DINTING_INCOME_TYPE, params, CHECK_DINTING_INCOME_TYPE);
    }

    /**
     * Posts the user's wowo_id to the quick-join endpoint; its reply is parsed as a RoomModel
     * under INT_DINTING_JOIN.
     */
    private void QuckJoin() {// 快速加入

        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());

        startHttp("POST", InterfaceAddress.URL_DINTING_JOIN, params, INT_DINTING_JOIN);
    }

    // -------------------------------------创建房间相关---------------------------------------./
    // 是否创建房间
    private void isCreateRoom() {
        // Any exception while building params, for example from getSafeUser, is printed and no
        // request is sent, so the header keeps its last state.
        try {
            HashMap params = getBaseParams();
            params.put("wowo_id", mContext.getSafeUser().getWowo_id());

            // The endpoint is written inline here instead of coming from InterfaceAddress like the
            // other calls.
            startHttp("POST", "https://api.app.example/room-service/room/mine/rooms", params, INT_IS_CREATE_ROOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread; it only re-requests the room header, and the UI change follows
     * in the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh event) {
        LogUtil.e("test_refresh", "RelatedFragment  刷新MainPageRefresh");
        isCreateRoom();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoGetActiveListEvent(GoGetActiveListEvent event) {

    }


}
