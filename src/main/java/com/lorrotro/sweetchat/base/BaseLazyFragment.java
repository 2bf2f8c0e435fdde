/*
 * Gives fragments a shared base. Lifecycle hooks pick up the host BaseActivity, its user and its
 * config, and onCreateView runs the subclass's init steps in a fixed order. startHttp sends OkGo
 * requests whose body parsing and results go to the subclass's NetAndParseCallback, tagged with a
 * requestCode. For POST, the params are joined into one key=value string, AES-encrypted,
 * Base64-encoded and sent as a single "data" field. Two loading dialogs, one cancellable and one
 * not, are shown for requests and dismissed through a Handler, while the remaining helpers pass
 * navigation, toasts, images and user/config storage to mContext.
 */
package com.lorrotro.sweetchat.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.dialog.HCustomLoadingDialog;
import com.lorrotro.sweetchat.utils.Base64Utils;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.utils.OkLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.Key;
import java.util.HashMap;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Subclasses must assign mRootView inside initView; if it stays null, the later init steps are
 * skipped and onCreateView returns null.
 */
public abstract class BaseLazyFragment extends Fragment implements View.OnClickListener {

    /**
     * Read from the runtime class, so each subclass gets its own simple name rather than this base
     * class's.
     */
    protected String TAG = this.getClass().getSimpleName();
    protected HalanApplication mApplication;
    /**
     * After onCreate, neither mUser nor config is null, because missing values are replaced with
     * empty models.
     */
    protected UserModel mUser;
    public ConfigModel config;
    /**
     * The host must be a BaseActivity: onAttach keeps it only after an instanceof check, but
     * onCreate and onActivityCreated cast getActivity() directly, which throws for any other host.
     */
    protected BaseActivity mContext;
    protected View mRootView;

    private String adjust_id;
    private String google_ad_id;

    /**
     * Paging state starts at page 1 with a page size of 50.
     */
    protected int mPage = 1;
    protected int mPageSize = 50;
    protected int mTotal = 999;
    //网络访问回调
    protected NetAndParseCallback mCallback;
    //--------网络请求参数类型----------------------------------------------------------------------
    protected static final String HTTP_POST_NO_JM = "POST_NO_JM";
    /**
     * startHttp compares the type with equals, so any value that matches none of the POST
     * constants, HTTP_GET included, is sent as GET.
     */
    protected static final String HTTP_POST = "POST";
    protected static final String HTTP_GET = "GET";
    protected static final String HTTP_POST_JSON = "POST_JSON";


    //---------用于页面切换的Handler----------------------------------------------------------------
    protected Handler mHandler;
    //---------顶屏等待加载动画---------------------------------------------------------------------
    private HCustomLoadingDialog mLoadingDialog;
    private HCustomLoadingDialog mNoCancelledLoadingDialog;

    //-----------初始化View------------------------------------------------------------------------
    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    //-----------初始化Adapter--------------------------------------------------------------------
    public abstract void initAdapter();

    //------------初始化监听---------------------------------------------------------------------
    public abstract void initListener();

    //------------初始化网络返回结果处理回调-------------------------------------------------------
    public abstract void initNetCallback();

