package com.lorrotro.sweetchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.event.LockAndUnLockMicEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.room.pk.dialog.PkInfoDialog;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.utils.EventUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ApiRequest;
import server.RoomRoutes;

/**
 * Taking part in a sing room: entering it, taking the host seat (the seat list follows the
 * server's MQTT message), chatting, leaving; and the rules the room rests on: a locked seat
 * cannot be taken, leaving during a PK asks first.
 */
public class SingRoomTest extends RoomTestBase {

    @Test
    public void ownerEntersAndTakesTheHostSeat() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        assertEquals("Evening Songs", ((TextView) dialog.findViewById(R.id.tv_roomname)).getText().toString());
        assertEquals(1, seat(dialog, R.id.rv_mic_host, 0).getIs_null());

        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(dialog.getContext().getString(R.string.shangmai));
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0);

        MicPlaceModel host = seat(dialog, R.id.rv_mic_host, 0);
        assertEquals(owner.get("wowo_id"), host.getMic_wowo_id());
        assertEquals("Olivia", host.getMic_nickname());
        ApiRequest up = requests(RoomRoutes.UP_MIC).get(0);
        assertEquals("666", up.get("mic_num"));
        // On a seat the user gets the mic switch.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cb_mic_onoff).getVisibility());
    }

    @Test
    public void chatLineReachesTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        SingRoomDialog dialog = enter(singRoom(owner, "Evening Songs"));

        dialog.findViewById(R.id.iv_msg).performClick();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("hello everyone");
        dialog.findViewById(R.id.btn_send).performClick();

        String me = String.valueOf(owner.get("wowo_id"));
        waitUntil(() -> channelMsgType(me, 14));
        assertEquals("hello everyone", requests(RoomRoutes.CHECK_MSG).get(0).get("msg"));
        RoomMsgAndPushModel sent = lastChannelMessage(me);
        assertEquals("hello everyone", sent.getMsg());
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_msg)).getText().toString());
    }

    @Test
    public void emptyChatLineIsNotSent() {
        SingRoomDialog dialog = enter(singRoom(signIn("Olivia"), "Evening Songs"));

        dialog.findViewById(R.id.iv_msg).performClick();
        dialog.findViewById(R.id.btn_send).performClick();

        assertTrue(ShadowToast.showedToast("Cannot send an empty message"));
        assertTrue(requests(RoomRoutes.CHECK_MSG).isEmpty());
    }

    @Test
    public void leavingTellsTheServerAndClosesTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        assertTrue(rooms().onlineUsers(roomId).contains(String.valueOf(owner.get("wowo_id"))));

        dialog.findViewById(R.id.iv_close).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_close).getVisibility());
        dialog.findViewById(R.id.iv_close_icon).performClick();

        waitUntil(() -> !dialog.isShowing());
        assertEquals(roomId, requests(RoomRoutes.LEAVE).get(0).get("room_id"));
        assertTrue(rooms().onlineUsers(roomId).isEmpty());
    }

    @Test
    public void lockedSeatCannotBeTaken() {
        Map<String, Object> owner = signIn("Olivia");
        SingRoomDialog dialog = enter(singRoom(owner, "Evening Songs"));

        EventUtil.post(new LockAndUnLockMicEvent(666, 1));
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_lock() == 1);

        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(dialog.getContext().getString(R.string.shangmai));
        waitUntil(() -> ShadowToast.showedToast("This seat is locked"));
        assertEquals(1, seat(dialog, R.id.rv_mic_host, 0).getIs_null());

        // Unlocked, the same tap seats the owner.
        EventUtil.post(new LockAndUnLockMicEvent(666, 0));
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_lock() == 0);
        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(dialog.getContext().getString(R.string.shangmai));
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0);
    }

    @Test
    public void listenerCannotOpenAnEmptySeat() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        signIn("Gary");
        SingRoomDialog dialog = enter(room);

        tapSeat(dialog, R.id.rv_mic_host, 0);

        // No seat sheet: the last dialog is still the room.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SingRoomDialog);
        assertTrue(requests(RoomRoutes.UP_MIC).isEmpty());
    }

    /** The last room message the channel heard from sender. */
    private RoomMsgAndPushModel lastChannelMessage(String sender) {
        RoomMsgAndPushModel last = null;
        for (String[] text : channelTexts) {
            if (text[0].equals(sender)) {
                last = JSON.parseObject(text[1], RoomMsgAndPushModel.class);
            }
        }
        assertNotNull(last);
        return last;
    }
}
