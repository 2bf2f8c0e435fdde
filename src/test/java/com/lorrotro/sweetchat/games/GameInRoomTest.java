/*
 * Plays the room games end to end inside a joined sing room, against the test server and the store
 * shared through RoomTestBase. Each test signs the owner in, seeds balances, enters the room and
 * usually takes the host seat, then opens a game through pickGame and taps through its dialogs.
 * Other members act either through sendAsOther, an HTTP form to a game route, or through
 * sendToGameService, an MQTT message on the game service's topic. Outcomes are read from
 * GameRoutes.GameState (openRound, sevenMove, played, timeUp), from balances in the store and from
 * dialogs, toasts and boards on screen, each polled with waitUntil because the replies arrive
 * asynchronously.
 */
package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.room.RoomTestBase;
import com.lorrotro.sweetchat.room.box.dialog.BoxResultDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxSelectDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxStartDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceResultDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceStartDialog;
import com.lorrotro.sweetchat.room.flag.dialog.HBottomGameDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkHistoryDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkInviteDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkStartDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateResultDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateStartDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerMineDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerSelectDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerStartDialog;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.SevenResultModel;
import com.lorrotro.sweetchat.room.seven.adapter.SevenResultAdapter;
import com.lorrotro.sweetchat.room.seven.dialog.SevenResultDialog;
import com.lorrotro.sweetchat.room.seven.dialog.SevenStartDialog;
import com.lorrotro.sweetchat.room.seven.view.SevenPokerLayout;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenResultDialog;
import com.lorrotro.sweetchat.room.turn.dialog.HRotateSelectDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnResultDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnStartDialog;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.RoomGameDialog;
import com.lorrotro.sweetchat.utils.CMMKVUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.GameRoutes;
import server.RoomRoutes;

/**
 * The games inside a joined room: the menu comes from S_GAME_LIST, a game needs a seat, the
 * start check goes to the game service over MQTT and the game runs on the messages it publishes.
 */
public class GameInRoomTest extends RoomTestBase {

    /**
     * Checks that the menu opens and that picking a game without a seat is refused with a toast.
     */
    @Test
    public void theMenuListsTheRoomsGamesAndAGameNeedsASeat() {
        Map<String, Object> owner = signIn("Olivia");
        SingRoomDialog room = enter(singRoom(owner, "Game Night"));
        // pickGame returns the menu it tapped in; the tap has already closed it.
        Dialog menu = pickGame(room, R.string.game_ten_title);
        assertTrue(menu instanceof HBottomGameDialog);
        assertFalse(menu.isShowing());
        // Not on a seat: the ten-second game does not start.
        assertEquals(room.getContext().getString(R.string.poker_game_need), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A full box duel between the seated owner and a guest who acts only through the game routes,
     * ending in the result dialog.
     */
    @Test
    public void aBoxDuelRunsThroughInTheRoomAndBlocksASecondGame() {
        Map<String, Object> owner = signIn("Olivia");
        // Both start at 500 so the end can check the 1000 total whatever the outcome.
        setCoins(owner, 500);
        Map<String, Object> guest = store.addUser("Gary");
        setCoins(guest, 500);
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);

        pickGame(room, R.string.game_bottom_flag);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BoxStartDialog);
        // The first options: 10 coins, 2 players, 3 boxes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        // The GameState the game routes use, taken from the store, so the test can watch the
        // rounds they open and close.
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        // The start reaches the server asynchronously; openRound stays null until the round is
        // open and then gives its linkid.
        waitUntil(() -> state.openRound(roomId) != null);
        String linkid = state.openRound(roomId);
        // 500 less the first option's 10-coin stake.
        assertEquals(490, coins(owner));

        // No second game while the duel runs: the game service says so.
        pickGame(room, R.string.game_ten_title);
        waitUntil(() -> ShadowToast.showedToast("A game is already running in this room"));

        // Gary joins from his phone; the room is full, so the starter is asked to start.
        String joined = sendAsOther(GameRoutes.BOX_AGREE, form("send_wowoid", wowo(guest), "linkid", linkid,
                "pk_is_agree", "1", "money_type", "2", "roomid", roomId));
        // The raw JSON reply is the assertion's message if the check fails.
        assertTrue(joined, joined.contains("\"back_status\":\"0\""));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BoxSelectDialog);
        // Only the starter may start the full duel, so the confirm is tapped on the owner's
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();

        // The board shows the boxes; Olivia opens the first, Gary the second.
        View board = room.findViewById(R.id.bl_game_box);
        ViewGroup boxes = board.findViewById(R.id.ll_board_list);
        // Waits for the board to show three boxes, one per box of the first options.
        waitUntil(() -> board.getVisibility() == View.VISIBLE && boxes.getChildCount() == 3);
        boxes.getChildAt(0).performClick();
        // The first box shows the opener's wowo id once the server has accepted the tap.
        waitUntil(() -> boxes.getChildCount() == 3 && ((TextView) boxes.getChildAt(0)).getText().toString()
                .contains(wowo(owner)));
        // The guest's open goes as an HTTP form, the way his phone would send it.
        sendAsOther(GameRoutes.BOX_OPEN, form("send_wowoid", wowo(guest), "linkid", linkid, "index", "2",
                "roomid", roomId));

