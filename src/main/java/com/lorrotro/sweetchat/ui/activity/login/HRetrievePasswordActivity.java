/*
 * Verifies that the user owns the third-party account or phone number they registered with, before
 * a new password can be set. The login type from the intent picks the path. For Facebook, Twitter
 * and Google, the SDK sign-in runs and then CheckUserRegister posts the returned third-party id
 * and the account name to the server. The Phone type hands off to the phone login screen. Server
 * replies come back through mCallback by request code: a passed check opens HSetPwdActivity with
 * login type, account name and third_id, and a failed one shows a dialog leading to the main login
 * screen.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.FileIOUtils;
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
import com.lorrotro.sweetchat.databinding.ActivityHretrievePasswordBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.FbAppModel;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

// 重置密码
public class HRetrievePasswordActivity extends BaseActivity {

    private ActivityHretrievePasswordBinding mBinding;
    private String mLoginType;
    /**
     * Account name from the intent, shown in the hint and sent with every account check.
     */
    private String account_name;
    /**
     * Request code for the account check; it differs from InterfaceAddress.I_FB_APP_ID so both
     * parse and success callbacks can tell the two replies apart.
     */
    private final int REQUEST_CHECK_ACCOUNT_OTHER_ID = 100110;
    /**
     * Activity request code for the Google sign-in intent, matched first in onActivityResult.
     */
    private static final int RC_SIGN_IN = 998;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Third-party id of the most recent check, kept so the success branch can forward exactly the
     * id the server accepted.
     */
    private String third_id;
    private TwitterAuthClient mTwitterAuthClient;
    private CallbackManager callbackManager;
    /**
     * Facebook app id and client token come from the server config request; a null id tells
     * goFBApp the config still has to be fetched.
     */
    private String fb_app_id=null;
    private String fb_app_token=null;
    /**
     * Background handler created lazily by either saveFB or goFBError on a "handler-fb-save"
     * thread, so saved-id file reads and writes run one after another off the main thread.
     */
    private Handler fbHandler;

    @Override
    public void initParam() {
        // Matching in the click handler ignores case, so "facebook" and "Facebook" take the same
        // path; a null or unknown type makes the OK button do nothing.
        mLoginType = getIntent().getStringExtra("login_type");
        account_name = getIntent().getStringExtra("account_name");
    }

    @Override
    public void initView() {
        mBinding = ActivityHretrievePasswordBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);
        mBinding.viewTitleTv.setText(R.string.retrieve_password_title_text);
        // The hint string is formatted with the account name first and the login type second.
        mBinding.tvRetrievePasswordHint.setText(getString(R.string.retrieve_password_text_hint, account_name, mLoginType));
    }

    @Override
    public void initListener() {
        mBinding.viewTitleBack.setOnClickListener(v -> finish());

        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if ("Facebook".equalsIgnoreCase(mLoginType)) {
                        // Facebook login here needs the installed app with package
                        // com.facebook.katana; without it the user gets a toast and the main login
                        // screen instead.
                        if (isAppInstalled(HRetrievePasswordActivity.this, "com.facebook.katana")) {
                            goFBApp();
                        } else {
                            showToast(getString(R.string.hint_facebook_app_install));
                            launchActivity(HLoginMainActivity.class);
                        }

                    } else if ("Twitter".equalsIgnoreCase(mLoginType)) {
                        // Clearing any active Twitter session first means the authorize call below
                        // is not left with the earlier session as the active one.
                        SessionManager<TwitterSession> sessionManager = TwitterCore.getInstance().getSessionManager();
                        if (sessionManager != null) {
                            sessionManager.clearActiveSession();
                        }
                        mTwitterAuthClient.authorize(HRetrievePasswordActivity.this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
                            @Override
                            public void success(Result<TwitterSession> result) {
                                // The Twitter user id is numeric; appending "" turns it into its
                                // decimal string for the server.
                                String userId = result.data.getUserId() + "";
                                CheckUserRegister("twitter", userId);
                            }

                            @Override
                            public void failure(TwitterException e) {
                                showToast("twitter login failure" + e.toString());
                            }
                        });
                    } else if ("Google".equalsIgnoreCase(mLoginType)) {
                        // Sign out any last signed-in Google account before launching the sign-in
                        // intent, so the user picks the account to verify.
                        googleLogout();
                        signIn();
                    } else if ("Phone".equalsIgnoreCase(mLoginType)) {
                        // The phone path does its own verification in HPhoneLoginActivity under
                        // type "findpass"; CheckUserRegister is not called for it here.
                        Intent intent = new Intent(mContext, HPhoneLoginActivity.class);
                        intent.putExtra("type", "findpass");
                        launchActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception from an SDK call in this handler is only printed, leaving the
                    // screen as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    private void goFBApp() {
        // Once the config request has set fb_app_id, later taps go straight to login; otherwise
        // the I_FB_APP_ID success branch calls loginFb after storing the id.
        if (fb_app_id != null) {
            loginFb();
        } else {
            startHttp("POST", "https://api.chatapp.example/api/check/back_fb_config", getBaseParams(), InterfaceAddress.I_FB_APP_ID);
        }
    }

    private void loginFb() {
        try {
            // The SDK is reconfigured and the new id stored only when the server id differs from
            // the one saved under "fb_app_id", so repeat logins with the same id skip
            // re-initialisation. Both callers ensure fb_app_id is non-null here.
            String cfb_app_id= CMMKVUtils.outS("fb_app_id");
            if(!fb_app_id.equals(cfb_app_id)){
                CMMKVUtils.enter("fb_app_id",fb_app_id);
                try{
                    FacebookSdk.setApplicationId(fb_app_id);
                    FacebookSdk.setClientToken(fb_app_token);
                    // Initialize the SDK before executing any other operations,
                    FacebookSdk.sdkInitialize(getApplicationContext());
                    AppEventsLogger.activateApp(getApplication());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            AccessToken ACCESS_TOKEN = AccessToken.getCurrentAccessToken();
            // A still-valid token is logged out so that a fresh login takes place for the account
            // being verified.
            if (ACCESS_TOKEN != null && !ACCESS_TOKEN.isExpired()) {
                LoginManager.getInstance().logOut();
            }
            // The result comes back through onActivityResult into callbackManager and then to the
            // callback registered in initValue.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int type, String result) throws IOException {
                // Replies are parsed by request code; any other code parses to null.
                switch (type) {
                    case InterfaceAddress.I_FB_APP_ID:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<FbAppModel>>() {
                        });
                    case REQUEST_CHECK_ACCOUNT_OTHER_ID:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                // The loading dialog is closed for every reply, whatever its code.
                closeLoadingDialog();
                switch (requestCode) {
                    case InterfaceAddress.I_FB_APP_ID:
                        ApiObjResponse<FbAppModel> res0= (ApiObjResponse<FbAppModel>) object;
                        // A successful reply with a result stores id and token, then logs in if
                        // the id is non-null. Otherwise a non-blank server message is shown. A
                        // null reply shows the network error text with the request code appended.
                        if (res0 != null && res0.isSuccessed() && res0.getResult() != null) {
                            FbAppModel result = res0.getResult();
                            fb_app_id = result.getApp_id();
                            fb_app_token = result.getApp_token();
                            if(fb_app_id!=null){
                                loginFb();
                            }else {
                                String msg=res0.getMsg();
                                if(!StringUtil.isBlank(msg)){
                                    showToast(msg);
                                }
                            }
                        } else if (res0 != null) {
                            String msg=res0.getMsg();
                            if(!StringUtil.isBlank(msg)){
                                showToast(msg);
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case REQUEST_CHECK_ACCOUNT_OTHER_ID:
                        ApiStringResponse res = (ApiStringResponse) object;
                        // Success means the server matched the account name to the checked
                        // third-party id; third_id still holds the value set by the last
                        // CheckUserRegister call.
                        if (res.isSuccessed()) {
                            Intent intent=new Intent(mContext, HSetPwdActivity.class);
                            intent.putExtra("login_type", mLoginType);
                            intent.putExtra("account_name", account_name);
                            intent.putExtra("third_id", third_id);
                            launchActivity(intent);
                        } else {
                            HOkWarningDialog okWarningDialog = new HOkWarningDialog(HRetrievePasswordActivity.this, getString(R.string.dialog_login_title_text), getString(R.string.dialog_login_content_text));
                            okWarningDialog.setLeftBtnStr(getStrRes(R.string.dialog_login_btn_text));
                            // The dialog's left button sends the user back to the main login
                            // screen.
                            okWarningDialog.setLeftCallBack(view -> {
                                launchActivity(HLoginMainActivity.class);
                            });
                            okWarningDialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int statusCode, Exception exception) {
                closeLoadingDialog();
                // Appending the request code tells the two requests apart in the toast, for
                // example the error text followed by 100110 for the account check.
                showToast(getStrRes(R.string.wangluolianjieshibai) + requestCode);
            }
        };
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {
        // The Google client, Twitter auth client and Facebook callback manager are all built here
        // before any OK tap, because the click handler and onActivityResult use them.
        GoogleLogin();
        mTwitterAuthClient = new TwitterAuthClient();
        callbackManager = CallbackManager.Factory.create();
        try {
            // The Facebook callback is registered once on the LoginManager singleton; the login
            // and error paths below feed the account check.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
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
                public void onError(final FacebookException error) {
                    // Errors are passed to goFBError, which may check a previously saved Facebook
                    // user id instead.
                    goFBError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CheckUserRegister(String checkLoginType, String third_id) {
        // third_id is set before sending so onSuccessCallback forwards the id that was checked.
        // The request carries base params plus the lower-case provider name, the account name and
        // this id.
        this.third_id = third_id;
        HashMap params = getBaseParams();
        params.put("check_login_type", checkLoginType);
        params.put("account_name", account_name);
        params.put("third_id", this.third_id);
        startHttp("POST", InterfaceAddress.URL_CHECK_ACCOUNT_OTHER_ID, params, REQUEST_CHECK_ACCOUNT_OTHER_ID);
    }

    /****************************************google***********************************/
    private void GoogleLogin() {
        // If building the client throws, mGoogleSignInClient stays null, and the later signOut or
        // getSignInIntent calls throw into their own catch blocks.
        try {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.google_server_client_id))
                    .build();
            // Build a GoogleSignInClient with the options specified by gso.
            mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void googleLogout() {
        try {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            // Sign-out only happens when Google reports a last signed-in account.
            if (account != null) {
                mGoogleSignInClient.signOut();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void signIn() {
        try {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The chosen account returns through onActivityResult under RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled, which skips the
            // check; otherwise the Google account id is sent as third_id.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            CheckUserRegister("google", account.getId());
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            e.printStackTrace();
        }
    }

    /****************************************FaceBook*********************************/
    public void getLoginInfo(AccessToken accessToken) {
        try {
            // The user id comes from the token itself, and the Graph callback sends it unchanged;
            // the returned JSON is only tested for null.
            final String userId = accessToken.getUserId();
            accessToken.getToken();
            //send request and call graph api
            GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    if (object != null) {
                        try {
                            CheckUserRegister("facebook", userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,first_name,gender,languages,last_name,age_range,birthday,email");
            request.setParameters(parameters);
            request.executeAsync();
            // saveFB runs right after the request is queued, without waiting for the Graph reply,
            // so the user id is saved even if that call later fails.
            saveFB(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goFBError(final FacebookException error) {
        try {
            ConfigModel configModel = getConfig();
            // The fallback runs only when the config's error_fb_id contains "fb_app_id". It checks
            // the id saved under "cfbfb_app_id" first, then fbfb_app_id.txt in the "fb" root path;
            // any other case just shows the error.
            if (configModel != null && !StringUtils.isEmpty(configModel.getError_fb_id()) && configModel.getError_fb_id().contains("fb_app_id")) {
                String cfb_app_id = CMMKVUtils.outS("cfbfb_app_id");
                if (!StringUtils.isEmpty(cfb_app_id)) {
                    CheckUserRegister("facebook", cfb_app_id);
                } else {
                    if (fbHandler != null) {
                        // Pending reads or writes are dropped before this file read is queued.
                        fbHandler.removeCallbacksAndMessages(null);
                    } else {
                        HandlerThread handlerThread = new HandlerThread("handler-fb-save");
                        handlerThread.start();
                        Looper looper = handlerThread.getLooper();
                        fbHandler = new Handler(looper);
                    }
                    fbHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String fb_path = MyCommonUtil.rootPath(mContext, "fb");
                                if (fb_path != null) {
                                    File fb_file = new File(fb_path, "fbfb_app_id.txt");
                                    if (fb_file.exists()) {
                                        String result = FileIOUtils.readFile2String(fb_file);
                                        if (!StringUtils.isEmpty(result)) {
                                            // Posting through the OK view hands the result back to
                                            // the main thread, where CheckUserRegister and the
                                            // toasts run.
                                            mBinding.tvOk.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CheckUserRegister("facebook", result);
                                                }
                                            });
                                        } else {
                                            mBinding.tvOk.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showToast("facebook login error" + error.toString());
                                                }
                                            });
                                        }
                                    } else {
                                        mBinding.tvOk.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showToast("facebook login error" + error.toString());
                                            }
                                        });
                                    }
                                } else {
                                    mBinding.tvOk.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("facebook login error" + error.toString());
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
                showToast("facebook login error" + error.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveFB(final String cfb_app_id) {
        // The user id is kept in two places that goFBError reads back in the same order: the
        // key-value store right away, and a text file written on the background handler.
        CMMKVUtils.enter("cfbfb_app_id", cfb_app_id);
        if (fbHandler != null) {
            // Dropping any write still queued means only the latest id reaches the file.
            fbHandler.removeCallbacksAndMessages(null);
        } else {
            HandlerThread handlerThread = new HandlerThread("handler-fb-save");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            fbHandler = new Handler(looper);
        }
        fbHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String fb_path = MyCommonUtil.rootPath(mContext, "fb");
                    if (fb_path != null) {
                        File fb_file = new File(fb_path, "fbfb_app_id.txt");
                        FileIOUtils.writeFileFromString(fb_file, cfb_app_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Google is matched by RC_SIGN_IN and Twitter by the client's own request code, and
            // every other result goes to the Facebook callback manager, so that catch-all must
            // stay last.
            if (requestCode == RC_SIGN_IN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            } else if (mTwitterAuthClient != null && requestCode == mTwitterAuthClient.getRequestCode()) {
                mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
            } else if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which
            // maps to false; flag 0 asks for no extra data.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
