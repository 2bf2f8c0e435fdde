package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.dialog.HExerciseDialog;
import com.lorrotro.sweetchat.msg.dialog.HWelfareHintDialog;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.dialog.HXunzhangDialog;
import com.lorrotro.sweetchat.utils.dialog.MainPageDialogManagementUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import server.GiftRoutes;

/** The main screen's start-up pop-ups from the server's state: invite rewards, the event poster, a new medal. */
public class StartPopupTest extends HomeFixture {

    @Test
    public void startShowsInviteRewardsEventAndMedal() throws Exception {
        // A fresh app start: the start-dialog queue (a singleton) holds no dialog of earlier tests.
        java.lang.reflect.Field queue = MainPageDialogManagementUtils.class.getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
        Map<String, Object> alice = login("Alice");
        Map<String, Object> bob = new LinkedHashMap<>();
        bob.put("nickname", "Bob");
        bob.put("pid", alice.get("wowo_id"));
        store.addUser(bob);
        store.setConfig("banner_list", JSON.parseArray("[{\"id\":1,\"title\":\"News\",\"banner_url\":\"\",\"h5_url\":\"\"},"
                + "{\"id\":2,\"title\":\"Festival\",\"banner_url\":\"\",\"h5_url\":\"http://event.example/festival\",\"index_alert\":1}]"));
        HMainActivity main = openMain();
        // Bob registered with Alice as inviter: his reward is listed, and closing the list (or the
        // start-dialog queue moving on to its next dialog) receives it.
        Dialog rewards = shown(HWelfareHintDialog.class);
        assertEquals("Bob: Rose x5", ((TextView) rewards.findViewById(R.id.tv_welfare_name)).getText().toString());
        if (rewards.isShowing()) {
            rewards.findViewById(R.id.tv_bnt_close).performClick();
        }
        String aliceId = (String) alice.get("user_id");
        waitUntil(() -> Integer.valueOf(5).equals(GiftRoutes.state(store).bags.getOrDefault(aliceId, new LinkedHashMap<>()).get("1")));

        // The flagged activity is the event poster; tapping it opens its page.
        shown(HExerciseDialog.class).findViewById(R.id.iv_exercise).performClick();
        Intent[] page = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while (page[0] == null && (next = shadowOf(main).getNextStartedActivity()) != null) {
                page[0] = next.getComponent() != null && HToWebActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return page[0] != null;
        });
        assertEquals("http://event.example/festival", page[0].getStringExtra("url"));

        // A medal pushed to the user names it.
        PushIntentService push = Robolectric.buildService(PushIntentService.class).create().get();
        push.onReceiveMessageData(push, new GTTransmitMessage("app", "t", "m",
                "{\"msg_type\":12,\"extra\":\"{\\\"name\\\":\\\"Night Owl\\\",\\\"img\\\":\\\"\\\"}\"}".getBytes(StandardCharsets.UTF_8),
                "com.lorrotro.sweetchat", "cid"));
        assertEquals(main.getString(R.string.social_medal_got_named, "Night Owl"),
                ((TextView) shown(HXunzhangDialog.class).findViewById(R.id.tv_content)).getText().toString());
    }

    /** The dialog of that type the app showed, a showing one first (the start-dialog queue may have closed it since). */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && (found[0] == null || dialog.isShowing())) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
