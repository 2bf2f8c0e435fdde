/*
 * Each test sets up its world in the server's store (users, funds, rooms, gifts, activity-centre
 * entries) and signs one user into the app. It then opens the room through enter() or openOn() and
 * acts in two ways: through the room's views, or as other users through sendAsOther() and MQTT
 * messages the store publishes to the room's topic. Results are read from the room's views and
 * adapters, from texts heard on the room's RTM channel, from the server's request log and from the
 * store itself. Replies and broker messages reach the room on other threads, so every check that
 * depends on them polls with waitUntil instead of asserting at once. The private helpers at the
 * end tap through the face panel, the game menu, the barrage input and the vote list, and read
 * back chat lines, rankings and started activities.
 */
package com.lorrotro.sweetchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.event.LockAndUnLockMicEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.model.chatroom.GiftLogModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.room.flag.dialog.HBottomGameDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkInfoDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.room.pk.view.PkLayout;
import com.lorrotro.sweetchat.room.single.dialog.SingleInfoDialog;
import com.lorrotro.sweetchat.room.sing.adapter.SingBottomAdapter;
import com.lorrotro.sweetchat.room.sing.adapter.SingTouAdapter;
import com.lorrotro.sweetchat.room.sing.dialog.SingBottomDialog;
import com.lorrotro.sweetchat.room.sing.dialog.SingInfoDialog;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HRoomUserListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HActivitiesJoinDialog;
import com.lorrotro.sweetchat.ui.adapter.chatroom.ChatRoomUserListAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftLogAdapter;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HGiftLogDialog;
import com.lorrotro.sweetchat.ui.dialog.HMicFaceDialog;
import com.lorrotro.sweetchat.ui.dialog.HNoviceDialog;
import com.lorrotro.sweetchat.ui.dialog.HNoviceOverDialog;
import com.lorrotro.sweetchat.ui.dialog.RoomGameDialog;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyInRoomHintDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketDialog;
import com.lorrotro.sweetchat.ui.fragment.HItemRankFragment;
import com.lorrotro.sweetchat.ui.rank.HRoomRankActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiRequest;
import server.GiftRoutes;
import server.RoomRoutes;

/**
 * Taking part in a sing room: entering it, taking the host seat (the seat list follows the
 * server's MQTT message), chatting, leaving; and the rules the room rests on: a locked seat
 * cannot be taken, leaving during a PK asks first.
 */
public class SingRoomTest extends RoomTestBase {

    /**
     * Seat 0 of rv_mic_host starts empty and is read back only after a wait, because the list
     * follows the server's MQTT seat message, not the tap itself.
     */
    @Test
    public void ownerEntersAndTakesTheHostSeat() {
        // signIn makes Olivia both the room's owner and the app's user, so tapping the empty host
        // seat offers her the take-seat item.
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        assertEquals("Evening Songs", ((TextView) dialog.findViewById(R.id.tv_roomname)).getText().toString());
        // is_null 1 marks the seat as free before anyone sits; it becomes 0 once the seat is
        // taken, which the wait below polls for.
        assertEquals(1, seat(dialog, R.id.rv_mic_host, 0).getIs_null());

        tapSeat(dialog, R.id.rv_mic_host, 0);
        // tapText searches only the latest dialog for the localized shangmai label, so the seat
        // sheet must be the dialog shown last.
        tapText(dialog.getContext().getString(R.string.shangmai));
        // The seat changes only once the server's MQTT message reaches the room, which can be
        // after the up-mic reply, hence the wait instead of an assert.
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0);

