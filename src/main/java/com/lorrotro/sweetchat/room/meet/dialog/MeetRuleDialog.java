/*
 * Shows a centered, cancelable dialog with a rules page in a WebView, a close icon, and JavaScript
 * bridged to a JSCallBack built for the current user. onCreate inflates the layout, and initView
 * wires it up, configuring the WebView before loading the page. The overridden dismiss destroys
 * the WebView afterwards. The dialog sends no requests, so initNetCallback is empty.
 */
package com.lorrotro.sweetchat.room.meet.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.webview.JSCallBack;

public class MeetRuleDialog extends BaseDialog {

    /**
     * Created only when getSafeUser returns a user.
     */
    private JSCallBack jscallback;
    /**
     * Owned by this dialog: created from the layout in initView and destroyed in dismiss.
     */
    private WebView webview;

    protected MeetRuleDialog(@NonNull BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
        }
        // Tapping outside or pressing back also ends in the overridden dismiss, which frees the
        // WebView.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Inflated with a null parent; the window size and gravity come from onStart instead.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_meet_rule, null);
        // initView runs before setContentView, since it only needs the inflated tree, not the
        // attached window.
        initView(rootView);
        setContentView(rootView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Window win = getWindow();
            if (null != win) {
                WindowManager.LayoutParams lp = win.getAttributes();
                if (null != lp) {
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // Reapplied on every start: full width, content height, centered on screen.
                    lp.gravity = Gravity.CENTER;
                    win.setAttributes(lp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The window is dismissed first, then the WebView is destroyed; nulling the field makes a
        // later dismiss skip destroy.
        super.dismiss();
        try {
            if(null != webview){
                webview.destroy();
                webview = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {

    }

    private void initView(View rootView) {
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        webview = (WebView) rootView.findViewById(R.id.webview);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        UserModel userModel = mContext.getSafeUser();
        if(null != userModel){
            jscallback = new JSCallBack(mContext, userModel.getWowo_id(), "1");
        }
        initWebviewSetting();
        // initWebviewSetting runs before this load, so the first page already has JavaScript
        // enabled and the bridge names registered.
        webview.loadUrl("https://api.app.example/h5/tips.html#/blind-date");
    }

    private void initWebviewSetting() {
        webview.getSettings().setLoadWithOverviewMode(true);
        WebSettings ws = webview.getSettings();
        // No cache, so the page is fetched again on each show.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        // 1024 * 1024 * 32 = 33,554,432 bytes (32 MiB), stored under the app's cache directory.
        ws.setAppCacheMaxSize(1024 * 1024 * 32);
        ws.setAppCachePath(webview.getContext().getCacheDir().getAbsolutePath());
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        // 设置此属性，可任意比例缩放
        ws.setUseWideViewPort(true);
        // 缩放比例 1
        ws.setLoadWithOverviewMode(true);
        ws.setBlockNetworkImage(false);
        //设置js交互通道
        webview.addJavascriptInterface(jscallback, "JumpActive");
        webview.addJavascriptInterface(jscallback, "GetWowoID");
        webview.addJavascriptInterface(jscallback, "GetUserID");
        webview.addJavascriptInterface(jscallback, "ShowUserInfoDialog");
        webview.addJavascriptInterface(jscallback, "Finish");
        webview.addJavascriptInterface(jscallback, "JsCallGetBaseParam");
        webview.addJavascriptInterface(jscallback, "UpdateApp"); //更新版本
        webview.addJavascriptInterface(jscallback, "InvitationUser"); //邀请
        webview.addJavascriptInterface(jscallback, "SetSystemBarColor");
        webview.addJavascriptInterface(jscallback, "SetSystemBarImg");
        webview.addJavascriptInterface(jscallback, "ShareActive");//分享
        webview.addJavascriptInterface(jscallback, "JumpPay");//跳转支付
        webview.addJavascriptInterface(jscallback, "JumpUrl");
        webview.addJavascriptInterface(jscallback, "JumpRoom"); //跳转房间
        webview.addJavascriptInterface(jscallback, "JumpActiveAndShare"); //跳转分享界面
        webview.addJavascriptInterface(jscallback, "JumpZadan"); //跳转砸蛋界面
        webview.addJavascriptInterface(jscallback, "JsEvent");
        webview.addJavascriptInterface(jscallback, "gamePackUp");
        webview.addJavascriptInterface(jscallback, "jumpGold");
        webview.addJavascriptInterface(jscallback, "jumpChat");
        webview.addJavascriptInterface(jscallback, "onPauseWebFinish");
        webview.addJavascriptInterface(jscallback, "ShareInvitationUser");
        webview.addJavascriptInterface(jscallback, "getAppPackageName");
        webview.addJavascriptInterface(jscallback, "copy"); //拷贝
    }
}
