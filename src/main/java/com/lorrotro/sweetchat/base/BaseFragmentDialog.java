/*
 * Base class for dialog fragments that call the server and upload files. A subclass assigns
 * mCallback in initNetCallback, then calls startHttp or startAli. OkGo's convertSuccess step
 * parses each response through onParseCallback, and onSuccessCallback or onFailureCallback
 * delivers it with the caller's request code. For a POST, the parameters are flattened to
 * key=value pairs, AES-encrypted and sent as one "data" field. startAli first fetches upload
 * credentials from the server, then uploads the file with the OSS client on a background handler
 * thread and reports the object key prefixed with a stored CDN host.
 */
package com.lorrotro.sweetchat.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.AliCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CAliOssCallBackModel;
import com.lorrotro.sweetchat.model.CAliOssKeyModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.view.COSSCredentialProvider;
import com.lorrotro.sweetchat.utils.Base64Utils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.DesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.security.Key;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 弹窗基类
 **/
public abstract class BaseFragmentDialog extends DialogFragment {
    private static final String SAVED_DIALOG_STATE_TAG = "android:savedDialogState";
    /**
     * Request type values that startHttp compares against; any other value, including null, falls
     * through to a GET.
     */
    public static final String HTTP_GET = "GET";
    public static final String HTTP_POST = "POST";
    public static final String HTTP_POST_JSON = "POST_JSON";
    protected static final String HTTP_POST_NO_JM = "POST_NO_JM";

    /**
     * Host activity from the constructor. It is null when the system recreates the fragment, which
     * onCreate handles by dismissing; it also supplies base params, dialogs, toasts and the
     * finishing check.
     */
    protected BaseActivity mContext;
    protected DesUtils mDesUtils;
    /**
     * Receives parse, success and failure events. If it is still null when a response arrives,
     * initNetCallback is called again; if it stays null, the response is dropped.
     */
    protected NetAndParseCallback mCallback;

    /**
     * Subclasses must assign mCallback here; each response callback calls it lazily while
     * mCallback is null.
     */
    public abstract void initNetCallback();

    private String adjust_id, google_ad_id;

    /**
     * Loading dialogs cached per cancelable mode. showLoadingDialog creates them on first use, and
     * closeLoadingDialog hides whichever is showing.
     */
    private LoadingDailog mLoadingDialog, mNoCancelledLoadingDialog;

    /**
     * Only startAli writes these: the encrypted payload, URL and request code of the latest
     * credential request.
     */
    public String log_param = "", log_url = "";
    public int log_requestcode = -1;

    protected BaseFragmentDialog(BaseActivity context) {
        this.mContext = context;
        this.mDesUtils = new DesUtils();
    }

