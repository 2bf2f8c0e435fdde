/*
 * Plays the ten-second game against the game routes. play fetches the stake options and shows
 * HGameTenDialog. It taps a stake by its label, moves the clock on and stops, and the stop
 * callback captures the link id and the stopped time. end reports that stop to the end route and
 * returns the reply, while coins reads coin_num straight from the store. The tests check both the
 * reply and the balance: 100 coins with a 10 stake stopped at 10.00 s wins 100, leaving 100 - 10 +
 * 100 = 190.
 */
package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.GameTenCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.GameTenAllModel;
import com.lorrotro.sweetchat.model.GameTenResultModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.room.ten.HGameTenDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenResultDialog;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The ten-second game: stake, stopwatch, stop, the server's result. */
public class TenSecondGameTest extends GamesTestBase {

    private GameRoom room;
    private Map<String, Object> me;
    /**
     * Slot 0 holds the link id and slot 1 holds the stopped second, as stop receives them. end
     * sends both back unchanged.
     */
    private final String[] stopped = new String[2];

    /** Opens the game as the room does on its menu item and stops the watch after millis. */
    private void play(int coins, String stake, long millis) {
        me = GameRoom.signIn(store, "player", coins, 0);
        room = openRoom();
        Map<String, String> fields = new HashMap<>();
        fields.put("user_id", (String) me.get("user_id"));
        // The request is sent under the code 700071, and reply reads back the response kept under
        // that same code.
        room.send(InterfaceAddress.URL_GAME_TEN_INFO, fields, 700071, new TypeReference<ApiListResponse<GameTenAllModel>>() {
        });
        ApiListResponse<GameTenAllModel> info = room.reply(700071);
        // The server offers three stakes. The tests tap "10" or "50" among them.
        assertEquals(3, info.getResult().size());
        HGameTenDialog game = new HGameTenDialog(room);
        game.setModels(info.getResult());
        game.setCallBack(new GameTenCallBack() {
            @Override
            public void help() {
            }

            @Override
            public void start(String money) {
            }

            @Override
            public void stop(String linkid, String second) {
                stopped[0] = linkid;
                stopped[1] = second;
            }
        });
        game.show();
        // The stake is found by its shown label, game_coin_need filled with the stake. A stake
        // that is not offered finds no view.
        GameRoom.withText(game, room.getString(R.string.game_coin_need, stake)).performClick();
        // pass moves the main looper clock by exactly millis, so the stopwatch reads that time:
        // 10_000 ms gives "10.00" and 7_000 ms gives "7.00".
        pass(millis);
        game.findViewById(R.id.tv_game_ok).performClick();
        // Stopping also closes the dialog.
        assertFalse(game.isShowing());
    }

    private ApiObjResponse<GameTenResultModel> end() {
        Map<String, String> fields = new HashMap<>();
        fields.put("roomid", "r1");
        fields.put("user_id", (String) me.get("user_id"));
        fields.put("linkid", stopped[0]);
        fields.put("now_second", stopped[1]);
        room.send(InterfaceAddress.URL_GAME_TEN_END, fields, 700072, new TypeReference<ApiObjResponse<GameTenResultModel>>() {
        });
        return room.reply(700072);
    }

    private int coins() {
        // The store's map holds Object, so the value goes through String.valueOf. It must print as
        // a whole number, or parseInt throws.
        return Integer.parseInt(String.valueOf(store.getUser((String) me.get("user_id")).get("coin_num")));
    }

    @Test
    public void stoppingAtTenSecondsWinsTenTimesTheStakeOnce() {
        play(100, "10", 10_000);
        assertEquals("10.00", stopped[1]);
        ApiObjResponse<GameTenResultModel> result = end();
        // The payout is ten times the stake of 10.
        assertEquals("100", result.getResult().getWin_coin());
        assertEquals(190, coins());

        HGameTenResultDialog shown = new HGameTenResultDialog(room);
        shown.setNeed_coid(result.getResult().getWin_coin());
        shown.setNow_second(result.getResult().getNow_second());
        shown.show();
        assertNotNull(GameRoom.withText(shown, room.getString(R.string.game_pot, "100")));

        // A round is paid out once.
        assertFalse(end().isSuccessed());
        // The repeated end is refused, and the balance stays at 190 rather than gaining a second
        // 100.
        assertEquals(190, coins());
    }

    @Test
    public void aMissedStopLosesTheStakeAndAStakeAboveTheCoinsIsRefused() {
        play(100, "50", 7_000);
        assertEquals("7.00", stopped[1]);
        // A stop at 7.00 s wins nothing, so 100 - 50 leaves 50.
        assertEquals("0", end().getResult().getWin_coin());
        assertEquals(50, coins());

        // A second play in the same test replaces me and room with a new user who holds 20 coins.
        // The stake of 50 exceeds that, so the end reply fails and the 20 stays untouched.
        play(20, "50", 10_000);
        ApiObjResponse<GameTenResultModel> refused = end();
        assertFalse(refused.isSuccessed());
        assertEquals(20, coins());
    }
}
