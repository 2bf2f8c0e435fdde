package com.lorrotro.sweetchat.msg.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.nim.UserUpdateHelper;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

/**
 * Logs the app user's IM account (yunxin accid and token) in and out. After a login the own IM
 * card gets the app user's nickname and avatar, so peers see them in their conversation lists.
 */
public class YxLoginManager {
    private static final String TAG = "YxLoginManager";
    private static YxLoginManager sInstance;

    public static synchronized YxLoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new YxLoginManager();
        }
        return sInstance;
    }

    public void login(final Context context, final String account, String token) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            LogUtil.e(TAG, "no IM account or token, IM login skipped");
            return;
        }
        // The account is known at once, so screens opened right after this call can use it.
        NimUserHandler.getInstance().setMyAccount(account);
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                UserModel user = ((HalanApplication) context.getApplicationContext()).getUser_2();
                if (user != null) {
                    UserUpdateHelper.update(UserInfoFieldEnum.Name, user.getNickname());
                    UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, user.getIcon_url());
                }
                NimUserHandler.getInstance().init();
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e(TAG, "IM login failed, code " + code);
                NimUserHandler.getInstance().setMyAccount(null);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.e(TAG, "IM login error " + exception);
                NimUserHandler.getInstance().setMyAccount(null);
            }
        });
    }

    public void logOut(Context context) {
        NIMClient.getService(AuthService.class).logout();
        NimUserHandler.getInstance().setMyAccount(null);
    }
}
