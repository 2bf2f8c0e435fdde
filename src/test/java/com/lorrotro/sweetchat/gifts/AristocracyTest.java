/*
 * Exercises the aristocracy screens against the server's pay routes. buyFirstTier opens
 * OpenAristocracyActivity, polls for the page fragment of tier 0, taps its buy button and confirms
 * AristocracyPurchaseDialog. The purchase tests then compare diamond_num, vip_level and vip_expire
 * in the store, seeding a held or expired tier first where needed. deliverPush feeds built push
 * messages to PushIntentService to check that broadcast dialogs queue, and the last tests flip
 * account switches and privacy settings and read what the server saved or was asked. endDebounce
 * runs after every test so the buy button's debounce does not carry into the next one.
 */
package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.ui.activity.aristocracy.AccountManagementActivity;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.ui.activity.aristocracy.PrivacySettingsActivity;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseCompleteDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;
import com.lorrotro.sweetchat.ui.fragment.aristocracy.OpenAristocracyFragment;

import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrotro.sweetchat.service.PushIntentService;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyOpenRoomHintDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyOpenVipHintDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.PayRoutes;

/** Buying the first aristocracy tier with diamonds, the refusal when they are too few, and the VIP privacy settings. */
public class AristocracyTest extends StandInTestBase {

    /**
     * Kept in a field so tests can read the screen's strings after buyFirstTier returns.
     */
    private OpenAristocracyActivity tiers;
    /** The first tier's page, as buyFirstTier found it. */
    private View firstTier;

