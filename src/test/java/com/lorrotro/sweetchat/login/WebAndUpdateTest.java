package com.lorrotro.sweetchat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.FengHaoEvent;
import com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity;
import com.lorrotro.sweetchat.service.NotificationService;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.dialog.MainPageDialogManagementUtils;
import com.lorrotro.sweetchat.webview.JSCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.WebRoutes;

/**
 * The in-app web page and its JS bridge (reached from the login screen's privacy link), the app
 * update check from settings, a push through the push service, and the local notification service.
 */
public class WebAndUpdateTest extends StandInTestBase {

    @Test
    public void privacyPageRunsJsBridge() {
        Activity main = launch();
        main.findViewById(R.id.tv_yszc).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(InterfaceAddress.URL_YINSI_HALAN, web.getStringExtra("url"));
        HToWebActivity page = (HToWebActivity) startActivity(web);
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(InterfaceAddress.URL_YINSI_HALAN, shadowOf(webView).getLastLoadedUrl());

        // The page's script calls the bridge HToWebActivity registered.
        JSCallBack bridge = (JSCallBack) shadowOf(webView).getJavascriptInterface("JumpUrl");
        bridge.JumpUrl("https://h5.example/h5/sweetchat.html#/rank");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HToWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/h5/sweetchat.html#/rank", next.getStringExtra("url"));

        // Bad arguments are ignored.
        bridge.JsEvent(null);
        bridge.JsEvent("not json");
        bridge.JsEvent("{\"type\":\"77\"}");
        assertNull(shadowOf(page).peekNextStartedActivity());
        assertFalse(page.isFinishing());

        bridge.JsEvent("{\"type\":\"3\"}");
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(5, store.getIntExtra("page", 0));

        // Share an activity page: the card offers in-app friends, which opens the friend picker.
        bridge.JumpActiveAndShare("", "Win prizes", "Summer party", "Ends Sunday",
                "https://h5.example/h5/party.html", "tok", "");
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("Summer party", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        card.findViewById(R.id.tv_share_friend).performClick();
        Intent friends = shadowOf(page).getNextStartedActivity();
        assertEquals(HFriendToJumpH5ActiveActivity.class.getName(), friends.getComponent().getClassName());
        assertEquals("https://h5.example/h5/party.html", friends.getStringExtra("active_url"));
        assertFalse(card.isShowing());

        bridge.Finish();
        assertTrue(page.isFinishing());
    }

    private void release(int versionCode) {
        WebRoutes.State state = store.area(WebRoutes.State.class, WebRoutes.State::new);
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("versionCode", versionCode);
        release.put("apk_url", "https://download.example/sweetchat.apk");
        release.put("uploadApkName", "sweetchat");
        release.put("md5", "");
        release.put("msg", "Bug fixes");
        release.put("forced", 0);
        synchronized (state) {
            state.release = release;
        }
    }

    @Test
    public void updateOfferedOnlyForNewerVersion() {
        HSettingActivity settings = Robolectric.buildActivity(HSettingActivity.class).setup().get();
        int current = UtilsHelper.getVersionCode(settings);

        release(current);
        settings.findViewById(R.id.rl_update).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(settings.getString(R.string.yishizuixinbanbe), ShadowToast.getTextOfLatestToast());

        // The offer goes through the main page's dialog queue, which runs on the main thread.
        MainPageDialogManagementUtils.getInstance().setHandler(new Handler(Looper.getMainLooper()));
        release(current + 1);
        settings.findViewById(R.id.rl_update).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_text_message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.update_dialog_text_button));
        assertEquals("Bug fixes", ((TextView) dialog.findViewById(R.id.update_dialog_text_message)).getText().toString());
    }

    /** Collects the ban events a push posts. */
    public static class BanListener {
        final List<String> bans = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBan(FengHaoEvent event) {
            bans.add(event.getMsg());
        }
    }

    @Test
    public void pushBanReachesApp() {
        PushIntentService push = Robolectric.buildService(PushIntentService.class).create().get();
        BanListener listener = new BanListener();
        EventBus.getDefault().register(listener);
        try {
            // Delivered as the GeTui SDK delivers a pass-through message; a payload that is not a
            // push message is ignored.
            push.onReceiveMessageData(push, new GTTransmitMessage("app", "t1", "m1",
                    "not a push".getBytes(StandardCharsets.UTF_8), "com.lorrotro.sweetchat", "cid"));
            push.onReceiveMessageData(push, new GTTransmitMessage("app", "t2", "m2",
                    "{\"msg_type\":10,\"content\":\"Account banned\"}".getBytes(StandardCharsets.UTF_8),
                    "com.lorrotro.sweetchat", "cid"));
            waitUntil(() -> !listener.bans.isEmpty());
            assertEquals(Collections.singletonList("Account banned"), listener.bans);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void notificationServiceKeepsForegroundNotice() {
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class)
                .create().startCommand(0, 1);
        NotificationService service = controller.get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notice);
        assertEquals(service.getString(R.string.app_name),
                notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
