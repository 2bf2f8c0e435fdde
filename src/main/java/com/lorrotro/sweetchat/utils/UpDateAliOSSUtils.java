/*
 * Uploads a local file to Alibaba Cloud OSS in two stages and reports the outcome to a
 * NetAndParseCallback. startAli packs the request parameters into one AES-encrypted, Base64 string
 * and posts it with OkGo to fetch upload credentials, endpoint, bucket and directory. It also
 * shows a loading dialog. On a successful reply, the CDN host is saved and ossUpload runs on a
 * background HandlerThread, where an OSSClient puts the file asynchronously. Its result is posted
 * back to the activity's UI thread and becomes either a success string (saved host plus the result
 * model's value) or a failure with a code.
 */
package com.lorrotro.sweetchat.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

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
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.AliCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CAliOssCallBackModel;
import com.lorrotro.sweetchat.model.CAliOssKeyModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.view.COSSCredentialProvider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.security.Key;
import java.util.HashMap;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

public class UpDateAliOSSUtils {

    /**
     * Cipher transformation used by AES_Encrypt: ECB needs no IV, and PKCS5 padding rounds the
     * plaintext up to whole 16-byte blocks, e.g. a 20-byte parameter string encrypts to 32 bytes
     * before Base64.
     */
    private static final String AESTYPE = "AES/ECB/PKCS5Padding";

    /**
     * Both dialogs are built lazily on first show: this one can be dismissed by back or an outside
     * touch, the next one cannot; closeLoadingDialog dismisses whichever is showing.
     */
    private LoadingDailog mLoadingDialog;
    private LoadingDailog mNoCancelledLoadingDialog;
    /**
     * Used for dialogs, for the isFinishing checks that gate callbacks, and as the activity whose
     * UI thread receives ossUpload results.
     */
    protected BaseActivity mContext;
    /**
     * These three record the last request's encrypted parameter string, URL and request code; each
     * startAli call overwrites them and this class never reads them.
     */
    public String log_param = "";
    public String log_url = "";
    public int log_requestcode = -1;
    /**
     * Created on the first successful credential reply and then reused, so every later upload from
     * this instance is posted onto the same background looper.
     */
    private Handler aliHandler;

    public UpDateAliOSSUtils(BaseActivity context) {
        mContext = context;
    }

    //普通图片的上传
    public void startAli(String imgPath, HashMap<String, String> mParams, final int requestCode, final NetAndParseCallback mCallback) {
        // Photo shortcut: "png" becomes the object-key extension and "photo" the type parameter
        // sent to the server.
        startAli(imgPath, "png", "photo", mParams, requestCode, mCallback);
    }

