package com.lorrotro.sweetchat.base;

import android.app.Dialog;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.UpDateAliOSSUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 弹窗基类: a Dialog shown over a BaseActivity (mContext). Subclasses build their view in
 * onCreate and handle the replies of their requests in the callback set by initNetCallback; the
 * request parameters, encryption, toasts and loading dialog come from the activity.
 */
public abstract class BaseDialog extends Dialog {
    private static final String HTTP_POST = "POST";
    private static final String HTTP_POST_JSON = "POST_JSON";
    private static final String HTTP_POST_NO_JM = "POST_NO_JM";

    protected BaseActivity mContext;
    //网络访问回调
    protected NetAndParseCallback mCallback;

    /**
     * Sets mCallback; called before the first request is sent.
     */
    public abstract void initNetCallback();

    public BaseDialog(BaseActivity context) {
        super(context, R.style.dialog_style);
        this.mContext = context;
    }

    /**
     * 向服务器发起请求. The parameters may hold any values; they are sent as text. "POST" sends
     * them encrypted as the single field data, "POST_JSON" as a JSON body, "POST_NO_JM" as plain
     * form fields, anything else as a GET query. The reply goes to mCallback, the failure too
     * unless the activity is finishing.
     *
     * @param params null sends the base parameters
     */
    protected void startHttp(String type, final String url, Map params, final int requestCode) {
        if (mCallback == null) {
            initNetCallback();
        }
        if (params == null) {
            params = getBaseParams();
        }
        HashMap<String, String> httpParams = new HashMap<>();
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            httpParams.put(String.valueOf(key), value == null ? null : String.valueOf(value));
        }
        LogUtils.d(url + " --requestCode--" + requestCode + "--params--" + CGsonUtils.toJson(httpParams));
        BaseRequest request;
        if (HTTP_POST.equals(type)) {
            String data = mContext.encryptParams(httpParams);
            httpParams.clear();
            httpParams.put("data", data);
            request = OkGo.post(url).tag(this);
            ((PostRequest) request).params(httpParams);
        } else if (HTTP_POST_JSON.equals(type)) {
            request = OkGo.post(url).tag(this).upJson(new JSONObject(httpParams).toString());
        } else if (HTTP_POST_NO_JM.equals(type)) {
            request = OkGo.post(url).tag(this);
            ((PostRequest) request).params(httpParams);
        } else {
            request = OkGo.get(url).tag(this);
            request.params(httpParams);
        }
        request.connTimeOut(30 * 1000L).readTimeOut(30 * 1000L);
        request.execute(replyTo(url, requestCode));
    }

    /** Hands a reply of url to mCallback under requestCode (nothing once the activity is finishing). */
    private AbsCallback replyTo(final String url, final int requestCode) {
        return new AbsCallback() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                if (mCallback == null) {
                    initNetCallback();
                }
                if (mCallback == null || mContext.isFinishing()) {
                    return null;
                }
                String result = response.body().string();
                LogUtils.d(url + " --requestCode--" + requestCode + "--result--" + result);
                return mCallback.onParseCallback(requestCode, result);
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                if (mCallback == null || mContext.isFinishing()) {
                    return;
                }
                mCallback.onSuccessCallback(requestCode, o);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.d(url + " --requestCode--" + requestCode + "--error--" + (e == null ? "" : e.getMessage()));
                if (mCallback == null || mContext.isFinishing()) {
                    return;
                }
                mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
            }
        };
    }

    /**
     * 多张图片上传: plain form fields plus the files as img_list_1..N; the reply goes to mCallback.
     */
    protected void startMutilImgUploadPic(String url, HashMap<String, String> params, List<File> imgFiles, int requestCode) {
        if (mCallback == null) {
            initNetCallback();
        }
        PostRequest request = OkGo.post(url).tag(this).params(params);
        for (int i = 0; i < imgFiles.size(); i++) {
            request = request.params("img_list_" + (i + 1), imgFiles.get(i));
        }
        request.connTimeOut(30 * 1000L).readTimeOut(30 * 1000L);
        request.execute(replyTo(url, requestCode));
    }

    /**
     * 上传文件到阿里云 OSS. On success mCallback.onSuccessCallback gets requestCode and the file's CDN
     * URL.
     *
     * @param suffix the file extension, e.g. "aac"
     * @param type   the server's upload kind, e.g. "photo"
     */
    protected void startAli(String path, String suffix, String type, int requestCode) {
        if (mCallback == null) {
            initNetCallback();
        }
        new UpDateAliOSSUtils(mContext).startAli(path, suffix, type, getBaseParams(), requestCode, mCallback);
    }

    /**
     * The activity's common request parameters (a fresh copy each call).
     */
    public HashMap getBaseParams() {
        return mContext.getBaseParams();
    }

    public String getStrRes(int resId) {
        return mContext.getStrRes(resId);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mContext.showToast(msg);
        }
    }

    public void showLoadingDialog() {
        mContext.showLoadingDialog();
    }

    public void closeLoadingDialog() {
        mContext.closeLoadingDialog();
    }

    /**
     * 打点
     */
    public void goPoint(String type) {
        try {
            if (!mContext.isFinishing()) {
                mContext.goPoint(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
