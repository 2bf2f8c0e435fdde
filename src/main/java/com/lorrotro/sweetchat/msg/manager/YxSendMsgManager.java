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
 * Opens the one-to-one chat with an IM account: its card is taken from the IM cache, or fetched
 * first when missing.
 */
public class YxSendMsgManager {
    private static YxSendMsgManager sInstance;

    public static synchronized YxSendMsgManager getInstance() {
        if (sInstance == null) {
            sInstance = new YxSendMsgManager();
        }
        return sInstance;
    }

    public void startSendMsg(Context context, String account) {
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showToast(context, context.getResources().getString(R.string.idweikongwufafasongx_47de257648b030e028e438a3076bf534));
            return;
        }
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        if (info != null) {
            openChat(context, info);
            return;
        }
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> infos) {
                if (infos != null && !infos.isEmpty()) {
                    openChat(context, infos.get(0));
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

    private void openChat(Context context, NimUserInfo info) {
        Intent intent = new Intent(context, HChatActivity.class);
        intent.putExtra("nimUserInfo", info);
        context.startActivity(intent);
    }
}
