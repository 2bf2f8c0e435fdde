/*
 * Runs the settings screen: it shows the city-visibility switch and the app version, and wires
 * rows to account and privacy screens, the block list, update check, cache clearing, log upload
 * and sign-out. Requests go out through startHttp or startAli with an action id, and the shared
 * mCallback first parses and then handles each reply by that id. Log upload is a chain: the chat
 * room log goes first, its step resets mUploadLogUrl, then the IM log result is added, and the
 * collected list is posted as JSON. Sign-out clears the app user, push alias, IM login and any
 * Facebook, Twitter or Google session, then returns to the splash screen.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ExitAppEvent;
import com.lorrotro.sweetchat.friend.util.VideoCacheUtil;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.AppStorege;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.aristocracy.AccountManagementActivity;
import com.lorrotro.sweetchat.ui.activity.aristocracy.PrivacySettingsActivity;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.update.UpdateManager;
import com.lorrotro.sweetchat.utils.update.UpdateModel;
import com.igexin.sdk.PushManager;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class HSettingActivity extends BaseActivity {

    /**
     * Action id for saving user settings; its reply is parsed as a user model and merged into the
     * cached user.
     */
    private static final int REQUEST_SET_USER_INFO_REQUEST = 108;
    /**
     * Action id for the update check, matched in both the parse and success switches of mCallback.
     */
    private static final int REQUEST_CHECK_UPDATE_CODE = 666888;
    private int mClickCount;

    View vTop;

    View vBg;

    RelativeLayout rlAccountManagement;

    RelativeLayout rlPrivacySetting;

    ImageView btnBack;

    RelativeLayout rlBack;

    RelativeLayout rlTop;

    RelativeLayout rlBlack;

    CheckBox cbButton;

    RelativeLayout rlCityShowSet;

    TextView tvVersion;

    RelativeLayout rlUpdate;

    RelativeLayout rlClean;

    TextView tvExit;

    RelativeLayout rlUploadlog;
    /**
     * Results returned by the log file uploads during one run; cleared when the chat room step
     * ends, whether it succeeded or failed, and posted as a JSON list at the end.
     */
    private List<String> mUploadLogUrl = new ArrayList<>();

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        // The layout must be set before ButterKnife.bind, which looks the views up in it;
        // setStatusBarColor then uses the bound vBg and vTop.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        //初始化UI
        RefreshUI();
    }

    @Override
    protected void onResume() {
        // setChecked notifies a change listener only when the state really changes, so if the
        // stored flag differs from the switch while the listener is attached, refreshing here also
        // sends a save request.
        super.onResume();
        //返回activity后刷新UI
        RefreshUI();
    }

    private void RefreshUI() {
        // Only the value 1 counts as showing the city; 0 or any other value unchecks the switch.
        if (mUser.getCan_show_city() == 1) {
            cbButton.setChecked(true);
        } else {
            cbButton.setChecked(false);
        }
        tvVersion.setText("" + UtilsHelper.getVersionName(mContext));
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initListener() {
        //切换账号
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All sign-out steps share one try, so an exception stops the remaining steps and
                // is only printed; the finally block still opens the splash screen, posts
                // ExitAppEvent and closes this screen.
                try {
                    ((HalanApplication) HSettingActivity.this.getApplication()).setNullUserToExit();
                    // The push alias is unbound using the wowo id read from mUser.
                    PushManager.getInstance().unBindAlias(mContext, mUser.getWowo_id(), true);
                    YxLoginManager.getInstance().logOut(mContext);
                    SharedPreferencesUtils.setParam(mContext, "YONG_DIALOG_CAN_SHOW", true);

                    //注销facebook登录
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    // Facebook logout runs only when a current token exists and has not expired.
                    if (accessToken != null && !accessToken.isExpired()) {
                        LoginManager.getInstance().logOut();
                    }
                    //注销推特登录
                    SessionManager<TwitterSession> twitterSessionManager = TwitterCore.getInstance().getSessionManager();
                    if (twitterSessionManager != null) {
                        twitterSessionManager.clearActiveSession();
                    }

                    //注销google登录
                    GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(mContext);
                    // Google sign-out needs a client, built here from default sign-in options plus
                    // email and an ID token for the server client id string; signOut is started
                    // but its returned task is not awaited.
                    if (googleAccount != null) {
                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestEmail()
                                .requestIdToken(getString(R.string.google_server_client_id))
                                .build();

                        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
                        mGoogleSignInClient.signOut();
                    }
                    goPoint("own_outLogin");

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    launchActivity(HSplashActivity.class);
                    EventUtil.post(new ExitAppEvent());
                    finish();
                }

            }
        });

        rlUpdate.setOnClickListener(v -> checkUpdate());

        // The debouncing listener ignores rapid repeat taps, so one tap burst launches one account
        // screen.
        rlAccountManagement.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {  //账号管理
            @Override
            public void onDebouncingClick(View v) {
                launchActivity(AccountManagementActivity.class);
            }
        });

        rlPrivacySetting.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {  //隐私设置
            @Override
            public void onDebouncingClick(View v) {
                launchActivity(PrivacySettingsActivity.class);
            }
        });

        //城市显示设置
        cbButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle sends 1 or 0 to the server; mUser is only replaced after a
                // successful reply, in onSuccessCallback.
                if (isChecked) {
                    SetUserInfo_CanShowCity(1);
                } else {
                    SetUserInfo_CanShowCity(0);
                }
                goPoint("own_address");
            }
        });

        //黑名单
        rlBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HBlackActivity.class);
                goPoint("own_set_black");
            }
        });

        rlClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed in onSuccess, which runs only when the background task
                // finishes without throwing.
                showLoadingDialog();
                Task.callInBackground(new Callable<Void>() {
                    public Void call() throws Exception {
                        // Glide's disk cache has to be cleared off the main thread, hence
                        // callInBackground; an IOException from clearing the video cache is caught
                        // so the task still completes.
                        Glide.get(mContext).clearDiskCache();
                        try {
                            VideoCacheUtil.cleanVideoCacheDir(mContext);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }).onSuccess(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        closeLoadingDialog();
                        showToast(getString(R.string.success_clean));
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
                // The event is recorded when clearing starts, not when it finishes.
                goPoint("own_delCache");
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlUploadlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadRoomLog();
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {
        // onParseCallback turns the raw reply into the type that onSuccessCallback later casts to,
        // so for each id both switches must agree.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int actionId, String result) throws IOException {
                switch (actionId) {
                    case REQUEST_SET_USER_INFO_REQUEST: //设置信息
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case REQUEST_CHECK_UPDATE_CODE:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UpdateModel>>() {
                        });
                    // The two log uploads return their raw reply string without parsing.
                    case InterfaceAddress.I_URL_UPLOAD_LOG_FILE_IM: //IM日志
                    case InterfaceAddress.I_URL_UPLOAD_LOG_FILE_ROOM: //聊天室日志
                        return result;
                    case InterfaceAddress.I_URL_UPLOAD_LOG_FILE: //日志地址
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    // Unknown ids parse to null.
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int actionId, Object result) {
                switch (actionId) {
                    case REQUEST_SET_USER_INFO_REQUEST: //设置信息
                        closeLoadingDialog();
                        // The cast is unchecked; its type comes from the TypeReference used for
                        // this id in onParseCallback.
                        ApiObjResponse<UserModel> userInfoResponse = (ApiObjResponse<UserModel>) result;
                        // A failed reply shows the server message and leaves the cached user
                        // unchanged.
                        if (result == null || !userInfoResponse.isSuccessed()) {
                            if (userInfoResponse != null) {
                                showToast(userInfoResponse.getMsg());
                            }
                            return;
                        }
                        UserModel userModel = userInfoResponse.getResult();
                        //重新从缓存中获取用户信息
                        mUser = getUser_2();
                        // A reply without a wowo id is dropped with no toast, though the loading
                        // dialog was already closed above.
                        if (userModel == null || StringUtils.isEmpty(userModel.getWowo_id())) return;

                        userModel.setIdentity(mUser.getIdentity());
                        userModel.setMic_identity(mUser.getMic_identity());
                        userModel.setIs_online(mUser.getIs_online());

                        mUser = userModel;
                        setUser(mUser);
                        showToast(getString(R.string.set_success));
                        break;
                    case REQUEST_CHECK_UPDATE_CODE:
                        closeLoadingDialog();
                        ApiObjResponse<UpdateModel> resultBean = (ApiObjResponse<UpdateModel>) result;
                        if (resultBean != null && resultBean.isSuccessed()) {
                            // UpdateManager receives the update model; for a failed reply the
                            // shown message is the server's.
                            new UpdateManager(mContext).updateCallme(resultBean.getResult());
                        } else if (resultBean != null) {
                            showToast(resultBean.getMsg());
                        }
                        break;
                    // Second step of the log chain: the IM result is appended after the chat room
                    // one, so the list, for example two entries, is serialized to JSON and posted.
                    case InterfaceAddress.I_URL_UPLOAD_LOG_FILE_IM:
                        String im = (String) result;
                        mUploadLogUrl.add(im);
                        uploadLogUrl(CGsonUtils.toJson(mUploadLogUrl));
                        break;
                    // First step: the list is cleared so results from an earlier run are not sent
                    // again, then the chat room result is added and the IM upload starts.
                    case InterfaceAddress.I_URL_UPLOAD_LOG_FILE_ROOM:
                        String room = (String) result;
                        mUploadLogUrl.clear();
                        mUploadLogUrl.add(room);
                        uploadIMLog();
                        break;
                    case InterfaceAddress.I_URL_UPLOAD_LOG_FILE:
                        closeLoadingDialog();
                        ApiStringResponse urlLog = (ApiStringResponse) result;
                        if (urlLog != null) {
                            showToast(urlLog.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int actionId, int resultCode, Exception e) {
                switch (actionId) {
                    // A failed IM upload still posts whatever the list holds, which is the chat
                    // room result alone when that step succeeded.
                    case InterfaceAddress.I_URL_UPLOAD_LOG_FILE_IM:
                        uploadLogUrl(CGsonUtils.toJson(mUploadLogUrl));
                        break;
                    case InterfaceAddress.I_URL_UPLOAD_LOG_FILE_ROOM:
                        // A failed chat room upload still clears the list and moves on to the IM
                        // log, so the final post may hold only the IM result, or nothing if that
                        // fails too.
                        mUploadLogUrl.clear();
                        uploadIMLog();
                        break;
                    // Only this final post closes the dialog opened by uploadRoomLog; the success
                    // branch above does the same.
                    case InterfaceAddress.I_URL_UPLOAD_LOG_FILE:
                        closeLoadingDialog();
                        showToast(getString(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
                        break;
                    // Other ids, the settings save and update check, share one generic failure
                    // toast and close the dialog.
                    default:
                        closeLoadingDialog();
                        showToast(getString(R.string.setting_failed));
                        break;
                }
            }
        };
    }

    /**
     * 设置 城市显示定位
     */
    private void SetUserInfo_CanShowCity(int canShowCity) {
        // Values go into the parameters as strings, so 1 is sent as "1".
        HashMap params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        params.put("can_show_city", canShowCity + "");
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, REQUEST_SET_USER_INFO_REQUEST);
    }

    /**
     * 设置 勿扰
     */
    private void SetUserInfo_NoStrangerMsg(int noStrangerMsg) {
        // Uses the same action id as the city flag, so its reply goes through the same user merge.
        HashMap params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        params.put("no_stranger_msg", noStrangerMsg + "");
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, REQUEST_SET_USER_INFO_REQUEST);
    }

    /**
     * The dialog shown here is closed in the update success branch or, on failure, in the default
     * failure branch; version code and name are posted as strings.
     */
    private void checkUpdate() {
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        params.put("versionCode", String.valueOf(UtilsHelper.getVersionCode(mContext)));
        params.put("versionName", UtilsHelper.getVersionName(mContext));
        startHttp("POST", InterfaceAddress.URL_CHECK_UPDATE, params, REQUEST_CHECK_UPDATE_CODE);
    }

    private void uploadRoomLog() {
        // The dialog opened here stays up through both uploads until the final log post answers.
        showLoadingDialog(false);
        // Both log files are read from a log folder under the message root path.
        String chatroom =  AppStorege.getMsgRootPath(this)+"/log/"+ "chatRoom.log";
        startAli(chatroom,"log", "log", InterfaceAddress.I_URL_UPLOAD_LOG_FILE_ROOM);
    }

    private void uploadIMLog() {
        String im =  AppStorege.getMsgRootPath(this) +"/log/"+ "nim_sdk.log";
        startAli(im,"log", "log", InterfaceAddress.I_URL_UPLOAD_LOG_FILE_IM);
    }

    /**
     * urls is the JSON array built from mUploadLogUrl; the reply is parsed as a string response
     * under I_URL_UPLOAD_LOG_FILE.
     */
    private void uploadLogUrl(String urls) {
        HashMap params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("file_names", urls);
        startHttp("POST", "https://api.app.example//api/upload/log_file", params, InterfaceAddress.I_URL_UPLOAD_LOG_FILE);
    }

    /**
     * Totals the image_manager_disk_cache folder under the app cache directory and formats it; any
     * exception leaves the empty string as the result.
     */
    public String getCacheSize(Context c) {
        String cacheSize = "";
        try {
            cacheSize = getFormatSize((double) getFolderSize(new File(c.getCacheDir() + "/image_manager_disk_cache")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    //获取文件大小

    private long getFolderSize(File file) throws Exception {
        // Subfolders add their own totals by recursion; if listFiles gives null, the loop throws,
        // the catch prints it and the size so far, 0, is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * Divides by 1024 per step until the value falls below one unit; for example 1536 bytes gives
     * kiloByte 1.5 and megaByte under 1, so the result is 1.50KB, while 500 bytes gives 500.0Byte.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString hands BigDecimal the short decimal form before rounding half up to
            // two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Values of 1024 GB or more all end in TB, as there is no larger unit.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
