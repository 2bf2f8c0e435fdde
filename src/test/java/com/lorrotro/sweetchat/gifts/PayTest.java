package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import server.ApiRequest;
import server.GiftRoutes;
import server.PayRoutes;

/** Google Play purchases the app hands the server to verify: only one Play holds as purchased is paid. */
public class PayTest extends StandInTestBase {

    /**
     * Route key used both to look up the handler in server.routes() and as the request path.
     */
    private static final String CREATE = "/api/Paynew/googlePayMakeNew20210202";

    private ActivityController<HMainActivity> screen;

    /** The main screen goes, so it hears no app event of a later test. */
    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }

    @Test
    public void aPurchasePlayDoesNotHoldAsPurchasedStaysUnpaid() throws Exception {
        Map<String, Object> me = GiftsSupport.signIn(store, "waiter", 0, 0);
        screen = Robolectric.buildActivity(HMainActivity.class);
        HMainActivity main = screen.setup().get();
        Map<String, String> fields = new HashMap<>();
        fields.put("wowo_id", (String) me.get("wowo_id"));
        fields.put("recharge_id", String.valueOf(PayRoutes.state(store).offers.get(0).get("id")));
        // Calls the route handler without going through the app; result.order_id in the reply
        // names the new order.
        String orderId = JSON.parseObject(server.routes().get(CREATE).handle(new ApiRequest("POST", CREATE, fields,
                new HashMap<>(), false))).getJSONObject("result").getString("order_id");

        // A purchase the client calls purchased (purchaseState 0, as Play writes it) that Play doesn't hold.
        JSONObject said = new JSONObject();
        said.put("orderId", "GPA.2");
        said.put("productId", PayRoutes.state(store).orders.get(orderId).get("product_id"));
        said.put("purchaseState", 0);
        said.put("purchaseToken", "token2");
        // Ties the purchase to the order just created.
        said.put("obfuscatedAccountId", orderId);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // The BillingResult is OK, so only the server's check can refuse the purchase.
        main.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(said.toJSONString(), "sig")));
        waitUntil(() -> "The payment is not complete yet".equals(ShadowToast.getTextOfLatestToast()));

        // Play holds the test's own purchase, still pending (purchaseState 4).
        Map<String, Object> play = new HashMap<>();
        play.put("productId", said.get("productId"));
        play.put("purchaseState", 4);
        PayRoutes.state(store).playPurchases.put("token2", play);
        // Both answers show the same text, so the count taken here lets the wait below tell a
        // fresh toast from the first one.
        int toasts = ShadowToast.shownToastCount();
        main.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(said.toJSONString(), "sig")));
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("The payment is not complete yet", ShadowToast.getTextOfLatestToast());
        // The status created, 0 diamonds and an empty bag show the pending purchase was not paid;
        // getOrDefault covers a user who has no bag entry at all.
        assertEquals("created", PayRoutes.state(store).orders.get(orderId).get("status"));
        assertEquals(0, GiftsSupport.balance(store, me, "diamond_num"));
        assertTrue(GiftRoutes.state(store).bags.getOrDefault(me.get("user_id"), Collections.emptyMap()).isEmpty());
    }
}
