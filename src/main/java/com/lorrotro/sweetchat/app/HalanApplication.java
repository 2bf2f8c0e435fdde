package com.lorrotro.sweetchat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.lorrotro.sweetchat.event.AppBackHomeEvent;
import com.lorrotro.sweetchat.event.AppGoHomeEvent;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.custom_msg.CustomAttachParser;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.tencent.mmkv.MMKV;

/**
 * The application: holds the logged-in user and the server config (kept in memory and, as JSON,
 * in the shared preferences, so they survive a restart), and tracks whether the app is in the
 * foreground. Going to the background posts AppBackHomeEvent, coming back posts AppGoHomeEvent.
 */
public class HalanApplication extends Application {

    private static final String KEY_USER = "USER_INFO";
    private static final String KEY_CONFIG = "CONFIG_INFO";
    /** Value of getApp_is_home while an activity of the app is visible. */
    private static final String APP_IN_FRONT = "0";
    /** Value of getApp_is_home while the app is in the background (the user went home). */
    private static final String APP_AT_HOME = "1";

    private UserModel mUser;
    private ConfigModel mConfig;
    /** Activities started and not yet stopped. */
    private int mStartedCount = 0;
    private boolean mWentBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        FileDownloader.setup(this);
        // MMKV loads a native library, which a plain JVM (unit tests) lacks; the app then runs
        // without it and CMMKVUtils calls fail on their own.
        try {
            MMKV.initialize(this);
        } catch (Throwable e) {
            LogUtil.e("MMKV init failed", e);
        }
        // The app's custom IM messages (gifts, stickers, friend requests...) are parsed by
        // CustomAttachParser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mStartedCount++;
                if (mStartedCount == 1 && mWentBackground) {
                    mWentBackground = false;
                    EventUtil.post(new AppGoHomeEvent());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (mStartedCount > 0) {
                    mStartedCount--;
                }
                if (mStartedCount == 0 && !activity.isChangingConfigurations()) {
                    mWentBackground = true;
                    EventUtil.post(new AppBackHomeEvent());
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The logged-in user, read back from storage when not in memory; null when nobody is logged
     * in.
     */
    public UserModel getUser_2() {
        if (mUser == null) {
            String json = (String) SharedPreferencesUtils.getParam(this, KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    mUser = BaseJson.parserObject(UserModel.class, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mUser;
    }

    public void setUser(UserModel user) {
        mUser = user;
        SharedPreferencesUtils.setParam(this, KEY_USER, user == null ? "" : BaseJson.toJson(user));
    }

    /**
     * Logs the user out locally: forgets the stored user, so the next start goes to login.
     */
    public void setNullUserToExit() {
        mUser = null;
        SharedPreferencesUtils.setParam(this, KEY_USER, "");
    }

    /**
     * The last server config, read back from storage when not in memory; null before the first
     * one arrived.
     */
    public ConfigModel getConfig() {
        if (mConfig == null) {
            String json = (String) SharedPreferencesUtils.getParam(this, KEY_CONFIG, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    mConfig = BaseJson.parserObject(ConfigModel.class, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mConfig;
    }

    public void setConfig(ConfigModel config) {
        mConfig = config;
        SharedPreferencesUtils.setParam(this, KEY_CONFIG, config == null ? "" : BaseJson.toJson(config));
    }

    /**
     * True while an activity of the app is visible (the app is in the foreground).
     */
    public boolean isTop() {
        return mStartedCount > 0;
    }

    /**
     * The foreground state sent with the heartbeat: "0" while the app is in front, "1" while it is
     * in the background.
     */
    public String getApp_is_home() {
        return isTop() ? APP_IN_FRONT : APP_AT_HOME;
    }

    /**
     * The video URL source for the feed players. No caching proxy is bundled, so videos are
     * streamed straight from their URLs.
     */
    public static VideoProxy getProxy(Context context) {
        return VideoProxy.INSTANCE;
    }

    /**
     * Maps a video URL to the one the player should open.
     */
    public static class VideoProxy {
        private static final VideoProxy INSTANCE = new VideoProxy();

        public String getProxyUrl(String url) {
            return url;
        }
    }
}
