/*
 * Runs the login entry screen with phone-code, Facebook, Twitter and Google sign-in. Each provider
 * path stores the user's name, email, avatar and its own provider id in shared fields, nulls the
 * other provider ids, and calls CheckUserRegister. The register-check response then either opens
 * the profile-completion screen (codes 0 and 2) or sends UserLogin. A successful login stores the
 * user, logs into the messaging manager and opens the main screen. Every HTTP request goes through
 * startHttp with a request code, and mCallback dispatches parsing and handling by that code.
 * Startup requests also fetch the client config, the Facebook app config, the allowed login ways
 * and the install referrer.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.FbAppModel;
import com.lorrotro.sweetchat.model.IsLoginModel;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.CheckPasswordLoginModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HGoogleLogin;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

import retrofit2.Call;

/**
 * 登录页首页
 */
public class HLoginMainActivity extends BaseActivity implements HGoogleLogin.GoogleListener {

    //登录事件
    private static final int REQUEST_USER_LOGIN_CODE = 101;//用户登录请求

    /**
     * Tags CheckUserRegister requests, so the callbacks parse the response as IsLoginModel and
     * route by its status code.
     */
    private static final int REQUEST_CHECK_REGISTER = 106;
    /**
     * Tags getLoginWay requests, whose response sets which login buttons are visible and where the
     * last-used hint appears.
     */
    private static final int REQUEST_URL_LOGIN_WAY = 107;

    /**
     * This field and the other widget fields below stay package-visible because the generated
     * ViewBinder in the same package assigns them directly.
     */
    TextView tvAppName;

    /**
     * An ImageView despite the tv prefix. Clicking it opens the code login screen, or refetches
     * the config first.
     */
    ImageView tvLoginCode;

    ImageView ivLoginTwitter;

    RelativeLayout tvLoginFacebook;

    FrameLayout fl_login_google;

    ImageView ivLoginGoogle;

    ImageView ivLoginHuawei;

    TextView tvYhxy;

    TextView tvYszc;
    private CallbackManager callbackManager;
    /**
     * Set only by initParam from the "is_kit" extra. When it is true, initView shows a notice
     * dialog.
     */
    private boolean isKit = false;
    private String huawei_open_id = null;
    private String huawei_union_id = null;

    /**
     * Each provider path assigns its own id and sets the others to null. At most one of
     * facebook_id, twitter_id and google_id is therefore non-null when CheckUserRegister,
     * UserLogin or the profile-completion intent read them.
     */
    private String mName, mEmail, mAvatar, facebook_id, twitter_id, google_id;  //获取到用户ID，昵称，邮箱，头像等

    /**
     * Filled from the Graph "me" response, or nulled by the goFBError fallback. UserLogin and the
     * profile-completion intents send these only when facebook_id is non-null.
     */
    private String fb_age_range, fb_birthday, fb_email, fb_first_name,
            fb_gender, fb_languages, fb_last_name, fb_token;
    /**
     * Filled by handleSignInResult. They are sent as gg_info and as intent extras only when
     * google_id is non-null.
     */
    private String gg_id_token, gg_name, gg_email;

    /**
     * Created in initView. onActivityResult forwards results carrying this client's request code
     * to it, which lets authorize deliver its callback.
     */
    private TwitterAuthClient mTwitterAuthClient;
    TextView tv_hint_login_button;
    VideoView vvVideo;
    private GoogleSignInClient mGoogleSignInClient;//google登录
    /**
     * Created lazily by getConnect or by the listener. onDestroy ends its connection and nulls it.
     */
    private InstallReferrerClient mReferrerClient;

    /**
     * onActivityResult checks this code first, ahead of the Twitter and Facebook handlers.
     */
    private static final int RC_SIGN_IN = 998; //google requestCode
    /**
     * Null until a back_fb_config response sets it. goFBApp treats null as "fetch the config
     * first" and anything else as "log in now".
     */
    private String fb_app_id = null;
    private String fb_app_token = null;
    /**
     * URL_GET_CONFIG and URL_GET_CONFIG_CLICK_CODE hit the same endpoint. The separate codes let
     * the click variant open HLoginActivity on success and show toasts, while the startup variant
     * only stores the config.
     */
    private static final int URL_GET_CONFIG = 1010002;
    private static final int URL_SET_GOOGLE_FROM = 700040;
    private static final int URL_GET_CONFIG_CLICK_CODE = 1001023;
    /**
     * Lazily created on a dedicated HandlerThread and shared by saveFB and goFBError, so file
     * reads and writes stay off the main thread. onDestroy quits its looper.
     */
    private Handler fbHandler;

