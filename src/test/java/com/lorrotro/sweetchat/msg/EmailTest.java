package com.lorrotro.sweetchat.msg;

import static com.lorrotro.sweetchat.msg.MsgSupport.imUser;
import static com.lorrotro.sweetchat.msg.MsgSupport.requests;
import static com.lorrotro.sweetchat.msg.MsgSupport.screen;
import static com.lorrotro.sweetchat.msg.MsgSupport.settle;
import static com.lorrotro.sweetchat.msg.MsgSupport.signIn;
import static com.lorrotro.sweetchat.msg.MsgSupport.tap;
import static com.lorrotro.sweetchat.msg.MsgSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.model.email.EmailMessageItemInfoModel;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.ui.activity.email.EmailMainActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailMsgListActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailReplyActivity;
import com.lorrotro.sweetchat.ui.activity.email.EmailSendActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * In-app letters: one account's letter reaches another's waiting list, the reply reaches the
 * writer's sent list; an empty letter is not sent; the daily limit stops writing; a user with
 * letters off receives none.
 */
public class EmailTest extends StandInTestBase {

    private static final String WRITE = "/api/message/write";

    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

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
        waitUntil(() -> requests(server, WRITE).size() == 1);
        settle();

        signIn(bob);
        Activity waiting = startActivity(open(EmailMsgListActivity.class).putExtra("param1", 1));
        waitUntil(() -> screen(waiting).contains("dear stranger"));

        Activity reply = startActivity(open(EmailReplyActivity.class).putExtra("inbox_id", "1"));
        waitUntil(() -> texts(reply.findViewById(R.id.tv_email_content)).contains("dear stranger"));
        reply.findViewById(R.id.iv_btn_reply_text).performClick();
        ((EditText) reply.findViewById(R.id.et_email_reply_content)).setText("hello alice");
        tap(reply.findViewById(R.id.tv_btn_send));
        waitUntil(reply::isFinishing);

        signIn(alice);
        Activity sent = startActivity(open(EmailMsgListActivity.class).putExtra("param1", 3));
        RecyclerView rows = sent.findViewById(R.id.recyclerView);
        waitUntil(() -> shown(rows).contains("dear stranger") && shown(rows).contains("hello alice"));
    }

    /** The contents of the letter rows the list holds (its rows lay out only on frames). */
    private static String shown(RecyclerView rows) {
        StringBuilder out = new StringBuilder();
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            out.append(((EmailMessageItemInfoModel) row).getContent()).append('|');
        }
        return out.toString();
    }

    @Test
    public void emptyLetterLettersOffAndDailyLimit() {
        store.setConfig("email_day_write_num", 1);
        Map<String, Object> carol = imUser(store, "Carol");
        Map<String, Object> dan = imUser(store, "Dan");
        // Dan turns receiving letters off with his mailbox's switch.
        signIn(dan);
        Activity danBox = startActivity(open(EmailMainActivity.class));
        waitUntil(() -> !requests(server, "/api/message/state").isEmpty());
        tap(danBox.findViewById(R.id.iv_btn_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_btn_close).performClick();
        waitUntil(() -> !requests(server, "/api/message/updateState").isEmpty());
        assertEquals("0", requests(server, "/api/message/updateState").get(0).get("open_status"));

        signIn(carol);
        writeLetter("   ".trim());
        settle();
        assertEquals("an empty letter is not sent", 0, requests(server, WRITE).size());
        writeLetter("hello");
        waitUntil(() -> requests(server, WRITE).size() == 1);
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("nobody can receive letters now"));

        // Erin can receive it; a second letter the same day is refused (limit 1).
        imUser(store, "Erin");
        writeLetter("hello erin");
        waitUntil(() -> requests(server, WRITE).size() == 2);
        settle();
        writeLetter("again");
        waitUntil(() -> requests(server, WRITE).size() == 3);
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("no letters left today"));
    }
}
