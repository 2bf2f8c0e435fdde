package com.lorrotro.sweetchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    public void aLateReplyToAnEarlierListDoesNotListTheStreamTwice() throws Exception {
        logInWithLoudspeakers(2);
        HTabSquareFragment square = square(SocialSupport.moments());
        RecyclerView messages = square.getView().findViewById(R.id.recycler_view);
        // The list asked after the first send comes back late, as over a slow network: the server
        // answered it before the second send, whose list the stream shows (and asks its next page) first.
        java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        holdFirstReplyWith(square, "First", answered, release);
        for (String text : new String[]{"First", "Second"}) {
            ((EditText) square.getView().findViewById(R.id.et_input_view)).setText(text);
            square.getView().findViewById(R.id.tv_btn_send).performClick();
            waitUntil(() -> answered.getCount() == 0);
        }
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> {
            SocialSupport.layout(messages);
            return SocialSupport.texts(messages).contains("Second") && calls.queuedCallsCount() == 0 && calls.runningCallsCount() == 1
                    && SocialSupport.requests(server, "/api/center/list").stream().anyMatch(list -> "2".equals(list.get("page")));
        });
        release.countDown();
        // Once the late reply is answered, and applied (posted before its call ends), the stream holds each message once.
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitUntil(() -> true);
        SocialSupport.layout(messages);
        String shown = SocialSupport.texts(messages);
        assertEquals(shown, 1, shown.split("First", -1).length - 1);
        assertEquals(shown, 1, shown.split("Second", -1).length - 1);
    }

    /** The app takes in the first reply holding text only once release is counted down; answered says it came. */
    private static void holdFirstReplyWith(HTabSquareFragment square, String text, java.util.concurrent.CountDownLatch answered,
                                           java.util.concurrent.CountDownLatch release) throws Exception {
        java.lang.reflect.Field field = com.lorrotro.sweetchat.base.BaseFragment.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        com.lorrotro.sweetchat.interfaces.NetAndParseCallback app = (com.lorrotro.sweetchat.interfaces.NetAndParseCallback) field.get(square);
        field.set(square, new com.lorrotro.sweetchat.interfaces.NetAndParseCallback() {
            @Override
            public Object onParseCallback(int code, String json) throws java.io.IOException {
                if (json.contains(text) && answered.getCount() > 0) {
                    answered.countDown();
                    try {
                        release.await(20, java.util.concurrent.TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new java.io.IOException(e);
                    }
                }
                return app.onParseCallback(code, json);
            }

            @Override
            public void onSuccessCallback(int code, Object result) {
                app.onSuccessCallback(code, result);
            }

            @Override
            public void onFailureCallback(int code, int status, Exception e) {
                app.onFailureCallback(code, status, e);
            }
        });
    }

    /** The next page asked while the list asked after a send still loads: the sent message shows, each row once. */
    @Test
    public void loadMoreWhileTheListAfterASendLoadsKeepsTheSentMessageAndEachRowOnce() throws Exception {
        String bob = (String) store.addUser(Collections.singletonMap("laba_num", 21)).get("wowo_id");
        for (int i = 1; i <= 21; i++) {
            SocialSupport.call(server, "/api/center/sendcenter", "wowo_id", bob, "content", "Note " + i);
        }
        logInWithLoudspeakers(1);
        HTabSquareFragment square = square(SocialSupport.moments());
        RecyclerView messages = square.getView().findViewById(R.id.recycler_view);
        java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        holdFirstReplyWith(square, "Hello square", answered, release);
        ((EditText) square.getView().findViewById(R.id.et_input_view)).setText("Hello square");
        square.getView().findViewById(R.id.tv_btn_send).performClick();
        waitUntil(() -> answered.getCount() == 0);
        // While that list loads, the user scrolls to the end of the stream, which asks for more.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
        SocialSupport.layout(messages);
        waitUntil(() -> calls.runningCallsCount() == 1 && calls.queuedCallsCount() == 0);
        release.countDown();
        java.util.List<String> rows = new java.util.ArrayList<>();
        waitUntil(() -> {
            messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
            SocialSupport.layout(messages);
            rows.clear();
            for (com.lorrotro.sweetchat.model.square.LabaMessageModel row : ((com.lorrotro.sweetchat.ui.adapter.square.SquareListAdapter) messages.getAdapter()).getData()) {
                rows.add(row.getContent());
            }
            return rows.size() >= 22 && calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
        assertTrue(rows.toString(), rows.contains("Hello square"));
        assertEquals(rows.toString(), rows.size(), new java.util.HashSet<>(rows).size());
    }

    /**
     * The main screen with the server's config. Home's headline ticker moves frame by frame for as
     * long as it shows a message, and each frame would move the clock on: the choreographer is
     * paused (until the test ends) and the screen is laid out as the clock runs in 50 ms steps.
     */
    private BaseActivity mainScreen() {
        ((com.lorrotro.sweetchat.app.HalanApplication) org.robolectric.RuntimeEnvironment.getApplication()).setConfig(
                com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(store.config()), com.lorrotro.sweetchat.model.config.ConfigModel.class));
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        return (BaseActivity) startActivity(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.lorrotro.sweetchat.ui.activity.HMainActivity.class));
    }

    @org.junit.After
    public void runChoreographer() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    }

    /** Runs the clock in 50 ms steps, laying the view out, until the condition holds. */
    private static void settle(android.view.View view, java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            SocialSupport.layout(view);
            return condition.getAsBoolean();
        });
    }

    /** The same until the view shows text. */
    private static void untilShown(android.view.View view, String text) {
        settle(view, () -> SocialSupport.texts(view).contains(text));
    }

    /** The fragment of that type once the main screen has built it. */
    private static <T extends androidx.fragment.app.Fragment> T built(BaseActivity main, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        settle(main.getWindow().getDecorView(), () -> {
            T fragment = SocialSupport.find(main.getSupportFragmentManager(), type);
            return fragment != null && fragment.getView() != null && found.add(fragment);
        });
        return found.get(0);
    }

    @Test
    public void bigLoudspeakerMessageRunsAcrossTheHomeTickerAndLeadsIntoItsLiveRoom() {
        UserModel me = logIn("Alice");
        java.util.Map<String, Object> bob = store.addUser("Bob");
        store.updateUser((String) bob.get("user_id"), Collections.singletonMap("big_laba_num", 1));
        // Bob is in his room and sends from it with the big loudspeaker.
        java.util.Map<String, Object> fields = new java.util.HashMap<>();
        fields.put("room_name", "Bob's Party");
        server.HomeRoutes.Rooms rooms = store.area(server.HomeRoutes.Rooms.class, server.HomeRoutes.Rooms::new);
        String roomId = String.valueOf(rooms.create(bob, 11, fields).get("room_id"));
        rooms.enter((String) bob.get("wowo_id"), roomId);
        SocialSupport.call(server, "/api/center/sendcenter", "wowo_id", (String) bob.get("wowo_id"), "content", "Hello from Bob",
                "room_id", roomId, "props_id", "2");
        BaseActivity main = mainScreen();
        // Each message enters the strip at a random moment of the cycle.
        android.view.View strip = built(main, com.lorrotro.sweetchat.ui.fragment.tab_wowo.HEntertainmentFragment.class)
                .getView().findViewById(R.id.danmuContainerView);
        untilShown(strip, "Hello from Bob|");
        android.view.View item = SocialSupport.textView(strip, "Hello from Bob");
        while (item.findViewById(R.id.content_click_view) == null) {
            item = (android.view.View) item.getParent();
        }
        item.findViewById(R.id.content_click_view).performClick();
        settle(main.getWindow().getDecorView(), () -> rooms.onlineUsers(roomId).contains(me.getWowo_id()));
        assertEquals("1", SocialSupport.requests(server, "/api/Center/checkCanJump").get(0).get("post_id"));
        // Once the room is empty the server says no.
        rooms.leave(me.getWowo_id(), roomId);
        rooms.leave((String) bob.get("wowo_id"), roomId);
        assertTrue(SocialSupport.call(server, "/api/Center/checkCanJump", "wowo_id", me.getWowo_id(), "room_id", roomId,
                "post_id", "1").contains("\"result\":\"0\""));
    }

    @Test
    public void othersPostsAndSquareMessagesOfferSayHiUntilFriends() {
        UserModel me = logInWithLoudspeakers(1);
        String bob = (String) store.addUser("Bob").get("wowo_id");
        store.updateUser(store.findUser("wowo_id", bob).get("user_id").toString(), Collections.singletonMap("laba_num", 1));
        SocialSupport.call(server, "/api/user_post/create", "wowo_id", bob, "msg", "Bob here");
        SocialSupport.call(server, "/api/center/sendcenter", "wowo_id", bob, "content", "Hello from Bob");
        SocialSupport.call(server, "/api/center/sendcenter", "wowo_id", me.getWowo_id(), "content", "Hello from Alice");
        BaseActivity main = mainScreen();
        // The square: Bob's message (second, the newer is Alice's) offers say-hi, Alice's own does not.
        RecyclerView messages = built(main, HTabSquareFragment.class).getView().findViewById(R.id.recycler_view);
        settle(messages, () -> SocialSupport.texts(messages).contains("Hello from Alice"));
        assertEquals(android.view.View.GONE, SocialSupport.row(messages, 0).findViewById(R.id.ll_btn_say_hi).getVisibility());
        assertEquals(android.view.View.VISIBLE, SocialSupport.row(messages, 1).findViewById(R.id.ll_btn_say_hi).getVisibility());

        // Bob's post offers it on the main screen's Moments too; a tap asks for a greeting to Bob.
        RecyclerView feed = built(main, com.lorrotro.sweetchat.ui.fragment.square.HDynamicsListFragment.class).getView().findViewById(R.id.rv_list);
        untilShown(feed, "Bob here");
        feed.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_btn_say_hi).performClick();
        waitUntil(() -> !SocialSupport.requests(server, "/api/sayhi/getSayhiContent").isEmpty());
        assertEquals(bob, SocialSupport.requests(server, "/api/sayhi/getSayhiContent").get(0).get("to_wowo_id"));

        // Friends greet no more.
        SocialSupport.call(server, "/api/user/setUserelation", "wowo_id", bob, "to_wowo_id", me.getWowo_id(), "status", "1");
        SocialSupport.call(server, "/api/user/setUserelation", "wowo_id", me.getWowo_id(), "to_wowo_id", bob, "status", "2");
        String list = SocialSupport.call(server, "/api/center/list", "wowo_id", me.getWowo_id(), "page", "1");
        assertTrue(list, list.contains("\"sayhi\":0") && !list.contains("\"sayhi\":1"));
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

    /** The room pop-up's loudspeaker picker lists both kinds; the big one picked goes with the send. */
    @Test
    public void roomPopupSendsWithTheLoudspeakerPicked() {
        UserModel me = logInWithLoudspeakers(1);
        store.updateUser(me.getUser_id(), Collections.singletonMap("big_laba_num", 3));
        BaseActivity room = SocialSupport.moments();
        SquareInRoomSendMsgPopupWindow popup = new SquareInRoomSendMsgPopupWindow(room, "8801");
        popup.showAsViewDown(room.getWindow().getDecorView());
        android.view.View view = popup.getContentView();
        waitUntil(() -> "1".contentEquals(((TextView) view.findViewById(R.id.tv_laba_sum)).getText()));
        SocialSupport.pause();
        view.findViewById(R.id.iv_laba_img).performClick();
        RecyclerView kinds = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_content);
        kinds.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.AT_MOST));
        kinds.layout(0, 0, 1000, 2000);
        assertEquals(2, kinds.getChildCount());
        kinds.getChildAt(1).performClick();
        assertEquals("3", ((TextView) view.findViewById(R.id.tv_laba_sum)).getText().toString());
        ((EditText) view.findViewById(R.id.et_input_view)).setText("Big news");
        SocialSupport.pause();
        view.findViewById(R.id.tv_btn_send).performClick();
        waitUntil(() -> !popup.isShowing());
        assertEquals("2", SocialSupport.requests(server, "/api/center/sendcenter").get(0).get("props_id"));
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
        BaseActivity room = roomWithMicrophone();
        // Switch to voice, record for the five seconds the recorder asks for, then send.
        SquareInRoomSendMsgPopupWindow popup = recordingInRoomPopup(room, "5s");
        android.view.View view = popup.getContentView();
        view.findViewById(R.id.iv_bg_play).performClick();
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

    @Test
    public void closingTheRoomPopupWhileRecordingStopsTheTakeAndDropsItsClip() throws InterruptedException {
        BaseActivity room = roomWithMicrophone();
        SquareInRoomSendMsgPopupWindow popup = recordingInRoomPopup(room, "2s");
        TextView clock = popup.getContentView().findViewById(R.id.tv_title);
        popup.dismiss();

        assertEquals(0, new java.io.File(room.getCacheDir(), "audio").listFiles().length);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2s", clock.getText().toString());
    }

    /** Logs in with a loudspeaker, grants the recording permissions and opens the room screen. */
    private BaseActivity roomWithMicrophone() {
        logInWithLoudspeakers(1);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return SocialSupport.moments();
    }

    /** Opens the room's square pop-up, switches it to voice and records until its clock shows clockText. */
    private SquareInRoomSendMsgPopupWindow recordingInRoomPopup(BaseActivity room, String clockText) {
        SquareInRoomSendMsgPopupWindow popup = new SquareInRoomSendMsgPopupWindow(room, "8801");
        popup.showAsViewDown(room.getWindow().getDecorView());
        android.view.View view = popup.getContentView();
        waitUntil(() -> "1".contentEquals(((TextView) view.findViewById(R.id.tv_laba_sum)).getText()));
        view.findViewById(R.id.iv_btn_select_input).performClick();
        view.findViewById(R.id.iv_bg_play).performClick();
        TextView clock = view.findViewById(R.id.tv_title);
        waitUntil(() -> clockText.contentEquals(clock.getText()));
        return popup;
    }
}