    /** Lets the buy button's shared debounce (a static of the click library) end before the next test. */
    @After
    public void endDebounce() {
        // Moves the main looper clock two seconds on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens the tiers, taps the first tier's buy button and confirms the price question; returns the button's text. */
    private String buyFirstTier() {
        tiers = Robolectric.buildActivity(OpenAristocracyActivity.class).setup().get();
        View[] buy = new View[1];
        // The tier pages are fragments that exist only after setup. The loop polls until the page
        // whose "param2" argument is 0 has a view, and takes that page's buy button.
        waitUntil(() -> {
            for (Fragment f : tiers.getSupportFragmentManager().getFragments()) {
                if (f instanceof OpenAristocracyFragment && f.getView() != null
                        && f.getArguments().getInt("param2") == 0) {
                    firstTier = f.getView();
                    buy[0] = firstTier.findViewById(R.id.tv_btn_open_vip);
                }
            }
            return buy[0] != null;
        });
        // The label is read before the click so callers can check which wording the page chose for
        // the user's current tier state.
        String label = ((TextView) buy[0]).getText().toString();
        buy[0].performClick();
        // The price question is checked right after the tap without waiting, so it must show at
        // once.
        Dialog question = GiftsSupport.showingDialog();
        assertTrue(question instanceof AristocracyPurchaseDialog);
        // tv_right confirms the price. The purchase outcome then comes later, so callers poll for
        // it.
        question.findViewById(R.id.tv_right).performClick();
        return label;
    }

    @Test
    public void buyingATierTakesItsPriceAndGrantsIt() {
        Map<String, Object> me = GiftsSupport.signIn(store, "noble", 5000, 0);
        buyFirstTier();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof AristocracyPurchaseCompleteDialog);
        // The user signed in with 5000 diamonds (the refusal test shows the first number is
        // diamond_num) and 2000 remain, so the first tier took 3000. The level goes to 1.
        assertEquals(2000, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(1, GiftsSupport.balance(store, me, "vip_level"));
    }

    @Test
    public void holderOfTheTierRenewsItAtTheReopenPrice() {
        Map<String, Object> me = GiftsSupport.signIn(store, "knight", 5000, 0);
        // The user is marked as holding tier 1 for ten more days before the screen opens, so the
        // page loads for a current holder.
        Map<String, Object> held = new java.util.HashMap<>();
        held.put("vip_level", 1);
        held.put("vip_expire", java.time.LocalDate.now().plusDays(10).toString());
        store.updateUser((String) me.get("user_id"), held);
        String label = buyFirstTier();
        assertEquals(tiers.getString(R.string.lijixufei_75b70f7878b206e446903492f03efe23), label);
        // A held tier changes the buy button's text and fills tv_show_guizu_time with the 10 days
        // still held.
        assertEquals(tiers.getString(R.string.text_guozu_time, "10"),
                ((TextView) firstTier.findViewById(R.id.tv_show_guizu_time)).getText().toString());
        // Here success is detected by the text_gongxi_xufei_guizu string in the showing dialog,
        // not by a dialog type.
        waitUntil(() -> GiftsSupport.dialogTexts(GiftsSupport.showingDialog())
                .contains(tiers.getString(R.string.text_gongxi_xufei_guizu)));
        // 5000 - 2600 = 2400 taken, which is less than the 3000 of a first purchase.
        assertEquals(2600, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(1, GiftsSupport.balance(store, me, "vip_level"));
        // The renewal's 30 days come after the 10 still held.
        assertEquals(java.time.LocalDate.now().plusDays(40).toString(), store.getUser((String) me.get("user_id")).get("vip_expire"));
    }

    @Test
    public void aTierThatRanOutIsBoughtAnew() {
        Map<String, Object> me = GiftsSupport.signIn(store, "lapsed", 5000, 0);
        Map<String, Object> held = new java.util.HashMap<>();
        held.put("vip_level", 1);
        // An expiry of today counts as run out. The page shows the lijikaitong label and the
        // not-yet hint, charges the full 3000 (5000 down to 2000) and sets the expiry to 30 days
        // from today, not from the old date.
        held.put("vip_expire", java.time.LocalDate.now().toString());
        store.updateUser((String) me.get("user_id"), held);
        String label = buyFirstTier();
        assertEquals(tiers.getString(R.string.lijikaitong), label);
        assertEquals("You are not yet a Viscount", ((TextView) firstTier.findViewById(R.id.tv_hint_view)).getText().toString());
        waitUntil(() -> GiftsSupport.showingDialog() instanceof AristocracyPurchaseCompleteDialog);
        assertEquals(2000, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(java.time.LocalDate.now().plusDays(30).toString(), store.getUser((String) me.get("user_id")).get("vip_expire"));
    }

    /** A push as the GeTui SDK hands it to the app's push service. */
    private static void deliverPush(int type, String extra) {
        // extra is stored as JSON text, not as a nested object. The loose input (unquoted keys,
        // single quotes) is parsed by fastjson and written back as strict JSON.
        com.alibaba.fastjson.JSONObject push = new com.alibaba.fastjson.JSONObject();
        push.put("msg_type", type);
        push.put("extra", com.alibaba.fastjson.JSON.parseObject(extra).toJSONString());
        String payload = push.toJSONString();
        // Each push gets a fresh service built by Robolectric, and onReceiveMessageData is called
        // directly with the payload as UTF-8 bytes and the app's package name.
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "t", "m",
                payload.getBytes(StandardCharsets.UTF_8), "com.lorrotro.sweetchat", "cid"));
    }

    @Test
    public void vipBroadcastsShowOneAfterTheOtherAndLeadToTheTier() {
        GiftsSupport.signIn(store, "watcher", 0, 0);
        // HGoldActivity is the screen the broadcast dialogs show over, and its shadow records the
        // start that the dialog's button makes.
        HGoldActivity screen = Robolectric.buildActivity(HGoldActivity.class).setup().get();
        // Type 1001 carries a user and a level 2 tier. The dialog must show the nickname and
        // text_kaitonng followed by the tier name, each text checked with a trailing "|".
        deliverPush(1001, "{user:{nickname:'Nora',icon_url:'http://img/n.png'},"
                + "vip:{level:2,name:'Count',name_en:'Count',name_ar:'Count',float_svga:''}}");
        waitUntil(() -> GiftsSupport.showingDialog() instanceof AristocracyOpenVipHintDialog);
        Dialog vip = GiftsSupport.showingDialog();
        String shown = GiftsSupport.dialogTexts(vip);
        assertTrue(shown, shown.contains("Nora|") && shown.contains(screen.getStrRes(R.string.text_kaitonng) + "Count|"));

        // A room broadcast waits while the first one shows.
        deliverPush(1000, "{msg:'Nora opened a room',msg_en:'Nora opened a room',msg_ar:'Nora opened a room',"
                + "room_icon:'http://img/r.png',room_id:'r1'}");
        // idle runs everything queued on the main looper. The first dialog must still be the one
        // showing, so the type 1000 broadcast waits instead of showing over it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GiftsSupport.showingDialog() == vip);

        // The button opens the tiers with sIndex 1 for this level 2 broadcast, and the waiting
        // room broadcast then shows.
        vip.findViewById(R.id.tv_btn_open).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpenAristocracyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra(OpenAristocracyActivity.sIndex, -1));
        waitUntil(() -> GiftsSupport.showingDialog() instanceof AristocracyOpenRoomHintDialog);
        assertTrue(GiftsSupport.dialogTexts(GiftsSupport.showingDialog()).contains("Nora opened a room|"));
    }

    @Test
    public void tooFewDiamondsLeadToTheRechargeQuestion() {
        // 100 diamonds is below the price. After confirming, AristocracyPurchaseDialog comes back
        // carrying the nindezuanshiyuebuzu text, and diamond_num stays 100 with vip_level still 0.
        Map<String, Object> me = GiftsSupport.signIn(store, "commoner", 100, 0);
        buyFirstTier();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof AristocracyPurchaseDialog
                && GiftsSupport.dialogTexts(GiftsSupport.showingDialog())
                .contains(tiers.getString(R.string.nindezuanshiyuebuzu)));
        assertEquals(100, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(0, GiftsSupport.balance(store, me, "vip_level"));
    }

