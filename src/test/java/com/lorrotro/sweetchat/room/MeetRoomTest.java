/*
 * Tests of the blind-date room through MeetRoomDialog. They mix taps in the signed-in user's
 * dialog with requests that sendAsOther sends as other clients. Each test signs in the viewer
 * first, creates the other users with signInLater and opens the room. It then waits on the seat
 * lists, read through `seats` as the adapter data of rv_mic_host and rv_mic_meet, or on
 * `dialog.game_scence` reaching a stage code. `fails` judges a server reply by its successed flag,
 * and `requests` shows which calls the app made. One test swaps the dialog's private mCallback by
 * reflection to hold back one sync reply.
 */
package com.lorrotro.sweetchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.room.meet.dialog.MeetEndDialog;
import com.lorrotro.sweetchat.room.meet.dialog.MeetHelpDialog;
import com.lorrotro.sweetchat.room.meet.dialog.MeetInviteDialog;
import com.lorrotro.sweetchat.room.meet.dialog.MeetRoomDialog;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import server.RoomRoutes;

/**
 * The blind-date room (type 12): host and MVP seats, guest seats, leaving, and its seat
 * rules; its game: the host's panel and stages, choosing, publishing a match, ending;
 * faces on its seats.
 */
public class MeetRoomTest extends PartyAndMeetRoomTestBase {
    /**
     * The seat-taking route; tests use it through sendAsOther to put other users on a given
     * mic_num, such as 999 for the host seat or 0 for the first guest seat.
     */
    private static final String UP_MIC = "/room-service/room/mic/upper";
    /**
     * Moves the game one stage on; the tests expect it to be refused for anyone but the host, and
     * with code 5004 once the game is at the publish stage.
     */
    private static final String STEP = "/room-service/room/blind_date/switch_stage";
    private static final String SELECT = "/room-service/room/blind_date/select";
    private static final String PUBLISH = "/room-service/room/blind_date/publish";
    /**
     * Ends the round; the stage test expects exactly one such request when the host taps the stage
     * label at the publish stage.
     */
    private static final String OVER = "/room-service/room/blind_date/clear";
    /**
     * Sets the room's auto-up switch; turning it off in the panel sends status "0".
     */
    private static final String SWITCH = "/room-service/room/room/set_auto_up_switch";
    /** The room sync's request code (SeatRoomDialog.REQ_SYNC). */
    private static final int SYNC_CODE = 999991;

    @Test
    public void aGuestTakesADateSeatAndLeavesTheRoom() {
        Map<String, Object> alice = signIn("Alice");
        Map<String, Object> room = room(signInLater("Bob"), 12, "Blind Date");
        String roomId = String.valueOf(room.get("room_id"));
        MeetRoomDialog dialog = open(room, MeetRoomDialog.class);
        // The host list holds mic 999 first and mic 555 second; the next test shows a guest may
        // take 555 but not 999.
        assertEquals(999, seats(dialog, R.id.rv_mic_host).get(0).getMic_num());
        assertEquals(555, seats(dialog, R.id.rv_mic_host).get(1).getMic_num());
        assertEquals(8, seats(dialog, R.id.rv_mic_meet).size());
        // 1001 is the stage whose label is meet_step_intro, as the stage test checks.
        assertEquals("1001", dialog.game_scence);

        tapSeat(dialog, R.id.rv_mic_meet, 1);
        // The wait also requires a second sync_info request, so the dialog has read the room again
        // after the seat change, not only on opening.
        waitUntil(() -> alice.get("wowo_id").equals(seats(dialog, R.id.rv_mic_meet).get(1).getMic_wowo_id())
                && requests("/room-service/room/room/sync_info").size() >= 2);

        leaveRoom(dialog, roomId, alice);
        // Leaving the room frees the seat.
        String sync = sendAsOther("/room-service/room/room/sync_info", form("room_id", roomId, "wowo_id", "0"));
        // The test reads index 1 of all_mic_list as the seat Alice took (row 1 of the guest list);
        // is_null 1 there means the seat is empty again.
        assertEquals(1, JSON.parseObject(sync).getJSONObject("result").getJSONArray("all_mic_list")
                .getJSONObject(1).getIntValue("is_null"));
    }

