/*
 * Builds an entertainment tab with four parts: a strip of scrolling danmu messages, four shortcut
 * buttons, a filter popup, and a pager of room categories tied to a MagicIndicator tab bar. On
 * start it requests the category tabs. Their reply fills mCategories, which both the pager adapter
 * and the navigator read, and it selects the tab the server marks as default. Every network reply
 * passes through mCallback: onParseCallback maps the request code to a fastjson type, and
 * onSuccessCallback acts on the parsed object. The danmu strip runs on a 10 ms Handler clock that
 * restarts when fresh messages arrive and stops in onPause, while an Rx interval posts
 * MainPageRefresh every three minutes.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentEntertainmentBinding;
import com.lorrotro.sweetchat.event.JumpSquareEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.MainPageScreeningRefresh;
import com.lorrotro.sweetchat.event.RefreshSquareDataEvent;
import com.lorrotro.sweetchat.event.ShowDintingListEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.ListSelectCallback;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.RoomListScreeningTypeModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.room.PdRoomModel;
import com.lorrotro.sweetchat.model.square.LabaMessageModel;
import com.lorrotro.sweetchat.model.square.SquareMsgDanmuModel;
import com.lorrotro.sweetchat.model.tab_mine.MainTabModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HLoveWallActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailMainActivity;
import com.lorrotro.sweetchat.ui.activity.giftwall.GiftWallListActivity;
import com.lorrotro.sweetchat.ui.activity.ranklist.HRankListActivity;
import com.lorrotro.sweetchat.ui.adapter.square.SquareTopMsgDanmuAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.HomeCategoryPagerAdapterNew;
import com.lorrotro.sweetchat.ui.dialog.HListSelectPopupWindow;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.AudioPlayUtils;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 娱乐pager
 */
public class HEntertainmentFragment extends BaseFragment {
    
    /**
     * Local request codes passed to startHttp and matched in onParseCallback. They share a switch
     * with InterfaceAddress codes, so the compiler requires all of them to be distinct; only that
     * distinctness matters here.
     */
    private static final int CHECK_DINTING_INCOME_TYPE = 251751;//检查发单收益类型
    private static final int INT_IS_CREATE_ROOM = 600050; //能否创建房间
    private static final int INT_DINTING_JOIN = 287615;
    
    /**
     * Category list read by the navigator's getCount and getTitleView and handed to mPagerAdapter.
     * It is created in initView and then cleared and refilled in place on each successful tab
     * reply.
     */
    private List<CategoryModel> mCategories;

    private HomeCategoryPagerAdapterNew mPagerAdapter;
    private SquareTopMsgDanmuAdapter mSquareTopMsgDanmuAdapter;
    /**
     * Holds the clicked danmu's data while a jump check is pending. It is set in onItemClickBack
     * and cleared in both the success and failure handling of I_SQUARE_CHECK_JUMP_ROOM.
     */
    private LabaMessageModel mMsgModel;
    /**
     * Created lazily on the first click of the screening button, then reused for later clicks.
     */
    private HListSelectPopupWindow mListSelectPopupWindow;
    /**
     * Filter options from the I_MAIN_ROOM_LIST_TYPE reply. It stays null until that reply
     * succeeds, and the same reply is what makes the screening button visible.
     */
    private List<RoomListScreeningTypeModel> mListSelectPopupWindowData;

    private CommonNavigator commonNavigator;

    FragmentEntertainmentBinding mBinding;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is stored in mRootView, the field BaseFragment holds
        // the root view in.
        mBinding = FragmentEntertainmentBinding.inflate(inflater);
        mRootView = mBinding.getRoot();
        // Registration lets the ShowDintingListEvent subscriber below receive events; it is undone
        // in onDestroyView.
        EventUtil.register(this);
        mCategories = new ArrayList<>();
        // Lane speed and full-height gravity are set here, before initAdapter attaches the danmu
        // adapter and before any messages are added.
        mBinding.danmuContainerView.setSpeed(4);
        mBinding.danmuContainerView.setGravity(DanmuContainerView.GRAVITY_FULL);
    }

    @Override
    public void initListener() {
        mBinding.alTop.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            /**
             * 返回appbarLayout在y上的移动值，负数表示上移，范围：[-appbarLayout.getTotalScrollRange(),0]
             */
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            }
        });
//        收益排行点击事件
        mBinding.rlRankRq.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            // The four shortcut buttons use debouncing listeners, so rapid repeated taps launch
            // their activity only once.
            @Override
            public void onDebouncingClick(View v) {
                launchActivity(HRankListActivity.class);
            }
        });
