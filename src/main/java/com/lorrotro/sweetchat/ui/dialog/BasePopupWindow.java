/*
 * Popup windows built on this class send HTTP requests tagged with the popup and get results back
 * through mCallback, keyed by the caller's requestCode. On a reply, onParseCallback turns the body
 * into an object and onSuccessCallback receives it; on an error, onFailureCallback gets the status
 * and exception. The owning activity supplies the base parameters, resources, toasts and the
 * context for both loading dialogs.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.utils.Base64Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of the app's popup windows that talk to the server: like the dialog bases it sends
 * requests (POST parameters AES-encrypted into one "data" field) and hands the replies to the
 * subclass's mCallback, which initNetCallback creates. Replies are dropped once the activity is
 * finishing, and dismissing the popup cancels its pending requests.
 */
public abstract class BasePopupWindow extends PopupWindow {
    private static final String HTTP_POST = "POST";
    /**
     * Cipher transformation that encryptParams passes to Cipher.getInstance.
     */
    private static final String AESTYPE = "AES/ECB/PKCS5Padding";

    private BaseActivity mActivity;
    protected NetAndParseCallback mCallback;
    /**
     * There are two separate loading dialogs, each created on first use: this one the user can
     * close, and the next one they cannot.
     */
    private HCustomLoadingDialog mLoadingDialog;
    private HCustomLoadingDialog mNoCancelledLoadingDialog;

    public BasePopupWindow(BaseActivity context) {
        super(context);
        mActivity = context;
    }

    public abstract void initNetCallback();

    @Override
    public void dismiss() {
        closeLoadingDialog();
        try {
            // Every request from startHttp is tagged with this popup, so this call cancels those
            // still pending.
            OkGo.getInstance().cancelTag(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    /**
     * Sends a request. "POST" encrypts the parameters into the data field, any other type sends
     * them as they are with GET.
     */
    protected void startHttp(String type, String url, HashMap<String, String> params, final int requestCode) {
        // Without params the activity's base parameters are used. For POST a map passed in by the
        // caller is changed in place and is left holding only data.
        if (params == null) {
            params = getBaseParams();
        }
        BaseRequest request;
        if (HTTP_POST.equals(type)) {
            String data = encryptParams(params);
            // The map is emptied and refilled so the request carries the single encrypted field
            // instead of the plain parameters.
            params.clear();
            params.put("data", data);
            request = OkGo.post(url).tag(this);
            ((PostRequest) request).params(params);
        } else {
            request = OkGo.get(url).tag(this);
            request.params(params);
        }
        LogUtils.d(url + " --requestCode--" + requestCode);
        request.execute(new AbsCallback() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                // mCallback is built on the first reply if the subclass has not built it yet.
                if (mCallback == null) {
                    initNetCallback();
                }
                // If the activity is finishing, the body is not parsed and null is returned.
                if (mCallback == null || mActivity.isFinishing()) {
                    return null;
                }
                return mCallback.onParseCallback(requestCode, response.body().string());
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                if (mCallback == null) {
                    initNetCallback();
                }
                if (mCallback == null || mActivity.isFinishing()) {
                    return;
                }
                mCallback.onSuccessCallback(requestCode, o);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // An error reaches the subclass only when mCallback already exists and the
                // activity is still running.
                if (mCallback == null || mActivity.isFinishing()) {
                    return;
                }
                // 999 is passed as the code when no response arrived, as on a network failure.
                mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
            }
        });
    }

    public HashMap getBaseParams() {
        if (mActivity != null) {
            return mActivity.getBaseParams();
        }
        return new HashMap();
    }

    private String encryptParams(HashMap<String, String> params) {
        // appKey is added when it is missing, so the string is never empty and cutting off the
        // last "&" always leaves whole pairs.
        if (!params.containsKey("appKey")) {
            params.put("appKey", "YOUR_APP_KEY");
        }
        StringBuilder sb = new StringBuilder();
        // Pairs follow HashMap iteration order. With a=1 and appKey=k the text might be
        // "a=1&appKey=k&" before the trailing "&" is dropped.
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        try {
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES"));
            // The encrypted bytes are Base64-encoded for the form field. If any step throws, null
            // is returned and becomes the data value.
            return Base64Utils.encode(cipher.doFinal(sb.substring(0, sb.length() - 1).getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "n/a" when the lookup throws, for example for an unknown id or a missing activity.
     */
    public String getStrRes(int resId) {
        try {
            return mActivity.getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "n/a";
    }

    public void showToast(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog; cancelable picks the one the user may close.
     */
    public void showLoadingDialog(boolean cancelable) {
        // Nothing is shown for a missing or finishing activity.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (cancelable) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new HCustomLoadingDialog(mActivity, true);
            }
            // Repeated calls reuse the same instance and do not stack dialogs.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else {
            if (mNoCancelledLoadingDialog == null) {
                mNoCancelledLoadingDialog = new HCustomLoadingDialog(mActivity, false);
            }
            if (!mNoCancelledLoadingDialog.isShowing()) {
                mNoCancelledLoadingDialog.show();
            }
        }
    }

    /**
     * Closes whichever of the two dialogs is showing and does nothing when neither has been
     * created.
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
