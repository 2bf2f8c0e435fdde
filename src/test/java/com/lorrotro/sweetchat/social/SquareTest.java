package com.lorrotro.sweetchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.fragment.square.HTabSquareFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;

/**
 * The square in the Moments tab: a loudspeaker message shows in the stream and in the Home
 * headline list; no message goes out empty or without a loudspeaker.
 */
public class SquareTest extends StandInTestBase {

    private UserModel logInWithLoudspeakers(int count) {
        UserModel me = logIn("Alice");
        store.updateUser(me.getUser_id(), Collections.singletonMap("laba_num", count));
        return me;
    }

    /** The Moments tab's square page, once it shows the loudspeaker count. */
    private static HTabSquareFragment square(BaseActivity main) {
        HTabSquareFragment[] found = new HTabSquareFragment[1];
        waitUntil(() -> {
            found[0] = SocialSupport.find(main.getSupportFragmentManager(), HTabSquareFragment.class);
            return found[0] != null && found[0].getView() != null
                    && ((TextView) found[0].getView().findViewById(R.id.tv_laba_sum)).getText().length() > 0;
        });
        return found[0];
    }

    @Test
    public void loudspeakerMessageShowsInStreamAndHomeHeadlines() throws Exception {
        UserModel me = logInWithLoudspeakers(1);
        HTabSquareFragment square = square(SocialSupport.moments());
        ((EditText) square.getView().findViewById(R.id.et_input_view)).setText("Hi all");
        square.getView().findViewById(R.id.tv_btn_send).performClick();
        waitUntil(() -> {
            SocialSupport.layout(square.getView().findViewById(R.id.recycler_view));
            return SocialSupport.texts(square.getView().findViewById(R.id.recycler_view)).contains("Hi all");
        });
        waitUntil(() -> "0".contentEquals(((TextView) square.getView().findViewById(R.id.tv_laba_sum)).getText()));

        HashMap<String, String> fields = new HashMap<>();
        fields.put("wowo_id", me.getWowo_id());
        String top = server.routes().get("/api/center/top").handle(new server.ApiRequest("POST", "/api/center/top", fields, new HashMap<>(), false));
        assertTrue(top, top.contains("Hi all"));
    }

    @Test
    public void emptyMessageOrNoLoudspeakerIsNotSent() throws Exception {
        UserModel me = logInWithLoudspeakers(0);
        HTabSquareFragment square = square(SocialSupport.moments());
        square.getView().findViewById(R.id.tv_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast());
        ((EditText) square.getView().findViewById(R.id.et_input_view)).setText("Hi all");
        square.getView().findViewById(R.id.tv_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No loudspeaker left", ShadowToast.getTextOfLatestToast());
        assertTrue(SocialSupport.requests(server, "/api/center/sendcenter").isEmpty());

        // The server holds the same rule for the room's square pop-up.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("wowo_id", me.getWowo_id());
        fields.put("content_type", "1");
        fields.put("content", "Hi all");
        String reply = server.routes().get("/api/center/sendcenter").handle(new server.ApiRequest("POST", "/api/center/sendcenter", fields, new HashMap<>(), false));
        assertTrue(reply, reply.contains("\"result\":\"2\""));
    }
}
