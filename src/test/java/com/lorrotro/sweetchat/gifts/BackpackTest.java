/*
 * Drives the backpack screens, the profile editor's change cards and a gift suit page against the
 * server's gift routes. owner seeds the routes' backpack for a newly signed-in user. tapItem finds
 * an item's cell, waits out the screens' tap debounce and returns the ShopBackpackGoodsInfoDialog
 * the tap opens. next builds the activity whose start was last recorded, so a test can walk from
 * screen to screen. Results are read back from the store (stored, backpackDays) and from the texts
 * the screens show.
 */
package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.msg.activity.HFriendToGiveGiftActivity;
import com.lorrotro.sweetchat.ui.activity.GiftGroupDetailActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.HMyBackpackClassLIstPropActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.HMyBackpackClassListActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.MyBackpackListPropPageFragment;
import com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity;
import com.lorrotro.sweetchat.ui.dialog.ShopBackpackGoodsInfoDialog;
import com.sahooz.library.PickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import server.ApiRequest;
import server.GiftRoutes;

/**
 * The backpack: its categories, wearing and taking off a dress-up item, giving
 * days of an item to a friend, the prop tabs; and a gift suit's detail.
 */
public class BackpackTest extends StandInTestBase {

    /**
     * Set by owner; stored and the day checks read this user.
     */
    private Map<String, Object> me;

    /** Signs in a user who owns days of each goods id given (id, days, id, days...). */
    private void owner(Object... owned) {
        me = GiftsSupport.signIn(store, "owner", 0, 0);
        Map<String, Integer> pack = new LinkedHashMap<>();
        // Arguments are read in pairs, so owner("101", 7, "102", 7) gives {101=7, 102=7} in that
        // order. An odd count throws on owned[i + 1], and wrong types fail the casts.
        for (int i = 0; i < owned.length; i += 2) {
            pack.put((String) owned[i], (Integer) owned[i + 1]);
        }
        // The user's backpack is replaced. owner() with no arguments still puts an empty map,
        // which the profile test later adds cards to.
        GiftRoutes.state(store).backpacks.put((String) me.get("user_id"), pack);
    }

    /** The backpack screens ignore a tap within 800 ms of the last one they took. */
    private static void pastDebounce() {
        // This uses wall-clock time, not the looper clock. It polls until 850 ms have passed, 50
        // ms beyond the 800 ms window.
        long end = System.currentTimeMillis() + 850;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the cell named name in list, taps it and returns the item dialog it opens. */
    private static Dialog tapItem(View list, String name) {
        View[] cell = new View[1];
        // A lambda cannot assign a local, so the found view is written into the array slot.
        waitUntil(() -> (cell[0] = findText(list, name)) != null);
        View item = cell[0];
        // The loop climbs from the text to the RecyclerView's direct child, the row that is
        // tapped. A text with no RecyclerView above it ends in an exception.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        // One wait comes before the tap so it is past any earlier tap. The wait after the dialog
        // shows lets the caller's first button tap in the dialog count.
        pastDebounce();
        item.performClick();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof ShopBackpackGoodsInfoDialog);
        pastDebounce();
        return GiftsSupport.showingDialog();
    }

    private static Activity next(Activity from) {
        // getNextStartedActivity consumes the recorded intent. The activity is built with that
        // intent so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The named class is cast unchecked, so the recorded start must be of an Activity. A
            // class name that is not found fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void relate(Map<String, Object> from, Map<String, Object> to, String status) throws Exception {
        String path = "/api/user/setUserelation";
        Map<String, String> fields = new HashMap<>();
        fields.put("wowo_id", (String) from.get("wowo_id"));
        fields.put("to_wowo_id", (String) to.get("wowo_id"));
        fields.put("status", status);
        // The setUserelation route handler is called directly, without any screen, with both wowo
        // ids and the status.
        server.routes().get(path).handle(new ApiRequest("POST", path, fields, new HashMap<>(), false));
    }

    private String stored(String field) {
        // String.valueOf makes a missing field read "null" and a number read as its digits.
        return String.valueOf(store.getUser((String) me.get("user_id")).get(field));
    }

