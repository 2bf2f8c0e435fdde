/*
 * Runs the launch screen: it picks the login screen, a profile-completion screen or the main
 * screen from the stored user and a server configuration request. Startup goes from initView
 * through GoApp to initApp, which requests user info when a user is stored and the configuration
 * otherwise. Every user-info response handled in onSuccessCallback then requests the
 * configuration, so the configuration step decides where to go. Both requests share one
 * NetAndParseCallback keyed by request code: onParseCallback turns JSON into typed responses, and
 * onSuccessCallback or onFailureCallback picks the next screen. The advertising id is fetched on a
 * worker thread alongside and sent with the configuration request once known.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.JumpLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPerfectUserInfoActivity;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.igexin.sdk.PushManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSplashActivity extends BaseActivity {

    LinearLayout llBottom;
    TextView tvTitle;
    ImageView ivTitle;
    TextView tvTest;

    private boolean canJumpImmediately = true;
    private boolean isDestory = false;
    /**
     * Set to the launch time in initView.
     */
    long starTime = 0;
    /**
     * Request codes go to startHttp and come back in the callbacks to choose how a response is
     * parsed and handled; URL_LOG responses are not parsed and its failures are ignored.
     */
    private static final int URL_GET_USER_ID = 100001; // 获取用户信息
    private static final int URL_GET_CONFIG = 100002;
    private static final int URL_GET_FIRST_CONFIG = 100003; // 第一次进入获取服务端配置
    private static final int URL_LOG = 301002; // 提交日志
    /**
     * Becomes true only after a successful configuration response.
     */
    private boolean requestPermissionsFinish = false;
    int jumptime = 3;

    @Override
    public void initParam() {
        try {
            // When the launch only brought an existing task to the front, the splash closes at
            // once instead of rerunning the startup chain on top of it.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        EventUtil.register(this);
        starTime = System.currentTimeMillis();
        // Reset on each launch and set true only in the configuration success branch, so a true
        // value means configuration succeeded during this launch.
        SharedPreferencesUtils.setParam(mContext, "CONFIG_SUCCESS", false);
        UtilsHelper.TJ_FirstUmengEvent(mContext, "tj_Comein");

        // Starts the request chain directly; ToPermission is not part of this path.
        GoApp();

        // The advertising id arrives asynchronously, so it may still be null when GetConfig builds
        // its parameters; GetConfig calls this again and sends gps_adid only if it is set by then.
        getGoogleAid();
        /** 打开APP事件
         * 所有打开APP事件
         * */
        jointPoint("open_app");
        AdjustPointUtil.vestPointEvent("1", "f3uy1j", "6neb44", "vjdd8m", "u1yajt");
    }

    /**
     * Requires a non-null mUser; initApp calls it only in that case. The response is handled by
     * the URL_GET_USER_ID branch, which always continues with GetConfig.
     */
    private void GetUserInfo() {

        try {
            // Any exception while reading tvTest is caught so the network request below still
            // runs.
            SetTestText(tvTest.getText() + "\n" + getStrRes(R.string.huoquyonghuxinxikais));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> mHashMap = getBaseParams();
        mHashMap.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.GET_USERINFO, mHashMap, URL_GET_USER_ID);

    }


    /**
     * Sends the same user-info request as GetUserInfo but for an explicit id, so its response goes
     * through the same URL_GET_USER_ID handling.
     */
    private void TestLogin(String User_id) {

        HashMap<String, String> mHashMap = getBaseParams();
        mHashMap.put("user_id", User_id);
        startHttp("POST", InterfaceAddress.GET_USERINFO, mHashMap, URL_GET_USER_ID);

    }

    /**
     * The string concatenation turns a null field into the text "null" rather than omitting it.
     * Failures of this request are ignored in onFailureCallback, and onParseCallback has no case
     * for it.
     */
    private void SubmitNullLog() {
        HashMap<String, String> mHashMap = getBaseParams();
        mHashMap.put("log_param", "" + log_param); //参数
        mHashMap.put("log_url", "" + log_url); //URL
        mHashMap.put("log_requestcode", "" + log_requestcode); //请求编号
        startHttp("POST", "https://api.chatvendor.example//api/debug/log", mHashMap, URL_LOG);
    }

    /**
     * Builds the configuration request from the base parameters plus the user id, a SIM flag and
     * the advertising id when they are available.
     */
    private void GetConfig() {
        getGoogleAid();
        PushManager.getInstance().setPrivacyPolicyStrategy(mContext, true);

        try {
            SetTestText(tvTest.getText() + "\n获取服务端配置开始");
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> mHashMap = getBaseParams();

        LogUtil.e("test_channel", "渠道号：" + mHashMap.get("channel"));
        try {
            // mUser is null on the no-stored-user path from initApp, so the user id is only added
            // when present.
            if (mUser != null) {
                mHashMap.put("user_id", mUser.getUser_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean hassim = UtilsHelper.hasSim(mContext);
        // The server receives "1" when UtilsHelper reports a SIM and "0" otherwise.
        if (hassim) {
            mHashMap.put("imsi", "1");
        } else {
            mHashMap.put("imsi", "0");
        }
        if (googleAid != null) {
            mHashMap.put("gps_adid", googleAid);
        }
        LogUtil.e("test_sim", "是否有SIM卡===" + hassim);
        startHttp("POST", InterfaceAddress.URL_GET_CONFIG, mHashMap, URL_GET_CONFIG);
    }

    /**
     * Sends an empty parameter map, not getBaseParams. Its response is parsed as a configuration,
     * but onSuccessCallback has no case for URL_GET_FIRST_CONFIG, so nothing happens after
     * parsing.
     */
    private void GetFirstConfig() {

        HashMap<String, String> mHashMap = new HashMap<>();
        startHttp("POST", InterfaceAddress.URL_GET_CONFIG, mHashMap, URL_GET_FIRST_CONFIG);

    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initNetCallback() {

        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                LogUtil.e("111111===" + json);
                // Each request code maps to the generic type fastjson needs to build the response;
                // any other code, including URL_LOG, yields null.
                switch (requestCode) {
                    case URL_GET_CONFIG:
                        ApiObjResponse<ConfigModel> mApiObjResponse = JSON.parseObject(json, new TypeReference<ApiObjResponse<ConfigModel>>() {
                        });
                        return mApiObjResponse;
                    case URL_GET_USER_ID:
                        ApiObjResponse<UserModel> mApiObjResponse2 = JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        return mApiObjResponse2;
                    case URL_GET_FIRST_CONFIG:
                        ApiObjResponse<ConfigModel> mApiObjResponse3 = JSON.parseObject(json, new TypeReference<ApiObjResponse<ConfigModel>>() {
                        });
                        return mApiObjResponse3;
                    default:
                        break;
                }
                return null;
            }

            @SuppressWarnings({"unchecked", "unused", "deprecation"})
            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                switch (requestCode) {
                    // A null obj means the response was not parsed into a configuration; that case
                    // logs, submits a debug log and goes to login.
                    case URL_GET_CONFIG: {
                        if (obj != null) {
                            ApiObjResponse<ConfigModel> mApiObjResponse = (ApiObjResponse<ConfigModel>) obj;
                            String msg = mApiObjResponse.getMsg();
                            if (mApiObjResponse.isSuccessed()) {
                                try {
                                    SetTestText(tvTest.getText() + "\n" + getStrRes(R.string.huoqufuwuduanpeizhic));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The configuration is stored before the user is re-read and a
                                // screen is chosen, so later screens can read it.
                                config = mApiObjResponse.getResult();
                                setConfig(config);
                                SharedPreferencesUtils.setParam(mContext, "CONFIG_SUCCESS", true);
                                requestPermissionsFinish = true;
                                // Re-reads the stored user so the choice reflects whatever the
                                // user-info step stored just before this request.
                                mUser = getUser_2();
                                if (mUser == null) {
                                    jump_login();
                                } else {
                                    // An is_imperfect value of 2 sends the user to profile
                                    // completion with their id, name, email and avatar; any other
                                    // value goes to the main screen.
                                    if (mUser.getIs_imperfect() == 2) {
                                        Intent intent = new Intent(mContext, HPerfectUserInfoActivity.class);
                                        intent.putExtra("wowo_id", mUser.getWowo_id());
                                        intent.putExtra("name", mUser.getNickname());
                                        intent.putExtra("email", mUser.getEmail());
                                        intent.putExtra("avatar", mUser.getIcon_url());
                                        intent.putExtra("formType", 1);
                                        launchActivity(intent);
                                    } else {
                                        jump();
                                    }
                                }
                            } else {
                                // A response that parsed but reports failure leads to the same
                                // exit as a null response, minus the debug log.
                                try {
                                    SetTestText(tvTest.getText() + "\n获取服务端配置失败----erro");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                LogUtil.e(mContext.getStrRes(R.string.wangluolianjieshibai_54d10002c860a6928afea4618284c511));
                                ((HalanApplication) getApplication()).setNullUserToExit();
                                jump_login();
                            }
                        } else {
                            try {
                                SetTestText(tvTest.getText() + "\n获取服务端配置失败----null");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogUtil.e("网络连接失败，请彻底关闭APP后重新尝试");
                            // The log request starts before jump_login finishes the activity; its
                            // result is never used.
                            SubmitNullLog();
                            ((HalanApplication) getApplication()).setNullUserToExit();
                            jump_login();
                        }
                    }
                    break;
                    case URL_GET_USER_ID: {
                        // Every branch below ends with GetConfig, so a user-info failure still
                        // reaches the configuration step.
                        if (obj != null) {
                            ApiObjResponse<UserModel> mApiObjResponse = (ApiObjResponse<UserModel>) obj;
                            if (mApiObjResponse.isSuccessed()) {
                                try {
                                    SetTestText(tvTest.getText() + "\n获取用户信息成功");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                UserModel userModel = mApiObjResponse.getResult();
                                try {
                                    // A missing result or an empty user_id counts as no user.
                                    if (userModel == null || StringUtils.isEmpty(userModel.getUser_id())) {
                                        ((HalanApplication) getApplication()).setNullUserToExit();
                                    } else {
                                        LogUtil.e("eee", "获得的USER信息不为空，覆盖本地USER信息");
                                        // The server's user model keeps the locally stored
                                        // identity, online state, avatar, nickname and email. The
                                        // merge is wrapped separately so a failure there still
                                        // stores the server model.
                                        mUser = getSafeUser();
                                        try {
                                            userModel.setMic_identity(mUser.getMic_identity());
                                            userModel.setIdentity(mUser.getIdentity());
                                            userModel.setIs_online(mUser.getIs_online());
                                            userModel.setIcon_url(mUser.getIcon_url());
                                            userModel.setNickname(mUser.getNickname());
                                            userModel.setEmail(mUser.getEmail());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mUser = userModel;
                                        // The alert_google flag comes from local preferences,
                                        // defaulting to false, not from the server.
                                        mUser.setAlert_google((boolean) SharedPreferencesUtils.getParam(mContext, "ALERT_GOOGLE", false));
                                        setUser(mUser);
                                        // Runs only after setUser, with the merged model, so the
                                        // tracking uses the server's dates.
                                        addPoint(mUser);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ((HalanApplication) getApplication()).setNullUserToExit();
                                }
                                GetConfig();
                            } else {
                                try {
                                    SetTestText(tvTest.getText() + "\n获取用户信息失败---erro=" + mApiObjResponse.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showToast(mContext.getStrRes(R.string.user_page_error_net) + mApiObjResponse.getMsg());
                                ((HalanApplication) getApplication()).setNullUserToExit();
                                GetConfig();
                            }
                        } else {
                            try {
                                SetTestText(tvTest.getText() + "\n获取用户信息失败---null");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                            ((HalanApplication) getApplication()).setNullUserToExit();
                            GetConfig();
                        }
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // Skipping URL_LOG matters because that request is sent right before jump_login.
                // Handling its failure would call jump_login a second time.
                if (requestCode == URL_LOG) {
                    return;
                }
                LogUtil.e("网络连接失败，请手动重试！");
                try {
                    SetTestText(tvTest.getText() + "\n" + getStrRes(R.string.huoqufuwuduanpeizhi));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                ((HalanApplication) getApplication()).setNullUserToExit();
                jump_login();
            }
        };
    }

    /**
     * Asks for the listed permissions. If all are granted it runs initApp, the same step GoApp
     * runs. If any is denied it shows a message and closes the splash.
     */
    public void ToPermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.REORDER_TASKS,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE
                ).build(), new AcpListener() {
            @Override
            public void onGranted() {
                try {
                    SetTestText(tvTest.getText() + "\n权限确认成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initApp();
            }

            @Override
            public void onDenied(List<String> permissions) {
                showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on each resume of the splash.
        mShowGlobleMsg = false;
    }

    /**
     * Opens the login screen and closes the splash. Launch errors show a message, but finish still
     * runs, so the splash never stays open.
     */
    private void jump_login() {

        try {
            SetTestText(tvTest.getText() + "\n" + getStrRes(R.string.tiaozhuandenglu));
        } catch (Exception e) {
            e.printStackTrace();
        }

        controlUmeng();

        try {
            launchActivity(HLoginMainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(mContext.getStrRes(R.string.appchushihuashibaiqi_48c6ef0354dca58245f65d2b116b2e39));
        }

        finish();
    }

    /**
     * Same pattern as jump_login for the main screen.
     */
    private void jump() {

        try {
            SetTestText(tvTest.getText() + "\n跳转首页");
        } catch (Exception e) {
            e.printStackTrace();
        }

        controlUmeng();
        try {
            launchActivity(HMainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(mContext.getStrRes(R.string.appchushihuashibaiqi_48c6ef0354dca58245f65d2b116b2e39));
        }
        finish();
    }

    private void controlUmeng() {
        UtilsHelper.TJ_FirstUmengEvent(mContext, "tj_SplashActivity");
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The only step startup takes before the network requests.
     */
    private void GoApp() {
        //开始用户登录
        initApp();
    }

    /**
     * The body is empty, so callers only build the string; their try/catch blocks cover reading
     * tvTest.
     */
    private void SetTestText(String string) {
    }

    private void initUmeng() {

    }

    /**
     * Sends retention events at most once per calendar date per user. The last date handled is
     * stored under "OPEN_POINT" plus wowo_id. A day difference of 1, 3 or 7 between register_time
     * and now_date sends its event; any other difference sends nothing, but the date is still
     * stored.
     */
    private void addPoint(UserModel mUserModel) {
        if (mUserModel != null) {
            try {
                String wowo_id = mUserModel.getWowo_id();
                String register_time = mUserModel.getRegister_time(); //注册日期
                String now_date = mUserModel.getNow_date();     //当前日期
                if (wowo_id != null && register_time != null && now_date != null) {
                    // Defaults to an empty string, so the first launch for a user always differs
                    // from now_date.
                    String last_point_local = (String) SharedPreferencesUtils.getParam(this, "OPEN_POINT" + wowo_id, "");
                    if (!now_date.equals(last_point_local)) {
                        long day = MyCommonUtil.getDifference(register_time, now_date);
                        if (day == 1) {
                            jointPoint("open_1_time_to_leave");
                            /**
                             * 注册后1天立即离开
                             * */
                            AdjustPointUtil.vestPointEvent("1", "k11hya", "8uqbb6", "tfgqg3", "hgdtmh");
                        } else if (day == 3) {
                            jointPoint("open_3_to_keep_app");
                            /**
                             * 注册后3天仍然使用
                             * */
                            AdjustPointUtil.vestPointEvent("1", "h28hq8", "n3erug", "upp72y", "itd8v0");
                        } else if (day == 7) {
                            jointPoint("open_7_stayapp");
                            //注册后7天仍然使用
                            AdjustPointUtil.vestPointEvent("1", "kvj679", "mcjouk", "vhxs26", "xpux9f");
                        }
                        // Stored after the check, whatever the difference was, so a second launch
                        // on the same now_date skips the block.
                        SharedPreferencesUtils.setParam(this, "OPEN_POINT" + wowo_id, now_date);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Written only on the UI thread by getGoogleAid's posted runnable; read by GetConfig.
     */
    private String googleAid;

    /**
     * Does nothing once the id is known, or when Play services are unavailable. Otherwise it reads
     * the advertising id off the main thread and posts it back.
     */
    private void getGoogleAid() {
        try {
            if (googleAid == null) {
                int code = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this);
                if (code == ConnectionResult.SUCCESS) {
                    // getAdvertisingIdInfo blocks and must not run on the main thread, so it gets
                    // its own single worker thread.
                    ExecutorService aidExecutor = Executors.newSingleThreadExecutor();
                    aidExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(HSplashActivity.this);
                                // The field is set on the UI thread, the same thread GetConfig
                                // reads it on.
                                HSplashActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (advertisingIdInfo != null) {
                                                googleAid = advertisingIdInfo.getId();
                                                LogUtil.rd("first-google" + "-" + googleAid);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                LogUtil.rd("first-google" + "-exception" + "-" + e.toString());
                                e.printStackTrace();
                            }
                        }
                    });
                    // shutdown lets the queued lookup finish and then ends the worker thread;
                    // later calls create a new executor.
                    aidExecutor.shutdown();
                } else {
                    LogUtil.rd("first-google" + "-fail");
                }
            }
        } catch (Exception e) {
            LogUtil.rd("first-google" + "-exception" + "-" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * A stored user is refreshed from the server first, since the user-info handler goes on to the
     * configuration request. Without a stored user, it goes straight to configuration.
     */
    private void initApp() {
        UtilsHelper.TJ_FirstUmengEvent(mContext, "tj_Permiss_OK");
        mUser = getUser_2();
        if (mUser == null) {
            GetConfig();
        } else {
            GetUserInfo();
        }
    }

    /**
     * Any posted JumpLoginEvent sends the splash to login on the main thread. It depends on the
     * EventUtil.register call in initView.
     */
    @SuppressWarnings("UnusedParameters")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpLoginEvent(JumpLoginEvent event) {
        jump_login();
    }
}
