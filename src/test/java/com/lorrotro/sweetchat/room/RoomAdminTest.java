/*
 * Exercises the owner and admin tools of a sing room, SingRoomDialog, and the screens they open,
 * against the test server. Most tests enter a room, open the function menu with iv_admin_menu,
 * find an item in BtnAdminMenuAdapter by its type number, and tap its row. When the host starts an
 * activity, the test starts it from the recorded intent with startActivity. Other users act by
 * posting to server routes with sendAsOther. Outcomes are read from the dialog, the recorded app
 * requests and the server's store. The user card helpers work the same way over
 * RoomUserMenuAdapter, and SongLibrary answers the media queries for song and photo picking.
 */
package com.lorrotro.sweetchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.msg.activity.HImageCropActivity;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.room.sing.dialog.SingInfoDialog;
import com.lorrotro.sweetchat.room.sing.dialog.SingMenuDialog;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.ui.activity.aristocracy.AristocracyKickOutListActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HAdminActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HRoomBlackActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomBgActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.RoomUserMenuAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.BtnAdminMenuAdapter;
import com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.ui.dialog.HPlayMusicDialog;
import com.lorrotro.sweetchat.ui.dialog.HSetRoomPwdDialog;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;
import server.AdminRoutes;
import server.RoomRoutes;

/**
 * The owner and admin tools of a room: the function menu by role (and a new admin getting it at
 * once), locking the room with a password, room settings, and what kicking or blacklisting does
 * to the user it hits.
 */
public class RoomAdminTest extends RoomTestBase {

    /** Menu item types: settings, lock room, admins, blacklist, VIP kick-out list, music, sound on/off. */
    private static final int SETTINGS = 11;
    /**
     * These numbers are matched against BtnInfoModel.getType() of the menu rows. They are not
     * positions in the list.
     */
    private static final int LOCK = 9;
    private static final int ADMINS = 5;
    private static final int BLACKLIST = 8;
    private static final int KICKED_OUT = 26;
    private static final int MUSIC = 12;
    /**
     * The menu lists one sound item or the other depending on the current state, and each tap
     * swaps which one shows next time.
     */
    private static final int SOUND_ON = 13;
    private static final int SOUND_OFF = 14;
    /** User card items: kick out, blacklist, off the mic, make admin, unmake admin, silence. */
    private static final int KICK = 15;
    private static final int BLACKLIST_USER = 16;
    private static final int OFF_MIC = 17;
    private static final int MAKE_ADMIN = 18;
    private static final int REMOVE_ADMIN = 19;
    /** Sing room menu items: voting, mode, hosting, display effects. */
    private static final int SING_VOTE = 20;
    private static final int SING_MODE = 21;
    private static final int SING_HOST = 22;
    private static final int EFFECTS = 24;
    /**
     * Silencing is offered on the user card, like KICK through REMOVE_ADMIN, and is confirmed
     * through an HOkAndCancelDialog.
     */
    private static final int SILENCE = 27;

    @Test
    public void listenerHasNoAdminItemsUntilMadeAdmin() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        Map<String, Object> me = signIn("Gary");
        SingRoomDialog dialog = enter(room);

        // menuItems leaves the menu open, so it is dismissed before the next menuItems call opens
        // a new one.
        List<Integer> items = menuItems(dialog);
        assertFalse(items.contains(SETTINGS));
        assertFalse(items.contains(LOCK));
        ShadowDialog.getLatestDialog().dismiss();

        // The owner, on another phone, makes Gary an admin; the room hears it over MQTT.
        String reply = sendAsOther(RoomRoutes.ADMIN_ADD, form("wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", String.valueOf(room.get("room_id")), "type", "1", "admin_id", String.valueOf(me.get("wowo_id"))));
        assertTrue(reply, reply.contains("\"successed\":true"));
        // Gary's app sent nothing here, so the new id in admin_ids has to arrive from the server's
        // push.
        waitUntil(() -> dialog.admin_ids != null && dialog.admin_ids.contains(String.valueOf(me.get("wowo_id"))));

        // A freshly opened menu is built for Gary's new role, so it now offers settings and lock.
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

        // Rita tries to name herself admin of Olivia's room. The refusal and the still empty admin
        // list both show that a non-owner cannot add one.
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

        // iv_lock appears on the room once the server has accepted the password.
        waitUntil(() -> dialog.findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE);
        // The server keeps the password exactly as it was typed.
        assertEquals("4321", rooms().get(roomId).get("password"));

