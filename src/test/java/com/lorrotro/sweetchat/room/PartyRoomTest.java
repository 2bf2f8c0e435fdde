/*
 * Drives the party room dialog, HChatRoomDialog for a room of type 10, against the test server.
 * Each test signs a user in, has the server create a room owned by someone, and opens it through
 * the base class's open. It then acts in one of two ways: by tapping views in the dialog, or by
 * posting to server routes as other users with sendAsOther. Results are read from the seat list
 * held by rv_mic_place's MicPlace8Adapter, from the requests the app sent to a path, and from the
 * server's store. Replies and pushes arrive asynchronously, so every check that depends on one
 * polls with waitUntil instead of asserting at once.
 */
package com.lorrotro.sweetchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicPlace8Adapter;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HSeatHelpDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.RoomRoutes;

/**
 * The party room (type 10): seats, the boss seat, chat, gifts, leaving, and the seat rules
 * its adapters check.
 */
public class PartyRoomTest extends PartyAndMeetRoomTestBase {
    /**
     * Path of the gift send call. The app's gift panel posts to it, and the tests post to it
     * directly as another user, so one constant covers both sides of the gift test.
     */
    private static final String SEND_GIFT = "/room-service/api/gift/gift/send";

    @Test
    public void aMemberTakesASeatLeavesItAndLeavesTheRoom() {
        // Alice is the signed-in member, while Bob owns the room but is only known to the server,
        // so the room is seen from a member's side.
        Map<String, Object> alice = signIn("Alice");
        Map<String, Object> room = room(signInLater("Bob"), 10, "Friday Party");
        String roomId = String.valueOf(room.get("room_id"));
        HChatRoomDialog dialog = open(room, HChatRoomDialog.class);
        assertEquals("Friday Party", ((TextView) dialog.findViewById(R.id.tv_roomname)).getText().toString());
        assertTrue(rooms().onlineUsers(roomId).contains(alice.get("wowo_id")));
        // The party room's seat list has eight entries, positions 0 to 7, which the later seat
        // taps index into.
        assertEquals(8, seats(dialog).size());

        // A member's tap on a free seat asks for it at once. Seat 3 counts as Alice's once its
        // mic_wowo_id is hers and is_null has turned to 0.
        tapSeat(dialog, R.id.rv_mic_place, 3);
        waitUntil(() -> alice.get("wowo_id").equals(seats(dialog).get(3).getMic_wowo_id()) && seats(dialog).get(3).getIs_null() == 0);
        // The request carries the list position as mic_num, so tapping position 3 sends "3".
        assertEquals("3", requests("/room-service/room/mic/upper").get(0).get("mic_num"));

        // The user card's "leave the mic" item posts this event.
        EventUtil.post(new DownMicEvent((String) alice.get("wowo_id")));
        // The room syncs again after each seat change (entering, up, down): all of them before leaving.
        waitUntil(() -> seats(dialog).get(3).getIs_null() == 1 && requests("/room-service/room/room/sync_info").size() >= 3);

        // leaveRoom waits for the dialog to close and for the server to drop Alice from the online
        // users, so the preference below is read after the leave has run.
        leaveRoom(dialog, roomId, alice);
        // "x" is the fallback passed in, so the assertion holds only if ROOM_INFO is present and
        // emptied.
        assertEquals("", SharedPreferencesUtils.getParam(host, "ROOM_INFO", "x"));
    }

    @Test
    public void eachSeatShowsOnceAfterMembersSitAndOneLeaves() {
        signIn("Alice");
        Map<String, Object> room = room(signInLater("Bob"), 10, "Friday Party");
        String roomId = String.valueOf(room.get("room_id"));
        String carl = String.valueOf(signInLater("Carl").get("wowo_id"));
        String dora = String.valueOf(signInLater("Dora").get("wowo_id"));
        HChatRoomDialog dialog = open(room, HChatRoomDialog.class);
        // Carl and Dora sit from their own phones, so the dialog learns of both seats only from
        // the server's push, not from a request of its own.
        sendAsOther(RoomRoutes.UP_MIC, form("room_id", roomId, "wowo_id", carl, "mic_num", "1"));
        sendAsOther(RoomRoutes.UP_MIC, form("room_id", roomId, "wowo_id", dora, "mic_num", "2"));
        waitUntil(() -> carl.equals(seats(dialog).get(1).getMic_wowo_id()) && dora.equals(seats(dialog).get(2).getMic_wowo_id()));
        sendAsOther(RoomRoutes.DOWN_MIC, form("room_id", roomId, "wowo_id", carl, "mic_num", "1"));
        waitUntil(() -> seats(dialog).get(1).getIs_null() == 1);
        // Two more seconds on the main looper let any delayed list refresh run before the rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getChildCount counts attached row views. Eight means each seat shows once, with no
        // duplicated and no lost row after Carl's seat emptied.
        assertEquals(8, ((RecyclerView) dialog.findViewById(R.id.rv_mic_place)).getChildCount());
    }

