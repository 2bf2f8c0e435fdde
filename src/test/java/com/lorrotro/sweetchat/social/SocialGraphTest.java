/*
 * Robolectric tests that drive the app's profile, follow, block, report, ranking, love wall and CP
 * nest screens against an in-process server whose store each test seeds and then reads back. A
 * typical test logs in through the inherited helper, adds users to the store, starts a screen, and
 * polls with waitUntil because screens fill in after their requests return. It then checks both
 * the visible text and the store fields or requests the server recorded. The private helpers build
 * the user-page intent, swap the current user for one visit, seed gifts and game payouts, tap a
 * ranking-hub entry and post straight to a route.
 */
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

import server.GiftRoutes;
import server.SocialRoutes;

/**
 * A user's page, following and the follow, fan, visitor and black lists, from the page as the
 * app's avatars open it.
 */
public class SocialGraphTest extends StandInTestBase {

    /**
     * The user id travels under the extra key "wowoid", the same key later asserted on intents
     * launched from the CP ranking, love wall and nest lists.
     */
    private static Intent userPage(String wowoId) {
        return new Intent(RuntimeEnvironment.getApplication(), HUserPageActivity.class).putExtra("wowoid", wowoId);
    }

    /**
     * Follows Bob from his page, checks his fan count on the page and in the store, checks Alice
     * in his fan list and her follow count, then unfollows with the same button.
     */
    @Test
    public void followFromUserPageShowsInFanListAndCountsThenUnfollows() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        Activity page = startActivity(userPage((String) bob.get("wowo_id")));
        TextView nickname = page.findViewById(R.id.tv_nickname);
        // The nickname shows only after the profile has loaded, so this wait marks the page as
        // ready before the follow button is pressed.
        waitUntil(() -> "Bob".contentEquals(nickname.getText()));

        page.findViewById(R.id.ll_follow).performClick();
        // The store field is read as a string through SocialSupport.field, so one follow is
        // compared as "1".
        waitUntil(() -> "1".equals(SocialSupport.field(store, bob, "fan_num")));
        // The page reloads: one fan, and it counts the visit.
        TextView fans = page.findViewById(R.id.tv_fan_num);
        waitUntil(() -> "1".contentEquals(fans.getText()));
        // Opening Bob's page once as Alice accounts for exactly one guest, so the visit count is
        // "1" alongside the single fan.
        assertEquals("1", SocialSupport.field(store, bob, "guest_num"));

        page.findViewById(R.id.ll_fan).performClick();
        // getNextStartedActivity only returns the intent the click asked for; the list screen does
        // not exist until the test starts that intent itself.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HFollowerListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = startActivity(next);
        waitUntil(() -> SocialSupport.texts(list.findViewById(R.id.rv_list)).contains("Alice"));
        // Alice's own record is looked up by her wowo_id, so the follow is counted on both sides:
        // one fan for Bob, one follow for Alice.
        assertEquals("1", SocialSupport.field(store, store.findUser("wowo_id", me.getWowo_id()), "follow_num"));