        // A listener joining with a wrong password is refused; the right one gets in.
        Map<String, Object> guest = store.addUser("Gary");
        // Gary's join requests carry the password. "1111" fails and "4321" succeeds, so the lock
        // is enforced by the server.
        String wrong = sendAsOther("/room-service/room/room/join", form("wowo_id", String.valueOf(guest.get("wowo_id")),
                "room_id", roomId, "password", "1111"));
        assertTrue(wrong, wrong.contains("\"successed\":false"));
        String right = sendAsOther("/room-service/room/room/join", form("wowo_id", String.valueOf(guest.get("wowo_id")),
                "room_id", roomId, "password", "4321"));
        assertTrue(right, right.contains("\"successed\":true"));
    }

    /** The hug screen lists the room's online users, and the one picked is invited onto the seat. */
    @Test
    public void hugScreenListsTheOnlineUsersAndInvitesThePickedOneOntoTheSeat() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        Map<String, Object> guest = store.addUser("Gary");
        // Gary joins from his phone, so the hug screen has someone besides the owner to list.
        sendAsOther("/room-service/room/room/join", form("wowo_id", String.valueOf(guest.get("wowo_id")), "room_id", roomId));

        // The hug screen is started directly with the room as roominfo, an empty mic list and seat
        // number 1.
        Intent hug = new Intent(dialog.getContext(), com.lorrotro.sweetchat.ui.activity.chatroom.HBaoMicActivity.class)
                .putExtra("roominfo", com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(room),
                        com.lorrotro.sweetchat.model.chatroom.RoomModel.class))
                .putExtra("mic_list_info", "[]").putExtra("micnum", 1);
        Activity screen = Robolectric.buildActivity(com.lorrotro.sweetchat.ui.activity.chatroom.HBaoMicActivity.class, hug).setup().get();
        RecyclerView users = screen.findViewById(com.oaks.halan.R.id.rv_list);
        // More than one row means both online users, the owner and Gary, have been loaded.
        waitUntil(() -> users.getAdapter().getItemCount() > 1);
        // The order of the rows is not fixed, so Gary's row is whichever of the first two shows
        // his name.
        View gary = findText(laidOut(users, 0), "Gary") != null ? laidOut(users, 0) : laidOut(users, 1);
        gary.findViewById(R.id.ll_all).performClick();
        // rl_right confirms the pick. The test then expects one INVITE_MIC request for Gary with
        // mic_num "1" and the screen finishing.
        screen.findViewById(R.id.rl_right).performClick();
        waitUntil(() -> !requests(RoomRoutes.INVITE_MIC).isEmpty());
        assertEquals(String.valueOf(guest.get("wowo_id")), requests(RoomRoutes.INVITE_MIC).get(0).get("to_wowo_id"));
        assertEquals("1", requests(RoomRoutes.INVITE_MIC).get(0).get("mic_num"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ownerRenamesTheRoomAndPostsANotice() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);

        openMenu(dialog);
        tapMenuItem(SETTINGS);
        // Robolectric records started activities without launching them, so the test takes the
        // intent and starts HSetRoomActivity itself.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(HSetRoomActivity.class.getName(), started.getComponent().getClassName());
        HSetRoomActivity settings = (HSetRoomActivity) startActivity(started);
        ((EditText) settings.findViewById(R.id.et_room_name)).setText("Late Songs");
        ((EditText) settings.findViewById(R.id.et_room_notice)).setText("Duets only tonight");
        // Saving sends the new name, which reaches the dialog's title, and also a separate NOTICE
        // request with the notice text.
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

        // The owner kicks Gary from another phone with is_vip "0". Gary's own dialog must then
        // close, and the server must drop him from the online users.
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

        // BLACK_ADD identifies its sender by user_id rather than wowo_id, unlike the kick call.
        sendAsOther(RoomRoutes.BLACK_ADD, form("user_id", String.valueOf(owner.get("user_id")),
                "room_id", roomId, "to_wowo_id", String.valueOf(me.get("wowo_id"))));
        waitUntil(() -> !dialog.isShowing());

        // A fresh sync as Gary is answered with the blacklist message instead of the room.
        String again = sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", String.valueOf(me.get("wowo_id"))));
        assertTrue(again, again.contains("You are on this room's blacklist"));
        // A listener cannot blacklist anyone.
        Map<String, Object> other = store.addUser("Rita");
        // Gary, who is only a listener, tries to blacklist Rita and is refused.
        String refused = sendAsOther(RoomRoutes.BLACK_ADD, form("user_id", String.valueOf(me.get("user_id")),
                "room_id", roomId, "to_wowo_id", String.valueOf(other.get("wowo_id"))));
        assertTrue(refused, refused.contains("\"successed\":false"));
    }

    @Test
    public void ownerNamesAListenerAdminAndRemovesThemAgain() {
        Map<String, Object> owner = signIn("Olivia");
        // The admin screen is offered in rooms of a guild: the owner's guild, which she joined.
        String guild = String.valueOf(store.addUser("Hana").get("wowo_id"));
        // joinSoc puts Olivia in Hana's guild, so the room's soc_id becomes Hana's wowo_id, as the
        // assertion below checks.
        sendAsOther("/api/user/joinSoc", form("wowo_id", guild, "to_wowo_id", String.valueOf(owner.get("wowo_id"))));
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        Map<String, Object> guest = store.addUser("Gary");
        // Gary is placed in the room on the server so the admin screen's online list has someone
        // to offer.
        rooms().enter(String.valueOf(guest.get("wowo_id")), roomId);
        SingRoomDialog dialog = enter(room);
        assertEquals(guild, dialog.roomModel.getSoc_id());

        openMenu(dialog);
        tapMenuItem(ADMINS);
        HAdminActivity admins = (HAdminActivity) startActivity(shadowOf(host).getNextStartedActivity());
        RecyclerView online = admins.findViewById(R.id.rv_online);
        waitUntil(() -> online.getAdapter().getItemCount() > 0);
        // tv_manage on the online row names that user admin. The dialog learns of it through its
        // admin_ids.
        laidOut(online, 0).findViewById(R.id.tv_manage).performClick();
        String gary = String.valueOf(guest.get("wowo_id"));
        waitUntil(() -> dialog.admin_ids != null && dialog.admin_ids.contains(gary));

        RecyclerView list = admins.findViewById(R.id.rv_admin);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Removing the admin goes through tv_manage on the admin list's own row. The server's
        // admin list is empty afterwards.
        laidOut(list, 0).findViewById(R.id.tv_manage).performClick();
        waitUntil(() -> !dialog.admin_ids.contains(gary));
        assertTrue(sendAsOther(RoomRoutes.ADMIN_LIST, form("room_id", roomId)).contains("\"list\":[]"));

        // Found by name on the admin search screen, which names him, and the next time offers to
        // take the role away.
        for (boolean admin : new boolean[]{false, true}) {
            // Each pass opens the search screen afresh from rl_search, so the second pass sees the
            // role that the first pass set.
            admins.findViewById(R.id.rl_search).performClick();
            Activity search = startActivity(shadowOf(admins).getNextStartedActivity());
            EditText keyword = search.findViewById(R.id.searchEditText);
            keyword.setText("gar");
            // onEditorAction with IME_ACTION_SEARCH runs the search the way the keyboard's search
            // key would.
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView found = search.findViewById(R.id.rv_list);
            waitUntil(() -> found.getAdapter().getItemCount() == 1);
            TextView manage = laidOut(found, 0).findViewById(R.id.tv_manage);
            // In the first pass Gary is not an admin, so the button reads manage_set. Tapping it
            // makes him one, so the second pass reads cancel.
            assertEquals(search.getString(admin ? R.string.cancel : R.string.manage_set), manage.getText().toString());
            manage.performClick();
            // Each tap flips the role: admin_ids goes from lacking Gary to holding him, then back.
            waitUntil(() -> dialog.admin_ids.contains(gary) != admin);
        }
    }

    @Test
    public void ownerTakesAUserOffTheBlacklist() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        Map<String, Object> guest = store.addUser("Gary");
        SingRoomDialog dialog = enter(room);
        // Gary is blacklisted on the server before the menu is opened, so the blacklist screen
        // loads him on its first fetch.
        sendAsOther(RoomRoutes.BLACK_ADD, form("user_id", String.valueOf(owner.get("user_id")),
                "room_id", roomId, "to_wowo_id", String.valueOf(guest.get("wowo_id"))));

        openMenu(dialog);
        tapMenuItem(BLACKLIST);
        HRoomBlackActivity black = (HRoomBlackActivity) startActivity(shadowOf(host).getNextStartedActivity());
        RecyclerView list = black.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View row = laidOut(list, 0);
        assertEquals("Gary", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        // btn_out takes him off the list, and RoomRoutes.isBlack then reads the server's state.
        row.findViewById(R.id.btn_out).performClick();

        waitUntil(() -> !RoomRoutes.isBlack(store, roomId, String.valueOf(guest.get("wowo_id"))));
    }

    @Test
    public void ownerPicksAStockBackgroundInTheSettings() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);

        openMenu(dialog);
        tapMenuItem(SETTINGS);
        HSetRoomActivity settings = (HSetRoomActivity) startActivity(shadowOf(host).getNextStartedActivity());
        settings.findViewById(R.id.tv_room_bg).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        HSetRoomBgActivity backgrounds = (HSetRoomBgActivity) startActivity(pick);
        RecyclerView list = backgrounds.findViewById(R.id.rv_list);
        // The stock backgrounds and the upload entry.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // Position 1 is the second stock background. The save button finishes the screen with a
        // result intent.
        laidOut(list, 1).findViewById(R.id.iv_room_bg).performClick();
        backgrounds.findViewById(R.id.tv_svae).performClick();
        assertTrue(backgrounds.isFinishing());
        // Robolectric does not deliver activity results by itself, so the background screen's
        // result is handed to the settings screen with receiveResult.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, shadowOf(backgrounds).getResultIntent());
        settings.findViewById(R.id.tv_save).performClick();

        // Picking position 1 is saved on the server as room_bg_id "2".
        waitUntil(() -> "2".equals(rooms().get(String.valueOf(room.get("room_id"))).get("room_bg_id")));
    }

    @Test
    public void ownerBuysAnUploadedPictureAsBackground() throws Exception {
        Map<String, Object> owner = signIn("Olivia");
        // 150 coins cover the 100-coin price asked in confirmUploadedBackground and leave 50.
        fund(owner, 150, 0);
        Activity[] screens = confirmUploadedBackground(owner);
        Activity backgrounds = screens[0];
        Activity picker = screens[1];
        // The check allows it: the crop screen hands the cut picture back through the picker.
        waitUntil(() -> screens[2].isFinishing());
        // Each result is passed on by hand: the crop screen's result goes to the picker, then the
        // picker's result goes to the background screen.
        shadowOf(picker).receiveResult(new Intent(picker, HImageCropActivity.class), Activity.RESULT_OK,
                shadowOf(screens[2]).getResultIntent());
        shadowOf(backgrounds).receiveResult(new Intent(backgrounds, HImageGridActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());

        // Uploaded, bought for the configured price, and listed after the stock ones and the upload entry.
        RecyclerView list = backgrounds.findViewById(R.id.rv_list);
        // The list grows from four rows to five with the bought picture.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(50, store.getUser(String.valueOf(owner.get("user_id"))).get("coin_num"));
        String image = requests("/api/room/buyUserRoombackground").get(0).get("bg_image");
        // The uploaded image's address starts with the test server's base, which is read from the
        // sweetchat.server system property.
        assertTrue(image, image.startsWith(System.getProperty("sweetchat.server")));
    }

    @Test
    public void tooFewCoinsForAnUploadedBackgroundOffersARecharge() throws Exception {
        Map<String, Object> owner = signIn("Olivia");
        // 99 coins is one short of the 100-coin price.
        fund(owner, 99, 0);
        Activity[] screens = confirmUploadedBackground(owner);

        waitUntil(() -> showing(HOkWarningDialog.class) != null);
        HOkWarningDialog recharge = showing(HOkWarningDialog.class);
        assertEquals(screens[0].getString(R.string.text_ye_bz_qcz),
                ((TextView) recharge.findViewById(R.id.tv_content)).getText().toString());
        // The crop screen stays open while the warning shows. Tapping tv_right then closes it and
        // starts HPayCoinActivity.
        assertFalse(screens[2].isFinishing());
        recharge.findViewById(R.id.tv_right).performClick();
        assertTrue(screens[2].isFinishing());
        assertEquals(HPayCoinActivity.class.getName(), shadowOf(screens[0]).getNextStartedActivity().getComponent().getClassName());
        // No purchase request was made, because the refusal came after the canBuyBackground check.
        assertTrue(requests("/api/room/buyUserRoombackground").isEmpty());
    }

    @Test
    public void ownerLetsAUserAVipKickedOutBackIn() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        Map<String, Object> guest = store.addUser("Gary");
        // vipKickedOut seeds the server's kick-out list for this room directly.
        AdminRoutes.vipKickedOut(store, roomId, String.valueOf(guest.get("wowo_id")));
        SingRoomDialog dialog = enter(room);

        openMenu(dialog);
        tapMenuItem(KICKED_OUT);
        Activity kicked = startActivity(shadowOf(host).getNextStartedActivity());
        assertTrue(kicked instanceof AristocracyKickOutListActivity);
        RecyclerView list = kicked.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(list, 0);
        assertEquals("Gary", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        // Tapping the row lets Gary back in. Both the screen's list and the server's list end up
        // empty.
        row.performClick();

        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(sendAsOther(AdminRoutes.VIP_KOUT_LIST, form("room_id", roomId)).contains("\"result\":[]"));
    }

    @Test
    public void aSecondTapBeforeTheReplyLeavesTheRowTheServerStillKeeps() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        AdminRoutes.vipKickedOut(store, roomId, String.valueOf(store.addUser("Gary").get("wowo_id")));
        AdminRoutes.vipKickedOut(store, roomId, String.valueOf(store.addUser("Hana").get("wowo_id")));
        SingRoomDialog dialog = enter(room);

        openMenu(dialog);
        tapMenuItem(KICKED_OUT);
        Activity kicked = startActivity(shadowOf(host).getNextStartedActivity());
        RecyclerView list = kicked.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View gary = laidOut(list, 0);
        // Both row views are taken before either tap, so the second tap lands before the first
        // reply has changed the list.
        View hana = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Gary", ((TextView) gary.findViewById(R.id.tv_item_name)).getText().toString());
        gary.performClick();
        hana.performClick();

        // The row left on screen is the one the server still lists.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        String shown = ((TextView) laidOut(list, 0).findViewById(R.id.tv_item_name)).getText().toString();
        String kept = sendAsOther(AdminRoutes.VIP_KOUT_LIST, form("room_id", roomId));
        // Whichever tap went through, the one row still on screen must be a user the server still
        // lists, so the screen and the server agree.
        assertTrue(shown + " / " + kept, kept.contains("\"" + shown + "\""));
    }

    @Test
    public void ownerTurnsTheRoomSoundOffAndOnAgain() {
        SingRoomDialog dialog = enter(singRoom(signIn("Olivia"), "Evening Songs"));
        assertTrue(menuItems(dialog).contains(SOUND_OFF));
        // menuItems left the menu open, and tapMenuItem acts on the latest dialog, so this tap
        // hits that menu.
        tapMenuItem(SOUND_OFF);
        assertTrue(menuItems(dialog).contains(SOUND_ON));
        tapMenuItem(SOUND_ON);
        assertTrue(menuItems(dialog).contains(SOUND_OFF));
    }

    @Test
    public void seatedOwnerAddsALocalSongAndPlaysIt() {
        Map<String, Object> owner = signIn("Olivia");
        SingRoomDialog dialog = enter(singRoom(owner, "Evening Songs"));
        // As owner, the seat tap opens the sheet, and its shangmai item takes the host seat. The
        // test waits until is_null is 0.
        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(dialog.getContext().getString(R.string.shangmai));
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0);
        // The phone holds one song the media library knows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // SongLibrary is registered under MediaStore's authority so that media library queries are
        // answered by it.
        Robolectric.buildContentProvider(SongLibrary.class).create(MediaStore.AUTHORITY);

        openMenu(dialog);
        tapMenuItem(MUSIC);
        Dialog music = ShadowDialog.getLatestDialog();
        assertTrue(music instanceof HPlayMusicDialog);
        // ll_add_mp3 starts the scan screen. Its list shows the one song that SongLibrary returns.
        music.findViewById(R.id.ll_add_mp3).performClick();
        Activity scan = startActivity(shadowOf(host).getNextStartedActivity());
        RecyclerView found = scan.findViewById(R.id.rv_list);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        // tv_all_add adds every found song to the playlist and finishes the scan screen.
        scan.findViewById(R.id.tv_all_add).performClick();
        assertTrue(scan.isFinishing());

        RecyclerView playlist = music.findViewById(R.id.rv_list);
        waitUntil(() -> playlist.getAdapter().getItemCount() == 1);
        View song = laidOut(playlist, 0);
        assertEquals("Moon River", ((TextView) song.findViewById(R.id.tv_mp3_title)).getText().toString());
        // Tapping the song row starts playback, which checks cb_play.
        song.findViewById(R.id.rl_all).performClick();
        assertTrue(((CompoundButton) music.findViewById(R.id.cb_play)).isChecked());
        // The added song is stored in the local database as one Mp3Model row.
        assertEquals(1, DbHelper.getInstance().getmDaoSession().getMp3ModelDao().count());
    }

    @Test
    public void ownerTakesASingerOffTheMicNamesThemAdminAndSilencesThem() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("room_name", "Evening Songs");
        // Admins are named from the user card in rooms of a society.
        fields.put("soc_id", "7");
        // The room is created through rooms().create so the soc_id field can be set. 11 is the
        // room type passed.
        Map<String, Object> room = rooms().create(owner, 11, fields);
        SingRoomDialog dialog = enter(room);
        String gary = seated(dialog, room, "Gary");

        // OFF_MIC empties singer seat 0, and the OUT_MIC request names Gary as to_wowo_id.
        tapUserMenu(card(dialog), OFF_MIC);
        waitUntil(() -> seat(dialog, R.id.rv_mic_sing_one, 0).getIs_null() == 1);
        assertEquals(gary, requests(RoomRoutes.OUT_MIC).get(0).get("to_wowo_id"));

        // Passing Gary's wowo_id makes seated find him instead of adding a new user, then seat him
        // again.
        seated(dialog, room, gary);
        tapUserMenu(card(dialog), MAKE_ADMIN);
        waitUntil(() -> dialog.admin_ids != null && dialog.admin_ids.contains(gary));

        // The card now offers to take the role away; silencing asks first, then the seat's mic is off.
        RoomUserDialog adminCard = card(dialog);
        assertTrue(userMenu(adminCard).contains(REMOVE_ADMIN) && !userMenu(adminCard).contains(MAKE_ADMIN));
        // Silencing is confirmed in an HOkAndCancelDialog and turns the seat's mic_state to 0.
        tapUserMenu(adminCard, SILENCE);
        showing(HOkAndCancelDialog.class).findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> seat(dialog, R.id.rv_mic_sing_one, 0).getMic_state() == 0);
        assertEquals(gary, requests(RoomRoutes.MIC_STATE).get(0).get("to_wowo_id"));
    }

    @Test
    public void ownerKicksOneUserAndBlacklistsAnotherFromTheUserCard() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        SingRoomDialog dialog = enter(room);
        String hana = seated(dialog, room, "Hana");

        // The kick is confirmed first. Hana must leave the online users and her seat must become
        // empty.
        tapUserMenu(card(dialog), KICK);
        showing(HOkAndCancelDialog.class).findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> !rooms().onlineUsers(roomId).contains(hana) && seat(dialog, R.id.rv_mic_sing_one, 0).getIs_null() == 1);

        String gary = seated(dialog, room, "Gary");
        tapUserMenu(card(dialog), BLACKLIST_USER);
        showing(HOkAndCancelDialog.class).findViewById(R.id.tv_ok).performClick();
        // Blacklisting Gary also removes him from the room. Hana, who was only kicked, is not on
        // the blacklist.
        waitUntil(() -> RoomRoutes.isBlack(store, roomId, gary));
        assertFalse(rooms().onlineUsers(roomId).contains(gary));
        assertFalse(RoomRoutes.isBlack(store, roomId, hana));
    }

    @Test
    public void ownerSetsTheSingModeVotingAndHosting() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        SingRoomDialog dialog = enter(room);

        // Competition mode, after a confirmation: the queue becomes the contestants.
        openMenu(dialog);
        tapMenuItem(SING_MODE);
        // tv_sing_model_sai picks competition mode, and SingInfoDialog's tv_sing_ok confirms it.
        // The server then stores sing_type "2".
        showing(SingMenuDialog.class).findViewById(R.id.tv_sing_model_sai).performClick();
        showing(SingInfoDialog.class).findViewById(R.id.tv_sing_ok).performClick();
        TextView queue = dialog.findViewById(R.id.tv_sing_up);
        waitUntil(() -> queue.getText().toString().startsWith(host.getString(R.string.sing_cansai)));
        assertEquals("2", rooms().get(roomId).get("sing_type"));

        openMenu(dialog);
        tapMenuItem(SING_VOTE);
        // The voting menu's open item makes tv_sing_tou visible in the room.
        showing(SingMenuDialog.class).findViewById(R.id.tv_sing_vote_open).performClick();
        waitUntil(() -> dialog.findViewById(R.id.tv_sing_tou).getVisibility() == View.VISIBLE);

        openMenu(dialog);
        tapMenuItem(SING_HOST);
        // The hosting menu uses the same tv_sing_vote_open view. Turning hosting on shows
        // rv_mic_host and sets zc_sing_status "1".
        showing(SingMenuDialog.class).findViewById(R.id.tv_sing_vote_open).performClick();
        waitUntil(() -> dialog.findViewById(R.id.rv_mic_host).getVisibility() == View.VISIBLE);
        assertEquals("1", rooms().get(roomId).get("zc_sing_status"));
    }

    @Test
    public void ownerTurnsTheDisplayEffectsOn() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        SingRoomDialog dialog = enter(room);

        openMenu(dialog);
        tapMenuItem(EFFECTS);
        // The effects item opens a popup window rather than a dialog, so its view is taken from
        // the latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The switch shows the room's setting first.
        waitUntil(() -> "\u22650".equals(((TextView) popup.findViewById(R.id.tv_btn_select)).getText().toString()));
        popup.findViewById(R.id.iv_btn_svga_swicth).performClick();

        // The switch tap is saved on the server, which GET_DYNAMIC reports as state 1.
        waitUntil(() -> sendAsOther(RoomRoutes.GET_DYNAMIC, form("room_id", roomId)).contains("\"state\":1"));
        // A listener cannot change it.
        String gary = String.valueOf(store.addUser("Gary").get("wowo_id"));
        // Gary, a listener, sends SET_DYNAMIC and gets no success reply.
        assertFalse(sendAsOther(RoomRoutes.SET_DYNAMIC, form("room_id", roomId, "wowo_id", gary, "state", "0"))
                .contains("\"successed\":true"));
    }

    /**
     * A user (a new one by that nickname, or the one with that wowo_id) comes into the room and
     * takes the singer seat; returns their wowo_id once the room shows them there.
     */
    private String seated(SingRoomDialog dialog, Map<String, Object> room, String who) {
        // findUser matches only when who is already a wowo_id. A nickname matches nothing, so a
        // new user by that name is added.
        Map<String, Object> user = store.findUser("wowo_id", who);
        String wowoId = String.valueOf((user != null ? user : store.addUser(who)).get("wowo_id"));
        String roomId = String.valueOf(room.get("room_id"));
        // The SYNC call brings the user into the room before UP_MIC asks for singer seat 0.
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", wowoId));
        assertTrue(sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", wowoId, "room_id", roomId, "mic_num", "0")).contains("\"successed\":true"));
        // seat may return null before the singer list has data, which is why it is checked before
        // reading the id.
        waitUntil(() -> seat(dialog, R.id.rv_mic_sing_one, 0) != null && wowoId.equals(seat(dialog, R.id.rv_mic_sing_one, 0).getMic_wowo_id()));
        return wowoId;
    }

    /** Taps the singer on the singer seat and returns the user card once its actions are listed (once). */
    private static RoomUserDialog card(SingRoomDialog dialog) {
        tapSeat(dialog, R.id.rv_mic_sing_one, 0);
        RoomUserDialog card = showing(RoomUserDialog.class);
        RecyclerView actions = card.findViewById(R.id.rv_user_operate);
        // The card's actions load after it shows, so the helper waits until OFF_MIC is among them
        // before returning.
        waitUntil(() -> actions.getVisibility() == View.VISIBLE && userMenu(card).contains(OFF_MIC));
        return card;
    }

    private static List<Integer> userMenu(RoomUserDialog card) {
        List<Integer> types = new ArrayList<>();
        RecyclerView actions = card.findViewById(R.id.rv_user_operate);
        for (BtnInfoModel item : ((RoomUserMenuAdapter) actions.getAdapter()).getData()) {
            types.add(item.getType());
        }
        return types;
    }

    private static void tapUserMenu(RoomUserDialog card, int type) {
        RecyclerView actions = card.findViewById(R.id.rv_user_operate);
        // indexOf gives -1 for a type the card does not offer, and the assertion below turns that
        // into a named failure.
        int position = userMenu(card).indexOf(type);
        assertTrue("no item " + type + " on the user card", position >= 0);
        // The item's position in the adapter data equals its row position, so row finds the view
        // to tap.
        row(actions, position).findViewById(R.id.tv_menu).performClick();
    }

    /** The phone's media library: one song and one photo. */
    public static class SongLibrary extends ContentProvider {
        static File photo() {
            // The photo file lives in the app's cache directory. confirmUploadedBackground writes
            // it before the picker opens.
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
                // Image queries get one row built on the caller's own projection, pointing at
                // photo().
                MatrixCursor photos = new MatrixCursor(projection);
                photos.addRow(new Object[]{photo().getPath(), "photo.png", "image/png"});
                return photos;
            }
            // Every other URI gets the same single song row with fixed columns, whatever
            // projection was asked for.
            MatrixCursor songs = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.MIME_TYPE});
            songs.addRow(new Object[]{1L, "Moon River", "Audrey", "Tiffany", 2L, 163000L, 2600000L,
                    "/sdcard/Music/moon_river.mp3", 1, "audio/mpeg"});
            return songs;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opens the room's background settings, picks the gallery's photo for the upload entry, taps
     * the crop screen's Done and confirms the price the background screen asks about; returns the
     * background screen, the picker and the crop screen.
     */
    private Activity[] confirmUploadedBackground(Map<String, Object> owner) throws Exception {
        // Screens earlier tests of this JVM left open would hear the crop screen's events too.
        for (Activity open : ActivityUtils.getActivityList()) {
            EventUtil.unregister(open);
        }
        // A 360x640 PNG is written to photo(), so the picker and the crop screen work on a real
        // file.
        try (FileOutputStream out = new FileOutputStream(SongLibrary.photo())) {
            Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildContentProvider(SongLibrary.class).create(MediaStore.AUTHORITY);
        SingRoomDialog dialog = enter(singRoom(owner, "Evening Songs"));
        openMenu(dialog);
        tapMenuItem(SETTINGS);
        Activity settings = startActivity(shadowOf(host).getNextStartedActivity());
        settings.findViewById(R.id.tv_room_bg).performClick();
        Activity backgrounds = startActivity(shadowOf(settings).getNextStartedActivity());
        RecyclerView list = backgrounds.findViewById(R.id.rv_list);
        // The list and the price have come (no call is open any more).
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The screen is ready only when all four rows are shown, the price config has been fetched
        // and OkGo's client has no call running or queued.
        waitUntil(() -> list.getAdapter().getItemCount() == 4 && !requests("/api/room/getBackgroundConfig").isEmpty()
                && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitUntil(() -> true);

        // Position 3 is the upload entry that follows the three stock backgrounds.
        laidOut(list, 3).findViewById(R.id.iv_room_bg).performClick();
        Activity picker = startActivity(shadowOf(backgrounds).getNextStartedActivityForResult().intent);
        laidOut(picker.findViewById(R.id.rv_images), 1).performClick();
        Activity crop = startActivity(shadowOf(picker).getNextStartedActivityForResult().intent);
        crop.findViewById(R.id.tv_done).performClick();
        // The crop screen stays open while the price confirmation is showing.
        assertFalse(crop.isFinishing());
        HOkWarningDialog confirm = showing(HOkWarningDialog.class);
        // The confirmation names the price "100" that a successful purchase takes from the coins,
        // together with the second value "30".
        assertEquals(crop.getString(R.string.text_quedinghuafeijinbigoumai, "100", "30"),
                ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_right).performClick();
        // Returning only after canBuyBackground was sent lets callers check either outcome of that
        // check.
        waitUntil(() -> !requests("/api/room/canBuyBackground").isEmpty());
        return new Activity[]{backgrounds, picker, crop};
    }

    private void openMenu(SingRoomDialog dialog) {
        dialog.findViewById(R.id.iv_admin_menu).performClick();
        // The menu is always checked to be an HAdminMenuDialog, so tapMenuItem can rely on the
        // latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HAdminMenuDialog);
    }

    /** The item types of the function menu the room opens for the signed-in user. */
    private List<Integer> menuItems(SingRoomDialog dialog) {
        // The menu stays open afterwards so a following tapMenuItem can act on it.
        openMenu(dialog);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_btn);
        List<Integer> types = new ArrayList<>();
        for (BtnInfoModel item : ((BtnAdminMenuAdapter) list.getAdapter()).getData()) {
            types.add(item.getType());
        }
        return types;
    }

    private void tapMenuItem(int type) {
        // The function menu must already be the latest dialog, opened by openMenu or menuItems.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_btn);
        List<BtnInfoModel> items = ((BtnAdminMenuAdapter) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) {
                row(list, i).findViewById(R.id.rl_all).performClick();
                return;
            }
        }
        // Reaching here means the menu for this role does not list the type.
        throw new AssertionError("no menu item " + type);
    }
}
