/*
 * Holds what every page of the app shares: the host BaseActivity, a cached user and config, and a
 * request helper. The user and config are read from the activity in onCreate and again on each
 * onResume, with empty models put in place of null. startHttp turns the parameters into strings,
 * builds an OkGo request in one of four encodings and hands the reply to mCallback, but only while
 * canDeliver allows. Most other methods pass straight through to mContext, and only some of them
 * check it for null first.
 */
package com.lorrotro.sweetchat.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Fragment基类: a page hosted by a BaseActivity (mContext). onCreateView runs initView (which must
 * set mRootView), then initAdapter, initListener, initNetCallback and initValue, like the
 * activities. mUser and config hold the logged-in user and the server config, never null.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The type is matched with equals, so any other value, null included, falls through to a GET.
     */
    private static final String HTTP_POST = "POST";
    private static final String HTTP_POST_JSON = "POST_JSON";
    private static final String HTTP_POST_NO_JM = "POST_NO_JM";

    protected BaseActivity mContext;
    protected View mRootView;
    protected UserModel mUser;
    protected ConfigModel config;
    /**
     * Starts at 1; no method here changes it.
     */
    protected int mPage = 1;
    //网络访问回调
    protected NetAndParseCallback mCallback;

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
        // Only a BaseActivity host is kept here; otherwise mContext stays null until onCreate
        // tries the cast below.
        if (context instanceof BaseActivity) {
            mContext = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast requires the host activity to be a BaseActivity, because every helper below
        // calls BaseActivity methods.
        if (mContext == null) {
            mContext = (BaseActivity) getActivity();
        }
        // getUser and getConfig read through mContext, so they must run after it is set above.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(inflater, container, savedInstanceState);
        // If initView leaves mRootView null, none of the other hooks run and null is returned, so
        // the fragment shows no view.
        if (mRootView != null) {
            initAdapter();
            initListener();
            initNetCallback();
            initValue();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so that a user or config stored by another page shows up when
        // this page returns.
        mUser = getUser();
        config = getConfig();
        if (mUser == null) {
            mUser = new UserModel();
        }
        if (config == null) {
            config = new ConfigModel();
        }
    }

    /**
     * 向服务器发起请求. The parameters may hold any values; they are sent as text. "POST" sends
     * them encrypted as the single field data, "POST_JSON" as a JSON body, "POST_NO_JM" as plain
     * form fields, anything else as a GET query. Replies reach mCallback unless the activity is
     * finishing (the splash always gets them).
     *
     * @param params null sends the base parameters
     */
    protected void startHttp(String type, final String url, Map params, final int requestCode) {
        if (mContext == null) {
            // Not attached yet (a ViewPager marks a page visible before attaching it): there is
            // no activity to send from; the page asks again once it resumes.
            return;
        }
        // A request can be sent before onCreateView has run initNetCallback, so the callback is
        // set up here on demand.
        if (mCallback == null) {
            initNetCallback();
        }
        if (params == null) {
            params = getBaseParams();
        }
        // Each key and value is turned into text, so an Integer 20 becomes "20" and a null value
        // stays null. Keys 1 and "1" both become "1" and collapse into one entry.
        HashMap<String, String> httpParams = new HashMap<>();
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            httpParams.put(String.valueOf(key), value == null ? null : String.valueOf(value));
        }
        LogUtils.d(url + " --requestCode--" + requestCode + "--params--" + CGsonUtils.toJson(httpParams));
        BaseRequest request;
        // The activity encrypts the whole map into one string, which then replaces every field and
        // is sent as the single form field data.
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
        // Both timeouts are 30 seconds (30 * 1000 ms).
        request.connTimeOut(30 * 1000L).readTimeOut(30 * 1000L);
        // tag(this) files each request under this fragment as its OkGo tag.
        request.execute(new AbsCallback() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                // Whatever this returns reaches onSuccess as o. Returning null drops the body but
                // still lets onSuccess run its own check.
                if (mCallback == null) {
                    initNetCallback();
                }
                if (mCallback == null || !canDeliver()) {
                    return null;
                }
                // An OkHttp body can be read only once, so the text is read here a single time and
                // reused for the log and the parse.
                String result = response.body().string();
                LogUtils.d(url + " --requestCode--" + requestCode + "--result--" + result);
                return mCallback.onParseCallback(requestCode, result);
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                if (mCallback != null && canDeliver()) {
                    mCallback.onSuccessCallback(requestCode, o);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // response is null when no HTTP reply came back, as with a network failure; the
                // callback then gets code 999.
                super.onError(call, response, e);
                LogUtils.d(url + " --requestCode--" + requestCode + "--error--" + (e == null ? "" : e.getMessage()));
                if (mCallback != null && canDeliver()) {
                    mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                }
            }
        });
    }

    /**
     * Replies are dropped while the fragment is not attached, and also once the activity is
     * finishing, unless that activity is HSplashActivity.
     */
    private boolean canDeliver() {
        return mContext != null && (mContext instanceof HSplashActivity || !mContext.isFinishing());
    }

    /**
     * The activity's common request parameters (a fresh copy each call).
     */
    public HashMap getBaseParams() {
        // Before attach this returns an empty map, so startHttp with null params would send no
        // fields (though startHttp itself returns early while mContext is null).
        if (mContext != null) {
            return mContext.getBaseParams();
        }
        return new HashMap();
    }

    /**
     * This method and the loading, launch and image helpers below do not check mContext, so they
     * may only be called while the fragment is attached.
     */
    public String getStrRes(int resId) {
        return mContext.getStrRes(resId);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            mContext.showToast(msg);
        }
    }

    protected void showLoadingDialog() {
        mContext.showLoadingDialog();
    }

    protected void showLoadingDialog(boolean cancelable) {
        mContext.showLoadingDialog(cancelable);
    }

    protected void closeLoadingDialog() {
        if (mContext != null) {
            mContext.closeLoadingDialog();
        }
    }

    public void launchActivity(Class<?> clazz) {
        mContext.launchActivity(clazz);
    }

    public void launchActivity(Class<?> clazz, Bundle bundle) {
        mContext.launchActivity(clazz, bundle);
    }

    public void launchActivity(Intent intent) {
        mContext.launchActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public void launchActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        // With a null bundle the intent carries no extras. Starting it from the fragment rather
        // than from mContext routes the result back here.
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void loadCircleImage(String url, ImageView iv) {
        mContext.loadCircleImage(url, iv);
    }

    public void loadRoundImage(String url, ImageView iv, int round) {
        mContext.loadRoundImage(url, iv, round);
    }

    /**
     * This can return null when nobody is logged in; onCreate and onResume then put an empty
     * UserModel in its place.
     */
    public UserModel getUser() {
        return mContext.getUser_2();
    }

    public void setUser(UserModel userModel) {
        mContext.setUser(userModel);
    }

    public ConfigModel getConfig() {
        return mContext.getConfig();
    }

    public void setConfig(ConfigModel config) {
        mContext.setConfig(config);
    }

    /**
     * Reports an event to Firebase, Facebook and the app's own point endpoint, as the activity
     * does.
     */
    public void jointPoint(String eventName) {
        if (mContext != null) {
            mContext.jointPoint(eventName);
        }
    }

    /**
     * 打点
     */
    public void goPoint(String type) {
        // Any exception from the activity is caught and printed, so a failed point report never
        // breaks the caller.
        try {
            if (mContext != null && !mContext.isFinishing()) {
                mContext.goPoint(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