    @Test
    public void headwearCategoryWearsAndTakesOffAnItem() {
        // Items 101 and 102 both show in the main grid, but only Gold crown belongs to the
        // headwear category.
        owner("101", 7, "102", 7);
        HStoreMyActivity pack = Robolectric.buildActivity(HStoreMyActivity.class).setup().get();
        View grid = pack.findViewById(R.id.rv_list_new_goods);
        waitUntil(() -> GiftsSupport.texts(grid).contains("Gold crown|") && GiftsSupport.texts(grid).contains("Star bubble|"));
        // Each cell says how long the item is held.
        assertTrue(GiftsSupport.texts(grid), GiftsSupport.texts(grid).contains("Gold crown|7 days|"));
        pastDebounce();
        pack.findViewById(R.id.ll_btn_toushi).performClick();
        // The category tap starts HMyBackpackClassListActivity titled with the headwear string.
        Activity headwear = next(pack);
        assertTrue(headwear instanceof HMyBackpackClassListActivity);
        assertEquals(pack.getString(R.string.headwear), ((TextView) headwear.findViewById(R.id.tv_title)).getText().toString());
        View list = headwear.findViewById(R.id.rv_list);

        Dialog item = tapItem(list, "Gold crown");
        assertTrue(!GiftsSupport.texts(list).contains("Star bubble"));
        item.findViewById(R.id.tv_btn_pay).performClick();
        // Wearing the item stores "101###gif101" in headwear_ids, and the app's cached user gets
        // the same value.
        waitUntil(() -> "101###gif101".equals(stored("headwear_ids")));
        waitUntil(() -> !item.isShowing());
        assertEquals(headwear.getString(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615), ShadowToast.getTextOfLatestToast());
        assertEquals("101###gif101", ((HalanApplication) RuntimeEnvironment.getApplication()).getUser_2().getHeadwear_ids());

        // Worn now: the same button takes it off.
        Dialog again = tapItem(list, "Gold crown");
        TextView button = again.findViewById(R.id.tv_btn_pay);
        // While the item is worn, the same button reads cancel, and tapping it empties
        // headwear_ids to "".
        assertEquals(headwear.getString(R.string.cancel), button.getText().toString());
        button.performClick();
        waitUntil(() -> "".equals(stored("headwear_ids")));
        waitUntil(() -> headwear.getString(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a)
                .equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void itemDaysGoToTheChosenFriendButNotMoreThanAreHeld() throws Exception {
        owner("101", 7);
        Map<String, Object> friend = GiftsSupport.addUser(store, "pal", 0, 0);
        // The friend asks, the owner accepts: they are friends.
        relate(friend, me, "1");
        relate(me, friend, "2");

        HStoreMyActivity pack = Robolectric.buildActivity(HStoreMyActivity.class).setup().get();
        Dialog item = tapItem(pack.findViewById(R.id.rv_list_new_goods), "Gold crown");
        item.findViewById(R.id.iv_btn_zengsong).performClick();
        // The give button starts the friend picker for a result. The picker is built from that
        // intent so it gets the same extras.
        Intent pick = shadowOf(pack).getNextStartedActivityForResult().intent;
        HFriendToGiveGiftActivity friends = Robolectric
                .buildActivity(HFriendToGiveGiftActivity.class, pick).setup().get();
        RecyclerView rows = friends.findViewById(R.id.recycler);
        View[] name = new View[1];
        waitUntil(() -> (name[0] = findText(rows, "pal")) != null);
        View row = name[0];
        // The loop climbs from the name to the row directly under the list.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.rl_all).performClick();
        friends.findViewById(R.id.tv_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(friends).getResultCode());
        // The picker's result is handed back to pack, which puts the chosen friend into the
        // still-open item dialog.
        shadowOf(pack).receiveResult(pick, Activity.RESULT_OK, shadowOf(friends).getResultIntent());

        // The offered lengths are the server's (1, 7, 30 days); 30 is more than the 7 held.
        assertTrue(GiftsSupport.texts(item.getWindow().getDecorView()).contains("pal|"));
        // The third length is 30 days, more than the 7 held. Confirming shows the error hint, and
        // the owner keeps all 7 days.
        item.findViewById(R.id.ll_goods_price_3).performClick();
        pastDebounce();
        item.findViewById(R.id.tv_btn_confirm).performClick();
        View hint = item.findViewById(R.id.ll_giving_error_hint_layut);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(7, GiftsSupport.backpackDays(store, me, "101"));

        pastDebounce();
        // The second length, 7 days, moves everything: the friend ends with 7, the owner with 0,
        // and the dialog closes.
        item.findViewById(R.id.ll_goods_price_2).performClick();
        item.findViewById(R.id.tv_btn_confirm).performClick();
        waitUntil(() -> GiftsSupport.backpackDays(store, friend, "101") == 7);
        assertEquals(0, GiftsSupport.backpackDays(store, me, "101"));
        waitUntil(() -> !item.isShowing());
    }

    @Test
    public void propCategoryShowsItsTabsAndTheSayHiCardAsksForAGreeting() {
        // The owner holds three of card 105 and one of card 106, shown as x3 and x1.
        owner("105", 3, "106", 1);
        HStoreMyActivity pack = Robolectric.buildActivity(HStoreMyActivity.class).setup().get();
        // Cards are held by count, not by days.
        waitUntil(() -> GiftsSupport.texts(pack.findViewById(R.id.rv_list_new_goods)).contains("Say-hi card|x3|"));
        assertTrue(GiftsSupport.texts(pack.findViewById(R.id.rv_list_new_goods)).contains("Sex change card|x1|"));
        pastDebounce();
        pack.findViewById(R.id.ll_btn_daoju).performClick();
        Activity props = next(pack);
        assertTrue(props instanceof HMyBackpackClassLIstPropActivity);
        String shown = GiftsSupport.texts(props.getWindow().getDecorView());
        assertTrue(shown, shown.contains(props.getString(R.string.text_putong_daoju))
                && shown.contains(props.getString(R.string.text_youxi_daoju)));

        // The prop tabs are fragment pages. The poll takes the page whose texts include the Say-hi
        // card.
        View[] page = new View[1];
        waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) props).getSupportFragmentManager().getFragments()) {
                if (f instanceof MyBackpackListPropPageFragment && f.getView() != null
                        && GiftsSupport.texts(f.getView()).contains("Say-hi card|")) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        Dialog item = tapItem(page[0], "Say-hi card");
        item.findViewById(R.id.tv_btn_pay).performClick();
        // Using the card opens a second dialog over the item dialog. It is matched by its simple
        // class name.
        waitUntil(() -> GiftsSupport.showingDialog() != item && GiftsSupport.showingDialog() != null);
        assertTrue(GiftsSupport.showingDialog().getClass().getSimpleName(),
                GiftsSupport.showingDialog().getClass().getSimpleName().equals("SayHiSendDialog"));
    }

