/*
 * Drives a private chat against the test server. Users are stored with their own IM accounts, and
 * whoever signs in last becomes the sender. The chat is opened on the peer's IM profile, and the
 * gift panel is reached through the more menu. One test sends a gift and checks both balances and
 * the server's sent record. The other expects a toast and no panel when the peer is oneself.
 */
package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import server.GiftRoutes;

/** A gift sent from a private chat's gift button, and the chat's refusal to gift oneself. */
public class ChatGiftTest extends StandInTestBase {

    /** A server user with its own IM account, signed in when asked (app and IM, as a login does). */
    private Map<String, Object> imUser(String nickname, int diamonds, boolean signIn) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", nickname);
        fields.put("diamond_num", diamonds);
        // A random eight-character suffix gives each user a distinct IM account, so users made in
        // one test never share one.
        fields.put("yunxin_accid", "im" + UUID.randomUUID().toString().substring(0, 8));
        fields.put("yunxin_token", "token");
        Map<String, Object> user = store.addUser(fields);
        if (signIn) {
            HalanApplication app = (HalanApplication) RuntimeEnvironment.getApplication();
            // The stored map becomes the app's user model by writing it to JSON and parsing it
            // back, so the map's keys fill the model's fields by name.
            app.setUser(JSON.parseObject(JSON.toJSONString(user), UserModel.class));
            YxLoginManager.getInstance().login(app, (String) user.get("yunxin_accid"), "token");
            // Idling the main looper lets the login's posted callbacks run before the caller goes
            // on.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return user;
    }

    /** Opens the chat with peer as the app does and taps the gift button once the peer is known. */
    private FragmentActivity openChatAndTapGift(Map<String, Object> peer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HChatActivity.class).putExtra("nimUserInfo",
                NIMClient.getService(UserService.class).getUserInfo((String) peer.get("yunxin_accid")));
        FragmentActivity chat = (FragmentActivity) startActivity(intent);
        // The chat learns its peer only after asking the server for the user behind the IM
        // account; waiting for that request keeps the taps from coming too early.
        waitUntil(() -> server.received().stream().anyMatch(r -> r.path().endsWith("/api/user/getUserinfoFromYxAccid")));
        // A further 400 ms of wall-clock time gives the reply room to arrive and be applied before
        // the menu is used.
        long end = System.currentTimeMillis() + 400;
        waitUntil(() -> System.currentTimeMillis() > end);
        chat.findViewById(R.id.iv_more).performClick();
        chat.findViewById(R.id.tv_more_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    @Test
    public void giftFromTheChatReachesThePartnerAndCostsItsPrice() {
        Map<String, Object> bob = imUser("Bob", 0, true);
        // Alice signs in after Bob, so she is the sender and Bob the recipient; swapping the two
        // calls swaps their roles.
        Map<String, Object> alice = imUser("Alice", 500, true);
        FragmentActivity chat = openChatAndTapGift(bob);
        HGiftDialog panel = (HGiftDialog) chat.getSupportFragmentManager().findFragmentByTag("giftSendDialog");
        // The panel asks for its tabs about a second after opening, and advancing the looper 1.1 s
        // sets that request off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View[] heart = new View[1];
        waitUntil(() -> (heart[0] = GiftsSupport.giftCell(panel, "Heart", false)) != null);
        heart[0].performClick();
        panel.getView().findViewById(R.id.tv_send).performClick();

        // Heart costs 100 here: 500 diamonds become 400, first in the app's user and then, checked
        // next, on the server.
        waitUntil(() -> ((HalanApplication) RuntimeEnvironment.getApplication()).getUser_2().getDiamond_num() == 400);
        assertEquals(400, GiftsSupport.balance(store, alice, "diamond_num"));
        Map<String, Object> sent = GiftRoutes.state(store).sent.get(0);
        assertEquals(bob.get("user_id"), sent.get("to"));
        assertEquals("2", sent.get("gift_id"));
    }

    @Test
    public void chatWithOneselfOffersNoGift() {
        Map<String, Object> me = imUser("Solo", 500, true);
        FragmentActivity chat = openChatAndTapGift(me);
        // The refusal shows only as a toast with this string resource; the panel fragment is never
        // added.
        assertEquals(chat.getString(R.string.bukejizijisongliwu), ShadowToast.getTextOfLatestToast());
        assertNull(chat.getSupportFragmentManager().findFragmentByTag("giftSendDialog"));
    }
}
