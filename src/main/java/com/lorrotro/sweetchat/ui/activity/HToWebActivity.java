/*
 * Hosts one web page in a WebView and acts as the native side for it. initParam reads the url,
 * title, title-bar flag and action from the launching Intent. initView then builds the status bar,
 * registers one JSCallBack object under many script names, installs the chrome and navigation
 * clients, and loads the url. EventBus events posted elsewhere come back here to call script
 * functions in the page or to change the bar. The "game" action unlocks page permission grants and
 * JsCallBack pushes, and keeps the OPEN_GAME preference at "1" until onDestroy resets it.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseSwipeActivity;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.JsRecordSuccessEvent;
import com.lorrotro.sweetchat.event.RefreshWebDimonEvent;
import com.lorrotro.sweetchat.event.RoomNewMsgEvent;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.event.SetTitleBarColorEvent;
import com.lorrotro.sweetchat.event.SetTitleBarImgEvent;
import com.lorrotro.sweetchat.event.ShowUserInfoDialogEvnet;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.PauseFinishWebEvent;
import com.lorrotro.sweetchat.model.ShowRoomUserEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DownApkUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.webview.JSCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HToWebActivity extends BaseSwipeActivity {

    /**
     * The view fields below are used from initView on, so they must be set by the ButterKnife.bind
     * call there before any use.
     */
    ImageView btnBack;
    TextView tvTitle;
    RelativeLayout rlTop;
    RelativeLayout rlToprl;
    LinearLayout llTopBanner;
    LinearLayout llBottomBanner;
    View vTitle;
    View vTitleBar;
    WebView webview;
    LinearLayout llNoData;
    RelativeLayout rlBack;
    TextView tvReload;
    DownApkUtil downApkUtil;
    /**
     * Base address of the page; isSameOrigin compares every navigation and permission origin
     * against it.
     */
    String url = "";
    String title = "";
    boolean need_title = true;
    /**
     * Only the value "game" changes behaviour: permission grants, JsCallBack pushes and the
     * OPEN_GAME flag.
     */
    String action = "";
    /**
     * A single bridge object, exposed to the page under every name registered in
     * initWebviewSetting.
     */
    private JSCallBack jscallback;
    /**
     * Set by a PauseFinishWebEvent; once true, the next onPause closes the activity.
     */
    private boolean isOnPauseFinishWeb = false;
    /**
     * Single-Uri callback filled by the older openFileChooser overloads; onActivityResult answers
     * it once and clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser; onActivityResultAboveL answers it once and clears
     * it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that marks the gallery chooser's result in onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * 打开图库
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Multiple selection is allowed, so the result may come back as ClipData rather than a
        // single data Uri.
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // No callback is waiting, for example after one was already answered, so the result is
            // dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Cancelled or empty results become null, which the single-Uri callback receives as
            // "nothing chosen".
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }else {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }

    }

    /**
     * Builds the Uri array for the multi-Uri callback. It reads ClipData first and lets a non-null
     * data string replace it. Picking three images with no data string gives three Uris, one pick
     * with a data string gives one Uri, and cancelling gives null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When both are present, this single Uri replaces the ClipData array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared after answering so a later result cannot call the same callback twice.
        uploadMessageAboveL = null;
    }

    @Override
    public void initParam() {
        // Any missing extra is left null; only need_title has a default, true.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        need_title = getIntent().getBooleanExtra("need_title", true);
        action = getIntent().getStringExtra("action");
        LogUtils.e("eeee", "URL====" + url);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_toweb);
        ButterKnife.bind(this);
        EventUtil.register(this);
        // Sizes the bar view to the status bar height so the header starts below the system bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
        vTitleBar.setLayoutParams(layoutParams);
        vTitleBar.setBackgroundResource(R.color.white);
        ImmersionBar.with(mContext)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true,0.2f)
                .statusBarView(vTitle)
                .init();
        hideErrorPage();
        if (!need_title)
            rlTop.setVisibility(View.GONE);
        // Must be created before initWebviewSetting, which registers this object with the WebView.
        jscallback = new JSCallBack(mContext, mUser.getWowo_id());
        initWebviewSetting();
        // Closed again by onPageFinished or by showErrorPage.
        showLoadingDialog();


        webview.setWebChromeClient(new WebChromeClient() {

            // The three openFileChooser overloads store a single-Uri callback and open the same
            // chooser; onActivityResult answers them with at most one Uri.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true means this activity must later call filePathCallback, which
                // onActivityResultAboveL does.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                try {
                    // Grants every requested resource only for the "game" action when the
                    // requesting origin matches the loaded url; all other requests go to the
                    // default handler, which denies them.
                    if ("game".equals(action) && request.getOrigin() != null
                            && isSameOrigin(request.getOrigin().toString())) {
                        request.grant(request.getResources());
                    } else {
                        super.onPermissionRequest(request);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    super.onPermissionRequest(request);
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                LogUtil.e("url=====" + url);
                // http开头的apk链接交给下载器处理

                if ((url.startsWith("http:") || url.startsWith("https:")) && url.endsWith(".apk")) {
                    downApkUtil = new DownApkUtil(mContext,
                            mContext.getStrRes(R.string.xiazai),
                            mContext.getStrRes(R.string.xiazaiyingyong_a26168c0b39793e32e8f6523809d7a84),
                            "",
                            url,
                            "none"
                    );
                    downApkUtil.GoDownload();
                    return false;
                }

                if ((url.startsWith("http:") || url.startsWith("https:")) && isSameOrigin(url)) {
                    view.loadUrl(url);
                    return false;
                }

                // 其他自定义的scheme
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            }


            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a failed main page switches to the error view; failed images or scripts
                // inside it are ignored.
                if (webResourceRequest.isForMainFrame()) {
                    showErrorPage(webResourceError.getErrorCode());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based onReceivedError above handles the error, so the
                // page would otherwise be handled twice.
                if (Build.VERSION.SDK_INT >= 23) {
                    //Do nothing if >= 23
                    return;
                }
                //Show the error dialog for apis < 23
                showErrorPage(errorCode);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Every finished load, including reloads, hides the loading dialog.
                closeLoadingDialog();
            }
        });

        webview.loadUrl(url);
        // Marks a game page as open; onDestroy sets the flag back to "0".
        if ("game".equals(action)) {
            SharedPreferencesUtils.setParam(mContext, "OPEN_GAME", "1");
        }

    }

    /**
     * Shows a toast with the WebView error code appended and swaps the WebView for the no-data
     * view. If any step throws, the loading dialog is still closed.
     */
    private void showErrorPage(int i) {
        try {
            showToast(mContext.getStrRes(R.string.yemianjiazaicuowuqin_46093521dd994cd4cff5153417c91f47) + i);

            closeLoadingDialog();
            llNoData.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            closeLoadingDialog();
        }
    }

    /**
     * Called before the first load and before each reload so the WebView is visible again.
     */
    private void hideErrorPage() {
        llNoData.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
    }

    private boolean isSameOrigin(String target) {
        if (target == null || url == null) return false;
        Uri a = Uri.parse(target);
        Uri b = Uri.parse(url);
        // A target without a host never matches. A null scheme becomes the text "null", so two
        // scheme-less strings compare equal on scheme.
        return a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && String.valueOf(a.getScheme()).equalsIgnoreCase(String.valueOf(b.getScheme()))
                && a.getPort() == b.getPort();
    }

    private void initWebviewSetting() {
        webview.getSettings().setLoadWithOverviewMode(true);

        WebSettings webSettings = webview.getSettings();
        // Pages are always fetched from the network rather than from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);// 开启javascript支持
        webSettings.setDomStorageEnabled(true);// 开启DOM存储API功能
        webSettings.setDatabaseEnabled(true);// 开启数据库API功能
        // 32 MB, that is 1024 * 1024 * 32 = 33554432 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 32);
        webSettings.setAppCachePath(webview.getContext().getCacheDir().getAbsolutePath()); // 设置缓存路径
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true); //是否使用缓存
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//为true时则只加载适应屏幕宽度的内容
        webSettings.setBlockNetworkImage(false);

        // The same jscallback object is bound under 24 global names, so the page can call its
        // script-visible methods through any of these names.
        webview.addJavascriptInterface(jscallback, "JumpActive");
        webview.addJavascriptInterface(jscallback, "GetWowoID");
        webview.addJavascriptInterface(jscallback, "GetUserID");
        webview.addJavascriptInterface(jscallback, "ShowUserInfoDialog");
        webview.addJavascriptInterface(jscallback, "Finish");
        webview.addJavascriptInterface(jscallback, "JsCallGetBaseParam");
        webview.addJavascriptInterface(jscallback, "UpdateApp");
        webview.addJavascriptInterface(jscallback, "InvitationUser");
        webview.addJavascriptInterface(jscallback, "SetSystemBarColor");
        webview.addJavascriptInterface(jscallback, "SetSystemBarImg");
        webview.addJavascriptInterface(jscallback, "ShareActive");
        webview.addJavascriptInterface(jscallback, "JumpPay");
        webview.addJavascriptInterface(jscallback, "JumpUrl");
        webview.addJavascriptInterface(jscallback, "JumpRoom");
        webview.addJavascriptInterface(jscallback, "JumpActiveAndShare");
        webview.addJavascriptInterface(jscallback, "JumpZadan");
        webview.addJavascriptInterface(jscallback, "JsEvent");
        webview.addJavascriptInterface(jscallback, "jumpGold");
        webview.addJavascriptInterface(jscallback, "jumpRecordAudio");
        webview.addJavascriptInterface(jscallback, "jumpChat");
        webview.addJavascriptInterface(jscallback, "onPauseWebFinish");
        webview.addJavascriptInterface(jscallback, "ShareInvitationUser");
        webview.addJavascriptInterface(jscallback, "getAppPackageName");
        webview.addJavascriptInterface(jscallback, "copy");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishes here rather than when the event arrives, so the page closes only once the
        // activity leaves the foreground.
        if (isOnPauseFinishWeb) {
            finish();
        }
    }

    @Override
    public void initListener() {
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the WebView again first, so a successful reload is visible; a new failure
                // hides it again.
                hideErrorPage();
                webview.reload();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initValue() {
        // title may be null when the Intent had no "title" extra.
        tvTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {

        // The WebView is destroyed and nulled before super.onDestroy; the event handlers below use
        // it, and the EventBus registration is only removed at the end.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        if ("game".equals(action)) {
            SharedPreferencesUtils.setParam(mContext, "OPEN_GAME", "0");
        }

        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * 系统返回键按下
     *
     * @param keyCode
     * @param event   事件
     * @return 是否成功处理
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history and closes the activity only when there is
        // no earlier page.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jsRecordSuccessEvent(JsRecordSuccessEvent event) {
        try {
            if (event != null) {
                if (event.getRecord_path() != null) {
                    // Passes the recording path to the page's JsRecordSuccess as a double-quoted
                    // string argument.
                    webview.loadUrl("javascript:JsRecordSuccess(\"" + event.getRecord_path() + "\")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowUserInfoDialogEvnet(ShowUserInfoDialogEvnet evnet) {
        // Opens the user page for the wowoid carried by the event.
        Intent intent = new Intent(mContext, HUserPageActivity.class);
        intent.putExtra("wowoid", evnet.getWowoid());
        launchActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshWebDimonEvent(RefreshWebDimonEvent event) {
        // Asks the page to run its RechargeCallback function, with no arguments.
        webview.loadUrl("javascript:RechargeCallback()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jsCallBackEvent(JsCallBackEvent event) {
        try {
            if (event != null) {
                if ("game".equals(action)) {
                    // The event data is inserted unquoted, so it is taken as a script expression,
                    // for example a JSON object; this happens only for the "game" action.
                    webview.loadUrl("javascript:JsCallBack(" + event.getData() + ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomNewMsgEvent(RoomNewMsgEvent event) {
        LogUtil.e("xxx", "接收到新消息推送");
        try {
            if (event != null) {
                if ("game".equals(action)) {
                    // Sends the new message's sender to the game page as a JsModel with type "5",
                    // its icon url and accid, serialised to JSON.
                    UserModel userModel = event.getUserModel();
                    JsModel jsModel = new JsModel();
                    jsModel.setType("5");
                    jsModel.setIcon_url(userModel.getIcon_url());
                    jsModel.setYunxin_accid(userModel.getYunxin_accid());
                    String json = BaseJson.toJson(jsModel);
                    webview.loadUrl("javascript:JsCallBack(" + json + ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceEvent(SendMicFaceEvent event) {
        try {
            if (event != null) {
                if ("game".equals(action)) {
                    // Events without a face model are skipped; otherwise the face goes to the page
                    // as a JsModel with type "1".
                    if (event.getFaceModel() != null) {
                        JsModel jsModel = new JsModel();
                        jsModel.setType("1");
                        jsModel.setFaceModel(event.getFaceModel());
                        String json = BaseJson.toJson(jsModel);
                        webview.loadUrl("javascript:JsCallBack(" + json + ")");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        LogUtil.e("test", "ToWebView接收到关闭事件");
        // Closes this page whenever a ChatRoomIsCloseEvent is posted.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetTitleBarImgEvent(SetTitleBarImgEvent event) {
        LogUtil.e("test_img", "更换沉浸式图片");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Looks up a drawable id by the field name in the event. An unknown name
                    // throws NoSuchFieldException, which is caught, so the bar stays unchanged.
                    // getInt ignores its argument for a static field.
                    Field mField = R.drawable.class.getField(event.getImg_name());
                    int resourceId = mField.getInt(mField.getName());

                    vTitleBar.setBackgroundResource(resourceId);
                    // ImmersionBar is set up again so the status bar view picks up the new
                    // background.
                    ImmersionBar.with(mContext)
                            .fitsSystemWindows(false)
                            .statusBarView(vTitle)
                            .init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetTitleBarColorEvent(SetTitleBarColorEvent event) {
        LogUtil.e("test_img", "更换沉浸式颜色");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // img_name holds a color string here, such as "#FF0000"; a string that
                    // Color.parseColor rejects throws and is caught, leaving the old color.
                    vTitleBar.setBackgroundColor(Color.parseColor(event.getImg_name()));
                    ImmersionBar.with(mContext)
                            .fitsSystemWindows(false)
                            .statusBarView(vTitle)
                            .init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowRoomUserEvent(ShowRoomUserEvent event) {
        try {
            if (event != null) {
                RoomModel roomModel = new RoomModel();
                roomModel.setRoom_id(event.getRoom_id());
                // The room type is fixed at 9 for dialogs opened from the web page.
                roomModel.setRoom_type(9);
                RoomUserDialog dialog = new RoomUserDialog(HToWebActivity.this, event.getWowo_id(), event.getMicnum(), roomModel);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPauseFinish(PauseFinishWebEvent event) {
        // Only records the request; onPause does the finishing.
        isOnPauseFinishWeb = true;
    }

    @Override
    public void finish() {
        super.finish();
    }

}