    @Test
    public void profileEditorChangesSexAndCountryOnceForEachChangeCard() {
        owner();
        HSetUserActivity editor = Robolectric.buildActivity(HSetUserActivity.class).setup().get();
        View sexRow = editor.findViewById(R.id.rl_sex);
        // Without the card, the store opens to sell it. (The row ignores taps within 1 s of the last.)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        sexRow.performClick();
        // peek leaves the recorded start in place for the assert that consumes it.
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(StoreActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // Cards 106 and 107 are added to the map owner put, and the next tap asks to use the first
        // of them.
        GiftRoutes.state(store).backpacks.get((String) me.get("user_id")).put("106", 1);
        GiftRoutes.state(store).backpacks.get((String) me.get("user_id")).put("107", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        sexRow.performClick();
        View[] ok = new View[1];
        // The confirm button is found by the platform's ok text in the showing dialog.
        waitUntil(() -> (ok[0] = GiftsSupport.viewInShowingDialog(editor.getString(android.R.string.ok))) != null);
        ok[0].performClick();
        // sex becomes "1", and card 106 is used up.
        waitUntil(() -> "1".equals(stored("sex")));
        assertEquals(0, GiftsSupport.backpackDays(store, me, "106"));

        // The country picker lists the server's countries; the pick is kept and shown by its name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        editor.findViewById(R.id.rl_guojia).performClick();
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // The poll consumes recorded starts and keeps the latest start that names PickActivity,
        // ignoring any others.
        waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
            pick[0] = next != null && PickActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : pick[0];
            return pick[0] != null;
        });
        PickActivity picker = Robolectric.buildActivity(PickActivity.class, pick[0].intent).setup().get();
        // The country list is reached by position: the second child of the content view's first
        // child.
        ListView countries = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            // Every item whose text starts with "Japan" is clicked.
            if (String.valueOf(countries.getAdapter().getItem(i)).startsWith("Japan")) {
                countries.performItemClick(null, i, i);
            }
        }
        // The picker's result code and intent go back to the editor as if the picker had finished.
        shadowOf(editor).receiveResult(pick[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> "Japan".equals(stored("country")));
        waitUntil(() -> "Japan".contentEquals(((TextView) editor.findViewById(R.id.tv_guojia)).getText()));
        // Card 107 is used up by the country change.
        assertEquals(0, GiftsSupport.backpackDays(store, me, "107"));

        // Each card was used up by its change: the store opens again.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // the picker's start
        }
        // With the earlier starts drained, the next recorded start is the one this tap makes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        sexRow.performClick();
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(StoreActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftSuitShowsHowManyOfItsGiftsCameIn() {
        Map<String, Object> user = GiftsSupport.signIn(store, "collector", 0, 0);
        Map<String, Object> row = new LinkedHashMap<>();
        // A fan sends three of gift 2 to the collector, written straight into the routes' sent
        // list.
        row.put("from", GiftsSupport.addUser(store, "fan", 0, 0).get("user_id"));
        row.put("to", user.get("user_id"));
        row.put("gift_id", "2");
        row.put("quantity", 3);
        row.put("time", System.currentTimeMillis());
        GiftRoutes.state(store).sent.add(row);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), GiftGroupDetailActivity.class)
                .putExtra("suit_id", "1").putExtra("title", "Love suit");
        GiftGroupDetailActivity suit = Robolectric.buildActivity(GiftGroupDetailActivity.class, open).setup().get();
        TextView received = suit.findViewById(R.id.tv_receive_num);
        // Three copies of one gift count as one received gift of the suit: 1 received out of /3,
        // with 2 left.
        waitUntil(() -> "1".contentEquals(received.getText()));
        assertEquals("/3", ((TextView) suit.findViewById(R.id.tv_total_num)).getText().toString());
        assertEquals("2", ((TextView) suit.findViewById(R.id.tv_receive_left)).getText().toString());
        assertEquals("Love suit", ((TextView) suit.findViewById(R.id.tv_title)).getText().toString());
    }
}