    @Test
    public void accountSwitchesFlipAndAreSaved() {
        Map<String, Object> me = GiftsSupport.signIn(store, "private", 0, 0);
        // Both switches start at 2. The app's cached user is replaced by the updated store row,
        // copied through JSON into a UserModel, so the screen opens in that state.
        Map<String, Object> off = new java.util.HashMap<>();
        off.put("show_follow", 2);
        off.put("can_show_city", 2);
        ((HalanApplication) RuntimeEnvironment.getApplication()).setUser(com.alibaba.fastjson.JSON.parseObject(
                com.alibaba.fastjson.JSON.toJSONString(store.updateUser((String) me.get("user_id"), off)),
                com.lorrotro.sweetchat.model.user.UserModel.class));
        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        HalanApplication app = (HalanApplication) RuntimeEnvironment.getApplication();
        // A tap on layout 1 flips show_follow from 2 to 1, both in the app's user and in the
        // store.
        account.findViewById(R.id.ll_swicth_layout_1).performClick();
        waitUntil(() -> app.getUser_2().getShow_follow() == 1);
        assertEquals(1, GiftsSupport.balance(store, me, "show_follow"));

        // The looper clock moves two seconds between taps, as endDebounce does between tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Switch 2 sets can_show_city to 1. The next tap on layout 1 turns show_follow back to 2
        // and must leave can_show_city at 1.
        account.findViewById(R.id.iv_btn_swicth_2).performClick();
        waitUntil(() -> app.getUser_2().getCan_show_city() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        account.findViewById(R.id.ll_swicth_layout_1).performClick();
        waitUntil(() -> app.getUser_2().getShow_follow() == 2);
        assertEquals(2, GiftsSupport.balance(store, me, "show_follow"));
        assertEquals(1, GiftsSupport.balance(store, me, "can_show_city"));
    }

    /** Opens the privacy settings of a user of that tier, taps the first setting and confirms. */
    private String switchFirstPrivacySetting(String nickname, int vipLevel) {
        String id = (String) GiftsSupport.signIn(store, nickname, 0, 0).get("user_id");
        // vip_level is set in the store before the screen opens, so the settings load for that
        // tier.
        store.updateUser(id, Collections.singletonMap("vip_level", vipLevel));
        PrivacySettingsActivity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // The test waits for all three settings and at least one laid-out row before reading child
        // 0.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        assertEquals("Hide online status", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
        rows.getChildAt(0).performClick();
        Dialog question = GiftsSupport.showingDialog();
        assertTrue(question instanceof AristocracyPurchaseDialog);
        question.findViewById(R.id.tv_right).performClick();
        return id;
    }

    @Test
    public void aristocratTurnsAPrivacySettingOn() {
        String id = switchFirstPrivacySetting("noble", 1);
        // getOrDefault with an empty map makes the poll return false rather than throw until the
        // server has saved something for this user. It then waits for hide_online to become 1.
        waitUntil(() -> Integer.valueOf(1).equals(
                PayRoutes.state(store).privacy.getOrDefault(id, Collections.emptyMap()).get("hide_online")));
    }

    @Test
    public void commonerCannotChangePrivacy() {
        String id = switchFirstPrivacySetting("commoner", 0);
        waitUntil(() -> "Only aristocrats can change this".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast, nothing is saved under this user's id.
        assertTrue(PayRoutes.state(store).privacy.getOrDefault(id, Collections.emptyMap()).isEmpty());
    }

    @Test
    public void aRefusedPrivacySwitchStaysOffSoTheNextTryAsksToTurnItOnAgain() {
        GiftsSupport.signIn(store, "commoner", 0, 0);
        PrivacySettingsActivity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        // ShadowToast.reset runs before each try so the wait matches this try's toast, not the
        // previous one.
        for (int attempt = 0; attempt < 2; attempt++) {
            ShadowToast.reset();
            rows.getChildAt(0).performClick();
            GiftsSupport.showingDialog().findViewById(R.id.tv_right).performClick();
            waitUntil(() -> "Only aristocrats can change this".equals(ShadowToast.getTextOfLatestToast()));
        }
        // The refused setting stayed off, so both tries ask to turn it on.
        List<String> asked = new ArrayList<>();
        // Only saveprivacy requests are kept, with their value field. Two "1"s show that the
        // refused switch was not flipped on screen, so the second try asks to turn it on again.
        for (server.ApiRequest request : server.received()) {
            if (request.path().endsWith("/api/user/saveprivacy")) {
                asked.add(request.opt("value"));
            }
        }
        assertEquals(Arrays.asList("1", "1"), asked);
    }
}
