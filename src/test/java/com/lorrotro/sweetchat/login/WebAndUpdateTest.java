/*
 * Drives the app's in-app web page with Robolectric shadows. Each web test starts the web
 * activity, fetches the JavaScript bridge object registered on its WebView, and calls bridge
 * methods as the page's script would. It then checks the next started Intent, the latest dialog or
 * toast, or the URL last loaded into the WebView. Other tests check the settings update check
 * against a release record placed in the server's shared State, the push service's counters kept
 * in shared preferences, and the notification service's foreground notice. Intents are consumed
 * with getNextStartedActivity, so each check sees only starts made after the previous one.
 */
package com.lorrotro.sweetchat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity;
import com.lorrotro.sweetchat.msg.activity.HFriendToShareMutiActivity;
import com.lorrotro.sweetchat.msg.activity.HSystemMsgDetailActivity;
import com.lorrotro.sweetchat.msg.custom_msg.JumpH5Attachment;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.service.NotificationService;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity;
import com.lorrotro.sweetchat.ui.dialog.WebAudioDialog;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.dialog.MainPageDialogManagementUtils;
import com.lorrotro.sweetchat.webview.JSCallBack;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.WebRoutes;

/**
 * The in-app web page and its JS bridge (reached from the login screen's privacy link): its
 * navigation targets, share card and voice recording; the app update check from settings; the
 * push service's notices; and the local notification service.
 */
public class WebAndUpdateTest extends StandInTestBase {

