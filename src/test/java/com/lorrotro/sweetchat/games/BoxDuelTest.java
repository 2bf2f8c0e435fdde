/*
 * Exercises the mystery box duel's server rules by posting forms straight to the box endpoints
 * through a GameRoom and reading back each BoxResultModel. Each test signs users in with a coin
 * and a diamond balance, opens a room, and then checks back_status, is_cz and the balances held in
 * the shared store. post fills in the room and game type, lets the caller's pairs override them,
 * sends the form and returns the reply fetched under the same request code. Every call to post
 * therefore needs room to have been opened first.
 */
package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.BoxResultModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * The mystery box duel's rules at the server (GameInRoomTest plays one in a room): who may
 * join, start and open which box, and paying a stake with diamonds or a top-up.
 */
public class BoxDuelTest extends GamesTestBase {

    /**
     * Keeps the full generic type so fastjson can parse the reply's result into a BoxResultModel;
     * a plain class literal would lose the type argument.
     */
    private static final TypeReference<ApiObjResponse<BoxResultModel>> BOX = new TypeReference<ApiObjResponse<BoxResultModel>>() {
    };

    /**
     * Set by openRoom at the start of each test; post dereferences it, so it must be set before
     * the first post.
     */
    private GameRoom room;

    private BoxResultModel post(String url, int code, String... pairs) {
        Map<String, String> fields = new HashMap<>();
        fields.put("roomid", "r1");
        fields.put("game_type", "newFlag");
        // Pairs are read as key then value, and a later key replaces an earlier one, so a test may
        // override roomid or game_type. An odd count makes pairs[i + 1] run past the end and
        // throw.
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        room.send(url, fields, code, BOX);
        // The reply is looked up by the same code the form was sent with, so send and reply must
        // agree on it.
        ApiObjResponse<BoxResultModel> reply = room.reply(code);
        return reply.getResult();
    }

    private int coins(Map<String, Object> user) {
        // Reads the balance back from the store, not from the sign-in map, so it shows what the
        // server charged; String.valueOf lets the stored value be a number or a string.
        return Integer.parseInt(String.valueOf(store.getUser((String) user.get("user_id")).get("coin_num")));
    }

    @Test
    public void onlyTheStarterStartsAndEachPlayerOpensOneFreeBox() {
        Map<String, Object> host = GameRoom.signIn(store, "host", 500, 0);
        Map<String, Object> guest = GameRoom.addUser(store, "guest", 500, 0);
        String hostId = (String) host.get("wowo_id");
        String guestId = (String) guest.get("wowo_id");
        room = openRoom();
        // 50 coins each with money_type 2, two players and three boxes; the linkid from the start
        // reply ties every later call to this duel.
        String linkid = post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", "50", "money_type", "2",
                "people_num", "2", "flag_num", "3", "pk_fa_wowoid", hostId).getParams().getLinkid();
        assertEquals("0", post(InterfaceAddress.URL_BOX_AGREE, 800012, "pk_is_agree", "1", "money_type", "2",
                "send_wowoid", guestId, "linkid", linkid).getBack_status());
        // A full duel takes nobody else.
        Map<String, Object> late = GameRoom.addUser(store, "late", 500, 0);
        // The duel already has its two players, so a third agree is refused with 4.
        assertEquals("4", post(InterfaceAddress.URL_BOX_AGREE, 800012, "pk_is_agree", "1", "money_type", "2",
                "send_wowoid", (String) late.get("wowo_id"), "linkid", linkid).getBack_status());

        GameRoom.actAs(guest);
        // Only the starter may start: the guest's start is refused with 4 and the host's is
        // accepted with 0.
        assertEquals("4", post(InterfaceAddress.URL_BOX_START_PLAY, 800013, "pk_start_again", "1", "linkid", linkid).getBack_status());
        GameRoom.actAs(host);
        assertEquals("0", post(InterfaceAddress.URL_BOX_START_PLAY, 800013, "pk_start_again", "1", "linkid", linkid).getBack_status());

        // Each player opens one box: the host's second box is refused, as is the guest's try at
        // box 1, which the host already holds, while box 3 is accepted.
        assertEquals("0", post(InterfaceAddress.URL_BOX_OPEN, 800014, "index", "1", "linkid", linkid,
                "send_wowoid", hostId).getBack_status());
        assertEquals("4", post(InterfaceAddress.URL_BOX_OPEN, 800014, "index", "2", "linkid", linkid,
                "send_wowoid", hostId).getBack_status());
        assertEquals("4", post(InterfaceAddress.URL_BOX_OPEN, 800014, "index", "1", "linkid", linkid,
                "send_wowoid", guestId).getBack_status());
        assertEquals("0", post(InterfaceAddress.URL_BOX_OPEN, 800014, "index", "3", "linkid", linkid,
                "send_wowoid", guestId).getBack_status());
        // The pot is both stakes, 100: the winner ends at 500 − 50 + 100 = 550 and the loser at
        // 450, so the sum stays 1000.
        assertEquals(1000, coins(host) + coins(guest));
        assertTrue(coins(host) == 550 || coins(guest) == 550);
    }

    @Test
    public void aStakeAboveTheBalanceAsksForDiamondsOrATopUp() {
        Map<String, Object> host = GameRoom.signIn(store, "host", 30, 5);
        room = openRoom();
        String hostId = (String) host.get("wowo_id");
        BoxResultModel topUp = post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", "100", "money_type", "2",
                "people_num", "2", "flag_num", "3", "pk_fa_wowoid", hostId);
        // 30 coins and 5 diamonds cannot reach 100, so the start is refused and is_cz 1 asks for a
        // top-up.
        assertEquals("1", topUp.getBack_status());
        assertEquals("1", topUp.getIs_cz());
        BoxResultModel diamonds = post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", "35", "money_type", "2",
                "people_num", "2", "flag_num", "3", "pk_fa_wowoid", hostId);
        // For 35 the coins are 5 short; is_cz is 2, the diamond notice, and nothing has been
        // charged yet.
        assertEquals("2", diamonds.getIs_cz());
        assertEquals(30, coins(host));
        // The retry the notice offers pays the rest with diamonds.
        BoxResultModel retried = post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", "35", "money_type", "1",
                "people_num", "2", "flag_num", "3", "pk_fa_wowoid", hostId);
        // With money_type 1 the start is accepted and takes all 30 coins and all 5 diamonds, 35 in
        // all.
        assertEquals("0", retried.getBack_status());
        assertEquals(0, coins(host));
        assertEquals(0, Integer.parseInt(String.valueOf(store.getUser((String) host.get("user_id")).get("diamond_num"))));
    }
}
