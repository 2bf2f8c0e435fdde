/*
 * Drives a sing room the way a user would, with taps on the controls it shows, and checks what
 * each tap changes. Each test signs users in and builds a room through the inherited helpers,
 * opens the room dialog on the plain host screen, taps, and then waits for the result. Results are
 * checked in the screen the tap opens (an activity intent, a popup or a dialog fragment), in the
 * room's own chat data, or in server state read back through a request made as another account.
 * Fixed idle times advance the main looper so delayed posts have run before the next tap lands.
 */
package com.lorrotro.sweetchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomActivity;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.SquareInRoomSendMsgPopupWindow;
import com.lorrotro.sweetchat.ui.rank.HRoomRankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import server.GiftRoutes;
import server.RoomRoutes;

/**
 * Sing-room controls reached the way a finger reaches them: a touch at the middle of the word as
 * the window lays it out, so a caption beside an empty tap target or a control laid out below the
 * window does nothing.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RoomScreenTouchTest extends RoomTestBase {

    /**
     * Looks up the view showing this exact text under the root and fails with the missing text in
     * the message, so callers can touch the result without a null check.
     */
    private static View word(View root, String text) {
        View found = findText(root, text);
        assertNotNull("no \"" + text + "\" shown", found);
        return found;
    }

    @Test
    public void settingsInTheRoomMenuOpensTheRoomSettings() {
        SingRoomDialog dialog = enter(singRoom(signIn("Olivia"), "Evening Songs"));
        touch(dialog.findViewById(R.id.iv_admin_menu));
        View menu = showing(com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog.class).getWindow().getDecorView();
        // Runs the main looper 500 ms forward so anything the menu posts with a shorter delay has
        // run before a finger lands on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Drains every intent started so far, so the single read after the tap sees only what
        // Settings started and not an earlier launch.
        while (shadowOf(host).getNextStartedActivity() != null) { }

        touch(word(menu, host.getString(R.string.shezhi)));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("a finger on Settings started nothing", started);
        assertEquals(HSetRoomActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theEffectsSwitchOpensFromMoreUnderItsTitleAndAFingerTurnsItOn() {
        Map<String, Object> room = singRoom(signIn("Olivia"), "Evening Songs");
        SingRoomDialog dialog = enter(room);
        touch(dialog.findViewById(R.id.iv_admin_menu));
        View menu = showing(com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog.class).getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        touch(word(menu, host.getString(R.string.text_svga_switch)));
        // The latest popup is read straight after the tap, while the effects panel is still the
        // most recently shown one.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(() -> findText(panel, "\u22650") != null);
        View title = word(panel, host.getString(R.string.text_svga_switch));
        View toggle = panel.findViewById(R.id.iv_btn_svga_swicth);
        int[] titleAt = new int[2];
        int[] toggleAt = new int[2];
        title.getLocationInWindow(titleAt);
        toggle.getLocationInWindow(toggleAt);
        // The title's bottom edge must not pass the switch's top, e.g. a title at y 100 and 40
        // high ends at 140, so the switch must start at 140 or lower.
        assertTrue("the title is not above the switch", titleAt[1] + title.getHeight() <= toggleAt[1]);

        touch(toggle);
        String roomId = String.valueOf(room.get("room_id"));
        // Polls the room's dynamic state as another account until it reports state 1, which shows
        // the tap reached the server and not just the icon.
        waitUntil(() -> sendAsOther(RoomRoutes.GET_DYNAMIC, form("room_id", roomId)).contains("\"state\":1"));
    }

    @Test
    public void theRoomRankingOpensByFingerSwitchesTabsAndCloses() {
        SingRoomDialog dialog = enter(singRoom(signIn("Olivia"), "Evening Songs"));
        // Empties the started-activity queue first, so the next read is the ranking intent from
        // this tap.
        while (shadowOf(host).getNextStartedActivity() != null) { }
        touch(dialog.findViewById(R.id.tv_rank_point));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("a finger on the rank counter started nothing", started);
        // Robolectric records the intent but does not launch it, so the ranking screen is built
        // from that intent and taken through its setup here.
        HRoomRankActivity rank = Robolectric.buildActivity(HRoomRankActivity.class, started).setup().get();
        ViewPager pages = rank.findViewById(R.id.id_stickynavlayout_viewpager);
        View screen = rank.getWindow().getDecorView();

        touch(word(screen, host.getString(R.string.rank_consume)));
        // The tabs map to pages 1, 2 and 0 in the order tapped, and ending on charm moves the
        // pager back from 2 to 0, so no tap can pass by leaving the page unchanged.
        assertEquals(1, pages.getCurrentItem());
        touch(word(screen, host.getString(R.string.sing_toupiaobang)));
        assertEquals(2, pages.getCurrentItem());
        touch(word(screen, host.getString(R.string.rank_charm)));
        assertEquals(0, pages.getCurrentItem());
        touch(word(screen, host.getString(R.string.guanbi)));
        assertTrue("a finger on Close left the ranking open", rank.isFinishing());
    }

    @Test
    public void aGiftPickedAndSentByFingerReachesTheSeatedOwner() {
        Map<String, Object> owner = store.addUser("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        // The owner takes a seat through another account's request before the viewer enters, so
        // the room opens with her already on it.
        sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", String.valueOf(room.get("room_id")), "mic_num", "666"));
        fund(signIn("Gary"), 0, 500);
        SingRoomDialog dialog = enter(room);
        // Waits until the first host seat has loaded and its is_null field reads 0, so the gift
        // has an occupied seat to go to.
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0) != null && seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0);

        View panel = giftPanel(dialog);
        touch(word(panel, "Rose"));
        touch(word(panel, host.getString(R.string.send)));

        waitUntil(() -> GiftRoutes.state(store).sent.size() == 1);
        // Exactly one gift is recorded, and its "to" must be the owner's user id.
        assertEquals(owner.get("user_id"), GiftRoutes.state(store).sent.get(0).get("to"));
    }

    @Test
    public void aFingerOnBagShowsTheBag() {
        Map<String, Object> me = signIn("Gary");
        // The count of 2 given here matches the "x2" the test later waits for in the bag.
        GiftRoutes.addToBag(store, String.valueOf(me.get("user_id")), "1", 2);
        View panel = giftPanel(enter(singRoom(store.addUser("Olivia"), "Evening Songs")));
        touch(word(panel, "Bag"));
        ViewPager tabs = panel.findViewById(R.id.vp_gift);
        // Reading the current page's title checks that the tap moved the gift pager itself, not
        // just a label.
        assertEquals("Bag", tabs.getAdapter().getPageTitle(tabs.getCurrentItem()));
        waitUntil(() -> findText(panel, "x2") != null);
    }

    @Test
    public void aFacePickedByFingerPlaysOnTheSeat() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> room = singRoom(owner, "Evening Songs");
        sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", String.valueOf(owner.get("wowo_id")),
                "room_id", String.valueOf(room.get("room_id")), "mic_num", "666"));
        SingRoomDialog dialog = enter(room);
        waitUntil(() -> seat(dialog, R.id.rv_mic_host, 0) != null && seat(dialog, R.id.rv_mic_host, 0).getIs_null() == 0);
        laidOut(dialog.findViewById(R.id.rv_mic_host), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(dialog.findViewById(R.id.iv_face));
        // The face panel is added under the tag "tag1" after the tap, so the wait needs both the
        // fragment and its view before its dialog window is read.
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("tag1") != null
                && host.getSupportFragmentManager().findFragmentByTag("tag1").getView() != null);
        View panel = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("tag1")).getDialog().getWindow().getDecorView();
        waitUntil(() -> findText(panel, "face 2") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        touch(word(panel, "face 2"));

        // The room's message plays it on her seat; the chat tells of it once it has played.
        waitUntil(() -> {
            // Scans the whole chat list on each poll, because the entry only appears once the face
            // has played.
            for (RoomMsgAndPushModel line : ((RoomMsgAdapter) ((RecyclerView) dialog.findViewById(R.id.rv_msg)).getAdapter()).getData()) {
                // Only an entry of type 57 that carries face2 counts; other entries of that type
                // are skipped.
                if (line.getMsg_type() == 57 && "face2".equals(line.getMicFaceModel().getId())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void theOwnerSendsASquareMessageFromTheMoreMenuByFinger() {
        Map<String, Object> owner = signIn("Olivia");
        // Gives the owner one laba, which the popup's counter must show as "1" before the test
        // goes on.
        store.updateUser(String.valueOf(owner.get("user_id")), Collections.singletonMap("laba_num", 1));
        SingRoomDialog dialog = enter(singRoom(owner, "Evening Songs"));
        touch(dialog.findViewById(R.id.iv_admin_menu));
        View menu = showing(com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog.class).getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        touch(word(menu, host.getString(R.string.text_guangchang)));
        // The square popup must be both the right class and showing, and the assertion message
        // prints whichever popup was found.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(String.valueOf(popup), popup instanceof SquareInRoomSendMsgPopupWindow && popup.isShowing());
        View panel = popup.getContentView();
        waitUntil(() -> "1".contentEquals(((TextView) panel.findViewById(R.id.tv_laba_sum)).getText()));
        View typing = panel.findViewById(R.id.ll_input_layout);
        View recorder = panel.findViewById(R.id.my_audio_record_view);
        assertTrue("the pop-up starts in typing mode", typing.isShown() && !recorder.isShown());

        // The voice button swaps the typing row for the recorder, and back.
        touch(panel.findViewById(R.id.iv_btn_select_input));
        assertTrue("a finger on the voice button did not show the recorder", recorder.isShown() && !typing.isShown());
        touch(panel.findViewById(R.id.iv_btn_select_input));
        assertTrue(typing.isShown() && !recorder.isShown());

        ((EditText) panel.findViewById(R.id.et_input_view)).setText("Sing with us");
        // Lets the looper run for a second after the text is set, so the send tap comes after any
        // work the input posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(word(panel, host.getString(R.string.send)));
        // The popup closing is the sign the send finished; the square list for the owner's
        // wowo_id, page 1, must then hold the text.
        waitUntil(() -> !popup.isShowing());
        assertTrue(sendAsOther("/api/center/list", form("wowo_id", String.valueOf(owner.get("wowo_id")), "page", "1"))
                .contains("Sing with us"));
    }

    /** Opens the room's gift panel by finger and waits for its gifts; its window's view. */
    private View giftPanel(SingRoomDialog dialog) {
        // Idles 600 ms before the tap so delayed setup in the room has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(dialog.findViewById(R.id.iv_gift));
        // A one-element array, because the lambda cannot assign to a local; the loop keeps the
        // last HGiftDialog that has a view.
        HGiftDialog[] panel = new HGiftDialog[1];
        waitUntil(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof HGiftDialog && f.getView() != null) {
                    panel[0] = (HGiftDialog) f;
                }
            }
            return panel[0] != null;
        });
        // The panel asks for its tabs a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View window = panel[0].getDialog().getWindow().getDecorView();
        // Waits until the Rose gift is drawn, since the tests touch it by that text.
        waitUntil(() -> findText(window, "Rose") != null);
        // A last half-second idle lets the panel's delayed posts finish before the returned window
        // is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return window;
    }
}
