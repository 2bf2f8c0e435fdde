/*
 * Builds the home tab: a banner carousel, shortcut tiles, horizontal popular and new room lists,
 * and a two-column grid of recommended rooms, all scrolling together because the header view is
 * added as a header of the grid adapter. Room data comes from one list request, and banner data
 * comes either from the cached config or from an activity request. Both requests go through
 * startHttp with a request id and return through the single mCallback, which parses by id and then
 * updates the views. Pull-to-refresh and three EventBus events start the same requests again.
 * initView must run before initListener and initAdapter because both use mHead.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GoGetActiveListEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.RefreshActiveEvent;
import com.lorrotro.sweetchat.event.ShowDintingListEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ActiveModel;
import com.lorrotro.sweetchat.model.AllRoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HAllPopularActivity;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HLoveWallActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailMainActivity;
import com.lorrotro.sweetchat.ui.activity.giftwall.GiftWallListActivity;
import com.lorrotro.sweetchat.ui.activity.ranklist.HRankListActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.AllNewAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.AllPopularAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.AllRecommendAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.mybanner.Banner;
import com.youth.mybanner.listener.OnBannerClickListener;
import com.youth.mybanner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HTabAllFragment extends BaseFragment {

    /**
     * Filled by the binder when ButterKnife.bind runs in initView and set back to null by
     * ButterKnife.unbind in onDestroyView, so code reached by a late network reply has to check
     * for null, as endRefresh does.
     */
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    /**
     * Request ids passed to startHttp and switched on in both callbacks; they are case labels
     * there, so they must stay distinct.
     */
    private static final int INT_DINTING_JOIN = 287615;
    private static final int INT_ROOM_LIST = 700050;

    private AllPopularAdapter popularAdapter;
    private AllNewAdapter newAdapter;
    private AllRecommendAdapter recommendAdapter;
    /**
     * The header is inflated with the container for its layout params but not attached;
     * initAdapter hands it to recommendAdapter, so the banner, tiles and both horizontal lists
     * scroll above the grid.
     */
    private View mHeadView;
    private HeadViewHolder mHead;

    private static final int URL_GET_ACTIVE = 20008;
    private static final int CHECK_DINTING_INCOME_TYPE = 251751;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tab_all, null);
        ButterKnife.bind(this, mRootView);
        // Inflating the header after binding the root keeps the two view sets separate;
        // HeadViewHolder binds the header's own fields.
        mHeadView = inflater.inflate(R.layout.view_tab_all_top, container, false);
        mHead = new HeadViewHolder(mHeadView);
        // Registered here and unregistered in onDestroyView; the @Subscribe methods below receive
        // events only between those two calls.
        EventUtil.register(this);
        try {
            // Uses the banners already stored in the config when present, so only a missing list
            // triggers a network fetch; the URL_GET_ACTIVE result later fills the banner in the
            // same way.
            if(mContext.getConfig().getBanner_list() != null) {
                bannerlist = mContext.getConfig().getBanner_list();
                // Cleared first so that images stays index-aligned with bannerlist, which the
                // click handler relies on.
                images.clear();
                for (int i = 0; i < bannerlist.size(); i++) {
                    images.add(bannerlist.get(i).getBanner_url());
                }
                mHead.banner.setImageLoader(new GlideImageLoader());
                mHead.banner.setImages(images);
                mHead.banner.start();
            }else{
                GetActiveList();
            }
        } catch (Exception e) {
            // Any exception is only printed; the banner then stays empty until GetActiveList runs
            // from a refresh or an event.
            e.printStackTrace();
        }
    }


    @Override
    public void initListener() {
        // Debouncing listeners ignore rapid repeated taps, so a double tap opens the screen once;
        // each tile opens one fixed activity.
        mHead.rlRankRq.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                launchActivity(HRankListActivity.class);
            }
        });
        mHead.rlRankGx.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                launchActivity(EmailMainActivity.class);
            }
        });
        mHead.rlRankCp.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                launchActivity(HLoveWallActivity.class);
            }
        });
        mHead.rlRankGame.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                launchActivity(GiftWallListActivity.class);
            }
        });
        mHead.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    BannerModel banner = bannerlist.get(position - 1);
                    String url = banner.getH5_url();
                    // An empty url opens nothing but still reaches goPoint. Urls with the
                    // deep-link prefix are routed inside the app, and any other url opens in
                    // HToWebActivity with need_title false.
                    if (!StringUtils.isEmpty(url)) {
                        if (url.startsWith("wowo_dp://")) {
                            // The room check runs before the egg check, so a room link never
                            // reaches it; other prefixed links go to ChatUtils.startUpAppDeepLink.
                            if (url.startsWith("wowo_dp://room")) {
                                try {
                                    // Fields are separated by '###' and the room id is the second
                                    // field: a url ending in '###42' posts a ReadyJoinRoomEvent
                                    // for room "42". A url with no '###' throws here, and the
                                    // inner catch lets goPoint below still run.
                                    String[] args = url.split("###");
                                    RoomModel room = new RoomModel();
                                    room.setRoom_id(args[1]);
                                    EventUtil.post(new ReadyJoinRoomEvent(mContext,
                                            BaseJson.toJson(room)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if(url.contains("wowo_dp://egg")){
                                mContext.launchActivity(HBoxActivity.class);
                            }else {
                                ChatUtils.startUpAppDeepLink(mContext, url);
                            }
                        } else {
                            Intent intent = new Intent(mContext, HToWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("need_title", false);
                            launchActivity(intent);
                        }
                    }
                    // Runs for every banner found in the list, including banners with empty urls,
                    // with the banner title appended to the key.
                    goPoint("home_click_banner_"+banner.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mHead.tvPopularMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both "more" buttons open HAllPopularActivity with type "all"; the sub_type
                // "popular" or "xinde" matches the AllRoomModel list shown in that section.
                Intent intent = new Intent(mContext, HAllPopularActivity.class);
                intent.putExtra("title", getStrRes(R.string.popular));
                intent.putExtra("type", "all");
                intent.putExtra("sub_type", "popular");
                launchActivity(intent);
                goPoint("home_click_polular_more");
            }
        });
        mHead.tvNewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HAllPopularActivity.class);
                intent.putExtra("title", getStrRes(R.string.main_new));
                intent.putExtra("type", "all");
                intent.putExtra("sub_type", "xinde");
                launchActivity(intent);
                goPoint("home_click_new_more");
            }
        });
    }

    @Override
    public void initAdapter() {
        initPullRefreshLayout();

        // The two horizontal lists live inside mHeadView, while rvList is the outer two-column
        // grid; all three adapters start empty and are filled by setNewData in the room-list
        // callback.
        mHead.rvPopular.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mHead.rvPopular.setLayoutManager(layoutManager);
        popularAdapter = new AllPopularAdapter(mContext, new ArrayList<RoomModel>());
        popularAdapter.bindToRecyclerView(mHead.rvPopular);

        mHead.rvNew.setHasFixedSize(true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        mHead.rvNew.setLayoutManager(layoutManager2);
        newAdapter = new AllNewAdapter(mContext, new ArrayList<RoomModel>());
        newAdapter.bindToRecyclerView(mHead.rvNew);

        rvList.setHasFixedSize(true);
        GridLayoutManager layoutManager3 = new GridLayoutManager(mContext, 2);
        rvList.setLayoutManager(layoutManager3);
        recommendAdapter = new AllRecommendAdapter(mContext, new ArrayList<RoomModel>());
        recommendAdapter.bindToRecyclerView(rvList);
        // Adding mHeadView as a header makes it the first item of rvList, so it scrolls away with
        // the grid instead of staying fixed.
        recommendAdapter.addHeaderView(mHeadView);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int id, String json) throws IOException {
                Object obj = null;
                switch (id) {
                    case URL_GET_ACTIVE:
                        obj = JSON.parseObject(json, new TypeReference<ApiObjResponse<ActiveModel>>() {});
                        break;
                    case CHECK_DINTING_INCOME_TYPE:
                        obj = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {});
                        break;
                    case INT_ROOM_LIST:
                        obj = JSON.parseObject(json, new TypeReference<ApiObjResponse<AllRoomModel>>() {});
                        break;
                    case INT_DINTING_JOIN:
                        obj = JSON.parseObject(json, new TypeReference<ApiObjResponse<RoomModel>>() {});
                        break;
                }
                return obj;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                // Closed on every result, which also ends the dialog that CheckDintingIcomeType
                // shows.
                closeLoadingDialog();
                switch (requestCode) {
                    case INT_ROOM_LIST:
                        try {
                            // An unchecked cast: a result of another type throws
                            // ClassCastException, which the catch below only prints.
                            ApiObjResponse<AllRoomModel> response = (ApiObjResponse<AllRoomModel>) obj;
                            if (response != null && response.isSuccessed() && response.getResult() != null) {
                                AllRoomModel allRooms= response.getResult();
                                List<RoomModel> popularList = allRooms.getPopular();
                                List<RoomModel> newList = allRooms.getXinde();
                                List<RoomModel> recommendList = allRooms.getRecommend();
                                // Popular rooms show only when the list is non-empty and
                                // popular_status is not 1. For example, 5 rooms with status 1 stay
                                // hidden, and the adapter then keeps its earlier data.
                                if (popularList != null && popularList.size() > 0) {
                                    if(1 == allRooms.getPopular_status()){//不展示
                                        mHead.llPopularMore.setVisibility(View.GONE);
                                        mHead.rvPopular.setVisibility(View.GONE);
                                    }else {
                                        popularAdapter.setNewData(popularList);
                                        mHead.llPopularMore.setVisibility(View.VISIBLE);
                                        mHead.rvPopular.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mHead.llPopularMore.setVisibility(View.GONE);
                                    mHead.rvPopular.setVisibility(View.GONE);
                                }

                                // New rooms follow the same non-empty rule, without a status flag.
                                if (newList != null && newList.size() > 0) {
                                    newAdapter.setNewData(newList);
                                    mHead.llNewMore.setVisibility(View.VISIBLE);
                                    mHead.rvNew.setVisibility(View.VISIBLE);
                                } else {
                                    mHead.llNewMore.setVisibility(View.GONE);
                                    mHead.rvNew.setVisibility(View.GONE);
                                }
                                // Recommended rooms are set even when the list is null or empty,
                                // replacing the grid contents on each load.
                                recommendAdapter.setNewData(recommendList);
                            } else {
                                // A null response, such as one from a failed parse, shows the
                                // generic error text with the request id appended.
                                if(response != null){
                                    showToast(response.getMsg());
                                }else{
                                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                }
                            }
                            // Stops the pull spinner on both the success path and the error path
                            // of this request.
                            endRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_GET_ACTIVE:
                        try {
                            ApiObjResponse<ActiveModel> response1 = (ApiObjResponse<ActiveModel>) obj;
                            if (response1 != null && response1.isSuccessed()) {
                                try {
                                    ActiveModel activeModel = response1.getResult();
                                    // Each of the four banner groups below prefers its Arabic
                                    // variant only when the app language is Arabic and that
                                    // variant is present and non-empty (for the alert, has a
                                    // banner url); otherwise the default field is used.
                                    boolean isAr = LanguageUtil.languageIsAr();
                                    if (activeModel != null) {
                                        List<BannerModel> bannerListAr = activeModel.getBanner_list_ar();
                                        List<BannerModel> bannerRoomOneAr = activeModel.getRoom_activity_ar();
                                        List<BannerModel> bannerRoomTwoAr = activeModel.getRoom_activity_ar2();
                                        BannerModel indexAlertAr = activeModel.getIndex_alert_activity_ar();
                                        if (isAr && bannerListAr != null && bannerListAr.size() > 0) {
                                            bannerlist = bannerListAr;
                                        } else {
                                            bannerlist = activeModel.getBanner_list();
                                        }
                                        config.setBanner_list(bannerlist);

                                        if(isAr && bannerRoomOneAr != null && bannerRoomOneAr.size() > 0){
                                            // Room banners are stored as JSON strings under
                                            // "room_banner_one" and "room_banner_two"; the
                                            // non-Arabic fallbacks come from getRoom_activity and
                                            // getRoom_active_list_2.
                                            CMMKVUtils.enter("room_banner_one", CGsonUtils.toJson(bannerRoomOneAr));
                                        }else{
                                            CMMKVUtils.enter("room_banner_one", CGsonUtils.toJson(activeModel.getRoom_activity()));
                                        }

                                        if (isAr && bannerRoomTwoAr != null && bannerRoomTwoAr.size() > 0) {
                                            CMMKVUtils.enter("room_banner_two", CGsonUtils.toJson(bannerRoomTwoAr));
                                        } else {
                                            CMMKVUtils.enter("room_banner_two", CGsonUtils.toJson(activeModel.getRoom_active_list_2()));
                                        }

                                        if (isAr && indexAlertAr != null && indexAlertAr.getBanner_url() != null) {
                                            config.setIndex_alert_activity(indexAlertAr);
                                        } else {
                                            config.setIndex_alert_activity(activeModel.getIndex_alert_activity());
                                        }

                                    }
                                    // Runs even when activeModel is null; bannerlist then keeps
                                    // its previous value and the banner restarts with it.
                                    setConfig(config);
                                    // images is rebuilt from bannerlist in the same order, which
                                    // keeps click positions aligned with the banner entries.
                                    images.clear();
                                    if (bannerlist != null) {
                                        for (int i = 0; i < bannerlist.size(); i++) {
                                            images.add(bannerlist.get(i).getBanner_url());
                                        }
                                        mHead.banner.setImageLoader(new GlideImageLoader());
                                        mHead.banner.setImages(images);
                                        mHead.banner.start();
                                    }
                                    // Posted after config and storage are updated, so subscribers
                                    // that read them get the new values.
                                    EventUtil.post(new RefreshActiveEvent());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Reached for a null or unsuccessful response; the banner is left
                                // unchanged.
                                showToast(getString(R.string.main_ifal_get_welfare_list));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int state, Exception e) {
                // Only the room-list request ends the refresh, since that request drives the
                // spinner; every failure also shows the generic error with the request id
                // appended.
                closeLoadingDialog();
                switch (requestCode) {
                    case INT_ROOM_LIST:
                        endRefresh();
                        break;
                }
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initValue() {
        // Loads rooms only; the banners came from the config or from the fetch started in
        // initView.
        getRoomList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and unregistering stops event delivery to a fragment
        // whose view is gone.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    /**
     * Shared by the banner display and the click handler, which reads it at the click position
     * minus one, so it must hold the same banners, in the same order, as images.
     */
    private List<BannerModel> bannerlist;
    private List<String> images = new ArrayList<>();

    /**
     * Skips loading once the host context is destroyed, and draws each banner image with corners
     * rounded by 8 dp converted to pixels.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (!BaseActivity.isDestroy(mContext)) {
                loadRoundImage(path.toString(), imageView, SizeUtils.dp2px(8));
            }
        }
    }

    //初始化刷新
    private void initPullRefreshLayout() {
        // Header translation is off, so the content stays in place while the material spinner
        // shows over it during a pull.
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads both rooms and banners. Only the room-list result calls endRefresh, so
                // the spinner stops when the rooms return, whether or not the banners have
                // arrived.
                getRoomList();
                GetActiveList();
                goPoint("home_refresh");
            }
        });
    }


    private void endRefresh() {
        try {
            // The null check covers replies that arrive after onDestroyView has unbound the views;
            // any other error is only printed.
            if(srlRefreshLayout != null){
                srlRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //获取活动列表
    private void GetActiveList() {
        // The result arrives in mCallback under URL_GET_ACTIVE and replaces the banners.
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_ACTIVE_LIST, params, URL_GET_ACTIVE);
    }

    private void getRoomList() {
        //查询房间列表
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // Asks for every section at once; the popular, xinde and recommend lists in the response
        // fill the three adapters.
        params.put("type", "all");
        params.put("sub_type", "all");
        params.put("need_game", "1");
        startHttp("POST", "https://api.roomapp.example/room-service/room/room/list_home", params, INT_ROOM_LIST);
    }

    private void CheckDintingIcomeType() {
        // The dialog is closed by closeLoadingDialog in either callback.
        showLoadingDialog();
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST", InterfaceAddress.CHECK_DINTING_INCOME_TYPE, params, CHECK_DINTING_INCOME_TYPE);
    }

    /**
     * Main-thread subscribers: GoGetActiveListEvent and MainPageRefresh both reload the banners,
     * and ShowDintingListEvent starts the income-type check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoGetActiveListEvent(GoGetActiveListEvent event) {
        GetActiveList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowDintingListEvent(ShowDintingListEvent event) {
        CheckDintingIcomeType();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh event) {
        GetActiveList();
    }


    /**
     * Holds the header's views. The constructor binds them through
     * HTabAllFragment$HeadViewHolder$$ViewBinder, which throws if any bound id is missing from the
     * inflated header.
     */
    public class HeadViewHolder {
        @Bind(R.id.banner)
        Banner banner;
        @Bind(R.id.iv_rank_rq)
        ImageView ivRankRq;
        @Bind(R.id.rl_rank_rq)
        RelativeLayout rlRankRq;
        @Bind(R.id.iv_rank_cp)
        ImageView ivRankCp;
        @Bind(R.id.rl_rank_cp)
        RelativeLayout rlRankCp;
        @Bind(R.id.iv_rank_gx)
        ImageView ivRankGx;
        @Bind(R.id.rl_rank_gx)
        RelativeLayout rlRankGx;
        @Bind(R.id.tv_popular_more)
        ImageView tvPopularMore;
        @Bind(R.id.rv_popular)
        RecyclerView rvPopular;
        @Bind(R.id.tv_new_more)
        ImageView tvNewMore;
        @Bind(R.id.rv_new)
        RecyclerView rvNew;
        @Bind(R.id.ll_popular_more)
        LinearLayout llPopularMore;
        @Bind(R.id.ll_new_more)
        LinearLayout llNewMore;
        @Bind(R.id.tv_recommend)
        TextView tvRecommend;
        @Bind(R.id.rl_rank_game)
        RelativeLayout rlRankGame;
        @Bind(R.id.ll_tab_all_top)
        LinearLayout llTabAllTop;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