    @Test
    public void aGuestMayTakeTheMvpSeatButNotTheHostSeat() {
        Map<String, Object> alice = signIn("Alice");
        MeetRoomDialog dialog = open(room(signInLater("Bob"), 12, "Blind Date"), MeetRoomDialog.class);
        tapSeat(dialog, R.id.rv_mic_host, 0);
        // Tapping the first host row sends no seat request at all, because a guest may not take
        // the host seat.
        assertTrue(requests("/room-service/room/mic/upper").isEmpty());

        tapSeat(dialog, R.id.rv_mic_host, 1);
        waitUntil(() -> alice.get("wowo_id").equals(seats(dialog, R.id.rv_mic_host).get(1).getMic_wowo_id()));
        // The second host row seats the guest on mic 555.
        assertEquals("555", requests("/room-service/room/mic/upper").get(0).get("mic_num"));

        // The help icon lives on the MVP row; clicking it shows MeetHelpDialog.
        seatRow(dialog, R.id.rv_mic_host, 1).findViewById(R.id.iv_mvp_help).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MeetHelpDialog);
    }

    @Test
    public void theOwnerHostsFromTheHostSeatSheet() {
        Map<String, Object> bob = signIn("Bob");
        MeetRoomDialog dialog = open(room(bob, 12, "Bob's Dates"), MeetRoomDialog.class);
        // For the owner, tapping the host seat opens a sheet; the shangmai entry in it is what
        // seats him, and its text is looked up on the host activity.
        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(host.getString(R.string.shangmai));
        waitUntil(() -> bob.get("wowo_id").equals(seats(dialog, R.id.rv_mic_host).get(0).getMic_wowo_id()));
    }

    @Test
    public void theHostOpensTheGamePanelAndMovesTheStages() {
        Map<String, Object> bob = signIn("Bob");
        MeetRoomDialog dialog = open(room(bob, 12, "Bob's Dates"), MeetRoomDialog.class);
        // Off the host seat the stage label does nothing and the meet button opens the mic queue.
        dialog.findViewById(R.id.tv_room_step).performClick();
        // Bob is not on the host seat yet, so the meet button opens the mic queue
        // (MeetInviteDialog) and triggers a LineUpList request instead of the host's panel.
        dialog.findViewById(R.id.tv_room_meet).performClick();
        waitUntil(() -> showing(MeetInviteDialog.class) != null && !requests("/room-service/room/mic/LineUpList").isEmpty());
        // No STEP request proves the earlier tap on the stage label sent nothing.
        assertTrue(requests(STEP).isEmpty());
        // The queue's rule button shows the game's rules page.
        showing(MeetInviteDialog.class).findViewById(R.id.tv_rule).performClick();
        waitUntil(() -> showing(com.lorrotro.sweetchat.room.meet.dialog.MeetRuleDialog.class) != null);
        android.webkit.WebView rules = showing(com.lorrotro.sweetchat.room.meet.dialog.MeetRuleDialog.class).findViewById(R.id.webview);
        // The rules page is loaded in a WebView; only the URL's tail, with the blind-date anchor,
        // is checked.
        assertTrue(org.robolectric.Shadows.shadowOf(rules).getLastLoadedUrl().endsWith("tips.html#/blind-date"));
        // Both dialogs are dismissed so that later `showing` lookups and taps reach the room and
        // not these dialogs.
        showing(com.lorrotro.sweetchat.room.meet.dialog.MeetRuleDialog.class).dismiss();
        showing(MeetInviteDialog.class).dismiss();

        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(host.getString(R.string.shangmai));
        waitUntil(() -> bob.get("wowo_id").equals(seats(dialog, R.id.rv_mic_host).get(0).getMic_wowo_id()));
        dialog.findViewById(R.id.tv_room_meet).performClick();
        // Once Bob holds the host seat, the same meet button opens the panel fragment tagged
        // MeetBottomDialog.
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("MeetBottomDialog") != null);
        DialogFragment panel = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("MeetBottomDialog");
        assertTrue(panel.getDialog().isShowing());
        panel.dismiss();

        TextView stage = dialog.findViewById(R.id.tv_room_step);
        // Each tap moves one stage, and the label follows: 1001 shows meet_step_intro, 1002
        // meet_step_choose, 1003 meet_step_publish.
        assertEquals(host.getString(R.string.meet_step_intro), stage.getText().toString());
        stage.performClick();
        waitUntil(() -> "1002".equals(dialog.game_scence));
        assertEquals(host.getString(R.string.meet_step_choose), stage.getText().toString());
        stage.performClick();
        waitUntil(() -> "1003".equals(dialog.game_scence));
        assertEquals(host.getString(R.string.meet_step_publish), stage.getText().toString());
        // Publishing is the last stage: from there the host ends the round.
        assertEquals(5004, JSON.parseObject(sendAsOther(STEP, form("room_id", String.valueOf(dialog.roomModel.getRoom_id()),
                "wowo_id", String.valueOf(bob.get("wowo_id"))))).getIntValue("code"));
        // From publish, a tap sends a single OVER request and goes back to 1001 with the intro
        // label instead of moving further.
        stage.performClick();
        waitUntil(() -> "1001".equals(dialog.game_scence) && requests(OVER).size() == 1);
        assertEquals(host.getString(R.string.meet_step_intro), stage.getText().toString());
    }

    @Test
    public void aMutualChoiceIsPublishedAsAMatchAndTheRoundEnds() {
        Map<String, Object> alice = signIn("Alice");
        Map<String, Object> bob = signInLater("Bob");
        Map<String, Object> carl = signInLater("Carl");
        Map<String, Object> room = room(bob, 12, "Blind Date");
        String roomId = String.valueOf(room.get("room_id"));
        String bobId = String.valueOf(bob.get("wowo_id"));
        String carlId = String.valueOf(carl.get("wowo_id"));
        // Gives the room a known share_url, which is checked later when the match card is saved.
        rooms().update(roomId, form("share_url", "https://share.example/room/" + roomId));
        MeetRoomDialog dialog = open(room, MeetRoomDialog.class);
        // Bob takes host mic 999 and Carl guest seat 0 as other clients, so the stage and choice
        // requests below come from the right seats.
        sendAsOther(UP_MIC, form("room_id", roomId, "wowo_id", bobId, "mic_num", "999"));
        sendAsOther(UP_MIC, form("room_id", roomId, "wowo_id", carlId, "mic_num", "0"));
        // Alice takes guest seat 1, so she and Carl sit on rows 0 and 1.
        tapSeat(dialog, R.id.rv_mic_meet, 1);
        waitUntil(() -> alice.get("wowo_id").equals(seats(dialog, R.id.rv_mic_meet).get(1).getMic_wowo_id())
                && carlId.equals(seats(dialog, R.id.rv_mic_meet).get(0).getMic_wowo_id()));
        // Nobody chooses before the host opens choosing, and only the host moves the stage.
        assertTrue(fails(sendAsOther(SELECT, form("room_id", roomId, "wowo_id", carlId, "mic_num", "1"))));
        assertTrue(fails(sendAsOther(STEP, form("room_id", roomId, "wowo_id", carlId))));
        // Only the host's STEP succeeds; it moves the game to 1002, where choosing is allowed.
        sendAsOther(STEP, form("room_id", roomId, "wowo_id", bobId));
        waitUntil(() -> "1002".equals(dialog.game_scence));

        // Alice taps the select icon on Carl's row 0. Her own row 1 is then expected to show
        // love_select "true" with love_select_num 0, the row she chose.
        seatRow(dialog, R.id.rv_mic_meet, 0).findViewById(R.id.iv_mic_select).performClick();
        waitUntil(() -> "true".equals(seats(dialog, R.id.rv_mic_meet).get(1).getLove_select()));
        assertEquals(0, seats(dialog, R.id.rv_mic_meet).get(1).getLove_select_num());
        // A guest chooses someone of the other side only.
        sendAsOther(UP_MIC, form("room_id", roomId, "wowo_id", bobId, "mic_num", "2"));
        assertTrue(fails(sendAsOther(SELECT, form("room_id", roomId, "wowo_id", carlId, "mic_num", "2"))));
        sendAsOther(UP_MIC, form("room_id", roomId, "wowo_id", bobId, "mic_num", "999"));
        // Carl chooses Alice's seat 1, which makes the choice mutual before the host moves the
        // game to 1003.
        sendAsOther(SELECT, form("room_id", roomId, "wowo_id", carlId, "mic_num", "1"));
        sendAsOther(STEP, form("room_id", roomId, "wowo_id", bobId));
        waitUntil(() -> "1003".equals(dialog.game_scence));

        // The host publishes seat 1; the dialog should then show MeetEndDialog and mark row 1 as
        // published.
        sendAsOther(PUBLISH, form("room_id", roomId, "wowo_id", bobId, "mic_num", "1"));
        waitUntil(() -> showing(MeetEndDialog.class) != null
                && "true".equals(seats(dialog, R.id.rv_mic_meet).get(1).getLove_publish()));
        MeetEndDialog match = showing(MeetEndDialog.class);
        assertEquals("Alice", ((TextView) match.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("Carl", ((TextView) match.findViewById(R.id.tv_right)).getText().toString());
        // Saving the match card hands the room's share link on to the screen capture.
        match.findViewById(R.id.tv_save).performClick();
        assertEquals("https://share.example/room/" + roomId, CMMKVUtils.outS("meet_share_url"));
        // Publishing the same seat a second time is refused.
        assertTrue(fails(sendAsOther(PUBLISH, form("room_id", roomId, "wowo_id", bobId, "mic_num", "1"))));

        // Clearing the round brings the game back to 1001 and drops Alice's love_select mark.
        sendAsOther(OVER, form("room_id", roomId, "wowo_id", bobId));
        waitUntil(() -> "1001".equals(dialog.game_scence)
                && !"true".equals(seats(dialog, R.id.rv_mic_meet).get(1).getLove_select()));
    }

    @Test
    public void theHostTakesAQueuedGuestUpToTheirSideAndSwitchesAutoUp() {
        Map<String, Object> bob = signIn("Bob");
        String carlId = String.valueOf(signInLater("Carl").get("wowo_id"));
        String danId = String.valueOf(signInLater("Dan").get("wowo_id"));
        Map<String, Object> room = room(bob, 12, "Bob's Dates");
        String roomId = String.valueOf(room.get("room_id"));
        MeetRoomDialog dialog = open(room, MeetRoomDialog.class);
        sendAsOther(UP_MIC, form("room_id", roomId, "wowo_id", String.valueOf(bob.get("wowo_id")), "mic_num", "999"));
        sendAsOther(UP_MIC, form("room_id", roomId, "wowo_id", carlId, "mic_num", "0"));
        // Dan joins the mic queue instead of taking a seat, so he is the one row in the host's
        // queue tab.
        sendAsOther("/room-service/room/mic/lineUp", form("room_id", roomId, "wowo_id", danId));
        waitUntil(() -> bob.get("wowo_id").equals(seats(dialog, R.id.rv_mic_host).get(0).getMic_wowo_id()));
        // The host's panel, its lists and switch as a finger reaches them.
        touch(dialog.findViewById(R.id.tv_room_meet));
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("MeetBottomDialog") != null);
        DialogFragment panel = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("MeetBottomDialog");
        // The panel holds two child fragments; the first is the queue tab, and its view holds the
        // queue list and the auto-up switch.
        waitUntil(() -> panel.getChildFragmentManager().getFragments().size() == 2);
        View queueTab = panel.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView queue = queueTab.findViewById(R.id.rv_meet_list);
        waitUntil(() -> queue.getChildCount() == 1);

        // A man goes to the first free even seat, past the free odd seat 1.
        touch(queue.getChildAt(0).findViewById(R.id.tv_sing_btn));
        // Dan lands on seat 2 and the queue's data empties, while seat 1 stays free (is_null 1).
        waitUntil(() -> danId.equals(seats(dialog, R.id.rv_mic_meet).get(2).getMic_wowo_id())
                && ((BaseQuickAdapter<?, ?>) queue.getAdapter()).getData().isEmpty());
        assertEquals(1, seats(dialog, R.id.rv_mic_meet).get(1).getIs_null());

        TextView autoUp = queueTab.findViewById(R.id.tv_switch);
        // Auto-up starts selected; touching it clears the selection and sends SWITCH with status
        // "0".
        assertTrue(autoUp.isSelected());
        touch(autoUp);
        waitUntil(() -> !autoUp.isSelected());
        // Touching the meet_yaoqingshang text in the panel's window turns the ViewPager to its
        // second page.
        touch(findText(panel.getDialog().getWindow().getDecorView(), host.getString(R.string.meet_yaoqingshang)));
        ViewPager pages = panel.getView().findViewById(R.id.vp_list);
        waitUntil(() -> pages.getCurrentItem() == 1);
        assertEquals("0", requests(SWITCH).get(0).get("status"));
        assertEquals(1, JSON.parseObject(sendAsOther("/room-service/room/room/sync_info", form("room_id", roomId, "wowo_id", carlId)))
                .getJSONObject("result").getIntValue("is_auto_up"));
        // Only the host runs the panel.
        assertTrue(fails(sendAsOther(SWITCH, form("room_id", roomId, "wowo_id", carlId, "status", "1"))));
    }

    @Test
    public void aGuestSeatedFromTheQueueWhileTheHostsSeatSyncIsUnderWayStaysShown() throws Exception {
        Map<String, Object> bob = signIn("Bob");
        String carlId = String.valueOf(signInLater("Carl").get("wowo_id"));
        Map<String, Object> room = room(bob, 12, "Bob's Dates");
        MeetRoomDialog dialog = open(room, MeetRoomDialog.class);
        // The sync the host's seat change asks for comes back late, as over a slow network: the
        // server answered it before the guest lined up, the room hears the guest seated first.
        CountDownLatch answered = new CountDownLatch(1);
        CountDownLatch seated = new CountDownLatch(1);
        int[] applied = {0};
        // The dialog's own callback is read by reflection and kept; the wrapper passes every call
        // on to it, so only the timing changes.
        Field field = BaseRoomDialog.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        NetAndParseCallback app = (NetAndParseCallback) field.get(dialog);
        field.set(dialog, new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int code, String json) throws IOException {
                // Only the first sync reply is held, blocking the thread that parses it for up to
                // 20 s; later sync replies go straight through.
                if (code == SYNC_CODE && answered.getCount() > 0) {
                    answered.countDown();
                    try {
                        seated.await(20, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                return app.onParseCallback(code, json);
            }

            @Override
            public void onSuccessCallback(int code, Object result) {
                applied[0] += code == SYNC_CODE ? 1 : 0;
                app.onSuccessCallback(code, result);
            }

            @Override
            public void onFailureCallback(int code, int status, Exception e) {
                app.onFailureCallback(code, status, e);
            }
        });
        tapSeat(dialog, R.id.rv_mic_host, 0);
        tapText(host.getString(R.string.shangmai));
        // By now the server has answered the host's sync before Carl lines up, so the held reply
        // carries seats without him.
        waitUntil(() -> answered.getCount() == 0);
        sendAsOther("/room-service/room/mic/lineUp", form("room_id", String.valueOf(room.get("room_id")), "wowo_id", carlId));
        // Carl is shown on seat 0 while the older reply is still held back.
        waitUntil(() -> carlId.equals(seats(dialog, R.id.rv_mic_meet).get(0).getMic_wowo_id()));
        // Releasing the latch lets the stale sync reply be parsed and handed to the dialog.
        seated.countDown();
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Once the late reply and any sync it leads to are answered and applied, the guest is still there.
        waitUntil(() -> applied[0] > 0 && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitUntil(() -> true);
        assertEquals(carlId, seats(dialog, R.id.rv_mic_meet).get(0).getMic_wowo_id());
    }

    @Test
    public void facesPlayOnTheSeatsAndTheChatSaysWhoSentThem() {
        // An aristocrat: the face panel's VIP faces are open to her.
        Map<String, Object> alice = signIn("Alice");
        store.updateUser(String.valueOf(alice.get("user_id")), Collections.singletonMap("vip_level", 1));
        String aliceId = String.valueOf(alice.get("wowo_id"));
        String bobId = String.valueOf(signInLater("Bob").get("wowo_id"));
        Map<String, Object> room = room(signInLater("Carl"), 12, "Blind Date");
        String roomId = String.valueOf(room.get("room_id"));
        MeetRoomDialog dialog = open(room, MeetRoomDialog.class);
        sendAsOther(UP_MIC, form("room_id", roomId, "wowo_id", bobId, "mic_num", "0"));
        tapSeat(dialog, R.id.rv_mic_meet, 1);
        waitUntil(() -> aliceId.equals(seats(dialog, R.id.rv_mic_meet).get(1).getMic_wowo_id())
                && bobId.equals(seats(dialog, R.id.rv_mic_meet).get(0).getMic_wowo_id()));

        // A face of the panel's list plays on Alice's own seat, a VIP face on the seated others' (Bob's).
        panelRow(openPanel(dialog.findViewById(R.id.iv_face), "tag1"), "face 1").findViewById(R.id.ll_all).performClick();
        waitUntil(() -> faceLine(dialog, "face1", aliceId));
        Fragment faces = openPanel(dialog.findViewById(R.id.iv_face), "tag1");
        faces.getView().findViewById(R.id.fl_vip).performClick();
        View[] vip = new View[1];
        waitUntil(() -> (vip[0] = panelRow(faces, "vip 1")) != null);
        vip[0].findViewById(R.id.ll_all).performClick();
        waitUntil(() -> faceLine(dialog, "vip1", aliceId));
        // The VIP face targets the other seated user: the request's to_wowo_ids is Bob's id alone.
        assertEquals(bobId, requests("/room-service/room/emoji/use_magic").get(0).get("to_wowo_ids"));

        // Bob's face from his phone shows in her room too.
        sendAsOther("/room-service/room/emoji/use", form("room_id", roomId, "wowo_id", bobId, "id", "face2"));
        waitUntil(() -> faceLine(dialog, "face2", bobId));
    }

    @Test
    public void theHostSeatShowsItsHeartValueOnceTheSwitchIsOnUntilTheOwnerClearsAll() {
        signIn("Alice");
        Map<String, Object> bob = signInLater("Bob");
        Map<String, Object> carl = signInLater("Carl");
        // Carl is funded so that his gift to the host can be paid for.
        fund(carl, 0, 500);
        Map<String, Object> room = room(bob, 12, "Blind Date");
        String roomId = String.valueOf(room.get("room_id"));
        String bobId = String.valueOf(bob.get("wowo_id"));
        MeetRoomDialog dialog = open(room, MeetRoomDialog.class);
        sendAsOther(UP_MIC, form("room_id", roomId, "wowo_id", bobId, "mic_num", "999"));
        // The host turns the heart switch on (status 1), after which the host seat shows its
        // value, starting at "0".
        sendAsOther(RoomRoutes.HEART_SWITCH, form("room_id", roomId, "wowo_id", bobId, "status", "1"));
        waitUntil(() -> bobId.equals(seats(dialog, R.id.rv_mic_host).get(0).getMic_wowo_id()) && "0".equals(hostHeart(dialog)));

        // Carl's heart for the host raises the host seat's value; clearing every seat (-1) takes it back to 0.
        sendAsOther("/room-service/api/gift/gift/send", form("wowo_id", String.valueOf(carl.get("wowo_id")), "gift_id", "2",
                "to_wowo_ids", bobId, "quantity", "1", "room_id", roomId));
        // One gift 2 from Carl raises the host seat's shown value from 0 to 100.
        waitUntil(() -> "100".equals(hostHeart(dialog)));
        sendAsOther(RoomRoutes.CLEAR_HEART, form("room_id", roomId, "send_wowo_id", bobId, "mic_num", "-1"));
        waitUntil(() -> "0".equals(hostHeart(dialog)));
    }

    /** The heart value the host seat shows (empty while the room's heart switch hides it). */
    private static String hostHeart(MeetRoomDialog dialog) {
        TextView heart = seatRow(dialog, R.id.rv_mic_host, 0).findViewById(R.id.tv_xdz);
        // Returns an empty string while the value is hidden, so waits on "0" cannot pass before
        // the switch is on.
        return heart.getVisibility() == View.VISIBLE ? heart.getText().toString() : "";
    }

    /** Whether the room's chat says sender's face of that id played on a seat. */
    private static boolean faceLine(MeetRoomDialog dialog, String faceId, String sender) {
        // Scans every chat line the adapter holds; for lines of type 57 it checks the face model's
        // id and the sender's wowo_id.
        for (RoomMsgAndPushModel line : ((RoomMsgAdapter) ((RecyclerView) dialog.findViewById(R.id.rv_msg)).getAdapter()).getData()) {
            if (line.getMsg_type() == 57 && faceId.equals(line.getMicFaceModel().getId())
                    && sender.equals(line.getM_user_info().getWowo_id())) {
                return true;
            }
        }
        return false;
    }

    private static boolean fails(String reply) {
        // getBooleanValue reads a missing successed as false, so a reply without the flag counts
        // as failed.
        return !JSON.parseObject(reply).getBooleanValue("successed");
    }

    @SuppressWarnings("unchecked")
    private static List<MicPlaceModel> seats(MeetRoomDialog dialog, int listId) {
        // Reads the adapter's data list again on every call, which lets the waits poll it until
        // the seats change.
        return ((BaseQuickAdapter<MicPlaceModel, ?>) ((RecyclerView) dialog.findViewById(listId)).getAdapter()).getData();
    }
}
