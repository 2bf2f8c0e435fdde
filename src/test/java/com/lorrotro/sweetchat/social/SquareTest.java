package com.lorrotro.sweetchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.dialog.SquareInRoomSendMsgPopupWindow;
import com.lorrotro.sweetchat.ui.fragment.square.HTabSquareFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;

/**
 * The square in the Moments tab: a loudspeaker message shows in the stream and in the Home
 * headline list; no message goes out empty or without a loudspeaker.
 */
public class SquareTest extends StandInTestBase {

    private UserModel logInWithLoudspeakers(int count) {
        UserModel me = logIn("Alice");
        store.updateUser(me.getUser_id(), Collections.singletonMap("laba_num", count));
        return me;
    }

    /** The Moments tab's square page, once it shows the loudspeaker count. */
    private static HTabSquareFragment square(BaseActivity main) {
        HTabSquareFragment[] found = new HTabSquareFragment[1];
        waitUntil(() -> {
            found[0] = SocialSupport.find(main.getSupportFragmentManager(), HTabSquareFragment.class);
            return found[0] != null && found[0].getView() != null
                    && ((TextView) found[0].getView().findViewById(R.id.tv_laba_sum)).getText().length() > 0;
        });
        return found[0];
    }

    @Test
    public void loudspeakerMessageShowsInStream() throws Exception {
        logInWithLoudspeakers(1);
        HTabSquareFragment square = square(SocialSupport.moments());
        ((EditText) square.getView().findViewById(R.id.et_input_view)).setText("Hi all");
        square.getView().findViewById(R.id.tv_btn_send).performClick();
        waitUntil(() -> {
            SocialSupport.layout(square.getView().findViewById(R.id.recycler_view));
            return SocialSupport.texts(square.getView().findViewById(R.id.recycler_view)).contains("Hi all");
        });
        waitUntil(() -> "0".contentEquals(((TextView) square.getView().findViewById(R.id.tv_laba_sum)).getText()));
    }

