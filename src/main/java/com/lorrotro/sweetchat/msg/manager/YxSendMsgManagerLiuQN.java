package com.lorrotro.sweetchat.msg.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a chat from the task centre: like YxSendMsgManager, and isTask makes the chat report the
 * chat task after each message sent.
 */
public class YxSendMsgManagerLiuQN {
    private static YxSendMsgManagerLiuQN sInstance;

    public static synchronized YxSendMsgManagerLiuQN getInstance() {
        if (sInstance == null) {
            sInstance = new YxSendMsgManagerLiuQN();
        }
        return sInstance;
    }

    public void startSendMsg(Context context, String account, boolean isTask) {
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showToast(context, context.getResources().getString(R.string.idweikongwufafasongx_47de257648b030e028e438a3076bf534));
            return;
        }
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        if (info != null) {
            openChat(context, info, isTask);
            return;
        }
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> infos) {
                if (infos != null && !infos.isEmpty()) {
                    openChat(context, infos.get(0), isTask);
                } else {
                    ToastHelper.showToast(context, context.getString(R.string.user_page_im_error));
                }
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(context, context.getString(R.string.user_page_im_error));
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(context, context.getString(R.string.user_page_im_error));
            }
        });
    }

    private void openChat(Context context, NimUserInfo info, boolean isTask) {
        Intent intent = new Intent(context, HChatActivity.class);
        intent.putExtra("nimUserInfo", info);
        intent.putExtra("isTask", isTask);
        context.startActivity(intent);
    }
}