        // The result: the whole pot to one of them, shown after the boxes are revealed.
        waitUntil(() -> state.openRound(roomId) == null);
        // The pot of 20 goes to one side: the winner ends at 490 + 20 = 510, the loser stays at
        // 490.
        boolean hostWon = coins(owner) == 510;
        assertEquals(1000, coins(owner) + coins(guest));
        // The winner's line shows the pot, 20, and the loser's line the 10 stake.
        String shown = room.getContext().getString(R.string.game_win_coin, hostWon ? "Olivia" : "Gary", "20");
        String lost = room.getContext().getString(R.string.game_lose_coin, hostWon ? "Gary" : "Olivia", "10");
        waitUntil(() -> {
            // Each poll advances the main looper by 500 ms, so the result dialog that comes after
            // the boxes are revealed can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog last = ShadowDialog.getLatestDialog();
            return last instanceof BoxResultDialog && GameRoom.withText(last, shown) != null
                    && GameRoom.withText(last, lost) != null;
        });
    }

    /**
     * A starter who cannot pay the stake is led to the top-up screen and is charged nothing.
     */
    @Test
    public void aStakeTheStarterCannotPayLeadsToTheTopUpScreen() {
        Map<String, Object> owner = signIn("Olivia");
        // 5 coins cannot pay the first option's stake of 10.
        setCoins(owner, 5);
        SingRoomDialog room = enter(singRoom(owner, "Game Night"));
        takeHostSeat(room);

        pickGame(room, R.string.game_bottom_flag);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BoxStartDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        // The notice comes first; confirming it is what leads on.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPlateInfoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();

        // The next activity the host started is the coin top-up screen.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HPayCoinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, coins(owner));
    }

    /**
     * Runs the one-to-nine wheel twice in a row to check that the second round starts clean after
     * the first.
     */
    @Test
    public void theOneToNineWheelRunsTwoRoundsInTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 500);
        Map<String, Object> guest = store.addUser("Gary");
        setCoins(guest, 500);
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);
        View wheel = room.findViewById(R.id.tl_game_turn);
        View stop = wheel.findViewById(R.id.tv_board_left);
        TextView spun = wheel.findViewById(R.id.tv_board_time);
        ViewGroup players = wheel.findViewById(R.id.ll_board_list);
        // Fetched once; the same GameState serves both rounds.
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);

        for (int round = 1; round <= 2; round++) {
            // Read before the stake is taken, so the round's gain or loss is measured against it.
            int before = coins(owner);
            pickGame(room, R.string.game_bottom_rotate);
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TurnStartDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
            // The round before ended with openRound null, so a non-null value here is the new
            // round's linkid.
            waitUntil(() -> state.openRound(roomId) != null);
            String linkid = state.openRound(roomId);
            sendAsOther(GameRoutes.TURN_AGREE, form("send_wowoid", wowo(guest), "linkid", linkid,
                    "pk_is_agree", "1", "money_type", "2", "roomid", roomId));
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HRotateSelectDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();

            // The wheel lists its players (no winnings yet) and no result of the round before.
            waitUntil(() -> wheel.isShown() && stop.getVisibility() == View.VISIBLE);
            // An empty result line shows that the text of the round before was cleared.
            assertEquals("", spun.getText().toString());
            assertEquals("Olivia", ((TextView) players.getChildAt(0)).getText().toString());
            assertEquals("Gary", ((TextView) players.getChildAt(1)).getText().toString());
            // Both stop the wheel once: Olivia here, Gary on his phone (over MQTT, as the room sends it).
            stop.performClick();
            waitUntil(() -> spun.getText().toString().contains("Olivia"));
            // The guest's stop goes as message 2137 with game_type TurnNew1_9 over MQTT.
            sendToGameService(guest, "2137", "game_type", "TurnNew1_9", "roomid", roomId, "linkid", linkid);

            // The winner takes the pot of 20, the loser reads the 10 they lost; the room's chat says the same.
            waitUntil(() -> state.openRound(roomId) == null);
            assertEquals(1000, coins(owner) + coins(guest));
            // Stake and pot: a win ends 10 above before (−10 stake, +20 pot), a loss 10 below.
            boolean won = coins(owner) == before + 10;
            String shown = room.getContext().getString(R.string.game_win_coin, won ? "Olivia" : "Gary", "20");
            String lost = room.getContext().getString(R.string.game_lose_coin, won ? "Gary" : "Olivia", "10");
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TurnResultDialog
                    && GameRoom.withText(ShadowDialog.getLatestDialog(), shown) != null
                    && GameRoom.withText(ShadowDialog.getLatestDialog(), lost) != null);
            // A copy of round, because a lambda may only read effectively final locals and round
            // changes in the loop.
            int said = round;
            // Each round adds one chat line with " x -10 " for the loser, so after round n there
            // are n of them.
            waitUntil(() -> channelTexts.stream().filter(t -> t[1].contains(" x -10 ")).count() == said);
            // Closes the result dialog before the next round opens the menu again.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        }
    }

    /**
     * Each web game opens the room's web panel on the page the server serves for it.
     */
    @Test
    public void theMiningAndFerrisWheelGamesOpenTheirPagesInTheRoom() throws Exception {
        SingRoomDialog room = enter(singRoom(signIn("Olivia"), "Game Night"));
        // The room closes open web games just after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The name picks the menu label and is also the last path segment of the page that loads.
        for (String game : new String[]{"wakuang", "ferris"}) {
            pickGame(room, "wakuang".equals(game) ? R.string.text_wakuang : R.string.ferris_wheel);
            // The room's web game panel loads the game's page, which the server serves.
            String[] url = new String[1];
            // Polls until the web panel shows and its WebView has loaded the game's page, keeping
            // the URL for the asserts.
            waitUntil(() -> showing(RoomGameDialog.class) != null
                    && (url[0] = shadowOf((WebView) showing(RoomGameDialog.class).findViewById(R.id.webview))
                    .getLastLoadedUrl()) != null && url[0].endsWith("/h5/game/" + game));
            assertEquals(server.address() + "/h5/game/" + game, url[0]);
            // The URL answers 200, so the server does serve the page; openConnection may throw
            // IOException, hence the throws clause.
            assertEquals(200, ((HttpURLConnection) new URL(url[0]).openConnection()).getResponseCode());
        }
    }

    /**
     * A dice round where the seated owner is banker: her bet is refused, the guest's bet settles
     * the round.
     */
    @Test
    public void aDiceRoundRunsThroughInTheRoomWhereTheBankerCannotBet() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 500);
        Map<String, Object> guest = store.addUser("Gary");
        setCoins(guest, 500);
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);

        pickGame(room, R.string.game_dice_title);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HDiceStartDialog);
        // The first options: 10 coins, 2 players; Olivia is the banker.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        waitUntil(() -> state.openRound(roomId) != null);
        String linkid = state.openRound(roomId);
        // The guest joins with message 2092, with the same money_type 2 the box duel pays coins
        // with.
        sendToGameService(guest, "2092", "game_type", "dice", "roomid", roomId, "linkid", linkid,
                "pk_is_agree", "1", "money_type", "2");

        View board = room.findViewById(R.id.dl_game_dice);
        View big = board.findViewById(R.id.tv_board_left);
        // The bet buttons show once the round is full.
        waitUntil(() -> board.getVisibility() == View.VISIBLE && big.getVisibility() == View.VISIBLE);
        // The owner is the banker, so her big tap is refused with a toast and places no bet.
        big.performClick();
        assertTrue(ShadowToast.showedToast(room.getContext().getString(R.string.dice_boss_choose_fail)));
        // The guest bets big with message 2096 over MQTT.
        sendToGameService(guest, "2096", "game_type", "dice", "roomid", roomId, "linkid", linkid, "bet_type", "big");

        waitUntil(() -> state.openRound(roomId) == null);
        assertEquals(1000, coins(owner) + coins(guest));
        // Read after the round closed, so both balance reads agree; the winner is at 510.
        String shown = room.getContext().getString(R.string.game_win_coin, coins(owner) == 510 ? "Olivia" : "Gary", "20");
        String lost = room.getContext().getString(R.string.game_lose_coin, coins(owner) == 510 ? "Gary" : "Olivia", "10");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog last = ShadowDialog.getLatestDialog();
            return last instanceof HDiceResultDialog && GameRoom.withText(last, shown) != null
                    && GameRoom.withText(last, lost) != null;
        });
    }

    /**
     * Plays the dice panel from messages alone, with no seat or stakes, to check how a result with
     * winners only is shown.
     */
    @Test
    public void aDiceResultWhoseBettorsAllWonIsShownAndClearsTheRoomsBoard() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        Map<String, Object> msg = new LinkedHashMap<>();
        // 2099 opens the dice board for round d1 with the owner as starter.
        msg.put("msg_type", "2099");
        msg.put("roomid", roomId);
        msg.put("linkid", "d1");
        msg.put("game_type", "dice");
        msg.put("pk_fa_wowoid", wowo(owner));
        msg.put("pk_invite_time", 30);
        RoomRoutes.Mqtt mqtt = store.area(RoomRoutes.Mqtt.class, RoomRoutes.Mqtt::new);
        // Published on the topic named by the room id, the one whose messages turn the board
        // visible.
        mqtt.publish(roomId, JSON.toJSONString(msg));
        View board = room.findViewById(R.id.dl_game_dice);
        waitUntil(() -> board.getVisibility() == View.VISIBLE);

        Map<String, Object> winner = new LinkedHashMap<>();
        winner.put("send_wowoid", "9");
        winner.put("nickname", "Gary");
        winner.put("bet_type", "big");
        winner.put("coin_num_need", "20");
        // The same map is reused: msg_type becomes 2100 while roomid, linkid and starter stay; it
        // carries win_user but no lost_user.
        msg.put("msg_type", "2100");
        // 3 + 4 + 5 = 12, the points game_dice_num should show.
        msg.put("dices", JSON.parseObject("{\"dice_list\":[3,4,5]}"));
        msg.put("dice_win_type", "big");
        msg.put("win_user", Arrays.asList(winner));
        mqtt.publish(roomId, JSON.toJSONString(msg));
        TextView points = board.findViewById(R.id.tv_board_time);
        String thrown = room.getContext().getString(R.string.game_dice_num, "12");
        waitUntil(() -> thrown.equals(points.getText().toString()));
        String won = room.getContext().getString(R.string.game_win_coin, "Gary", "20");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog last = ShadowDialog.getLatestDialog();
            return last instanceof HDiceResultDialog && GameRoom.withText(last, won) != null;
        });
        // Once the result dialog is up the board's points line is empty again.
        assertEquals("", points.getText().toString());
    }

    /**
     * The plate wheel from start to result with one guest joining over MQTT.
     */
    @Test
    public void thePlateWheelRunsThroughInTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 500);
        Map<String, Object> guest = store.addUser("Gary");
        setCoins(guest, 500);
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);

        pickGame(room, R.string.game_turn_title);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPlateStartDialog);
        // The first options: 10 coins, 2 players.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        waitUntil(() -> state.openRound(roomId) != null);
        String linkid = state.openRound(roomId);
        View plate = room.findViewById(R.id.pl_game_plate);
        waitUntil(() -> plate.getVisibility() == View.VISIBLE);
        // The stake of 10 is taken when the round opens, before anyone joins.
        assertEquals(490, coins(owner));

        // Gary joins from his phone; the round is full and the plate turns.
        sendToGameService(guest, "2082", "game_type", "TurnNew", "roomid", roomId, "linkid", linkid,
                "pk_is_agree", "1", "money_type", "2", "sub_type", "1");
        waitUntil(() -> state.openRound(roomId) == null);
        assertEquals(1000, coins(owner) + coins(guest));
        // This result line names the players by wowo id, where the box and dice results use
        // nicknames.
        String shown = room.getContext().getString(R.string.game_win_coin, coins(owner) == 510 ? wowo(owner) : wowo(guest), "20");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog last = ShadowDialog.getLatestDialog();
            return last instanceof HPlateResultDialog && GameRoom.withText(last, shown) != null;
        });
        // The whole game area is hidden after the result.
        assertEquals(View.GONE, room.findViewById(R.id.rl_game).getVisibility());
    }

    /**
     * A plate stake the coins cannot pay is asked about first and then made up from diamonds.
     */
    @Test
    public void aPlateStakeTheCoinsLackIsPaidWithDiamondsOnceTheStarterAgrees() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 5);
        Map<String, Object> diamonds = new LinkedHashMap<>();
        diamonds.put("diamond_num", 20);
        // updateUser changes only diamond_num, leaving the 5 coins set above.
        store.updateUser(String.valueOf(owner.get("user_id")), diamonds);
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);

        pickGame(room, R.string.game_turn_title);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPlateStartDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        // The coins lack 5: the room asks first and opens no round.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPlateInfoDialog);
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        // No round is open and nothing is charged while the notice waits.
        assertEquals(null, state.openRound(roomId));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();

        waitUntil(() -> state.openRound(roomId) != null);
        // The 10 stake took the 5 coins and 5 diamonds, leaving 20 − 5 = 15.
        assertEquals(0, coins(owner));
        assertEquals("15", String.valueOf(store.getUser(String.valueOf(owner.get("user_id"))).get("diamond_num")));
    }

    /**
     * A plate round nobody joins is called off, the stake comes back and the start dialog returns.
     */
    @Test
    public void aPlateWheelNobodyJoinsIsCalledOffAndTheStarterMayInviteAgain() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 500);
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);

        pickGame(room, R.string.game_turn_title);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPlateStartDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        waitUntil(() -> state.openRound(roomId) != null);
        assertEquals(490, coins(owner));

        // The invitation's time is up with Olivia alone: her stake comes back and she may invite again.
        assertTrue(state.timeUp(store, roomId));
        assertEquals(500, coins(owner));
        String none = room.getContext().getString(R.string.plate_people_no);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPlateInfoDialog
                && GameRoom.withText(ShadowDialog.getLatestDialog(), none) != null);
        // Confirming the notice goes back to the start dialog for a new invite.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPlateStartDialog);
    }

    /**
     * The owner deals a poker round, plays a card, and wins when the guest folds.
     */
    @Test
    public void aPokerRoundIsDealtPlayedAndWonInTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> guest = store.addUser("Gary");
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);
        // SYNC puts the guest in the room and UP_MIC seats him on seat 0 of the sing seats.
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", wowo(guest)));
        sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", wowo(guest), "room_id", roomId, "mic_num", "0"));
        // seat may be null until the seat list loads, hence the null check first.
        waitUntil(() -> seat(room, R.id.rv_mic_sing_one, 0) != null
                && wowo(guest).equals(seat(room, R.id.rv_mic_sing_one, 0).getMic_wowo_id()));

        // Olivia deals one card each and invites Gary.
        pickGame(room, R.string.seven_poker);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerStartDialog);
        Dialog start = ShadowDialog.getLatestDialog();
        // The dealer and invitee options are found and tapped by their labels.
        GameRoom.withText(start, room.getContext().getString(R.string.game_dealer, "Olivia")).performClick();
        GameRoom.withText(start, room.getContext().getString(R.string.game_invitee, "Gary")).performClick();
        start.findViewById(R.id.tv_game_ok).performClick();
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        waitUntil(() -> state.openRound(roomId) != null);

        // Gary agrees on his phone; the hands are dealt and Olivia plays her card.
        sendToGameService(guest, "2003", "game_type", "card", "roomid", roomId, "pk_is_agree", "1", "pk_is_dealer", "0");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerMineDialog);
        Dialog mine = ShadowDialog.getLatestDialog();
        ViewGroup cards = mine.findViewById(R.id.ll_game_list);
        // The owner's hand dialog holds two entries here.
        assertEquals(2, cards.getChildCount());
        cards.getChildAt(0).performClick();
        mine.findViewById(R.id.tv_game_ok).performClick();
        // played lists the wowo ids that have played; the owner's id shows her card reached the
        // server.
        waitUntil(() -> state.played(roomId).contains(wowo(owner)));

        // Gary folds: the round is Olivia's, and the room is told.
        sendToGameService(guest, "2019", "game_type", "card", "roomid", roomId);
        waitUntil(() -> state.openRound(roomId) == null);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerSelectDialog
                && GameRoom.withText(ShadowDialog.getLatestDialog(), "Gary folds. Olivia wins the poker round") != null);
    }

    /**
     * The guest starts a round with the owner as dealer; her cancel is a fold that gives him the
     * round.
     */
    @Test
    public void anInvitedDealerMayEndTheRoundAndAFoldGivesItAway() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> guest = store.addUser("Gary");
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);

        // Gary starts a round from his phone with Olivia as dealer and himself as the player.
        sendToGameService(guest, "2000", "game_type", "card", "roomid", roomId, "dealer_wowoid", wowo(owner),
                "pk_invitation_wowoid", wowo(guest), "poker_card_Num", "2");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerSelectDialog);
        // Accepts the invitation on the owner's screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerMineDialog);
        Dialog mine = ShadowDialog.getLatestDialog();
        // Her two cards and the public one; as dealer she may also end the round.
        assertEquals(3, ((ViewGroup) mine.findViewById(R.id.ll_game_list)).getChildCount());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_game_rank).getVisibility());

        // Cancel is her fold.
        mine.findViewById(R.id.tv_game_cancel).performClick();
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        waitUntil(() -> state.openRound(roomId) == null);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerSelectDialog
                && GameRoom.withText(ShadowDialog.getLatestDialog(), "Olivia folds. Gary wins the poker round") != null);
    }

    /**
     * After a fold the loser is asked to play again, and the dealer's 2007 reply either deals a
     * new round or refuses.
     */
    @Test
    public void aPlayerWhoLostIsAskedToPlayAgainAndTheDealerPicksThePublicCards() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> guest = store.addUser("Gary");
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);

        // Gary deals one card each to himself and Olivia; she agrees and folds.
        sendToGameService(guest, "2000", "game_type", "card", "roomid", roomId, "dealer_wowoid", wowo(guest),
                "pk_invitation_wowoid", wowo(owner), "poker_card_Num", "1");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerSelectDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerMineDialog);
        // Her fold ends the round and brings the play-again question.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_cancel).performClick();

        // Asked to play again (2004), she agrees (2007); the dealer deals again with two public
        // cards (2005 / 2007), and she starts it (2006 / 2009).
        waitUntil(() -> shown(HPokerSelectDialog.class, "Play another poker round?") != null);
        shown(HPokerSelectDialog.class, "Play another poker round?").findViewById(R.id.tv_game_ok).performClick();
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        sendToGameService(guest, "2007", "game_type", "card", "roomid", roomId, "pk_is_dealer", "1",
                "pk_start_again", "1", "public_poker_card_num", "2");
        waitUntil(() -> shown(HPokerSelectDialog.class, "Gary deals again with 2 public cards") != null);
        // No round is open while the replay waits to be started.
        assertEquals(null, state.openRound(roomId));
        shown(HPokerSelectDialog.class, "Gary deals again").findViewById(R.id.tv_game_ok).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerMineDialog && ShadowDialog.getLatestDialog().isShowing());
        // Three entries: her one card and the two public cards.
        assertEquals(3, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_game_list)).getChildCount());
        // Starting the replay opens a round again.
        assertNotNull(state.openRound(roomId));

        // Gary folds that round; Olivia would play again, but this time the dealer says no.
        sendToGameService(guest, "2019", "game_type", "card", "roomid", roomId);
        waitUntil(() -> shown(HPokerSelectDialog.class, "Play another poker round?") != null);
        shown(HPokerSelectDialog.class, "Play another poker round?").findViewById(R.id.tv_game_ok).performClick();
        sendToGameService(guest, "2007", "game_type", "card", "roomid", roomId, "pk_is_dealer", "1",
                "pk_start_again", "2", "public_poker_card_num", "0");
        waitUntil(() -> shown(HPokerSelectDialog.class, "Gary does not play again") != null);
        // After the refusal no round is open.
        assertEquals(null, state.openRound(roomId));
    }

    /**
     * The ten-second game from the menu to its result dialog.
     */
    @Test
    public void theTenSecondGameStartsFromTheMenuAndShowsItsResult() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 100);
        SingRoomDialog room = enter(singRoom(owner, "Game Night"));
        takeHostSeat(room);

        pickGame(room, R.string.game_ten_title);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HGameTenDialog);
        Dialog ten = ShadowDialog.getLatestDialog();
        // Picks the 10-coin stake by its label.
        GameRoom.withText(ten, room.getContext().getString(R.string.game_coin_need, "10")).performClick();
        // Advances the main looper ten seconds before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_000));
        ten.findViewById(R.id.tv_game_ok).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HGameTenResultDialog);
        assertNotNull(GameRoom.withText(ShadowDialog.getLatestDialog(), room.getContext().getString(R.string.game_pot, "100")));
        // She started with 100 and ends with 190.
        assertEquals(190, coins(owner));
    }

    /**
     * A four-player seven table is opened, filled, played move by move and settled.
     */
    @Test
    public void aSevenTableIsFilledPlayedOutAndSettledInTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 500);
        List<Map<String, Object>> guests = new ArrayList<>();
        for (String name : Arrays.asList("Gary", "Hank", "Ivy")) {
            guests.add(store.addUser(name));
            setCoins(guests.get(guests.size() - 1), 500);
        }
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        // Enables the card game for this room, so the menu, which comes from the room's game list,
        // offers it; no seat is taken in this test.
        state.openGames.put(roomId, Arrays.asList("card"));
        SingRoomDialog room = enter(game);

        // Olivia opens a table for the first stake, 10 coins, and waits for three players.
        pickGame(room, R.string.seven_poker);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SevenStartDialog);
        // Starts with the first stake, 10 coins.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
        waitUntil(() -> state.openRound(roomId) != null);
        String cardId = state.openRound(roomId);
        View table = room.findViewById(R.id.sl_game_seven);
        TextView info = table.findViewById(R.id.tv_seven_invite_info);
        waitUntil(() -> table.getVisibility() == View.VISIBLE
                && info.getText().toString().equals(room.getContext().getString(R.string.seven_wait_start)));
        assertEquals(490, coins(owner));
        for (Map<String, Object> guest : guests) {
            // state 1 is each guest's agree; the three agrees fill the table of four.
            sendAsOther(GameRoutes.SEVEN_AGREE, form("fa_wowo_id", wowo(owner), "room_id", roomId,
                    "to_wowo_id", wowo(guest), "card_id", cardId, "state", "1"));
        }

        // The cards are dealt; everyone lays out or discards in turn, Olivia once on her screen.
        SevenPokerLayout hand = table.findViewById(R.id.sp_seven_bottom);
        // sevenMove gives the next move as wowo id, colour, number and type, or null once play is
        // over.
        waitUntil(() -> state.sevenMove(roomId) != null && hand.getMineModels() != null);
        // Thirteen cards each, one per entry of CARD_SLOTS.
        assertEquals(13, hand.getMineModels().size());
        boolean tapped = false;
        String[] move;
        while ((move = state.sevenMove(roomId)) != null) {
            // Only the owner's first move is played by tapping; every other move, her later ones
            // included, goes as a form from the player it names.
            if (!tapped && move[0].equals(wowo(owner))) {
                View time = table.findViewById(R.id.tv_seven_time);
                // Her countdown shows when it is her turn.
                waitUntil(() -> time.getVisibility() == View.VISIBLE);
                int index = 0;
                // Finds the hand position of the card the move names; that card must be in her
                // hand, or get runs past the end and throws.
                while (hand.getMineModels().get(index).getColor() != Integer.parseInt(move[1])
                        || hand.getMineModels().get(index).getNum() != Integer.parseInt(move[2])) {
                    index++;
                }
                // The slot's view id is looked up by name; e.g. position 0 gives
                // iv_seven_poker_one.
                hand.findViewById(room.getContext().getResources().getIdentifier("iv_seven_poker_" + CARD_SLOTS.get(index),
                        "id", room.getContext().getPackageName())).performClick();
                table.findViewById(R.id.tv_seven_go).performClick();
                String before = move[1] + "/" + move[2];
                // Waits until the server has taken the move: no next move, someone else's turn, or
                // a different card for her.
                waitUntil(() -> state.sevenMove(roomId) == null || !state.sevenMove(roomId)[0].equals(wowo(owner))
                        || !before.equals(state.sevenMove(roomId)[1] + "/" + state.sevenMove(roomId)[2]));
                tapped = true;
            } else {
                sendAsOther(GameRoutes.SEVEN_SEND, form("room_id", roomId, "card_id", cardId, "wowo_id", move[0],
                        "color", move[1], "num", move[2], "type", move[3]));
            }
        }
        // Shows the owner's move went through the screen at least once.
        assertTrue(tapped);

        // The result: the fewest discarded points share the pot of 40 coins.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SevenResultDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        List<SevenResultModel> results = ((SevenResultAdapter) rows.getAdapter()).getData();
        // One row per player.
        assertEquals(4, results.size());
        int paid = 0;
        for (SevenResultModel result : results) {
            Map<String, Object> player = store.findUser("wowo_id", result.getSend_wowoid());
            paid += Integer.parseInt(result.getInfo().getWin_num());
            // Each player paid 10, so 490 plus the win shown must be the balance.
            assertEquals(490 + Integer.parseInt(result.getInfo().getWin_num()), coins(player));
        }
        // The pot is 4 × 10 = 40; the shares add up to at most 40 and to more than 36.
        assertTrue(paid > 40 - 4 && paid <= 40);
        assertEquals(View.GONE, table.getVisibility());
    }

    /**
     * A waiting seven table refuses other games, and its starter's close hands back every stake.
     */
    @Test
    public void aWaitingSevenTableBlocksOtherGamesAndItsStarterMayCallItOff() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 500);
        Map<String, Object> guest = store.addUser("Gary");
        setCoins(guest, 500);
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        // Enables both games the test picks, the card table and the plate wheel (TurnNew).
        state.openGames.put(roomId, Arrays.asList("card", "TurnNew"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);

        pickGame(room, R.string.seven_poker);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SevenStartDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
        waitUntil(() -> state.openRound(roomId) != null);
        sendAsOther(GameRoutes.SEVEN_AGREE, form("fa_wowo_id", wowo(owner), "room_id", roomId,
                "to_wowo_id", wowo(guest), "card_id", state.openRound(roomId), "state", "1"));
        // The guest's stake is taken when he joins.
        assertEquals(490, coins(guest));
        View table = room.findViewById(R.id.sl_game_seven);
        waitUntil(() -> table.getVisibility() == View.VISIBLE);

        pickGame(room, R.string.game_turn_title);
        // The plate start is refused while the table waits.
        waitUntil(() -> ShadowToast.showedToast("A game is already running in this room"));

        // Olivia closes the waiting table and confirms: both stakes come back.
        table.findViewById(R.id.iv_seven_close).performClick();
        // Closing asks first; confirming it ends the table.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPlateInfoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        waitUntil(() -> state.openRound(roomId) == null && table.getVisibility() == View.GONE);
        assertEquals(500, coins(owner));
        assertEquals(500, coins(guest));
    }

    /**
     * A PK between the owner and a guest, decided by a gift, then found in the owner's history.
     */
    @Test
    public void aPkCountsTheGiftsEachSideGetsAndEndsInTheHistory() {
        Map<String, Object> owner = signIn("Olivia");
        // PK stakes are paid in diamonds.
        setDiamonds(owner, 500);
        Map<String, Object> guest = store.addUser("Gary");
        setDiamonds(guest, 500);
        Map<String, Object> fan = store.addUser("Ivy");
        setDiamonds(fan, 500);
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        // SYNC puts the guest in the room, so the random challenge has someone to pick.
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", wowo(guest)));

        // Olivia challenges a random user present for the first length and 100 diamonds.
        pickGame(room, R.string.pk);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PkStartDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PkInviteDialog);
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        String pkId = state.openRound(roomId);
        // 500 less the 100-diamond stake.
        assertEquals(400, diamonds(owner));

        // Gary takes it; Ivy gives him a Heart (100 diamonds), which counts for his side.
        sendAsOther(GameRoutes.PK_AGREE, form("room_id", roomId, "pk_id", pkId, "state", "1",
                "pk_fa_wowo_id", wowo(owner), "to_wowo_id", wowo(guest)));
        View pk = room.findViewById(R.id.pl_game_pk);
        waitUntil(() -> pk.getVisibility() == View.VISIBLE);
        sendAsOther("/room-service/api/gift/gift/send", form("wowo_id", wowo(fan), "gift_id", "2",
                "to_wowo_ids", wowo(guest), "quantity", "1", "room_id", roomId));
        TextView right = pk.findViewById(R.id.tv_pk_progress_right);
        waitUntil(() -> "100".equals(right.getText().toString()));

        // The time is up: Gary's side wins both stakes, and Olivia's history shows the loss.
        assertTrue(state.timeUp(store, roomId));
        TextView result = pk.findViewById(R.id.tv_pk_title_result);
        waitUntil(() -> room.getContext().getString(R.string.pk_shibai).equals(result.getText().toString()));
        // The loser gets nothing back, 400; the winner has 500 − 100 + 200 = 600.
        assertEquals(400, diamonds(owner));
        assertEquals(600, diamonds(guest));
        pickGame(room, R.string.pk);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PkStartDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_history).performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        assertTrue(history instanceof PkHistoryDialog);
        String lost = room.getContext().getString(R.string.pk_history_fail);
        waitUntil(() -> {
            RecyclerView list = history.findViewById(R.id.rv_list);
            // Measured and laid out on every poll, so rows bound from a late reply are created for
            // withText to find.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1000, 2000);
            return GameRoom.withText(list, lost) != null && GameRoom.withText(list, "Gary") != null;
        });
    }

    /**
     * A PK invite that runs out with no answer says so once and stays open.
     */
    @Test
    public void anUnansweredPkInviteSaysSoOnce() {
        Map<String, Object> owner = signIn("Olivia");
        enter(singRoom(owner, "Game Night"));
        // Olivia waits for an answer to her PK invite, which runs out after two seconds.
        LinkResultModel invite = new LinkResultModel();
        invite.setPk_id("7");
        invite.setTimeout(2);
        // Built directly on the host activity, outside the game menu.
        PkInviteDialog waiting = new PkInviteDialog(host);
        waiting.setGoModel(invite);
        waiting.setShowType(1);
        waiting.show();
        // Cleared so the count covers only this dialog's toasts.
        ShadowToast.reset();
        String none = host.getString(R.string.pk_other_none);
        waitUntil(() -> ShadowToast.showedToast(none));
        // Waits 2.5 s of wall-clock time after the first toast, longer than the 2 s timeout, so a
        // repeated toast would have shown.
        long later = System.currentTimeMillis() + 2500;
        waitUntil(() -> System.currentTimeMillis() > later);

        // The dialog stays open to invite again, and says once that nobody answered.
        assertTrue(waiting.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * The flag banner puts the seated owner's flag and a countdown on her seat until it runs out.
     */
    @Test
    public void theFlagBannerPlantsTheSeatedUsersFlagsUntilTheCountdownEnds() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> country = new LinkedHashMap<>();
        // Gives the owner a country image for the seat's flag.
        country.put("country_img", "/flags/us.png");
        store.updateUser(String.valueOf(owner.get("user_id")), country);
        // The room activity entries the main screen stores for the rooms' first banner row.
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("id", 1);
        banner.put("banner_url", "/banners/flag.png");
        banner.put("h5_url", "wowo_dp://flag");
        // Stored as the room_active_list config that the main screen fetches.
        store.setConfig("room_active_list", Arrays.asList(banner));
        // A short grab: the room counts it down in real seconds.
        store.area(GameRoutes.GameState.class, GameRoutes.GameState::new).flagSeconds = 3;
        Map<String, Object> game = singRoom(owner, "Game Night");
        HMainActivity main = (HMainActivity) launch();
        // The main screen must have saved the banner row with the flag link before the room opens.
        waitUntil(() -> String.valueOf(CMMKVUtils.outS("room_banner_one")).contains("wowo_dp://flag"));
        SingRoomDialog room = openOn(main, game);
        takeHostSeat(room);

        ViewGroup banners = room.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banners.getVisibility());
        // Measured and laid out so the banner pages have a size and an image to tap.
        banners.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banners.layout(0, 0, 1000, 200);
        // The first page's image is the flag banner.
        firstImage(banners).performClick();

        // Olivia's seat shows her flag and the seconds left, which count down until the flag goes.
        RecyclerView seats = room.findViewById(R.id.rv_mic_host);
        waitUntil(() -> seatView(seats, R.id.tv_flag) != null
                && seatView(seats, R.id.tv_flag).getVisibility() == View.VISIBLE
                && seatView(seats, R.id.iv_flag).getVisibility() == View.VISIBLE);
        // The seat counts down in hh:mm:ss; with 3 seconds, 00:00:01 is the last value before it
        // ends.
        waitUntil(() -> "00:00:01".contentEquals(((TextView) seatView(seats, R.id.tv_flag)).getText()));
        // When the countdown ends the room drops its flag users.
        waitUntil(() -> room.getFlagUserMap().isEmpty());
        assertEquals(View.GONE, seatView(seats, R.id.tv_flag).getVisibility());
        assertEquals(View.GONE, seatView(seats, R.id.iv_flag).getVisibility());
    }

    /** The view of the first seat in a seat list, laid out as the screen would. */
    private static View seatView(RecyclerView seats, int id) {
        // laidOut gives the first seat's view, or null before it exists, so callers can poll.
        View seat = laidOut(seats, 0);
        return seat == null ? null : seat.findViewById(id);
    }

    /** The first image under view (a banner's first page). */
    private static View firstImage(View view) {
        // Searches depth-first, children in order; returns null when the tree has no ImageView.
        if (view instanceof ImageView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The seven game's hand slots, in SevenPokerLayout's order. */
    private static final List<String> CARD_SLOTS = Arrays.asList("one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen");

    /** A showing dialog of that type with that text, whichever is on top, or null. */
    private static Dialog shown(Class<? extends Dialog> type, String text) {
        // Checks every shown dialog, not only the latest, and returns the first match in their
        // order.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing() && GameRoom.withText(dialog, text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Opens the room's game menu and taps the game with that label; returns the menu. */
    private static Dialog pickGame(SingRoomDialog room, int label) {
        View game = room.findViewById(R.id.iv_game);
        // The button shows before the room's game list has come; a tap before it opens nothing.
        waitUntil(() -> {
            if (game.getVisibility() == View.VISIBLE) {
                game.performClick();
            }
            return ShadowDialog.getLatestDialog() instanceof HBottomGameDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView grid = menu.findViewById(R.id.rv_game);
        // Measured 1000 wide and up to 3000 high so the grid creates its item views for withText
        // to search.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        // The tap goes to the parent of the label's view, the whole grid cell.
        grid.layout(0, 0, 1000, 3000);
        ((View) GameRoom.withText(grid, room.getContext().getString(label)).getParent()).performClick();
        // The menu may already have closed by the time it is returned.
        return menu;
    }

    /** What another member's app sends to the game service over MQTT (msg/<type>/0). */
    private void sendToGameService(Map<String, Object> sender, String msgType, String... pairs) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("msg_type", msgType);
        msg.put("send_wowoid", wowo(sender));
        // i + 1 < length skips a trailing key with no value; e.g. ("roomid", "5", "x") adds only
        // roomid.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            msg.put(pairs[i], pairs[i + 1]);
        }
        // The topic is msg/<type>/0, e.g. msg/2019/0 for a fold; the map keeps insertion order in
        // the JSON.
        store.area(RoomRoutes.Mqtt.class, RoomRoutes.Mqtt::new).publish("msg/" + msgType + "/0", JSON.toJSONString(msg));
    }

    private static void takeHostSeat(SingRoomDialog room) {
        // Taps host seat 0, then the shangmai entry of the menu that opens.
        tapSeat(room, R.id.rv_mic_host, 0);
        tapText(room.getContext().getString(R.string.shangmai));
        // Waits for the seat update from the server before the caller picks a game.
        waitUntil(() -> seat(room, R.id.rv_mic_host, 0).getIs_null() == 0);
    }

    private void setCoins(Map<String, Object> user, int coins) {
        Map<String, Object> changes = new LinkedHashMap<>();
        // Only coin_num is changed; other fields stay as they are.
        changes.put("coin_num", coins);
        store.updateUser(String.valueOf(user.get("user_id")), changes);
    }

    private void setDiamonds(Map<String, Object> user, int diamonds) {
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put("diamond_num", diamonds);
        store.updateUser(String.valueOf(user.get("user_id")), changes);
    }

    private int diamonds(Map<String, Object> user) {
        // String.valueOf lets the stored value be a number or a string before parsing.
        return Integer.parseInt(String.valueOf(store.getUser(String.valueOf(user.get("user_id"))).get("diamond_num")));
    }

    private int coins(Map<String, Object> user) {
        // Read from the store each time, so it reflects the latest charge or payout.
        return Integer.parseInt(String.valueOf(store.getUser(String.valueOf(user.get("user_id"))).get("coin_num")));
    }

    private static String wowo(Map<String, Object> user) {
        // A missing wowo_id becomes the text "null" rather than throwing.
        return String.valueOf(user.get("wowo_id"));
    }
}
