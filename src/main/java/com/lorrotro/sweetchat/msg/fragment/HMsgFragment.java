/*
 * Shows either the recent IM conversations or the server's friend list, depending on the "type"
 * argument read in initView. initAdapter creates only the matching adapter, and initListener wires
 * only an adapter that exists, so it relies on running after initAdapter. The chat page observes
 * IM recent contacts and reloads on every change, on resume and after a delete. Each reload
 * rebuilds mContactList, fetches missing user cards asynchronously and stores the total unread
 * count for the main red point. The friends page posts a request on resume or on
 * EventRefreshFriendList, and its success handler rebuilds mFriendList with section headers.
 */
package com.lorrotro.sweetchat.msg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.adapter.FriendNewListAdapter;
import com.lorrotro.sweetchat.msg.adapter.RecentMsgAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.StrangerAttachment;
import com.lorrotro.sweetchat.msg.dialog.HDeleteMsgDialog;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.EventMainRedPoint;
import com.lorrotro.sweetchat.msg.module.EventRefreshFriendList;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.module.RecentContactBean;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the messages tab. Type 0: the conversations (not the stranger ones, which have
 * their own screen) with unread counts, kept up to date from IM; tap opens the chat, long press
 * deletes the conversation. Type 1: the friends, online ones first; tap opens the chat.
 */
public class HMsgFragment extends BaseFragment {
    public static final int TYPE_CHATS = 0;
    public static final int TYPE_FRIENDS = 1;
    /**
     * Request code of the friend-list call, passed back to mCallback.
     */
    private static final int REQUEST_FRIEND_LIST = 1000;