        // Unfollow on the same button: the follow ends (a status of its own, not the friend request's refusal).
        page.findViewById(R.id.ll_follow).performClick();
        // The store is awaited before the label, so the second wait checks the page reload rather
        // than a stale value.
        waitUntil(() -> "0".equals(SocialSupport.field(store, bob, "fan_num")));
        waitUntil(() -> "0".contentEquals(fans.getText()));
    }

    /**
     * Checks that Alice's own page hides the follow controls, shows the edit icon, counts Bob's
     * visit and lists him among visitors.
     */
    @Test
    public void ownPageHasNoFollowMenuAndListsVisitors() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        // Bob looked at Alice's page.
        Activity bobsView = startVisit(me.getWowo_id(), bob);

        Activity page = startActivity(userPage(me.getWowo_id()));
        TextView visits = page.findViewById(R.id.tv_visit_num);
        // The single visit recorded by startVisit shows as "1" on Alice's own page.
        waitUntil(() -> "1".contentEquals(visits.getText()));
        // ll_otheruser holds the controls meant for another user's page, so it must be hidden on
        // one's own.
        assertFalse(page.findViewById(R.id.ll_otheruser).isShown());
        assertTrue(page.findViewById(R.id.iv_edit).isShown());
        // Nobody reports a visit to their own page.
        assertEquals(1, SocialSupport.requests(server, "/api/user/userVisit").size());

        page.findViewById(R.id.ll_visit).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HVistListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = startActivity(next);
        waitUntil(() -> SocialSupport.texts(list.findViewById(R.id.rv_list)).contains("Bob"));
        // startVisit leaves Bob's view of the page open and returns it, so the test closes it at
        // the end.
        bobsView.finish();
    }

    /** Bob opens wowoId's page (the visit is reported with Bob's identity). */
    private Activity startVisit(String wowoId, Map<String, Object> bob) {
        // The current user is saved before the swap so it can be put back once the visit has been
        // recorded.
        UserModel alice = ((com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication()).getUser_2();
        // Bob's store map is turned into a UserModel by writing it to JSON and parsing it back,
        // which relies on the map's keys matching UserModel's property names.
        UserModel asBob = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(bob), UserModel.class);
        ((com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication()).setUser(asBob);
        // The page starts while Bob is the application's user, so the visit it reports carries
        // Bob's identity.
        Activity page = startActivity(userPage(wowoId));
        // Both the request and the resulting guest_num of "1" are awaited before Alice is
        // restored, so the swap stays in place for the whole visit.
        waitUntil(() -> !SocialSupport.requests(server, "/api/user/userVisit").isEmpty());
        waitUntil(() -> "1".equals(SocialSupport.field(store, store.findUser("wowo_id", wowoId), "guest_num")));
        ((com.lorrotro.sweetchat.app.HalanApplication) RuntimeEnvironment.getApplication()).setUser(alice);
        // The activity is returned open so the caller decides when to finish it.
        return page;
    }

    /**
     * Status "4" is the block status in these calls, as the inline comments state; the test uses
     * it in both directions.
     */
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
        // The follow click still sends its request; the refusal shows only in the store, where
        // Bob's fan_num stays "0".
        waitUntil(() -> SocialSupport.requests(server, "/api/user/setUserelation").size() == 1);
        assertEquals("0", SocialSupport.field(store, bob, "fan_num"));
        // Following oneself is refused too.
        assertTrue(call("/api/user/setUserelation", "wowo_id", bobId, "to_wowo_id", bobId, "status", "1").contains("\"successed\":false"));

        // Alice blocks Bob, sees him on her blacklist, unblocks him there.
        call("/api/user/setUserelation", "wowo_id", me.getWowo_id(), "to_wowo_id", bobId, "status", "4");
        // The blacklist screen loads Alice's blocks, so the block posted just above must be stored
        // before it starts.
        Activity black = startActivity(new Intent(RuntimeEnvironment.getApplication(), HBlackActivity.class));
        waitUntil(() -> SocialSupport.texts(black.findViewById(R.id.rv_list)).contains("Bob"));
        // Pressing cancel on Bob's row does not unblock yet; it opens a confirm dialog, taken as
        // the latest one shown.
        black.findViewById(R.id.tv_cancel).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        clickOk(confirm);
        // With Bob, the only blocked user, removed, the list's empty view becomes visible.
        waitUntil(() -> black.findViewById(R.id.tv_empty).isShown());
    }

    /**
     * Opens the report screen from the page's menu, checks that an empty submit is refused with a
     * toast and no request, then that a typed reason is sent with both ids.
     */
    @Test
    public void reportFromUserPageNeedsAReason() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        Activity page = startActivity(userPage((String) bob.get("wowo_id")));
        waitUntil(() -> "Bob".contentEquals(((TextView) page.findViewById(R.id.tv_nickname)).getText()));
        // rl_more opens a menu dialog; clickInDialog taps its entry labelled "Report".
        page.findViewById(R.id.rl_more).performClick();
        SocialSupport.clickInDialog("Report");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity.class.getName(), next.getComponent().getClassName());
        Activity report = startActivity(next);
        report.findViewById(R.id.tv_submit).performClick();
        // The main looper is idled so the toast posted by the click exists before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("Please pick a reason or write one", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(SocialSupport.requests(server, "/api/user/userReport").isEmpty());

        ((android.widget.EditText) report.findViewById(R.id.et_info)).setText("Spam messages");
        report.findViewById(R.id.tv_submit).performClick();
        // The screen finishing is the sign that the report was accepted.
        waitUntil(report::isFinishing);
        server.ApiRequest sent = SocialSupport.requests(server, "/api/user/userReport").get(0);
        assertEquals(me.getWowo_id(), sent.get("wowo_id"));
        assertEquals(bob.get("wowo_id"), sent.get("to_wowo_id"));
        assertEquals("Spam messages", sent.get("info"));
    }

    /**
     * Seeds one gift from Bob to Carol, opens the wealth ranking from the hub and checks that only
     * the giver appears there.
     */
    @Test
    public void rankingHubOpensTodaysWealthRanking() {
        logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        Map<String, Object> carol = store.addUser("Carol");
        gaveHearts(bob, carol, 3);

        Intent next = openFromRankingHub("Wealth");
        assertEquals(com.lorrotro.sweetchat.ui.activity.HPopularRankActivity.class.getName(), next.getComponent().getClassName());
        // jumpPosition 0 opens the ranking screen on its first page, the one requested below with
        // rank_index "0".
        assertEquals(0, next.getIntExtra("jumpPosition", -1));

        Activity wealth = startActivity(next);
        android.view.View screen = wealth.getWindow().getDecorView();
        // A name is matched with its trailing bar, so "Bob|" matches the whole label and not the
        // start of a longer one.
        waitUntil(() -> SocialSupport.texts(screen).contains("Bob|"));
        assertEquals("0", SocialSupport.requests(server, "/api/rank/getUserRankBefore").get(0).get("rank_index"));
        // Carol only received gifts, so the giver-based wealth list leaves her out.
        assertFalse(SocialSupport.texts(screen).contains("Carol|"));
        // The charm ranking counts what Carol received; a rank that does not exist is refused.
        assertTrue(SocialSupport.call(server, "/api/rank/getUserRankBefore", "rank_index", "1").contains("\"nickname\":\"Carol\""));
        assertTrue(SocialSupport.call(server, "/api/rank/getUserRankBefore", "rank_index", "9").contains("\"successed\":false"));
    }

    /**
     * Records a game payout for Bob directly in the game area and checks the hub's games entry
     * shows him for today.
     */
    @Test
    public void rankingHubOpensTheGameRankings() {
        logIn("Alice");
        String bob = (String) store.addUser("Bob").get("wowo_id");
        // A game paid Bob 500 coins today, as the game service records a payout.
        server.GameRoutes.GameState games = store.area(server.GameRoutes.GameState.class, server.GameRoutes.GameState::new);
        Map<String, Object> payout = new java.util.HashMap<>();
        payout.put("wowo_id", bob);
        payout.put("coins", 500);
        payout.put("time", System.currentTimeMillis());
        // The payout list is changed under the area's own lock, as gaveHearts does for the gift
        // list.
        synchronized (games) {
            games.payouts.add(payout);
        }
        Intent next = openFromRankingHub("Games today");
        assertEquals(com.lorrotro.sweetchat.ui.activity.GameRankActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("jumpPosition", -1));
        android.view.View screen = startActivity(next).getWindow().getDecorView();
        waitUntil(() -> SocialSupport.texts(screen).contains("Bob|"));
        // date_index "0" is the request for today, matching the payout stamped with the current
        // time.
        assertEquals("0", SocialSupport.requests(server, "/api/rank/getGameRank").get(0).get("date_index"));
    }

    /** Today from gave to that many Hearts (100 diamonds each), as the gift area logs a send. */
    private void gaveHearts(Map<String, Object> from, Map<String, Object> to, int quantity) {
        server.GiftRoutes.GiftState gifts = GiftRoutes.state(store);
        Map<String, Object> sent = new java.util.LinkedHashMap<>();
        sent.put("from", from.get("user_id"));
        sent.put("to", to.get("user_id"));
        sent.put("gift_id", "2");
        sent.put("quantity", quantity);
        sent.put("time", System.currentTimeMillis());
        // The sent list is appended under the gift state's lock.
        synchronized (gifts) {
            gifts.sent.add(sent);
        }
    }

    /**
     * Two couples are seeded; only Carol and Dan get gifts, so their intimacy sorts them ahead of
     * Alice and Bob.
     */
    @Test
    public void rankingHubOpensTheCpRankingOfCouplesByTheirIntimacy() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        Map<String, Object> carol = store.addUser("Carol");
        Map<String, Object> dan = store.addUser("Dan");
        SocialRoutes.addCp(store, me.getWowo_id(), (String) bob.get("wowo_id"));
        SocialRoutes.addCp(store, (String) carol.get("wowo_id"), (String) dan.get("wowo_id"));
        gaveHearts(dan, carol, 3);

        Intent next = openFromRankingHub("CP");
        assertEquals(com.lorrotro.sweetchat.ui.activity.HGxRankActivity.class.getName(), next.getComponent().getClassName());
        Activity ranking = startActivity(next);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) ranking.findViewById(R.id.frame_layout)).getChildAt(0);
        // Each couple once: Carol and Dan with 300 diamonds between them first, then Alice and Bob.
        waitUntil(() -> {
            // A layout pass is forced on each poll so the adapter's rows exist as children before
            // they are counted.
            SocialSupport.layout(list);
            // Exactly two rows shows each couple is listed once, not once per partner.
            return list.getChildCount() == 2;
        });
        // A leading bar is added so every field, the first included, sits between bars and can be
        // matched whole as "|1|" or "|Carol|".
        String first = "|" + SocialSupport.texts(list.getLayoutManager().findViewByPosition(0));
        String second = "|" + SocialSupport.texts(list.getLayoutManager().findViewByPosition(1));
        assertTrue(first, first.contains("|1|") && first.contains("|Carol|") && first.contains("|300|") && first.contains("|Dan|"));
        assertTrue(second, second.contains("|2|") && second.contains("|Alice|") && second.contains("|0|") && second.contains("|Bob|"));
        assertEquals("CP", ((TextView) ranking.findViewById(R.id.tv_title)).getText().toString());
        // type "0" is the CP ranking the hub opens; the title check above shows the same choice.
        assertEquals("0", SocialSupport.requests(server, "/api/rank/relation").get(0).get("type"));
        // The right-hand icon of the first row belongs to Dan, so its click opens his page under
        // the "wowoid" extra.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_right_icon).performClick();
        assertEquals(dan.get("wowo_id"), shadowOf(ranking).getNextStartedActivity().getStringExtra("wowoid"));
        // A ranking type the server does not know, here "3", is answered with successed false.
        assertTrue(SocialSupport.call(server, "/api/rank/relation", "type", "3").contains("\"successed\":false"));
    }

    /** Opens the ranking hub and taps the entry with that name; returns the screen it starts. */
    private static Intent openFromRankingHub(String name) {
        // The hub fills its list after loading, so the entry is searched for on each laid-out
        // poll.
        Activity hub = startActivity(new Intent(RuntimeEnvironment.getApplication(), com.lorrotro.sweetchat.ui.activity.ranklist.HRankListActivity.class));
        androidx.recyclerview.widget.RecyclerView list = hub.findViewById(R.id.rv_list);
        waitUntil(() -> {
            SocialSupport.layout(list);
            return SocialSupport.textView(list, name) != null;
        });
        android.view.View entry = SocialSupport.textView(list, name);
        // The matched text view sits inside the row; the loop climbs its parents until it reaches
        // one that holds item_click_view, the view that takes the tap.
        while (entry.findViewById(R.id.item_click_view) == null) {
            entry = (android.view.View) entry.getParent();
        }
        entry.findViewById(R.id.item_click_view).performClick();
        // The started screen is returned as an intent so callers can check its class and extras
        // before starting it.
        return shadowOf(hub).getNextStartedActivity();
    }

    /**
     * Opens an empty wall, adds Bob's confession to Carol, opens the wall again and checks the row
     * and that its right icon opens Carol's page.
     */
    @Test
    public void loveWallShowsConfessionsAndOpensTheirPages() {
        logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        Map<String, Object> carol = store.addUser("Carol");
        Activity empty = startActivity(new Intent(RuntimeEnvironment.getApplication(), com.lorrotro.sweetchat.ui.activity.HLoveWallActivity.class));
        // With no confessions stored, the wall shows its no-data view.
        waitUntil(() -> empty.findViewById(R.id.ll_no_data).isShown());

        // Bob's confession gift to Carol goes on the wall.
        SocialRoutes.addConfession(store, (String) bob.get("wowo_id"), (String) carol.get("wowo_id"), "", 5);
        // A second wall is started because the first has already loaded its empty list.
        Activity wall = startActivity(new Intent(RuntimeEnvironment.getApplication(), com.lorrotro.sweetchat.ui.activity.HLoveWallActivity.class));
        androidx.recyclerview.widget.RecyclerView list = wall.findViewById(R.id.rv_list);
        waitUntil(() -> {
            SocialSupport.layout(list);
            String shown = SocialSupport.texts(list);
            // The 5 passed to addConfession shows as its own field in the row.
            return shown.contains("Bob|") && shown.contains("Carol|") && shown.contains("|5|");
        });
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_right_icon).performClick();
        Intent next = shadowOf(wall).getNextStartedActivity();
        assertEquals(HUserPageActivity.class.getName(), next.getComponent().getClassName());
        // The right icon belongs to the receiver, Carol, not the sender.
        assertEquals(carol.get("wowo_id"), next.getStringExtra("wowoid"));
    }

    /**
     * Checks Alice's nest lists Bob as her CP and opens his page, then asks the server for Bob's
     * and an unknown user's relations.
     */
    @Test
    public void nestListsTheCpPartnerAndOpensTheirPage() {
        UserModel me = logIn("Alice");
        Map<String, Object> bob = store.addUser("Bob");
        SocialRoutes.addCp(store, me.getWowo_id(), (String) bob.get("wowo_id"));
        // The "CP nest" system notice opens the nest of the logged-in user.
        Activity nest = startActivity(new Intent(RuntimeEnvironment.getApplication(), com.lorrotro.sweetchat.ui.activity.HNestActivity.class)
                .putExtra("wowo_id", me.getWowo_id()));
        androidx.recyclerview.widget.RecyclerView list = nest.findViewById(R.id.rv_list);
        waitUntil(() -> {
            SocialSupport.layout(list);
            return SocialSupport.texts(list).contains("Bob|cp|");
        });
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_all).performClick();
        assertEquals(bob.get("wowo_id"), shadowOf(nest).getNextStartedActivity().getStringExtra("wowoid"));
        // Bob's nest shows Alice; a user without a CP has an empty nest.
        assertTrue(SocialSupport.call(server, "/api/user/getShowRelationShip", "wowo_id", (String) bob.get("wowo_id")).contains("Alice"));
        // An id with no user and no CP still succeeds, with an empty result list.
        assertTrue(SocialSupport.call(server, "/api/user/getShowRelationShip", "wowo_id", "nobody").contains("\"result\":[]"));
    }

    /**
     * Checks the nest's four day rows, that the together row cannot be edited, that the editor
     * rejects a badly formed date, and that a saved day shows after the result comes back.
     */
    @Test
    public void nestAnniversaryIsFilledFromTheDayListOnlyByTheCouple() {
        UserModel me = logIn("Alice");
        String bob = (String) store.addUser("Bob").get("wowo_id");
        SocialRoutes.addCp(store, me.getWowo_id(), bob);
        Activity nest = startActivity(new Intent(RuntimeEnvironment.getApplication(), com.lorrotro.sweetchat.ui.activity.HNestActivity.class)
                .putExtra("wowo_id", me.getWowo_id()));
        androidx.recyclerview.widget.RecyclerView days = nest.findViewById(R.id.rv_day_list);
        waitUntil(() -> {
            SocialSupport.layout(days);
            // Four rows with the together row present means the fixed row plus the empty slots
            // have been built.
            return days.getChildCount() == 4 && SocialSupport.texts(days).contains("Together|");
        });
        // The "together since" row cannot be edited; an empty slot opens the editor.
        days.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_all).performClick();
        // No intent is started for the first row, which holds the together-since date.
        assertEquals(null, shadowOf(nest).getNextStartedActivity());
        days.getLayoutManager().findViewByPosition(1).findViewById(R.id.rl_all).performClick();
        Intent edit = shadowOf(nest).getNextStartedActivity();
        assertEquals(com.lorrotro.sweetchat.ui.activity.HNestDayEditActivity.class.getName(), edit.getComponent().getClassName());
        Activity editor = startActivity(edit);
        ((TextView) editor.findViewById(R.id.et_title)).setText("First date");
        ((TextView) editor.findViewById(R.id.et_date)).setText("soon");
        editor.findViewById(R.id.tv_save).performClick();
        // The editor checks the date against the yyyy-MM-dd pattern before saving, so "soon" only
        // produces a toast.
        waitUntil(() -> "The date must be yyyy-MM-dd".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((TextView) editor.findViewById(R.id.et_date)).setText("2026-02-14");
        editor.findViewById(R.id.tv_save).performClick();
        waitUntil(editor::isFinishing);

        // Robolectric does not return the editor's result by itself, so RESULT_OK is delivered to
        // the nest here, after which its days are expected to show the new one.
        shadowOf(nest).receiveResult(edit, Activity.RESULT_OK, null);
        waitUntil(() -> {
            SocialSupport.layout(days);
            return SocialSupport.texts(days).contains("2026-02-14|First date|");
        });
        // Someone outside the couple cannot change their days.
        String ukey = edit.getStringExtra("ukey");
        assertTrue(SocialSupport.call(server, "/wa/api/cp_space/anniver/delete", "wowo_id", "carol", "ukey", ukey, "id", "1")
                .contains("\"successed\":false"));
    }

    /**
     * Builds the form fields from alternating keys and values, so an even count is expected, then
     * runs the route's handler directly as a POST.
     */
    private String call(String path, String... keyValues) {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.put(keyValues[i], keyValues[i + 1]);
        }
        try {
            // An unknown path returns no handler; the resulting exception, like any thrown by the
            // handler, ends up as the AssertionError below.
            return server.routes().get(path).handle(new server.ApiRequest("POST", path, fields, new java.util.HashMap<>(), false));
        } catch (Exception e) {
            // Wrapping any exception as an AssertionError fails the test at the call instead of
            // requiring callers to handle checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Presses the confirm button of an HOkAndCancelDialog. */
    private static void clickOk(android.app.Dialog dialog) {
        // tv_ok is the confirm button's id inside the dialog's own layout.
        android.view.View ok = dialog.findViewById(R.id.tv_ok);
        ok.performClick();
    }
}
