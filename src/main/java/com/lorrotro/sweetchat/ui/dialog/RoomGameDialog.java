/*
 * Shows a web page in a dialog anchored to the bottom of the screen and links that page to the
 * app. onCreate inflates and binds the layout and registers for bus events. Its initView call then
 * builds the JavaScript bridge, configures the WebView, installs URL routing and error handling,
 * and loads the url, while onStart sizes the window. Bus events can call into the page, open other
 * screens or close the dialog. dismiss tears down the WebView and the event subscription unless
 * setSmall(true) was called. The error layout and the WebView swap visibility, so only one of them
 * shows at a time.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.DeployModel;
import com.lorrotro.sweetchat.event.AppBackHomeEvent;
import com.lorrotro.sweetchat.event.CloseRoomGameDialogEvent;
import com.lorrotro.sweetchat.event.RefreshWebDimonEvent;
import com.lorrotro.sweetchat.event.ShowUserInfoDialogEvnet;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.model.PauseFinishWebEvent;
import com.lorrotro.sweetchat.model.ShowRoomUserEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.webview.JSCallBack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGameDialog extends BaseDialog {

    WebView webview;
    private String url = "";
    private JSCallBack jscallback;
    LinearLayout llNoData;
    TextView tvReload;
    FrameLayout flAll;
    /**
     * Set by PauseFinishWebEvent and never cleared; once true, the next AppBackHomeEvent dismisses
     * the dialog.
     */
    private boolean isOnPauseFinishWeb = false;
    /**
     * Chooses the background in initView: 11 and 12 make the container and the WebView
     * transparent, and every other value gives a white container.
     */
    private int banner_type;

    public RoomGameDialog(BaseActivity mContext, String url, int banner_type) {
        super(mContext);
        this.url = url;
        this.banner_type = banner_type;
    }

    @Override
    public void initNetCallback() {

    }

    /**
     * Requested window height in pixels; it stays 0 when the three-argument constructor is used,
     * which makes onStart fall back to its default.
     */
    private int height;

    public RoomGameDialog(BaseActivity mContext, String url, int banner_type, int height) {
        super(mContext);
        this.url = url;
        this.banner_type = banner_type;
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature has to run before setContentView, which is why the window is set up
            // first; ColorDrawable(0) is a fully transparent background, so only the layout's own
            // colours show.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_room_game, null);
        // Binding fills webview, llNoData, tvReload and flAll, and initView dereferences all of
        // them, so it must come after this call.
        ButterKnife.bind(this, root);
        // Registered here and unregistered in dismiss, so the subscriptions last for as long as
        // the dialog is shown.
        EventUtil.register(this);
        initView();
        setContentView(root);


    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window dialogWindow = getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                if (lp != null) {
                    // The height never drops below 460dp. On a 3x screen 460dp is 1380px, so a
                    // requested 1200 becomes 1380 while 1600 is kept, and the 0 from the short
                    // constructor also gives 1380.
                    int defaultHeight = SizeUtils.dp2px(460);
                    if (height > defaultHeight) {
                        lp.height = height;
                    } else {
                        lp.height = defaultHeight;
                    }
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Full width plus bottom gravity makes the dialog sit as a sheet along the
                    // bottom edge.
                    lp.gravity = Gravity.BOTTOM;
                    dialogWindow.setAttributes(lp);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // With isSmall true, the WebView and the event subscription survive dismissal, so the page
        // keeps its state and events still reach this dialog. Otherwise the WebView is destroyed
        // and nulled, and the null check makes a second dismiss harmless.
        if (!isSmall) {
            if (webview != null) {
                webview.destroy();
                webview = null;
            }
            EventUtil.unregister(this);
        }

    }

    private void initView() {
        try {
            // Resets any earlier setSmall(true), so a new dialog is fully torn down on dismiss
            // unless setSmall is called after it has been created.
            isSmall = false;
            tvReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The error layout is hidden before reloading so that the WebView shows again;
                    // if the reload fails, onReceivedError brings the error layout back.
                    hideErrorPage();
                    webview.reload();
                }
            });

            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only ACTION_UP is handled, so one press acts once. Back first walks the
                    // WebView history and dismisses only when there is nothing left, and consuming
                    // the event keeps the default back handling from also running.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webview.canGoBack()) {
                            webview.goBack();
                        } else {
                            dismiss();
                        }
                        return true;
                    }
                    return false;
                }
            });


            hideErrorPage();
            // jscallback is built before initWebviewSetting because that method registers this
            // object with the WebView under each bridge name.
            UserModel user = mContext.getSafeUser();
            if (user != null) {
                jscallback = new JSCallBack(mContext,
                        user.getWowo_id(), "1");
            }
            initWebviewSetting();
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtil.e("url=====" + url);
                    // Links go four ways. An http(s) link to a host other than the dialog's
                    // starting url, such as a page on a.com linking to b.com, opens outside the
                    // app. Same-host .apk links are left to the WebView, and other same-host
                    // http(s) links load here. Any other scheme is handed to the system as
                    // ACTION_VIEW. isSameHost compares against the url field, not this parameter,
                    // and a failed startActivity is swallowed while the link still counts as
                    // handled.
                    if ((url.startsWith("http:") || url.startsWith("https:")) && !isSameHost(url)) {
                        try {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {

                        }
                        return true;
                    }
                    if ((url.startsWith("http:") || url.startsWith("https:")) && url.endsWith(".apk")) {
                        return false;
                    }
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return false;
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(intent);
                        } catch (Exception e) {

                        }

                        return true;
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // From Android M the request-based overload below also fires, so this older
                    // callback returns early there to avoid handling the same error twice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return;
                    }
                    showErrorPage(errorCode);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Only failures of the main document show the error layout; a broken image or
                    // script inside the page is ignored.
                    if (request.isForMainFrame()) {
                        showErrorPage(error.getErrorCode());
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            if (11 == banner_type || 12 == banner_type) {
                flAll.setBackgroundColor(Color.TRANSPARENT);
                webview.setBackgroundColor(Color.TRANSPARENT);
                // The drawable's alpha is zeroed as well, so nothing from the WebView's own
                // background shows through the transparent container.
                Drawable background = webview.getBackground();
                if (background != null)
                    background.setAlpha(0);
            } else {
                flAll.setBackgroundResource(R.color.white);
            }
            // Loading comes last so the settings, bridge objects and client are all in place for
            // the first request; an exception anywhere above is only printed, and the page is then
            // never loaded.
            webview.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initWebviewSetting() {
        webview.getSettings().setLoadWithOverviewMode(true);
        WebSettings webSetting = webview.getSettings();
        // LOAD_NO_CACHE sends each load to the network; the separate app cache is capped at 32 *
        // 1024 * 1024 = 33,554,432 bytes in the app's cache directory.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheMaxSize(1024 * 1024 * 32);
        webSetting.setAppCachePath(webview.getContext().getCacheDir().getAbsolutePath());
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setUseWideViewPort(true);
        /**
         * 用于设置webview加载的页面的缩放
         */
        webSetting.setLoadWithOverviewMode(true);
        //加载图片
        webSetting.setBlockNetworkImage(false);

        // One JSCallBack object is exposed under every name below, so page scripts can reach its
        // methods through any of these globals.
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
        webview.addJavascriptInterface(jscallback, "JsEvent");//事件接收
        webview.addJavascriptInterface(jscallback, "gamePackUp");
        webview.addJavascriptInterface(jscallback, "jumpGold");//进入充值
        webview.addJavascriptInterface(jscallback, "jumpChat");//进入聊天室
        webview.addJavascriptInterface(jscallback, "onPauseWebFinish");
        webview.addJavascriptInterface(jscallback, "ShareInvitationUser");
        webview.addJavascriptInterface(jscallback, "getAppPackageName");
        webview.addJavascriptInterface(jscallback, "copy");
    }

    private void showErrorPage(int errorCode) {
        try {
            // The error code is appended directly to the message, so a code of -2 shows the
            // message followed by -2; the WebView is then hidden behind the error layout.
            showToast(mContext.getStrRes(R.string.yemianjiazaicuowuqin_46093521dd994cd4cff5153417c91f47) + errorCode);
            llNoData.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void hideErrorPage() {
        llNoData.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
    }

    private boolean isSameHost(String target) {
        // Hosts are compared ignoring case; if the starting url has no host, nothing matches, and
        // every http(s) link opens outside the app.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    private boolean isSmall;

    /**
     * Takes effect only if it is called after the dialog has been created, because initView resets
     * the flag; dismiss reads it.
     */
    public void setSmall(boolean small) {
        isSmall = small;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowUserInfoDialogEvnet(ShowUserInfoDialogEvnet evnet) {
        // Opens the user page for the id carried by the event, passed under the "wowoid" extra.
        Intent intent = new Intent(mContext, HUserPageActivity.class);
        intent.putExtra("wowoid", evnet.getWowoid());
        mContext.launchActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshWebDimonEvent(RefreshWebDimonEvent event) {
        // Calls the page's RechargeCallback function by loading a javascript: URL into the current
        // page.
        webview.loadUrl("javascript:RechargeCallback()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        LogUtil.e("test", "ToWebView接收到关闭事件");
        // Both this event and CloseRoomGameDialogEvent simply dismiss, with the same teardown
        // rules as any other dismiss.
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeRoomGameDialogEvent(CloseRoomGameDialogEvent event) {
        LogUtil.e("test", "ToWebView接收到关闭事件");
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowRoomUserEvent(ShowRoomUserEvent event) {
        if (null != event) {
            try {
                // The room passed on carries only its id and the default room type; its other
                // fields keep RoomModel's defaults.
                RoomModel roomModel = new RoomModel();
                roomModel.setRoom_id(event.getRoom_id());
                roomModel.setRoom_type(DeployModel.ROOM_TYPE_DEF);
                new RoomUserDialog(mContext, event.getWowo_id(), event.getMicnum(), roomModel).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPauseFinish(PauseFinishWebEvent event) {
        isOnPauseFinishWeb = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppBackHomeEvent(AppBackHomeEvent event) {
        try {
            // Reacts only after PauseFinishWebEvent has been seen; before that, going back home
            // leaves the dialog open.
            if (isOnPauseFinishWeb) {
                dismiss();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