    @Test
    public void chatTextIsCheckedAndReachesTheRoom() {
        Map<String, Object> alice = signIn("Alice");
        HChatRoomDialog dialog = open(room(signInLater("Bob"), 10, "Chatty"), HChatRoomDialog.class);
        // iv_msg opens the text input. The text is expected both in a checkChatMsg2 request and on
        // the room channel under Alice's wowo_id.
        dialog.findViewById(R.id.iv_msg).performClick();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("hello all");
        dialog.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> channelSaid((String) alice.get("wowo_id"), "hello all"));
        // The adapter's last entry is the newest message, so Alice's own text must also appear in
        // her message list.
        List<RoomMsgAndPushModel> shown = ((RoomMsgAdapter) ((RecyclerView) dialog.findViewById(R.id.rv_msg)).getAdapter()).getData();
        assertEquals("hello all", shown.get(shown.size() - 1).getMsg());
        assertEquals("hello all", requests("/api/Check/checkChatMsg2").get(0).get("msg"));

        // An empty text is not sent.
        dialog.findViewById(R.id.iv_msg).performClick();
        // The input is reopened but not filled, so this send has an empty field. The check count
        // staying at 1 shows that no second request went out.
        dialog.findViewById(R.id.btn_send).performClick();
        assertEquals(1, requests("/api/Check/checkChatMsg2").size());
    }

    @Test
    public void aLockedSeatCannotBeTakenAndOnlyTheOwnerGetsTheSeatSheet() {
        Map<String, Object> bob = signInLater("Bob");
        Map<String, Object> room = room(bob, 10, "Bob's Party");
        String roomId = String.valueOf(room.get("room_id"));
        // Bob locks seat 2 before Alice opens the room, so the lock reaches her with the room's
        // data. The wait below watches for is_lock to become 1.
        sendAsOther("/room-service/room/mic/lock", form("room_id", roomId, "mic_num", "2", "send_wowo_id", (String) bob.get("wowo_id")));

        signIn("Alice");
        HChatRoomDialog dialog = open(room, HChatRoomDialog.class);
        waitUntil(() -> seats(dialog).get(2).getIs_lock() == 1);
        tapSeat(dialog, R.id.rv_mic_place, 2);
        // The tap on a locked seat only raises this toast, which is compared with the app's string
        // resource.
        assertEquals(host.getString(R.string.maiweiyishangsuo_19fd0610b07743feeee7b92d6afd34f0), ShadowToast.getTextOfLatestToast());
        // A member's tap on a free seat asks for it at once, without the owner's sheet.
        tapSeat(dialog, R.id.rv_mic_place, 5);
        waitUntil(() -> seats(dialog).get(5).getIs_null() == 0);
        // No up-mic request ever named seat 2, so the lock is enforced in the app before any call
        // is made.
        assertTrue(requests("/room-service/room/mic/upper").stream().noneMatch(r -> "2".equals(r.get("mic_num"))));
    }

    @Test
    public void theOwnerTakesAFreeSeatFromTheSeatSheet() {
        Map<String, Object> bob = signIn("Bob");
        HChatRoomDialog dialog = open(room(bob, 10, "Bob's Party"), HChatRoomDialog.class);
        // For the owner, a tap on a free seat opens a sheet instead of asking for the seat, so no
        // up-mic request exists yet.
        tapSeat(dialog, R.id.rv_mic_place, 0);
        assertTrue(requests("/room-service/room/mic/upper").isEmpty());
        // Choosing the sheet's shangmai item is what sends the request for seat 0.
        tapText(host.getString(R.string.shangmai));
        waitUntil(() -> bob.get("wowo_id").equals(seats(dialog).get(0).getMic_wowo_id()));
    }

    @Test
    public void theBossSeatCardShowsTheSeatsRules() {
        signIn("Alice");
        HChatRoomDialog dialog = open(room(signInLater("Bob"), 10, "Friday Party"), HChatRoomDialog.class);
        // The boss seat is at position 1 of a separate list, rv_mic. Its fl_seat view opens the
        // seat help card.
        seatRow(dialog, R.id.rv_mic, 1).findViewById(R.id.fl_seat).performClick();
        waitUntil(() -> showing(HSeatHelpDialog.class) != null);
        assertEquals("Boss seat", ((TextView) showing(HSeatHelpDialog.class).findViewById(R.id.tv_seat_help_title)).getText().toString());
    }

    @Test
    public void whoeverHoldsTheBossSeatIsShownOnIt() {
        signIn("Alice");
        Map<String, Object> room = room(signInLater("Bob"), 10, "Friday Party");
        String roomId = String.valueOf(room.get("room_id"));
        HChatRoomDialog dialog = open(room, HChatRoomDialog.class);
        // Two members in turn take the boss seat from their phones and leave it again.
        for (String name : new String[]{"Carl", "Dora"}) {
            String id = String.valueOf(signInLater(name).get("wowo_id"));
            // An up-mic request with mic_num 777 is how another phone takes the boss seat in this
            // test, and the dialog shows the holder at rv_mic position 1.
            sendAsOther(RoomRoutes.UP_MIC, form("room_id", roomId, "wowo_id", id, "mic_num", "777"));
            // While someone holds the seat, row 1 shows their nickname and hides fl_seat. Running
            // the loop for two people checks that the second holder's name replaces the first's.
            waitUntil(() -> name.contentEquals(((TextView) seatRow(dialog, R.id.rv_mic, 1).findViewById(R.id.tv_nickname)).getText())
                    && seatRow(dialog, R.id.rv_mic, 1).findViewById(R.id.fl_seat).getVisibility() == View.GONE);
            sendAsOther(RoomRoutes.DOWN_MIC, form("room_id", roomId, "wowo_id", id, "mic_num", "777"));
            // Once the holder leaves, fl_seat is visible again, which marks the seat as free
            // before the next pass.
            waitUntil(() -> seatRow(dialog, R.id.rv_mic, 1).findViewById(R.id.fl_seat).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aGiftFromTheRoomsPanelIsPaidAndShownLikeTheOnesOthersSend() {
        // Alice starts with 500 diamonds both on the server and in the app's signed-in user, so
        // the payment can be checked in both places.
        Map<String, Object> alice = signInWithDiamonds("Alice", 500);
        Map<String, Object> bob = signInLater("Bob");
        // Bob is funded so that the hearts he sends later from his phone can be paid.
        fund(bob, 0, 500);
        Map<String, Object> room = room(bob, 10, "Friday Party");
        String roomId = String.valueOf(room.get("room_id"));
        String bobId = String.valueOf(bob.get("wowo_id"));
        HChatRoomDialog dialog = open(room, HChatRoomDialog.class);
        sendAsOther(RoomRoutes.UP_MIC, form("room_id", roomId, "wowo_id", bobId, "mic_num", "2"));
        waitUntil(() -> bobId.equals(seats(dialog).get(2).getMic_wowo_id()));

        // Alice gives Bob on his seat a rose from the room's gift button and pays its 10 diamonds.
        Fragment panel = openPanel(dialog.findViewById(R.id.iv_gift), "tag");
        // A one-element array lets the waiting lambda keep the row it finds, since a lambda cannot
        // assign a local variable.
        View[] rose = new View[1];
        waitUntil(() -> (rose[0] = panelRow(panel, "Rose")) != null);
        // rl_all selects the Rose row, and the panel's own tv_send sends it to the seated user,
        // Bob.
        rose[0].findViewById(R.id.rl_all).performClick();
        panel.getView().findViewById(R.id.tv_send).performClick();
        waitUntil(() -> "Rose".contentEquals(shown(dialog, R.id.tv_new_gift_msg))
                && "Bob".contentEquals(shown(dialog, R.id.tv_new_giftmsg_to_nickname)));
        // to_wowo_ids holds Bob's id alone because only he received the gift.
        assertEquals(bobId, requests(SEND_GIFT).get(0).get("to_wowo_ids"));
        // The rose costs 10 diamonds: 500 - 10 = 490, first in the app's user and then in the
        // server's record.
        waitUntil(() -> host.getSafeUser().getDiamond_num() == 490);
        assertEquals(490, store.getUser(String.valueOf(alice.get("user_id"))).get("diamond_num"));

        // Bob's two hearts for her and Carl, sent from his phone, show the same way, naming how many got them.
        sendAsOther(SEND_GIFT, form("wowo_id", bobId, "gift_id", "2", "to_wowo_ids", alice.get("wowo_id") + "###"
                + store.addUser("Carl").get("wowo_id"), "quantity", "2", "room_id", roomId));
        waitUntil(() -> "Bob".contentEquals(shown(dialog, R.id.tv_new_giftmsg_m_nickname))
                && "Heart x2".contentEquals(shown(dialog, R.id.tv_new_gift_msg)));
        // With two receivers, the gift bar shows a count ("2 people") where a single nickname
        // would otherwise go.
        assertEquals("2 people", shown(dialog, R.id.tv_new_giftmsg_to_nickname).toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_gift_msg).getVisibility());
    }

    @Test
    public void seatsShowTheirHeartValuesOnceTheOwnerSwitchesThemOnAndAClearedSeatShowsNone() {
        signIn("Alice");
        Map<String, Object> bob = signInLater("Bob");
        fund(bob, 0, 500);
        Map<String, Object> room = room(bob, 10, "Friday Party");
        String roomId = String.valueOf(room.get("room_id"));
        String bobId = String.valueOf(bob.get("wowo_id"));
        String teo = String.valueOf(signInLater("Teo").get("wowo_id"));
        HChatRoomDialog dialog = open(room, HChatRoomDialog.class);
        sendAsOther(RoomRoutes.UP_MIC, form("room_id", roomId, "wowo_id", teo, "mic_num", "2"));
        // HEART_SWITCH with status 1, sent by the owner, makes the seats' heart values visible, so
        // Teo's seat first shows "0".
        sendAsOther(RoomRoutes.HEART_SWITCH, form("room_id", roomId, "wowo_id", bobId, "status", "1"));
        waitUntil(() -> teo.equals(seats(dialog).get(2).getMic_wowo_id()) && "0".equals(heartShown(dialog, 2)));

        // Bob's ten roses for Teo raise his seat's heart value; the owner's clearing of seat 2 takes it back to 0.
        sendAsOther(SEND_GIFT, form("wowo_id", bobId, "gift_id", "1", "to_wowo_ids", teo, "quantity", "10", "room_id", roomId));
        waitUntil(() -> "100".equals(heartShown(dialog, 2)));
        // CLEAR_HEART names seat 2 by mic_num, and the owner sends it as send_wowo_id.
        sendAsOther(RoomRoutes.CLEAR_HEART, form("room_id", roomId, "send_wowo_id", bobId, "mic_num", "2"));
        waitUntil(() -> "0".equals(heartShown(dialog, 2)));
    }

    /** The heart value seat 0-7 shows (empty while the room's heart switch hides it). */
    private static String heartShown(HChatRoomDialog dialog, int position) {
        TextView heart = seatRow(dialog, R.id.rv_mic_place, position).findViewById(R.id.tv_xdz);
        // A hidden heart value reads as the empty string, so "0" or any number can only come back
        // while the switch is on.
        return heart.getVisibility() == View.VISIBLE ? heart.getText().toString() : "";
    }

    /**
     * Returns the raw CharSequence so that callers can compare it with contentEquals without
     * converting it first.
     */
    private static CharSequence shown(HChatRoomDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    private static List<MicPlaceModel> seats(HChatRoomDialog dialog) {
        // This is the adapter's live data list, and the waits poll it after each server push.
        return ((MicPlace8Adapter) ((RecyclerView) dialog.findViewById(R.id.rv_mic_place)).getAdapter()).getData();
    }
}