    @Override
    public void initParam() {
        // Any exception while reading the intent leaves isKit false, so no dialog is shown.
        try {
            isKit = getIntent().getBooleanExtra("is_kit", false);// 是否是被踢
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_login_main);

        // The status bar is configured twice. The first call sets a dark font, and the guarded
        // call below sets the bar colour.
        ImmersionBar.with(mContext).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        // isKit is read here, and only initParam assigns it.
        if (isKit) {
            HOkDialog hOkDialog = new HOkDialog(mContext, mContext.getStrRes(R.string.nindezhanghaoyizaiqi_24290974db788fc160169e421118b86e));
            hOkDialog.show();
        }

        // The config is requested only when none is cached. Its success handler only stores the
        // result and does not rerun getConnect, which returns early without a config.
        if (mContext.getConfig() == null) {
            GetConfig();
        }

        try {
            ImmersionBar.with(mContext).statusBarColor(R.color.main_touming_color).init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        UtilsHelper.TJ_FirstUmengEvent(mContext, "tj_LoginMainActivity");

        // Google is shown and the other button hidden unconditionally here. The later login-way
        // response can still hide fl_login_google, which wraps the Google button.
        ivLoginGoogle.setVisibility(View.VISIBLE);
        ivLoginHuawei.setVisibility(View.GONE);
        // Builds mGoogleSignInClient, which googleLogout and signIn dereference inside try blocks.
        // Before this runs, those calls only print a stack trace.
        GoogleLogin();//Google 登录

        mTwitterAuthClient = new TwitterAuthClient();
        // Fetches the Facebook app id and token with I_FB_APP_ID_FIRST. Its handler initializes
        // the SDK with them before any Facebook login.
        goFBAppFirst(); //获取fb配置

        // callbackManager must exist before registerCallback. onActivityResult hands it every
        // result not claimed by Google or Twitter, which is how the callbacks below fire.
        callbackManager = CallbackManager.Factory.create();
        try {
            // The same success, cancel and error handling is registered again wherever the SDK is
            // re-initialized, in loginFb and in the I_FB_APP_ID_FIRST handler. A missing access
            // token or a cancel only shows a toast.
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            AccessToken accessToken = loginResult.getAccessToken();
                            if (accessToken != null) {
                                getLoginInfo(accessToken);
                            } else {
                                showToast("facebook login accessToken is null");
                            }
                        }

                        @Override
                        public void onCancel() {
                            showToast("facebook login cancel");
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            goFBError(exception);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

        jointPoint("login_page");
        AdjustPointUtil.vestPointEvent("1", "1lri25", "ia7r42", "bde41v", "u46a7d");

        // Builds an android.resource URI from the package name and the raw resource id. The view
        // is made visible here so that onResume, which checks visibility, starts playback.
        String videoUri = "android.resource://" + getPackageName() + "/" + R.raw.video;

        vvVideo.setVideoURI(Uri.parse(videoUri));
        vvVideo.setVisibility(View.VISIBLE);
    }


    @Override
    public void initListener() {
        // Opens HToWebActivity on URL_YINSI_HALAN without a title bar. The listener below does the
        // same with URL_USER_XIEYI_HALAN.
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_YINSI_HALAN);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });

        tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_USER_XIEYI_HALAN);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });

        tvLoginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HLoginActivity directly only when a config is cached and the
                // CONFIG_SUCCESS preference is true. Otherwise it refetches the config with the
                // click code, whose success handler opens HLoginActivity.
                if (mContext.getConfig() != null && (boolean) SharedPreferencesUtils.getParam(mContext, "CONFIG_SUCCESS", false)) {
                    UtilsHelper.TJ_FirstUmengEvent(mContext, "tj_LoginMainActivity_yzm");
                    launchActivity(HLoginActivity.class);
                } else {
                    GetConfig_Click(URL_GET_CONFIG_CLICK_CODE);
                }
            }
        });

        tvLoginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Facebook login runs only when the com.facebook.katana package is installed.
                // Otherwise the user sees a hint toast.
                if (isAppInstalled(HLoginMainActivity.this, "com.facebook.katana")) {
                    goFBApp();
                } else {
                    showToast(getString(R.string.hint_facebook_app_install));
                }
            }
        });

        ivLoginTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Clears any active Twitter session before authorize. On success the session
                    // object is not read, because getTwitterInfo queries the account through
                    // TwitterCore's API client.
                    final SessionManager<TwitterSession> sessionManager = TwitterCore.getInstance().getSessionManager();

                    if (sessionManager != null) {
                        sessionManager.clearActiveSession();
                    }
                    mTwitterAuthClient.authorize(HLoginMainActivity.this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
                        @Override
                        public void success(Result<TwitterSession> twitterSessionResult) {
                            final TwitterSession session = twitterSessionResult.data;
                            getTwitterInfo();
                        }

                        @Override
                        public void failure(TwitterException e) {
                            showToast("twitter login failure" + e.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ivLoginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Signs out any last signed-in Google account before launching the sign-in
                    // intent, so the earlier account is not silently reused. signOut is started
                    // without waiting for it to complete.
                    googleLogout(); //退出重新登录
                    signIn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ivLoginHuawei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * With an id already known, this logs in at once. Otherwise it requests the config with
     * I_FB_APP_ID, and that handler calls loginFb once a non-null id arrives.
     */
    private void goFBApp() {
        if (fb_app_id != null) {
            loginFb();
        } else {
            startHttp("POST", "https://api.service.example/api/check/back_fb_config", getBaseParams(), InterfaceAddress.I_FB_APP_ID);
        }
    }

    private void goFBAppFirst() {
        startHttp("POST", "https://api.service.example/api/check/back_fb_config", getBaseParams(), InterfaceAddress.I_FB_APP_ID_FIRST);
    }

    /**
     * Starts a fresh Facebook login. If fb_app_id differs from the id stored under "fb_app_id", it
     * stores the new id, re-initializes the SDK with the id and token, and re-registers the
     * callback. It then logs out any unexpired token and clears the other provider ids. The result
     * returns through onActivityResult, then callbackManager, then getLoginInfo.
     */
    private void loginFb() {
        try {
            String fb_id = CMMKVUtils.outS("fb_app_id");
            // Both callers check that fb_app_id is non-null. Calling equals on it also covers a
            // null stored value, which counts as different and triggers re-initialization.
            if (!fb_app_id.equals(fb_id)) {
                CMMKVUtils.enter("fb_app_id", fb_app_id);
                try {
                    FacebookSdk.setApplicationId(fb_app_id);
                    FacebookSdk.setClientToken(fb_app_token);
                    FacebookSdk.sdkInitialize(getApplicationContext());
                    AppEventsLogger.activateApp(getApplication());
                    LoginManager.getInstance().registerCallback(callbackManager,
                            new FacebookCallback<LoginResult>() {
                                @Override
                                public void onSuccess(LoginResult loginResult) {
                                    AccessToken accessToken = loginResult.getAccessToken();
                                    if (accessToken != null) {
                                        getLoginInfo(accessToken);
                                    } else {
                                        showToast("facebook login accessToken is null");
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    showToast("facebook login cancel");
                                }

                                @Override
                                public void onError(FacebookException exception) {
                                    goFBError(exception);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken != null) {
                // Only an unexpired token is logged out. An expired one is left for the new login
                // to replace.
                if (!accessToken.isExpired()) {
                    LoginManager.getInstance().logOut();
                }
            }

            twitter_id = null;
            google_id = null;
            huawei_open_id = null;
            huawei_union_id = null;
            // Asks for the public_profile and email read permissions. getLoginInfo later requests
            // the email field through Graph.
            LoginManager.getInstance().logInWithReadPermissions(HLoginMainActivity.this, Arrays.asList("public_profile", "email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void googleLogout() {
        try {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            // signOut is called only when a last signed-in account exists. Exceptions, including a
            // null client, are swallowed.
            if (account != null) {
                mGoogleSignInClient.signOut();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {
        // onParseCallback maps each request code to a fastjson parse into ApiObjResponse of the
        // matching model. Codes without a case, such as URL_SET_GOOGLE_FROM, return null, and
        // their success branch does not read the result.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int code, String response) throws IOException {
                switch (code) {
                    case REQUEST_USER_LOGIN_CODE:
                        ApiObjResponse<UserModel> userApiObjResponse = JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        return userApiObjResponse;

                    case REQUEST_CHECK_REGISTER:
                        ApiObjResponse<IsLoginModel> apiObjResponse = JSON.parseObject(response, new TypeReference<ApiObjResponse<IsLoginModel>>() {
                        });
                        return apiObjResponse;

                    case REQUEST_URL_LOGIN_WAY:
                        ApiObjResponse<CheckPasswordLoginModel> resultApiObjResponse = JSON.parseObject(response, new TypeReference<ApiObjResponse<CheckPasswordLoginModel>>() {
                        });
                        return resultApiObjResponse;

                    // Both Facebook config request codes share the FbAppModel parse. Only the
                    // success handling differs.
                    case InterfaceAddress.I_FB_APP_ID_FIRST:
                    case InterfaceAddress.I_FB_APP_ID:
                        ApiObjResponse<FbAppModel> fbAppModelApiObjResponse = JSON.parseObject(response, new TypeReference<ApiObjResponse<FbAppModel>>() {
                        });
                        return fbAppModelApiObjResponse;

                    case URL_GET_CONFIG_CLICK_CODE:
                        ApiObjResponse<ConfigModel> configClickCodeApiObjResponse = JSON.parseObject(response, new TypeReference<ApiObjResponse<ConfigModel>>() {
                        });
                        return configClickCodeApiObjResponse;

                    case URL_GET_CONFIG:
                        ApiObjResponse<ConfigModel> configApiObjResponse = JSON.parseObject(response, new TypeReference<ApiObjResponse<ConfigModel>>() {
                        });
                        return configApiObjResponse;
                }

                return null;
            }

            @Override
            public void onSuccessCallback(int code, Object result) {
                switch (code) {
                    // A login counts as successful only when the response succeeded and the user
                    // has a non-empty user_id. Otherwise the user sees an account-error toast or
                    // the server message.
                    case REQUEST_USER_LOGIN_CODE:
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> userApiObjResponse = (ApiObjResponse<UserModel>) result;
                        if (userApiObjResponse != null && userApiObjResponse.isSuccessed()) {
                            UserModel user = userApiObjResponse.getResult();

                            if (user != null && !StringUtils.isEmpty(user.getUser_id())) {
                                try {
                                    // Copies the identity, mic identity and online status from the
                                    // stored user into the new one. If no stored user exists, the
                                    // exception is caught and the server's user is kept unchanged.
                                    mUser = getUser_2();
                                    user.setIdentity(mUser.getIdentity());
                                    user.setMic_identity(mUser.getMic_identity());
                                    user.setIs_online(mUser.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // Runs in finally, so the user is stored, the messaging login
                                    // runs and the main screen opens even when the merge above
                                    // throws.
                                    mUser = user;
                                    setUser(mUser);
                                    if (mUser != null) {
                                        YxLoginManager.getInstance().login(mContext, mUser.getYunxin_accid(), mUser.getYunxin_token());
                                    }
                                    Bundle bundle = new Bundle();
                                    // The main screen receives "one_login" from the user's
                                    // isAlert_google flag.
                                    bundle.putBoolean("one_login", user.isAlert_google());
                                    launchActivity(HMainActivity.class, bundle);
                                    try {
                                        if (mUser != null) {
                                            Bundle bundleAf = new Bundle();
                                            bundleAf.putString("method", mUser.getLogin_type());
                                            DataReportUtils.getInstance().report("login", bundleAf);
                                            Bundle pointBundle = new Bundle();
                                            pointBundle.putString("login_type", mUser.getLogin_type());
                                            FacebookPointUtil.pointEvent(mContext, "login_type", pointBundle);
                                            AdjustPointUtil.vestPointEvent("1", "3pv4aw", "b8x3t5", "d4m7v0", "noeh86"
                                                    , "login_type", mUser.getLogin_type()
                                                    , "wowo_id", mUser.getWowo_id());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Finishing in finally closes the login screen even if one
                                        // of the analytics reports throws.
                                        HLoginMainActivity.this.finish();
                                    }
                                }
                            } else {
                                showToast(getStrRes(R.string.zhanghaohuomimacuowu));
                            }
                        } else {
                            if (userApiObjResponse != null) {
                                showToast(userApiObjResponse.getMsg());
                            } else {
                                // A null parse result shows the retry text followed by the request
                                // code. For example, a login request shows the text followed by
                                // "101".
                                showToast(getStrRes(R.string.user_page_error_net_again) + code);
                            }
                        }
                        break;

                    case REQUEST_CHECK_REGISTER:
                        closeLoadingDialog();
                        ApiObjResponse<IsLoginModel> isLoginModelApiObjResponse = (ApiObjResponse<IsLoginModel>) result;
                        if (isLoginModelApiObjResponse != null && isLoginModelApiObjResponse.isSuccessed()) {
                            // 999 stays in place when the result model is null, so that case falls
                            // to default and shows the server-error toast.
                            int isLoginCode = 999;
                            IsLoginModel isLoginModel = isLoginModelApiObjResponse.getResult();
                            if (isLoginModel != null) {
                                isLoginCode = isLoginModel.getCode();//用户状态码 0未注册 1已注册
                            }
                            switch (isLoginCode) {
                                case 0://未注册
                                    // Code 0 means unregistered. The profile-completion screen
                                    // gets an empty wowo_id, the current provider ids and the
                                    // profile fields, plus the Facebook or Google extras for
                                    // whichever provider id is set.
                                    Intent intent = new Intent(mContext, HPerfectUserInfoActivity.class);
                                    intent.putExtra("facebook_id", facebook_id);
                                    intent.putExtra("twitter_id", twitter_id);
                                    intent.putExtra("google_id", google_id);
                                    intent.putExtra("wowo_id", "");
                                    intent.putExtra("huawei_union_id", huawei_union_id);
                                    intent.putExtra("huawei_open_id", huawei_open_id);
                                    intent.putExtra("name", mName);
                                    intent.putExtra("email", mEmail);
                                    intent.putExtra("avatar", mAvatar);
                                    if (facebook_id != null) {
                                        intent.putExtra("fb_age_range", fb_age_range);
                                        intent.putExtra("fb_birthday", fb_birthday);
                                        intent.putExtra("fb_email", fb_email);
                                        intent.putExtra("fb_first_name", fb_first_name);
                                        intent.putExtra("fb_gender", fb_gender);
                                        intent.putExtra("fb_languages", fb_languages);
                                        intent.putExtra("fb_last_name", fb_last_name);
                                        intent.putExtra("fb_token", fb_token);
                                    }
                                    if (google_id != null) {
                                        intent.putExtra("gg_id_token", gg_id_token);
                                        intent.putExtra("gg_name", gg_name);
                                        intent.putExtra("gg_email", gg_email);
                                    }
                                    launchActivity(intent);
                                    break;
                                case 1://已完成注册

                                    // Code 1 means registered. UserLogin sends the same provider
                                    // ids still held in the fields.
                                    UserLogin();
                                    break;

                                case 2:
                                    // Code 2 needs a non-blank wowo_id from the server. It opens
                                    // the same profile screen with that id, and a blank id shows a
                                    // server-error toast.
                                    if (isLoginModel != null && !StringUtil.isBlank(isLoginModel.getWowo_id())) {
                                        Intent intentSelfUser = new Intent(mContext, HPerfectUserInfoActivity.class);
                                        intentSelfUser.putExtra("wowo_id", isLoginModel.getWowo_id());
                                        intentSelfUser.putExtra("facebook_id", facebook_id);
                                        intentSelfUser.putExtra("twitter_id", twitter_id);
                                        intentSelfUser.putExtra("google_id", google_id);
                                        intentSelfUser.putExtra("huawei_union_id", huawei_union_id);
                                        intentSelfUser.putExtra("huawei_open_id", huawei_open_id);
                                        intentSelfUser.putExtra("name", mName);
                                        intentSelfUser.putExtra("email", mEmail);
                                        intentSelfUser.putExtra("avatar", mAvatar);
                                        if (facebook_id != null) {
                                            intentSelfUser.putExtra("fb_age_range", fb_age_range);
                                            intentSelfUser.putExtra("fb_birthday", fb_birthday);
                                            intentSelfUser.putExtra("fb_email", fb_email);
                                            intentSelfUser.putExtra("fb_first_name", fb_first_name);
                                            intentSelfUser.putExtra("fb_gender", fb_gender);
                                            intentSelfUser.putExtra("fb_languages", fb_languages);
                                            intentSelfUser.putExtra("fb_last_name", fb_last_name);
                                            intentSelfUser.putExtra("fb_token", fb_token);
                                        }
                                        if (google_id != null) {
                                            intentSelfUser.putExtra("gg_id_token", gg_id_token);
                                            intentSelfUser.putExtra("gg_name", gg_name);
                                            intentSelfUser.putExtra("gg_email", gg_email);
                                        }
                                        launchActivity(intentSelfUser);
                                    } else {
                                        showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                                    }
                                    break;

                                default:
                                    showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                                    break;
                            }
                        } else {
                            if (isLoginModelApiObjResponse != null) {
                                showToast(isLoginModelApiObjResponse.getMsg());
                            } else {
                                showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                            }
                        }
                        break;

                    case REQUEST_URL_LOGIN_WAY:
                        ApiObjResponse<CheckPasswordLoginModel> resultApiObjResponse = (ApiObjResponse<CheckPasswordLoginModel>) result;
                        // When login_type is present, all four buttons are hidden, and then each
                        // listed type, matched case-insensitively, is shown again. Unknown entries
                        // are ignored and an empty list leaves all four hidden. A null list leaves
                        // visibility unchanged.
                        if (resultApiObjResponse != null && resultApiObjResponse.getResult() != null) {
                            if (resultApiObjResponse.getResult().getLogin_type() != null) {

                                fl_login_google.setVisibility(View.GONE);
                                tvLoginFacebook.setVisibility(View.GONE);
                                ivLoginTwitter.setVisibility(View.GONE);
                                tvLoginCode.setVisibility(View.GONE);

                                for (int i = 0; i < resultApiObjResponse.getResult().getLogin_type().size(); i++) {
                                    if ("Google".equalsIgnoreCase(resultApiObjResponse.getResult().getLogin_type().get(i))) {
                                        fl_login_google.setVisibility(View.VISIBLE);
                                    } else if ("Facebook".equalsIgnoreCase(resultApiObjResponse.getResult().getLogin_type().get(i))) {
                                        tvLoginFacebook.setVisibility(View.VISIBLE);
                                    } else if ("Twitter".equalsIgnoreCase(resultApiObjResponse.getResult().getLogin_type().get(i))) {
                                        ivLoginTwitter.setVisibility(View.VISIBLE);
                                    } else if ("Password".equalsIgnoreCase(resultApiObjResponse.getResult().getLogin_type().get(i))) {
                                        tvLoginCode.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // The last login type maps to its button by the same case-insensitive
                            // names. The hint is placed only when that button is currently
                            // visible.
                            View lastLoginView = null;
                            if (resultApiObjResponse.getResult().getLast_login_type() != null) {
                                String lastLoginType = resultApiObjResponse.getResult().getLast_login_type();
                                if ("Google".equalsIgnoreCase(lastLoginType)) {
                                    lastLoginView = fl_login_google;
                                } else if ("Facebook".equalsIgnoreCase(lastLoginType)) {
                                    lastLoginView = tvLoginFacebook;
                                } else if ("Twitter".equalsIgnoreCase(lastLoginType)) {
                                    lastLoginView = ivLoginTwitter;
                                } else if ("Password".equalsIgnoreCase(lastLoginType)) {
                                    lastLoginView = tvLoginCode;
                                }
                            }
                            // 在上次使用的登录按钮上方显示提示
                            if (lastLoginView != null && lastLoginView.getVisibility() == View.VISIBLE) {
                                int[] location = new int[2];
                                lastLoginView.getLocationInWindow(location);
                                int x = location[0];
                                int y = location[1];
                                tv_hint_login_button.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_hint_login_button.getLayoutParams();
                                // The hint's centre sits at two thirds of the button's width, and
                                // its bottom sits 6 px above the button's top. For example, x=100,
                                // width=300 and lp.width=120 give 200+100-60 = 240, and y=800 with
                                // lp.height=50 gives 744.
                                lp.leftMargin = lastLoginView.getWidth() * 2 / 3 + x - lp.width / 2;
                                lp.topMargin = y - lp.height - 6;
                                LogUtil.e(" x = " + x + " lp.width  = " + lp.width + " view.getWidth() = " + lastLoginView.getWidth());
                                tv_hint_login_button.setLayoutParams(lp);
                            }
                        }
                        break;

                    case InterfaceAddress.I_FB_APP_ID_FIRST:
                        ApiObjResponse<FbAppModel> fbAppModelApiObjResponse = (ApiObjResponse<FbAppModel>) result;
                        if (fbAppModelApiObjResponse != null && fbAppModelApiObjResponse.isSuccessed()) {
                            if (fbAppModelApiObjResponse.getResult() != null) {
                                FbAppModel fbAppModel = fbAppModelApiObjResponse.getResult();
                                fb_app_id = fbAppModel.getApp_id();
                                fb_app_token = fbAppModel.getApp_token();
                                //第一次登录
                                if (!TextUtils.isEmpty(fb_app_id)) {
                                    CMMKVUtils.enter("fb_app_id", fb_app_id);
                                    try {
                                        FacebookSdk.setApplicationId(fb_app_id);
                                        FacebookSdk.setClientToken(fb_app_token);
                                        FacebookSdk.sdkInitialize(getApplicationContext());
                                        AppEventsLogger.activateApp(getApplication());
                                        LoginManager.getInstance().registerCallback(callbackManager,
                                                new FacebookCallback<LoginResult>() {
                                                    @Override
                                                    public void onSuccess(LoginResult loginResult) {
                                                        AccessToken accessToken = loginResult.getAccessToken();
                                                        if (accessToken != null) {
                                                            getLoginInfo(accessToken);
                                                        } else {
                                                            showToast("facebook login accessToken is null");
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        showToast("facebook login cancel");
                                                    }

                                                    @Override
                                                    public void onError(FacebookException exception) {
                                                        goFBError(exception);
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;

                    case InterfaceAddress.I_FB_APP_ID:
                        ApiObjResponse<FbAppModel> fbAppModelApiObjResponse1 = (ApiObjResponse<FbAppModel>) result;
                        if (fbAppModelApiObjResponse1 != null && fbAppModelApiObjResponse1.isSuccessed()) {
                            if (fbAppModelApiObjResponse1.getResult() != null) {
                                FbAppModel fbAppModel = fbAppModelApiObjResponse1.getResult();
                                fb_app_id = fbAppModel.getApp_id();
                                fb_app_token = fbAppModel.getApp_token();
                                // A non-null id goes straight into loginFb. Otherwise the server
                                // message is shown, but only when it is not blank.
                                if (fb_app_id != null) {
                                    loginFb();
                                } else {
                                    String msg = fbAppModelApiObjResponse1.getMsg();
                                    if (!StringUtil.isBlank(msg)) {
                                        showToast(msg);
                                    }
                                }
                            } else {
                                String msg = fbAppModelApiObjResponse1.getMsg();
                                if (!StringUtil.isBlank(msg)) {
                                    showToast(msg);
                                }
                            }
                        } else {
                            if (fbAppModelApiObjResponse1 != null) {
                                String msg = fbAppModelApiObjResponse1.getMsg();
                                if (!StringUtil.isBlank(msg)) {
                                    showToast(msg);
                                }
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net_again) + code);
                            }
                        }
                        break;

                    case URL_GET_CONFIG_CLICK_CODE:
                        // The click variant closes the loading dialog shown by GetConfig_Click. On
                        // success it stores the config and opens HLoginActivity, and on a failure
                        // flag it shows the retry text with the request code.
                        closeLoadingDialog();
                        if (result != null) {
                            ApiObjResponse<ConfigModel> configClickCodeApiObjResponse = (ApiObjResponse<ConfigModel>) result;
                            String msg = configClickCodeApiObjResponse.getMsg();
                            if (configClickCodeApiObjResponse.isSuccessed()) {
                                config = configClickCodeApiObjResponse.getResult();
                                setConfig(config);
                                launchActivity(HLoginActivity.class);
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net_again) + code);
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_9bbd79b2b1950a51b18e807ea36cca9a) + code);
                        }
                        break;

                    case URL_GET_CONFIG:
                        // The startup variant stores the config only on success and shows nothing
                        // on failure.
                        closeLoadingDialog();
                        if (result != null) {
                            ApiObjResponse<ConfigModel> configApiObjResponse = (ApiObjResponse<ConfigModel>) result;
                            String msg = configApiObjResponse.getMsg();
                            if (configApiObjResponse.isSuccessed()) {
                                config = configApiObjResponse.getResult();
                                setConfig(config);
                            }
                        }
                        break;

                    case URL_SET_GOOGLE_FROM:
                        // Marks the referrer as reported, whatever the response contains.
                        // getConnect and the referrer listener both skip their work once
                        // GOOGLE_SOURCE is "1".
                        SharedPreferencesUtils.setParam(mContext, "GOOGLE_SOURCE", "1");
                        break;
                }
            }

            @Override
            public void onFailureCallback(int code, int msgCode, Exception e) {
                // Any failure closes the loading dialog first. A login failure shows a fixed
                // message and is logged. Other codes show the generic text with code, msgCode and
                // the exception message, for example "…106-500-timeout".
                closeLoadingDialog();
                switch (code) {
                    case REQUEST_USER_LOGIN_CODE:
                        showToast(getStrRes(R.string.denglushibaifuwuqich));
                        LogUtil.e("fail requestCode = " + code + "responseCode = " + msgCode, e);
                        break;
                    default:
                        if (e != null && e.getMessage() != null) {
                            showToast(getStrRes(R.string.wangluolianjieshibai) + code + "-" + msgCode + "-" + e.getMessage());
                        } else {
                            showToast(getStrRes(R.string.wangluolianjieshibai) + code + "-" + msgCode);
                        }
                        break;
                }
            }
        };

    }

    /**
     * 获取配置
     **/
    private void GetConfig() {
        // Adds user_id when a user is stored, and an "imsi" flag of "1" or "0" depending on
        // whether a SIM is present. GetConfig_Click builds the same map but also shows a loading
        // dialog and takes the request code from its caller.
        HashMap<String, String> map = getBaseParams();
        try {
            if (mUser != null) {
                map.put("user_id", mUser.getUser_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean hasSim = UtilsHelper.hasSim(mContext);
        if (hasSim) {
            map.put("imsi", "1");
        } else {
            map.put("imsi", "0");
        }
        LogUtil.e("test_sim", "是否有SIM卡===" + hasSim);
        startHttp("POST", InterfaceAddress.URL_GET_CONFIG, map, URL_GET_CONFIG);
    }

    /**
     * 点击时获取配置
     **/
    private void GetConfig_Click(int reqCode) {
        // The success and failure handlers for the click code both close this dialog.
        showLoadingDialog(false);
        HashMap<String, String> map = getBaseParams();
        try {
            if (mUser != null) {
                map.put("user_id", mUser.getUser_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean hasSim = UtilsHelper.hasSim(mContext);
        if (hasSim) {
            map.put("imsi", "1");
        } else {
            map.put("imsi", "0");
        }
        LogUtil.e("test_sim", "是否有SIM卡===" + hasSim);
        startHttp("POST", InterfaceAddress.URL_GET_CONFIG, map, reqCode);
    }

    @Override
    public void initValue() {
        // getConnect does nothing until a config is cached and google_from_open is 1. getLoginWay
        // always fires.
        getConnect(); //获取gg邀请码
        getLoginWay(); //获取登录方式
    }

    @Override
    protected void onResume() {
        super.onResume();
        mShowGlobleMsg = false;
        // Playback follows the activity lifecycle: it starts on each resume and pauses on each
        // pause, but only while the video view is visible.
        if(vvVideo.getVisibility() == View.VISIBLE){
            vvVideo.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(vvVideo.getVisibility() == View.VISIBLE){
            vvVideo.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        // Finishes the login screen when a CloseLoginEvent is delivered on the main thread.
        finish();
    }

    /**
     * 用户登录
     */
    private void UserLogin() {
        // Every provider id is put into the map even when null. fb_info and gg_info carry
        // URL-encoded JSON, each added only when its provider id is set.
        HashMap<String, String> map = getBaseParams();
        map.put("facebook_id", facebook_id);
        map.put("twitter_id", twitter_id);
        map.put("google_id", google_id);
        map.put("huawei_id", huawei_open_id);
        map.put("huawei_union_id", huawei_union_id);
        try {
            if (facebook_id != null) {
                JSONObject fb_obj = new JSONObject();
                fb_obj.put("age_range", fb_age_range);
                fb_obj.put("birthday", fb_birthday);
                fb_obj.put("email", fb_email);
                fb_obj.put("first_name", fb_first_name);
                fb_obj.put("gender", fb_gender);
                fb_obj.put("languages", fb_languages);
                fb_obj.put("last_name", fb_last_name);
                fb_obj.put("token", fb_token);
                map.put("fb_info", EncodeUtils.urlEncode(fb_obj.toString()));
            }
            if (google_id != null) {
                JSONObject gg_obj = new JSONObject();
                gg_obj.put("id_token", gg_id_token);
                gg_obj.put("name", gg_name);
                gg_obj.put("email", gg_email);
                map.put("gg_info", EncodeUtils.urlEncode(gg_obj.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The request is sent in finally, so a JSON error still logs in with the plain ids,
            // just without the info blocks.
            startHttp("POST", InterfaceAddress.URL_USER_LOGIN, map, REQUEST_USER_LOGIN_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (fbHandler != null) {
                // Drops any pending Facebook id save or read. quitSafely then ends the worker
                // thread once the current message is done.
                fbHandler.removeCallbacksAndMessages(null);
                fbHandler.getLooper().quitSafely();
                fbHandler = null;
            }
            if (mReferrerClient != null) {
                // Closes the install referrer connection, if one was created, and clears the
                // reference so no later call reuses it.
                mReferrerClient.endConnection();
                mReferrerClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询是否已经注册
     *
     * @param type
     * @param id
     */
    private void CheckUserRegister(String type, String id) {
        // type is "facebook", "twitter" or "google", and id is that provider's user id. The
        // response is handled under REQUEST_CHECK_REGISTER.
        HashMap<String, String> map = getBaseParams();
        map.put("logintype", type);
        map.put("id", id);
        startHttp("POST", InterfaceAddress.URL_CHECK_REGISTER, map, REQUEST_CHECK_REGISTER);
    }

    /**
     * 获取登录方式
     */
    private void getLoginWay() {
        // Sends only the base params. The response decides which login buttons are shown.
        HashMap<String, String> map = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_LOGIN_WAY, map, REQUEST_URL_LOGIN_WAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Google's code is checked first, then the Twitter client's own request code.
            // Everything else goes to the Facebook callbackManager.
            if (requestCode == RC_SIGN_IN) {
                //执行Google登录授权结果回调
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            } else if (mTwitterAuthClient != null && requestCode == mTwitterAuthClient.getRequestCode()) {
                mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
            } else {
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Twitter用户信息
     */
    private void getTwitterInfo() {
        // Queries the signed-in Twitter account and, on success, stores its name, email and
        // avatar.
        AccountService statusesService = TwitterCore.getInstance().getApiClient().getAccountService();
        Call<User> call = statusesService.verifyCredentials(false, true, false);
        call.enqueue(new com.twitter.sdk.android.core.Callback<User>() {
            @Override
            public void success(Result<com.twitter.sdk.android.core.models.User> result) {
                User twitterUser = result.data;
                mName = twitterUser.name;
                mEmail = twitterUser.email;
                mAvatar = twitterUser.profileImageUrl;
                // The numeric Twitter id is turned into a string; 12345 becomes "12345". That
                // string is sent as the register-check id.
                String twitter_id_temp = twitterUser.id + "";
                facebook_id = null;
                twitter_id = twitter_id_temp;
                google_id = null;
                huawei_open_id = null;
                huawei_union_id = null;
                CheckUserRegister("twitter", twitter_id_temp);
            }

            @Override
            public void failure(TwitterException exception) {

            }
        });
    }

    /**
     * Starts an asynchronous Graph "me" request for the listed fields. optString yields "" for an
     * absent key, so these fields are never null on this path, and mName takes the last name.
     * saveFB runs at once with the token's user id, before the Graph response arrives.
     */
    public void getLoginInfo(AccessToken accessToken) {
        try {
            String userId = accessToken.getUserId();//用户id
            String token = accessToken.getToken();//用户token
            //使用get请求
            GraphRequest request = GraphRequest.newMeRequest(accessToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            try {
                                if (object != null) {
                                    fb_first_name = object.optString("first_name");
                                    fb_gender = object.optString("gender");
                                    fb_languages = object.optString("languages");
                                    fb_last_name = object.optString("last_name");
                                    fb_age_range = object.optString("age_range");
                                    fb_birthday = object.optString("birthday");
                                    fb_email = object.optString("email");
                                    mAvatar = object.optString("url");
                                    mEmail = fb_email;
                                    mName = fb_last_name;
                                    fb_token = token;
                                    facebook_id = userId;
                                    twitter_id = null;
                                    google_id = null;
                                    huawei_open_id = null;
                                    huawei_union_id = null;
                                    //Facebook登录
                                    CheckUserRegister("facebook", facebook_id);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,first_name,gender,languages,last_name,age_range,birthday,email");
            request.setParameters(parameters);
            request.executeAsync();

            saveFB(userId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goFBError(FacebookException exception) {
        try {
            ConfigModel configModel = getConfig();
            // The fallback applies only when the config's error_fb_id contains "fb_app_id".
            // Otherwise the error is shown as a toast.
            if (configModel != null && !StringUtils.isEmpty(configModel.getError_fb_id()) && configModel.getError_fb_id().contains("fb_app_id")) {
                // Prefers the id that saveFB stored under "cfbfb_app_id". It clears the profile
                // fields and checks registration with that id alone.
                String fb_id = CMMKVUtils.outS("cfbfb_app_id");
                if (!StringUtils.isEmpty(fb_id)) {
                    fb_first_name = null;
                    fb_gender = null;
                    fb_languages = null;
                    fb_last_name = null;
                    fb_age_range = null;
                    fb_birthday = null;
                    fb_email = null;
                    fb_token = null;
                    facebook_id = fb_id;
                    twitter_id = null;
                    google_id = null;
                    huawei_open_id = null;
                    huawei_union_id = null;
                    CheckUserRegister("facebook", facebook_id);
                } else {
                    // Reuses the shared worker, dropping any queued save or read, or creates it on
                    // first use.
                    if (fbHandler != null) {
                        fbHandler.removeCallbacksAndMessages(null);
                    } else {
                        HandlerThread thread = new HandlerThread("handler-fb-save");
                        thread.start();
                        Looper fbLooper = thread.getLooper();
                        fbHandler = new Handler(fbLooper);
                    }
                    fbHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String path = MyCommonUtil.rootPath(mContext, "fb");
                                if (path != null) {
                                    File file = new File(path, "fbfb_app_id.txt");
                                    if (file.exists()) {
                                        String fb_id = FileIOUtils.readFile2String(file);
                                        if (!StringUtils.isEmpty(fb_id)) {
                                            // View.post hands the result back to the main thread,
                                            // where the fields and the next request are handled. A
                                            // missing file, empty content or null path each end in
                                            // the error toast instead.
                                            tvLoginFacebook.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    fb_first_name = null;
                                                    fb_gender = null;
                                                    fb_languages = null;
                                                    fb_last_name = null;
                                                    fb_age_range = null;
                                                    fb_birthday = null;
                                                    fb_email = null;
                                                    fb_token = null;
                                                    facebook_id = fb_id;
                                                    twitter_id = null;
                                                    google_id = null;
                                                    huawei_open_id = null;
                                                    huawei_union_id = null;
                                                    CheckUserRegister("facebook", facebook_id);
                                                }
                                            });
                                        } else {
                                            tvLoginFacebook.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showToast("facebook login error" + exception.toString());
                                                }
                                            });
                                        }
                                    } else {
                                        tvLoginFacebook.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showToast("facebook login error" + exception.toString());
                                            }
                                        });
                                    }
                                }else {
                                    tvLoginFacebook.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("facebook login error" + exception.toString());
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                showToast("facebook login error" + exception.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the Facebook user id synchronously to MMKV and then to fbfb_app_id.txt on the worker
     * thread. Dropping pending callbacks first means only the newest queued write runs. goFBError
     * reads these same two places.
     */
    private void saveFB(final String userId) {
        CMMKVUtils.enter("cfbfb_app_id", userId);
        if (fbHandler != null) {
            fbHandler.removeCallbacksAndMessages(null);
        } else {
            HandlerThread thread = new HandlerThread("handler-fb-save");
            thread.start();
            Looper fbLooper = thread.getLooper();
            fbHandler = new Handler(fbLooper);
        }
        fbHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = MyCommonUtil.rootPath(mContext, "fb");
                    if (path != null) {
                        File file = new File(path, "fbfb_app_id.txt");
                        FileIOUtils.writeFileFromString(file, userId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*初始化Google登录*/
    private void GoogleLogin() {
        //GoogleSignInOptions用于GoogleSignInClient设置登录参数。
        try {
            // Requests the email and an ID token for google_server_client_id. handleSignInResult
            // stores that token as gg_id_token.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.google_server_client_id))
                    .build();
            //初始化GoogleSignInClient，创建启动登录intent的客户端:
            mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*第一步：启动登录intent。*/
    private void signIn() {
        try {
            // The result comes back through onActivityResult under RC_SIGN_IN.
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*第二步：在Activity中处理登录结果。*/
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. The catch then
            // skips the register check and leaves the fields unchanged.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            facebook_id = null;
            twitter_id = null;
            huawei_open_id = null;
            huawei_union_id = null;
            google_id = account.getId();
            gg_id_token = account.getIdToken();
            gg_name = account.getDisplayName();
            gg_email = account.getEmail();

            mName = gg_name;
            mEmail = gg_email;
            // The avatar is null when the account has no photo.
            mAvatar = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null;

            CheckUserRegister("google", google_id);
            LogUtils.d("google sign in: " + account.getId());// 打印Google用户ID
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onGoogleSuccess(String code) {
    }


    /**
     * 获取邀请码
     */
    InstallReferrerStateListener installReferrerStateListener = new InstallReferrerStateListener() {
        // Acts only on an OK response while GOOGLE_SOURCE is not "1". It saves the raw referrer
        // under GOOGLE_SOURCE_INFO and posts it through googleFrom, whose success sets
        // GOOGLE_SOURCE to "1".
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            try {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK && !"1".equals(((String) SharedPreferencesUtils.getParam(mContext, "GOOGLE_SOURCE", "")))) {
                    if (mReferrerClient == null) {
                        mReferrerClient = InstallReferrerClient.newBuilder(mContext).build();
                    }
                    ReferrerDetails response = mReferrerClient.getInstallReferrer();
                    if (response != null) {
                        SharedPreferencesUtils.setParam(mContext, "GOOGLE_SOURCE_INFO", response.getInstallReferrer());
                        googleFrom(response.getInstallReferrer());
                    }
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            // A disconnect re-runs getConnect. That starts a new connection only when the same
            // config and preference conditions still hold and the client is not ready.
            getConnect();
        }
    };

    /**
     * 邀请
     */
    private void getConnect() {
        try {
            // Requires a cached config with google_from_open equal to 1 and GOOGLE_SOURCE not yet
            // "1". The client is created once and connected only when not ready.
            if (mContext == null || mContext.getConfig() == null) {
                return;
            }
            if (mContext.getConfig().getGoogle_from_open() == 1) {
                if (!"1".equals(((String) SharedPreferencesUtils.getParam(HLoginMainActivity.this, "GOOGLE_SOURCE", "")))) {
                    if (mReferrerClient == null) {
                        mReferrerClient = InstallReferrerClient.newBuilder(HLoginMainActivity.this).build();
                    }
                    if (!mReferrerClient.isReady()) {
                        mReferrerClient.startConnection(installReferrerStateListener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * gg邀请
     */
    private void googleFrom(String from) {

        try {
            HashMap<String, String> map = getBaseParams();
            // The referrer string is URL-encoded before it goes into the request parameters.
            map.put("from", EncodeUtils.urlEncode(from));
            startHttp("POST", InterfaceAddress.URL_GOOGLE_FROM, map, URL_SET_GOOGLE_FROM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            // getApplicationInfo throws NameNotFoundException for an absent package, which becomes
            // false. Any other exception propagates to the caller.
            context.getPackageManager().getApplicationInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
