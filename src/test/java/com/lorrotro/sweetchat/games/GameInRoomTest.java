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
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateResultDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateStartDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerMineDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerSelectDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerStartDialog;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenResultDialog;
import com.lorrotro.sweetchat.room.turn.dialog.HRotateSelectDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnResultDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnStartDialog;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import server.GameRoutes;
import server.RoomRoutes;

/**
 * The games inside a joined room (job 5): the menu comes from S_GAME_LIST, a game needs a seat, the
 * start check goes to the game service over MQTT and the game runs on the messages it publishes.
 */
public class GameInRoomTest extends RoomTestBase {

    @Test
    public void theMenuListsTheRoomsGamesAndAGameNeedsASeat() {
        Map<String, Object> owner = signIn("Olivia");
        SingRoomDialog room = enter(singRoom(owner, "Game Night"));
        Dialog menu = pickGame(room, R.string.game_ten_title);
        assertTrue(menu instanceof HBottomGameDialog);
        assertFalse(menu.isShowing());
        // Not on a seat: the ten-second game does not start.
        assertEquals(room.getContext().getString(R.string.poker_game_need), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoxDuelRunsThroughInTheRoomAndBlocksASecondGame() {
        Map<String, Object> owner = signIn("Olivia");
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
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        waitUntil(() -> state.openRound(roomId) != null);
        String linkid = state.openRound(roomId);
        assertEquals(490, coins(owner));

        // No second game while the duel runs: the game service says so.
        pickGame(room, R.string.game_ten_title);
        waitUntil(() -> ShadowToast.showedToast("A game is already running in this room"));

        // Gary joins from his phone; the room is full, so the starter is asked to start.
        String joined = sendAsOther(GameRoutes.BOX_AGREE, form("send_wowoid", wowo(guest), "linkid", linkid,
                "pk_is_agree", "1", "money_type", "2", "roomid", roomId));
        assertTrue(joined, joined.contains("\"back_status\":\"0\""));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BoxSelectDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();

        // The board shows the boxes; Olivia opens the first, Gary the second.
        View board = room.findViewById(R.id.bl_game_box);
        ViewGroup boxes = board.findViewById(R.id.ll_board_list);
        waitUntil(() -> board.getVisibility() == View.VISIBLE && boxes.getChildCount() == 3);
        boxes.getChildAt(0).performClick();
        waitUntil(() -> boxes.getChildCount() == 3 && ((TextView) boxes.getChildAt(0)).getText().toString()
                .contains(wowo(owner)));
        sendAsOther(GameRoutes.BOX_OPEN, form("send_wowoid", wowo(guest), "linkid", linkid, "index", "2",
                "roomid", roomId));

        // The result: the whole pot to one of them, shown after the boxes are revealed.
        waitUntil(() -> state.openRound(roomId) == null);
        String winner = coins(owner) == 510 ? "Olivia" : "Gary";
        assertEquals(1000, coins(owner) + coins(guest));
        String shown = room.getContext().getString(R.string.game_win_coin, winner, "20");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog last = ShadowDialog.getLatestDialog();
            return last instanceof BoxResultDialog && GameRoom.withText(last, shown) != null;
        });
    }

