/*
 * Touch tests that find a row's label in the laid-out view tree and check which screen a touch on
 * it starts. `word` idles the main looper in 50 ms steps until `find` returns a visible TextView
 * with that text and a non-zero width, so the touch lands on drawn pixels. After the touch, each
 * test reads the next started activity from Robolectric's shadow of the screen and checks its
 * class and extras. The reply test first has Bob send a letter from the send screen and waits for
 * the write request, then signs in Alice to open her waiting list.
 */
package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.msg.MsgSupport.imUser;
import static com.lorrotro.sweetchat.msg.MsgSupport.requests;
import static com.lorrotro.sweetchat.msg.MsgSupport.settle;
import static com.lorrotro.sweetchat.msg.MsgSupport.signIn;
import static com.lorrotro.sweetchat.msg.MsgSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.ui.activity.HPopularRankActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailMsgListActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailReplyActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailSendActivity;
import com.lorrotro.sweetchat.ui.activity.ranklist.HRankListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * A finger on a row's word does what the word says, as the screen lays the row out: the reply
 * button of a waiting letter opens the reply, a ranking entry opens that ranking.
 */
public class MainScreensTouchTest extends StandInTestBase {

    /** The shown text view with that text once the screen has laid it out. */
    private static TextView word(Activity screen, String text) {
        // A one-element array lets the lambda hand the match out, because a lambda may only
        // capture effectively final locals.
        TextView[] found = new TextView[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            found[0] = find(screen.getWindow().getDecorView(), text);
            // A width of 0 means the view exists but has not been measured and laid out yet, so a
            // touch at its position would miss; polling goes on until layout gives it a size.
            return found[0] != null && found[0].getWidth() > 0;
        });
        return found[0];
    }

    private static TextView find(View view, String text) {
        // An invisible or gone view ends the search for its whole subtree, so text inside a hidden
        // page or tab is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the CharSequence itself, so styled (Spannable) text
        // matches as well as a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The walk is depth-first in child order, so if several views show the same text, the
        // first one reached wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView inside = find(((ViewGroup) view).getChildAt(i), text);
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    @Test
    public void fingerOnAWaitingLettersReplyOpensTheReply() {
        Map<String, Object> alice = imUser(store, "Alice");
        signIn(imUser(store, "Bob"));
        Activity send = startActivity(new Intent(RuntimeEnvironment.getApplication(), EmailSendActivity.class)
                .putExtra("send_text", true));
        ((EditText) send.findViewById(R.id.et_email_content)).setText("hello stranger");
        tap(send.findViewById(R.id.tv_btn_send));
        // Waits for exactly one write request before switching users, so the letter exists on the
        // server when Alice's list loads.
        waitUntil(() -> requests(server, "/api/message/write").size() == 1);
        settle();

        // Alice signs in only after the send, so the list opened next is hers as the letter's
        // recipient.
        signIn(alice);
        Activity waiting = startActivity(new Intent(RuntimeEnvironment.getApplication(), EmailMsgListActivity.class)
                .putExtra("param1", 1));
        touch(word(waiting, waiting.getString(R.string.reply)));
        Intent next = shadowOf(waiting).getNextStartedActivity();
        assertEquals(EmailReplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("inbox_id"));
    }

    @Test
    public void fingerOnARankingEntryOpensThatRanking() {
        signIn(imUser(store, "Alice"));
        Activity ranks = startActivity(new Intent(RuntimeEnvironment.getApplication(), HRankListActivity.class));
        touch(word(ranks, "Wealth"));
        Intent next = shadowOf(ranks).getNextStartedActivity();
        assertEquals(HPopularRankActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check instead of reading as position 0.
        assertEquals(0, next.getIntExtra("jumpPosition", -1));
    }
}