    /**
     * Returns "n/a" when the lookup throws, for example on an unknown resource ID or a null
     * mContext.
     */
    public String getStrRes(int r) {
        String str = "n/a";
        try {
            str = mContext.getResources().getString(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the context and data its constructor took: not shown again.
        if (mContext == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void dismiss() {
        try {
            // Requests are tagged with this dialog, so cancelling the tag aborts its pending
            // calls. If super.dismiss throws, the exception is swallowed and the cancel is not
            // reached.
            super.dismiss();
            OkGo.getInstance().cancelTag(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * 开始请求
     **/
    protected void startHttp(String type, String url, HashMap<String, String> params, final int requestcode) {
        // Same as the five-argument overload with needtoken false.
        startHttp(type, url, params, requestcode, false);
    }

    /**
     * 开始请求
     **/
    protected void startHttp(String type, String url, HashMap<String, String> params, final int requestcode, boolean needtoken) {
        // Builds the request for the given type; every branch tags it with this dialog so dismiss
        // can cancel it.
        BaseRequest request;
        if (null == params)
            params = new HashMap<>();
        // Encrypted form POST. encryptParams adds appKey to the caller's map, then the map is
        // cleared and refilled, so the caller's HashMap ends up holding only "data" set to the
        // Base64 ciphertext.
        if (HTTP_POST.equals(type)) {
            String encryptedParams = encryptParams(params);
            params.clear();
            params.put("data", encryptedParams);
            request = OkGo.<String>post(url).tag(this);
            ((PostRequest) request).params(params);
        } else if (HTTP_POST_JSON.equals(type)) {
            // JSON body built from the map as is: not encrypted, and no appKey is added.
            JSONObject data = new JSONObject(params);
            request = OkGo.<String>post(url).tag(this).upJson(data.toString());
        } else if (HTTP_POST_NO_JM.equals(type)) {
            request = OkGo.<String>post(url).tag(this);
            ((PostRequest) request).params(params);
        } else {
            // GET, with the parameters sent as query arguments.
            request = OkGo.<String>get(url).tag(this);
            request.params(params);
        }
        LogUtils.d("http============= url", url + " ======== type : " + type);
        // For an encrypted POST this logs only the "data" field, since the map was replaced above.
        LogUtils.d("http============= param", params.toString());
        request.execute(new AbsCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                // onSuccess receives whatever convertSuccess returned, which is null when no
                // callback was available there.
                if (mCallback == null) {
                    initNetCallback();
                }
                if (mCallback == null)
                    return;
                // Results for a finishing host activity are discarded so callbacks don't touch a
                // dying UI.
                if (mContext.isFinishing()) {
                    return;
                }
                mCallback.onSuccessCallback(requestcode, o);
            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                if (mCallback == null) {
                    initNetCallback();
                }
                if (mCallback != null) {
                    String result = response.body().string();
                    LogUtils.d("http============= result", result);
                    return mCallback.onParseCallback(requestcode, result);
                }
                return null;
            }

            @Override
            public void onError(Call call, Response response, Exception exception) {
                super.onError(call, response, exception);
                LogUtils.d("result", "onError  message : " + exception.getMessage());
                if (mCallback == null)
                    return;
                if (mContext.isFinishing()) {
                    return;
                }
                // 999 stands in for the HTTP status when there was no response at all, such as a
                // connection failure.
                mCallback.onFailureCallback(requestcode, response == null ? 999 : response.code(), exception);
            }
        });
    }

    /**
     * Defaults the upload to a "png" suffix with credential type "photo".
     */
    protected void startAli(String filepath, final int requestCode) {
        startAli(filepath, "png", "photo", requestCode);
    }

    /**
     * 阿里OSS上传文件
     **/
    protected void startAli(String filepath, String suffix, String type, final int requestCode) {

        // The credential request carries the base params plus "type", encrypted the same way as a
        // POST in startHttp.
        HashMap uploadaliparams = getBaseParams();

        uploadaliparams.put("type", type);

        String data = encryptParams(uploadaliparams);

        this.log_param = data;
        this.log_url = InterfaceAddress.URL_ALI;
        this.log_requestcode = requestCode;

        uploadaliparams.clear();
        uploadaliparams.put("data", data);

        // convertSuccess below parses the reply into ApiObjResponse<CAliOssKeyModel>, which
        // reaches onSuccess as o.
        OkGo.<String>post(InterfaceAddress.URL_ALI).tag(this).params(uploadaliparams).execute(new AbsCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                try {
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback == null)
                        return;
                    if (mContext.isFinishing()) {
                        return;
                    }
                    // o is null if no callback existed or parsing failed, which leads to the
                    // failure branch below.
                    final ApiObjResponse<CAliOssKeyModel> result = (ApiObjResponse<CAliOssKeyModel>) o;
                    if (result != null && result.isSuccessed() && result.getResult() != null) {
                        CAliOssKeyModel m = result.getResult();
                        String cdn_host = m.getCdn_host();
                        if (!StringUtils.isEmpty(cdn_host)) {
                            // Stores the CDN host under "cali" for use when the upload finishes;
                            // an empty host keeps the previously stored one.
                            CMMKVUtils.enter("cali", cdn_host);
                        }
                        // One background thread per dialog, created on first upload, reused by
                        // later uploads and quit in onDestroy.
                        if (aliHandler == null) {
                            HandlerThread handlerThread = new HandlerThread("handler-thread—ali");
                            handlerThread.start();
                            aliHandler = new Handler(handlerThread.getLooper());
                        }
                        aliHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // ossUpload only starts the asynchronous put on this thread; its
                                // results are posted back to the main thread.
                                ossUpload(mContext, requestCode, filepath, m, suffix, new AliCallBack() {
                                    @Override
                                    public void onNext(CAliOssCallBackModel cAliOssCallBackModel) {
                                        if (!mContext.isFinishing()) {
                                            if (cAliOssCallBackModel.isSuccess()) {
                                                String cdn = CMMKVUtils.outS("cali");
                                                // The reported value is the stored CDN host followed
                                                // by the object key; for example, host "h/" and key
                                                // "photo/123.png" give "h/photo/123.png".
                                                mCallback.onSuccessCallback(cAliOssCallBackModel.getCode(), cdn + cAliOssCallBackModel.getS());
                                            } else {
                                                mCallback.onFailureCallback(cAliOssCallBackModel.getCode(), cAliOssCallBackModel.getErrCode(), new Exception());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // Receives failures from ossUpload, with 999 as the status
                                        // code.
                                        mCallback.onFailureCallback(requestCode, 999, e);
                                    }
                                });
                            }
                        });
                    } else {
                        // Credential reply missing or unsuccessful: hides the loading dialog and
                        // reports a failure.
                        closeLoadingDialog();
                        if (mCallback != null)
                            mCallback.onFailureCallback(requestCode, 999, new Exception());
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the credential reply is reported with
                    // the response's status, or 999 without one.
                    mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                // The body is read and logged before the callback checks, so it appears in the log
                // even when the result is dropped.
                String result = response.body().string();
                LogUtils.d("upload result", result);
                try {
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback == null)
                        return null;
                    if (mContext.isFinishing()) {
                        return null;
                    }
                    // TypeReference keeps the generic type, so fastjson builds the result as a
                    // CAliOssKeyModel rather than a plain map.
                    return JSON.parseObject(result, new TypeReference<ApiObjResponse<CAliOssKeyModel>>() {
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onError(Call call, Response response, Exception exception) {
                super.onError(call, response, exception);
                try {
                    // Any transport error on the credential request also hides the loading dialog.
                    closeLoadingDialog();
                    LogUtils.d("upload result", "upload onError code : " + (response == null ? 999 : response.code()));
                    if (mCallback == null)
                        return;
                    if (mContext.isFinishing()) {
                        return;
                    }
                    mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), exception);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Shown after the request is queued, in the cancelable variant.
        showLoadingDialog();
    }

    /**
     * Handler on the upload thread; null until the first upload and again after onDestroy.
     */
    private Handler aliHandler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (aliHandler != null) {
            // Quitting the looper ends the thread, and uploads posted but not yet started are
            // discarded.
            aliHandler.getLooper().quit();
            aliHandler = null;
        }
    }

    // 文件上传
    private static void ossUpload(FragmentActivity mContext, int code, String uploadFilePath, CAliOssKeyModel model, String suffix, AliCallBack callback) {
        // Static, so it holds nothing of the dialog; the activity supplies the application context
        // and the main thread for results.
        try {
            // Default endpoint, replaced by the credential model's host when it is present.
            String endpoint = "oss-cn-qingdao.aliyuncs.com";
            if (model != null && !StringUtils.isEmpty(model.getOSS_HOST())) {
                endpoint = model.getOSS_HOST();
            }

            COSSCredentialProvider coSSCredentialProvider;
            // Supplies the OSS client with credentials from the server's key model.
            coSSCredentialProvider = new COSSCredentialProvider(model);

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(1); // 失败后最大重试次数

            // A new client is built for each upload with the limits configured above.
            OSSClient oss = new OSSClient(mContext.getApplicationContext(), endpoint, coSSCredentialProvider, conf);

            String dir;
            if (model == null || StringUtils.isEmpty(model.getDir())) {
                dir = "video";
            } else {
                dir = model.getDir();
            }
            // Object key is dir, separator, current milliseconds, a dot and the suffix; for
            // example, dir "photo" and suffix "png" give "photo/1234.png" at time 1234.
            final String objectKey = dir + File.separator + (System.currentTimeMillis() + "." + suffix);
            // Default bucket, replaced by the model's bucket when it is present.
            String bucket = "wowo-foreign";
            if (model != null && !StringUtils.isEmpty(model.getBucket())) {
                bucket = model.getBucket();
            }
            PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);

            // 文件上传进度回调接口
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress is only logged and not forwarded to the caller.
                    LogUtils.e("test_video", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            // 异步上传,可以设置进度回调
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (callback != null) {
                        // Moves delivery to the main thread, since the OSS callback arrives on a
                        // worker thread.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onNext(new CAliOssCallBackModel(code, objectKey));
                            }
                        });
                    } else {
                        // Without a callback, a completed upload is only logged.
                        LogUtils.d("net--" + code + "--callback未初始化");
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, final ClientException clientExcepion, ServiceException serviceException) {
                    try {
                        if (callback != null) {
                            // Failures are skipped when the activity is finishing; on the success
                            // path, onNext makes that check instead.
                            if (!mContext.isFinishing()) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Passes the client-side exception if present, otherwise
                                        // the service exception.
                                        callback.onError(clientExcepion != null ? clientExcepion : serviceException);
                                        // 请求异常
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
            // A setup exception is only printed, so the callback is never called in that case.
            e.printStackTrace();
        }
    }

    /**
     * 显示toast
     */
    public void showToast(String str) {
        try {
            // Null or empty text shows nothing.
            if (!TextUtils.isEmpty(str)) {
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取公共参数
     **/
    public HashMap getBaseParams() {
        // Delegates to the activity; without one, it returns a new empty map.
        if (mContext != null) {
            return mContext.getBaseParams();
        }
        return new HashMap();
    }

    /**
     * 添加到公共参数
     */
    protected HashMap addToBaseParams(HashMap<String, String> params) {
        // Merges the given entries into the base params; keys in params replace base keys with the
        // same name.
        HashMap base = getBaseParams();
        if (null != params) {
            Iterator it = params.keySet().iterator();
            while (it.hasNext()) {
                final Object key = it.next();
                base.put(key, params.get(key));
            }
        }
        return base;
    }

    /**
     * 参数加密算法
     */
    protected String encryptParams(HashMap<String, String> params) {
        // Adds appKey to the caller's map when it is absent, so the joined string is never empty
        // and trimming the last "&" is always valid. Pairs are joined in HashMap iteration order,
        // for example {a=1} gives "appKey=…&a=1" or "a=1&appKey=…". The result is null if
        // encryption fails.
        if (!params.containsKey("appKey")) {
            params.put("appKey", "YOUR_APP_KEY");
        }
        StringBuffer sb = new StringBuffer();
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        String keys = sb.substring(0, sb.length() - 1);
        String encrypted = AES_Encrypt("YOUR_AES_KEY_16B", keys);
        LogUtils.d("encryptParams", encrypted);
        return encrypted;
    }


    /**
     * AES in ECB mode with PKCS5 padding, so no IV is generated or sent.
     */
    private static final String AESTYPE = "AES/ECB/PKCS5Padding";

    /**
     * Uses the key string's bytes directly as the AES key, which must be 16, 24 or 32 bytes long.
     * Returns Base64 ciphertext, or null when any step throws.
     */
    public static String AES_Encrypt(String keystr, String str) {
        String encrypt = null;
        try {
            Key key = generateKey(keystr);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            byte[] byteContent = str.getBytes();
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(byteContent);
            encrypt = Base64Utils.encode(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypt;
    }

    /**
     * Inverse of AES_Encrypt. It decodes Base64 before decrypting, trims surrounding whitespace
     * from the text and returns null on failure.
     */
    public static String AES_Decrypt(String keyStr, String str) {
        byte[] byteContent = null;
        try {
            Key key = generateKey(keyStr);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byteContent = cipher.doFinal(Base64Utils.decode(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteContent == null ? null : new String(byteContent).trim();

    }

    /**
     * SecretKeySpec does not check the key length; a bad length surfaces at cipher.init. The
     * exception is printed and rethrown so the caller's catch sees it.
     */
    private static Key generateKey(String key) throws Exception {
        try {
            return new SecretKeySpec(key.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 打点
     **/
    public void goPoint(String data) {
        // Forwards the data to the activity unless it is missing or finishing; exceptions are
        // swallowed.
        if (null != mContext) {
            try {
                if (mContext.isFinishing())
                    return;
                mContext.goPoint(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * Keeps a separate dialog per mode so the cancelable flag is fixed at creation. Each is shown
     * only if it is not already visible and the activity is not finishing.
     */
    public void showLoadingDialog(boolean cancelable) {
        if (cancelable) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDailog.Builder(mContext)
                        .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                        .setCancelable(true)
                        .setCancelOutside(true).create();
            }
            if (!mLoadingDialog.isShowing() && !mContext.isFinishing()) {
                mLoadingDialog.show();
            }
        } else {
            if (mNoCancelledLoadingDialog == null) {
                mNoCancelledLoadingDialog = new LoadingDailog.Builder(mContext)
                        .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                        .setCancelable(false)
                        .setCancelOutside(false).create();
            }
            if (!mNoCancelledLoadingDialog.isShowing() && !mContext.isFinishing()) {
                mNoCancelledLoadingDialog.show();
            }
        }
    }

    /**
     * Hides both variants, since callers don't track which one was shown; exceptions from
     * dismissing are swallowed.
     */
    protected void closeLoadingDialog() {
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
}