    @Test
    public void privacyPageRunsJsBridge() {
        // Clicking tv_yszc must start the web screen with the privacy address in its url extra.
        // getNextStartedActivity removes that intent from the shadow's queue, so later checks on
        // main see only newer starts.
        Activity main = launch();
        main.findViewById(R.id.tv_yszc).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(InterfaceAddress.URL_YINSI_HALAN, web.getStringExtra("url"));
        // Starting the recorded intent builds the real web activity, and the WebView shadow
        // records the address it loaded.
        HToWebActivity page = (HToWebActivity) startActivity(web);
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(InterfaceAddress.URL_YINSI_HALAN, shadowOf(webView).getLastLoadedUrl());

        // The page's script calls the bridge HToWebActivity registered.
        JSCallBack bridge = (JSCallBack) shadowOf(webView).getJavascriptInterface("JumpUrl");
        // JumpUrl with an address opens another instance of the same web activity carrying that
        // address in url, so pages can chain into further pages.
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

        // Type 3 maps to the store screen on page 5. getIntExtra defaults to 0 here, so a missing
        // extra fails the check rather than passing by accident.
        bridge.JsEvent("{\"type\":\"3\"}");
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(5, store.getIntExtra("page", 0));

        // Share an activity page: the card offers in-app friends, which opens the friend picker.
        bridge.JumpActiveAndShare("", "Win prizes", "Summer party", "Ends Sunday",
                "https://h5.example/h5/party.html", "tok", "");
        // The card is taken as the latest dialog, so the check relies on no other dialog opening
        // between the bridge call and this line.
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("Summer party", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // One click must both start the friend picker with the activity address in active_url and
        // dismiss the card.
        card.findViewById(R.id.tv_share_friend).performClick();
        Intent friends = shadowOf(page).getNextStartedActivity();
        assertEquals(HFriendToJumpH5ActiveActivity.class.getName(), friends.getComponent().getClassName());
        assertEquals("https://h5.example/h5/party.html", friends.getStringExtra("active_url"));
        assertFalse(card.isShowing());

        // Finish on the bridge finishes the activity that hosts the WebView.
        bridge.Finish();
        assertTrue(page.isFinishing());
    }

    /** WebView calls the bridge on its own thread: the page's share card still opens. */
    @Test
    public void jsShareCardOpensFromTheBridgeThread() throws Exception {
        logIn("Alice");
        HToWebActivity page = (HToWebActivity) startActivity(new Intent(RuntimeEnvironment.getApplication(), HToWebActivity.class)
                .putExtra("url", "https://h5.example/h5/party.html"));
        JSCallBack bridge = (JSCallBack) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("JumpUrl");
        // A one-element array lets the lambda hand a throwable back to the test thread, because a
        // lambda can only capture effectively final locals.
        Throwable[] failure = new Throwable[1];
        // The call runs off the main looper. The test requires that no throwable escapes and that
        // the dialog still appears, so the bridge has to pass its dialog work to the main thread.
        Thread javaBridge = new Thread(() -> {
            try {
                bridge.JumpActiveAndShare("", "Win prizes", "Summer party", "Ends Sunday",
                        "https://h5.example/h5/party.html", "tok", "");
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "JavaBridge");
        javaBridge.start();
        // join comes before the assertion, so the thread's write to failure[0] is visible here
        // (join establishes happens-before).
        javaBridge.join();
        assertNull(failure[0]);
        // The dialog shows asynchronously after the thread ends, so the test waits for it instead
        // of asserting at once.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Summer party", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Puts a release record into the server's State area, which State::new creates on first use.
     * The record is assigned under the state's monitor, so code that reads release while holding
     * the same lock sees the whole map.
     */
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
        // setup drives create, start and resume, so the settings views are ready to click.
        HSettingActivity settings = Robolectric.buildActivity(HSettingActivity.class).setup().get();
        int current = UtilsHelper.getVersionCode(settings);

        // A release equal to the installed version must only show the already-latest toast. For
        // example, with current 12, release 12 gives the toast and release 13 gives the dialog.
        release(current);
        settings.findViewById(R.id.rl_update).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(settings.getString(R.string.yishizuixinbanbe), ShadowToast.getTextOfLatestToast());

        // The offer goes through the main page's dialog queue, which runs on the main thread.
        MainPageDialogManagementUtils.getInstance().setHandler(new Handler(Looper.getMainLooper()));
        // One above the installed code is the smallest release that counts as newer.
        release(current + 1);
        settings.findViewById(R.id.rl_update).performClick();
        // The wait requires the dialog to hold update_dialog_text_message, so an unrelated dialog
        // opening first does not satisfy it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_text_message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.update_dialog_text_button));
        assertEquals("Bug fixes", ((TextView) dialog.findViewById(R.id.update_dialog_text_message)).getText().toString());
    }

    @Test
    public void notificationServiceKeepsForegroundNotice() {
        // startCommand passes flags 0 and start id 1, which is enough for the service to go to the
        // foreground.
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class)
                .create().startCommand(0, 1);
        NotificationService service = controller.get();
        // The shadow keeps the last notification given to startForeground, whose title must be the
        // app name.
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notice);
        assertEquals(service.getString(R.string.app_name),
                notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Destroying the service must take it out of the foreground state.
        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /**
     * The page's script names a target and the bridge opens that screen: each call below with the
     * screen and the extra it must carry.
     */
    @Test
    public void jsNavigationOpensEachTarget() {
        UserModel me = logIn("Alice");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HToWebActivity.class)
                .putExtra("url", "https://h5.example/h5/sweetchat.html#/task");
        HToWebActivity page = (HToWebActivity) startActivity(open);
        // The bridge is looked up under GetWowoID here and under JumpUrl elsewhere; both names
        // return a JSCallBack. The ids it returns must match the logged-in user.
        JSCallBack bridge = (JSCallBack) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("GetWowoID");
        assertEquals(me.getWowo_id(), bridge.GetWowoID());
        assertEquals(me.getUser_id(), bridge.GetUserID());

        // Each row holds the bridge call as a Runnable, the screen class it must start, and an
        // extra key and expected value, or null when no extra is checked. The values keep their
        // types: 6 is an Integer and the ids are Strings, so an id sent as a number would fail.
        Object[][] cases = {
                {(Runnable) bridge::JumpPay, HPayCoinActivity.class, null, null},
                {(Runnable) bridge::jumpGold, HGoldActivity.class, null, null},
                {(Runnable) bridge::JumpZadan, HBoxActivity.class, null, null},
                {(Runnable) () -> bridge.ShowUserInfoDialog("8000042"), HUserPageActivity.class, "wowoid", "8000042"},
                {(Runnable) () -> bridge.JsEvent("{\"type\":\"8\"}"), HStoreMyActivity.class, "page", 6},
                {(Runnable) () -> bridge.JsEvent("{\"type\":\"9\",\"wowo_id\":\"8000043\"}"), HUserPageActivity.class, "wowoid", "8000043"},
                {(Runnable) () -> bridge.JsEvent("{\"type\":\"10\",\"room_info\":\"g1\"}"), HFriendToShareMutiActivity.class, null, null},
        };
        for (Object[] c : cases) {
            ((Runnable) c[0]).run();
            // Some calls start their screen asynchronously, so the loop peeks until a start
            // appears and then consumes it. That way each row checks only the start its own call
            // made.
            waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            if (c[2] != null) {
                // Bundle.get returns the boxed value and assertEquals compares objects, so the
                // extra's stored type must match the row's.
                assertEquals(c[3], next.getExtras().get((String) c[2]));
            }
        }

        // A room: the page closes and the app's join starts for that room.
        JoinListener joins = new JoinListener();
        // The listener is registered before JumpRoom so the event is not missed. It is
        // unregistered in finally so it does not stay on the default bus after the test.
        EventBus.getDefault().register(joins);
        try {
            bridge.JumpRoom("9000007");
            waitUntil(() -> !joins.rooms.isEmpty());
            // The event carries room JSON rather than a bare id, so only containment of the id is
            // checked.
            assertTrue(joins.rooms.get(0).contains("9000007"));
            assertTrue(page.isFinishing());
        } finally {
            EventBus.getDefault().unregister(joins);
        }
    }

    /** Collects the room joins the bridge asks for. */
    public static class JoinListener {
        /**
         * Room JSON strings in arrival order, filled on the main thread and read by the test's
         * wait.
         */
        final List<String> rooms = new ArrayList<>();

        /**
         * ThreadMode.MAIN has EventBus deliver on the main thread, whatever thread posted the
         * event.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onJoin(ReadyJoinRoomEvent event) {
            rooms.add(event.getRoom_json());
        }
    }

    /**
     * Encodes the payload as UTF-8 bytes in a GTTransmitMessage and calls the service's receive
     * callback directly, with the service itself as the context.
     */
    private static void deliver(PushIntentService push, String payload) {
        push.onReceiveMessageData(push, new GTTransmitMessage("app", "t", "m",
                payload.getBytes(StandardCharsets.UTF_8), "com.lorrotro.sweetchat", "cid"));
    }

    /**
     * Reads a counter from shared preferences with 0 as the default. The cast assumes the stored
     * value is an Integer.
     */
    private static int count(String key) {
        return (int) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), key, 0);
    }

    @Test
    public void pushNoticesAreCountedAndListed() {
        logIn("Alice");
        PushIntentService push = Robolectric.buildService(PushIntentService.class).create().get();
        // A payload that is not a push message is ignored.
        deliver(push, "not a push");
        deliver(push, "{\"msg_type\":1,\"push_event\":3,\"content\":\"Someone left you a message\"}");
        deliver(push, "{\"msg_type\":2,\"content\":\"Team news\"}");
        deliver(push, "{\"msg_type\":4}");
        deliver(push, "{\"msg_type\":5}");
        deliver(push, "{\"msg_type\":6}");
        deliver(push, "{\"msg_type\":3}");
        // A guild invitation is listed as a system notice with the app's own text.
        deliver(push, "{\"msg_type\":26}");
        // Only NEW_FAN_NUM is awaited. The other checks rely on the remaining deliveries having
        // been handled by the time it reaches 1.
        waitUntil(() -> count("NEW_FAN_NUM") == 1);
        assertEquals(1, count("NEW_VISIT_NUM"));
        assertEquals(1, count("DYNAMICS_MSG_NUM"));
        // SYS_MSG_NUM is the only counter expected at 2; every other counter here is expected at
        // 1.
        assertEquals(2, count("SYS_MSG_NUM"));
        assertEquals(1, count("MSG_BOARD_NUM"));
        assertEquals(1, count("WOWO_MSG_NUM"));
        assertEquals(1, count("NEW_GIFT_NUM"));

        // The system notices screen lists the stored notice and clears its count.
        Activity notices = startActivity(new Intent(RuntimeEnvironment.getApplication(), HSystemMsgDetailActivity.class)
                .putExtra("msg_type", 1));
        // Opening the notices screen with msg_type 1 fills this list. Its adapter data is read
        // directly, so no layout pass is needed.
        RecyclerView list = notices.findViewById(R.id.sys_msg_recycler_id);
        List<String> shown = new ArrayList<>();
        // Each adapter item is cast to PushMsgModel to compare its content text.
        for (Object notice : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            shown.add(((PushMsgModel) notice).getContent());
        }
        // Passing the list as the message prints every shown notice if the check fails.
        assertTrue(shown.toString(), shown.contains("Someone left you a message"));
        assertTrue(shown.toString(), shown.contains(notices.getString(R.string.text_union_invitation)));
        // Opening this screen must clear SYS_MSG_NUM while WOWO_MSG_NUM stays at 1, so only the
        // counter for the shown type is reset.
        assertEquals(0, count("SYS_MSG_NUM"));
        assertEquals(1, count("WOWO_MSG_NUM"));
    }

    @Test
    public void jsVoiceRecordingSendsOnlyTakesOfThirtySeconds() throws Exception {
        logIn("Alice");
        // All three permissions are granted up front, so the recording path does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HToWebActivity page = (HToWebActivity) startActivity(new Intent(RuntimeEnvironment.getApplication(), HToWebActivity.class)
                .putExtra("url", "https://h5.example/h5/sweetchat.html#/voice"));
        JSCallBack bridge = (JSCallBack) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("JumpUrl");
        // jumpRecordAudio opens a WebAudioDialog asynchronously. The wait checks the dialog's
        // type, so a different dialog does not count.
        bridge.jumpRecordAudio("100001");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WebAudioDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog recorder = ShadowDialog.getLatestDialog();
        TextView info = recorder.findViewById(R.id.tv_info);
        assertEquals(page.getString(R.string.audio_one), info.getText().toString());

        // The first tap starts a take: the hint moves from audio_one to audio_two and the clock
        // starts at 0:00s.
        recorder.findViewById(R.id.iv_bg_play).performClick();
        assertEquals(page.getString(R.string.audio_two), info.getText().toString());
        assertEquals("0:00s", ((TextView) recorder.findViewById(R.id.tv_title)).getText().toString());

        // Stopped at once: the take is dropped with a hint and there is nothing to send.
        recorder.findViewById(R.id.iv_bg_play).performClick();
        // The hint is formatted with 30, the shortest take that is kept. A shorter take returns
        // the hint to audio_one and leaves send hidden.
        assertEquals(page.getString(R.string.text_recording_time_less_x_seconds, 30), ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.audio_one), info.getText().toString());
        assertEquals(View.GONE, recorder.findViewById(R.id.iv_send).getVisibility());

