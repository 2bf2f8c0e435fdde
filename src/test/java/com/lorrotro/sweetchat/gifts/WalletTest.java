/*
 * Exercises the wallet screens against the test server: exchanging diamonds for gold, the record
 * screens, trading points for diamonds, and recharging through Google Play and web pay. Each test
 * signs a user in or adds one, and opens its screens with Robolectric. It polls with waitUntil
 * until the asynchronous reply shows, then reads balances through GiftsSupport and orders through
 * PayRoutes. Play purchases are handed to the main screen's onPurchasesUpdated directly. The Play
 * side is kept in PayRoutes' playPurchases map, keyed by purchase token.
 */
package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HMineIntegralActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayRecordActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayRecordNewActivity;
import com.lorrotro.sweetchat.ui.dialog.HGoldOneDialog;
import com.lorrotro.sweetchat.ui.dialog.HGoldTwoDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import server.PayRoutes;

/** Recharge (Google Play, web pay), exchanging diamonds for gold, and the records. */
public class WalletTest extends StandInTestBase {

    @Test
    public void exchangeMovesBothBalancesAndShowsInTheGoldRecord() {
        Map<String, Object> me = GiftsSupport.signIn(store, "payer", 500, 0);
        HGoldActivity gold = Robolectric.buildActivity(HGoldActivity.class).setup().get();
        RecyclerView packages = gold.findViewById(R.id.rv_pay);
        // Six gold packages must arrive from the server before the test can pay.
        waitUntil(() -> packages.getAdapter().getItemCount() == 6);

        // The first package (100 gold) is preselected; the ratio is 1 gold per diamond.
        gold.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof HGoldOneDialog);
        // 500 minus 100 diamonds for 100 gold, at one to one.
        assertEquals(400, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(100, GiftsSupport.balance(store, me, "coin_num"));
        assertEquals("100", ((TextView) gold.findViewById(R.id.tv_zuanshi_num)).getText().toString());

        gold.findViewById(R.id.tv_pay_record).performClick();
        // The record button starts HPayRecordActivity; its intent is used to build that activity
        // so its list can load.
        Intent next = shadowOf(gold).getNextStartedActivity();
        assertEquals(HPayRecordActivity.class.getName(), next.getComponent().getClassName());
        HPayRecordActivity record = Robolectric.buildActivity(HPayRecordActivity.class, next).setup().get();
        RecyclerView rows = record.findViewById(R.id.rv_list);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        String shown = GiftsSupport.texts(rows);
        // The gold record shows the +100 credit but no -100 debit.
        assertTrue(shown, shown.contains("+100"));
        assertTrue(shown, !shown.contains("-100"));
    }

    @Test
    public void recordScreenShowsDiamondsAndGoldOnTheirOwnTabs() {
        Map<String, Object> me = GiftsSupport.signIn(store, "keeper", 0, 0);
        String id = (String) me.get("user_id");
        // Both entries are of type 1: 300 in and 100 out.
        PayRoutes.credit(store, id, 1, 300, "Recharge");
        PayRoutes.spend(store, id, 1, 100, "Gift Heart");

        HPayRecordNewActivity records = Robolectric.buildActivity(HPayRecordNewActivity.class).setup().get();
        ViewPager pages = records.findViewById(R.id.view_pager);
        // Polls the pager's texts until +300 and -100 both show.
        waitUntil(() -> {
            String shown = GiftsSupport.texts(pages);
            return shown.contains("+300") && shown.contains("-100");
        });
        pages.setCurrentItem(1);
        View[] goldPage = new View[1];
        waitUntil(() -> {
            for (Fragment page : records.getSupportFragmentManager().getFragments()) {
                // Picks the page whose arguments carry source_type 2; the wait ends when that page
                // shows its empty-data view.
                if (page.getArguments() != null && page.getArguments().getInt("source_type") == 2 && page.getView() != null) {
                    goldPage[0] = page.getView();
                }
            }
            return goldPage[0] != null && goldPage[0].findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE;
        });
        // The type-1 credit of 300 does not appear on that page.
        assertTrue(!GiftsSupport.texts(goldPage[0]).contains("300"));
    }