//        谁给我收益点击事件
        mBinding.rlRankGx.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                launchActivity(EmailMainActivity.class);
            }
        });
//        Cpboard 去别人墙 点击事件
        mBinding.rlRankCp.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                launchActivity(HLoveWallActivity.class);
            }
        });
//        礼物秀点击事件
        mBinding.rlRankGame.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                launchActivity(GiftWallListActivity.class);
            }
        });
        //点击跳转广场
        mBinding.tvBtnJumpSquare.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Two events are posted in order, the jump request first and then the data
                // refresh; their handling is left to other subscribers.
                EventUtil.post(new JumpSquareEvent());
                EventUtil.post(new RefreshSquareDataEvent());
            }
        });
        mBinding.tvBtnScreening.setOnClickListener(view -> {
            // The popup and its selection callback are built once. Later clicks reuse the same
            // instance, so the callback always writes to this fragment's button.
            if (mListSelectPopupWindow == null) {
                mListSelectPopupWindow = new HListSelectPopupWindow(mContext, new ListSelectCallback() {
                    @Override
                    public void selectCall(RoomListScreeningTypeModel data) {
                        // The label takes one of the three localized texts of the chosen option.
                        // The MainPageScreeningRefresh event then carries the option key so
                        // listeners can reload with that filter.
                        mBinding.tvBtnScreening.setText(LanguageUtil.getLanguageString(data.getAr_text(), data.getText(), data.getEn_text()));
                        EventUtil.post(new MainPageScreeningRefresh(data.getKey()));
                    }
                });
            }
            // The selected state marks the button while the popup is open. The dismiss listener,
            // re-set on every click, clears that state again.
            mBinding.tvBtnScreening.setSelected(true);
            mListSelectPopupWindow.setOnDismissListener(() -> mBinding.tvBtnScreening.setSelected(false));
            // The latest options are passed on each open, so a types reply that arrives later is
            // still shown; the value is null if no reply has succeeded yet.
            mListSelectPopupWindow.setData(mListSelectPopupWindowData);
            mListSelectPopupWindow.showPopupWindow(mBinding.tvBtnScreening);
        });
    }

    @Override
    public void initAdapter() {
        mSquareTopMsgDanmuAdapter = new SquareTopMsgDanmuAdapter(mContext);
        mBinding.danmuContainerView.setAdapter(mSquareTopMsgDanmuAdapter);
        mSquareTopMsgDanmuAdapter.setCallBack(new SquareTopMsgDanmuAdapter.DanmuClickCallBack() {
            @Override
            public void onItemClickBack(SquareMsgDanmuModel squareMsgDanmuModel) {
                // Only messages with room_online_status 1 and effect_type 2 start a jump check;
                // every other click does nothing. The null test on mMsgModel allows one check at a
                // time.
                if (squareMsgDanmuModel.getRoom_online_status() == 1) {
                    if (squareMsgDanmuModel.getEffect_type() == 2 && mMsgModel == null) {
                        // mMsgModel is kept so the 910034 response can read the room, user and
                        // nickname. It is cleared when that answer arrives; clicks meanwhile are ignored.
                        mMsgModel = new LabaMessageModel();
                        mMsgModel.setUser_id(squareMsgDanmuModel.getUser_id());
                        mMsgModel.setRoom_id(squareMsgDanmuModel.getRoom_id());
                        mMsgModel.setNickname(squareMsgDanmuModel.getNickname());
                        // The post id is numeric in the model and is sent as a string, alongside
                        // the room and poster ids.
                        checkJumpRoom(squareMsgDanmuModel.getRoom_id(), squareMsgDanmuModel.getUser_id(), String.valueOf(squareMsgDanmuModel.getId()));
                    }
                }
            }

            @Override
            public void onItemPlayAudioClickBack(SquareMsgDanmuModel squareMsgDanmuModel) {
                try {
                    // For content type 2, both the view's flag and the local isPause flag are set.
                    // The view stops moving and mTime stops advancing in postTime, until the
                    // end-play callback below clears both flags.
                    if (squareMsgDanmuModel.getContetn_type() == 2) {
                        mBinding.danmuContainerView.isPause = true;
                        isPause = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The callback is registered with the AudioPlayUtils singleton and resumes the strip when
        // playback ends. It refers to mBinding, so it acts on whichever binding this fragment
        // currently holds.
        AudioPlayUtils.getInstance().addEndPlayCallBack(() -> {
            mBinding.danmuContainerView.isPause = false;
            isPause = false;
        });
        
        // Uses the child fragment manager, so the category page fragments belong to this
        // fragment's lifecycle rather than to the activity.
        mPagerAdapter = new HomeCategoryPagerAdapterNew(getChildFragmentManager());
        mBinding.idStickynavlayoutViewpager.setAdapter(mPagerAdapter);

        commonNavigator = new CommonNavigator(mContext);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard lets the navigator ask for a count before the tab reply has
                // arrived; it gets 0 tabs.
                return mCategories == null ? 0 : mCategories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView colorTransitionPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorTransitionPagerTitleView.setHaveBold(true);
                colorTransitionPagerTitleView.setMTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                // The index comes from the navigator and stays below getCount, so it is within
                // mCategories as long as the list has not changed without a notifyDataSetChanged.
                colorTransitionPagerTitleView.setText(mCategories.get(index).getCate_name());

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBinding.idStickynavlayoutViewpager.setCurrentItem(index);
                        // Clicking a title switches the pager. Index 1 reports one goPoint key,
                        // and every other index reports a second key.
                        if (index == 1) {
                            goPoint("home_xg_click_gz");
                        } else {
                            goPoint("home_xg_click_zj");
                        }
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));

                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection to the indicator, keeping the
        // tab line in step with swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.idStickynavlayoutViewpager);
        // Keeps up to two pages on each side of the current one alive, so nearby category lists
        // are not rebuilt on every swipe.
        mBinding.idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        initPullRefreshLayout();
    }

    private void initPullRefreshLayout() {
        mBinding.srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        //下拉时内容不随头部平移
        mBinding.srlRefreshLayout.setEnableHeaderTranslationContent(false);

        mBinding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                EventUtil.post(new MainPageRefresh());
                isCreateRoom();
                // The spinner is finished right away, so the pull gesture does not wait for any of
                // the requests started in this handler.
                mBinding.srlRefreshLayout.finishRefresh(true);
                // Passing true fetches new top messages; the danmu clock is restarted only when
                // that reply succeeds with a non-empty list.
                startDanmu(true);
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                // Each known request code maps to its response type. Codes not listed produce
                // null.
                switch (requestCode) {
                    case INT_IS_CREATE_ROOM:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<PdRoomModel>>() {
                        });
                    case CHECK_DINTING_INCOME_TYPE:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    case INT_DINTING_JOIN:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    case InterfaceAddress.I_MAIN_ROOM_LIST_TYPE:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<RoomListScreeningTypeModel>>() {
                        });
                    case InterfaceAddress.I_SQUARE_GET_MSG_TOP_LIST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<SquareMsgDanmuModel>>() {
                        });
                    case InterfaceAddress.I_SQUARE_CHECK_JUMP_ROOM:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_URL_GET_ROOM_TAB:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<MainTabModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                // The loading dialog is closed first for every successful reply, including
                // requests that never opened it.
                closeLoadingDialog();
                switch (requestCode) {
                    case InterfaceAddress.I_MAIN_ROOM_LIST_TYPE:
                        ApiListResponse<RoomListScreeningTypeModel> apiListResponse = (ApiListResponse<RoomListScreeningTypeModel>) response;
                        if (apiListResponse != null && apiListResponse.isSuccessed()) {
                            mListSelectPopupWindowData = apiListResponse.getResult();
                            mBinding.tvBtnScreening.setVisibility(View.VISIBLE);
                        }
                        break;
                    case InterfaceAddress.I_SQUARE_GET_MSG_TOP_LIST://顶部滚动消息
                        ApiListResponse apiListMsgResponse = (ApiListResponse) response;
                        if (apiListMsgResponse != null) {
                            if (apiListMsgResponse.isSuccessed()) {
                                // A null or empty list leaves the strip as it is and does not
                                // restart the clock.
                                if (apiListMsgResponse.getResult() != null && !apiListMsgResponse.getResult().isEmpty()) {
                                    Random random = new Random();
                                    List<SquareMsgDanmuModel> models = new ArrayList<>();
                                    for (int i = 0; i < apiListMsgResponse.getResult().size(); i++) {
                                        SquareMsgDanmuModel model = (SquareMsgDanmuModel) apiListMsgResponse.getResult().get(i);
                                        model.setType(model.getContetn_type());
                                        // Each message gets a random show time inside one clock
                                        // cycle. For example, with mDanmuTime 5000 and nextFloat
                                        // 0.37, the show time is 1850 ms; the cast truncates, so
                                        // values fall in 0 to 4999.
                                        model.setShowTime((long) (mDanmuTime * random.nextFloat()));
                                        models.add(model);
                                    }
                                    // New messages go into the view's cache pool.
                                    // startDanmu(false) then restarts the clock from 0, so their
                                    // show times are measured from this moment.
                                    mBinding.danmuContainerView.addNewDanmuIntoCachePool(models);
                                    startDanmu(false);
                                }
                            } else {
                                showToast(apiListMsgResponse.getMsg());
                            }
                        }
                        break;
                    case InterfaceAddress.I_SQUARE_CHECK_JUMP_ROOM:
                        ApiStringResponse checkBack = (ApiStringResponse) response;
                        // The check accepts any result text that contains the character 1, such as
                        // "1" or "10"; a null result or a failed reply falls through to clearing
                        // mMsgModel.
                        if (checkBack != null && checkBack.isSuccessed() && checkBack.getResult() != null && checkBack.getResult().contains("1")) {
                            RoomModel model = new RoomModel();
                            // mMsgModel is still set here because it was filled before the request
                            // was sent and is only cleared after this block.
                            model.setRoom_id(String.valueOf(mMsgModel.getRoom_id()));
                            // The join event receives the room as JSON holding only room_id, built
                            // from the stored danmu data.
                            EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(model)));
                            //加数据缓存
                            CMMKVUtils.enter("square_join_room_position", "square");
                            CMMKVUtils.enter("square_join_room_id", mMsgModel.getRoom_id());
                            CMMKVUtils.enter("square_join_room_user_id", mMsgModel.getUser_id());
                            CMMKVUtils.enter("square_join_room_user_name", mMsgModel.getNickname());
                        }
                        // Cleared whether or not the join was allowed, so the next eligible danmu
                        // click can start a new check.
                        mMsgModel = null;
                        break;
                    case InterfaceAddress.I_URL_GET_ROOM_TAB:
                        // The default tab is index 0 unless an item has is_default 1; if several
                        // do, the last one wins. For example, flags [0,1,0,1] select index 3.
                        int chooseSysFlag = 0;
                        ApiListResponse<MainTabModel> listData = (ApiListResponse<MainTabModel>) response;
                        if (listData != null) {
                            if (listData.isSuccessed()) {
                                if (listData.getResult() != null) {
                                    mCategories.clear();
                                    for (int i = 0; i < listData.getResult().size(); i++) {
                                        CategoryModel subModel = new CategoryModel();
                                        MainTabModel cityModelResult = listData.getResult().get(i);
                                        subModel.setCate_name(LanguageUtil.getLanguageString(cityModelResult.getName_ar(), cityModelResult.getName(), cityModelResult.getName_en()));
                                        subModel.setType(cityModelResult.getCate_type());
                                        // A page_type of "room" gives sub_type recommended. Any
                                        // other value, including null, gives mine, because the
                                        // equals call is made on the literal.
                                        if ("room".equals(cityModelResult.getPage_type())) {
                                            subModel.setSub_type("recommended");
                                        } else {
                                            subModel.setSub_type("mine");
                                        }
                                        if (cityModelResult.getIs_default() == 1) {
                                            chooseSysFlag = i;
                                        }
                                        mCategories.add(subModel);
                                    }
                                    // Pager and navigator are updated only while the fragment is
                                    // attached. mCategories is refilled either way, so the
                                    // navigator count can change before the adapters are notified.
                                    if (isAdded()) {
                                        mPagerAdapter.setData(mCategories);
                                        mPagerAdapter.notifyDataSetChanged();
                                        commonNavigator.notifyDataSetChanged();
                                        // The tab is selected after both adapters are notified, so
                                        // the default index already exists in the pager.
                                        mBinding.idStickynavlayoutViewpager.setCurrentItem(chooseSysFlag);
                                    }
                                }
                            } else {
                                showToast(listData.getMsg());
                            }
                        } else {
                            // A null parsed reply shows the retry message with the request code
                            // appended.
                            showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                }

            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                // A failed jump check also clears mMsgModel; without this, every later danmu click
                // would be ignored.
                if (requestCode == InterfaceAddress.I_SQUARE_CHECK_JUMP_ROOM) {
                    mMsgModel = null;
                }
                // Exceptions from closing the dialog or building the toast are caught and printed,
                // so the failure callback itself does not throw.
                try {
                    closeLoadingDialog();
                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
    }


    @Override
    public void initValue() {
        // The first tab request; its reply builds the category pager.
        getRoomTab();
        // Flowable.interval first emits after three minutes and then every three minutes, on
        // RxJava's computation scheduler. The MainPageRefresh posts therefore come from a
        // background thread, and the subscription is disposed in onDestroyView.
        mCountdownDisposable = Flowable.interval(3, TimeUnit.MINUTES).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                EventUtil.post(new MainPageRefresh());
            }
        }).subscribe();
    }

    private Disposable mCountdownDisposable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);
        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
        }
    }

    private void isCreateRoom() {
    }

    private void CheckDintingIcomeType() {
        // The loading dialog opened here is closed by closeLoadingDialog in either the success or
        // the failure callback.
        showLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST", InterfaceAddress.CHECK_DINTING_INCOME_TYPE, params, CHECK_DINTING_INCOME_TYPE);
    }

    private void getRoomListScreeningType() {
        // Fetches the filter options; the reply is handled under I_MAIN_ROOM_LIST_TYPE.
        startHttp("POST", "https://api.backend-host.example/room-service/room/room/types", getBaseParams(), InterfaceAddress.I_MAIN_ROOM_LIST_TYPE);
    }

    private void getRoomTab() {
        // Fetches the category tabs; the reply is handled under I_URL_GET_ROOM_TAB.
        startHttp("POST", "https://api.backend-host.example/room-service//room/room/newcate", getBaseParams(), InterfaceAddress.I_URL_GET_ROOM_TAB);
    }

    /**
     * Sends the user's wowo_id, the room, the poster's id and the post id. The reply goes to
     * I_SQUARE_CHECK_JUMP_ROOM, which reads mMsgModel, so callers must set that field first.
     */
    public void checkJumpRoom(String roomId, String userId, String postId) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", roomId);
        params.put("post_user_id", userId);
        params.put("post_id", postId);
        startHttp("POST", "https://api.backend-host.example/api/Center/checkCanJump", params, InterfaceAddress.I_SQUARE_CHECK_JUMP_ROOM);
    }

    /**
     * Delivered on the main thread, so the loading dialog can be shown directly from this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowDintingListEvent(ShowDintingListEvent event) {
        CheckDintingIcomeType();
    }

    //顶部滚动消息
    public void getTopMsgList() {
        // Requests the top messages for the current user; a non-empty reply refills the danmu pool
        // and restarts the clock.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.backend-host.example/api/center/top", params, InterfaceAddress.I_SQUARE_GET_MSG_TOP_LIST);
    }


    // danmu


    private Handler mHandler = new Handler();
    /**
     * Length of one danmu cycle in ms. It is also the upper bound for the random show times given
     * to new messages.
     */
    private int mDanmuTime = 5000;
    /**
     * Milliseconds elapsed in the current cycle, advanced in 10 ms steps by postTime.
     */
    private long mTime = 0;
    private boolean isPause = false; //为 true 时弹幕进度暂停
    /**
     * true fetches messages, and the clock restarts when they arrive; false restarts the clock
     * straight away with the messages already pooled.
     */
    private void startDanmu(boolean isRefresh) {
        if (isRefresh) {
            getTopMsgList();
        } else {
            startCountdown();
        }
    }

    /**
     * Order matters here: pending ticks are removed, the pause flags are cleared, time and view
     * progress are zeroed, and only then is the new chain started.
     */
    private void startCountdown() {
        stopCountdown();
        mBinding.danmuContainerView.isPause = false;
        isPause = false;
        mTime = 0L;
        mBinding.danmuContainerView.resetDanmuProgress();
        postTime();
    }

    private void postTime() {
        // Drives the danmu progress clock: every 10 ms the tick is handed to mHandler's main
        // thread queue, where progress updates run. Each tick reposts itself, so
        // exactly one chain is alive as long as stopCountdown clears any older one first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // While paused, mTime does not grow but ticks keep reposting, so the view
                        // gets the same progress value each tick.
                        if (!isPause) {
                            mTime = mTime + 10;
                        }
                        // Example: after 500 unpaused ticks mTime reaches 5000, so progress is
                        // reset and a new cycle starts at 0. Before that, mTime % mDanmuTime
                        // equals mTime because mTime is below 5000.
                        if (mTime >= mDanmuTime) {
                            mBinding.danmuContainerView.resetDanmuProgress();
                            startCountdown();
                        } else {
                            mBinding.danmuContainerView.onProgress(mTime % mDanmuTime);
                            postTime();
                        }
                    }
                });
            }
        }, 10);
    }

    private void stopCountdown() {
        if (mHandler != null) {
            // Passing null removes every pending runnable and message on mHandler, which ends the
            // tick chain; postTime is the only code here that posts to it.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume fetches fresh top messages; the clock is restarted only once they
            // arrive.
            startDanmu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stopping the ticks freezes danmu progress where it is until a later successful fetch
            // restarts the clock.
            stopCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventUtil.unregister(this);
            // Stopping the clock here removes any ticks still queued on mHandler before the
            // fragment goes away, so they no longer run against this fragment's binding.
            stopCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
