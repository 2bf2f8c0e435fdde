package com.lorrotro.sweetchat.msg.nim;

import android.text.TextUtils;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * Watches the IM login state for the main screen: logs the saved user's IM account in when IM is
 * not logged in with it (a restored session) and reports a kick-out to the listener.
 */
public class NimOnlineStatusHandler {
    private static NimOnlineStatusHandler sInstance;

    /** What the main screen does on state changes. */
    public interface OnStatusChangeListener {
        void requestKickLogin(String msg);

        void networkBroken(String msg);

        void requestAutoLogin(String msg);

        void requestReLogin(String msg);
    }

    private BaseActivity mContext;
    private OnStatusChangeListener mListener;
    private final Observer<StatusCode> mStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (mListener == null || mContext == null) {
                return;
            }
            if (code == StatusCode.KICKOUT) {
                mListener.requestKickLogin(mContext.getString(R.string.nindezhanghaoyizaiqi_24290974db788fc160169e421118b86e));
            }
        }
    };

    public static synchronized NimOnlineStatusHandler getInstance() {
        if (sInstance == null) {
            sInstance = new NimOnlineStatusHandler();
        }
        return sInstance;
    }

    public void init(BaseActivity context) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mStatusObserver, false);
        mContext = context;
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mStatusObserver, true);
        UserModel user = context.getSafeUser();
        boolean sameAccount = NIMClient.getStatus() == StatusCode.LOGINED && user != null
                && TextUtils.equals(user.getYunxin_accid(), NimUserHandler.getInstance().getmMyAccount());
        if (!sameAccount && user != null
                && !TextUtils.isEmpty(user.getYunxin_accid()) && !TextUtils.isEmpty(user.getYunxin_token())) {
            YxLoginManager.getInstance().login(context, user.getYunxin_accid(), user.getYunxin_token());
        }
    }

    public void setStatusChangeListener(OnStatusChangeListener listener) {
        mListener = listener;
    }
}
