/*
 * Seats an owner on the host seat of a sing room, then sends gifts from a listener through the
 * room's gift panel. Each check compares the server's records (sent gifts, balances, bags, the
 * room's hot value) with what the room shows. The UI tests all build their state in the same
 * order: room, owner on the seat, listener sign-in, room entry, then the panel. The last test
 * skips the UI and posts refused sends straight to the server. A Rose costs 10 diamonds here: one
 * send takes 500 to 490, and the combo's second send takes it to 480.
 */
package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.room.RoomTestBase;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.ui.activity.giftwall.GiftWallListActivity;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HGiftDoubleClickPopupWindow;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import server.GiftRoutes;
import server.PayRoutes;
import server.RoomRoutes;

/**
 * A gift sent in a sing room from the room's own gift button: the room sends it
 * to the server, which takes the price and tells the room over MQTT; and the server's gift rules.
 */
public class RoomGiftTest extends RoomTestBase {

    /**
     * Path of the send request; requests(SEND) reads back what the app posted to it.
     */
    private static final String SEND = "/room-service/api/gift/gift/send";

    /** A sing room whose owner sits on the host seat, entered by a listener with that many diamonds. */
    private SingRoomDialog enterWithOwnerOnSeat(Map<String, Object> owner, int diamonds) {
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        // The owner takes mic number 666 through a request made as another client; the test then
        // waits for that seat in the host seat list.
        sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", String.valueOf(room.get("room_id")), "mic_num", "666"));
        // Signed in after the owner's setup, so the app's own user is the listener Gary with the
        // given diamonds.
        GiftsSupport.signIn(store, "Gary", diamonds, 0);
        SingRoomDialog dialog = enter(room);
        // Waits until host seat 0 is filled (is_null 0), so that a gift has a seated receiver.
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0) != null && seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0);
        return dialog;
    }

    /** Opens the room's gift panel from its gift button; it asks for its tabs a second later. */
    private HGiftDialog openPanel(SingRoomDialog dialog) {
        dialog.findViewById(R.id.iv_gift).performClick();
        HGiftDialog[] panel = new HGiftDialog[1];
        waitUntil(() -> {
            // Keeps polling until an HGiftDialog among the host's fragments has a view, because
            // the click shows the panel asynchronously.
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof HGiftDialog && f.getView() != null) {
                    panel[0] = (HGiftDialog) f;
                }
            }
            return panel[0] != null;
        });
        // 1100 ms covers the panel's one-second delay with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return panel[0];
    }

    @Test
    public void giftFromTheRoomPanelReachesTheSeatAndTheRoom() {
        Map<String, Object> owner = store.addUser("Olivia");
        SingRoomDialog dialog = enterWithOwnerOnSeat(owner, 500);
        Map<String, Object> me = store.findUser("nickname", "Gary");

        HGiftDialog panel = openPanel(dialog);
        // The seated owner is chosen; the panel names the host seat as the room does.
        RecyclerView seats = panel.getView().findViewById(R.id.rv_list);
        // The host seat label comes from R.string.sing_zhuchiren, so the check matches whatever
        // that string holds.
        waitUntil(() -> GiftsSupport.texts(seats).contains(host.getString(R.string.sing_zhuchiren) + "|"));
        View[] rose = new View[1];
        // The assignment inside the condition keeps the found cell for the click after the wait
        // ends.
        waitUntil(() -> (rose[0] = GiftsSupport.giftCell(panel, "Rose", false)) != null);
        rose[0].performClick();
        panel.getView().findViewById(R.id.tv_send).performClick();

        // The room's gift banner follows the server's MQTT message.
        TextView banner = dialog.findViewById(R.id.tv_new_gift_msg);
        waitUntil(() -> "Rose".contentEquals(banner.getText()));
        // The send's own reply takes the price from the cached balance (the server's MQTT message may come first).
        waitUntil(() -> host.getSafeUser().getDiamond_num() == 490);
        // The same message offers the sender the combo button, which sends the gift again.
        PopupWindow combo = GiftsSupport.showingPopup();
        assertTrue(String.valueOf(combo), combo instanceof HGiftDoubleClickPopupWindow);
        // Sends the same gift a second time through the combo button; idling 250 ms lets the
        // click's handling run.
        combo.getContentView().findViewById(R.id.iv_btn_click_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        waitUntil(() -> GiftRoutes.state(store).sent.size() == 2);
        // The combo resends to the same receiver as the first send.
        assertEquals(GiftRoutes.state(store).sent.get(0).get("to"), GiftRoutes.state(store).sent.get(1).get("to"));
        // The room's hot value reaches 20 after two sends of 10 each.
        waitUntil(() -> "20".contentEquals(((TextView) dialog.findViewById(R.id.tv_roomhot)).getText()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_gift_msg).getVisibility());
        assertEquals(String.valueOf(owner.get("wowo_id")), requests(SEND).get(0).get("to_wowo_ids"));
        // 500 minus two Roses at 10 each.
        assertEquals(480, GiftsSupport.balance(store, me, "diamond_num"));
        Map<String, Object> sent = GiftRoutes.state(store).sent.get(0);
        assertEquals(owner.get("user_id"), sent.get("to"));
        // The server files the gift under the room the dialog is showing.
        assertEquals(dialog.room_id, sent.get("room_id"));
        // The cached user catches up with the server's balance after the second send as well.
        waitUntil(() -> host.getSafeUser().getDiamond_num() == 480);
    }

    @Test
    public void panelShowingWhenTheScreenIsRecreatedIsNotRestored() {
        SingRoomDialog dialog = enterWithOwnerOnSeat(store.addUser("Olivia"), 500);
        openPanel(dialog);
        // Recreating the host destroys the activity and builds a new one; the loop below checks
        // that the gift panel is not among the new instance's restored fragments.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the top activity is the new instance, not host.
        BaseActivity again = (BaseActivity) ActivityUtils.getTopActivity();
        assertTrue(again != host);
        assertEquals(Lifecycle.State.RESUMED, again.getLifecycle().getCurrentState());
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            assertFalse(String.valueOf(f), f instanceof HGiftDialog);
        }
    }

    /** The heart value a seat shows (empty while the room's heart switch hides it). */
    private static String heartShown(SingRoomDialog dialog) {
        TextView heart = laidOut(dialog.findViewById(R.id.rv_mic_host), 0).findViewById(R.id.tv_xdz);
        // An invisible heart counts as empty, so the test can tell a switched-off heart from a
        // value of 0.
        return heart.getVisibility() == View.VISIBLE ? heart.getText().toString() : "";
    }

    @Test
    public void giftRaisesTheSeatHeartValueAndTheRoomsNextSyncKeepsIt() {
        Map<String, Object> owner = store.addUser("Olivia");
        SingRoomDialog dialog = enterWithOwnerOnSeat(owner, 500);
        // status 1 turns the room's heart switch on, after which the seat shows 0.
        sendAsOther(RoomRoutes.HEART_SWITCH, form("wowo_id", String.valueOf(owner.get("wowo_id")), "room_id", dialog.room_id, "status", "1"));
        waitUntil(() -> "0".equals(heartShown(dialog)));

        HGiftDialog panel = openPanel(dialog);
        View[] rose = new View[1];
        waitUntil(() -> (rose[0] = GiftsSupport.giftCell(panel, "Rose", false)) != null);
        rose[0].performClick();
        panel.getView().findViewById(R.id.tv_send).performClick();
        // One Rose adds 10 to the seat's heart value.
        waitUntil(() -> "10".equals(heartShown(dialog)));

        // Minimised and brought back, the room asks the server for its seats again.
        dialog.findViewById(R.id.iv_close).performClick();
        dialog.findViewById(R.id.iv_back_icon).performClick();
        dialog.show();
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waiting until no OkGo call is running or queued means the second sync's reply has been
        // handled before the heart is read.
        waitUntil(() -> requests(RoomRoutes.SYNC).size() == 2 && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitUntil(() -> true);
        // The value survives the resync, so the server's seat data carries the raised heart.
        assertEquals("10", heartShown(dialog));
    }

    @Test
    public void bagGiftFromTheRoomPanelLeavesTheBagAndReachesTheSeat() {
        Map<String, Object> owner = store.addUser("Olivia");
        // With zero diamonds, the send can only be paid from the bag.
        SingRoomDialog dialog = enterWithOwnerOnSeat(owner, 0);
        Map<String, Object> me = store.findUser("nickname", "Gary");
        // Puts three of gift 1 in the listener's bag.
        GiftRoutes.addToBag(store, (String) me.get("user_id"), "1", 3);

        HGiftDialog panel = openPanel(dialog);
        ViewPager tabs = panel.getView().findViewById(R.id.vp_gift);
        waitUntil(() -> tabs.getAdapter() != null);
        // The bag gifts are looked for on page 3 of the tab pager, with true passed to giftCell.
        tabs.setCurrentItem(3);
        View[] rose = new View[1];
        waitUntil(() -> (rose[0] = GiftsSupport.giftCell(panel, "Rose", true)) != null);
        rose[0].performClick();
        panel.getView().findViewById(R.id.tv_send).performClick();

        TextView banner = dialog.findViewById(R.id.tv_new_gift_msg);
        waitUntil(() -> "Rose".contentEquals(banner.getText()));
        // One of the three bagged gifts was used, leaving 2, while the diamond balance stays at 0.
        assertEquals(2, (int) GiftRoutes.state(store).bags.get(me.get("user_id")).get("1"));
        assertEquals(owner.get("user_id"), GiftRoutes.state(store).sent.get(0).get("to"));
        assertEquals(0, GiftsSupport.balance(store, me, "diamond_num"));
    }

    @Test
    public void withTheAnonymousSwitchOnTheBannerNamesAMysteryUser() {
        Map<String, Object> owner = store.addUser("Olivia");
        SingRoomDialog dialog = enterWithOwnerOnSeat(owner, 500);
        Map<String, Object> me = store.findUser("nickname", "Gary");
        // Gives the listener vip_level 1 before the panel opens; the test then waits for the
        // anonymous switch to show.
        store.updateUser((String) me.get("user_id"), Collections.singletonMap("vip_level", 1));
        HGiftDialog panel = openPanel(dialog);
        View anonymous = panel.getView().findViewById(R.id.ll_niming_layout);
        waitUntil(() -> anonymous.getVisibility() == View.VISIBLE);
        anonymous.performClick();
        // The tap reaches the server, whose anonymous flag for this user turns to 1 before the
        // gift is sent.
        waitUntil(() -> GiftRoutes.state(store).anonymous.getOrDefault(me.get("user_id"), 0) == 1);
        View[] rose = new View[1];
        waitUntil(() -> (rose[0] = GiftsSupport.giftCell(panel, "Rose", false)) != null);
        rose[0].performClick();
        panel.getView().findViewById(R.id.tv_send).performClick();

        TextView sender = dialog.findViewById(R.id.tv_new_giftmsg_m_nickname);
        waitUntil(() -> "Mystery user".contentEquals(sender.getText()));
        // The public gift wall does not name the sender either.
        GiftWallListActivity wall = org.robolectric.Robolectric.buildActivity(GiftWallListActivity.class).setup().get();
        RecyclerView rows = wall.findViewById(R.id.rv_list);
        waitUntil(() -> rows.getChildCount() == 1);
        String row = GiftsSupport.texts(rows.getChildAt(0));
        // The row names the receiver Olivia but shows Mystery user as the sender, never Gary.
        assertTrue(row, row.contains("Mystery user|") && row.contains("Olivia|") && !row.contains("Gary"));
    }

    @Test
    public void serverRefusesGiftsToOneselfOfNoCountOrBeyondTheBalance() {
        Map<String, Object> owner = store.addUser("Olivia");
        String roomId = String.valueOf(singRoom(owner, "Evening Songs").get("room_id"));
        // Gary exists only on the server here, and each send is posted as another client carrying
        // his wowo_id.
        Map<String, Object> me = GiftsSupport.addUser(store, "Gary", 500, 0);
        String from = String.valueOf(me.get("wowo_id"));
        String to = String.valueOf(owner.get("wowo_id"));

        // The sender and the receiver are the same user.
        String toSelf = sendAsOther(SEND, form("wowo_id", from, "room_id", roomId, "to_wowo_ids", from,
                "gift_id", "1", "quantity", "1"));
        assertTrue(toSelf, toSelf.contains("You cannot send a gift to yourself"));
        // quantity 0 is below the minimum.
        String none = sendAsOther(SEND, form("wowo_id", from, "room_id", roomId, "to_wowo_ids", to,
                "gift_id", "1", "quantity", "0"));
        assertTrue(none, none.contains("The count must be at least 1"));
        // Two of gift 5 cost more than the 500 diamonds held, as the refusal text shows.
        String tooDear = sendAsOther(SEND, form("wowo_id", from, "room_id", roomId, "to_wowo_ids", to,
                "gift_id", "5", "quantity", "2"));
        assertTrue(tooDear, tooDear.contains("Insufficient diamonds"));

        // None of the three refusals moved diamonds, recorded a gift or raised the room's hot
        // value.
        assertEquals(500, GiftsSupport.balance(store, me, "diamond_num"));
        assertTrue(GiftRoutes.state(store).sent.isEmpty());
        assertEquals(0, PayRoutes.intField(rooms().get(roomId), "hot"));
    }
}
