/*
 * Shows the gift panel dialog on a plain activity host, and the gift record and gift wall screens,
 * with users and bag contents stored on the test server. Each test taps through them as a user
 * would. Sends are not checked on the server. Instead the panel posts a GiftSendDialogEvent for
 * chat and room sends, or a JsCallBackEvent for game-page sends, on the default EventBus. The test
 * collects these, registering before each test and unregistering after it. Refusals are read from
 * the latest toast or showing dialog, together with an event count of zero.
 */
package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.giftwall.GiftWallListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HGiftRecordActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.GiftRoutes;

/**
 * The gift panel as a private chat opens it (HGiftDialog, open type 2, one recipient): tabs and
 * pages from the stand-in, pick a gift and a count, send; and the checks the panel makes first.
 */
public class GiftPanelTest extends StandInTestBase {

    /**
     * Every send event the panel posted during this test, in order.
     */
    private final List<GiftSendDialogEvent> sends = new ArrayList<>();
    /**
     * The activity whose fragment manager shows the panel.
     */
    private HGoldActivity host;
    private HGiftDialog panel;
    /**
     * The recipient, set by openPanel() and the bag test, and compared with the send's recipient.
     */
    private Map<String, Object> friend;

    @Subscribe
    public void onSend(GiftSendDialogEvent event) {
        sends.add(event);
    }

    /**
     * Game-page sends, which the panel posts as JsCallBackEvent.
     */
    private final List<JsCallBackEvent> toPage = new ArrayList<>();

    @Subscribe
    public void onPage(JsCallBackEvent event) {
        toPage.add(event);
    }

    @Before
    public void listen() {
        // Registering the instance makes both @Subscribe methods receive events; anything posted
        // before this is missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering keeps this instance, and its lists, from collecting the next test's
        // events.
        EventBus.getDefault().unregister(this);
    }

    private void openPanel(int diamonds) {
        GiftsSupport.signIn(store, "sender", diamonds, 0);
        friend = GiftsSupport.addUser(store, "friend", 0, 0);
        host = Robolectric.buildActivity(HGoldActivity.class).setup().get();
        // The friend map becomes a UserModel by a JSON round trip, so its keys fill the model's
        // fields by name.
        panel = new HGiftDialog(host, JSON.parseObject(JSON.toJSONString(friend), UserModel.class), 2);
        panel.show(host.getSupportFragmentManager(), "giftSendDialog");
        // The panel asks for its tabs one second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The gift cell named name on the current tab's first page, once it is on screen. */
    private View giftCell(String name, boolean bag) {
        View[] cell = new View[1];
        // Polls until the cell appears, since the pages fill in only after the tab request's
        // reply.
        waitUntil(() -> (cell[0] = GiftsSupport.giftCell(panel, name, bag)) != null);
        return cell[0];
    }

    /** The send button ignores taps within 500 ms of the last one. */
    private static void pastSendThrottle() {
        // Both the looper's clock and the wall clock move 600 ms, past the 500 ms window whichever
        // clock the throttle reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting it tap while the throttle may still
            // be active.
            throw new AssertionError(e);
        }
    }

    private View panelView(int id) {
        return panel.getView().findViewById(id);
    }

