package com.lorrotro.sweetchat.msg.nim;

import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.module.EventMainRedPoint;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Keeps the main screen's message badge in step with IM: on every change of the recent
 * conversations it stores the total unread count under "msg_friend_list_red_num" + wowo id and
 * posts EventMainRedPoint.
 */
public class NimSysMsgHandler {
    private static NimSysMsgHandler sInstance;

    private BaseActivity mContext;
    private final Observer<List<RecentContact>> mRecentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            saveUnreadCount();
        }
    };

    public static synchronized NimSysMsgHandler getInstance() {
        if (sInstance == null) {
            sInstance = new NimSysMsgHandler();
        }
        return sInstance;
    }

    public void init(BaseActivity context) {
        mContext = context;
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, true);
        saveUnreadCount();
    }

    private void saveUnreadCount() {
        UserModel user = mContext == null ? null : mContext.getSafeUser();
        if (user == null) {
            return;
        }
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        SharedPreferencesUtils.setParam(mContext, "msg_friend_list_red_num" + user.getWowo_id(), unread);
        EventUtil.post(new EventMainRedPoint());
    }
}