    @Test
    public void squareMessageRunsAcrossTheHomeHeadlineTicker() {
        logIn("Alice");
        java.util.Map<String, Object> bob = store.addUser("Bob");
        store.updateUser((String) bob.get("user_id"), Collections.singletonMap("laba_num", 1));
        SocialSupport.call(server, "/api/center/sendcenter", "wowo_id", (String) bob.get("wowo_id"), "content", "Hello from Bob");
        ((com.lorrotro.sweetchat.app.HalanApplication) org.robolectric.RuntimeEnvironment.getApplication()).setConfig(
                com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(store.config()), com.lorrotro.sweetchat.model.config.ConfigModel.class));
        // The ticker's items move frame by frame for as long as any is shown, and each frame would
        // move the clock on: here the clock only runs in 50 ms steps (a paused choreographer).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            BaseActivity main = (BaseActivity) startActivity(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                    com.lorrotro.sweetchat.ui.activity.HMainActivity.class));
            // Each message enters the strip at a random moment of the cycle.
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                androidx.fragment.app.Fragment home = SocialSupport.find(main.getSupportFragmentManager(),
                        com.lorrotro.sweetchat.ui.fragment.tab_wowo.HEntertainmentFragment.class);
                android.view.View strip = home == null || home.getView() == null ? null : home.getView().findViewById(R.id.danmuContainerView);
                if (strip != null) {
                    SocialSupport.layout(strip);
                }
                return strip != null && SocialSupport.texts(strip).contains("Hello from Bob|");
            });
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void emptyMessageOrNoLoudspeakerIsNotSent() throws Exception {
        UserModel me = logInWithLoudspeakers(0);
        HTabSquareFragment square = square(SocialSupport.moments());
        square.getView().findViewById(R.id.tv_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast());
        ((EditText) square.getView().findViewById(R.id.et_input_view)).setText("Hi all");
        square.getView().findViewById(R.id.tv_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No loudspeaker left", ShadowToast.getTextOfLatestToast());
        assertTrue(SocialSupport.requests(server, "/api/center/sendcenter").isEmpty());

        // The server holds the same rule for the room's square pop-up.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("wowo_id", me.getWowo_id());
        fields.put("content_type", "1");
        fields.put("content", "Hi all");
        String reply = server.routes().get("/api/center/sendcenter").handle(new server.ApiRequest("POST", "/api/center/sendcenter", fields, new HashMap<>(), false));
        assertTrue(reply, reply.contains("\"result\":\"2\""));
    }

    @Test
    public void roomPopupSendsToSquareThenOffersLoudspeakersWhenNoneLeft() {
        logInWithLoudspeakers(1);
        BaseActivity room = SocialSupport.moments();
        // The room menu's square entry opens the pop-up over the room for its room id.
        SquareInRoomSendMsgPopupWindow popup = new SquareInRoomSendMsgPopupWindow(room, "8801");
        popup.showAsViewDown(room.getWindow().getDecorView());
        android.view.View view = popup.getContentView();
        waitUntil(() -> "1".contentEquals(((TextView) view.findViewById(R.id.tv_laba_sum)).getText()));
        ((EditText) view.findViewById(R.id.et_input_view)).setText("Come to my room");
        SocialSupport.pause();
        view.findViewById(R.id.tv_btn_send).performClick();
        waitUntil(() -> !popup.isShowing());
        server.ApiRequest sent = SocialSupport.requests(server, "/api/center/sendcenter").get(0);
        assertEquals("8801", sent.get("room_id"));
        assertEquals("1", sent.get("props_id"));
        assertTrue(SocialSupport.call(server, "/api/center/list", "page", "1").contains("Come to my room"));

        // None left now: the send offers to buy some in the store.
        SquareInRoomSendMsgPopupWindow again = new SquareInRoomSendMsgPopupWindow(room, "8801");
        again.showAsViewDown(room.getWindow().getDecorView());
        waitUntil(() -> "0".contentEquals(((TextView) again.getContentView().findViewById(R.id.tv_laba_sum)).getText()));
        ((EditText) again.getContentView().findViewById(R.id.et_input_view)).setText("Once more");
        SocialSupport.pause();
        again.getContentView().findViewById(R.id.tv_btn_send).performClick();
        android.view.View[] buy = new android.view.View[1];
        waitUntil(() -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.view.View right = dialog.isShowing() ? dialog.findViewById(R.id.tv_right) : null;
                if (right != null && right.getVisibility() == android.view.View.VISIBLE) {
                    buy[0] = right;
                }
            }
            return buy[0] != null;
        });
        buy[0].performClick();
        assertEquals(StoreActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SocialSupport.call(server, "/api/center/list", "page", "1").split("Come to my room|Once more", -1).length - 1);
    }

    @Test
    public void roomPopupVoiceMessageIsUploadedAndSentToSquare() throws Exception {
        logInWithLoudspeakers(1);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseActivity room = SocialSupport.moments();
        SquareInRoomSendMsgPopupWindow popup = new SquareInRoomSendMsgPopupWindow(room, "8801");
        popup.showAsViewDown(room.getWindow().getDecorView());
        android.view.View view = popup.getContentView();
        waitUntil(() -> "1".contentEquals(((TextView) view.findViewById(R.id.tv_laba_sum)).getText()));
        // Switch to voice, record for the five seconds the recorder asks for, then send.
        view.findViewById(R.id.iv_btn_select_input).performClick();
        android.view.View record = view.findViewById(R.id.iv_bg_play);
        record.performClick();
        TextView clock = view.findViewById(R.id.tv_title);
        waitUntil(() -> "5s".contentEquals(clock.getText()));
        record.performClick();
        // Robolectric's recorder has no microphone: the test puts the sound into the clip.
        java.io.File[] clips = new java.io.File(room.getCacheDir(), "audio").listFiles();
        java.nio.file.Files.write(clips[clips.length - 1].toPath(), "voice clip".getBytes());
        view.findViewById(R.id.iv_send).performClick();
        waitUntil(() -> !popup.isShowing());

        // The clip went to the cloud storage; the square message is its address, a voice message.
        server.ApiRequest sent = SocialSupport.requests(server, "/api/center/sendcenter").get(0);
        assertEquals("2", sent.get("content_type"));
        assertEquals("voice clip", SocialSupport.fetch(sent.get("content")));
        assertTrue(SocialSupport.call(server, "/api/center/list", "page", "1").contains(sent.get("content")));
    }
}
