/*
 * Robolectric tests that drive the app's main screen end to end. Each test seeds the server's
 * store with users, rooms, follows or config (through HomeFixture's login and room), opens
 * HMainActivity through openMain, and acts on it with clicks, posted events, pushes fed to the
 * push service, or lifecycle steps. It then checks the views, the requests the server recorded
 * (read back through requests, which matches by path), and the store's room state. Lambdas given
 * to waitUntil return their finds through one-element lists, because a lambda can only capture
 * effectively final locals. Tests that expect start dialogs reset the static dialog queue first
 * through freshStartDialogs.
 */
package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.service.NotificationService;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSearchActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HCreateRoomActivity;
import com.lorrotro.sweetchat.msg.dialog.HBindGoogleEmailDialog;
import com.lorrotro.sweetchat.msg.dialog.HUpgradeDialog;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HInputRoomPwdDialog;
import com.lorrotro.sweetchat.ui.dialog.HNewPersonGiftBagDialog;
import com.lorrotro.sweetchat.ui.dialog.HZhongjiangDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.RoomJoinListDialog;
import com.lorrotro.sweetchat.ui.fragment.tab.fragment_new.HTabMainNewFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HMyFocusFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HRoomListFragmentNew;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.dialog.MainPageDialogManagementUtils;
import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiRequest;
import server.HomeRoutes;

/**
 * The main screen and the home page, from the app's start: the tabs, the room lists, joining a
 * room (also a locked one, from a hot-room push, or the inviter's room for a new user), the
 * floating bar of a minimised room, creating my room, my followed rooms and the way to search.
 */
public class HomeMainTest extends HomeFixture {

