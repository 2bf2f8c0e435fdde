/*
 * Opens the store, taps a headwear in the diamond tab's new-goods list, presses pay in its item
 * dialog, and then checks the server's balance and backpack. openItem sets the shop field, which
 * the tests then use for strings and started activities, so it must run before them. Prices are
 * checked twice: once in the app against its cached balance and once on the server. The second
 * test covers both checks.
 */
package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.dialog.ShopItemInfoDialog;
import com.lorrotro.sweetchat.ui.fragment.HShopDiamondFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.GiftRoutes;

/** The store's diamond tab: pick a headwear, buy it at its first price level, then use it. */
public class StoreTest extends StandInTestBase {

    /**
     * Set by openItem; each call builds a fresh StoreActivity.
     */
    private StoreActivity shop;

    /** Opens the store and taps the new-goods cell named name; returns the item dialog. */
    private Dialog openItem(String name) {
        shop = Robolectric.buildActivity(StoreActivity.class).setup().get();
        View[] cell = new View[1];
        waitUntil(() -> {
            for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
                if (f instanceof HShopDiamondFragment && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.rv_list_new_goods);
                    // Keeps an earlier match when a later diamond-tab fragment lacks the text, so
                    // a second fragment cannot clear it.
                    View found = findText(list, name);
                    cell[0] = found != null ? found : cell[0];
                }
            }
            return cell[0] != null;
        });
        View item = cell[0];
        // Climbs to the cell, the view whose parent is the RecyclerView, because the cell takes
        // the click.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof ShopItemInfoDialog);
        // The store ignores a second tap within 800 ms of the last one (buying included).
        try {
            // 900 ms is 100 ms past that window, so the pay tap that follows counts.
            Thread.sleep(900);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return GiftsSupport.showingDialog();
    }

    @Test
    public void buyHeadwearThenUseItFromTheBackpack() {
        Map<String, Object> me = GiftsSupport.signIn(store, "shopper", 500, 0);
        // Pays at the first price level: 500 diamonds become 400, and item 101 gets 7 backpack
        // days.
        openItem("Gold crown").findViewById(R.id.tv_btn_pay).performClick();
        String useNow = shop.getString(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3);
        // Waits for a view with the use-now text in the showing dialog, which appears only after a
        // purchase.
        waitUntil(() -> GiftsSupport.viewInShowingDialog(useNow) != null);

        assertEquals(400, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(7, GiftsSupport.backpackDays(store, me, "101"));
        GiftsSupport.viewInShowingDialog(useNow).performClick();
        // The use button starts the backpack screen.
        assertEquals(HStoreMyActivity.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooFewDiamondsAreRefusedByTheStoreAndByTheServer() {
        Map<String, Object> me = GiftsSupport.signIn(store, "short", 50, 0);
        openItem("Gold crown").findViewById(R.id.tv_btn_pay).performClick();
        assertTrue(GiftsSupport.dialogTexts(GiftsSupport.showingDialog())
                .contains(shop.getString(R.string.shop_daimond_no)));
        // The app refuses on its own: no request reached the buy route.
        assertNull(server.received().stream().filter(r -> r.path().endsWith("api/shop/buy")).findFirst().orElse(null));

        // The app's copy of the balance is stale: the server still refuses, with the text shown.
        GiftsSupport.signIn(store, "stale", 500, 0);
        // The server's balance is cut to 20 while the app's cached user still holds 500, so only
        // the server can refuse.
        store.updateUser((String) store.findUser("nickname", "stale").get("user_id"),
                java.util.Collections.singletonMap("diamond_num", 20));
        openItem("Gold crown").findViewById(R.id.tv_btn_pay).performClick();
        waitUntil(() -> "Insufficient diamonds".equals(ShadowToast.getTextOfLatestToast()));
        // The stale user gets no backpack days, and the first user's 50 diamonds are untouched.
        assertEquals(0, GiftRoutes.backpackDays(store, (String) store.findUser("nickname", "stale").get("user_id"), "101"));
        assertEquals(50, GiftsSupport.balance(store, me, "diamond_num"));
    }
}
