/*
 * Shows a paged feed of dynamics fetched from the server and handles the row actions the adapter
 * reports back through DynamicItemCallBack. refresh loads page 1 and replaces the list; load-more
 * raises page and appends. Both go through getList, whose reply mCallback parses by request code
 * and passes to showList. A like or delete stores its row in likePosition or deletePosition before
 * the request, and the reply acts on that row. The feed reloads on pull-to-refresh, when the page
 * becomes visible and when EventRefreshList arrives.
 */
package com.lorrotro.sweetchat.ui.fragment.square;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.DynamicBottomCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.event.DynamicsListToTopEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.friend.activity.HFriendItemDetailsActivity;
import com.lorrotro.sweetchat.friend.adapter.DynamicItemAdapter;
import com.lorrotro.sweetchat.friend.entity.FriendItemModel;
import com.lorrotro.sweetchat.friend.event.EventRefreshList;
import com.lorrotro.sweetchat.friend.inter.DynamicItemCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * One feed of the dynamics tab (argument "type": 0 everyone's dynamics, 1 those of the users one
 * follows), page by page: like, comment (opens the detail), play voice clips and videos, open the
 * poster's page or room, report others' and delete one's own dynamics.
 */
public class HDynamicsListFragment extends BaseFragment implements DynamicItemCallBack {

    /**
     * These request codes tag each startHttp call so that onParseCallback and onSuccessCallback
     * can tell the replies apart, so the three must stay distinct.
     */
    private static final int URL_GET_LIST = 705001;
    private static final int URL_LIKE = 705002;
    private static final int URL_DELETE = 705003;

    private int type;
    private int pagerIndex;
    /**
     * The page number sent to the server: refresh resets it to 1, and load-more raises it by one.
     */
    private int page = 1;
    /**
     * The adapter row of the like request in flight, or -1 when there is none. It is used both to
     * find the row to update and to refuse a second like.
     */
    private int likePosition = -1;
    /**
     * The adapter row of the last delete request. Unlike likePosition, it is not reset after the
     * reply.
     */
    private int deletePosition = -1;
    private SmartRefreshLayout srlRefreshLayout;
    private RecyclerView rvList;
    private LinearLayout llNoData;
    private DynamicItemAdapter mAdapter;
    /**
     * The animation and icon of the voice clip started last, kept so that a later tap can stop
     * them even if it comes from another row.
     */
    private AnimationDrawable playingDrawable;
    private ImageView playingIvPlay;