        MicPlaceModel host = seat(dialog, R.id.rv_mic_host, 0);
        assertEquals(owner.get("wowo_id"), host.getMic_wowo_id());
        assertEquals("Olivia", host.getMic_nickname());
        // The app asks for the host seat as mic_num 666; the lock tests below address the same
        // seat with that number.
        ApiRequest up = requests(RoomRoutes.UP_MIC).get(0);
        assertEquals("666", up.get("mic_num"));
        // On a seat the user gets the mic switch.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cb_mic_onoff).getVisibility());
    }

    /**
     * Sending goes through the input bar: the chat line must be checked by the server (CHECK_MSG)
     * and must also reach the other members over RTM.
     */
    @Test
    public void chatLineReachesTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        SingRoomDialog dialog = enter(singRoom(owner, "Evening Songs"));

        // iv_msg opens the input bar; et_msg and btn_send are used only after it has been opened.
        dialog.findViewById(R.id.iv_msg).performClick();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("hello everyone");
        dialog.findViewById(R.id.btn_send).performClick();

        String me = String.valueOf(owner.get("wowo_id"));
        // Type 14 from her wowo_id is the chat message other members see on the channel; the test
        // waits for it before reading the request log and the last channel text.
        waitUntil(() -> channelMsgType(me, 14));
        assertEquals("hello everyone", requests(RoomRoutes.CHECK_MSG).get(0).get("msg"));
        RoomMsgAndPushModel sent = lastChannelMessage(me);
        assertEquals("hello everyone", sent.getMsg());
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_msg)).getText().toString());
    }

    /**
     * A second RTM client logged in as Gary joins the room's channel and sends a welcome built by
     * the app's own RoomMsgUtil, so the room receives it through its channel listener like any
     * member's message.
     */
    @Test
    public void aWelcomeLineLinksBothNames() throws Exception {
        Map<String, Object> room = singRoom(signIn("Olivia"), "Evening Songs");
        SingRoomDialog dialog = enter(room);
        // Gary, in the room too, welcomes the newcomer Nina.
        UserModel gary = JSON.parseObject(JSON.toJSONString(store.addUser("Gary")), UserModel.class);
        UserModel nina = JSON.parseObject(JSON.toJSONString(store.addUser("Nina")), UserModel.class);
        // This client only sends, so it is given no listener; release() in the finally block ends
        // it even when an assertion fails, so it does not outlive the test.
        io.agora.rtm.RtmClient client = io.agora.rtm.RtmClient.createInstance(RuntimeEnvironment.getApplication(), "gary", null);
        try {
            client.login(null, gary.getWowo_id(), null);
            io.agora.rtm.RtmChannel channel = client.createChannel(String.valueOf(room.get("room_id")), null);
            channel.join(null);
            io.agora.rtm.RtmMessage welcome = client.createMessage();
            welcome.setText(JSON.toJSONString(com.lorrotro.sweetchat.utils.msg.RoomMsgUtil.GetRoomMsgBean_Welcome(gary, nina)));
            channel.sendMessage(welcome, null);

            RecyclerView chat = dialog.findViewById(R.id.rv_msg);
            List<RoomMsgAndPushModel> lines = ((RoomMsgAdapter) chat.getAdapter()).getData();
            // The wait reads the adapter's live list, so it sees the welcome once the room has
            // appended a type 15 line at its end.
            waitUntil(() -> !lines.isEmpty() && lines.get(lines.size() - 1).getMsg_type() == 15);
            // laidOut binds the last row through a real layout pass, so tv_msg holds the spanned
            // text the adapter built for that line.
            CharSequence text = ((TextView) laidOut(chat, lines.size() - 1).findViewById(com.oaks.halan.R.id.tv_msg)).getText();
            // With the text starting "Gary @Nina", "Gary " is five characters, so at is 5 and
            // spans are checked over [0,1) for Gary and [5,6) for Nina.
            int at = text.toString().indexOf("@Nina");
            assertTrue(text.toString(), text.toString().startsWith("Gary @Nina"));
            // Each name opens its user's card.
            assertEquals(1, ((android.text.Spanned) text).getSpans(0, 1, android.text.style.ClickableSpan.class).length);
            assertEquals(1, ((android.text.Spanned) text).getSpans(at, at + 1, android.text.style.ClickableSpan.class).length);
        } finally {
            client.release();
        }
    }

    /**
     * With no text typed, the send stops at the toast, and no CHECK_MSG request may reach the
     * server.
     */
    @Test
    public void emptyChatLineIsNotSent() {
        SingRoomDialog dialog = enter(singRoom(signIn("Olivia"), "Evening Songs"));

        dialog.findViewById(R.id.iv_msg).performClick();
        dialog.findViewById(R.id.btn_send).performClick();

        // The toast is shown synchronously by the tap, so it can be asserted at once without
        // waiting.
        assertTrue(ShadowToast.showedToast("Cannot send an empty message"));
        assertTrue(requests(RoomRoutes.CHECK_MSG).isEmpty());
    }

    /**
     * Leaving must reach the server (LEAVE with the room id), empty the online list and close the
     * dialog.
     */
    @Test
    public void leavingTellsTheServerAndClosesTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        // Entering put her into the server's online list; this is the state the leave must clear.
        assertTrue(rooms().onlineUsers(roomId).contains(String.valueOf(owner.get("wowo_id"))));

        // iv_close only opens the close panel rl_close; iv_close_icon in it leaves, while
        // iv_back_icon minimises instead (see minimisingKeepsMeInTheRoom).
        dialog.findViewById(R.id.iv_close).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_close).getVisibility());
        dialog.findViewById(R.id.iv_close_icon).performClick();

        // The dialog closes asynchronously, so the wait comes before the request log and the
        // online list are read.
        waitUntil(() -> !dialog.isShowing());
        assertEquals(roomId, requests(RoomRoutes.LEAVE).get(0).get("room_id"));
        assertTrue(rooms().onlineUsers(roomId).isEmpty());
    }

    /**
     * Locking is checked both ways: a locked host seat refuses the tap, and unlocking it lets the
     * same taps seat the owner.
     */
    @Test
    public void lockedSeatCannotBeTaken() {
        Map<String, Object> owner = signIn("Olivia");
        SingRoomDialog dialog = enter(singRoom(owner, "Evening Songs"));

        // The lock is posted on the app's event bus, where the room receives it; 666 addresses the
        // host seat as in the up-mic request, and the second argument 1 locks it while 0 unlocks
        // it.
        EventUtil.post(new LockAndUnLockMicEvent(666, 1));
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_lock() == 1);

        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(dialog.getContext().getString(R.string.shangmai));
        // The toast is awaited, since the refusal may come after the tap returns; the seat must
        // still be free afterwards.
        waitUntil(() -> ShadowToast.showedToast("This seat is locked"));
        assertEquals(1, seat(dialog, R.id.rv_mic_host, 0).getIs_null());

        // Unlocked, the same tap seats the owner.
        EventUtil.post(new LockAndUnLockMicEvent(666, 0));
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_lock() == 0);
        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(dialog.getContext().getString(R.string.shangmai));
        // The same two taps now succeed, so the earlier refusal came from the lock alone.
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0);
    }

    /**
     * Olivia exists only in the store while Gary is the signed-in user, so the app sees a listener
     * in someone else's room.
     */
    @Test
    public void listenerCannotOpenAnEmptySeat() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        signIn("Gary");
        SingRoomDialog dialog = enter(room);

        tapSeat(dialog, R.id.rv_mic_host, 0);

        // No seat sheet: the last dialog is still the room.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SingRoomDialog);
        // No seat sheet means no take-seat item, so no up-mic request can have been sent.
        assertTrue(requests(RoomRoutes.UP_MIC).isEmpty());
    }

    /**
     * A running PK turns the leave into a question: the room stays open and sends nothing until
     * the prompt is confirmed.
     */
    @Test
    public void leavingDuringPkAsksFirst() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        // The server starts a PK between the owner and another user (message 3004).
        Map<String, Object> rival = store.addUser("Rita");
        // The store publishes on the room's topic through the local broker, so the room gets the
        // PK as it would from the server; the owner is pk_fa_wowo_id and the rival to_wowo_id.
        store.area(RoomRoutes.Mqtt.class, RoomRoutes.Mqtt::new).publish(roomId, "{\"msg_type\":\"3004\",\"roomid\":\"" + roomId
                + "\",\"user_pk_ing\":[{\"pk_id\":\"77\",\"pk_fa_wowo_id\":\"" + owner.get("wowo_id") + "\",\"to_wowo_id\":\""
                + rival.get("wowo_id") + "\",\"time\":\"600\",\"invite_second\":600}]}");
        PkLayout pk = dialog.findViewById(R.id.pl_game_pk);
        // The layout must have applied the message (refresh type 1 with a model) before the leave
        // is tried.
        waitUntil(() -> pk.getRefreshType() == 1 && pk.getModel() != null);

        dialog.findViewById(R.id.iv_close).performClick();
        dialog.findViewById(R.id.iv_close_icon).performClick();

        // The leave path asks first: a PK prompt, the room still open and nothing sent.
        PkInfoDialog ask = showing(PkInfoDialog.class);
        assertNotNull(ask);
        assertTrue(dialog.isShowing());
        assertTrue(requests(RoomRoutes.LEAVE).isEmpty());
        // Confirming with tv_ok goes on with the leave: the dialog closes and a LEAVE request
        // carries this room's id.
        ask.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals(roomId, requests(RoomRoutes.LEAVE).get(0).get("room_id"));
    }

    /**
     * The same 3004 message as above, read from the owner's side: as a player she must not see the
     * audience's help buttons.
     */
    @Test
    public void aPkPlayerIsNotOfferedHelpForEitherSide() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        // The server starts a PK between the owner and another user (message 3004).
        Map<String, Object> rival = store.addUser("Rita");
        store.area(RoomRoutes.Mqtt.class, RoomRoutes.Mqtt::new).publish(roomId, "{\"msg_type\":\"3004\",\"roomid\":\"" + roomId
                + "\",\"user_pk_ing\":[{\"pk_id\":\"77\",\"pk_fa_wowo_id\":\"" + owner.get("wowo_id") + "\",\"to_wowo_id\":\""
                + rival.get("wowo_id") + "\",\"time\":\"600\",\"invite_second\":600}]}");
        PkLayout pk = dialog.findViewById(R.id.pl_game_pk);
        TextView title = pk.findViewById(R.id.tv_pk_title);
        // The wait on the pk_duijue title ensures the layout has drawn the running PK before the
        // visibility of the help buttons is read.
        waitUntil(() -> pk.getModel() != null && dialog.getContext().getString(R.string.pk_duijue).equals(title.getText().toString()));

        // Help for a side is for the audience; the owner plays this PK.
        assertEquals(View.GONE, pk.findViewById(R.id.tv_pk_left_help).getVisibility());
        assertEquals(View.GONE, pk.findViewById(R.id.tv_pk_right_help).getVisibility());
    }

    /**
     * A barrage is a paid chat line: it must reach the channel marked as barrage and take its
     * price in gold.
     */
    @Test
    public void paidBarrageTakesGoldAndReachesTheRoom() {
        Map<String, Object> me = signIn("Olivia");
        // 80 gold and no diamonds, so the barrage can only be paid in gold.
        fund(me, 80, 0);
        SingRoomDialog dialog = enter(singRoom(me, "Evening Songs"));

        sendBarrage(dialog, "hi all");

        String wowoId = String.valueOf(me.get("wowo_id"));
        waitUntil(() -> lastChannelMessage(wowoId).isIs_barrage());
        assertEquals("hi all", lastChannelMessage(wowoId).getMsg());
        // 80 - 30 = 50 gold for one barrage; the request paid in gold carries money_type "2".
        assertEquals(30, store.getUser(String.valueOf(me.get("user_id"))).get("coin_num"));
        assertEquals("2", requests(RoomRoutes.BARRAGE).get(0).get("money_type"));
    }

    /**
     * When gold runs short the room asks first; agreeing pays the gap in diamonds, and the server
     * refuses a payment no balance can cover.
     */
    @Test
    public void barrageShortOfGoldAsksToPayWithDiamondsOrTopUp() {
        Map<String, Object> me = signIn("Olivia");
        // 30 gold is 20 short of the 50 a barrage takes (see the test above), and 25 diamonds
        // cover that gap.
        fund(me, 30, 25);
        SingRoomDialog dialog = enter(singRoom(me, "Evening Songs"));

        sendBarrage(dialog, "hi all");
        // The short balance makes the room ask before sending; nothing has been taken yet, so the
        // gold is still 30.
        waitUntil(() -> showing(SingleInfoDialog.class) != null);
        String userId = String.valueOf(me.get("user_id"));
        assertEquals(30, store.getUser(userId).get("coin_num"));
        // Agreeing pays the missing 20 gold with diamonds (1:1 here).
        showing(SingleInfoDialog.class).findViewById(R.id.tv_single_ok).performClick();
        String wowoId = String.valueOf(me.get("wowo_id"));
        waitUntil(() -> channelMsgType(wowoId, 14) && lastChannelMessage(wowoId).isIs_barrage());
        // 30 gold plus 20 diamonds pay the 50: 0 gold and 25 - 20 = 5 diamonds remain, and the
        // second request, get(1), carries money_type "1".
        assertEquals(0, store.getUser(userId).get("coin_num"));
        assertEquals(5, store.getUser(userId).get("diamond_num"));
        assertEquals("1", requests(RoomRoutes.BARRAGE).get(1).get("money_type"));

        // Without the means, the server asks to top up and takes nothing.
        String reply = sendAsOther(RoomRoutes.BARRAGE, form("user_id", userId, "room_id",
                requests(RoomRoutes.BARRAGE).get(0).get("room_id"), "msg", "again", "money_type", "1"));
        assertEquals("1", JSON.parseObject(reply).getJSONObject("result").getString("money_type"));
        assertEquals(5, store.getUser(userId).get("diamond_num"));
    }

    /**
     * Following is offered only to a visitor; after the tap the button hides and the server lists
     * the room among Gary's followed rooms.
     */
    @Test
    public void followingTheRoom() {
        // The room belongs to Olivia and Gary only enters it, so the follow button iv_guanzhu is
        // shown.
        Map<String, Object> room = singRoom(store.addUser("Olivia"), "Evening Songs");
        Map<String, Object> me = signIn("Gary");
        SingRoomDialog dialog = enter(room);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_guanzhu).getVisibility());

        dialog.findViewById(R.id.iv_guanzhu).performClick();

        // The button hides once the follow is done; the followed list for Gary then starts with
        // this room.
        waitUntil(() -> dialog.findViewById(R.id.iv_guanzhu).getVisibility() == View.GONE);
        assertEquals(room.get("room_id"), rooms().followed(String.valueOf(me.get("wowo_id")), null).get(0).get("room_id"));
    }

    /**
     * The mic switch works only for someone on a seat, so she takes the host seat first.
     */
    @Test
    public void mutingMyMicOnMySeat() {
        Map<String, Object> owner = signIn("Olivia");
        SingRoomDialog dialog = enter(singRoom(owner, "Evening Songs"));
        View mic = dialog.findViewById(R.id.cb_mic_onoff);
        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(dialog.getContext().getString(R.string.shangmai));
        // The switch becomes visible only after she is seated, so both the seat and the visibility
        // are awaited together.
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0 && mic.getVisibility() == View.VISIBLE);
        // The starting state is read, not assumed; each click flips isSelected at once, so two
        // clicks bring it back.
        boolean open = mic.isSelected();

        mic.performClick();
        assertEquals(!open, mic.isSelected());
        mic.performClick();
        assertEquals(open, mic.isSelected());
    }

    /**
     * Minimising hides the room but keeps the user in it; only the later CloseRoomEvent leaves for
     * good.
     */
    @Test
    public void minimisingKeepsMeInTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));

        dialog.findViewById(R.id.iv_close).performClick();
        // iv_back_icon hides the dialog but saves the room under ROOM_INFO, sends no LEAVE and
        // keeps her in the online list.
        dialog.findViewById(R.id.iv_back_icon).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(String.valueOf(SharedPreferencesUtils.getParam(host, "ROOM_INFO", "")).contains(roomId));
        assertTrue(requests(RoomRoutes.LEAVE).isEmpty());
        assertTrue(rooms().onlineUsers(roomId).contains(String.valueOf(owner.get("wowo_id"))));

        // Closing the main screen's floating room bar (it posts CloseRoomEvent) leaves for good.
        EventUtil.post(new CloseRoomEvent(true));
        // The leave after CloseRoomEvent runs asynchronously, so the LEAVE request and the emptied
        // online list are both awaited.
        waitUntil(() -> !requests(RoomRoutes.LEAVE).isEmpty() && rooms().onlineUsers(roomId).isEmpty());
    }

    /**
     * Sending an image passes through the image picker, the upload and the room's channel.
     */
    @Test
    public void sendingAnImageIntoTheChat() throws Exception {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        // The room is opened over the real main screen, since the picker is started for a result
        // from that screen and receiveResult below must go to the same activity.
        HMainActivity main = (HMainActivity) launch();
        SingRoomDialog dialog = openOn(main, room);

        dialog.findViewById(R.id.iv_img).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // A tiny file that begins with a GIF header is written to the cache dir and returned as
        // the picked image, in a GLImage list under extra_result_items.
        File file = new File(main.getCacheDir(), "cat.gif");
        Files.write(file.toPath(), "GIF89a-cat".getBytes(StandardCharsets.US_ASCII));
        GLImage image = new GLImage();
        image.setPath(file.getPath());
        image.setName(file.getName());
        ArrayList<GLImage> picked = new ArrayList<>();
        picked.add(image);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));

        String me = String.valueOf(owner.get("wowo_id"));
        // Type 58 is the room's image message; its msg is the path the upload returned, which
        // starts with /upload/, and the upload request is tagged room_img.
        waitUntil(() -> channelMsgType(me, 58));
        assertTrue(lastChannelMessage(me).getMsg().startsWith("/upload/"));
        assertEquals("room_img", requests("/api/user/upload").get(0).get("type"));
    }

    /**
     * The room's sync tells whether today's check-in is done; checking in hides the entry, shows
     * the done dialog and counts once in the store.
     */
    @Test
    public void dailyCheckIn() {
        Map<String, Object> me = signIn("Olivia");
        SingRoomDialog dialog = enter(singRoom(me, "Evening Songs"));
        // The room sync brings my check-in: not yet today.
        waitUntil(() -> dialog.findViewById(R.id.rl_day).getVisibility() == View.VISIBLE);

        dialog.findViewById(R.id.rl_day).performClick();
        // rl_day opens HNoviceDialog, and its tv_novice_ok confirms the check-in.
        showing(HNoviceDialog.class).findViewById(R.id.tv_novice_ok).performClick();

        waitUntil(() -> dialog.findViewById(R.id.rl_day).getVisibility() == View.GONE);
        assertNotNull(showing(HNoviceOverDialog.class));
        // signInfo reads the store directly: checked in today (is_sign 1) and one check-in in
        // total for a new user.
        Map<String, Object> sign = RoomRoutes.signInfo(store, String.valueOf(me.get("user_id")));
        assertEquals(1, sign.get("is_sign"));
        assertEquals(1, sign.get("sign_total"));
        // Once a day.
        assertFalse(ok(sendAsOther(RoomRoutes.SIGN_IN, form("user_id", String.valueOf(me.get("user_id")), "type", "home"))));
    }

    /**
     * An owner's invite to sing reaches the room as a prompt; accepting it seats the listener on
     * the singer seat.
     */
    @Test
    public void acceptingASingInviteSeatsMe() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        Map<String, Object> me = signIn("Gary");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        String wowoId = String.valueOf(me.get("wowo_id"));

        // The owner's invite is a plain POST made while the app runs; the room learns of it by
        // message and shows SingInfoDialog.
        String reply = sendAsOther(RoomRoutes.SING_INVITE, form("wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", roomId, "to_wowo_id", wowoId, "sing_invite_type", "sing_user"));
        assertTrue(reply, JSON.parseObject(reply).getBooleanValue("successed"));
        waitUntil(() -> showing(SingInfoDialog.class) != null);
        showing(SingInfoDialog.class).findViewById(R.id.tv_sing_ok).performClick();

        // Accepting seats Gary on the single singer seat rv_mic_sing_one; the null check covers
        // the list before its adapter has an entry.
        waitUntil(() -> seat(dialog, R.id.rv_mic_sing_one, 0) != null && wowoId.equals(seat(dialog, R.id.rv_mic_sing_one, 0).getMic_wowo_id()));
        assertEquals("1", requests(RoomRoutes.SING_INVITE_AGREE).get(0).get("state"));
    }

    /**
     * The server's invite rules, checked through plain requests while the app holds the invited
     * user's room.
     */
    @Test
    public void singInviteRules() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        Map<String, Object> me = signIn("Gary");
        enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        String wowoId = String.valueOf(me.get("wowo_id"));
        Map<String, Object> hana = store.addUser("Hana");
        // A sync request under Hana's wowo_id makes her a member of the room without a seat.
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", String.valueOf(hana.get("wowo_id"))));

        // A listener may not invite to the stage, nobody may invite a user who is not in the room.
        assertFalse(ok(sendAsOther(RoomRoutes.SING_INVITE, form("wowo_id", String.valueOf(hana.get("wowo_id")),
                "room_id", roomId, "to_wowo_id", wowoId, "sing_invite_type", "sing_user"))));
        assertFalse(ok(sendAsOther(RoomRoutes.SING_INVITE, form("wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", roomId, "to_wowo_id", String.valueOf(owner.get("wowo_id")), "sing_invite_type", "sing_user"))));

        // A refused invite seats nobody and cannot be accepted afterwards.
        assertTrue(ok(sendAsOther(RoomRoutes.SING_INVITE, form("wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", roomId, "to_wowo_id", wowoId, "sing_invite_type", "admin"))));
        waitUntil(() -> showing(SingInfoDialog.class) != null);
        showing(SingInfoDialog.class).findViewById(R.id.tv_sing_cancel).performClick();
        // The refusal reaches the server asynchronously, so the owner's invite list is polled
        // until its first entry's invite_state reads "false".
        waitUntil(() -> "false".equals(JSON.parseObject(sendAsOther(RoomRoutes.SING_INVITE_LIST, form("room_id", roomId,
                "wowo_id", String.valueOf(owner.get("wowo_id"))))).getJSONArray("result").getJSONObject(0).getString("invite_state")));
        // Agreeing after the refusal fails, and so does taking the host seat (666) directly: a
        // refused invite grants nothing.
        assertFalse(ok(sendAsOther(RoomRoutes.SING_INVITE_AGREE, form("wowo_id", wowoId, "room_id", roomId, "state", "1",
                "sing_invite_type", "admin", "invite_wowo_id", String.valueOf(owner.get("wowo_id"))))));
        assertFalse(ok(sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", wowoId, "room_id", roomId, "mic_num", "666"))));
    }

    /**
     * A singer's duet invite: only the invited user may take seat 1, the room then shows two
     * singer seats, and back to one once the partner leaves.
     */
    @Test
    public void singerInvitesADuetPartnerToTheSecondSeat() {
        Map<String, Object> room = singRoom(store.addUser("Olivia"), "Evening Songs");
        String me = String.valueOf(signIn("Gary").get("wowo_id"));
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        // Hana and Ivy join by sync only; neither holds a seat, so either could be invited.
        String hana = String.valueOf(store.addUser("Hana").get("wowo_id"));
        String ivy = String.valueOf(store.addUser("Ivy").get("wowo_id"));
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", hana));
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", ivy));
        TextView invite = dialog.findViewById(R.id.tv_sing_invite);
        // A listener's button takes the free singer seat (it joins the queue, which is empty).
        waitUntil(() -> invite.hasOnClickListeners() && host.getString(R.string.shangmai).equals(invite.getText().toString()));
        invite.performClick();
        waitUntil(() -> seat(dialog, R.id.rv_mic_sing_one, 0) != null && me.equals(seat(dialog, R.id.rv_mic_sing_one, 0).getMic_wowo_id()));

        // On the singer seat the button invites to a duet (list of the room's users).
        invite.performClick();
        RecyclerView list = showing(SingBottomDialog.class).findViewById(R.id.rv_sing_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // The list order is not set by the test, so Hana's row is found by wowo_id; if she is not
        // first she is taken to be second.
        int row = hana.equals(((SingBottomAdapter) list.getAdapter()).getData().get(0).getWowo_id()) ? 0 : 1;
        row(list, row).findViewById(R.id.tv_sing_btn).performClick();
        waitUntil(() -> !requests(RoomRoutes.SING_INVITE).isEmpty());
        // A singer's duet invite goes out with sing_invite_type "user", unlike the "sing_user" and
        // "admin" invites in the tests above.
        assertEquals("user", requests(RoomRoutes.SING_INVITE).get(0).get("sing_invite_type"));
        // Only the invited user may take the duet seat.
        assertTrue(ok(sendAsOther(RoomRoutes.SING_INVITE_AGREE, form("wowo_id", hana, "room_id", roomId, "state", "1",
                "sing_invite_type", "user", "invite_wowo_id", me))));
        // Ivy was never invited, so her up-mic to seat 1 fails although the seat is free; Hana's,
        // after her agree, succeeds.
        assertFalse(ok(sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", ivy, "room_id", roomId, "mic_num", "1"))));
        assertTrue(ok(sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", hana, "room_id", roomId, "mic_num", "1"))));

        // The room shows two singer seats, the partner on the second.
        waitUntil(() -> dialog.findViewById(R.id.rv_mic_sing).getVisibility() == View.VISIBLE
                && seat(dialog, R.id.rv_mic_sing, 1) != null && hana.equals(seat(dialog, R.id.rv_mic_sing, 1).getMic_wowo_id()));
        // In the two-seat list rv_mic_sing the singer is at 0 and the partner at 1; with both
        // taken, the invite button only shows the sing_zhenghezuo toast.
        assertEquals(me, seat(dialog, R.id.rv_mic_sing, 0).getMic_wowo_id());
        invite.performClick();
        assertTrue(ShadowToast.showedToast(host.getString(R.string.sing_zhenghezuo)));

        // When the partner leaves, the room is back to one singer seat.
        assertTrue(ok(sendAsOther(RoomRoutes.DOWN_MIC, form("wowo_id", hana, "room_id", roomId, "mic_num", "1"))));
        // After Hana's down-mic the room switches back to rv_mic_sing_one, with the singer still
        // at its first position.
        waitUntil(() -> dialog.findViewById(R.id.rv_mic_sing_one).getVisibility() == View.VISIBLE);
        assertEquals(me, seat(dialog, R.id.rv_mic_sing_one, 0).getMic_wowo_id());
    }

    /**
     * Locking every seat at once must not move anyone: both duet singers keep their seats, now
     * marked locked.
     */
    @Test
    public void lockingAllSeatsKeepsEachDuetSingerOnTheirSeat() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        signIn("Gary");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        String hana = String.valueOf(store.addUser("Hana").get("wowo_id"));
        String ivy = String.valueOf(store.addUser("Ivy").get("wowo_id"));
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", hana));
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", ivy));
        // Hana sings and takes Ivy to the duet seat.
        assertTrue(ok(sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", hana, "room_id", roomId, "mic_num", "0"))));
        assertTrue(ok(sendAsOther(RoomRoutes.SING_INVITE, form("wowo_id", hana, "room_id", roomId, "to_wowo_id", ivy,
                "sing_invite_type", "user"))));
        assertTrue(ok(sendAsOther(RoomRoutes.SING_INVITE_AGREE, form("wowo_id", ivy, "room_id", roomId, "state", "1",
                "sing_invite_type", "user", "invite_wowo_id", hana))));
        assertTrue(ok(sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", ivy, "room_id", roomId, "mic_num", "1"))));
        waitUntil(() -> seat(dialog, R.id.rv_mic_sing, 1) != null && ivy.equals(seat(dialog, R.id.rv_mic_sing, 1).getMic_wowo_id()));

        // The owner locks all seats at once (mic_num -1): each singer stays on their own seat.
        assertTrue(ok(sendAsOther(RoomRoutes.LOCK_MIC, form("send_wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", roomId, "mic_num", "-1"))));
        // Seat 1 turning locked marks that the lock-all message has been applied; both singers are
        // then checked in place.
        waitUntil(() -> seat(dialog, R.id.rv_mic_sing, 1).getIs_lock() == 1);
        assertEquals(hana, seat(dialog, R.id.rv_mic_sing, 0).getMic_wowo_id());
        assertEquals(ivy, seat(dialog, R.id.rv_mic_sing, 1).getMic_wowo_id());
    }

    /**
     * Voting opens on the owner's request; a listener may vote once per singer, in the app and on
     * the server.
     */
    @Test
    public void votingForTheSinger() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        signIn("Gary");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        String hana = String.valueOf(store.addUser("Hana").get("wowo_id"));
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", hana));
        // LINE_UP queues Hana, and the vote list below is expected to show her as its first entry.
        sendAsOther(RoomRoutes.LINE_UP, form("room_id", roomId, "wowo_id", hana));
        // The owner opens voting; the room hears it (141) and shows the vote button.
        sendAsOther(RoomRoutes.SING_VOTE_SAVE, form("room_id", roomId, "wowo_id", String.valueOf(owner.get("wowo_id")), "vote_state", "1"));
        waitUntil(() -> dialog.findViewById(R.id.tv_sing_tou).getVisibility() == View.VISIBLE);

        dialog.findViewById(R.id.tv_sing_tou).performClick();
        SingBottomDialog votes = showing(SingBottomDialog.class);
        RecyclerView list = votes.findViewById(R.id.rv_sing_list);
        // The vote list loads asynchronously; voteRow stays null until it has its first entry.
        waitUntil(() -> voteRow(list) != null);
        assertEquals(hana, voteRow(list).getWowo_id());
        assertEquals(0, voteRow(list).getSing_vote_num());
        // row() binds a fresh view holder, so the label reflects the adapter's data at that
        // moment: "0 votes" before any vote.
        assertEquals("0 votes", ((TextView) row(list, 0).findViewById(R.id.tv_sing_vote)).getText().toString());
        row(list, 0).findViewById(R.id.tv_sing_btn).performClick();
        // After the tap the wait sees the first entry of the adapter reach one vote.
        waitUntil(() -> voteRow(list) != null && voteRow(list).getSing_vote_num() == 1);

        // One vote per singer: the second tap is refused in the app, and by the server.
        row(list, 0).findViewById(R.id.tv_sing_btn).performClick();
        assertTrue(ShadowToast.showedToast(host.getString(R.string.sing_yitouguo)));
        // The second tap is refused in the app, so there is still one SING_VOTE request; the
        // server refuses a repeat from the same wowo_id as well.
        assertEquals(1, requests(RoomRoutes.SING_VOTE).size());
        assertFalse(ok(sendAsOther(RoomRoutes.SING_VOTE, form("room_id", roomId, "wowo_id", host.getSafeUser().getWowo_id(),
                "sing_wowo_id", hana))));
    }

    /**
     * The room's ranking: the first page shows the top receiver in this room, the second the top
     * sender.
     */
    @Test
    public void roomRankingShowsTheTopReceiver() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        // The gifts are sent before the room is opened, so the ranking already holds them on first
        // load: three of gift 1 from Gary and one of gift 2 from Hana, both to Olivia.
        sendGift("Gary", owner, room, "1", 3);
        sendGift("Hana", owner, room, "2", 1);
        SingRoomDialog dialog = enter(room);

        dialog.findViewById(R.id.tv_rank_point).performClick();

        // Robolectric records started activities without launching them, so started() takes the
        // ranking's intent and startActivity builds that activity.
        HRoomRankActivity rank = (HRoomRankActivity) startActivity(started(HRoomRankActivity.class));
        // The first page ranks who received the most in this room, the second who sent the most.
        waitUntil(() -> "Olivia".equals(rankTop(rank, 0)) && "Hana".equals(rankTop(rank, 1)));
        // Each ranking request must carry this room's id, so both pages rank within this room.
        for (ApiRequest asked : requests(RoomRoutes.RANK_BEFORE)) {
            assertEquals(room.get("room_id"), asked.get("room_id"));
        }
    }

    /**
     * The gift log lists the room's gifts, the latest first, with sender, gift name and quantity.
     */
    @Test
    public void giftLogListsTheRoomsGiftsNewestFirst() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        sendGift("Gary", owner, room, "1", 3);
        sendGift("Hana", owner, room, "2", 1);
        SingRoomDialog dialog = enter(room);

        dialog.findViewById(R.id.rl_gift_msg).performClick();

        HGiftLogDialog log = showing(HGiftLogDialog.class);
        RecyclerView list = log.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        List<GiftLogModel> rows = ((GiftLogAdapter) list.getAdapter()).getData();
        // Hana's gift was sent last, so it heads the list; gift 2 shows as "Heart", and Gary's row
        // keeps its quantity of 3.
        assertEquals("Hana", rows.get(0).getNickname());
        assertEquals("Heart", rows.get(0).getGift_name());
        assertEquals(3, rows.get(1).getQuantity());
    }

    /**
     * The rocket's progress comes from the gifts already sent in the room.
     */
    @Test
    public void rocketShowsTheRoomsProgress() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        sendGift("Gary", owner, room, "1", 4);
        SingRoomDialog dialog = enter(room);

        dialog.findViewById(R.id.rocket_layout).performClick();

        RoomRocketDialog rocket = showing(RoomRocketDialog.class);
        // After a send of four of gift 1 the rocket shows 4, against a total shown as "/100".
        waitUntil(() -> "4".equals(((TextView) rocket.findViewById(R.id.tv_gonngxian)).getText().toString()));
        assertEquals("/100", ((TextView) rocket.findViewById(R.id.tv_gonngxian_zong)).getText().toString());
    }

    /**
     * The room heat and the top-sender avatar come from gifts sent before the room is opened.
     */
    @Test
    public void roomHeatAndTopSenders() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        Map<String, Object> gary = sendGift("Gary", owner, room, "1", 3);
        SingRoomDialog dialog = enter(room);

        View top = dialog.findViewById(R.id.fl_online_one);
        // Three of gift 1 at 10 diamonds each (the price quickStageGiftGoesToTheSinger shows for
        // gift 1) give a heat of 30; fl_online_one gets its listener once the top sender is known.
        waitUntil(() -> "30".equals(((TextView) dialog.findViewById(R.id.tv_roomhot)).getText().toString()) && top.hasOnClickListeners());
        top.performClick();
        // Tapping the top sender starts the user page with Gary's wowo_id in the wowoid extra.
        assertEquals(gary.get("wowo_id"), started(HUserPageActivity.class).getStringExtra("wowoid"));
    }

    /**
     * The room's user list opens a user's card from each row's edit button.
     */
    @Test
    public void onlineUsersOpenTheUserCard() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        String gary = String.valueOf(store.addUser("Gary").get("wowo_id"));
        // A sync as Gary puts him among the room's users next to Olivia.
        sendAsOther(RoomRoutes.SYNC, form("room_id", String.valueOf(room.get("room_id")), "wowo_id", gary));

        dialog.findViewById(R.id.fl_online_user).performClick();
        HRoomUserListActivity users = (HRoomUserListActivity) startActivity(started(HRoomUserListActivity.class));
        RecyclerView list = users.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        List<UserModel> shown = ((ChatRoomUserListAdapter) list.getAdapter()).getData();
        // The order is not set by the test, so Gary's row is found by wowo_id; laidOut makes it a
        // bound child of the list before its edit button is tapped.
        int position = gary.equals(shown.get(0).getWowo_id()) ? 0 : 1;
        laidOut(list, position).findViewById(R.id.iv_btn_edit).performClick();

        RoomUserDialog card = showing(RoomUserDialog.class);
        assertNotNull(card);
        // The card fills in the user asynchronously, so the name is awaited.
        waitUntil(() -> "Gary".equals(((TextView) card.findViewById(R.id.tv_user_name)).getText().toString()));
    }

    /**
     * The stage's quick gift sends the cheapest diamond gift to the singer on seat, and asks to
     * top up when the app's balance is short.
     */
    @Test
    public void quickStageGiftGoesToTheSinger() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        Map<String, Object> me = signIn("Gary");
        // fund runs after sign-in, so only the store has the 15 diamonds until the app's user is
        // replaced below.
        fund(me, 0, 15);
        // The app holds the balance the server gave it at sign-in.
        ((HalanApplication) RuntimeEnvironment.getApplication()).setUser(
                JSON.parseObject(JSON.toJSONString(store.getUser(String.valueOf(me.get("user_id")))), UserModel.class));
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        String hana = String.valueOf(store.addUser("Hana").get("wowo_id"));
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", hana));
        // Hana takes singer seat 0 by a direct up-mic, which brings up the stage's small gift
        // button.
        assertTrue(ok(sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", hana, "room_id", roomId, "mic_num", "0"))));
        waitUntil(() -> dialog.findViewById(R.id.fl_sing_gift_small).getVisibility() == View.VISIBLE);
        waitUntil(() -> seat(dialog, R.id.rv_mic_sing_one, 0) != null && hana.equals(seat(dialog, R.id.rv_mic_sing_one, 0).getMic_wowo_id()));
        // The cheapest plain diamond gift of the catalogue: the 10-diamond rose.
        assertEquals("10", ((TextView) dialog.findViewById(R.id.tv_sing_gift_small)).getText().toString());

        dialog.findViewById(R.id.fl_sing_gift_small).performClick();
        String userId = String.valueOf(me.get("user_id"));
        // One 10-diamond rose leaves 15 - 10 = 5 diamonds in the store; the send names Hana as
        // receiver and gift id "1".
        waitUntil(() -> Integer.valueOf(5).equals(store.getUser(userId).get("diamond_num")));
        String sendPath = "/room-service/api/gift/gift/send";
        assertEquals(hana, requests(sendPath).get(0).get("to_wowo_ids"));
        assertEquals("1", requests(sendPath).get(0).get("gift_id"));

        // With 5 diamonds left the next tap asks to top up and sends nothing.
        waitUntil(() -> host.getSafeUser().getDiamond_num() == 5);
        // The second tap waits until the app's own balance reads 5, so 5 < 10 is judged in the
        // app: HPlateInfoDialog shows and no second send is made.
        dialog.findViewById(R.id.fl_sing_gift_small).performClick();
        assertNotNull(showing(HPlateInfoDialog.class));
        assertEquals(1, requests(sendPath).size());
    }

    /**
     * A gift message without a combo must still reach the room's gift line and its entry banner.
     */
    @Test
    public void aSingleClickGiftShowsInTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        SingRoomDialog dialog = enter(room);
        String roomId = String.valueOf(room.get("room_id"));
        // A gift sent without a combo: the server's 116 message has no double_click.
        String gary = String.valueOf(store.addUser("Gary").get("wowo_id"));
        // The store publishes a 116 message to the room's topic; the room shows the gift name from
        // oneGiftMsgModel, and to_info names Olivia as receiver of one.
        store.area(RoomRoutes.Mqtt.class, RoomRoutes.Mqtt::new).publish(roomId, "{\"msg_type\":\"116\",\"room_id\":\"" + roomId
                + "\",\"wowo_id\":\"" + gary + "\",\"send_wowo_id\":\"" + gary + "\",\"oneGiftMsgModel\":{\"m_nickname\":\"Gary\","
                + "\"to_nickname\":\"Olivia\",\"to_num\":1,\"gift_num\":1,\"gift_name\":\"Rose\"},\"to_info\":[{\"to_wowo_id\":\""
                + owner.get("wowo_id") + "\",\"to_nickname\":\"Olivia\",\"quantity\":1}]}");

        // The gift line and the entry banner show it.
        waitUntil(() -> "Rose".equals(((TextView) dialog.findViewById(R.id.tv_new_gift_msg)).getText().toString()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_gift_msg).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_entry).getVisibility());
    }

    /**
     * The room shows only the activity-centre entry that runs in this room.
     */
    @Test
    public void roomShowsItsRunningActivity() throws Exception {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        // A second room with its own running activity shows that the room picks the entry whose
        // room_id is its own.
        Map<String, Object> other = singRoom(store.addUser("Hana"), "Night Jazz");
        runningActivity(String.valueOf(other.get("room_id")), "Jazz hour");
        runningActivity(String.valueOf(room.get("room_id")), "Karaoke night");

        enter(room);

        // The activity prompt appears some time after the room opens, so it is awaited.
        waitUntil(() -> showing(HActivitiesJoinDialog.class) != null);
        assertEquals("Karaoke night", ((TextView) showing(HActivitiesJoinDialog.class).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Faces, the Lucky 777 draw and the mining game all go through the room's seat and chat, with
     * the owner seated on the host seat.
     */
    @Test
    public void facesTheLucky777DrawAndTheMiningGameShowInTheRoom() throws Exception {
        Map<String, Object> owner = signIn("Olivia");
        // An aristocrat: the face panel's VIP faces are open to her.
        store.updateUser(String.valueOf(owner.get("user_id")), Collections.singletonMap("vip_level", 1));
        SingRoomDialog dialog = enter(singRoom(owner, "Evening Songs"));
        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(dialog.getContext().getString(R.string.shangmai));
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0);
        // Lays out the host list so her seat's row exists as a view before the faces are sent.
        laidOut(dialog.findViewById(R.id.rv_mic_host), 0);
        String me = String.valueOf(owner.get("wowo_id"));

        // A face of the panel's list, then a VIP face (nobody else is seated, so it goes to her own
        // seat): the room's message plays each on her seat, and the chat says so once it has played.
        sendFace(dialog, 0, "face 1");
        waitUntil(() -> faceLine(dialog, 57, "face1", me) != null);
        sendFace(dialog, R.id.fl_vip, "vip 1");
        waitUntil(() -> faceLine(dialog, 57, "vip1", me) != null);

        // Lucky 777 plays the server's random draw of its three reels.
        pickGame(dialog, R.string.game_lucky);
        waitUntil(() -> faceLine(dialog, 62, "Lucky777", me) != null);
        // The Lucky 777 line carries the draw in its face model: exactly three reels, each from 0
        // to 9.
        int[] reels = faceLine(dialog, 62, "Lucky777", me).getMicFaceModel().getResult();
        assertEquals(3, reels.length);
        for (int reel : reels) {
            assertTrue(reel >= 0 && reel <= 9);
        }

        // Mining: the server lets the room open its H5 game.
        pickGame(dialog, R.string.text_wakuang);
        // RoomGameDialog loads the mining page into its WebView; Robolectric does not render it,
        // so the last loaded URL is checked instead.
        waitUntil(() -> showing(RoomGameDialog.class) != null);
        WebView game = showing(RoomGameDialog.class).findViewById(R.id.webview);
        assertTrue(shadowOf(game).getLastLoadedUrl().endsWith("/h5/game/wakuang"));
        // the page is served as HTML, which the WebView renders
        java.net.URLConnection page = new java.net.URL(shadowOf(game).getLastLoadedUrl()).openConnection();
        assertTrue(page.getContentType().startsWith("text/html"));
    }

    /**
     * A VIP's open-room notice is kept by the server, and another VIP coming into the room is
     * announced with a hint dialog.
     */
    @Test
    public void aVipTurnsOnTheOpenRoomNoticeAndAVipComingInIsAnnounced() {
        // Entry banners are for wealth level 1 and up.
        store.setConfig("cf_icon_show", 1);
        Map<String, Object> owner = signIn("Olivia");
        // vip_level 2 is set in the store before the room is made and entered, so the room's sync
        // reply carries it.
        store.updateUser(String.valueOf(owner.get("user_id")), Collections.singletonMap("vip_level", 2));
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        String roomId = String.valueOf(room.get("room_id"));
        SingRoomDialog dialog = enter(room);

        // Her perk, the room's open-room notice, is turned on after a confirmation; the server keeps it.
        dialog.findViewById(R.id.ll_open_room_layout).performClick();
        // tv_right confirms the notice in the purchase dialog that ll_open_room_layout opens.
        showing(AristocracyPurchaseDialog.class).findViewById(R.id.tv_right).performClick();
        TextView notice = dialog.findViewById(R.id.tv_open_room);
        waitUntil(() -> host.getString(R.string.text_yikaifangtongzhi).contentEquals(notice.getText()));
        // A fresh sync as Olivia reads the server's stored state: VIP level 2 and both open-room
        // flags set to 1.
        com.alibaba.fastjson.JSONObject sync = JSON.parseObject(sendAsOther(RoomRoutes.SYNC,
                form("room_id", roomId, "wowo_id", String.valueOf(owner.get("wowo_id"))))).getJSONObject("result");
        assertEquals(2, sync.getIntValue("vip_level"));
        assertEquals(1, sync.getIntValue("vip_open_room"));
        assertEquals(1, sync.getIntValue("open_room"));

        // A VIP coming in (wealth and VIP level set) is announced with the VIP hint.
        Map<String, Object> vera = new LinkedHashMap<>();
        vera.put("nickname", "Vera");
        vera.put("vip_level", 3);
        vera.put("wealth_level", 5);
        // store.addUser with a map sets Vera's nickname, VIP and wealth levels; her sync is the
        // entry the room announces.
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", String.valueOf(store.addUser(vera).get("wowo_id"))));
        // Every shown dialog is scanned, since several hint dialogs may be up and only one of them
        // must carry Vera's name.
        waitUntil(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AristocracyInRoomHintDialog
                        && "Vera".contentEquals(((TextView) shown.findViewById(R.id.tv_user_name)).getText())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Opens the room's face panel, turns to the tab of that id (0: the first) and taps the face with that name. */
    private void sendFace(SingRoomDialog dialog, int tab, String name) {
        // iv_face opens the panel as a fragment tagged "tag1" on the host activity; it is awaited
        // until its view exists, before any tab is tapped.
        dialog.findViewById(R.id.iv_face).performClick();
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("tag1") instanceof HMicFaceDialog
                && host.getSupportFragmentManager().findFragmentByTag("tag1").getView() != null);
        HMicFaceDialog panel = (HMicFaceDialog) host.getSupportFragmentManager().findFragmentByTag("tag1");
        if (tab != 0) {
            panel.getView().findViewById(tab).performClick();
        }
        // A one-element array lets the lambda hand the found view out; when more than one page
        // shows the name, the last page searched wins.
        View[] face = new View[1];
        waitUntil(() -> {
            for (Fragment page : panel.getChildFragmentManager().getFragments()) {
                if (page.getView() != null && findText(page.getView(), name) != null) {
                    face[0] = findText(page.getView(), name);
                }
            }
            return face[0] != null;
        });
        View cell = face[0];
        // Climbs from the label up to the direct child of a RecyclerView, which is the face's
        // cell, and clicks its ll_all area.
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        cell.findViewById(R.id.ll_all).performClick();
    }

    /** Opens the room's game menu (once its games have come) and taps the game with that label. */
    private static void pickGame(SingRoomDialog dialog, int label) {
        // The menu button is clicked again on each poll until the game sheet shows, since the
        // games may arrive after the first click.
        waitUntil(() -> {
            dialog.findViewById(R.id.iv_game).performClick();
            return showing(HBottomGameDialog.class) != null;
        });
        RecyclerView grid = showing(HBottomGameDialog.class).findViewById(R.id.rv_game);
        // The grid is laid out so its cells exist; the clickable cell is the label's parent.
        laidOut(grid, 0);
        ((View) findText(grid, dialog.getContext().getString(label)).getParent()).performClick();
    }

    /** The room chat's line of that type about the face of that id from sender, or null. */
    private static RoomMsgAndPushModel faceLine(SingRoomDialog dialog, int type, String faceId, String sender) {
        // Scans the chat adapter's data in order and returns the first match; lines without a face
        // model are skipped before their id is read.
        for (RoomMsgAndPushModel line : ((RoomMsgAdapter) ((RecyclerView) dialog.findViewById(R.id.rv_msg)).getAdapter()).getData()) {
            if (line.getMsg_type() == type && line.getMicFaceModel() != null && faceId.equals(line.getMicFaceModel().getId())
                    && sender.equals(line.getM_user_info().getWowo_id())) {
                return line;
            }
        }
        return null;
    }

    /** An activity of the activity centre, approved by the operators and running now in the room. */
    @SuppressWarnings("unchecked")
    private void runningActivity(String roomId, String title) throws Exception {
        // The activities area is reached by reflection on server.MineRoutes$Activities and its
        // field all; with a supplier that returns null, the area is expected to exist in the store
        // already.
        Class<Object> type = (Class<Object>) Class.forName("server.MineRoutes$Activities");
        Object activities = store.area(type, () -> null);
        Field all = type.getDeclaredField("all");
        all.setAccessible(true);
        // Times are epoch seconds: started a minute ago and ending in an hour, so the activity is
        // running for the whole test.
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> activity = new LinkedHashMap<>();
        // title.hashCode() gives each title its own id without a counter.
        activity.put("id", title.hashCode());
        activity.put("room_id", roomId);
        activity.put("title", title);
        activity.put("info", "Come and sing");
        activity.put("banner_url", "");
        activity.put("show_status", 8);
        activity.put("start_date_time", now - 60);
        activity.put("end_date_time", now + 3600);
        // Adds under the area object's monitor, so the add does not interleave with code that
        // synchronizes on the same object.
        synchronized (activities) {
            ((List<Map<String, Object>>) all.get(activities)).add(activity);
        }
    }

    /**
     * fastjson's getBooleanValue gives false for a missing field, so a reply without successed
     * counts as a failure.
     */
    private static boolean ok(String reply) {
        return JSON.parseObject(reply).getBooleanValue("successed");
    }

    /** Opens the barrage input and sends text as a barrage. */
    private static void sendBarrage(SingRoomDialog dialog, String text) {
        dialog.findViewById(R.id.iv_msg).performClick();
        // cb_danmaku switches the input to barrage before the text is typed, so btn_send sends it
        // as a barrage.
        dialog.findViewById(R.id.cb_danmaku).performClick();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText(text);
        dialog.findViewById(R.id.btn_send).performClick();
    }

    /** A new user with diamonds sends count of a gift to receiver in the room; returns the sender. */
    private Map<String, Object> sendGift(String sender, Map<String, Object> receiver, Map<String, Object> room, String giftId, int count) {
        Map<String, Object> from = store.addUser(sender);
        // Each sender gets 1000 diamonds first; the gift goes to the server directly, so it is on
        // record before the room is entered.
        fund(from, 0, 1000);
        assertTrue(ok(sendAsOther("/room-service/api/gift/gift/send", form("wowo_id", String.valueOf(from.get("wowo_id")),
                "gift_id", giftId, "to_wowo_ids", String.valueOf(receiver.get("wowo_id")), "quantity", String.valueOf(count),
                "room_id", String.valueOf(room.get("room_id"))))));
        return from;
    }

    /** The next activity the room's screen started that is of that type (earlier others skipped). */
    private Intent started(Class<? extends Activity> type) {
        // Consumes intents from the room screen's queue: earlier intents of other types are
        // dropped and cannot be read again.
        Intent intent;
        while ((intent = shadowOf(host).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Runs out of queued intents without a match: the test fails here.
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** The first singer of the vote list, or null while it is empty. */
    private static SingBottomModel voteRow(RecyclerView list) {
        // A missing adapter and an empty list both give null, so callers can keep polling.
        SingTouAdapter adapter = (SingTouAdapter) list.getAdapter();
        return adapter == null || adapter.getData().isEmpty() ? null : adapter.getData().get(0);
    }

    /** The name on the podium's first place of the ranking page at position. */
    private static String rankTop(HRoomRankActivity rank, int position) {
        // The ranking pages are the HItemRankFragment instances in the fragment manager's order;
        // null while a page or its view is missing, so the caller's wait retries.
        List<Fragment> pages = new ArrayList<>();
        for (Fragment page : rank.getSupportFragmentManager().getFragments()) {
            if (page instanceof HItemRankFragment) {
                pages.add(page);
            }
        }
        if (pages.size() <= position || pages.get(position).getView() == null) {
            return null;
        }
        return ((TextView) pages.get(position).getView().findViewById(R.id.tv_nickname_top1)).getText().toString();
    }

    /** The last room message the channel heard from sender. */
    private RoomMsgAndPushModel lastChannelMessage(String sender) {
        // Parses each text from sender and keeps the last one; fails the test if that sender said
        // nothing on the channel.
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
