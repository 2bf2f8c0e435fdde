package com.lorrotro.sweetchat.rooms2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.room.meet.dialog.MeetHelpDialog;
import com.lorrotro.sweetchat.room.meet.dialog.MeetRoomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The blind-date room (type 12, job 3.3): host and MVP seats, guest seats, leaving, and its seat rules. */
public class MeetRoomTest extends Rooms2TestBase {

    @Test
    public void aGuestTakesADateSeatAndLeavesTheRoom() {
        Map<String, Object> alice = signIn("Alice");
        Map<String, Object> room = room(signInLater("Bob"), 12, "Blind Date");
        String roomId = String.valueOf(room.get("room_id"));
        MeetRoomDialog dialog = open(room, MeetRoomDialog.class);
        assertEquals(999, seats(dialog, R.id.rv_mic_host).get(0).getMic_num());
        assertEquals(555, seats(dialog, R.id.rv_mic_host).get(1).getMic_num());
        assertEquals(8, seats(dialog, R.id.rv_mic_meet).size());
        assertEquals("1001", dialog.game_scence);

        tapSeat(dialog, R.id.rv_mic_meet, 1);
        waitUntil(() -> alice.get("wowo_id").equals(seats(dialog, R.id.rv_mic_meet).get(1).getMic_wowo_id())
                && requests("/room-service/room/room/sync_info").size() >= 2);

        dialog.findViewById(R.id.iv_close).performClick();
        dialog.findViewById(R.id.iv_close_icon).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertFalse(rooms().onlineUsers(roomId).contains(alice.get("wowo_id")));
        // Leaving the room frees the seat.
        String sync = sendAsOther("/room-service/room/room/sync_info", form("room_id", roomId, "wowo_id", "0"));
        assertEquals(1, JSON.parseObject(sync).getJSONObject("result").getJSONArray("all_mic_list")
                .getJSONObject(1).getIntValue("is_null"));
    }

    @Test
    public void aGuestMayTakeTheMvpSeatButNotTheHostSeat() {
        Map<String, Object> alice = signIn("Alice");
        MeetRoomDialog dialog = open(room(signInLater("Bob"), 12, "Blind Date"), MeetRoomDialog.class);
        tapSeat(dialog, R.id.rv_mic_host, 0);
        assertTrue(requests("/room-service/room/mic/upper").isEmpty());

        tapSeat(dialog, R.id.rv_mic_host, 1);
        waitUntil(() -> alice.get("wowo_id").equals(seats(dialog, R.id.rv_mic_host).get(1).getMic_wowo_id()));
        assertEquals("555", requests("/room-service/room/mic/upper").get(0).get("mic_num"));

        seatRow(dialog, R.id.rv_mic_host, 1).findViewById(R.id.iv_mvp_help).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MeetHelpDialog);
    }

    @Test
    public void theOwnerHostsFromTheHostSeatSheet() {
        Map<String, Object> bob = signIn("Bob");
        MeetRoomDialog dialog = open(room(bob, 12, "Bob's Dates"), MeetRoomDialog.class);
        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(host.getString(R.string.shangmai));
        waitUntil(() -> bob.get("wowo_id").equals(seats(dialog, R.id.rv_mic_host).get(0).getMic_wowo_id()));
    }

    @SuppressWarnings("unchecked")
    private static List<MicPlaceModel> seats(MeetRoomDialog dialog, int listId) {
        return ((BaseQuickAdapter<MicPlaceModel, ?>) ((RecyclerView) dialog.findViewById(listId)).getAdapter()).getData();
    }
}