    //-------------初始化数据------------------------------------------------------------
    public abstract void initValue();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads set mContext the same way, so it is filled whichever one the
        // framework calls.
        if (context instanceof BaseActivity)
            mContext = (BaseActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity)
            mContext = (BaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext == null) {
            mContext = (BaseActivity) getActivity();
        }
        // Every message is forwarded to handlePageMessage, which does nothing here, so a subclass
        // gets page messages only by overriding it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handlePageMessage(msg);
            }
        };
        // This and getUser/getConfig dereference mContext, so it must be non-null by this point.
        mApplication = (HalanApplication) mContext.getApplication();
        mUser = getUser();
        config = getConfig();
        if (mUser == null) {
            mUser = new UserModel();
        }
        if (config == null) {
            config = new ConfigModel();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The user is read from the activity again on each resume, so a model stored through
        // setUser shows up here. config is only null-checked, not re-read.
        mUser = getUser();
        if (mUser == null) {
            mUser = new UserModel();
        }
        if (config == null) {
            config = new ConfigModel();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater, null, savedInstanceState);
        // Order matters: initNetCallback runs before initValue, so requests started in initValue
        // find mCallback already set.
        if (mRootView != null) {
            initAdapter();
            initListener();
            initNetCallback();
            initValue();
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before destruction so none stays on screen after the fragment
        // goes.
        closeLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mContext == null) {
            mContext = (BaseActivity) getActivity();
        }
        // Both dialogs need the activity. showLoadingDialog also creates them lazily if it is
        // called before this runs.
        mLoadingDialog = new HCustomLoadingDialog(mContext);
        mNoCancelledLoadingDialog = new HCustomLoadingDialog(mContext, false);
    }

    protected void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * true selects mLoadingDialog and false the non-cancellable one. Either is shown only if it is
     * not already visible and the activity is not finishing, so repeated calls do not stack
     * dialogs.
     */
    protected void showLoadingDialog(boolean cancell) {
        if (cancell) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new HCustomLoadingDialog(mContext);
            }
            if (!mLoadingDialog.isShowing() && !mContext.isFinishing()) {
                mLoadingDialog.show();
            }
        } else {
            if (mNoCancelledLoadingDialog == null) {
                mNoCancelledLoadingDialog = new HCustomLoadingDialog(mContext, false);
            }
            if (!mNoCancelledLoadingDialog.isShowing() && !mContext.isFinishing()) {
                mNoCancelledLoadingDialog.show();
            }
        }
    }


    protected void closeLoadingDialog() {
        // Dismissal goes through the handler field, so it runs as a queued message on that
        // handler's thread rather than inline.
        handler.sendEmptyMessage(0);

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * Empty by default; the target of mHandler's messages.
     */
    protected void handlePageMessage(Message message) {

    }

    /**
     * 向服务器发起请求
     *
     * @param url         请求地址
     * @param params      请求参数
     * @param requestCode 请求标识
     */
    protected void startHttp(final String type, final String url, final HashMap<String, String> params, final int requestCode) {
        startHttp(type, url, params, requestCode, false);
    }

    /**
     * Builds a GET-style URL. If '?' or '&' appears after position 0, the joiner is '&'; otherwise
     * it is '?'. Example: "a/b?x=1" with {k:"v w"} gives "a/b?x=1&k=v+w". Empty or null values
     * become "". The final deleteCharAt strips the trailing '&', or with empty params the joiner
     * itself. On an encoding failure the plain url is returned.
     */
    private String generatePostUrl(String url, HashMap params) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(url);
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) builder.append("&");
            else builder.append("?");

            Set<String> keys = params.keySet();
            for (String key : keys) {
                String value = (String) params.get(key);
                if (TextUtils.isEmpty(value)) value = "";
                value = URLEncoder.encode(value, "UTF-8");
                builder.append(key).append("=").append(value).append("&");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        } catch (UnsupportedEncodingException e) {
            OkLogger.e(e);
        }
        return url;
    }

    /**
     * 向服务器发起请求
     *
     * @param url         请求地址
     * @param params      请求参数
     * @param requestCode 请求标识
     * @param jiemi       是否显示加载框
     */
    protected void startHttp(final String type, final String url, HashMap<String, String> params, final int requestCode, final boolean jiemi) {
        // A null map is replaced by the activity's base params, or by an empty map when there is
        // no activity.
        if (params == null) {
            if (mContext != null) {
                params = mContext.getBaseParams();
            } else {
                params = new HashMap<>();
            }
        }
        // Logged before encryption, so the plaintext params appear in the log.
        LogUtils.d(url + " " + "--requestCode--" + requestCode + "--params--" + CGsonUtils.toJson(params));

        BaseRequest request;
        // The caller's map is changed: encryptParams may add appKey, then the map is cleared and
        // holds only the "data" entry.
        if (HTTP_POST.equals(type)) {
            String encryptParams = encryptParams(params);
            params.clear();
            params.put("data", encryptParams);
            request = OkGo.post(url)
                    .tag(this);

        } else if (HTTP_POST_JSON.equals(type)) {
            // The JSON body is built from the map as it is at this point, before params are also
            // attached below.
            JSONObject jsonObject = new JSONObject(params);
            String jsonString = jsonObject.toString();
            request = OkGo.post(url).upJson(jsonString);

        } else if (HTTP_POST_NO_JM.equals(type)) {
            request = OkGo.post(url)
                    .tag(this);
        } else {
            request = OkGo.get(url)
                    .tag(this);
        }
        // Attached for every type, so a JSON request carries the same values as form params too.
        request.params(params);
        // Connect and read timeouts are each 30 seconds.
        request.connTimeOut(30 * 1000L)
                .readTimeOut(30 * 1000L);
        // convertSuccess reads and parses the body, and its return value arrives in onSuccess as
        // o. Exceptions thrown there go to onError.
        request.execute(new AbsCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                // initNetCallback is called again if mCallback is still null, for requests started
                // before it ran.
                if (mCallback == null) {
                    initNetCallback();
                }
                if (mCallback != null) {
                    // Results are delivered only while the host is not finishing, except for
                    // HSplashActivity, which always gets them.
                    if (mContext instanceof HSplashActivity || !mContext.isFinishing()) {
                        mCallback.onSuccessCallback(requestCode, o);
                    }
                }
            }

            /*
             *  访问成功后处理方法
             */
            @Override
            public Object convertSuccess(final Response response) throws Exception {
                try {
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        if (mContext instanceof HSplashActivity || !mContext.isFinishing()) {
                            // The body can be read only once, so the raw string is read here and
                            // handed to onParseCallback.
                            String result = response.body().string();
                            LogUtils.d(url + " " + "--requestCode--" + requestCode + "--result--" + result);
                            return mCallback.onParseCallback(requestCode, result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown so OkGo treats the parse failure as an error.
                    throw e;
                }
                // When there is no callback or the host is finishing, null is returned and nothing
                // is parsed.
                return null;
            }

            /*
             *访问失败处理方法
             */
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    LogUtils.d(url + " " + "--requestCode--" + requestCode + "--error--" + e.getMessage());
                    if (mCallback != null) {
                        if (mContext instanceof HSplashActivity || !mContext.isFinishing()) {
                            // When no HTTP response exists, 999 is passed as the code; otherwise
                            // the real status code is passed.
                            mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

        // The dialog is shown after the request is queued, and only when jiemi is true. The
        // callbacks above never close it, so callers must call closeLoadingDialog.
        if (jiemi) {
            showLoadingDialog();
        }
    }

    public void launchActivity(Class<?> clazz) {
        launchActivity(clazz, null);
    }

    public void launchActivity(Class<?> clazz, Bundle bundle) {
        // Started from the activity, so any result goes to the activity, unlike
        // launchActivityForResult.
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        launchActivity(intent);
    }

    protected void launchActivity(Intent intent) {
        mContext.startActivity(intent);
    }


    public void launchActivityForResult(Class<?> clazz, int requestCode) {
        launchActivityForResult(clazz, null, requestCode);
    }

    public void launchActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // The fragment's own startActivityForResult is used, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);

    }

    /**
     * Null or empty messages are ignored, and exceptions from showing the toast are caught and
     * printed.
     */
    public void showToast(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                ToastHelper.showToast(mContext, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the activity's base params, or a new empty map if mContext is null.
     */
    public HashMap getBaseParams() {
        if (mContext != null) {
            return mContext.getBaseParams();
        } else {
            return new HashMap();
        }
    }

    /**
     * Adds appKey to the caller's map if it is absent, then joins the entries as key=value& in
     * HashMap iteration order, with no URL encoding; a null value is written as "null". Example:
     * {a:"1"} plus appKey gives "a=1&appKey=..." in whatever order the map iterates. The map
     * always has at least appKey, so removing the last '&' is safe. The joined string is then
     * encrypted with a fixed key.
     */
    protected String encryptParams(HashMap<String, String> params) {
        if (!params.containsKey("appKey")) {
            params.put("appKey", "YOUR_APP_KEY");
        }
        StringBuffer sb = new StringBuffer();
        for (String key : params.keySet()) {
            String value = params.get(key);
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("&");
        }
        String encryptPars = sb.substring(0, sb.length() - 1);
        encryptPars = AES_Encrypt("YOUR_AES_KEY_16B", encryptPars);
        return encryptPars;
    }

    /**
     * AES加密
     */
    private static final String AESTYPE = "AES/ECB/PKCS5Padding";

    /**
     * Turns the text into bytes with the platform default charset, encrypts it and Base64-encodes
     * the result. Any failure, such as a key that is not 16, 24 or 32 bytes long, is caught and
     * returns null.
     */
    public static String AES_Encrypt(String key, String plainText) {
        byte[] encrypt = null;
        String encryptStr = null;
        try {
            Key aeskey = generateKey(key);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.ENCRYPT_MODE, aeskey);
            encrypt = cipher.doFinal(plainText.getBytes());
            encryptStr = Base64Utils.encode(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptStr;
    }

    /**
     * Reverses AES_Encrypt: Base64-decodes, decrypts, decodes with the default charset and trims.
     * Returns null if any step fails.
     */
    public static String AES_Decrypt(String key, String encryptStr) {
        byte[] decryptBytes = null;
        try {
            Key aeskey = generateKey(key);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.DECRYPT_MODE, aeskey);
            decryptBytes = cipher.doFinal(Base64Utils.decode(encryptStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (decryptBytes == null) {
            return null;
        }
        return new String(decryptBytes).trim();
    }

    /**
     * The key's bytes are used as-is with no derivation, so their length alone decides whether AES
     * accepts the key when the cipher is initialised.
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
     * Any message dismisses whichever of the two dialogs is showing; exceptions during dismissal
     * are caught and printed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
    };

    /**
     * The image helpers pass the activity as the Glide context along with the arguments.
     */
    public void loadImage(String url, ImageView iv, int errorImg) {
        GlideUtils.loadImage(mContext, url, iv, errorImg);
    }

    public void loadDefaltImage(String url, ImageView iv) {
        GlideUtils.loadDefaltImage(mContext, url, iv);
    }

    /**
     * Without an error image, R.drawable.touming is used.
     */
    public void loadImage(String url, ImageView iv) {
        loadImage(url, iv, R.drawable.touming);
    }

    public void loadImage(int imgId, ImageView iv) {
        GlideUtils.loadImage(mContext, imgId, iv);
    }

    public void loadCircleImage(String url, ImageView iv, int errorImg) {
        GlideUtils.loadCircleImage(mContext, url, iv, errorImg);
    }

    public void loadCircleImage(String url, ImageView iv) {
        GlideUtils.loadCircleImage(mContext, url, iv);
    }

    public void loadCircleImage(int imgId, ImageView iv) {
        GlideUtils.loadCircleImage(mContext, imgId, iv);
    }

    public void loadRoundImage(String url, ImageView iv, int errorImg) {
        GlideUtils.loadRoundImage(mContext, url, iv, errorImg);
    }

    public void loadRoundImage(int imgId, ImageView iv, int errorImg) {
        GlideUtils.loadRoundImage(mContext, imgId, iv, errorImg);
    }

    public UserModel getUser() {
        // Returns whatever the activity's getUser_2 gives; onCreate and onResume replace a null
        // result with an empty model.
        return mContext.getUser_2();
    }

    public ConfigModel getConfig() {
        return mContext.getConfig();
    }

    public void setUser(UserModel userModel) {
        // Stored only on the activity; the mUser field keeps its old value until the next
        // onResume.
        mContext.setUser(userModel);
    }

    public void setConfig(ConfigModel config) {
        mContext.setConfig(config);
    }


    public void goPoint(String switchType) {
        try {
            // The call is skipped when there is no activity or it is finishing, and exceptions
            // from it are caught and printed.
            if (mContext != null && !mContext.isFinishing()) {
                mContext.goPoint(switchType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
