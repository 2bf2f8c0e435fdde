package com.lorrotro.sweetchat.games;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import server.Store;

/**
 * Test stand-in for the room screen's game part: a BaseActivity that sends the game requests
 * through the app's own network code (startHttp, the room's way) and keeps the parsed replies by
 * request code, so the game dialogs can be opened as the room opens them.
 */
public class GameRoom extends BaseActivity {

    /** Request code -> reply type the room parses it into. */
    final Map<Integer, Type> types = new HashMap<>();
    /** Request code -> parsed reply (or the failure). */
    final Map<Integer, Object> replies = new HashMap<>();

    /** Sends a game request as the room does; the parsed reply lands in replies under code. */
    void send(String url, Map<String, String> fields, int code, TypeReference<?> type) {
        HashMap<String, String> params = getBaseParams();
        params.putAll(fields);
        types.put(code, type.getType());
        replies.remove(code);
        startHttp("POST", url, params, code);
    }

    @SuppressWarnings("unchecked")
    <T> T reply(int code) {
        GamesTestBase.waitUntil(() -> replies.containsKey(code));
        return (T) replies.get(code);
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonResult) {
                return JSON.parseObject(jsonResult, types.get(requestCode));
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                replies.put(requestCode, response);
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
                replies.put(requestCode, e == null ? new Exception("status " + status) : e);
            }
        };
    }

    @Override
    public void initValue() {
    }

    /** Adds a user with these balances to the stand-in and signs the app in as them. */
    static Map<String, Object> signIn(Store store, String nickname, int coins, int diamonds) {
        Map<String, Object> user = addUser(store, nickname, coins, diamonds);
        actAs(user);
        return user;
    }

    /** Signs the app in as this stored user (the next requests carry their user_id). */
    static void actAs(Map<String, Object> user) {
        HalanApplication app = (HalanApplication) RuntimeEnvironment.getApplication();
        app.setUser(JSON.parseObject(JSON.toJSONString(user), UserModel.class));
    }

    static Map<String, Object> addUser(Store store, String nickname, int coins, int diamonds) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", nickname);
        fields.put("coin_num", coins);
        fields.put("diamond_num", diamonds);
        return store.addUser(fields);
    }

    /** The dialog shown last, if it still shows. */
    static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The first view under root whose text contains text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView withText(Dialog dialog, String text) {
        return withText(dialog.getWindow().getDecorView(), text);
    }
}
