/*
 * Drives the app's letter screens end to end with Robolectric against the test server and store
 * from the base class. Each test creates IM users in the store, signs them in with the MsgSupport
 * helpers, starts letter activities by explicit intent, taps views, and waits until the server has
 * logged the expected request or the screen shows the expected text. writeLetter is the shared way
 * to submit a letter, and tests count its posts through requests(server, WRITE) before switching
 * users. shown and allRows read letter text from adapter data rather than from laid-out rows. The
 * reply and report tests open inbox id "1" right after the first letter is written, so they expect
 * that letter to get that id.
 */
package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.msg.MsgSupport.accid;
import static com.lorrotro.sweetchat.msg.MsgSupport.imUser;
import static com.lorrotro.sweetchat.msg.MsgSupport.requests;
import static com.lorrotro.sweetchat.msg.MsgSupport.screen;
import static com.lorrotro.sweetchat.msg.MsgSupport.settle;
import static com.lorrotro.sweetchat.msg.MsgSupport.signIn;
import static com.lorrotro.sweetchat.msg.MsgSupport.tap;
import static com.lorrotro.sweetchat.msg.MsgSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.model.email.EmailMessageItemInfoModel;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailMainActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailManagementActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailMsgListActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailReplyActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailSendActivity;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * In-app letters: one account's letter reaches another's waiting list, the reply reaches the
 * writer's sent list, whose IM button opens a chat with the replier; an empty letter is not sent;
 * the daily limit stops writing; a user with letters off receives none; a voice letter of five
 * seconds or more is uploaded and sent; a reported letter leaves the reader's waiting list; the
 * mailbox management shows the waiting letters and the replied ones with their replies; the mailbox
 * shows today's count and an inspiration drifting by fills the letter.
 */
public class EmailTest extends StandInTestBase {

    /**
     * Path whose logged requests count the letters submitted; tests wait for this count to rise by
     * one before the next step, because writing is asynchronous.
     */
    private static final String WRITE = "/api/message/write";

    /**
     * Uses the application context, so the intent can be built before any activity exists and
     * callers can chain extras onto it.
     */
    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Does not wait for the server: callers poll requests(server, WRITE) themselves, and a blank
     * text may produce no request at all, as the empty-letter test checks.
     */
    private Activity writeLetter(String text) {
        Activity send = startActivity(open(EmailSendActivity.class).putExtra("send_text", true));
        ((EditText) send.findViewById(R.id.et_email_content)).setText(text);
        tap(send.findViewById(R.id.tv_btn_send));
        return send;
    }

