/*
 * Opens the Kotlin test screen for a signed-in user who follows one of two other users, and checks
 * its follow list, its music button and its answer to a posted event. The follow is set through
 * the server route before the screen starts, so the screen's first load already sees it.
 */
package com.lorrotro.sweetchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.kotlin_test.KotilinTestActivity;
import com.lorrotro.sweetchat.kotlin_test.TestKotlinEvent;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.chatroom.HScanMp3Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The Kotlin test screen: the signed-in user's follow list, the music button and its EventBus toast. */
public class KotlinTestActivityTest extends StandInTestBase {

    @Test
    public void listsFollowedUsersOpensMusicAndAnswersItsEvent() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        store.addUser("Carol");
        SocialSupport.call(server, "/api/user/setUserelation", "wowo_id", me.getWowo_id(),
                "to_wowo_id", (String) bob.get("wowo_id"), "status", "1");

        Activity screen = startActivity(new Intent(RuntimeEnvironment.getApplication(), KotilinTestActivity.class));
        // The list is laid out on each poll so the rows bound after the load show up in its text.
        waitUntil(() -> {
            SocialSupport.layout(screen.findViewById(R.id.rv_list));
            return SocialSupport.texts(screen.findViewById(R.id.rv_list)).contains("Bob");
        });
        // Comparing the whole list text proves there is exactly one row, for the followed user
        // only, with the user not followed left out.
        assertEquals("Bob|ID：" + bob.get("wowo_id") + "|", SocialSupport.texts(screen.findViewById(R.id.rv_list)));
        // The screen's first getUserelation request sends status "0".
        assertEquals("0", SocialSupport.requests(server, "/api/user/getUserelation").get(0).get("status"));

        screen.findViewById(R.id.btn_music).performClick();
        // The music button must start HScanMp3Activity.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HScanMp3Activity.class.getName(), next.getComponent().getClassName());

        EventBus.getDefault().post(new TestKotlinEvent());
        // The toast is checked straight after post without idling the looper, so the assertion
        // needs the subscriber to have shown it while post ran.
        assertTrue(ShadowToast.showedToast("接收到EventBus事件"));
    }
}
