package com.lorrotro.sweetchat.msg.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityStrangerMsgListBinding;
import com.lorrotro.sweetchat.msg.adapter.RecentMsgAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.StrangerAttachment;
import com.lorrotro.sweetchat.msg.dialog.HDeleteMsgDialog;
import com.lorrotro.sweetchat.msg.fragment.HMsgFragment;
import com.lorrotro.sweetchat.msg.inter.DeleteMsgCallBack;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.EventRedPoint;
import com.lorrotro.sweetchat.msg.module.RecentContactBean;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.share.ImLog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 陌生人消息界面
 */

public class StrangerMsgListActivity extends BaseActivity {


    private ActivityStrangerMsgListBinding mBinding;
    private List<RecentContactBean> mContactList;
    private RecentMsgAdapter mRecentMsgAdapter;
    private Observer<List<RecentContact>> mRecentMsgObserver;

    @Override
    public void initView() {
        mBinding = ActivityStrangerMsgListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initAdapter() {
        mContactList = new ArrayList<>();
        mRecentMsgAdapter = new RecentMsgAdapter(mContext,R.layout.msg_item_recent,mContactList);
        mRecentMsgAdapter.bindToRecyclerView(mBinding.recentMsgRvId);
        loadRecentList();
    }

    @Override
    public void initValue() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentMsgObserver, true);
    }

    @Override
    public void initListener() {
        mBinding.rlBack.setOnClickListener(v->finish());
        mRecentMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Util.isDoubleClick())return;
                RecentContactBean bean = mContactList.get(position);
                if (bean.getRecentContact().getSessionType() == SessionTypeEnum.P2P){
                    try {
                        YxSendMsgManager.getInstance().startSendMsg(mContext,bean.getRecentContact().getContactId());
                        int unreadNum = bean.getRecentContact().getUnreadCount();
                        int unreadFriend = (int)SharedPreferencesUtils.getParam(mContext,"msg_friend_list_red_num"+mContext.getSafeUser().getWowo_id(),0);
                        if (unreadFriend > 0){
                            SharedPreferencesUtils.setParam(mContext,"msg_friend_list_red_num"+mContext.getSafeUser().getWowo_id(),unreadFriend - unreadNum);
                        }
                        EventUtil.post(new EventRedPoint(3));
                    }catch (Exception e){
                        e.printStackTrace();
                        showToast(mContext.getStrRes(R.string.user_page_im_error));
                    }
                    goPoint("home_msg_friend_huifuMsg");
                }
            }
        });
        mRecentMsgAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showLongClickMenu(3,position);
                return true;
            }
        });
        mRecentMsgObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> messages) {
                for (RecentContact contact : messages) {
                    if (contact.getMsgType() == MsgTypeEnum.custom){
                        MsgAttachment attachment = contact.getAttachment();
                        if (attachment != null ) {
                            if (attachment instanceof StrangerAttachment) {
                                if (!mUser.getWowo_id().equals(((StrangerAttachment) attachment).getUser_id())) {
                                    refreshRecentList(contact);
                                }
                            }
                        }
                    }

                }
            }
        };
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {

    }

    private void showLongClickMenu(int type, int position) {
        String menu = "";
        final RecentContactBean target = mContactList.get(position);
        if (type==1){//系统消息
            menu = mContext.getStrRes(R.string.yaoshanchuxitongxiao_1e12139b81ec9c5cbe7f7cf207e3e17b);
        }else if (type==2){
            menu = mContext.getStrRes(R.string.yaoshanchuwowoxiaoba_93d42b4070c93027c5eca4c9373d7406);
        }else{
            RecentContactBean contactBean = mContactList.get(position);
            String name = "";
            if (contactBean.getUserInfo() != null){
                name = contactBean.getUserInfo().getName();
            }
            menu = String.format(mContext.getResources().getString(R.string.yaoshanchuhe_903047657232a79b1ab966ccee8ee623), name);
        }
        new HDeleteMsgDialog(mContext, menu, new DeleteMsgCallBack() {
            @Override
            public void delete() {
                int index = mContactList.indexOf(target);
                if (index < 0) return;
                deleteChate(target,index);
            }
        }).show();
    }

    private void deleteChate(RecentContactBean bean,int position) {
        NIMClient.getService(MsgService.class).deleteRecentContact(bean.getRecentContact());
        NIMClient.getService(MsgService.class).clearChattingHistory(bean.getRecentContact().getContactId(), bean.getRecentContact().getSessionType());
        mRecentMsgAdapter.remove(position);
        mRecentMsgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentMsgObserver, false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private int mUnreadCount;
    private void refreshRecentList(RecentContact recent) {
        mUnreadCount = 0;
        try {
            for (int i = 0; i < Math.max(mContactList.size(), 1); i++) {
                RecentContactBean recentBean = mContactList.isEmpty() ? null : mContactList.get(i);
                if (recentBean != null && recentBean.getRecentContact().getContactId().equals(recent.getContactId())) {
                    recentBean.setRecentContact(recent);
                    mUnreadCount += recentBean.getRecentContact().getUnreadCount();
                    clearMsg(recent);
                    mRecentMsgAdapter.notifyItemChanged(i);
                    break;
                } else if (i >= mContactList.size() - 1) {
                    RecentContactBean bean = new RecentContactBean();
                    bean.setRecentContact(recent);
                    NimUserInfo nimUserInfo = getUserInfoByAccount(recent.getContactId());
                    if (nimUserInfo != null) {
                        bean.setUserInfo(nimUserInfo);
                    } else {//从服务端获取
                        List<String> accounts = new ArrayList<>();
                        accounts.add(recent.getContactId());
                        getUserInfoRemote(accounts);
                    }
                    clearMsg(recent);
                    int unreadNum = bean.getRecentContact().getUnreadCount();
                    mUnreadCount += unreadNum;
                    mContactList.add(0, bean);
                    mRecentMsgAdapter.notifyItemInserted(0);
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        SharedPreferencesUtils.setParam(mContext,"msg_friend_list_red_num"+mContext.getSafeUser().getWowo_id(),mUnreadCount);
    }

    private void clearMsg(RecentContact message) {
        try {
            String id = message.getFromAccount();
            String myId = NimUserHandler.getInstance().getmMyAccount();
            if (!id.equals(myId) && !NIMClient.getService(FriendService.class).isMyFriend(id)) {
                if (message.getAttachment() != null) {
                    //非好友发的消息清空该条会话的屏蔽消息数
                    if (!(message.getAttachment() instanceof AddFriendAttachment)) {
                        LogUtil.e("test_msg", "msg_fragment----clearMsgclearMsgclearMsg!222222");
                        SharedPreferencesUtils.setParam(mContext, "msg_key" + id, 0);
                    }
                }else{
                    LogUtil.e("test_msg", "msg_fragment----clearMsgclearMsgclearMsg!111111");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static HMsgFragment getInstance(int index){
        HMsgFragment homeFragment = new HMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",index);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }


    private void loadRecentList() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        if (e != null) {
                            ImLog.log("loadRecentList exception = " + e.getMessage());
                            return;
                        }
                        if (code != 200) {
                            ImLog.log("loadRecentList error code = " + code);
                            return;
                        }
                        List<RecentContactBean> beans = createContactBeans(recents);
                        mContactList.clear();
                        mContactList.addAll(beans);
                        mRecentMsgAdapter.setNewData(mContactList);
                    }
                });
    }

    private void updateView(List<NimUserInfo> result) {
        boolean refresh = false;
        for (NimUserInfo member : result)
        {
            for (RecentContactBean recentContact : mContactList)
            {
                if (member.getAccount().equals(recentContact.getRecentContact().getContactId()))
                {
                    recentContact.setUserInfo(member);
                    refresh = true;
                }
            }
        }
        if (refresh && mRecentMsgAdapter != null)
        {
            mRecentMsgAdapter.notifyDataSetChanged();
        }
    }
    private NimUserInfo getUserInfoByAccount(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }
    private void getUserInfoRemote(List<String> accounts){
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        updateView(param);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    private List<RecentContactBean> createContactBeans(List<RecentContact> recents){
        List<String> accounts = new ArrayList<>();
        List<RecentContactBean> strangerAttacList = new ArrayList<>();
        mUnreadCount = 0;
        for (RecentContact recent : recents) {
            RecentContactBean bean = new RecentContactBean();
            bean.setRecentContact(recent);
            NimUserInfo nimUserInfo = getUserInfoByAccount(recent.getContactId());
            if (nimUserInfo != null) {
                bean.setUserInfo(nimUserInfo);
            } else {//从服务端获取
                accounts.add(recent.getContactId());
            }
            MsgAttachment attachment = recent.getAttachment();
            if (attachment != null ) {
                if (attachment instanceof StrangerAttachment) {
                    if (!mUser.getWowo_id().equals(((StrangerAttachment) attachment).getUser_id())) {
                        mUnreadCount += recent.getUnreadCount();
                        strangerAttacList.add(bean);
                    }
                }
            }
        }
        mUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        SharedPreferencesUtils.setParam(mContext,"msg_friend_list_red_num"+mContext.getSafeUser().getWowo_id(),mUnreadCount);
        if (!accounts.isEmpty()){
            getUserInfoRemote(accounts);
        }
        return strangerAttacList;
    }
}