    /**
     * @param path        资源地址
     * @param mType       文件后缀类型
     * @param mParams     参数
     */
    public void startAli(String path, String mType, String imageFileName, HashMap<String, String> mParams, final int requestCode, final NetAndParseCallback mCallback) {
        // By position, imageFileName is sent as the "type" parameter, while mType is later handed
        // to ossUpload as the object-key extension.
        mParams.put("type", imageFileName);
        String param = encryptParams(mParams);
        log_param = param;
        log_url = InterfaceAddress.URL_ALI;
        log_requestcode = requestCode;
        // The caller's map is mutated: after encryption all its entries are replaced by the single
        // "data" entry, so the server receives only the ciphertext.
        mParams.clear();
        mParams.put("data", param);
        // Tagged with this instance so the request can be cancelled through OkGo by tag.
        OkGo.<ApiObjResponse<CAliOssKeyModel>>post(InterfaceAddress.URL_ALI).tag(this)//
                .params(mParams).execute(new AbsCallback<ApiObjResponse<CAliOssKeyModel>>() {
            @Override
            public ApiObjResponse<CAliOssKeyModel> convertSuccess(okhttp3.Response mResponse) throws Exception {
                String data = mResponse.body().string();
                LogUtils.d("upload result", data);
                try {
                    if (mCallback == null) {
                        throw new NullPointerException(" UpDateAliOSSUtils mCallback == null");
                    }
                    if (null != mCallback) {
                        if (mContext.isFinishing()) {
                            return null;
                        }
                        ApiObjResponse<CAliOssKeyModel> mData = JSON.parseObject(data, new TypeReference<ApiObjResponse<CAliOssKeyModel>>() {
                        });
                        return mData;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            }

            @Override
            public void onSuccess(ApiObjResponse<CAliOssKeyModel> mData, Call call, okhttp3.Response response) {
                try {
                    if (mCallback == null) {
                        throw new NullPointerException(" UpDateAliOSSUtils mCallback == null");
                    }
                    if (null != mCallback) {
                        if (mContext.isFinishing()) {
                            return;
                        }
                        // Only a reply flagged successful with a non-null result goes on to
                        // upload; anything else, including null from convertSuccess, is reported
                        // as failure code 999.
                        if (mData != null && mData.isSuccessed() && mData.getResult() != null) {
                            CAliOssKeyModel mOssKeyModel = mData.getResult();
                            String host = mOssKeyModel.getCdn_host();
                            // Stored only when non-empty, so an empty cdn_host leaves any
                            // previously saved value under "cali" in place for the success string.
                            if (!StringUtils.isEmpty(host)) {
                                //待优化：最好有cdn_host预留接口，不要来回cali写死
                                CMMKVUtils.enter("cali", host);
                            }
                            if (aliHandler == null) {
                                HandlerThread handlerThread = new HandlerThread("handler-thread—ali");
                                handlerThread.start();
                                aliHandler = new Handler(handlerThread.getLooper());
                            }
                            // ossUpload hands its results to runOnUiThread, so the AliCallBack
                            // methods below run on the UI thread.
                            aliHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ossUpload(mContext, requestCode, path, mOssKeyModel, mType, new AliCallBack() {
                                        @Override
                                        public void onNext(CAliOssCallBackModel mOssKeyModel) {
                                            //上传成功
                                            if (!mContext.isFinishing()) {
                                                // On success the host is read back from the same
                                                // "cali" key and prefixed to the model's value; the
                                                // reported code is the one carried in the model,
                                                // which ossUpload sets to the request code.
                                                if (mOssKeyModel.isSuccess()) {
                                                    String host = CMMKVUtils.outS("cali");
                                                    mCallback.onSuccessCallback(mOssKeyModel.getCode(), host + mOssKeyModel.getS());
                                                } else {
                                                    mCallback.onFailureCallback(mOssKeyModel.getCode(), mOssKeyModel.getErrCode(), new Exception());
                                                }
                                                closeLoadingDialog();
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            //上传失败时的错误回调
                                            closeLoadingDialog();
                                            // Runs regardless of activity state: the dialog is
                                            // closed and code 999 is reported with the exception
                                            // passed in by ossUpload.
                                            mCallback.onFailureCallback(requestCode, 999, e);
                                        }
                                    });
                                }
                            });

                        } else {
                            closeLoadingDialog();
                            if (null != mCallback) {
                                closeLoadingDialog();
                                mCallback.onFailureCallback(requestCode, 999, new Exception());
                            }
                        }
                    }
                } catch (Exception e) {
                    closeLoadingDialog();
                    // Reports the HTTP status when a response exists, else 999.
                    mCallback.onFailureCallback(requestCode, response != null ? response.code() : 999, e);
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                // 正在加载dialog关闭
                super.onError(call, response, e);
                // The dialog is closed even when the activity is finishing; only the callback is
                // skipped in that case.
                try {
                    closeLoadingDialog();
                    LogUtils.d("upload result", "upload onError code : " + (response == null ? 999 : response.code()));
                    if (null != mCallback) {
                        if (mContext.isFinishing()) {
                            return;
                        }
                        closeLoadingDialog();
                        mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

            }
        });
        // 显示等待dialog
        showLoadingDialog();
    }


    //ali上传的方法
    private static void ossUpload(FragmentActivity _this, final int code, String path, CAliOssKeyModel mAliOssKeyModel, String imageFileName, final AliCallBack aliCallBack) {
        try {
            String endpoint = "oss-cn-qingdao.aliyuncs.com";
            if (mAliOssKeyModel != null && !StringUtils.isEmpty(mAliOssKeyModel.getOSS_HOST())) {
                endpoint = mAliOssKeyModel.getOSS_HOST();
            }
            // Wraps the server-supplied key model as the client's credential source.
            COSSCredentialProvider mCOSSCredentialProvider = new COSSCredentialProvider(mAliOssKeyModel);
            ClientConfiguration mConf = new ClientConfiguration();
            mConf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            mConf.setSocketTimeout(15 * 1000); // socket超时，15秒
            mConf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            mConf.setMaxErrorRetry(1); // 失败后最大重试次数，1次
            final OSSClient oss = new OSSClient(_this.getApplicationContext(), endpoint, mCOSSCredentialProvider, mConf);

            // 构造上传请求
            String videoDir = "video";
            if (mAliOssKeyModel != null && !StringUtils.isEmpty(mAliOssKeyModel.getDir())) {
                videoDir = mAliOssKeyModel.getDir();
            }

            // Object key is directory, separator, current epoch milliseconds and extension, e.g.
            // directory "img" with extension "png" gives "img/<millis>.png"; two uploads to one
            // directory in the same millisecond produce the same key.
            final String object = videoDir + File.separator + System.currentTimeMillis() + "." + imageFileName;
            // 构造上传请求
            String putBucket = "wowo-foreign";
            if (mAliOssKeyModel != null && !StringUtils.isEmpty(mAliOssKeyModel.getBucket())) {
                putBucket = mAliOssKeyModel.getBucket();
            }
            // path is the local file whose contents become the object body.
            PutObjectRequest put = new PutObjectRequest(putBucket, object, path);

            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress is only logged, not forwarded to the caller.
                    LogUtils.e("test_video", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            // 异步上传
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (aliCallBack != null) {
                        // The request code and object key go into the result model, which is
                        // delivered on the UI thread so the caller may touch views.
                        final CAliOssCallBackModel mModel = new CAliOssCallBackModel(code, object);
                        _this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                aliCallBack.onNext(mModel);
                            }
                        });
                    } else {
                        LogUtils.d("net--" + code + "--callback未初始化");
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                    try {
                        if (aliCallBack != null) {
                            // While the activity is finishing, the failure is dropped and
                            // aliCallBack is not called.
                            if (!_this.isFinishing()) {
                                _this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // When both exceptions are present, the client-side one is
                                        // passed on.
                                        aliCallBack.onError(clientExcepion != null ? clientExcepion : serviceException);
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
            // Any exception while building the client or request is reported through the same
            // UI-thread onError path.
            e.printStackTrace();
            if (aliCallBack != null) {
                _this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        aliCallBack.onError(e);
                    }
                });
            }
        }
    }


    /**
     * Adds appKey when absent, so at least one pair always exists and trimming the last "&" stays
     * valid. Pairs join in HashMap iteration order, not insertion order, e.g. {type=photo,
     * appKey=k} may give "appKey=k&type=photo". Values are not URL-escaped, and the caller's map
     * gains the appKey entry.
     */
    protected String encryptParams(HashMap<String, String> mParams) {
        if (!mParams.containsKey("appKey")) {
            mParams.put("appKey", "YOUR_APP_KEY");
        }
        StringBuffer mStringBuffer = new StringBuffer();
        Set<String> mKeySet = mParams.keySet();
        for (String s : mKeySet) {
            mStringBuffer.append(s).append("=").append(mParams.get(s)).append("&");
        }
        String mKey = "YOUR_AES_KEY_16B";
        String sign = mStringBuffer.substring(0, mStringBuffer.length() - 1);
        return AES_Encrypt(mKey, sign);
    }

    /**
     * Returns Base64 of the AES/ECB ciphertext, or null if key setup or encryption throws.
     * Plaintext bytes use the platform default charset, and Cipher.init accepts only keys that
     * encode to 16, 24 or 32 bytes.
     */
    public static String AES_Encrypt(String keyStr, String plainText) {
        String result = null;
        byte[] encrypt = null;
        try {
            Key key = generateKey(keyStr);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypt = cipher.doFinal(plainText.getBytes());
            result = Base64Utils.encode(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The key string's raw bytes are used directly as AES key material with no hashing;
     * SecretKeySpec throws on an empty key, and that exception is logged and rethrown.
     */
    private static Key generateKey(String key) throws Exception {
        try {
            return new SecretKeySpec(key.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * Each variant is built once and reused; if it is already showing, or the activity is
     * finishing, the call does nothing.
     */
    public void showLoadingDialog(boolean isCanCanceled) {
        try {
            if (isCanCanceled) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDailog.Builder(mContext).setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c)).setCancelable(true).setCancelOutside(true).create();
                }
                if (!mLoadingDialog.isShowing()) {
                    if (!mContext.isFinishing()) {
                        mLoadingDialog.show();
                    }
                }
            } else {
                if (mNoCancelledLoadingDialog == null) {
                    mNoCancelledLoadingDialog = new LoadingDailog.Builder(mContext).setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c)).setCancelable(false).setCancelOutside(false).create();
                }
                if (!mNoCancelledLoadingDialog.isShowing()) {
                    if (!mContext.isFinishing()) {
                        mNoCancelledLoadingDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks each variant separately, so calling it repeatedly or before any dialog exists does
     * nothing.
     */
    public void closeLoadingDialog() {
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
