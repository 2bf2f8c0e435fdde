/*
 * Base activity for the app's screens: it runs a fixed setup sequence, sends network requests and
 * file uploads, shows loading dialogs and shows global popups. onCreate registers for EventBus,
 * loads the shared user and config from the application object, builds the loading dialogs and
 * then calls the six abstract init hooks in order. initNetCallback supplies mCallback, and every
 * request and upload callback routes its parse, success and failure steps through it, keyed by
 * request code. getBaseParams builds the device and user fields for requests, and POST requests
 * AES-encrypt them into a single data field. EventBus subscribers queue gift messages and show
 * them one popup at a time, and also show single-chat invite dialogs.
 */
package com.lorrotro.sweetchat.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.callback.AliCallBack;
import com.lorrotro.sweetchat.callback.SingleInviteCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.Chat_SELECT_CAMRA_OnActivityResultEvent;
import com.lorrotro.sweetchat.event.Chat_SELECT_PHOTO_OnActivityResultEvent;
import com.lorrotro.sweetchat.event.CloseGiftBannerEvent;
import com.lorrotro.sweetchat.event.ExitAppEvent;
import com.lorrotro.sweetchat.event.GoSingleInviteEvent;
import com.lorrotro.sweetchat.event.SingleInviteEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CAliOssCallBackModel;
import com.lorrotro.sweetchat.model.CAliOssKeyModel;
import com.lorrotro.sweetchat.model.FloatScreenModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.dialog.HFloatScreenDialog;
import com.lorrotro.sweetchat.msg.dialog.HToastDialog;
import com.lorrotro.sweetchat.msg.module.EventGiveGift;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.room.single.dialog.SingleInviteDialog;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPerfectUserInfoActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPhoneLoginActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyOpenRoomHintDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyOpenVipHintDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketOpenNoticeDialog;
import com.lorrotro.sweetchat.ui.view.COSSCredentialProvider;
import com.lorrotro.sweetchat.utils.Base64Utils;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.DesUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.FloatScreenUtils;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.security.Key;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Request code used by goPoint for event-reporting requests; the onError handler in startHttp
     * skips onFailureCallback for this code, so reporting failures never reach the subclass
     * callback.
     */
    public static final int GO_POINT = 4444;
    public static final DesUtils DEFAULT_DES_UTILS = new DesUtils();
    /**
     * Cipher transformation for AES_Encrypt: ECB mode with PKCS5 padding, so no IV is created or
     * sent with the ciphertext.
     */
    private static final String AESTYPE = "AES/ECB/PKCS5Padding";
    /**
     * Request codes matched in onActivityResult; when a picker or the camera is started with one
     * of these codes, its result comes back here and is re-posted as an EventBus event instead of
     * going to the subclass.
     */
    private static final int START_CAMERA = 24578;
    private static final int SELECT_LOCATION = 24579;
    private static final int SELECT_PHOTO = 24577;
    /**
     * Type strings picked by startHttp: POST encrypts the params into one data field, POST_JSON
     * sends them as a JSON body, POST_NO_JM sends them as plain form fields, and any other string,
     * GET included, falls through to a GET request.
     */
    protected static final String HTTP_GET = "GET";
    protected static final String HTTP_POST = "POST";
    protected static final String HTTP_POST_JSON = "POST_JSON";
    protected static final String HTTP_POST_NO_JM = "POST_NO_JM";

    /**
     * Holds the runtime subclass name, so each screen logs under its own tag.
     */
    protected String TAG = getClass().getSimpleName();

    protected boolean isEnd;
    /**
     * Set to this in onCreate and used as the context by most helpers, so it is null until
     * onCreate has run.
     */
    public BaseActivity mContext;
    /**
     * Refreshed from the application object in onCreate and onResume, and replaced by an empty
     * UserModel when that returns null, so subclasses can call getters on it after setup.
     */
    protected UserModel mUser;
    protected ConfigModel config;
    public boolean isInitOK = false;
    protected int mPage = 1;

    /**
     * Filled in later by the Adjust callback in getBaseParams; until that callback has fired,
     * requests go out without a gps_adid field.
     */
    private String google_ad_id;
    /**
     * Cached after the first call to Adjust.getAdid; while that call returns null, each
     * getBaseParams call asks again.
     */
    private String adjust_id;


    /**
     * Background handler on its own HandlerThread, created the first time startAli gets
     * credentials, reused for later uploads, and quit in onDestroy.
     */
    private Handler aliHandler;

    /**
     * Replaced with the runtime simple class name in onCreate and only logged.
     */
    String classname = "unknow";

    /**
     * Cached map of device fields, built on the first getBaseParams call for this activity; user,
     * timer and ad-id entries are written into it again on every call.
     */
    private HashMap<String, String> baseParams = null;

    /**
     * Shortcut that always sends an encrypted POST and shows no loading dialog.
     */
    protected void startHttp(String url, HashMap<String, String> params,
                             int requestCode) {
        startHttp(HTTP_POST, url, params, requestCode);
    }

    /**
     * Hold the last encrypted payload, URL and request code; each encrypted startHttp call and
     * each startAli call overwrites them.
     */
    public String log_param = "";
    public String log_url = "";
    public int log_requestcode = -1;

    /**
     * Same as the full form with show set to false, so no loading dialog appears.
     */
    protected void startHttp(String type, String url, HashMap<String, String> params, int requestCode) {
        startHttp(type, url, params, requestCode, false);
    }

    /**
     * Builds an OkGo request of the given type from params and runs it asynchronously. OkGo calls
     * convertSuccess with the raw response, passes its return value to onSuccess as o, and calls
     * onError on failure. All three forward to mCallback with the same requestCode.
     */
    protected void startHttp(String type, String url, HashMap<String, String> params,
                             final int requestCode, boolean show) {

        // With null params the request uses the device and user fields from getBaseParams; a
        // caller-supplied map is sent exactly as given and does not get those fields.
        if (params == null) {
            params = (HashMap<String, String>) getBaseParams();
        }
        LogUtils.d(url + " --requestCode--" + requestCode + "--params--" + CGsonUtils.toJson(params));
        BaseRequest request = null;
        // The caller's map is changed in place: encryptParams adds appKey, then the map is cleared
        // and holds only data. For example, {user_id=5, type=a} leaves the call as {data=<base64
        // ciphertext>}, so callers must not reuse the map afterwards.
        if (HTTP_POST.equals(type)) {
            String des_pinzhuan_param = encryptParams(params);
            //添加日志url
            log_param = des_pinzhuan_param;
            log_url = url;
            log_requestcode = requestCode;

            params.clear();
            params.put("data", des_pinzhuan_param);

            request = OkGo.post(url).tag(this);
            ((PostRequest) request).params(params);
        } else if (HTTP_POST_JSON.equals(type)) {
            // JSONObject built from the map keeps every value as a string, so {page=1} is sent as
            // {"page":"1"}.
            JSONObject jsonObject = new JSONObject(params);
            request = OkGo.post(url).upJson(jsonObject.toString());
        } else if (HTTP_POST_NO_JM.equals(type)) {
            request = OkGo.post(url).tag(this);
            ((PostRequest) request).params(params);
        } else {
            request = OkGo.get(url).tag(this);
            request.params(params);
        }
        request.params(params);

        // Connect and read timeouts are 30 seconds each; after either one, onError receives a null
        // response.
        request.connTimeOut(30*1000).readTimeOut(30*1000);

        request.execute(new AbsCallback() {

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                // Calls initNetCallback again if the subclass has not set mCallback yet, so a late
                // callback still gets the result.
                if (mCallback == null) {
                    initNetCallback();
                }
                if (mCallback != null) {
                    // A finishing activity drops the result, so a subclass does not update views
                    // that are being torn down; only the splash screen is exempt.
                    if ((!(mContext instanceof HSplashActivity)) && isFinishing()) {
                        return;
                    }
                    mCallback.onSuccessCallback(requestCode, o);
                }
            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                try {
                    //回调为空时初始化回调对象
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        //SplashActivity特殊,不做处理继续往下走
                        if ((!(mContext instanceof HSplashActivity)) && isFinishing()) {
                            return null;
                        }
                        // The body can be read only once, so this string is the only copy, and it
                        // is passed to onParseCallback to parse.
                        String result = response.body().string();
                        LogUtils.d(url + " --requestCode--" + requestCode + "--result--" + result);
                        // The parsed object returned here is the o that onSuccess later hands to
                        // onSuccessCallback.
                        return mCallback.onParseCallback(requestCode, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown so that OkGo sends a parse failure to onError and the subclass gets
                    // onFailureCallback instead of a null success.
                    throw e;
                }

                return null;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    LogUtils.d(url + " --requestCode--" + requestCode + "--error--" + e.getMessage());
                    if (mCallback != null) {
                        //SplashActivity特殊,不做处理继续往下走
                        if ((!(mContext instanceof HSplashActivity)) && isFinishing()) {
                            return;
                        }
                        //打点请求不回调失败
                        if (requestCode != GO_POINT) {
                            // With no HTTP response, such as a timeout or no network, the failure
                            // code is 999; otherwise it is the HTTP status, for example 500.
                            mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // The dialog is shown only when show is true, and startHttp never closes it; the subclass
        // callbacks must call closeLoadingDialog.
        if (show) {
            showLoadingDialog();
        }
    }

    /**
     * Sends the file under the form field name file.
     */
    protected void startUploadPic(String url,
                                  final HashMap<String, String> params,
                                  File imgFile,
                                  final int requestCode) {
        startUploadPic(url, params, imgFile, requestCode, "file");
    }

    /**
     * Multipart upload: params go as plain form fields without encryption and the file is attached
     * under KeyStr; the loading dialog is always shown, and closing it is left to the subclass.
     */
    protected void startUploadPic(String url,
                                  HashMap<String, String> params,
                                  File imgFile,
                                  final int requestCode,
                                  final String KeyStr) {
        if (params == null) {
            params = getBaseParams();
        }
        // Builds a key=value&... string only for the log line; the trailing ampersand is cut off,
        // and an empty map logs an empty string.
        StringBuffer sb = new StringBuffer();
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        LogUtil.e("test_url", url + "   原始参数:   " + (sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "").toString());



        // Adding a File through params makes OkGo send the request as multipart form data.
        PostRequest request = OkGo.post(url)
                .tag(this).params(params).params(KeyStr, imgFile);
        request.execute(new AbsCallback() {
            // Exceptions here are printed and swallowed rather than rethrown, so a parse failure
            // reaches onSuccess with a null object instead of going to onError.
            @Override
            public Object convertSuccess(Response response) throws Exception {
                String result = response.body().string();
                LogUtils.d("upload result", result);
                try {
                    //回调为空时初始化回调对象
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        // Unlike startHttp, the splash screen gets no exemption; any finishing
                        // activity drops the result.
                        if (isFinishing()) {
                            return null;
                        }
                        return mCallback.onParseCallback(requestCode, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                //回调为空时初始化回调对象
                try {
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return;
                        }
                        mCallback.onSuccessCallback(requestCode, o);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    LogUtils.d("upload result", "upload onError code : " + (response == null ? 999 : response.code()));
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return;
                        }
                        // The failure code is 999 when no response arrived, otherwise the HTTP
                        // status.
                        mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        showLoadingDialog();
    }

    //多张image上传
    protected void startMutilImgUploadPic(String url,
                                          HashMap<String, String> params,
                                          List<File> imgFiles,
                                          final int requestCode) {
        // A null params map is replaced with the base device and user fields; a supplied map is
        // sent as given.
        if (params == null) {
            params = getBaseParams();
        }
        StringBuffer sb = new StringBuffer();
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        LogUtil.e("test_url", url + "   原始参数222:   " + (sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "").toString());

        // Files are attached as img_list_1, img_list_2 and so on in list order; three files give
        // img_list_1 to img_list_3, and an empty list sends only the form fields.
        PostRequest request = OkGo.post(url)
                .tag(this).params(params);
        for (int i = 0; i < imgFiles.size(); i++) {
            request = request.params("img_list_" + (i + 1), imgFiles.get(i));
        }
        // Adds a 30-second write timeout next to connect and read, which is what limits how long
        // large file bodies may take; no loading dialog is shown by this method.
        request.connTimeOut(30 * 1000).readTimeOut(30 * 1000).writeTimeOut(30 * 1000);
        request.execute(new AbsCallback() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                String result = response.body().string();
                LogUtils.d("upload result", result);
                try {
                    //回调为空时初始化回调对象
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return null;
                        }
                        return mCallback.onParseCallback(requestCode, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                //回调为空时初始化回调对象
                try {
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return;
                        }
                        mCallback.onSuccessCallback(requestCode, o);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    LogUtils.d("upload result", "upload onError code : " + (response == null ? 999 : response.code()));
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return;
                        }
                        mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    //上传文件到阿里云
    protected void startAli(String path, int requestCode) {
        // Uploads as a png using the photo credential type.
        startAli(path, "png", "photo", requestCode);
    }

    /**
     * Two steps: first an encrypted POST to URL_ALI fetches OSS credentials, then ossUpload sends
     * the file to OSS on aliHandler. On success mCallback gets the CDN host joined to the object
     * key, under requestCode.
     */
    protected void startAli(final String path, final String type_suffix, final String type_img, final int requestCode) {

        HashMap params = getBaseParams();
        // type_img goes in as the type field, beside the base fields, before everything is
        // encrypted into data.
        params.put("type", type_img);

        String des_pinzhuan_param = encryptParams(params);
        //添加日志url
        log_param = des_pinzhuan_param;
        log_url = InterfaceAddress.URL_ALI;
        log_requestcode = requestCode;

        // Like a POST in startHttp, the map is reduced to a single data entry holding the
        // ciphertext.
        params.clear();
        params.put("data", des_pinzhuan_param);

        PostRequest request = OkGo.post(InterfaceAddress.URL_ALI).tag(this).params(params);

        request.execute(new AbsCallback() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                String result = response.body().string();
                LogUtils.d("upload result", result);
                try {
                    //回调为空时初始化回调对象
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return null;
                        }
                        // The anonymous TypeReference subclass keeps the generic type, so fastjson
                        // fills getResult with a CAliOssKeyModel rather than a plain map.
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<CAliOssKeyModel>>() {
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                //回调为空时初始化回调对象
                try {
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return;
                        }

                        ApiObjResponse<CAliOssKeyModel> body = (ApiObjResponse<CAliOssKeyModel>) o;
                        if (body != null && body.isSuccessed() && (body.getResult() != null)) {
                            final CAliOssKeyModel modle = body.getResult();

                            // The CDN host is stored under cali only when the server sends one;
                            // otherwise the earlier stored value is used again when the URL is
                            // built.
                            String cdn_host = modle.getCdn_host();
                            if (!StringUtils.isEmpty(cdn_host)) {
                                CMMKVUtils.enter("cali", cdn_host);
                            }

                            // The HandlerThread is started once and its looper is reused; each
                            // posted Runnable only starts the asynchronous OSS put, so it returns
                            // quickly.
                            if (aliHandler == null) {
                                HandlerThread thread = new HandlerThread("handler-thread—ali");
                                thread.start();
                                aliHandler = new Handler(thread.getLooper());
                            }
                            aliHandler.post(new Runnable() {
                                public void run() {
                                    //阿里云上传
                                    BaseActivity.ossUpload(mContext, requestCode,
                                            path, modle, type_suffix, new AliCallBack() {
                                                @Override
                                                public void onNext(CAliOssCallBackModel model) {
                                                    // ossUpload calls onNext through runOnUiThread, so
                                                    // mCallback runs on the main thread here.
                                                    if (!isFinishing()) {
                                                        if (model.isSuccess()) {
                                                            String cdn_host = CMMKVUtils.outS("cali");
                                                            // model.getCode is the request code passed to
                                                            // ossUpload, so the subclass gets its own
                                                            // requestCode with a URL such as <cdn_host> +
                                                            // photo/<millis>.png.
                                                            mCallback.onSuccessCallback(model.getCode(), cdn_host + model.getS());
                                                        } else {
                                                            mCallback.onFailureCallback(model.getCode(), model.getErrCode(), new Exception());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    // OSS client or service failures reach the subclass
                                                    // as code 999 under the original request code.
                                                    mCallback.onFailureCallback(requestCode, 999, e);
                                                }

                                            });
                                }
                            });

                        } else {
                            // If the credential response failed or had no result, the dialog is
                            // closed here and the subclass gets code 999; on the success path the
                            // dialog is left for the subclass to close.
                            closeLoadingDialog();
                            if (mCallback != null) {
                                int errCode = 999;
                                mCallback.onFailureCallback(requestCode, errCode, new Exception());
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception while handling the credentials becomes a failure with the HTTP
                    // status, for example 200, or 999 when there is no response.
                    mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                    e.printStackTrace();
                }
            }

            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    // The dialog is closed before the failure is reported, so the subclass need
                    // not close it on this path.
                    closeLoadingDialog();
                    LogUtils.d("upload result", "upload onError code : " + (response == null ? 999 : response.code()));
                    if (mCallback != null) {
                        if (isFinishing()) {
                            return;
                        }
                        mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // The dialog appears as soon as the credential request is queued, so it covers both the
        // credential call and the upload.
        showLoadingDialog();
    }

    /**
     * 阿里上传oss模块
     *
     * @param context    当前activity
     * @param code       标识请求码
     * @param filePath   文件路径
     * @param modle      阿里配置值
     * @param type_suffix 文件类型后缀
     * @param callback   回调接口
     */

    private static void ossUpload(final FragmentActivity context, final int code, final String filePath, CAliOssKeyModel modle, String type_suffix, final AliCallBack callback) {
        try {
            // A null model, or one with a blank host, falls back to a fixed default endpoint.
            String OSS_HOST = "";
            if (modle != null && !StringUtils.isEmpty(modle.getOSS_HOST())) {
                OSS_HOST = modle.getOSS_HOST();
            } else {
                OSS_HOST = "oss-cn-qingdao.aliyuncs.com";
            }
            // The credential provider gets the same model, so a null model reaches it as well.
            COSSCredentialProvider credentialProvider = new COSSCredentialProvider(modle);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(1); // 失败后最大重试次数
            // The OSS client is given the application context, so the client holds no reference to
            // the activity.
            OSSClient oss = new OSSClient(context.getApplicationContext(), OSS_HOST, credentialProvider, conf);

            // The folder comes from the model's dir and defaults to video when it is missing or
            // blank.
            final String userFor = modle != null && !StringUtils.isEmpty(modle.getDir()) ? modle.getDir() : "video";
            // The object key is folder, separator, current time in milliseconds, dot and suffix;
            // for folder photo, time 1700000000000 and suffix png it is photo/1700000000000.png.
            final String objectKey = (userFor + File.separator + System.currentTimeMillis() + "." + type_suffix);
            // The bucket comes from the model and falls back to a fixed default name when it is
            // missing or blank.
            String mBucket = modle != null && !StringUtils.isEmpty(modle.getBucket()) ? modle.getBucket() : "wowo-foreign";
            PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, filePath);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    LogUtils.e("test_video", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            // Both completion callbacks pass the result to the UI thread with runOnUiThread before
            // the AliCallBack runs.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (callback != null) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The callback gets the request code and the bare object key;
                                // startAli adds the CDN host in front.
                                callback.onNext(new CAliOssCallBackModel(code, objectKey));
                            }
                        });
                    } else {
                        LogUtils.d("net--" + code + "--callback未初始化");
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                    try {
                        if (callback != null) {
                            // Failures are dropped while the activity is finishing, but the
                            // success path has no such check.
                            if (!context.isFinishing()) {
                                // 请求异常
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The client exception is reported when there is one;
                                        // otherwise the service exception is reported.
                                        callback.onError(clientExcepion != null ? clientExcepion : serviceException);
                                        if (clientExcepion != null) {
                                            // 本地异常如网络异常等
                                            clientExcepion.printStackTrace();
                                        }
                                        if (serviceException != null) {
                                            // 服务异常
                                            Log.e("ErrorCode", serviceException.getErrorCode());
                                            Log.e("RequestId", serviceException.getRequestId());
                                            Log.e("HostId", serviceException.getHostId());
                                            Log.e("RawMessage", serviceException.getRawMessage());
                                        }
                                    }
                                });
                            }
                        } else {
                            LogUtils.d("net--" + code + "--callback未初始化");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two pairs of loading dialogs, one cancelable and one not in each pair: closeLoadingDialog
     * handles the first pair and closeSpecialLoadingDialog the second.
     */
    private LoadingDailog mLoadingDialog;
    private LoadingDailog mLoadingDialog_Special;
    private LoadingDailog mLoadingDialog_Special_NoCancel;
    private LoadingDailog mNoCancelledLoadingDialog;

    /**
     * Set by the subclass in initNetCallback; every request and upload calls onParseCallback,
     * onSuccessCallback and onFailureCallback on it with the request code.
     */
    protected NetAndParseCallback mCallback;
    /**
     * Main-looper handler built in initHandler that passes each message to handlePageMessage.
     */
    protected Handler mHandler;

    /**
     * Any exception thrown inside the try, including one from a subclass init hook, is printed and
     * swallowed, and the hooks after it are not called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //注册事件
            EventUtil.register(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            mContext = this;
            // Global popups are allowed from creation until onPause; eventGiveGiftMsg ignores gift
            // messages while this is false.
            mShowGlobleMsg = true;
            try {
                classname = getClass().getSimpleName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.e("当前类名为：" + classname);
            // getUser_2 and getConfig can return null; both are replaced with empty models, so
            // later code can call getters on them.
            mUser = getUser_2();
            config = getConfig();
            if (mUser == null) {
                mUser = new UserModel();
            }
            if (config == null) {
                config = new ConfigModel();
            }
            // The handler is created before the init hooks, so subclasses can already post
            // messages from initView or initValue.
            initHandler();

            // requestWindowFeature only works before content is set, so it runs ahead of the init
            // hooks.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog = new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                    .setCancelable(true)
                    .setCancelOutside(true).create();

            mNoCancelledLoadingDialog = new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                    .setCancelable(false)
                    .setCancelOutside(false).create();

            mLoadingDialog_Special = new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                    .setCancelable(true)
                    .setCancelOutside(true).create();

            mLoadingDialog_Special_NoCancel = new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                    .setCancelable(false)
                    .setCancelOutside(false).create();

            new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.room_exit_going))
                    .setCancelable(false)
                    .setCancelOutside(false);

            // Hook order is fixed: parameters, then views, adapters, listeners, the network
            // callback, and values last, so initValue can start requests once mCallback exists.
            initParam();// 初始化参数
            initView();// 初始化界面
            initAdapter();
            initListener();
            initNetCallback();
            initValue();// 初始化值

            //设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            //点击返回按钮退出
            if (findViewById(R.id.view_title_back) != null) {
                findViewById(R.id.view_title_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes mUser through getSafeUser on every resume, so changes made on other screens show
     * up, and allows global popups again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            mShowGlobleMsg = true;
            mUser = getSafeUser();
            if (mUser == null) {
                mUser = new UserModel();
            }
            if (config == null) {
                config = new ConfigModel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused the activity ignores gift messages, so only a resumed screen shows popups
        // even though every created instance stays registered.
        mShowGlobleMsg = false;

    }

    /**
     * Unregisters from EventBus first, so no subscriber runs during teardown, then dismisses
     * dialogs so no window outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mShowGlobleMsg = false;
            //取消对eventbus的订阅
            EventUtil.unregister(this);
            closeLoadingDialog();
            closeToastDialog();
            ButterKnife.unbind(this);
            if (mHandler != null) {
                // Removes pending messages, so nothing reaches handlePageMessage after destroy.
                mHandler.removeCallbacksAndMessages(null);
            }
            if (singleInviteDialog != null) {
                dismissSingleInviteDialog();
            }
            // Pending upload runnables are removed before the looper quits, so only OSS puts that
            // have already started can still complete.
            if (aliHandler != null) {
                aliHandler.removeCallbacksAndMessages(null);
                aliHandler.getLooper().quitSafely();
                aliHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The slide-out animation is set right after super.finish, and the keyboard is hidden using
     * the decor view's window token.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.move_in_right, R.anim.move_out_right);
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化从上个Activity传过来的参数
     */
    public abstract void initParam();

    /**
     * 初始化布局
     */
    public abstract void initView();

    /**
     * 初始化Adapter
     */
    public abstract void initAdapter();

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    /**
     * 初始化网络回调
     */
    public abstract void initNetCallback();

    /**
     * 给界面上的各个组件赋值
     */
    public abstract void initValue();

    /**
     * 处理消息回调
     *
     * @param msg
     */
    protected void handlePageMessage(Message msg) {
    }

    /**
     * For the picker and camera codes, the image list in the extra_result_items extra is posted as
     * an EventBus event. The photo case requires RESULT_OK, while the camera case checks only that
     * the intent is non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case SELECT_PHOTO:
                if (resultCode == RESULT_OK && intent != null) {
                    ArrayList images = (ArrayList) intent.getSerializableExtra("extra_result_items");
                    EventUtil.post(new Chat_SELECT_PHOTO_OnActivityResultEvent(images));
                }
                break;
            case START_CAMERA:
                if (intent != null) {
                    ArrayList images = (ArrayList) intent.getSerializableExtra("extra_result_items");
                    EventUtil.post(new Chat_SELECT_CAMRA_OnActivityResultEvent(images));
                }
                break;
        }
    }

    /**
     * Removing the saved fragment key means fragments are not restored when the activity is
     * recreated, so subclasses must create their fragments again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            //不保存Fragment状态
            outState.remove("android:support:fragments");
        }
    }

    /**
     * 不跟随系统字体设置
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the config nfs flag is 1 and the new font scale is not the default, calling
        // getResources resets the scale; any error, such as a null config, is swallowed.
        try {
            if (mContext.getConfig().getNfs() == 1) {
                if (newConfig.fontScale != 1) {// 非默认值
                    getResources();
                }
            }
        } catch (Exception e) {

        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * When the config nfs flag is 1, every call resets the configuration to defaults whenever the
     * font scale is not 1, so text keeps its size at any system font setting. For example, a font
     * scale of 1.3 is reset to 1.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        try {
            if (getConfig().getNfs() == 1) {
                if (res.getConfiguration().fontScale != 1) {// 非默认值
                    Configuration newConfig = new Configuration();
                    newConfig.setToDefaults();// 设置默认
                    res.updateConfiguration(newConfig, res.getDisplayMetrics());
                }
            }
        } catch (Exception e) {

        }
        return res;
    }

    /**
     * Only passes the event on; isShouldHideKeyboard is there for subclasses that want to hide the
     * keyboard on outside touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 开启安全检查且用户为空时,返回一个空user
     *
     * @return
     */
    public UserModel getSafeUser() {
        // getUser_2 sets mUser as a side effect; its return value is not needed here.
        getUser_2();
        if (getConfig() != null) {
            // Only when user_safe_check is 1 and there is no user is a placeholder with an empty
            // wowo id and levels of 0 made; it is kept in mUser but not stored in the application,
            // and in every other case mUser may still be null.
            if (getConfig().getUser_safe_check() == 1 && mUser == null) {
                mUser = new UserModel();
                mUser.setWowo_id("");
                mUser.setWealth_level(0);
                mUser.setCharm_level(0);
                return mUser;
            }
        }
        return mUser;
    }


    /**
     * 获取Application中的全局UserModel
     *
     * @return
     */
    public UserModel getUser_2() {
        // Overwrites mUser even with null, which is why onCreate and onResume replace a null
        // result with an empty model.
        mUser = ((HalanApplication) getApplication()).getUser_2();
        return mUser;
    }

    /**
     * 设置Application中的全局UserModel
     *
     * @param user
     */
    public void setUser(UserModel user) {
        // A null user, or one with an empty wowo id, is ignored and leaves both the local and the
        // application user unchanged.
        if (user != null && !StringUtils.isEmpty(user.getWowo_id())) {
            this.mUser = user;
            ((HalanApplication) getApplication()).setUser(user);
        }
    }


    /**
     * 获取全局ConfigModel
     *
     * @return
     */
    public ConfigModel getConfig() {
        // Also overwrites the cached config field, and may return null when the application holds
        // none.
        config = ((HalanApplication) getApplication()).getConfig();
        return config;
    }

    /**
     * 更新全局ConfigModel
     */
    public void setConfig(ConfigModel config) {
        // Updates the local field and the application copy together, so later getConfig calls on
        // any screen see the new config.
        this.config = config;
        ((HalanApplication) getApplication()).setConfig(config);
    }

    /**
     * Returns a fresh copy of the device, user and tracking fields used as base request params;
     * the cache itself is never handed out.
     */
    public HashMap getBaseParams() {

        // The device fields are computed only once per activity instance; later calls use the
        // cached values.
        if (baseParams == null) {
            baseParams = new HashMap<String, String>();
            baseParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0");
            baseParams.put("imei", UtilsHelper.getImei(this.mContext));
            baseParams.put("mac", UtilsHelper.getMacAddress(this.mContext));
            baseParams.put("wifi_mac", UtilsHelper.getWifiMac(this.mContext));
            baseParams.put("is_emulator", UtilsHelper.isEmulator(this.mContext) ? "1" : "0");
            baseParams.put("channel", UtilsHelper.getChannel(this.mContext));

            baseParams.put("carrier", UtilsHelper.getOperatorName(this.mContext));
            baseParams.put("net", UtilsHelper.getNetWorkType(this.mContext));
            baseParams.put("android_ver", UtilsHelper.getSystemVersion());
            baseParams.put("brand", UtilsHelper.getDeviceBrand());
            baseParams.put("model", UtilsHelper.getSystemModel());
            baseParams.put("version_code", String.valueOf(UtilsHelper.getVersionCode(this.mContext)));
            baseParams.put("version_name", UtilsHelper.getVersionName(this.mContext));
            baseParams.put("language", UtilsHelper.getSystemLanguage());
            baseParams.put("os", "android");
            baseParams.put("android_id", UtilsHelper.getAndroidid(this.mContext));
            baseParams.put("yz_code", UtilsHelper.readYzFile());
            try {
                baseParams.put("package_name", AppUtils.getAppPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // User fields are written again on each call; if getSafeUser returns null they keep the
        // values from the last call.
        UserModel user = mContext.getSafeUser();

        if (user != null) {
            //添加的real_channel
            baseParams.put("real_channel", user.getReal_channel());
            baseParams.put("user_id", user.getUser_id());
            //区分国家
            baseParams.put("country_new", user.getCountry());
        }

        try {
            // nanoTime is a monotonic counter rather than wall-clock time, so the timer field
            // differs on every call but does not give a date.
            baseParams.put("timer", "" + System.nanoTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Adjust returns the ad id asynchronously, so the first call usually has no gps_adid;
            // once the callback has stored it, every later call includes it.
            if (google_ad_id == null) {
                Adjust.getGoogleAdId(mContext, new OnDeviceIdsRead() {
                    @Override
                    public void onGoogleAdIdRead(String googleAdId) {
                        google_ad_id = googleAdId;
                    }
                });
            }
            if (google_ad_id != null) {
                baseParams.put("gps_adid", google_ad_id);
            }

            if (adjust_id == null) {
                adjust_id = Adjust.getAdid();
            }
            // adjust_id is written even when Adjust has no id yet, so the entry may hold null
            // until a later call gets a value.
            baseParams.put("adjust_id", adjust_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A shallow clone of a map of strings, so callers can add or remove keys without changing
        // the cache.
        return (HashMap<String, String>) baseParams.clone();
    }

    /**
     * Adds appKey when it is missing, which changes the caller's map, then joins all entries as
     * key=value pairs separated by ampersands and encrypts the string. Because appKey is always
     * present the string is never empty, and a null value is written as the text null. The order
     * of entries follows HashMap iteration.
     */
    protected String encryptParams(HashMap<String, String> hashmap) {
        if (!hashmap.containsKey("appKey")) {
            hashmap.put("appKey", "YOUR_APP_KEY");
        }
        StringBuffer sb = new StringBuffer();
        for (String key : hashmap.keySet()) {
            sb.append(key).append("=").append(hashmap.get(key)).append("&");
        }

        return AES_Encrypt("YOUR_16B_AES_KEY", sb.substring(0, sb.length() - 1));
    }

    /**
     * AES加密
     *
     * @param strKey     加密的key
     * @param strMing    要加密的原文
     * @return String
     */
    public static String AES_Encrypt(String strKey, String strMing) {
        // Returns null on any failure, such as a key whose byte length is not 16, 24 or 32; the
        // exception is printed, not thrown.
        String strMi = null;
        try {
            Key key = generateKey(strKey);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] byteMing = strMing.getBytes();
            byte[] byteMi = cipher.doFinal(byteMing);
            strMi = Base64Utils.encode(byteMi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strMi;
    }

    /**
     * The raw bytes of the key string are the AES key, so its byte length picks the key size: 16
     * bytes gives AES-128. A wrong length fails later, at cipher.init.
     */
    private static Key generateKey(String strKey) throws Exception {
        try {
            return new SecretKeySpec(strKey.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }


    public void launchActivity(final Class<?> targetActivity) {
        launchActivity(targetActivity, null);
    }

    /**
     * Builds an explicit intent for the target class and copies the bundle extras onto it when the
     * bundle is given.
     */
    public void launchActivity(final Class<?> targetActivity, Bundle extra) {
        Intent intent = new Intent(this, targetActivity);
        if (extra != null) {
            intent.putExtras(extra);
        }
        launchActivity(intent);
    }

    public void launchActivity(final Intent intent) {
        // Starts through mContext, which is this activity once onCreate has run.
        mContext.startActivity(intent);
    }

    public void launchActivityForResult(final Class<?> targetActivity,
                                        int requestCode) {
        launchActivityForResult(targetActivity, null, requestCode);
    }

    /**
     * Same as launchActivity, but the result comes back to onActivityResult with the given request
     * code.
     */
    public void launchActivityForResult(final Class<?> targetActivity,
                                        Bundle extra, int requestCode) {
        Intent intent = new Intent(this, targetActivity);
        if (extra != null) {
            intent.putExtras(extra);
        }
        startActivityForResult(intent, requestCode);
    }

    public void launchActivityForResult(final Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 加载原始图片
     *
     * @param originalUrl
     * @param iv
     */
    public void loadOriginalImage(final String originalUrl, final ImageView iv) {
        // The image helpers pass this activity as the context to GlideUtils; the overloads differ
        // only in placeholder, circle or rounded corners, and whether they take a URL or a
        // resource id.
        GlideUtils.loadOriginalImage(mContext, originalUrl, iv);
    }

    public void loadOriginalImage(final String originalUrl, final ImageView iv, int resId) {
        GlideUtils.loadOriginalImage(mContext, originalUrl, iv, resId);
    }

    public void loadImage(final String url, final ImageView iv, int placeholder) {
        GlideUtils.loadImage(mContext, url, iv, placeholder);
    }

    public void loadDefaltImage(final String url, final ImageView iv) {
        GlideUtils.loadDefaltImage(mContext, url, iv);
    }

    /**
     * Uses R.drawable.touming as the placeholder.
     */
    public void loadImage(final String url, final ImageView iv) {
        loadImage(url, iv, R.drawable.touming);
    }

    public void loadImage(int resId, final ImageView iv) {
        GlideUtils.loadImage(mContext, resId, iv);
    }

    public void loadCircleImage(final String url, final ImageView iv, int placeholder) {
        GlideUtils.loadCircleImage(mContext, url, iv, placeholder);
    }

    public void loadCircleImage(final String url, final ImageView iv) {
        GlideUtils.loadCircleImage(mContext, url, iv);
    }

    public void loadCircleImage(int resId, final ImageView iv) {
        GlideUtils.loadCircleImage(mContext, resId, iv);
    }

    public void loadRoundImage(final String url, final ImageView iv, int round) {
        GlideUtils.loadRoundImage(mContext, url, iv, round);
    }

    public void loadRoundImage(final String url, final ImageView iv, int round, int placeholder) {
        GlideUtils.loadRoundImage(mContext, url, iv, round, placeholder);
    }

    public void loadRoundImage(int resId, final ImageView iv, int round) {
        GlideUtils.loadRoundImage(mContext, resId, iv, round);
    }

    /**
     * A null or empty string shows nothing.
     */
    public void showToast(final String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义时间toast
     *
     * @param content
     * @param showTime
     */
    protected void showCustomTimeToast(String content, long showTime) {
        // Shows the same toast again every 3 seconds from time 0 until showTime, then cancels it.
        // With showTime 7000 it is shown at 0, 3000 and 6000 ms and cancelled at 7000. Each Timer
        // runs its task on its own thread, so show and cancel are posted to the main-looper
        // mHandler.
        try {
            Toast mToast = Toast.makeText(mContext, content, Toast.LENGTH_LONG);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mToast.show();
                        }
                    });
                }
            }, 0, 3000);

            Timer timer2 = new Timer();
            timer2.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The second timer stops both timers, so neither thread keeps running after
                    // the toast ends.
                    timer.cancel();
                    timer2.cancel();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mToast.cancel();
                        }
                    });
                }
            }, showTime);
        } catch (Exception e) {

        }
    }

    /**
     * A showTime of 0 gives an ordinary short toast; any other value uses the repeating
     * custom-time toast.
     */
    protected void showToast(String content, long showTime) {
        try {
            if (showTime == 0) {
                showToast(content);
            } else {
                showCustomTimeToast(content, showTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 设置沉浸式标题栏颜色
     *
     * @param barView 标题栏元素 DecorView
     * @param fillBar 占位元素 需与状态同高
     */
    public void setStatusBarColor(View barView, View fillBar) {
        // barView's height is set to the status bar height only when its layout params are
        // LinearLayout or RelativeLayout params; any other layout keeps its size and only logs an
        // error.
        try {
            if (barView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                barView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ImmersionBar.getStatusBarHeight(mContext)));
            } else if (barView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                barView.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        ImmersionBar.getStatusBarHeight(mContext)));
            } else {
                LogUtil.e("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }
            //设置 DecorView 颜色
            barView.setBackgroundResource(R.color.universal_notice);
            //初始化沉浸式
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(fillBar)
                    //设置状态栏颜色模式
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Also sets the shared title text view when the layout has one.
     */
    protected void setTitle(String title) {
        super.setTitle(title);
        if (findViewById(R.id.view_title_tv) != null) {
            ((TextView) findViewById(R.id.view_title_tv)).setText(title);
        }
    }

    /**
     * 获取String.xml定义的字符串
     *
     * @param resId
     * @return
     */
    public String getStrRes(int resId) {
        // Returns n/a if the resource lookup throws.
        String string = "n/a";
        try {
            string = getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }


    /**
     * 判断是否需要隐藏键盘
     *
     * @param v
     * @param ev
     * @return
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // Only an EditText can trigger hiding. The bounds use strict comparisons, so a touch
        // exactly on an edge counts as outside. For an EditText at (20,100) of size 200 by 50, a
        // touch at (120,120) keeps the keyboard and one at (120,160) hides it.
        if (v != null && (v instanceof EditText)) {//判断得到的焦点控件是否包含EditText
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                //点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                //点击的是别处，需要隐藏键盘
                return true;
            }
        }
        return false;
    }


    /**
     * 判断Activity是否已销毁
     *
     * @param activity
     * @return
     */
    public static boolean isDestroy(BaseActivity activity) {
        // A null or finishing activity counts as destroyed; isDestroyed is checked only on API 17
        // and above.
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Once set to 1 it stays 1 for this activity, so later goPoint calls skip the config check.
     */
    private int point_open;

    /**
     * Sends an encrypted POST to URL_GO_POINT with type set to the event name, and only when
     * point_open is 1 in the config; no loading dialog appears, and failures are not reported.
     */
    public void goPoint(String type) {
        try {
            if (point_open == 1) {
                HashMap baseParams = getBaseParams();
                baseParams.put("type", type);
                startHttp(HTTP_POST, InterfaceAddress.URL_GO_POINT, baseParams, GO_POINT);
            } else {
                if (getConfig() != null) {
                    if (getConfig().getPoint_open() == 1) {
                        point_open = 1;
                        HashMap baseParams = getBaseParams();
                        baseParams.put("type", type);
                        startHttp(HTTP_POST, InterfaceAddress.URL_GO_POINT, baseParams, GO_POINT);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the same event name through three channels: DataReportUtils, the Facebook helper and
     * goPoint.
     */
    public void jointPoint(String eventName) {
        DataReportUtils.getInstance().report(eventName);
        FacebookPointUtil.pointEvent(mContext, eventName);
        goPoint(eventName);
    }

    /**
     * Rebuilds the dialog if needed and shows it only when it is not already showing and the
     * activity is not finishing, so repeated calls do not stack dialogs.
     */
    public void showSpecialLoadingDialog() {
        LogUtil.d("showSpecialLoadingDialog  = " + getClass().getSimpleName());
        try {
            if (mLoadingDialog_Special == null) {
                mLoadingDialog_Special = new LoadingDailog.Builder(this)
                        .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                        .setCancelable(true)
                        .setCancelOutside(true).create();
            }
            if (!mLoadingDialog_Special.isShowing() && !isFinishing()) {
                mLoadingDialog_Special.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the cancelable dialog, which the user can close with back or an outside tap.
     */
    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * Picks the cancelable or non-cancelable dialog and creates it if needed; it is not shown
     * again while showing, or while the activity is finishing.
     */
    public void showLoadingDialog(boolean cancelable) {
        LogUtil.d("showLoadingDialog  = " + getClass().getSimpleName());
        try {
            if (cancelable) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDailog.Builder(this)
                            .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                            .setCancelable(true)
                            .setCancelOutside(true).create();
                }
                if (!mLoadingDialog.isShowing() && !isFinishing()) {
                    mLoadingDialog.show();
                }
            } else {
                if (mNoCancelledLoadingDialog == null) {
                    mNoCancelledLoadingDialog = new LoadingDailog.Builder(this)
                            .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                            .setCancelable(false)
                            .setCancelOutside(false).create();
                }
                if (!mNoCancelledLoadingDialog.isShowing() && !isFinishing()) {
                    mNoCancelledLoadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes both general loading dialogs, whichever was shown; the special dialogs are left open.
     */
    public void closeLoadingDialog() {
        LogUtil.d("closeLoadingDialog  = " + getClass().getSimpleName());
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            if (mNoCancelledLoadingDialog != null && mNoCancelledLoadingDialog.isShowing()) {
                mNoCancelledLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes only the two special dialogs; the general loading dialogs stay as they are.
     */
    public void closeSpecialLoadingDialog() {
        LogUtil.d("closeSpecialLoadingDialog  = " + getClass().getSimpleName());
        if (mLoadingDialog_Special != null && mLoadingDialog_Special.isShowing()) {
            mLoadingDialog_Special.dismiss();
        }
        if (mLoadingDialog_Special_NoCancel != null && mLoadingDialog_Special_NoCancel.isShowing()) {
            mLoadingDialog_Special_NoCancel.dismiss();
        }
    }

    /**
     * Popup dialogs for global messages; showFloatScreen keeps at most one of them, and of the
     * three hint dialogs below, showing at a time.
     */
    private HToastDialog toastPopWindow;
    private HFloatScreenDialog floatScreenDialog;

    //关闭礼物相关Dialog
    public void closeToastDialog() {
        // Dismisses the showing popups but keeps their references; onDestroy uses it to avoid
        // windows that outlive the activity.
        if (toastPopWindow != null && toastPopWindow.isShowing()) {
            toastPopWindow.removeHandler();
            toastPopWindow.dismiss();
        }

        if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
            floatScreenDialog.removeHandler();
            floatScreenDialog.dismiss();
        }

        if (mRoomRocketOpenNoticeDialog != null && mRoomRocketOpenNoticeDialog.isShowing()) {
            mRoomRocketOpenNoticeDialog.dismiss();
        }
        if (mAristocracyOpenVipHintDialog != null && mAristocracyOpenVipHintDialog.isShowing()) {
            mAristocracyOpenVipHintDialog.dismiss();
        }
        if (mAristocracyOpenRoomHintDialog != null && mAristocracyOpenRoomHintDialog.isShowing()) {
            mAristocracyOpenRoomHintDialog.dismiss();
        }
    }

    private RoomRocketOpenNoticeDialog mRoomRocketOpenNoticeDialog;
    private AristocracyOpenVipHintDialog mAristocracyOpenVipHintDialog;
    private AristocracyOpenRoomHintDialog mAristocracyOpenRoomHintDialog;

    /**
     * Shows the next queued message only when the queue has entries, the loading dialog is hidden,
     * the activity is not finishing and no popup is showing. Each popup's dismiss listener calls
     * this method again, so queued messages are shown one after another.
     */
    private void showFloatScreen() {
        //队列为空、加载中或已有弹窗显示时不处理
        if (!FloatScreenUtils.getInstance().hasLength()) {
            return;
        }
        if (mLoadingDialog.isShowing()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mAristocracyOpenRoomHintDialog != null && mAristocracyOpenRoomHintDialog.isShowing()) {
            return;
        }
        if (mAristocracyOpenVipHintDialog != null && mAristocracyOpenVipHintDialog.isShowing()) {
            return;
        }
        if (mRoomRocketOpenNoticeDialog != null && mRoomRocketOpenNoticeDialog.isShowing()) {
            return;
        }
        if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
            return;
        }
        if (toastPopWindow != null && toastPopWindow.isShowing()) {
            return;
        }

        // FloatScreenUtils supplies the entry to show; its show type selects the dialog below.
        FloatScreenModel currentModel = FloatScreenUtils.getInstance().getModel();

        //移除可能存在的Dialog

        if (toastPopWindow != null && toastPopWindow.isShowing()) {
            toastPopWindow.removeHandler();
            toastPopWindow.dismiss();
            toastPopWindow = null;
        }
        if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
            floatScreenDialog.removeHandler();
            floatScreenDialog.dismiss();
            floatScreenDialog = null;
        }
        if (mRoomRocketOpenNoticeDialog != null && mRoomRocketOpenNoticeDialog.isShowing()) {
            mRoomRocketOpenNoticeDialog.dismiss();
            mRoomRocketOpenNoticeDialog = null;
        }
        if (mAristocracyOpenVipHintDialog != null && mAristocracyOpenVipHintDialog.isShowing()) {
            mAristocracyOpenVipHintDialog.dismiss();
            mAristocracyOpenVipHintDialog = null;
        }
        if (mAristocracyOpenRoomHintDialog != null && mAristocracyOpenRoomHintDialog.isShowing()) {
            mAristocracyOpenRoomHintDialog.dismiss();
            mAristocracyOpenRoomHintDialog = null;
        }


        if (mLoadingDialog.isShowing()) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        //按显示类型弹出对应Dialog，关闭后继续显示队列中的下一条
        if (currentModel.getShow_type() == 1 || currentModel.getShow_type() == 2 || currentModel.getShow_type() == 3 || currentModel.getShow_type() == 4 || currentModel.getShow_type() == 5) {
            floatScreenDialog = new HFloatScreenDialog(this, currentModel.getShow_type(), currentModel.getmDataJson());
            floatScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        BaseActivity.this.showFloatScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            floatScreenDialog.show();
        } else if (currentModel.getShow_type() == 6) {
            mRoomRocketOpenNoticeDialog = new RoomRocketOpenNoticeDialog(mContext, currentModel.getmDataJson());
            mRoomRocketOpenNoticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        BaseActivity.this.showFloatScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mRoomRocketOpenNoticeDialog.show();
        } else if (currentModel.getShow_type() == 7) {
            mAristocracyOpenVipHintDialog = new AristocracyOpenVipHintDialog(mContext, currentModel.getmDataJson(), currentModel.getmType());
            mAristocracyOpenVipHintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        BaseActivity.this.showFloatScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mAristocracyOpenVipHintDialog.show();
        } else if (currentModel.getShow_type() == 8) {
            mAristocracyOpenRoomHintDialog = new AristocracyOpenRoomHintDialog(mContext, currentModel.getmDataJson());
            mAristocracyOpenRoomHintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        BaseActivity.this.showFloatScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mAristocracyOpenRoomHintDialog.show();
        } else {
            toastPopWindow = new HToastDialog(this, currentModel.getmType(), currentModel.getmDataJson());
            toastPopWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        BaseActivity.this.showFloatScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            toastPopWindow.show();
        }
    }

    /**
     * Non-null only while an invite dialog exists; its dismiss listener sets it back to null.
     */
    private SingleInviteDialog singleInviteDialog;

    /**
     * 显示单聊邀请对话框
     *
     * @param activity        环境
     * @param user_id         用户id
     * @param to_user_id      对方用户ID
     * @param nickname        对方用户昵称
     * @param singleInviteCallBack 邀请结果回调
     */
    private void showSingleInviteDialog(BaseActivity activity, String user_id, String to_user_id, String nickname, SingleInviteCallBack singleInviteCallBack) {
        // A second invite while one is showing refreshes the open dialog instead of stacking
        // another one.
        try {
            if (singleInviteDialog != null && singleInviteDialog.isShowing()) {
                //刷新界面
                singleInviteDialog.refreshView(user_id, to_user_id, nickname, singleInviteCallBack);
            } else {
                singleInviteDialog = new SingleInviteDialog(activity);
                singleInviteDialog.setUser_id(user_id);
                singleInviteDialog.setTo_user_id(to_user_id);
                singleInviteDialog.setNickname(nickname);
                singleInviteDialog.setCallBack(singleInviteCallBack);
                singleInviteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        singleInviteDialog = null;
                    }
                });
                singleInviteDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消单聊邀请框
     */
    private void dismissSingleInviteDialog() {
        // Also sets the field to null right away, so a later invite always builds a new dialog.
        try {
            if (singleInviteDialog != null) {
                singleInviteDialog.dismiss();
                singleInviteDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The handler uses the main looper, so handlePageMessage always runs on the UI thread,
     * whichever thread sent the message.
     */
    private void initHandler() {
        //初始化Handler对象，复写handleMessage()方法
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                BaseActivity.this.handlePageMessage(msg);
            }
        };
    }

    //是否显示全局消息
    public boolean mShowGlobleMsg;

    /**
     * Every created activity that is still registered receives this event and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(ExitAppEvent msg) {
        finish();
    }


    /**
     * The show type is read from the ext JSON, defaulting to 0, and the message is queued and
     * shown. If ext is not valid JSON, the outer catch prints the error and nothing is queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGiveGiftMsg(EventGiveGift msg) {
        try {
            //非启动页且允许显示全局消息时处理
            if ((!(mContext instanceof HSplashActivity)) && mShowGlobleMsg) {
                if (msg != null) {
                    int showType = new JSONObject(msg.getExt()).optInt("show_type", 0);
                    try {
                        FloatScreenUtils.getInstance().addModel(msg.getExt(), msg.getType(), showType);
                        showFloatScreen();
                    } catch (Exception e) {
                        // If queueing or showing fails, all popups are closed and this message is
                        // shown directly by its show type. That popup has no dismiss listener, so
                        // queued messages do not continue after it.
                        e.printStackTrace();
                        if (toastPopWindow != null && toastPopWindow.isShowing()) {
                            toastPopWindow.removeHandler();
                            toastPopWindow.dismiss();
                            toastPopWindow = null;
                        }
                        if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
                            floatScreenDialog.removeHandler();
                            floatScreenDialog.dismiss();
                            floatScreenDialog = null;
                        }
                        if (mRoomRocketOpenNoticeDialog != null && mRoomRocketOpenNoticeDialog.isShowing()) {
                            mRoomRocketOpenNoticeDialog.dismiss();
                            mRoomRocketOpenNoticeDialog = null;
                        }
                        if (mAristocracyOpenVipHintDialog != null && mAristocracyOpenVipHintDialog.isShowing()) {
                            mAristocracyOpenVipHintDialog.dismiss();
                            mAristocracyOpenVipHintDialog = null;
                        }
                        if (mAristocracyOpenRoomHintDialog != null && mAristocracyOpenRoomHintDialog.isShowing()) {
                            mAristocracyOpenRoomHintDialog.dismiss();
                            mAristocracyOpenRoomHintDialog = null;
                        }
                        if (!mLoadingDialog.isShowing() && !isFinishing()) {
                            if (showType == 1 || showType == 2 || showType == 3 || showType == 4 || showType == 5) {
                                floatScreenDialog = new HFloatScreenDialog(this, showType, msg.getExt());
                                floatScreenDialog.show();
                            } else if (showType == 6) {
                                mRoomRocketOpenNoticeDialog = new RoomRocketOpenNoticeDialog(this, msg.getExt());
                                mRoomRocketOpenNoticeDialog.show();
                            } else if (showType == 7) {
                                mAristocracyOpenVipHintDialog = new AristocracyOpenVipHintDialog(this, msg.getExt(), msg.getType());
                                mAristocracyOpenVipHintDialog.show();
                            } else if (showType == 8) {
                                mAristocracyOpenRoomHintDialog = new AristocracyOpenRoomHintDialog(this, msg.getExt());
                                mAristocracyOpenRoomHintDialog.show();
                            } else {
                                toastPopWindow = new HToastDialog(this, msg.getType(), msg.getExt());
                                toastPopWindow.show();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseGiftBannerEvent(CloseGiftBannerEvent msg) {
        // Closes and drops every popup; a popup shown from the queue still fires its dismiss
        // listener, which calls showFloatScreen for the next queued entry.
        if (toastPopWindow != null && toastPopWindow.isShowing()) {
            toastPopWindow.removeHandler();
            toastPopWindow.dismiss();
            toastPopWindow = null;
        }
        if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
            floatScreenDialog.removeHandler();
            floatScreenDialog.dismiss();
            floatScreenDialog = null;
        }
        if (mRoomRocketOpenNoticeDialog != null && mRoomRocketOpenNoticeDialog.isShowing()) {
            mRoomRocketOpenNoticeDialog.dismiss();
            mRoomRocketOpenNoticeDialog = null;
        }
        if (mAristocracyOpenVipHintDialog != null && mAristocracyOpenVipHintDialog.isShowing()) {
            mAristocracyOpenVipHintDialog.dismiss();
            mAristocracyOpenVipHintDialog = null;
        }
        if (mAristocracyOpenRoomHintDialog != null && mAristocracyOpenRoomHintDialog.isShowing()) {
            mAristocracyOpenRoomHintDialog.dismiss();
            mAristocracyOpenRoomHintDialog = null;
        }
    }


    /**
     * Invites are ignored on the splash, login, phone-login and profile-completion screens. An
     * accepted invite checks the saved ROOM_INFO: with no saved room, or a room whose id equals
     * the user's wowo id, it posts GoSingleInviteEvent at once. For any other room it first asks
     * for confirmation, then posts CloseRoomEvent(false) followed by GoSingleInviteEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singleInviteEvent(SingleInviteEvent msg) {
        try {
            if (msg != null && !(mContext instanceof HSplashActivity) && !(mContext instanceof HLoginMainActivity)
                    && !(mContext instanceof HPhoneLoginActivity) && !(mContext instanceof HPerfectUserInfoActivity)) {
                showSingleInviteDialog(mContext, msg.getUser_id(), msg.getTo_user_id(), msg.getNickname(),
                        new SingleInviteCallBack() {
                            @Override
                            public void inviteSuccess(String user_id, String pinyin, String wowo_id) {
                                try {
                                    String s = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "") + "";
                                    if (!StringUtils.isEmpty(s)) {
                                        RoomModel room_model = BaseJson.parserObject(RoomModel.class, s);
                                        // Compares the saved room id with the current user's wowo
                                        // id; only a different id leads to the confirmation
                                        // dialog.
                                        if (!room_model.getRoom_id().equals(mContext.getSafeUser().getWowo_id())) {
                                            new HOkAndCancelDialog(mContext, getString(R.string.single_call_exit), new DialogOKCallBack() {
                                                @Override
                                                public void onClickOK() {
                                                    EventUtil.post(new CloseRoomEvent(false));
                                                    EventUtil.post(new GoSingleInviteEvent(user_id, wowo_id));
                                                }

                                                @Override
                                                public void onClickCancel() {

                                                }
                                            }).show();
                                        } else {
                                            EventUtil.post(new GoSingleInviteEvent(user_id, wowo_id));
                                        }
                                    } else {
                                        EventUtil.post(new GoSingleInviteEvent(user_id, wowo_id));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void inviteFail(String user_id, String pinyin, String wowo_id) {
                                // A failed invite still posts GoSingleInviteEvent, with the extra
                                // argument 1 added.
                                EventUtil.post(new GoSingleInviteEvent(user_id, wowo_id, "1"));
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