    private int mType;
    private RecyclerView mRvList;
    private TextView mTvEmpty;
    private final List<RecentContactBean> mContactList = new ArrayList<>();
    private final List<FriendBean> mFriendList = new ArrayList<>();
    private RecentMsgAdapter mRecentMsgAdapter;
    private FriendNewListAdapter mFriendAdapter;
    /**
     * IM passes the changed contacts, which are ignored: the whole list is queried again instead.
     */
    private final Observer<List<RecentContact>> mRecentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            loadRecentList();
        }
    };

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_msg_list, container, false);
        mRvList = mRootView.findViewById(R.id.rv_list);
        mTvEmpty = mRootView.findViewById(R.id.tv_empty);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without arguments mType stays 0, which is the chat page.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", TYPE_CHATS);
        }
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventUtil.register(this);
    }

    @Override
    public void initAdapter() {
        if (mType == TYPE_FRIENDS) {
            mFriendAdapter = new FriendNewListAdapter(mContext, mFriendList);
            mRvList.setAdapter(mFriendAdapter);
        } else {
            mRecentMsgAdapter = new RecentMsgAdapter(mContext, R.layout.msg_item_recent, mContactList);
            mRvList.setAdapter(mRecentMsgAdapter);
        }
    }

    @Override
    public void initValue() {
        if (mType == TYPE_CHATS) {
            // Passing true registers the observer; the matching call with false is in
            // onDestroyView.
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, true);
        }
    }

    @Override
    public void initListener() {
        if (mRecentMsgAdapter != null) {
            mRecentMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Positions are taken as indexes into mContactList, the list last handed to the
                // adapter.
                RecentContact recent = mContactList.get(position).getRecentContact();
                YxSendMsgManager.getInstance().startSendMsg(mContext, recent.getContactId());
            });
            mRecentMsgAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                RecentContactBean bean = mContactList.get(position);
                // A contact whose card has not arrived yet is named with an empty string in the
                // prompt.
                String name = bean.getUserInfo() == null ? "" : bean.getUserInfo().getName();
                new HDeleteMsgDialog(mContext, String.format(getString(R.string.yaoshanchuhe_903047657232a79b1ab966ccee8ee623), name), () -> {
                    // On confirm, both the conversation entry and its stored messages are removed,
                    // then the list is reloaded so the row disappears.
                    NIMClient.getService(MsgService.class).deleteRecentContact(bean.getRecentContact());
                    NIMClient.getService(MsgService.class).clearChattingHistory(bean.getRecentContact().getContactId(), bean.getRecentContact().getSessionType());
                    loadRecentList();
                }).show();
                return true;
            });
        }
        if (mFriendAdapter != null) {
            mFriendAdapter.setOnItemClickListener((adapter, view, position) -> {
                FriendBean friend = mFriendList.get(position);
                // Taps on rows whose item type is not 0 are ignored.
                if (friend.getItemType() == 0) {
                    YxSendMsgManager.getInstance().startSendMsg(mContext, friend.getYunxin_accid());
                }
            });
        }
    }

    /**
     * Reloads on every resume, so the page is refreshed each time it becomes visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mType == TYPE_FRIENDS) {
            loadFriends();
        } else {
            loadRecentList();
        }
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, false);
        EventUtil.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFriendList(EventRefreshFriendList event) {
        if (mType == TYPE_FRIENDS) {
            loadFriends();
        }
    }

    private void loadRecentList() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                // Code 200 is success. Results that arrive after the fragment has left its
                // activity are dropped, because showRecents uses mContext and the views.
                if (code != 200 || recents == null || !isAdded()) {
                    return;
                }
                showRecents(recents);
            }
        });
    }

    /**
     * Rebuilds mContactList from IM's recent contacts. It keeps only one-to-one sessions and drops
     * stranger ones unless their attachment's user id is the current user's own. Each kept row
     * gets its cached IM card, or its account is queued for fetching. Then the adapter and the
     * empty view are refreshed.
     */
    private void showRecents(List<RecentContact> recents) {
        UserModel user = mContext.getSafeUser();
        List<String> missing = new ArrayList<>();
        mContactList.clear();
        for (RecentContact recent : recents) {
            // Sessions other than P2P are left out.
            if (recent.getSessionType() != SessionTypeEnum.P2P) {
                continue;
            }
            // Messages from strangers are listed on their own screen.
            if (recent.getAttachment() instanceof StrangerAttachment && user != null
                    && !user.getWowo_id().equals(((StrangerAttachment) recent.getAttachment()).getUser_id())) {
                continue;
            }
            RecentContactBean bean = new RecentContactBean();
            bean.setRecentContact(recent);
            // This reads the local card cache; accounts without a cached card are fetched together
            // below.
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(recent.getContactId());
            if (info != null) {
                bean.setUserInfo(info);
            } else {
                missing.add(recent.getContactId());
            }
            mContactList.add(bean);
        }
        // The list is shown at once, before the missing cards arrive, so those rows lack user info
        // until the fetch returns.
        mRecentMsgAdapter.setNewData(mContactList);
        mTvEmpty.setVisibility(mContactList.isEmpty() ? View.VISIBLE : View.GONE);
        if (!missing.isEmpty()) {
            NIMClient.getService(UserService.class).fetchUserInfo(missing).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> infos, Throwable exception) {
                    // The result code is not checked here; any non-null list of cards is applied.
                    if (infos == null || !isAdded()) {
                        return;
                    }
                    for (NimUserInfo info : infos) {
                        // Each fetched card is matched by account against every row, so rows
                        // sharing a contact id all receive it.
                        for (RecentContactBean bean : mContactList) {
                            if (info.getAccount().equals(bean.getRecentContact().getContactId())) {
                                bean.setUserInfo(info);
                            }
                        }
                    }
                    // Only the shown rows are redrawn; the list itself is unchanged.
                    mRecentMsgAdapter.notifyDataSetChanged();
                }
            });
        }
        // The unread total is saved under a key ending in the user's id, so each signed-in user
        // keeps their own count. Posting EventMainRedPoint then notifies the main screen's red
        // point.
        if (user != null) {
            // This counts every session, including the ones filtered out of the list above.
            int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount();
            SharedPreferencesUtils.setParam(mContext, "msg_friend_list_red_num" + user.getWowo_id(), unread);
            EventUtil.post(new EventMainRedPoint());
        }
    }

    private void loadFriends() {
        UserModel user = mContext.getSafeUser();
        // With no signed-in user, no request is made and the list keeps its old contents.
        if (user == null) {
            return;
        }
        java.util.HashMap<String, String> params = mContext.getBaseParams();
        params.put("wowo_id", user.getWowo_id());
        params.put("status", "2");
        // The response arrives in mCallback with REQUEST_FRIEND_LIST as its request code.
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, params, REQUEST_FRIEND_LIST);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) {
                // Parsed as a response wrapping one FriendGroup, which holds an online and an
                // offline list.
                return JSON.parseObject(json, new TypeReference<ApiObjResponse<FriendGroup>>() {
                });
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                ApiObjResponse<FriendGroup> response = (ApiObjResponse<FriendGroup>) obj;
                // On failure, the server's message is shown when there is a response; a null
                // response just returns.
                if (response == null || !response.isSuccessed() || response.getResult() == null) {
                    if (response != null) {
                        showToast(response.getMsg());
                    }
                    return;
                }
                FriendGroup group = response.getResult();
                List<FriendBean> online = group.getOnline_user() == null ? new ArrayList<>() : group.getOnline_user();
                List<FriendBean> offline = group.getOffline_user() == null ? new ArrayList<>() : group.getOffline_user();
                mFriendList.clear();
                // Each non-empty section gets a header bean carrying its view type, followed by
                // its friends. For example, 2 online and 3 offline friends give 7 rows: header, 2
                // friends, header, 3 friends.
                if (!online.isEmpty()) {
                    FriendBean head = new FriendBean();
                    head.setmViewType(FriendBean.ONLINE);
                    mFriendList.add(head);
                    mFriendList.addAll(online);
                }
                if (!offline.isEmpty()) {
                    FriendBean head = new FriendBean();
                    head.setmViewType(FriendBean.OFFLINE);
                    mFriendList.add(head);
                    mFriendList.addAll(offline);
                }
                // The adapter receives the section sizes, which exclude the headers.
                mFriendAdapter.setOnLineFriendNum(online.size());
                mFriendAdapter.setOffLineFriendNum(offline.size());
                mFriendAdapter.setNewData(mFriendList);
                mTvEmpty.setVisibility(mFriendList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                // Any transport failure shows the same network error toast.
                showToast(getString(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
            }
        };
    }
}