    @Test
    public void pointsBuyDiamondsShowInTheHistoryAndStopAtTheBalance() {
        Map<String, Object> me = GiftsSupport.addUser(store, "earner", 5, 0);
        // The application's user is replaced with a copy of the server record, round-tripped
        // through JSON into UserModel, so the screen starts from 150 points and 5 diamonds.
        store.updateUser((String) me.get("user_id"), java.util.Collections.singletonMap("points_num", 150));
        ((com.lorrotro.sweetchat.app.HalanApplication) org.robolectric.RuntimeEnvironment.getApplication()).setUser(
                com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(store.getUser((String) me.get("user_id"))),
                        com.lorrotro.sweetchat.model.user.UserModel.class));
        HMineIntegralActivity points = Robolectric.buildActivity(HMineIntegralActivity.class).setup().get();
        TextView balance = points.findViewById(R.id.tv_integral);
        RecyclerView options = points.findViewById(R.id.rv_exchange);
        RecyclerView history = points.findViewById(R.id.rv_list);
        assertEquals("150", balance.getText().toString());
        // Three exchange options come from the server.
        waitUntil(() -> options.getChildCount() == 3);

        // The first option: 100 points for 10 diamonds.
        options.getChildAt(0).performClick();
        // 150 - 100 leaves 50 points, and 5 + 10 gives 15 diamonds.
        waitUntil(() -> "50".equals(balance.getText().toString()) && GiftsSupport.texts(history).contains("-100"));
        assertEquals(50, GiftsSupport.balance(store, me, "points_num"));
        assertEquals(15, GiftsSupport.balance(store, me, "diamond_num"));
        assertTrue(GiftsSupport.texts(history).contains("Exchanged for 10 diamonds"));

        // 50 points left: the same option is refused with the server's message, and nothing moves.
        options.getChildAt(0).performClick();
        // 50 points fall short of the 100 the option costs, so the server refuses.
        waitUntil(() -> "Not enough points".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, GiftsSupport.balance(store, me, "points_num"));
        assertEquals(15, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals("50", balance.getText().toString());
    }

    @Test
    public void rechargeWithoutAPlayStoreStopsBeforeAnyOrder() {
        Map<String, Object> me = GiftsSupport.signIn(store, "buyer", 0, 0);
        // The main screen asks Google Play for the offers' store details; here there is no Play.
        Robolectric.buildActivity(HMainActivity.class).setup();
        // The main screen was built first, without being kept, so that it asks Play for the
        // offers' details.
        HPayCoinActivity pay = Robolectric.buildActivity(HPayCoinActivity.class).setup().get();
        RecyclerView offers = pay.findViewById(R.id.rv_pay);
        // Main screens left by earlier tests answer the offer list too: it may come more than once.
        waitUntil(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() >= 3);

        // Without Google Play there are no store details for the offer: the screen says so.
        pay.findViewById(R.id.btn_pay).performClick();
        // The expected toast is read from resources, so the comparison holds whatever that string
        // contains.
        waitUntil(() -> pay.getString(R.string.shangpinxinxiyouwu_0c7c4335d25ac064f894dd97c62953b1)
                .equals(ShadowToast.getTextOfLatestToast()));
        // The refusal comes before any order is created, so the server has none.
        assertTrue(PayRoutes.state(store).orders.isEmpty());
        assertEquals(0, GiftsSupport.balance(store, me, "diamond_num"));
    }

    private static final String CREATE = "/api/Paynew/googlePayMakeNew20210202";
    private static final String VERIFY = "/api/Paynew/googlePayNotify";

    /**
     * Counts every request that has reached the verify route so far on this server.
     */
    private long verifies() {
        return server.received().stream().filter(r -> r.path().endsWith(VERIFY)).count();
    }

