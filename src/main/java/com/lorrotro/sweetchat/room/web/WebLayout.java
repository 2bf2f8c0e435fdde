/*
 * Inflates a layout with two frame containers into this FrameLayout and keeps references to them.
 * Callers set an activity, an id, a URL and an integer size flag through setters. A private
 * settings routine configures a WebView for JavaScript and storage, and routes http and https
 * links back into it. It also exposes one callback object under ten JavaScript interface names,
 * built from the activity and id held at that moment.
 */
package com.lorrotro.sweetchat.room.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.webview.JSCallBack;

public class WebLayout extends FrameLayout {

    /**
     * Passed to the JavaScript callback together with wowo_id, so both must be set before the
     * WebView settings are applied; the callback receives the values the fields hold when it is
     * built.
     */
    private BaseActivity mActivity;

    private WebView webview;

    private FrameLayout flWeb,flTop;

    private String wowo_id = "";

    private String url = "";

    private int isSmall = 0;

    public WebLayout(Context context) {
        super(context);
        initView();
    }

    public WebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public WebLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        try {
            // Passing this view as the root makes the inflated views children of this layout; an
            // exception during inflation is only logged and leaves flTop and flWeb null.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_web, this);
            flTop = view.findViewById(R.id.fl_web_top);
            flWeb = view.findViewById(R.id.fl_web);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void refreshView(int flag){
    }

    private void initWebviewSetting() {
        webview.getSettings().setLoadWithOverviewMode(true);
        WebSettings webSettings = webview.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Sets the application cache limit to 32 MiB, 1024 * 1024 * 32 = 33,554,432 bytes, with
        // the cache stored in the context's cache directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 32);
        webSettings.setAppCachePath(webview.getContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for every URL lets the WebView proceed with the navigation
                // itself; schemes other than http and https get no extra handling here.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return false;
            }
        });
        // The same callback object is registered under each name below, so scripts reach it
        // through any of these globals; the third constructor argument is the fixed string "1".
        JSCallBack jsCallBack = new JSCallBack(mActivity, wowo_id, "1");
        webview.addJavascriptInterface(jsCallBack, "GetWowoID");
        webview.addJavascriptInterface(jsCallBack, "GetUserID");
        webview.addJavascriptInterface(jsCallBack, "Finish");
        webview.addJavascriptInterface(jsCallBack, "gamePackUp");
        webview.addJavascriptInterface(jsCallBack, "JsCallGetBaseParam");
        webview.addJavascriptInterface(jsCallBack, "jumpChat");
        webview.addJavascriptInterface(jsCallBack, "onPauseWebFinish");
        webview.addJavascriptInterface(jsCallBack, "ShareInvitationUser");
        webview.addJavascriptInterface(jsCallBack, "getAppPackageName");
        webview.addJavascriptInterface(jsCallBack, "copy");
    }


    public void setmActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsSmall() {
        return isSmall;
    }

    public void setIsSmall(int isSmall) {
        this.isSmall = isSmall;
    }
}
