package com.lorrotro.sweetchat.msg.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the logged-in IM account and a cache of IM user cards (own and peers'), refreshed from
 * the IM user service.
 */
public class NimUserHandler {
    private static NimUserHandler sInstance;

    private String mMyAccount;
    private final Map<String, NimUserInfo> mAccountMap = new HashMap<>();

    public static synchronized NimUserHandler getInstance() {
        if (sInstance == null) {
            sInstance = new NimUserHandler();
        }
        return sInstance;
    }

    /** Loads the own card into the cache (called when the main screen starts). */
    public void init() {
        if (mMyAccount == null) {
            return;
        }
        List<String> accounts = new ArrayList<>();
        accounts.add(mMyAccount);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> infos) {
                for (NimUserInfo info : infos) {
                    mAccountMap.put(info.getAccount(), info);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /** Sets the logged-in account (null after logout, which also clears the cache). */
    public void setMyAccount(String account) {
        mMyAccount = account;
        if (account == null) {
            mAccountMap.clear();
        }
    }

    public String getmMyAccount() {
        return mMyAccount;
    }

    /** The own IM card, or null when not logged in. */
    public NimUserInfo getUserInfo() {
        if (mMyAccount == null) {
            return null;
        }
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(mMyAccount);
        if (info != null) {
            mAccountMap.put(mMyAccount, info);
        }
        return info;
    }

    public Map<String, NimUserInfo> getAccoutMap() {
        return mAccountMap;
    }
}
