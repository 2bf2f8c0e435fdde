package com.lorrotro.sweetchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.BtnAdminMenuAdapter;
import com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog;
import com.lorrotro.sweetchat.ui.dialog.HSetRoomPwdDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.RoomRoutes;

/**
 * The owner and admin tools of a room: the function menu by role (and a new admin getting it at
 * once), locking the room with a password, room settings, and what kicking or blacklisting does
 * to the user it hits.
 */
public class RoomAdminTest extends RoomTestBase {

    /** Menu item types: room settings, lock room. */
    private static final int SETTINGS = 11;
    private static final int LOCK = 9;

    @Test
    public void listenerHasNoAdminItemsUntilMadeAdmin() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        Map<String, Object> me = signIn("Gary");
        SingRoomDialog dialog = enter(room);

        List<Integer> items = menuItems(dialog);
        assertFalse(items.contains(SETTINGS));
        assertFalse(items.contains(LOCK));
        ShadowDialog.getLatestDialog().dismiss();

        // The owner, on another phone, makes Gary an admin; the room hears it over MQTT.
        String reply = sendAsOther(RoomRoutes.ADMIN_ADD, form("wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", String.valueOf(room.get("room_id")), "type", "1", "admin_id", String.valueOf(me.get("wowo_id"))));
        assertTrue(reply, reply.contains("\"successed\":true"));
        waitUntil(() -> dialog.admin_ids != null && dialog.admin_ids.contains(String.valueOf(me.get("wowo_id"))));

        items = menuItems(dialog);
        assertTrue(items.contains(SETTINGS));
        assertTrue(items.contains(LOCK));
    }

    @Test
    public void onlyTheOwnerNamesAdmins() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> other = store.addUser("Rita");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));

        String reply = sendAsOther(RoomRoutes.ADMIN_ADD, form("wowo_id", String.valueOf(other.get("wowo_id")),
                "room_id", roomId, "type", "1", "admin_id", String.valueOf(other.get("wowo_id"))));

        assertTrue(reply, reply.contains("\"successed\":false"));
        assertTrue(sendAsOther(RoomRoutes.ADMIN_LIST, form("room_id", roomId)).contains("\"list\":[]"));
    }

    @Test
    public void ownerLocksTheRoomAndOnlyTheRightPasswordGetsIn() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        SingRoomDialog dialog = enter(room);

        openMenu(dialog);
        tapMenuItem(LOCK);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HSetRoomPwdDialog);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("12");
        pwd.findViewById(R.id.tv_ok).performClick();
        // Fewer than four digits: refused in the dialog, nothing sent.
        assertTrue(pwd.isShowing());
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("4321");
        pwd.findViewById(R.id.tv_ok).performClick();

        waitUntil(() -> dialog.findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE);
        assertEquals("4321", rooms().get(roomId).get("password"));

        // A listener joining with a wrong password is refused; the right one gets in.
        Map<String, Object> guest = store.addUser("Gary");
        String wrong = sendAsOther("/room-service/room/room/join", form("wowo_id", String.valueOf(guest.get("wowo_id")),
                "room_id", roomId, "password", "1111"));
        assertTrue(wrong, wrong.contains("\"successed\":false"));
        String right = sendAsOther("/room-service/room/room/join", form("wowo_id", String.valueOf(guest.get("wowo_id")),
                "room_id", roomId, "password", "4321"));
        assertTrue(right, right.contains("\"successed\":true"));
    }

    @Test
    public void ownerRenamesTheRoomAndPostsANotice() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);

        openMenu(dialog);
        tapMenuItem(SETTINGS);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(HSetRoomActivity.class.getName(), started.getComponent().getClassName());
        HSetRoomActivity settings = (HSetRoomActivity) startActivity(started);
        ((EditText) settings.findViewById(R.id.et_room_name)).setText("Late Songs");
        ((EditText) settings.findViewById(R.id.et_room_notice)).setText("Duets only tonight");
        settings.findViewById(R.id.tv_save).performClick();

        waitUntil(() -> "Late Songs".equals(((TextView) dialog.findViewById(R.id.tv_roomname)).getText().toString()));
        waitUntil(() -> !requests(RoomRoutes.NOTICE).isEmpty());
        assertEquals("Duets only tonight", requests(RoomRoutes.NOTICE).get(0).get("notice"));
        assertEquals("Late Songs", rooms().get(String.valueOf(room.get("room_id"))).get("room_name"));
    }

    @Test
    public void kickedUserIsOutOfTheRoom() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        Map<String, Object> me = signIn("Gary");
        SingRoomDialog dialog = enter(room);

        String reply = sendAsOther(RoomRoutes.KICK, form("wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", roomId, "kick_wowo_id", String.valueOf(me.get("wowo_id")), "is_vip", "0"));

        assertTrue(reply, reply.contains("\"successed\":true"));
        waitUntil(() -> !dialog.isShowing());
        assertFalse(rooms().onlineUsers(roomId).contains(String.valueOf(me.get("wowo_id"))));
    }

    @Test
    public void blacklistedUserCannotComeBack() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        Map<String, Object> me = signIn("Gary");
        SingRoomDialog dialog = enter(room);

        sendAsOther(RoomRoutes.BLACK_ADD, form("user_id", String.valueOf(owner.get("user_id")),
                "room_id", roomId, "to_wowo_id", String.valueOf(me.get("wowo_id"))));
        waitUntil(() -> !dialog.isShowing());

        String again = sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", String.valueOf(me.get("wowo_id"))));
        assertTrue(again, again.contains("You are on this room's blacklist"));
        // A listener cannot blacklist anyone.
        Map<String, Object> other = store.addUser("Rita");
        String refused = sendAsOther(RoomRoutes.BLACK_ADD, form("user_id", String.valueOf(me.get("user_id")),
                "room_id", roomId, "to_wowo_id", String.valueOf(other.get("wowo_id"))));
        assertTrue(refused, refused.contains("\"successed\":false"));
    }

    private void openMenu(SingRoomDialog dialog) {
        dialog.findViewById(R.id.iv_admin_menu).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HAdminMenuDialog);
    }

    /** The item types of the function menu the room opens for the signed-in user. */
    private List<Integer> menuItems(SingRoomDialog dialog) {
        openMenu(dialog);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_btn);
        List<Integer> types = new ArrayList<>();
        for (BtnInfoModel item : ((BtnAdminMenuAdapter) list.getAdapter()).getData()) {
            types.add(item.getType());
        }
        return types;
    }

    private void tapMenuItem(int type) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_btn);
        List<BtnInfoModel> items = ((BtnAdminMenuAdapter) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) {
                row(list, i).findViewById(R.id.rl_all).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + type);
    }
}