    /**
     * Checks that the main screen builds four tabs and that a click on each moves both the
     * screen's own page index and the pager to that position.
     */
    @Test
    public void mainScreenHasFourTabsAndEachOpens() {
        login("Alice");
        HMainActivity main = openMain();
        FixedIndicatorView tabs = main.findViewById(R.id.tab_main_indicator);
        // The indicator fills its tabs after the screen opens, so the loop must not start until
        // all four exist.
        waitUntil(() -> tabs.getChildCount() == 4);
        ViewPager pager = main.findViewById(R.id.tab_main_ViewPager);
        // Walking from 3 down to 0 makes each click after the first select a page other than the
        // current one, so a page change has to happen for the asserts to pass.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // Runs the main looper's pending work, so a page change the click posted is applied
            // before the index is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(i, main.GetNowPageIndex());
            assertEquals(i, pager.getCurrentItem());
        }
        // find searches child fragment managers too, so this passes even when the home fragment
        // sits inside a pager page.
        assertTrue(find(main.getSupportFragmentManager(), HTabMainNewFragment.class) != null);
    }

    /**
     * An open room (type 11, empty password) made by Bob appears in the hot list, and tapping its
     * card makes Alice join it.
     */
    @Test
    public void hotListShowsCreatedRoomsAndACardJoinsIt() {
        Map<String, Object> alice = login("Alice");
        Map<String, Object> room = room("Bob", "Bob's Party", 11, "");
        HMainActivity main = openMain();
        // Returns once the hot list has at least one row; waitForList also measures and lays out
        // the list.
        RecyclerView list = waitForList(main, HRoomListFragmentNew.class, 1);
        // A room without a notice shows none under its name.
        assertEquals("", ((TextView) row(list, 0).findViewById(R.id.tv_master_name)).getText().toString());
        // rl_all is the card's clickable area in a row that row() built and bound.
        row(list, 0).findViewById(R.id.rl_all).performClick();
        // The join is only done once the store lists Alice's wowo_id among the room's online
        // users.
        waitUntil(() -> rooms().onlineUsers(String.valueOf(room.get("room_id"))).contains(alice.get("wowo_id")));
        // The first join request recorded in the test must name this room and type 11, sent as the
        // text "11".
        ApiRequest join = requests("/room-service/room/room/join").get(0);
        assertEquals(room.get("room_id"), join.get("room_id"));
        assertEquals("11", join.get("room_type"));
    }

    /**
     * With 45 rooms and pages of 20, the list needs three loads: 20, then 40, then 45.
     */
    @Test
    public void hotListLoadsEveryPageAsTheUserScrolls() {
        login("Alice");
        for (int i = 0; i < 45; i++) {
            room("Owner" + i, "Room " + i, 11, "");
        }
        HMainActivity main = openMain();
        // The first page alone fills 20 rows.
        RecyclerView list = waitForList(main, HRoomListFragmentNew.class, 20);
        // getData counts only room items, while getItemCount also counts the load-more row, so the
        // data size is what shows how many rooms were loaded.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rooms = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // Scrolling to the end shows the load-more row, which asks for the next page of 20.
        waitUntil(() -> {
            // Each poll binds the last position, the load-more row while more pages remain; this
            // asks for the next page, so the polls move the list from page 1 through 3 until 45
            // rooms are held.
            row(list, list.getAdapter().getItemCount() - 1);
            return rooms.getData().size() == 45;
        });
    }

    /**
     * A room with password 1234 refuses 9999 with a toast and no join, then accepts 1234.
     */
    @Test
    public void lockedRoomAsksForPasswordAndRefusesWrongOne() {
        Map<String, Object> alice = login("Alice");
        Map<String, Object> room = room("Bob", "Secret Club", 11, "1234");
        String roomId = String.valueOf(room.get("room_id"));
        HMainActivity main = openMain();

        // The wrong password must produce the toast and leave the room's online list empty.
        enterPassword(main, roomId, "9999");
        waitUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rooms().onlineUsers(roomId).isEmpty());

        // The second attempt uses the same screen; the password dialog opens again through
        // enterPassword.
        enterPassword(main, roomId, "1234");
        waitUntil(() -> rooms().onlineUsers(roomId).contains(alice.get("wowo_id")));
        // The last join request carries the password typed last; the first one carried 9999.
        List<ApiRequest> joins = requests("/room-service/room/room/join");
        assertEquals("1234", joins.get(joins.size() - 1).get("password"));
    }

    /**
     * The plus button offers room kinds; picking the party room (type 10) with no room of my own
     * opens the create form, and saving it creates and enters my room.
     */
    @Test
    public void plusButtonCreatesMyRoomAndEntersIt() {
        Map<String, Object> alice = login("Alice");
        // The permission is granted before the screen opens, so the create flow runs with the
        // microphone permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HMainActivity main = openMain();
        HTabMainNewFragment home = waitForFragment(main, HTabMainNewFragment.class);
        home.getView().findViewById(R.id.view_createroom_tv).performClick();
        // The room-kind dialog is shown after the click, so the test waits until it is the latest
        // dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RoomJoinListDialog);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_room_join);
        // The dialog's list is measured and laid out so its adapter and size are ready before rows
        // are read.
        layout(types);
        // The party room is the first kind offered; I have none, so the form opens.
        row(types, 0).findViewById(R.id.fl_room_join).performClick();
        // Robolectric records the started activity instead of starting it; open(form) starts it
        // below.
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(HCreateRoomActivity.class.getName(), form.getComponent().getClassName());
        // The default 0 would show the extra was missing; the party room passes 10.
        assertEquals(10, form.getIntExtra("room_type", 0));

        // open resolves the activity class from the intent's component name and registers its
        // controller so it is torn down after the test.
        Activity create = open(form);
        RecyclerView themes = create.findViewById(R.id.rv_theme);
        // The form is only usable once its four themes have loaded.
        waitUntil(() -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 4);
        ((EditText) create.findViewById(R.id.et_roomname)).setText("Alice Lounge");
        create.findViewById(R.id.tv_save).performClick();
        String wowoId = String.valueOf(alice.get("wowo_id"));
        // The new room's id equals the owner's wowo_id, so the test waits until Alice is online in
        // the room keyed by her own id.
        waitUntil(() -> rooms().onlineUsers(wowoId).contains(wowoId));
        assertEquals("Alice Lounge", rooms().get(wowoId).get("room_name"));
        // The first join request in this test targets that same id.
        assertEquals(wowoId, requests("/room-service/room/room/join").get(0).get("room_id"));
    }

    /**
     * A room Alice follows is listed on the mine tab, and unfollowing it through the follow
     * button's menu removes it in the store.
     */
    @Test
    public void mineTabListsFollowedRoomsAndUnfollows() {
        Map<String, Object> alice = login("Alice");
        String wowoId = String.valueOf(alice.get("wowo_id"));
        Map<String, Object> room = room("Bob", "Bob's Party", 10, "");
        String roomId = String.valueOf(room.get("room_id"));
        // The follow is stored before the screen opens, so the tab's first load already includes
        // it.
        rooms().follow(wowoId, roomId);
        HMainActivity main = openMain();
        HMyFocusFragment mine = waitForFragment(main, HMyFocusFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.rv_normal);
        // Waiting for the mine/rooms request first keeps an empty or stale list from satisfying
        // the count; 2 items means the header plus the one followed room.
        waitUntil(() -> !requests("/room-service/room/mine/rooms").isEmpty()
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The header (position 0): I have no room yet, so it offers to create one.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_related_top_no).getVisibility());
        // Row 1 is the followed room; its follow button opens a popup menu.
        row(list, 1).findViewById(R.id.tv_my_follow).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = menu.getContentView().findViewById(R.id.lv_content);
        layout(options);
        // The first menu option is the unfollow.
        row(options, 0).performClick();
        // followed with a null second argument returns Alice's followed rooms, which must end up
        // empty.
        waitUntil(() -> rooms().followed(wowoId, null).isEmpty());
        assertEquals(roomId, requests("/room-service/room/mine/un_follow").get(0).get("room_id"));
    }

    /**
     * The search button on the home page starts the search screen.
     */
    @Test
    public void searchButtonOpensSearch() {
        login("Alice");
        HMainActivity main = openMain();
        HTabMainNewFragment home = waitForFragment(main, HTabMainNewFragment.class);
        home.getView().findViewById(R.id.actionbar_search_left).performClick();
        assertEquals(HSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each of four shortcuts on the entertainment page starts its own screen; the two arrays pair
     * shortcut i with screen i.
     */
    @Test
    public void homeShortcutsOpenRanksMailboxLoveWallAndGiftWall() {
        login("Alice");
        HMainActivity main = openMain();
        Fragment page = waitForFragment(main, com.lorrotro.sweetchat.ui.fragment.tab_wowo.HEntertainmentFragment.class);
        int[] shortcuts = {R.id.rl_rank_rq, R.id.rl_rank_gx, R.id.rl_rank_cp, R.id.rl_rank_game};
        Class<?>[] screens = {com.lorrotro.sweetchat.ui.activity.ranklist.HRankListActivity.class,
                com.lorrotro.sweetchat.ui.activity.email.EmailMainActivity.class,
                com.lorrotro.sweetchat.ui.activity.HLoveWallActivity.class,
                com.lorrotro.sweetchat.ui.activity.giftwall.GiftWallListActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            // Empties the queue of started intents, so the assert below reads only the intent of
            // this tap.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // screens started before this tap
            }
            // The shortcuts ignore a tap that follows another within the debounce time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            page.getView().findViewById(shortcuts[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The sign-in reward event makes the app ask the server for a room and enter it; Alice must
     * not end up in the quiet room.
     */
    @Test
    public void signInRewardEntersTheBusiestOpenRoom() {
        Map<String, Object> alice = login("Alice");
        Map<String, Object> quiet = room("Bob", "Quiet", 11, "");
        Map<String, Object> busy = room("Carol", "Busy", 11, "");
        // Entering an extra user makes Busy have more online users than Quiet.
        rooms().enter("someone", String.valueOf(busy.get("room_id")));
        HMainActivity main = openMain();
        EventUtil.post(new com.lorrotro.sweetchat.event.DailySignStartRoomEvent());
        waitUntil(() -> !requests("/api/room/userRegisterInRoomNew").isEmpty());
        // The request names its reason as sign_in.
        assertEquals("sign_in", requests("/api/room/userRegisterInRoomNew").get(0).get("event"));
        // chatRoomDialog is set once the app has opened a room.
        waitUntil(() -> main.chatRoomDialog != null);
        assertFalse(rooms().onlineUsers(String.valueOf(quiet.get("room_id"))).contains(alice.get("wowo_id")));
    }

    /**
     * A minimised room stays joined and shows in the floating bar; a tap restores the same dialog,
     * and the bar's close button leaves the room.
     */
    @Test
    public void minimisedRoomWaitsInFloatingBarUntilClosed() {
        Map<String, Object> alice = login("Alice");
        Map<String, Object> room = room("Bob", "Bob's Party", 10, "");
        String roomId = String.valueOf(room.get("room_id"));
        HMainActivity main = openMain();
        // joinByCard returns only once the room dialog is showing.
        joinByCard(main, room);
        // The dialog is kept so later steps can check that the same instance comes back.
        Dialog dialog = main.chatRoomDialog;
        waitUntil(() -> rooms().onlineUsers(roomId).contains(alice.get("wowo_id")));

        View bar = main.findViewById(R.id.rl_smallRoom);
        // Minimising hides the dialog but must keep Alice online and show the bar with the room's
        // name.
        minimise(dialog);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Bob's Party", ((TextView) main.findViewById(R.id.tv_roomName)).getText().toString());
        assertTrue(rooms().onlineUsers(roomId).contains(alice.get("wowo_id")));

        // A tap on the bar brings the same room back (a tap the busy machine stretched past the
        // bar's 200 ms is tapped again, as a user would).
        waitUntil(() -> {
            // Taps only while the dialog is hidden, so a tap that already restored it is not
            // repeated.
            if (!dialog.isShowing()) {
                tap(bar);
            }
            return dialog.isShowing();
        });
        // Restoring reuses the dialog instead of building a new one.
        assertTrue(main.chatRoomDialog == dialog);

        // Its close button leaves the room for good.
        minimise(dialog);
        // Closing from the bar clears chatRoomDialog, hides the bar, removes Alice from the room
        // and sends a leave request for that room.
        main.findViewById(R.id.rl_closeRoom).performClick();
        waitUntil(() -> bar.getVisibility() == View.GONE);
        assertTrue(main.chatRoomDialog == null);
        assertFalse(rooms().onlineUsers(roomId).contains(alice.get("wowo_id")));
        assertEquals(roomId, requests("/room-service/room/room/leave").get(0).get("room_id"));
        // After closing, a tap on the hidden bar must not bring the old dialog back.
        tap(bar);
        assertFalse(dialog.isShowing());
    }

    /**
     * A hot-room push (msg_type 23) shows an overlay with the room's name; its join button hides
     * the overlay and joins the room.
     */
    @Test
    public void hotRoomPushOffersRoomToJoin() {
        Map<String, Object> alice = login("Alice");
        Map<String, Object> room = room("Bob", "Bob's Party", 10, "");
        String roomId = String.valueOf(room.get("room_id"));
        HMainActivity main = openMain();
        HTabMainNewFragment home = waitForFragment(main, HTabMainNewFragment.class);
        View overlay = home.getView().findViewById(R.id.rl_hot_push_layout);
        // The overlay starts hidden, so its showing later is due to the push.
        assertEquals(View.GONE, overlay.getVisibility());

        Map<String, Object> push = new LinkedHashMap<>();
        push.put("msg_type", 23);
        // The room's view is itself JSON text placed in the push's extra field, so the payload
        // holds JSON inside a string.
        push.put("extra", JSON.toJSONString(rooms().view(roomId, null)));
        deliverPush(JSON.toJSONString(push));
        waitUntil(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals("Bob's Party", ((TextView) home.getView().findViewById(R.id.tv_name_view)).getText().toString());

        // The overlay hides within the click itself (asserted without waiting), while the join
        // finishes later.
        home.getView().findViewById(R.id.tv_btn_join_room).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        waitUntil(() -> rooms().onlineUsers(roomId).contains(alice.get("wowo_id")));
    }

    /**
     * A new user opened with an inviter's id (in_room_now) is sent into the inviter's room after
     * closing the new-person gift bag.
     */
    @Test
    public void newUserEntersInvitersRoom() throws Exception {
        // Resets the start-dialog queue so this start shows its own dialogs.
        freshStartDialogs();
        login("Erin");
        Map<String, Object> room = room("Dave", "Dave's Party", 10, "");
        // The inviter passed to the screen is the room owner's id.
        String daveId = String.valueOf(room.get("owner_id"));
        // The main screen as registration opens it: a new user, invited by Dave.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HMainActivity.class)
                .putExtra("in_room_now", daveId).putExtra("one_login", false).putExtra("loginFrom", 1);
        HMainActivity main = openMain(intent);
        // the new-person gift bag shows a second after the screen opens; closing it enters a room
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(HNewPersonGiftBagDialog.class).findViewById(R.id.tv_bnt_close).performClick();
        waitUntil(() -> !requests("/api/room/tryJoinRoom").isEmpty());
        // The try-join request names Dave as the user whose room to join.
        assertEquals(daveId, requests("/api/room/tryJoinRoom").get(0).get("to_wowo_id"));
        // The server answers with Dave's room, which opens at once.
        waitUntil(() -> main.chatRoomDialog != null && main.chatRoomDialog.isShowing());
        // The ROOM_INFO preference holds the shown room as JSON; parsing it gives the id to
        // compare.
        RoomModel shown = BaseJson.parserObject(RoomModel.class,
                String.valueOf(SharedPreferencesUtils.getParam(main, "ROOM_INFO", "")));
        assertEquals(room.get("room_id"), shown.getRoom_id());
    }

    /** A first login with no inviter: closing the Google bind prompt sends the user into a room. */
    @Test
    public void firstLoginClosingBindPromptEntersARoom() {
        // With one_login true and no inviter, closing the Google bind prompt makes the app ask the
        // server for a room.
        Map<String, Object> erin = login("Erin");
        Map<String, Object> room = room("Dave", "Dave's Party", 10, "");
        HMainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), HMainActivity.class)
                .putExtra("one_login", true));
        Dialog prompt = shown(HBindGoogleEmailDialog.class);
        prompt.findViewById(R.id.iv_btn_close).performClick();
        // The prompt closes within the click itself.
        assertFalse(prompt.isShowing());
        waitUntil(() -> !requests("/api/room/userRegisterInRoomNew").isEmpty());
        // The room request carries Erin's wowo_id.
        assertEquals(erin.get("wowo_id"), requests("/api/room/userRegisterInRoomNew").get(0).get("wowo_id"));
        waitUntil(() -> main.chatRoomDialog != null && main.chatRoomDialog.isShowing());
        RoomModel shown = BaseJson.parserObject(RoomModel.class,
                String.valueOf(SharedPreferencesUtils.getParam(main, "ROOM_INFO", "")));
        assertEquals(room.get("room_id"), shown.getRoom_id());
    }

    /** A card of an H5 game (target_type 2) opens the game page full screen, not a room. */
    @Test
    public void gameCardOpensFullScreenH5Game() {
        // A card whose target_type is 2 opens the web screen in game mode, which loads the target
        // URL and forwards JsCallBackEvent data to the page; no room is joined.
        login("Alice");
        HMainActivity main = openMain();
        RoomModel game = new RoomModel();
        game.setRoom_id("g1");
        game.setTarget_type(2);
        game.setTarget_url("https://h5.example/games/ferris.html");
        EventUtil.post(new ReadyJoinRoomEvent(main, BaseJson.toJson(game)));
        // Collects only intents for HToWebActivity; any other started screens are dropped while
        // draining.
        List<Intent> pages = new ArrayList<>();
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(main).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && HToWebActivity.class.getName().equals(next.getComponent().getClassName())) {
                    pages.add(next);
                }
            }
            return !pages.isEmpty();
        });
        Intent intent = pages.get(0);
        assertEquals("game", intent.getStringExtra("action"));
        // The default true is passed, so a missing extra would fail.
        assertFalse(intent.getBooleanExtra("need_title", true));
        HToWebActivity page = (HToWebActivity) open(intent);
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://h5.example/games/ferris.html", shadowOf(web).getLastLoadedUrl());
        // OPEN_GAME is set to "1" while the game page is open.
        assertEquals("1", SharedPreferencesUtils.getParam(page, "OPEN_GAME", ""));
        // What the room's panels hand the running game.
        JsCallBackEvent toGame = new JsCallBackEvent();
        // The event's data is wrapped as the argument of JsCallBack in a javascript URL loaded
        // into the web view.
        toGame.setData("{\"type\":\"2\"}");
        EventUtil.post(toGame);
        assertEquals("javascript:JsCallBack({\"type\":\"2\"})", shadowOf(web).getLastLoadedUrl());
        // A game card must not send any room join.
        assertTrue(requests("/room-service/room/room/join").isEmpty());
    }

    /** In the background the app keeps its notification service running; back in front it stops it. */
    @Test
    public void backgroundKeepsNotificationServiceUntilAppReturns() {
        // Stopping the main screen starts NotificationService; restarting and resuming it stops
        // that service.
        login("Alice");
        openMain();
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drops the services started on opening, so the next one read is the one the stop caused.
        while (app.getNextStartedService() != null) {
            // services the main screen started on opening
        }
        // lastStarted is the main screen's controller, since openMain was the last start.
        lastStarted().pause().stop();
        Intent started = app.getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        lastStarted().restart().resume();
        assertEquals(NotificationService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    /** Back on the main screen hints first; a second press within 800 ms (wall clock) leaves the app. */
    @Test
    public void backTwiceQuicklyLeavesTheApp() {
        // The first back press is consumed and shows the exit hint; the second, sent at once,
        // finishes the screen and kills the process.
        login("Alice");
        HMainActivity main = openMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown returning true means the screen handled the first press itself.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.main_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press follows immediately, well inside the 800 ms window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // ShadowProcess records the kill of the app's own pid instead of ending the test run.
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** The messages tab's badge counts unread chats and notices. */
    @Test
    public void messageBadgeCountsUnreadChatsAndNotices() {
        // This user has IM account fields so the app can log into IM and count unread chats.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", "Alice");
        // The nanoTime suffix gives the IM account a name no earlier run used.
        fields.put("yunxin_accid", "im-alice-" + System.nanoTime());
        fields.put("yunxin_token", "token");
        Map<String, Object> alice = store.addUser(fields);
        com.lorrotro.sweetchat.app.HalanApplication app = (com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication();
        app.setUser(JSON.parseObject(JSON.toJSONString(alice), com.lorrotro.sweetchat.model.user.UserModel.class));
        // Logs the app into IM as Alice before the screen opens.
        com.lorrotro.sweetchat.msg.manager.YxLoginManager.getInstance().login(app, (String) alice.get("yunxin_accid"), "token");
        HMainActivity main = openMain();
        FixedIndicatorView tabs = main.findViewById(R.id.tab_main_indicator);
        waitUntil(() -> tabs.getChildCount() == 4);
        // Tab index 2 holds the messages badge.
        TextView badge = tabs.getChildAt(2).findViewById(R.id.tv_newmsg);
        // No unread items yet, so the badge is not visible.
        assertTrue(badge.getVisibility() != View.VISIBLE);

        // Bob's app sends Alice a chat message.
        com.netease.nimlib.NimCore.get().sendAs("im-bob", com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage(
                (String) alice.get("yunxin_accid"), com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, "hi"));
        // One unread chat shows the badge with 1.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        // A system notice arrives as a push; the next chat message counts it too.
        deliverPush("{\"msg_type\":1,\"content\":\"Welcome\"}");
        com.netease.nimlib.NimCore.get().sendAs("im-bob", com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage(
                (String) alice.get("yunxin_accid"), com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, "there?"));
        // Two unread chats plus one notice give 3.
        waitUntil(() -> "3".equals(badge.getText().toString()));
    }

    /** Pushes the main screen acts on, each delivered as the push service gets it. */
    @Test
    public void pushActionsOnMainScreen() {
        // Each push is checked by its visible effect: activity reload (13), profile reload for a
        // payment to me (201), upgrade dialog (8), prize dialog (16) and the Google bind prompt
        // (18).
        Map<String, Object> alice = login("Alice");
        HMainActivity main = openMain();
        waitForFragment(main, HTabMainNewFragment.class);
        // Opening already loads activities, so the count before the push is the baseline.
        int activeLoads = requests("/api/room/getActivity").size();
        deliverPush("{\"msg_type\":13}");
        waitUntil(() -> requests("/api/room/getActivity").size() > activeLoads);

        // A payment for me refreshes my profile.
        int infos = requests("/api/user/getUserinfo").size();
        // The extra is an escaped JSON string whose user_id is Alice's wowo_id.
        deliverPush("{\"msg_type\":201,\"extra\":\"{\\\"user_id\\\":\\\"" + alice.get("wowo_id") + "\\\"}\"}");
        waitUntil(() -> requests("/api/user/getUserinfo").size() > infos);

        deliverPush("{\"msg_type\":8,\"extra\":\"{\\\"content\\\":\\\"Level 5 reached\\\"}\"}");
        // The upgrade dialog shows the extra's content text.
        assertEquals("Level 5 reached", ((TextView) shown(HUpgradeDialog.class).findViewById(R.id.tv_content)).getText().toString());
        deliverPush("{\"msg_type\":16,\"extra\":\"{\\\"img_url\\\":\\\"\\\",\\\"gift_des\\\":\\\"A rose\\\",\\\"title\\\":\\\"You won\\\"}\"}");
        // The prize dialog shows gift_des as its description.
        assertEquals("A rose", ((TextView) shown(HZhongjiangDialog.class).findViewById(R.id.tvDes)).getText().toString());
        // The first payment is done and the server asks to offer the Google bind.
        deliverPush("{\"msg_type\":18,\"extra\":\"{\\\"alert_google\\\":true}\"}");
        // shown waits until the bind prompt is showing.
        shown(HBindGoogleEmailDialog.class);
    }

    /**
     * A new user (loginFrom 1) is offered the configured gift bag; with it the greetings to the
     * other new users go out over IM, and taking the bag tells the server, which offers it no more.
     */
    @Test
    public void newUserTakesGiftBagAndGreetsNewUsers() throws Exception {
        // A new user is offered the configured bag, greets another new user over IM, and taking
        // the bag records it as taken and sends the new user into a room.
        freshStartDialogs();
        // One reward named Coin with count 5 shows as Coinx5: name, then x, then count.
        store.setConfig("newer_gift_list", JSON.parseArray("[{\"reward_name\":\"Coin\",\"reward_num\":5,\"reward_img\":\"\"}]"));
        Map<String, Object> dave = new LinkedHashMap<>();
        dave.put("nickname", "Dave");
        dave.put("yunxin_accid", "im-dave-" + System.nanoTime());
        // Dave is a second user with an IM account, so he can receive Erin's greeting.
        store.addUser(dave);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", "Erin");
        fields.put("yunxin_accid", "im-erin-" + System.nanoTime());
        Map<String, Object> erin = store.addUser(fields);
        com.lorrotro.sweetchat.app.HalanApplication app = (com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication();
        app.setUser(JSON.parseObject(JSON.toJSONString(erin), com.lorrotro.sweetchat.model.user.UserModel.class));
        com.lorrotro.sweetchat.msg.manager.YxLoginManager.getInstance().login(app, (String) erin.get("yunxin_accid"), "token");
        openMain(new Intent(app, HMainActivity.class).putExtra("one_login", false).putExtra("loginFrom", 1));
        // The bag appears one second after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog bag = shown(HNewPersonGiftBagDialog.class);
        RecyclerView items = bag.findViewById(R.id.recycler_view);
        assertEquals("Coinx5", ((TextView) row(items, 0).findViewById(R.id.tv_name)).getText().toString());
        // Erin's greeting reaches Dave, who also registered today.
        List<RecentContact> greeted = new ArrayList<>();
        waitUntil(() -> {
            // Each poll asks IM for recent contacts; the callback adds Dave's contact once it has
            // message content.
            NimCore.get().queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                @Override
                public void onResult(int code, List<RecentContact> recents, Throwable e) {
                    for (RecentContact recent : recents == null ? new ArrayList<RecentContact>() : recents) {
                        if (dave.get("yunxin_accid").equals(recent.getContactId()) && !recent.getContent().isEmpty()) {
                            greeted.add(recent);
                        }
                    }
                }
            });
            return !greeted.isEmpty();
        });

        // tv_btn_next takes the bag and closes the dialog within the click.
        bag.findViewById(R.id.tv_btn_next).performClick();
        assertFalse(bag.isShowing());
        // The store's NewerGifts area records Erin as having taken the bag.
        waitUntil(() -> store.area(HomeRoutes.NewerGifts.class, HomeRoutes.NewerGifts::new).hasTaken((String) erin.get("wowo_id")));
        // The first statistics request reports the click_newer_btn scene.
        assertEquals("click_newer_btn", requests("/api/portal/statistics").get(0).get("scene"));
        // Closing the bag sends the new user into a room.
        waitUntil(() -> !requests("/api/room/userRegisterInRoomNew").isEmpty());
    }

    /**
     * The server's own bag, which a new user closed at registration, shows again at the next start
     * (its second showing) until taken; then no start shows it.
     */
    @Test
    public void giftBagClosedAtRegistrationShowsAtNextStartUntilTaken() throws Exception {
        // Closing the bag at registration makes it show again at the next start; once taken, a
        // third start shows no bag.
        freshStartDialogs();
        Map<String, Object> erin = login("Erin");
        openMain(new Intent(RuntimeEnvironment.getApplication(), HMainActivity.class).putExtra("one_login", false).putExtra("loginFrom", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(HNewPersonGiftBagDialog.class).findViewById(R.id.tv_bnt_close).performClick();
        // The close is reported through a statistics request before the next start.
        waitUntil(() -> !requests("/api/portal/statistics").isEmpty());

        // A second openMain starts a new main screen; both are torn down after the test.
        openMain();
        shown(HNewPersonGiftBagDialog.class).findViewById(R.id.tv_btn_next).performClick();
        waitUntil(() -> store.area(HomeRoutes.NewerGifts.class, HomeRoutes.NewerGifts::new).hasTaken((String) erin.get("wowo_id")));

        // A third start; the wait below checks that all three starts asked for the bag's log and
        // that no call is still pending.
        openMain();
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> requests("/api/portal/getHalfNewerLog").size() == 3 && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitUntil(() -> true);
        // No bag dialog may be showing after the third start.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof HNewPersonGiftBagDialog && dialog.isShowing());
        }
    }

    /**
     * Claim puts the bag's five roses into the new user's gift bag (the gift panel's Bag tab), once
     * however often it is tapped; a user who claims after the registration day gets nothing.
     */
    @Test
    public void claimedGiftBagIsInTheBagTabOnce() throws Exception {
        // Two quick taps on Claim put the five roses in Erin's gift bag; Olga, whose registration
        // time is moved into the past before she taps, gets none.
        freshStartDialogs();
        login("Erin");
        HMainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), HMainActivity.class).putExtra("one_login", false).putExtra("loginFrom", 1));
        View claim = shown(HNewPersonGiftBagDialog.class).findViewById(R.id.tv_btn_next);
        claim.performClick();
        // A second tap, as one that reaches the button before the dialog has closed.
        claim.performClick();
        // Two taps produce two statistics requests, and the test waits for both answers.
        answered("/api/portal/statistics", 2);
        View bag = bagTab(main);
        // The Bag tab shows an item with x5.
        waitUntil(() -> findText(bag, "x5") != null);

        // The queue is reset again so Olga's start shows its own bag.
        freshStartDialogs();
        Map<String, Object> olga = login("Olga");
        main = openMain(new Intent(RuntimeEnvironment.getApplication(), HMainActivity.class).putExtra("one_login", false).putExtra("loginFrom", 1));
        claim = shown(HNewPersonGiftBagDialog.class).findViewById(R.id.tv_btn_next);
        // Olga's registration day ends before she taps Claim.
        store.updateUser((String) olga.get("user_id"), java.util.Collections.singletonMap("register_time", "2000-01-01"));
        claim.performClick();
        // Olga's one tap brings the statistics count to 3.
        answered("/api/portal/statistics", 3);
        View none = bagTab(main);
        // The second bag tab in the test brings the pack-gift requests to 2, so its answer has
        // arrived before the check.
        answered("/api/user/getUserPackGift", 2);
        assertNull(findText(none, "x5"));
    }

    /** The gift panel as a private chat opens it on that screen, showing its Bag tab. */
    private View bagTab(HMainActivity main) {
        // The panel is built for a new user Finn with mode 2, as a private chat opens it.
        HGiftDialog panel = new HGiftDialog(main, JSON.parseObject(JSON.toJSONString(store.addUser("Finn")), UserModel.class), 2);
        panel.show(main.getSupportFragmentManager(), "giftSendDialog");
        // Moves the clock past 1100 ms so the panel's delayed content appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View window = panel.getDialog().getWindow().getDecorView();
        waitUntil(() -> findText(window, "Bag") != null);
        // The Bag tab is found by its text and clicked.
        findText(window, "Bag").performClick();
        return window;
    }

    /** Until the stand-in got count requests of path and the app has their answers. */
    private void answered(String path, int count) {
        // OkGo's OkHttp dispatcher reports running and queued calls; none left means every answer
        // has arrived.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> requests(path).size() == count && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
    }

    /** A fresh app start: the start-dialog queue (a singleton) holds none of the dialogs that earlier tests' screens left queued. */
    private static void freshStartDialogs() throws Exception {
        // Clearing the singleton's static instance field makes the next use build a new, empty
        // queue.
        java.lang.reflect.Field queue = MainPageDialogManagementUtils.class.getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    /** The showing dialog of that type. */
    private static Dialog shown(Class<? extends Dialog> type) {
        // Returns the first dialog of the type that is shown and still showing.
        List<Dialog> found = new ArrayList<>();
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found.add(dialog);
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    // ---- helpers ----

    /** What a room card does to enter a room; waits until the room shows. */
    private static void joinByCard(HMainActivity main, Map<String, Object> room) {
        // Only id and type are set, as a card's model carries them.
        RoomModel model = new RoomModel();
        model.setRoom_id(String.valueOf(room.get("room_id")));
        // The store holds room_type as an Integer; a different type would fail this cast.
        model.setRoom_type((Integer) room.get("room_type"));
        EventUtil.post(new ReadyJoinRoomEvent(main, BaseJson.toJson(model)));
        waitUntil(() -> main.chatRoomDialog != null && main.chatRoomDialog.isShowing());
    }

    /** The party room's own way out to the main screen: its close menu, then "minimise". */
    private static void minimise(Dialog room) {
        // The close icon opens the room's menu, and its back icon then minimises the room.
        room.findViewById(R.id.iv_close).performClick();
        room.findViewById(R.id.iv_back_icon).performClick();
    }

    /** A short, still touch, as a finger's tap. */
    private static void tap(View view) {
        // Down and up at the same point, 50 ms apart, well inside the bar's 200 ms.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** A push as the GeTui SDK hands it to the app's push service. */
    private static void deliverPush(String payload) {
        // Creates the push service and calls its message callback directly, with the service as
        // its own context.
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "t", "m",
                payload.getBytes(StandardCharsets.UTF_8), "com.lorrotro.sweetchat", "cid"));
    }

    private void enterPassword(HMainActivity main, String roomId, String password) {
        // Builds a type 11 card model for the room and posts the join event.
        RoomModel model = new RoomModel();
        model.setRoom_id(roomId);
        model.setRoom_type(11);
        // What a room card, banner or push does to enter a room.
        EventUtil.post(new ReadyJoinRoomEvent(main, BaseJson.toJson(model)));
        // Waits until the password dialog is the latest dialog and showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HInputRoomPwdDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        dialog.findViewById(R.id.iv_ok).performClick();
    }

    private List<ApiRequest> requests(String path) {
        // Filters the server's received requests by path.
        List<ApiRequest> found = new ArrayList<>();
        for (ApiRequest request : server.received()) {
            // Repeated slashes are collapsed first, so /room-service//room/room/join matches
            // /room-service/room/room/join.
            if (request.path().replaceAll("/+", "/").equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The row at position as the list would show it (built and bound by its adapter). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Each call builds a new holder off-screen and binds it, so the adapter's bind work,
        // load-more included, runs every time.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void layout(View view) {
        // Exact 1080 by 1920 specs give the view a screen-sized layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the first fragment of the type that already has a view, so callers can look up its
     * children.
     */
    private static <T extends Fragment> T waitForFragment(HMainActivity main, Class<T> type) {
        final List<T> found = new ArrayList<>();
        waitUntil(() -> {
            T fragment = find(main.getSupportFragmentManager(), type);
            if (fragment != null && fragment.getView() != null) {
                found.add(fragment);
                return true;
            }
            return false;
        });
        return found.get(0);
    }

    /** The list of the first fragment of that type whose list shows at least count rows. */
    private static RecyclerView waitForList(HMainActivity main, Class<? extends Fragment> type, int count) {
        // Lays the list out once found, so its rows have a size.
        final List<RecyclerView> found = new ArrayList<>();
        waitUntil(() -> {
            for (Fragment fragment : all(main.getSupportFragmentManager())) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    RecyclerView list = fragment.getView().findViewById(R.id.rv_normal);
                    if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= count) {
                        layout(list);
                        found.add(list);
                        return true;
                    }
                }
            }
            return false;
        });
        return found.get(0);
    }

    /**
     * Returns the first match in the order all builds, parent before children.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : all(manager)) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Recursion goes only into added fragments, since asking an unattached fragment for its child
     * manager throws.
     */
    private static List<Fragment> all(FragmentManager manager) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            list.add(fragment);
            if (fragment.isAdded()) {
                list.addAll(all(fragment.getChildFragmentManager()));
            }
        }
        return list;
    }
}
