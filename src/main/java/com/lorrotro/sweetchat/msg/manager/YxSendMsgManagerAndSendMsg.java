/*
 * Opens the chat screen with another user identified by account. startSendMsg rejects an empty
 * account, then tries the SDK's local user-info cache. If that returns nothing, it fetches the
 * info from the server asynchronously. Either path ends in openSendMsgActivity, which starts
 * HChatActivity with the user info and the keyword and its color as extras. A single lazily
 * created instance is shared through getInstance.
 */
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

public class YxSendMsgManagerAndSendMsg {
    /**
     * Created on the first getInstance call; the class holds no other state.
     */
    private static YxSendMsgManagerAndSendMsg mSendManager;

    public static YxSendMsgManagerAndSendMsg getInstance() {
        if (null == mSendManager) {
            mSendManager = new YxSendMsgManagerAndSendMsg();
        }
        return mSendManager;

    }

    public void startSendMsg(Context context, String account,String keyWord,String keyWordColor) {
        // An empty or null account shows a toast and stops before any lookup.
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showToast(context, context.getResources().getString(R.string.idweikongwufafasongx_47de257648b030e028e438a3076bf534));
            return;
        }
        NimUserInfo mUserInfo = getUserInfoByAccount(account);
        if (null != mUserInfo) {
            openSendMsgActivity(context, mUserInfo,keyWord,keyWordColor);
        } else {
            toServerUserINfoByAccount(context, account,keyWord,keyWordColor);
        }
    }

    /**
     * 从云信本地获取对方的用户信息
     *
     * @param account
     */
    private NimUserInfo getUserInfoByAccount(String account) {
        // Reads only the locally cached info; a null result sends startSendMsg to the server
        // fetch.
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /**
     * 从服务器上获取对方的用户信息
     *
     * @param account
     */
    private void toServerUserINfoByAccount(final Context context, String account,final String keyWord,final String keyWordColor) {
        // fetchUserInfo takes a list, so the single account is wrapped in one.
        List<String> accounts = new ArrayList<String>();
        accounts.add(account);

        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                // Only the first result is used; an empty result opens nothing and shows no toast,
                // unlike the failure paths.
                if (param.size() > 0) {
                    NimUserInfo mNimUserInfo = param.get(0);
                    openSendMsgActivity(context, mNimUserInfo,keyWord,keyWordColor);
                }
            }

            // On failure or exception, nothing opens and a toast is shown.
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

    private void openSendMsgActivity(Context mcontext, NimUserInfo info,String keyWord,String keyWordColor) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context must be an Activity for startActivity
        // to work.
        Intent intent = new Intent(mcontext, HChatActivity.class);
        intent.putExtra("nimUserInfo", info);
        // keyWord and keyWordColor pass through unchanged under "msg" and "msg_color"; changing a
        // key means changing it wherever it is read.
        intent.putExtra("msg",keyWord);
        intent.putExtra("msg_color",keyWordColor);
        mcontext.startActivity(intent);
    }

}