    public static HDynamicsListFragment newInstance(int type, int pagerIndex) {
        HDynamicsListFragment fragment = new HDynamicsListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("pager_index", pagerIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, both type and the page index default to 0.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        pagerIndex = getArguments() == null ? 0 : getArguments().getInt("pager_index");
        mRootView = inflater.inflate(R.layout.fragment_dynamics_list, container, false);
        srlRefreshLayout = mRootView.findViewById(R.id.srl_refresh_layout);
        rvList = mRootView.findViewById(R.id.rv_list);
        llNoData = mRootView.findViewById(R.id.ll_no_data);
    }

    @Override
    public void initAdapter() {
        // The adapter starts with no data and takes this fragment as its DynamicItemCallBack, so
        // like, comment, report, play and open taps come back to the methods below.
        mAdapter = new DynamicItemAdapter(mContext, null, this, true);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request. onFailureCallback lowers it again if the load
                // fails, so the next attempt asks for the same page.
                page++;
                getList();
            }
        }, rvList);
        // initListener uses mAdapter, so this method has to run before it.
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // openDetails ignores a null item.
                openDetails(mAdapter.getItem(position));
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                // Each reply is parsed into the shape of its request: a list for the feed, one
                // item for a like, a plain string reply for a delete. Any other code gives null.
                switch (reqCode) {
                    case URL_GET_LIST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<FriendItemModel>>() {
                        });
                    case URL_LIKE:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<FriendItemModel>>() {
                        });
                    case URL_DELETE:
                        return JSON.parseObject(result, ApiStringResponse.class);
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                // The loading dialog is closed on every reply, although only delete shows it.
                closeLoadingDialog();
                if (reqCode == URL_GET_LIST) {
                    showList((ApiListResponse<FriendItemModel>) response);
                } else if (reqCode == URL_LIKE) {
                    ApiObjResponse<FriendItemModel> api = (ApiObjResponse<FriendItemModel>) response;
                    // The row is looked up by position when the reply arrives, so the new counts
                    // go to whatever item sits at that position at that moment.
                    FriendItemModel item = likePosition >= 0 ? mAdapter.getItem(likePosition) : null;
                    if (api != null && api.isSuccessed() && api.getResult() != null && item != null) {
                        item.setIs_like(api.getResult().getIs_like());
                        item.setLike_num(api.getResult().getLike_num());
                        // REFRESH_LIKE is passed as a partial-update payload instead of rebinding
                        // the whole row.
                        mAdapter.notifyItemChanged(likePosition, DynamicItemAdapter.REFRESH_LIKE);
                    } else if (api != null && !api.isSuccessed()) {
                        showToast(api.getMsg());
                    }
                    // Cleared whatever the outcome, so that another like can be sent.
                    likePosition = -1;
                } else if (reqCode == URL_DELETE) {
                    ApiStringResponse api = (ApiStringResponse) response;
                    // The bounds check keeps a stale position, for example after a refresh shrank
                    // the list, from reaching remove.
                    if (api != null && api.isSuccessed() && deletePosition >= 0 && deletePosition < mAdapter.getData().size()) {
                        mAdapter.remove(deletePosition);
                        llNoData.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (api != null) {
                        showToast(api.getMsg());
                    }
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                closeLoadingDialog();
                // Stops the pull-to-refresh spinner on any failed request, not only on list loads.
                srlRefreshLayout.finishRefresh();
                if (reqCode == URL_GET_LIST) {
                    // For example, load-more from page 2 sets page to 3; if that load fails, page
                    // goes back to 2. A failed page-1 load stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    mAdapter.loadMoreFail();
                } else if (reqCode == URL_LIKE) {
                    likePosition = -1;
                }
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    private void showList(ApiListResponse<FriendItemModel> api) {
        srlRefreshLayout.finishRefresh();
        if (api == null || !api.isSuccessed()) {
            // A failed or unsuccessful reply ends load-more, so the adapter stops asking for
            // further pages.
            mAdapter.loadMoreEnd();
            if (api != null) {
                showToast(api.getMsg());
            }
            return;
        }
        List<FriendItemModel> list = api.getResult();
        if (list != null && !list.isEmpty()) {
            mAdapter.loadMoreComplete();
            // Page 1 replaces the data; later pages append to it.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        } else {
            mAdapter.loadMoreEnd();
            if (page == 1) {
                // An empty first page clears the old rows so that the no-data panel shows.
                mAdapter.setNewData(null);
            }
        }
        llNoData.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads when the page is shown: the main screen builds the Moments pages with its other tabs,
     * and a page loaded then (before the user follows anyone) would keep that first answer.
     */
    @Override
    public void initValue() {
        // Only the visible page loads here; a hidden page waits for setUserVisibleHint.
        if (getUserVisibleHint()) {
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mAdapter is still null before initAdapter has run, so a visibility change that early is
        // ignored, and initValue loads instead if the page is visible.
        if (isVisibleToUser && mAdapter != null) {
            refresh();
        }
    }

    private void refresh() {
        // Resetting page makes showList replace the data instead of appending to it.
        page = 1;
        getList();
    }

    private void getList() {
        HashMap<String, String> params = getBaseParams();
        // The user id is read from getSafeUser on every request, not cached.
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        startHttp("POST", InterfaceAddress.URL_GET_DONGTAI_LIST, params, URL_GET_LIST);
    }

    private void openDetails(FriendItemModel item) {
        if (item != null) {
            Intent intent = new Intent(mContext, HFriendItemDetailsActivity.class);
            intent.putExtra("id", item.getId());
            launchActivity(intent);
        }
    }

    @Override
    public void onEnterRoom(String roomId) {
        // Only the room id is set, and the join itself is left to whatever handles
        // ReadyJoinRoomEvent.
        RoomModel roomModel = new RoomModel();
        roomModel.setRoom_id(roomId);
        EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(roomModel)));
    }

    @Override
    public void onEnterUserInfo(String wowoId) {
        Intent intent = new Intent(mContext, HUserPageActivity.class);
        intent.putExtra("wowoid", wowoId);
        launchActivity(intent);
    }

    @Override
    public void onReport(final FriendItemModel item, final int position) {
        // The bottom dialog gets the dynamic's id and the poster's id, and reports the user's
        // choice back through report or delete.
        DialogManagerUtil.getInstance().showDynamicBottomDialog(mContext, String.valueOf(item.getId()), item.getWowoid(),
                new DynamicBottomCallBack() {
                    @Override
                    public void report() {
                        Intent intent = new Intent(mContext, HJuBaoActivity.class);
                        intent.putExtra("towowoid", item.getWowoid());
                        launchActivity(intent);
                    }

                    @Override
                    public void delete() {
                        // The position is saved before the request so that a successful reply
                        // removes this row.
                        deletePosition = position;
                        showLoadingDialog();
                        HashMap<String, String> params = getBaseParams();
                        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
                        params.put("id", String.valueOf(item.getId()));
                        startHttp("POST", InterfaceAddress.URL_DELETE_DYNAMIC, params, URL_DELETE);
                    }
                });
    }

    @Override
    public void onComment(FriendItemModel item, int position) {
        openDetails(item);
    }

    @Override
    public void onAssist(FriendItemModel item, int position) {
        // A second like is ignored while one is still pending.
        if (likePosition >= 0) {
            return;
        }
        likePosition = position;
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("id", String.valueOf(item.getId()));
        startHttp("POST", InterfaceAddress.URL_DYNAMIC_LIKE, params, URL_LIKE);
    }

    @Override
    public void onPlaySound(View view, final AnimationDrawable drawable, final ImageView ivPlay, TextView tvSoundTime,
                            String url, long duration, int position) {
        final MediaManager manager = MediaManager.getInstance();
        // Any tap while something is playing acts as a stop, even on a different clip. It stops
        // the player, the last started animation and this row's animation, then returns without
        // starting the tapped clip.
        if (manager.isPlaying()) {
            manager.stop();
            if (playingDrawable != null) {
                playingDrawable.stop();
            }
            if (playingIvPlay != null) {
                playingIvPlay.setSelected(false);
            }
            drawable.stop();
            ivPlay.setSelected(false);
            return;
        }
        playingDrawable = drawable;
        playingIvPlay = ivPlay;
        // The animation starts before playback begins. Both completion and an error stop it and
        // clear the icon's selected state.
        drawable.start();
        manager.playSound(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                drawable.stop();
                ivPlay.setSelected(false);
            }
        }, new MediaManager.OnPlayInter() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onError(String error) {
                drawable.stop();
                ivPlay.setSelected(false);
            }
        });
    }

    @Override
    public void onPlayVideo(FriendItemModel item, boolean play) {
        // Only one voice or video plays at a time.
        MediaManager.getInstance().stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every video player when the page pauses.
        Jzvd.releaseAllVideos();
    }

    /** A dynamic was posted or changed elsewhere. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(EventRefreshList event) {
        refresh();
    }

    /** Double tap on the tab title: back to the top of this page's feed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToTop(DynamicsListToTopEvent event) {
        // Every page receives this event, but only the page whose pagerIndex matches scrolls.
        if (event.getPosition() == pagerIndex && rvList != null) {
            rvList.scrollToPosition(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received from onStart until onDestroy, including while the page is stopped.
        EventUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }
}
