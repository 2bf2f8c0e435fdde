package com.lorrotro.sweetchat.msg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.ApiRequest;
import server.StandInServer;
import server.Store;

/** Shared steps of the msg tests: users with IM accounts, signing in, what screens show. */
final class MsgSupport {

    private MsgSupport() {
    }

    /** A server user with its own IM account (unique per test: the IM stand-in lives per process). */
    static Map<String, Object> imUser(Store store, String nickname, Object... more) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", nickname);
        fields.put("yunxin_accid", "im" + UUID.randomUUID().toString().substring(0, 8));
        fields.put("yunxin_token", "token");
        for (int i = 0; i + 1 < more.length; i += 2) {
            fields.put((String) more[i], more[i + 1]);
        }
        return store.addUser(fields);
    }

    /** Makes the app hold the user as signed in and logs its IM account in, as a login does. */
    static void signIn(Map<String, Object> user) {
        HalanApplication app = (HalanApplication) RuntimeEnvironment.getApplication();
        app.setUser(JSON.parseObject(JSON.toJSONString(user), UserModel.class));
        YxLoginManager.getInstance().login(app, accid(user), "token");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes two users IM friends, as the IM server does once a friend request passes. */
    static void friends(Map<String, Object> a, Map<String, Object> b) {
        com.netease.nimlib.NimCore.get().addFriend(accid(a), accid(b));
    }

    /**
     * Makes two users friends on the app server as their own apps would: a asks, b passes the
     * request (the server then makes them IM friends too).
     */
    static void befriend(Map<String, Object> a, Map<String, Object> b) throws java.io.IOException {
        relation(a, b, "1");
        relation(b, a, "2");
    }

    private static void relation(Map<String, Object> me, Map<String, Object> to, String status) throws java.io.IOException {
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder()
                .add("wowo_id", String.valueOf(me.get("wowo_id")))
                .add("to_wowo_id", String.valueOf(to.get("wowo_id")))
                .add("status", status)
                .build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(System.getProperty("sweetchat.server") + "/api/user/setUserelation").post(form).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            if (!response.body().string().contains("\"successed\":true")) {
                throw new AssertionError("relation " + status + " refused");
            }
        }
    }

    static String accid(Map<String, Object> user) {
        return (String) user.get("yunxin_accid");
    }

    /** The chat with the peer, opened as YxSendMsgManager does. */
    static Intent chatWith(Map<String, Object> peer) {
        return new Intent(RuntimeEnvironment.getApplication(), HChatActivity.class)
                .putExtra("nimUserInfo", NIMClient.getService(UserService.class).getUserInfo(accid(peer)));
    }

    /** The visible texts of the view tree, joined by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static List<ApiRequest> requests(StandInServer server, String path) {
        List<ApiRequest> found = new ArrayList<>();
        for (ApiRequest request : server.received()) {
            if (request.path().equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /**
     * Clicks a view whose listener is debounced app-wide (blankj ClickUtils): lets the looper's
     * clock pass the debounce window first, as time would between two taps.
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        view.performClick();
    }

    /** The visible texts of the screen after letting a frame pass (lists lay out new rows on frames). */
    static String screen(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return texts(activity.getWindow().getDecorView());
    }

    /** Runs the main looper for a while, for replies whose effect the screen does not show. */
    static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