    @Test
    public void letterReachesAnotherUserAndTheReplyReachesTheWriter() {
        Map<String, Object> alice = imUser(store, "Alice");
        Map<String, Object> bob = imUser(store, "Bob");
        signIn(alice);
        writeLetter("dear stranger");
        // Waiting for the logged write and then settling lets the response handling finish before
        // signIn switches to the other user.
        waitUntil(() -> requests(server, WRITE).size() == 1);
        settle();

        signIn(bob);
        // As these tests use it, param1 picks the list: 1 for waiting letters, 2 for replied ones,
        // 3 for sent ones.
        Activity waiting = startActivity(open(EmailMsgListActivity.class).putExtra("param1", 1));
        waitUntil(() -> screen(waiting).contains("dear stranger"));

        Activity reply = startActivity(open(EmailReplyActivity.class).putExtra("inbox_id", "1"));
        waitUntil(() -> texts(reply.findViewById(R.id.tv_email_content)).contains("dear stranger"));
        // The text-reply button is clicked first so the reply field is in use before it is filled.
        reply.findViewById(R.id.iv_btn_reply_text).performClick();
        ((EditText) reply.findViewById(R.id.et_email_reply_content)).setText("hello alice");
        tap(reply.findViewById(R.id.tv_btn_send));
        // The reply screen finishing is the sign that the reply was accepted, so the replied list
        // is opened only afterwards.
        waitUntil(reply::isFinishing);
        // It moves to Bob's replied list.
        RecyclerView replied = startActivity(open(EmailMsgListActivity.class).putExtra("param1", 2)).findViewById(R.id.recyclerView);
        // Reads the adapter data through shown, because the list's rows are laid out only on
        // frames.
        waitUntil(() -> shown(replied).contains("dear stranger"));

        signIn(alice);
        Activity sent = startActivity(open(EmailMsgListActivity.class).putExtra("param1", 3));
        RecyclerView rows = sent.findViewById(R.id.recyclerView);
        // The sent row must carry both Alice's letter and Bob's reply, so both contents are
        // required before going on.
        waitUntil(() -> shown(rows).contains("dear stranger") && shown(rows).contains("hello alice"));

        // The reply's IM button opens a chat with the one who replied.
        waitUntil(() -> {
            // Each poll advances the main looper by 20 ms so the list gets a frame to bind its
            // rows; until a row is bound, findViewById returns null here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View im = rows.findViewById(R.id.tv_btn_jump_im);
            return im != null && im.getVisibility() == View.VISIBLE;
        });
        rows.findViewById(R.id.tv_btn_jump_im).performClick();
        // getNextStartedActivity returns the intent the click fired without launching the chat
        // screen.
        Intent chat = shadowOf(sent).getNextStartedActivity();
        assertEquals(HChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat partner comes from the serialized NimUserInfo extra and must be Bob's account,
        // not the signed-in Alice's.
        assertEquals(accid(bob), ((NimUserInfo) chat.getSerializableExtra("nimUserInfo")).getAccount());
    }

    @Test
    public void readerReportsALetterAndItLeavesTheWaitingList() {
        Map<String, Object> alice = imUser(store, "Alice");
        Map<String, Object> bob = imUser(store, "Bob");
        signIn(alice);
        writeLetter("rude words");
        waitUntil(() -> requests(server, WRITE).size() == 1);
        settle();

        signIn(bob);
        Activity reply = startActivity(open(EmailReplyActivity.class).putExtra("inbox_id", "1"));
        waitUntil(() -> texts(reply.findViewById(R.id.tv_email_content)).contains("rude words"));
        tap(reply.findViewById(R.id.tv_btn_report));
        Intent report = shadowOf(reply).getNextStartedActivity();
        assertEquals(HJuBaoActivity.class.getName(), report.getComponent().getClassName());
        Activity juBao = startActivity(report);
        // Submitting with no reason typed must only raise the empty-reason toast, which the next
        // line checks.
        juBao.findViewById(R.id.tv_submit).performClick();
        assertEquals("a report needs its reason", juBao.getString(R.string.room_report_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) juBao.findViewById(R.id.et_info)).setText("insults");
        juBao.findViewById(R.id.tv_submit).performClick();
        waitUntil(juBao::isFinishing);
        // The report request names the letter by the same inbox id that the reply screen was
        // opened with.
        assertEquals("1", requests(server, "/api/message/report").get(0).get("inbox_id"));

        // Snapshot of the list fetches so far, so the wait below sees this screen's own fetch and
        // not an earlier one.
        int asked = requests(server, "/api/message/unreplyList").size();
        Activity waiting = startActivity(open(EmailMsgListActivity.class).putExtra("param1", 1));
        waitUntil(() -> requests(server, "/api/message/unreplyList").size() > asked);
        settle();
        // The reported letter must be absent once the new list fetch has settled.
        assertFalse(screen(waiting).contains("rude words"));
    }

    @Test
    public void voiceLetterIsRecordedForFiveSecondsUploadedAndSent() throws IOException {
        Map<String, Object> alice = imUser(store, "Alice");
        imUser(store, "Bob");
        signIn(alice);
        // Permissions are granted before the screen starts, so pressing record starts a take
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity send = startActivity(open(EmailSendActivity.class));
        View record = send.findViewById(R.id.iv_bg_play);
        // The clock is the tv_title view in the same parent as the record button.
        TextView clock = ((View) record.getParent()).findViewById(R.id.tv_title);
        // A take stopped before five seconds is dropped.
        record.performClick();
        // A second click at once stops the take at zero seconds: the toast names the five-second
        // minimum and the send button stays hidden.
        record.performClick();
        assertEquals(send.getString(R.string.text_recording_time_less_x_seconds, 5), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, send.findViewById(R.id.iv_send).getVisibility());

        record.performClick();
        // Waits until the clock reads "5s", the shortest take that is kept, then stops it.
        waitUntil(() -> "5s".contentEquals(clock.getText()));
        record.performClick();
        assertEquals(View.VISIBLE, send.findViewById(R.id.iv_send).getVisibility());
        // Robolectric's recorder has no microphone: the test puts the sound into the clip.
        File[] clips = new File(send.getCacheDir(), "audio").listFiles();
        try (FileOutputStream out = new FileOutputStream(clips[clips.length - 1])) {
            // 2048 bytes are written so the clip has content to upload.
            out.write(new byte[2048]);
        }
        send.findViewById(R.id.iv_send).performClick();
        waitUntil(() -> requests(server, WRITE).size() == 1);
        // This voice letter is logged with type "2", and its content field must be non-empty after
        // the upload.
        assertEquals("2", requests(server, WRITE).get(0).get("type"));
        assertFalse(requests(server, WRITE).get(0).get("content").isEmpty());
    }

    @Test
    public void replyRecordingReleasedBeforeThePermissionAnswerDoesNotStartOnTheGrant() {
        Map<String, Object> alice = imUser(store, "Alice");
        Map<String, Object> bob = imUser(store, "Bob");
        signIn(alice);
        writeLetter("say it aloud");
        waitUntil(() -> requests(server, WRITE).size() == 1);
        settle();
        signIn(bob);
        // Cast to FragmentActivity so the permission fragment can be found through
        // getSupportFragmentManager.
        androidx.fragment.app.FragmentActivity reply = (androidx.fragment.app.FragmentActivity)
                startActivity(open(EmailReplyActivity.class).putExtra("inbox_id", "1"));
        waitUntil(() -> texts(reply.findViewById(R.id.tv_email_content)).contains("say it aloud"));
        // Switching to voice reply brings up the hold-to-record button.
        reply.findViewById(R.id.iv_btn_reply_voice).performClick();
        // Bob presses and lets go while the phone still asks for the microphone; then he allows it.
        View recorder = reply.findViewById(R.id.tv_btn_recorder);
        long now = android.os.SystemClock.uptimeMillis();
        recorder.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The up event arrives 500 ms after the down and before any permission answer, so the
        // press has ended while the request is still pending.
        recorder.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 500, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The grant is delivered straight to the fragment tagged "com.acp.request", with all three
        // permissions answered 0, which is PERMISSION_GRANTED.
        reply.getSupportFragmentManager().findFragmentByTag("com.acp.request")
                .onRequestPermissionsResult(0x0AC9, asked, new int[]{0, 0, 0});
        settle();
        File[] clips = new File(reply.getCacheDir(), "audio").listFiles();
        // A missing or empty audio folder means the late grant did not start a recording.
        assertTrue("no recording runs once the button is up", clips == null || clips.length == 0);
    }

    @Test
    public void managementShowsWaitingAndRepliedLettersOfTheSenders() {
        Map<String, Object> bob = imUser(store, "Bob");
        Map<String, Object> alice = imUser(store, "Alice");
        signIn(alice);
        writeLetter("first letter");
        waitUntil(() -> requests(server, WRITE).size() == 1);
        settle();
        signIn(bob);
        Activity reply = startActivity(open(EmailReplyActivity.class).putExtra("inbox_id", "1"));
        waitUntil(() -> texts(reply.findViewById(R.id.tv_email_content)).contains("first letter"));
        reply.findViewById(R.id.iv_btn_reply_text).performClick();
        ((EditText) reply.findViewById(R.id.et_email_reply_content)).setText("thanks");
        tap(reply.findViewById(R.id.tv_btn_send));
        waitUntil(reply::isFinishing);
        signIn(alice);
        writeLetter("second letter");
        // The second letter is left unreplied, so it stays on Bob's waiting list.
        waitUntil(() -> requests(server, WRITE).size() == 2);
        settle();

        // Bob's received page: the waiting letter above, the replied one with his reply below.
        signIn(bob);
        Activity box = startActivity(open(EmailManagementActivity.class));
        waitUntil(() -> {
            String rows = allRows(box.getWindow().getDecorView());
            // allRows joins contents with '|': a list holding "second letter" and a list holding
            // "first letter" then "thanks" give "|second letter|first letter|thanks|", so "|first
            // letter|thanks|" matches only when the reply directly follows its letter.
            return rows.contains("|second letter|") && rows.contains("|first letter|thanks|");
        });
        // Both lists have letters: neither says it is empty.
        String shown = screen(box);
        // The screen text is the failure message, and neither empty-list string may appear.
        assertFalse(shown, shown.contains(box.getString(R.string.text_not_back_email_not_data)));
        assertFalse(shown, shown.contains(box.getString(R.string.text_has_back_email_not_data)));
    }

    @Test
    public void mailboxShowsTodaysCountAndAnInspirationFillsTheLetter() {
        // Sets the daily write limit that the mailbox later shows as "3".
        store.setConfig("email_day_write_num", 3);
        Map<String, Object> gwen = imUser(store, "Gwen");
        imUser(store, "Hugo");
        signIn(gwen);
        writeLetter("first of today");
        waitUntil(() -> requests(server, WRITE).size() == 1);
        settle();
        Activity box = startActivity(open(EmailMainActivity.class));
        // After one letter the mailbox's count for today must read "1".
        waitUntil(() -> "1".contentEquals(((TextView) box.findViewById(R.id.tv_send_count)).getText()));
        assertEquals(box.getString(R.string.day_set_write_num, "3"),
                ((TextView) box.findViewById(R.id.tv_send_count_num)).getText().toString());

        // Writing: the idea button lets inspirations drift by; tapping one takes it as the text.
        tap(box.findViewById(R.id.tv_btn_send_text));
        // Starts the send screen that the mailbox's text button asked for.
        Activity send = startActivity(shadowOf(box).getNextStartedActivity());
        ViewGroup bullets = send.findViewById(R.id.danmuContainerView);
        List<View> entered = new ArrayList<>();
        // Records each bullet view as it is added, since a bullet may already have crossed and
        // been removed when the wait returns.
        bullets.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                entered.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        tap(send.findViewById(R.id.tv_btn_idea_text));
        // A bullet enters once the cycle reaches its time (within 8 s) and may have crossed already.
        waitUntil(() -> !entered.isEmpty());
        // The inspirations are fetched with type "1".
        assertEquals("1", requests(server, "/api/message/inspiration").get(0).get("type"));
        String bullet = texts(entered.get(0));
        entered.get(0).performClick();
        // The bullet's text from texts is compared with the field's text plus a trailing '|', so
        // the assertion expects texts to end a view's text with '|'.
        assertEquals(bullet, ((EditText) send.findViewById(R.id.et_email_content)).getText() + "|");
    }

    /** The letter rows of every list on the screen, in order. */
    private static String allRows(View view) {
        // Starts with '|' so every content is fenced on both sides; nested calls drop their own
        // leading '|' to keep the fencing single.
        StringBuilder out = new StringBuilder("|");
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData()) {
                // Rows of other types, or rows with null content, are skipped instead of adding
                // empty fields.
                if (row instanceof EmailMessageItemInfoModel && ((EmailMessageItemInfoModel) row).getContent() != null) {
                    out.append(((EmailMessageItemInfoModel) row).getContent()).append('|');
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allRows(((ViewGroup) view).getChildAt(i)).substring(1));
            }
        }
        return out.toString();
    }

    /** The contents of the letter rows the list holds (its rows lay out only on frames). */
    private static String shown(RecyclerView rows) {
        StringBuilder out = new StringBuilder();
        // Every row is cast to EmailMessageItemInfoModel, so it only fits lists of letters; each
        // content is followed by '|'.
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            out.append(((EmailMessageItemInfoModel) row).getContent()).append('|');
        }
        return out.toString();
    }

    @Test
    public void emptyLetterLettersOffAndDailyLimit() {
        // A limit of one letter a day, which the last step of this test runs into.
        store.setConfig("email_day_write_num", 1);
        Map<String, Object> carol = imUser(store, "Carol");
        Map<String, Object> dan = imUser(store, "Dan");
        // Dan turns receiving letters off with his mailbox's switch.
        signIn(dan);
        Activity danBox = startActivity(open(EmailMainActivity.class));
        // The switch is tapped only after the mailbox has fetched its state.
        waitUntil(() -> !requests(server, "/api/message/state").isEmpty());
        tap(danBox.findViewById(R.id.iv_btn_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_btn_close).performClick();
        waitUntil(() -> !requests(server, "/api/message/updateState").isEmpty());
        // Closing the switch dialog posts updateState with open_status "0".
        assertEquals("0", requests(server, "/api/message/updateState").get(0).get("open_status"));

        signIn(carol);
        // "   ".trim() is "", so a blank letter is submitted, and the server must log no write for
        // it.
        writeLetter("   ".trim());
        settle();
        assertEquals("an empty letter is not sent", 0, requests(server, WRITE).size());
        writeLetter("hello");
        waitUntil(() -> requests(server, WRITE).size() == 1);
        settle();
        // With Dan's letters off and no other user, the write is still posted, but the latest
        // dialog says nobody can receive letters.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("nobody can receive letters now"));

        // Erin can receive it; a second letter the same day is refused (limit 1).
        imUser(store, "Erin");
        writeLetter("hello erin");
        waitUntil(() -> requests(server, WRITE).size() == 2);
        settle();
        // This third write is posted but refused under the limit of 1, which the dialog text below
        // confirms.
        writeLetter("again");
        waitUntil(() -> requests(server, WRITE).size() == 3);
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("no letters left today"));
    }
}
