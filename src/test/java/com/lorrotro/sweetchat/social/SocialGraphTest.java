package com.lorrotro.sweetchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HFollowerListActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HVistListActivity;
import com.lorrotro.sweetchat.ui.activity.setting.HBlackActivity;

import org.junit.Test;

import java.util.Map;

/**
 * A user's page, following and the follow, fan, visitor and black lists, from the page as the
 * app's avatars open it.
 */
public class SocialGraphTest extends StandInTestBase {

    private static Intent userPage(String wowoId) {
        return new Intent(RuntimeEnvironment.getApplication(), HUserPageActivity.class).putExtra("wowoid", wowoId);
    }

    @Test
    public void followFromUserPageShowsInFanListAndCounts() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        Activity page = startActivity(userPage((String) bob.get("wowo_id")));
        TextView nickname = page.findViewById(R.id.tv_nickname);
        waitUntil(() -> "Bob".contentEquals(nickname.getText()));

        page.findViewById(R.id.ll_follow).performClick();
        waitUntil(() -> "1".equals(SocialSupport.field(store, bob, "fan_num")));
        // The page reloads: one fan, and it counts the visit.
        TextView fans = page.findViewById(R.id.tv_fan_num);
        waitUntil(() -> "1".contentEquals(fans.getText()));
        assertEquals("1", SocialSupport.field(store, bob, "guest_num"));

        page.findViewById(R.id.ll_fan).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HFollowerListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = startActivity(next);
        waitUntil(() -> SocialSupport.texts(list.findViewById(R.id.rv_list)).contains("Alice"));
        assertEquals("1", SocialSupport.field(store, store.findUser("wowo_id", me.getWowo_id()), "follow_num"));
    }

    @Test
    public void ownPageHasNoFollowMenuAndListsVisitors() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        // Bob looked at Alice's page.
        Activity bobsView = startVisit(me.getWowo_id(), bob);

        Activity page = startActivity(userPage(me.getWowo_id()));
        TextView visits = page.findViewById(R.id.tv_visit_num);
        waitUntil(() -> "1".contentEquals(visits.getText()));
        assertFalse(page.findViewById(R.id.ll_otheruser).isShown());
        assertTrue(page.findViewById(R.id.iv_edit).isShown());
        // Nobody reports a visit to their own page.
        assertEquals(1, SocialSupport.requests(server, "/api/user/userVisit").size());

        page.findViewById(R.id.ll_visit).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HVistListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = startActivity(next);
        waitUntil(() -> SocialSupport.texts(list.findViewById(R.id.rv_list)).contains("Bob"));
        bobsView.finish();
    }

    /** Bob opens wowoId's page (the visit is reported with Bob's identity). */
    private Activity startVisit(String wowoId, Map<String, Object> bob) {
        UserModel alice = ((com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication()).getUser_2();
        UserModel asBob = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(bob), UserModel.class);
        ((com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication()).setUser(asBob);
        Activity page = startActivity(userPage(wowoId));
        waitUntil(() -> !SocialSupport.requests(server, "/api/user/userVisit").isEmpty());
        waitUntil(() -> "1".equals(SocialSupport.field(store, store.findUser("wowo_id", wowoId), "guest_num")));
        ((com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication()).setUser(alice);
        return page;
    }

    @Test
    public void blockedUserCannotFollowAndUnblockEmptiesBlackList() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        String bobId = (String) bob.get("wowo_id");
        // Bob blocked Alice: her follow is refused and counts nothing.
        assertTrue(call("/api/user/setUserelation", "wowo_id", bobId, "to_wowo_id", me.getWowo_id(), "status", "4").contains("\"successed\":true"));
        Activity page = startActivity(userPage(bobId));
        waitUntil(() -> "Bob".contentEquals(((TextView) page.findViewById(R.id.tv_nickname)).getText()));
        page.findViewById(R.id.ll_follow).performClick();
        waitUntil(() -> SocialSupport.requests(server, "/api/user/setUserelation").size() == 1);
        assertEquals("0", SocialSupport.field(store, bob, "fan_num"));
        // Following oneself is refused too.
        assertTrue(call("/api/user/setUserelation", "wowo_id", bobId, "to_wowo_id", bobId, "status", "1").contains("\"successed\":false"));

        // Alice blocks Bob, sees him on her blacklist, unblocks him there.
        call("/api/user/setUserelation", "wowo_id", me.getWowo_id(), "to_wowo_id", bobId, "status", "4");
        Activity black = startActivity(new Intent(RuntimeEnvironment.getApplication(), HBlackActivity.class));
        waitUntil(() -> SocialSupport.texts(black.findViewById(R.id.rv_list)).contains("Bob"));
        black.findViewById(R.id.tv_cancel).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        clickOk(confirm);
        waitUntil(() -> black.findViewById(R.id.tv_empty).isShown());
    }

    private String call(String path, String... keyValues) {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.put(keyValues[i], keyValues[i + 1]);
        }
        try {
            return server.routes().get(path).handle(new server.ApiRequest("POST", path, fields, new java.util.HashMap<>(), false));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the confirm button of an HOkAndCancelDialog. */
    private static void clickOk(android.app.Dialog dialog) {
        android.view.View ok = dialog.findViewById(R.id.tv_ok);
        ok.performClick();
    }
}