    @Test
    public void pickAGiftAndSendItToTheChatPartner() {
        openPanel(500);
        giftCell("Heart", false).performClick();
        // Idling applies the selection before the send tap.
        shadowOf(Looper.getMainLooper()).idle();
        panelView(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The send is posted as one event and read here right after idling.
        assertEquals(1, sends.size());
        GiftSendDialogEvent send = sends.get(0);
        assertEquals(2, send.getOpenType());
        Map<?, ?> params = send.getGiftMap();
        // The recipient is named by wowo_id: one of gift 2 (Heart), sent as a chat gift.
        assertEquals(friend.get("wowo_id"), params.get("to_wowo_ids"));
        assertEquals("2", params.get("gift_id"));
        assertEquals("1", params.get("quantity"));
        assertEquals("2", params.get("use_account"));
        assertEquals("1", params.get("status"));
        assertEquals("chat", params.get("send_type"));
    }

    private static MicPlaceModel seat(int num, Map<String, Object> user) {
        MicPlaceModel seat = new MicPlaceModel();
        seat.setMic_num(num);
        // is_null 0 marks the seat as taken, so the panel lists it.
        seat.setIs_null(0);
        seat.setMic_wowo_id((String) user.get("wowo_id"));
        seat.setMic_nickname((String) user.get("nickname"));
        return seat;
    }

    @Test
    public void inARoomTheGiftGoesToTheChosenSeatsOnly() {
        Map<String, Object> me = GiftsSupport.signIn(store, "sender", 500, 0);
        Map<String, Object> first = GiftsSupport.addUser(store, "first", 0, 0);
        Map<String, Object> second = GiftsSupport.addUser(store, "second", 0, 0);
        List<MicPlaceModel> seats = new ArrayList<>();
        seats.add(seat(1, first));
        seats.add(seat(2, second));
        seats.add(seat(3, me));
        host = Robolectric.buildActivity(HGoldActivity.class).setup().get();
        panel = new HGiftDialog(host, -999, null, seats, "room1");
        panel.show(host.getSupportFragmentManager(), "giftDialog");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // Occupied seats other than one's own are offered, all of them chosen at first.
        RecyclerView row = (RecyclerView) panelView(R.id.rv_list);
        // Three occupied seats minus one's own leave two choices.
        assertEquals(2, row.getAdapter().getItemCount());
        // All seats start chosen, so this tap clears them; sending with none chosen shows the
        // warning toast below.
        panelView(R.id.rl_all).performClick();
        giftCell("Rose", false).performClick();
        panelView(R.id.tv_send).performClick();
        assertEquals(host.getString(R.string.qingxuanzeyaozengson), ShadowToast.getTextOfLatestToast());

        // Both seat cells must be laid out before one can be tapped.
        waitUntil(() -> row.getChildCount() == 2);
        // Choosing only the second seat makes it the sole recipient, with its wowo_id and seat
        // number 2.
        row.getChildAt(1).performClick();
        pastSendThrottle();
        panelView(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sends.size());
        Map<?, ?> params = sends.get(0).getGiftMap();
        assertEquals(second.get("wowo_id"), params.get("to_wowo_ids"));
        assertEquals("2", params.get("to_micnums"));
        assertEquals("room1", params.get("room_id"));
        assertEquals("room", params.get("send_type"));
    }

    @Test
    public void noGiftOrTooFewDiamondsSendsNothing() {
        // 50 diamonds is below Heart's price of 100, so the second send is refused on balance.
        openPanel(50);
        // Waits for the Heart cell without tapping it, so the first send has no gift chosen and
        // shows the toast.
        giftCell("Heart", false);
        panelView(R.id.tv_send).performClick();
        assertEquals(host.getString(R.string.qingxuanzeyaozengson_64cae7b4208271b99a559e05e9016e03),
                ShadowToast.getTextOfLatestToast());

        giftCell("Heart", false).performClick();
        pastSendThrottle();
        // With Heart chosen, the panel checks the balance, shows a dialog containing this string
        // resource, and posts no event.
        panelView(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GiftsSupport.dialogTexts(GiftsSupport.showingDialog())
                .contains(host.getString(R.string.nidezuanshiyuebuzu7)));
        assertEquals(0, sends.size());
    }

    @Test
    public void bagGiftCountIsCheckedAgainstWhatIsHeld() {
        Map<String, Object> me = GiftsSupport.signIn(store, "holder", 0, 0);
        // Two of gift 1 (Rose) go into the bag; the count of ten chosen below exceeds them.
        GiftRoutes.addToBag(store, (String) me.get("user_id"), "1", 2);
        friend = GiftsSupport.addUser(store, "friend", 0, 0);
        host = Robolectric.buildActivity(HGoldActivity.class).setup().get();
        panel = new HGiftDialog(host, JSON.parseObject(JSON.toJSONString(friend), UserModel.class), 2);
        panel.show(host.getSupportFragmentManager(), "giftSendDialog");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The pager is switched to page index 3 only once its adapter exists; the bag gift is then
        // looked for there.
        waitUntil(() -> ((ViewPager) panelView(R.id.vp_gift)).getAdapter() != null);
        ((ViewPager) panelView(R.id.vp_gift)).setCurrentItem(3);

        giftCell("Rose", true).performClick();
        panelView(R.id.iv_num).performClick();
        // The count button opens a pop-up, and its "10" entry sets the count.
        View ten = findText(
                GiftsSupport.showingPopup().getContentView(), "10");
        assertNotNull(ten);
        ten.performClick();
        panelView(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ten is more than the two held: the panel refuses in a dialog with this string resource
        // and posts nothing.
        assertTrue(GiftsSupport.dialogTexts(GiftsSupport.showingDialog())
                .contains(host.getString(R.string.gailiwushuliangbuzu_16519c6f668971ab6cfc439b6d9bae11)));
        assertEquals(0, sends.size());
    }

    /** A room game page opens the panel (open type 4): a bag gift with a count goes back to the page. */
    @Test
    public void aGamePageSendsABagGiftWithACount() {
        Map<String, Object> me = GiftsSupport.signIn(store, "holder", 0, 0);
        // Twenty are held, so ten passes the count check that the previous test failed.
        GiftRoutes.addToBag(store, (String) me.get("user_id"), "1", 20);
        List<MicPlaceModel> seats = new ArrayList<>();
        seats.add(seat(1, GiftsSupport.addUser(store, "friend", 0, 0)));
        host = Robolectric.buildActivity(HGoldActivity.class).setup().get();
        panel = new HGiftDialog(host, -999, null, 4, seats, "room1", null, 10);
        panel.show(host.getSupportFragmentManager(), "gift");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitUntil(() -> ((ViewPager) panelView(R.id.vp_gift)).getAdapter() != null);
        ((ViewPager) panelView(R.id.vp_gift)).setCurrentItem(3);

        giftCell("Rose", true).performClick();
        panelView(R.id.iv_num).performClick();
        findText(GiftsSupport.showingPopup().getContentView(), "10").performClick();
        panelView(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In this mode the send comes back as one JsCallBackEvent whose data is a JSON object.
        assertEquals(1, toPage.size());
        Map<?, ?> sent = JSON.parseObject(toPage.get(0).getData());
        // The reply carries the chosen count, gift id 1 and gift_status 2, all as strings.
        assertEquals("10", sent.get("buy_num"));
        assertEquals("2", sent.get("gift_status"));
        assertEquals("1", sent.get("gift_id"));
    }

    /**
     * Writes a send straight into the server's record, bypassing the app, stamped with the current
     * time, so a later call never carries an earlier time.
     */
    private void received(Map<String, Object> from, Map<String, Object> to, String giftId, int quantity) {
        Map<String, Object> row = new java.util.LinkedHashMap<>();
        row.put("from", from.get("user_id"));
        row.put("to", to.get("user_id"));
        row.put("gift_id", giftId);
        row.put("quantity", quantity);
        row.put("time", System.currentTimeMillis());
        GiftRoutes.state(store).sent.add(row);
    }

    @Test
    public void giftRecordSumsWhatTheUserReceivedPerGift() {
        Map<String, Object> me = GiftsSupport.signIn(store, "receiver", 0, 0);
        friend = GiftsSupport.addUser(store, "friend", 0, 0);
        // The friend gave 2 + 3 of gift 1 and 1 of gift 2; the 4 of gift 2 go the other way and
        // must not be counted.
        received(friend, me, "1", 2);
        received(friend, me, "1", 3);
        received(friend, me, "2", 1);
        received(me, friend, "2", 4);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), HGiftRecordActivity.class)
                .putExtra("wowo_id", (String) me.get("wowo_id"));
        HGiftRecordActivity record = Robolectric.buildActivity(HGiftRecordActivity.class, open).setup().get();
        RecyclerView grid = record.findViewById(R.id.rv_list);
        // Waits for both two adapter items and two laid-out cells, since texts() reads only views.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        String shown = GiftsSupport.texts(grid);
        // Two roses from two sends make one cell; what the user gave away is not there.
        assertTrue(shown, shown.contains("Rose|") && shown.contains("x5|") && shown.contains("Heart|")
                && shown.contains("x1|") && !shown.contains("x4|"));
    }

    @Test
    public void giftWallShowsTheLatestGiftsFirst() {
        Map<String, Object> me = GiftsSupport.signIn(store, "watcher", 0, 0);
        Map<String, Object> alice = GiftsSupport.addUser(store, "alice", 0, 0);
        Map<String, Object> bob = GiftsSupport.addUser(store, "bob", 0, 0);
        received(alice, bob, "1", 1);
        received(bob, me, "5", 1);

        // The wall lists sends between other users too: alice to bob appears although the watcher
        // took no part.
        GiftWallListActivity wall = Robolectric.buildActivity(GiftWallListActivity.class).setup().get();
        RecyclerView rows = wall.findViewById(R.id.rv_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // The first row is the bob-to-watcher send, recorded after alice's.
        String newest = GiftsSupport.texts(rows.getChildAt(0));
        assertTrue(newest, newest.contains("bob|") && newest.contains("watcher|"));
        String older = GiftsSupport.texts(rows.getChildAt(1));
        assertTrue(older, older.contains("alice|") && older.contains("bob|"));
    }
}