        // A take of 30 seconds (the dialog counts real seconds) is kept, previewed and sent: it
        // is uploaded and its address handed to the page's script.
        recorder.findViewById(R.id.iv_bg_play).performClick();
        TextView clock = recorder.findViewById(R.id.tv_title);
        waitUntil(() -> "0:15s".equals(clock.getText().toString()));
        // The clock shows minutes, a colon, two-digit seconds and a trailing s, so thirty seconds
        // reads 0:30s.
        waitUntil(() -> "0:30s".equals(clock.getText().toString()));
        // Robolectric's MediaRecorder writes no sound: the take's file gets what a microphone's
        // recorder would have written (an ADTS frame header and silence).
        java.io.File[] takes = new java.io.File(page.getCacheDir(), "audio").listFiles();
        // listFiles gives no order, so the newest file by lastModified is taken as the take. This
        // assumes the audio directory exists and holds at least one file.
        java.io.File take = takes[takes.length - 1];
        for (java.io.File candidate : takes) {
            if (candidate.lastModified() > take.lastModified()) {
                take = candidate;
            }
        }
        // The file is overwritten before the stop tap below, so stopping, previewing and uploading
        // all read these 512 bytes.
        byte[] sound = new byte[512];
        sound[0] = (byte) 0xFF;
        sound[1] = (byte) 0xF1;
        java.nio.file.Files.write(take.toPath(), sound);
        recorder.findViewById(R.id.iv_bg_play).performClick();
        // The third tap stops a kept take: the hint becomes audio_three and send is shown.
        assertEquals(page.getString(R.string.audio_three), info.getText().toString());
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.iv_send).getVisibility());
        // Sending uploads the file, closes the dialog, and loads a javascript call to
        // JsRecordSuccess with the .aac address into the WebView.
        recorder.findViewById(R.id.iv_send).performClick();
        WebView webView = page.findViewById(R.id.webview);
        waitUntil(() -> !recorder.isShowing());
        String call = shadowOf(webView).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:JsRecordSuccess(\"") && call.contains(".aac"));
    }

    /** A server user with an IM account of its own. */
    private Map<String, Object> imUser(String nickname) {
        // Adds a server user through the store with a nickname and its own IM account and token.
        // It returns the stored map, whose wowo_id relation uses.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", nickname);
        // The first eight UUID characters make each IM account id distinct between users and runs.
        fields.put("yunxin_accid", "im" + java.util.UUID.randomUUID().toString().substring(0, 8));
        fields.put("yunxin_token", "token");
        return store.addUser(fields);
    }

    /** One side of a friendship, sent as that user's app sends it (1 asks, 2 passes). */
    private static void relation(Map<String, Object> me, Map<String, Object> to, String status) throws java.io.IOException {
        // Posts a form to setUserelation on the server whose base address comes from the
        // sweetchat.server property. It requires the reply to contain successed true, and
        // try-with-resources closes the response.
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("wowo_id", String.valueOf(me.get("wowo_id")))
                .add("to_wowo_id", String.valueOf(to.get("wowo_id"))).add("status", status).build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(System.getProperty("sweetchat.server") + "/api/user/setUserelation").post(form).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"successed\":true"));
        }
    }

    /** The page's invite and share calls: to other apps, and an activity card to chosen friends. */
    @Test
    public void jsInviteAndShareReachOtherAppsAndFriends() throws Exception {
        Map<String, Object> alice = imUser("Alice");
        Map<String, Object> bob = imUser("Bob");
        // Alice asks and Bob passes, which leaves them as friends on the server so the picker can
        // list Bob.
        relation(alice, bob, "1");
        relation(bob, alice, "2");
        com.lorrotro.sweetchat.app.HalanApplication app = (com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication();
        // The server map is converted to JSON and parsed back into a UserModel, so the app's
        // current user carries Alice's fields.
        app.setUser(com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(alice), UserModel.class));
        // Logging in to IM as Alice lets the shared card be queried later from her recent
        // contacts.
        YxLoginManager.getInstance().login(app, (String) alice.get("yunxin_accid"), "token");
        HToWebActivity page = (HToWebActivity) startActivity(new Intent(app, HToWebActivity.class)
                .putExtra("url", "https://h5.example/h5/sweetchat.html#/invite"));
        JSCallBack bridge = (JSCallBack) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("JumpUrl");

        // WhatsApp (its business app when the other is missing) gets text and link.
        android.content.IntentFilter send = new android.content.IntentFilter(Intent.ACTION_SEND, "text/plain");
        // Only the business package accepts text/plain ACTION_SEND, so the bridge must fall back
        // to it. The browser entry handles https views.
        installScreen(new android.content.ComponentName("com.whatsapp.w4b", "com.whatsapp.w4b.Share"), send);
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        installScreen(new android.content.ComponentName("org.browser", "org.browser.Browser"), web);
        bridge.ShareInvitationUser("Join me ", "https://h5.example/i.png", "https://h5.example/invite", "whatsapp");
        Intent whatsapp = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp.w4b", whatsapp.getPackage());
        assertEquals("Join me https://h5.example/invite", whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        // Twitter's composer page opens with them.
        bridge.ShareInvitationUser("Join me", "https://h5.example/i.png", "https://h5.example/invite", "twitter");
        // The composer address percent-encodes both fields: the space becomes %20, and in the link
        // ':' becomes %3A and '/' becomes %2F.
        Intent tweet = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertEquals("https://twitter.com/intent/tweet?text=Join%20me&url=https%3A%2F%2Fh5.example%2Finvite",
                tweet.getDataString());

        // An activity to friends: the picker lists them; sharing without a pick is refused.
        bridge.JumpActive("https://h5.example/a.png", "Win prizes", "Summer party", "Ends Sunday",
                "https://h5.example/h5/party.html", "tok");
        // JumpActive starts the picker directly, without the share card JumpActiveAndShare shows.
        Activity picker = startActivity(shadowOf(page).getNextStartedActivity());
        RecyclerView rows = picker.findViewById(R.id.friend_rv_id);
        // Friends load asynchronously, so the test waits until the adapter holds two rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        picker.findViewById(R.id.tv_right).performClick();
        // Sharing with nothing picked must show the pick-a-friend toast and keep the picker open.
        assertEquals(picker.getString(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5), ShadowToast.getTextOfLatestToast());
        // the list laid out as a phone screen would show it
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_all).performClick();
        picker.findViewById(R.id.tv_right).performClick();
        // Sharing after a pick sends the card and finishes the picker.
        assertTrue(picker.isFinishing());

        // Bob's chat now ends with the activity's card.
        List<RecentContact> recents = new ArrayList<>();
        // The query reports asynchronously. The failure callbacks are empty, so a failed query
        // leaves the list empty and the wait below never passes.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> param) {
                recents.addAll(param);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        waitUntil(() -> !recents.isEmpty());
        // The newest recent contact must be Bob's IM account, and its attachment must be the
        // activity card with the shared address and title.
        assertEquals(bob.get("yunxin_accid"), recents.get(0).getContactId());
        JumpH5Attachment card = (JumpH5Attachment) recents.get(0).getAttachment();
        assertEquals("https://h5.example/h5/party.html", card.getUrl());
        assertEquals("Summer party", card.getTitle());
    }
}