    @Test
    public void aStakeTheStarterCannotPayLeadsToTheTopUpScreen() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 5);
        SingRoomDialog room = enter(singRoom(owner, "Game Night"));
        takeHostSeat(room);

        pickGame(room, R.string.game_bottom_flag);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BoxStartDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPlateInfoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HPayCoinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, coins(owner));
    }

    @Test
    public void theOneToNineWheelRunsThroughInTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 500);
        Map<String, Object> guest = store.addUser("Gary");
        setCoins(guest, 500);
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);

        pickGame(room, R.string.game_bottom_rotate);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TurnStartDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        waitUntil(() -> state.openRound(roomId) != null);
        String linkid = state.openRound(roomId);

        sendAsOther(GameRoutes.TURN_AGREE, form("send_wowoid", wowo(guest), "linkid", linkid,
                "pk_is_agree", "1", "money_type", "2", "roomid", roomId));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HRotateSelectDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();

        // Both stop the wheel once: Olivia here, Gary on his phone (over MQTT, as the room sends it).
        View wheel = room.findViewById(R.id.tl_game_turn);
        View stop = wheel.findViewById(R.id.tv_board_left);
        waitUntil(() -> wheel.getVisibility() == View.VISIBLE && stop.getVisibility() == View.VISIBLE);
        stop.performClick();
        TextView spun = wheel.findViewById(R.id.tv_board_time);
        waitUntil(() -> spun.getText().toString().contains("Olivia"));
        sendToGameService(guest, "2137", "game_type", "TurnNew1_9", "roomid", roomId, "linkid", linkid);

        waitUntil(() -> state.openRound(roomId) == null);
        assertEquals(1000, coins(owner) + coins(guest));
        String shown = room.getContext().getString(R.string.game_win_coin, coins(owner) == 510 ? "Olivia" : "Gary", "20");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TurnResultDialog
                && GameRoom.withText(ShadowDialog.getLatestDialog(), shown) != null);
    }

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
        sendToGameService(guest, "2092", "game_type", "dice", "roomid", roomId, "linkid", linkid,
                "pk_is_agree", "1", "money_type", "2");

        View board = room.findViewById(R.id.dl_game_dice);
        View big = board.findViewById(R.id.tv_board_left);
        waitUntil(() -> board.getVisibility() == View.VISIBLE && big.getVisibility() == View.VISIBLE);
        big.performClick();
        assertTrue(ShadowToast.showedToast(room.getContext().getString(R.string.dice_boss_choose_fail)));
        sendToGameService(guest, "2096", "game_type", "dice", "roomid", roomId, "linkid", linkid, "bet_type", "big");

        waitUntil(() -> state.openRound(roomId) == null);
        assertEquals(1000, coins(owner) + coins(guest));
        String shown = room.getContext().getString(R.string.game_win_coin, coins(owner) == 510 ? "Olivia" : "Gary", "20");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog last = ShadowDialog.getLatestDialog();
            return last instanceof HDiceResultDialog && GameRoom.withText(last, shown) != null;
        });
    }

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
        assertEquals(490, coins(owner));

        // Gary joins from his phone; the round is full and the plate turns.
        sendToGameService(guest, "2082", "game_type", "TurnNew", "roomid", roomId, "linkid", linkid,
                "pk_is_agree", "1", "money_type", "2", "sub_type", "1");
        waitUntil(() -> state.openRound(roomId) == null);
        assertEquals(1000, coins(owner) + coins(guest));
        String shown = room.getContext().getString(R.string.game_win_coin, coins(owner) == 510 ? wowo(owner) : wowo(guest), "20");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog last = ShadowDialog.getLatestDialog();
            return last instanceof HPlateResultDialog && GameRoom.withText(last, shown) != null;
        });
        assertEquals(View.GONE, room.findViewById(R.id.rl_game).getVisibility());
    }

    @Test
    public void aPlateStakeTheCoinsLackIsPaidWithDiamondsOnceTheStarterAgrees() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 5);
        Map<String, Object> diamonds = new LinkedHashMap<>();
        diamonds.put("diamond_num", 20);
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
        assertEquals(null, state.openRound(roomId));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();

        waitUntil(() -> state.openRound(roomId) != null);
        assertEquals(0, coins(owner));
        assertEquals("15", String.valueOf(store.getUser(String.valueOf(owner.get("user_id"))).get("diamond_num")));
    }

    @Test
    public void aPokerRoundIsDealtPlayedAndWonInTheRoom() {
        Map<String, Object> owner = signIn("Olivia");
        Map<String, Object> guest = store.addUser("Gary");
        Map<String, Object> game = singRoom(owner, "Game Night");
        String roomId = String.valueOf(game.get("room_id"));
        SingRoomDialog room = enter(game);
        takeHostSeat(room);
        sendAsOther(RoomRoutes.SYNC, form("room_id", roomId, "wowo_id", wowo(guest)));
        sendAsOther(RoomRoutes.UP_MIC, form("wowo_id", wowo(guest), "room_id", roomId, "mic_num", "0"));
        waitUntil(() -> seat(room, R.id.rv_mic_sing_one, 0) != null
                && wowo(guest).equals(seat(room, R.id.rv_mic_sing_one, 0).getMic_wowo_id()));

        // Olivia deals one card each and invites Gary.
        pickGame(room, R.string.seven_poker);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerStartDialog);
        Dialog start = ShadowDialog.getLatestDialog();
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
        assertEquals(2, cards.getChildCount());
        cards.getChildAt(0).performClick();
        mine.findViewById(R.id.tv_game_ok).performClick();
        waitUntil(() -> state.played(roomId).contains(wowo(owner)));

        // Gary folds: the round is Olivia's, and the room is told.
        sendToGameService(guest, "2019", "game_type", "card", "roomid", roomId);
        waitUntil(() -> state.openRound(roomId) == null);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerSelectDialog
                && GameRoom.withText(ShadowDialog.getLatestDialog(), "Gary folds. Olivia wins the poker round") != null);
    }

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
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_ok).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerMineDialog);
        Dialog mine = ShadowDialog.getLatestDialog();
        // Her two cards and the public one; as dealer she may also end the round.
        assertEquals(3, ((ViewGroup) mine.findViewById(R.id.ll_game_list)).getChildCount());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_game_rank).getVisibility());

        mine.findViewById(R.id.tv_game_cancel).performClick();
        GameRoutes.GameState state = store.area(GameRoutes.GameState.class, GameRoutes.GameState::new);
        waitUntil(() -> state.openRound(roomId) == null);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HPokerSelectDialog
                && GameRoom.withText(ShadowDialog.getLatestDialog(), "Olivia folds. Gary wins the poker round") != null);
    }

    @Test
    public void theTenSecondGameStartsFromTheMenuAndShowsItsResult() {
        Map<String, Object> owner = signIn("Olivia");
        setCoins(owner, 100);
        SingRoomDialog room = enter(singRoom(owner, "Game Night"));
        takeHostSeat(room);

        pickGame(room, R.string.game_ten_title);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HGameTenDialog);
        Dialog ten = ShadowDialog.getLatestDialog();
        GameRoom.withText(ten, room.getContext().getString(R.string.game_coin_need, "10")).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_000));
        ten.findViewById(R.id.tv_game_ok).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HGameTenResultDialog);
        assertNotNull(GameRoom.withText(ShadowDialog.getLatestDialog(), room.getContext().getString(R.string.game_pot, "100")));
        assertEquals(190, coins(owner));
    }

    /** Opens the room's game menu and taps the game with that label; returns the menu. */
    private static Dialog pickGame(SingRoomDialog room, int label) {
        View game = room.findViewById(R.id.iv_game);
        waitUntil(() -> game.getVisibility() == View.VISIBLE);
        game.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView grid = menu.findViewById(R.id.rv_game);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1000, 3000);
        ((View) GameRoom.withText(grid, room.getContext().getString(label)).getParent()).performClick();
        return menu;
    }

    /** What another member's app sends to the game service over MQTT (msg/<type>/0). */
    private void sendToGameService(Map<String, Object> sender, String msgType, String... pairs) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("msg_type", msgType);
        msg.put("send_wowoid", wowo(sender));
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            msg.put(pairs[i], pairs[i + 1]);
        }
        store.area(RoomRoutes.Mqtt.class, RoomRoutes.Mqtt::new).publish("msg/" + msgType + "/0", JSON.toJSONString(msg));
    }

    private static void takeHostSeat(SingRoomDialog room) {
        tapSeat(room, R.id.rv_mic_host, 0);
        tapText(room.getContext().getString(R.string.shangmai));
        waitUntil(() -> seat(room, R.id.rv_mic_host, 0).getIs_null() == 0);
    }

    private void setCoins(Map<String, Object> user, int coins) {
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put("coin_num", coins);
        store.updateUser(String.valueOf(user.get("user_id")), changes);
    }

    private int coins(Map<String, Object> user) {
        return Integer.parseInt(String.valueOf(store.getUser(String.valueOf(user.get("user_id"))).get("coin_num")));
    }

    private static String wowo(Map<String, Object> user) {
        return String.valueOf(user.get("wowo_id"));
    }
}
