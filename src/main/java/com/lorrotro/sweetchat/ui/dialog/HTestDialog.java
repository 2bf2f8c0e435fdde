/*
 * Shows a full-screen dialog with a transparent WebView that loads a fixed HTTPS page, and closes
 * when the outer layout is tapped. The constructor inflates and binds the layout, exposes a
 * JSCallBack to page scripts, sets the navigation rules and starts loading, so the page may be
 * loading before show() is called. show() then makes the window fill the screen in both
 * directions. The dialog can only be closed by that tap, not by the back key or an outside touch.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.webview.JSCallBack;

public class HTestDialog extends BaseDialog {



    WebView webview;
    LinearLayout llAll;
    private View mView;

    JSCallBack jscallback;

    public HTestDialog(BaseActivity baseActivity) {
        super(baseActivity);
        mView= LayoutInflater.from(baseActivity).inflate(R.layout.dialog_test,null);
        ButterKnife.bind(this,mView);
        // The JSCallBack must exist before initWebviewSetting, which registers it under every
        // JavaScript name.
        jscallback = new JSCallBack(mContext, "110");
        initWebviewSetting();

        webview.setBackgroundColor(Color.TRANSPARENT); //WebView的背景颜色变为透明,0代表透明,也可以用十六进制代表颜色,如:0xFFFFFFFF
        webview.getBackground().setAlpha(0);//使WebView的背景背景与浏览器背景融合
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("url=====" + url);
                if ((url.startsWith("http:") || url.startsWith("https:")) && url.endsWith(".apk")) {
                    // .apk links are left to the WebView
                    return false;
                } else if (url.startsWith("https:") && "app.example".equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                    return false;
                } else {
                    // non-web schemes are handed to another app
                    try {
                        // Failures to start the intent are caught and ignored. True is still
                        // returned, so the WebView never loads such a link.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.launchActivity(intent);
                    } catch (Exception e) {

                    }
                }

                return true;
            }
        });

        // The page is requested once, in the constructor. Later navigation goes through the rules
        // above.
        webview.loadUrl("https://app.example/h5/egg.html#/rule");

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // A tap on llAll is how the user closes this dialog, since the back key and outside
             // touches are disabled in onCreate and show.
             dismiss();
            }
        });
    }



    @SuppressLint("AddJavascriptInterface")
    private void initWebviewSetting() {
        webview.getSettings().setLoadWithOverviewMode(true);
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setJavaScriptEnabled(true);
        //缓存
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        // 32 * 1024 * 1024 is 33,554,432 bytes, kept in the app's cache directory that is set just
        // below.
        mWebSettings.setAppCacheMaxSize(32 * 1024 * 1024);
        String appCachePath = webview.getContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAppCacheEnabled(true);
        //自适应屏幕
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBlockNetworkImage(false);
        // Each call exposes the same jscallback object to page scripts under a different global
        // name. There are sixteen names, and all of them reach the same methods.
        webview.addJavascriptInterface(jscallback, "GetWowoID");
        webview.addJavascriptInterface(jscallback, "GetUserID");
        webview.addJavascriptInterface(jscallback, "ShowUserInfoDialog");
        webview.addJavascriptInterface(jscallback, "Finish");
        webview.addJavascriptInterface(jscallback, "JsCallGetBaseParam");
        webview.addJavascriptInterface(jscallback, "UpdateApp");
        webview.addJavascriptInterface(jscallback, "InvitationUser");
        webview.addJavascriptInterface(jscallback, "SetSystemBarColor");
        webview.addJavascriptInterface(jscallback, "ShareActive");
        webview.addJavascriptInterface(jscallback, "JumpPay");
        webview.addJavascriptInterface(jscallback, "JumpUrl");
        webview.addJavascriptInterface(jscallback, "jumpChat");
        webview.addJavascriptInterface(jscallback, "onPauseWebFinish");
        webview.addJavascriptInterface(jscallback, "ShareInvitationUser");
        webview.addJavascriptInterface(jscallback, "getAppPackageName");
        webview.addJavascriptInterface(jscallback, "copy");


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the owning activity has no window, setup stops before setContentView, and the dialog
        // is left without its layout.
        if (mContext.getWindow()==null){
            return;
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        setCancelable(false);
        Window window = this.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        // Height is MATCH_PARENT here, unlike the wrapped height of the splash dialog, so the
        // window covers the whole screen. These values are applied after super.show().
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void initNetCallback() {

    }
}