    @Test
    public void onlyAPurchaseTheTestMakesIsVerifiedAndOnlyOnce() throws Exception {
        Map<String, Object> me = GiftsSupport.signIn(store, "restorer", 0, 0);
        // The screen is kept, because the test calls its onPurchasesUpdated directly.
        HMainActivity main = Robolectric.buildActivity(HMainActivity.class).setup().get();
        // At start the app asks Play for purchases still owned; unpaid, it has none to verify.
        shadowOf(Looper.getMainLooper()).idle();
        // No verify call has been made yet.
        assertEquals(0, verifies());

        Map<String, String> fields = new java.util.HashMap<>();
        fields.put("wowo_id", (String) me.get("wowo_id"));
        fields.put("recharge_id", String.valueOf(PayRoutes.state(store).offers.get(0).get("id")));
        // Creates the order straight through the route handler; result.order_id in the reply names
        // it.
        String orderId = com.alibaba.fastjson.JSON.parseObject(server.routes().get(CREATE).handle(
                new server.ApiRequest("POST", CREATE, fields, new java.util.HashMap<>(), false)))
                .getJSONObject("result").getString("order_id");
        // Reads back from the server's order the diamonds it will pay.
        int diamonds = (Integer) PayRoutes.state(store).orders.get(orderId).get("diamonds");
        com.alibaba.fastjson.JSONObject bought = new com.alibaba.fastjson.JSONObject();
        bought.put("orderId", "GPA.1");
        bought.put("productId", PayRoutes.state(store).orders.get(orderId).get("product_id"));
        bought.put("purchaseState", 0);
        bought.put("purchaseToken", "token1");
        bought.put("obfuscatedAccountId", orderId);
        java.util.List<Purchase> purchases = java.util.Collections.singletonList(new Purchase(bought.toJSONString(), "sig"));
        // Play holds the test's purchase as purchased.
        PayRoutes.state(store).playPurchases.put("token1", bought);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        main.onPurchasesUpdated(ok, purchases);
        // Waits for the app's cached user to catch up with the credit.
        waitUntil(() -> main.getSafeUser().getDiamond_num() == diamonds);
        assertEquals(diamonds, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals("paid", PayRoutes.state(store).orders.get(orderId).get("status"));

        // Unconsumed (there is no Play to consume it), it comes again: the server pays it once.
        main.onPurchasesUpdated(ok, purchases);
        waitUntil(() -> "order already paid".equals(ShadowToast.getTextOfLatestToast()));
        // Two deliveries cause two verify calls, yet only one credit.
        assertEquals(2, verifies());
        assertEquals(diamonds, GiftsSupport.balance(store, me, "diamond_num"));
    }

    @Test
    public void tooFewDiamondsChangeNothingAndOfferRecharge() {
        // Starts with 50 diamonds and 7 gold.
        Map<String, Object> me = GiftsSupport.signIn(store, "poor", 50, 7);
        HGoldActivity gold = Robolectric.buildActivity(HGoldActivity.class).setup().get();
        RecyclerView packages = gold.findViewById(R.id.rv_pay);
        waitUntil(() -> packages.getAdapter().getItemCount() == 6);

        ((EditText) gold.findViewById(R.id.et_gold)).setText("100");
        // 100 gold needs 100 diamonds at one to one, more than the 50 held.
        gold.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof HGoldTwoDialog);
        Dialog refused = GiftsSupport.showingDialog();
        assertTrue(GiftsSupport.dialogTexts(refused).contains("Insufficient diamonds"));
        assertEquals(50, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(7, GiftsSupport.balance(store, me, "coin_num"));

        // OK on the refusal dialog leads to the recharge screen.
        refused.findViewById(R.id.tv_ok).performClick();
        assertEquals(HPayCoinActivity.class.getName(),
                shadowOf(gold).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPayOpensTheOrdersPayPageAndTheOrderStaysUnpaid() throws Exception {
        Map<String, Object> me = GiftsSupport.signIn(store, "webpayer", 0, 0);
        // "1" turns web pay on in the server settings that the screen reads.
        PayRoutes.state(store).h5PayStatus = "1";
        Robolectric.buildActivity(HMainActivity.class).setup();
        HPayCoinActivity pay = Robolectric.buildActivity(HPayCoinActivity.class).setup().get();
        RecyclerView offers = pay.findViewById(R.id.rv_pay);
        // The screen keeps its web-pay switch in a private field, read here by reflection to learn
        // when the setting has arrived.
        Field webPayOn = HPayCoinActivity.class.getDeclaredField("isStartH5Pay");
        webPayOn.setAccessible(true);
        // Main screens left by earlier tests answer the offer list too: it may come more than once.
        waitUntil(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() >= 3 && webPayOn(webPayOn, pay));

        // With web pay on, paying asks for the method first.
        pay.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The method picker is a DialogFragment shown under the tag select_pay.
        DialogFragment methods = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("select_pay");
        // Chooses the method other than Play.
        methods.getView().findViewById(R.id.ll_pay_layout_other).performClick();

        Intent[] web = new Intent[1];
        waitUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so intents to other screens
            // are dropped and the first HToWebActivity intent is kept.
            Intent next = shadowOf(pay).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && HToWebActivity.class.getName().equals(next.getComponent().getClassName())) {
                web[0] = next;
            }
            return web[0] != null;
        });
        // Takes the server's first order, the one the web-pay choice created.
        Map.Entry<String, Map<String, Object>> order = PayRoutes.state(store).orders.entrySet().iterator().next();
        // The web page's URL carries that order's id.
        assertTrue(web[0].getStringExtra("url"), web[0].getStringExtra("url").endsWith("/h5/pay.html?order_id=" + order.getKey()));
        assertEquals("h5", order.getValue().get("channel"));
        // Opening the page pays nothing: the order stays created and the balance stays at 0.
        assertEquals("created", order.getValue().get("status"));
        assertEquals(0, GiftsSupport.balance(store, me, "diamond_num"));
    }

    /**
     * Wraps the checked exception so the read can run inside a waitUntil lambda.
     */
    private static boolean webPayOn(Field field, HPayCoinActivity pay) {
        try {
            return field.getBoolean(pay);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
