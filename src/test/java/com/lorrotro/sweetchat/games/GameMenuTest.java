package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.BottomGameCallBack;
import com.lorrotro.sweetchat.model.BottomGameModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.room.flag.dialog.HBottomGameDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateRankDialog;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.GameRoutes;

/** The room's game menu (S_GAME_LIST) and the plate wheel's winner list. */
public class GameMenuTest extends GamesTestBase {

    @Test
    public void theMenuOffersTheRoomsGamesAndReportsTheTappedOne() {
        Map<String, Object> me = GameRoom.signIn(store, "player", 0, 0);
        // Room r1 gets exactly two open games, so the reply below must hold two entries.
        store.area(GameRoutes.GameState.class, GameRoutes.GameState::new).openGames.put("r1", Arrays.asList("dice", "ten"));
        GameRoom room = openRoom();
        Map<String, String> fields = new HashMap<>();
        fields.put("wowo_id", (String) me.get("wowo_id"));
        fields.put("room_id", "r1");
        fields.put("room_type", "11");
        // Code 999965 keys both the reply type and the parsed reply, so reply() must be called
        // with the same code.
        room.send("https://api.voiceroom.example/api/room/getGmaeInfo", fields, 999965, new TypeReference<ApiListResponse<BottomGameModel>>() {
        });
        ApiListResponse<BottomGameModel> games = room.reply(999965);
        assertEquals(2, games.getResult().size());

        HBottomGameDialog menu = new HBottomGameDialog(room);
        menu.setOpen_games(games.getResult());
        // The one-element array lets the anonymous callback hand the picked game id back to the
        // test.
        final String[] picked = new String[1];
        menu.setCallBack(new BottomGameCallBack() {
            @Override
            public void select(String game, String lhjId, String openUrl) {
                picked[0] = game;
            }
        });
        menu.show();
        RecyclerView grid = menu.findViewById(R.id.rv_game);
        // Measuring at 1000 wide, at most 1000 high, then laying out makes the RecyclerView bind
        // its rows, so both games become child views.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1000, 1000);
        assertEquals(2, grid.getChildCount());
        // The whole button (its row) takes the tap.
        ((View) GameRoom.withText(grid, room.getString(R.string.game_ten_title)).getParent()).performClick();
        // The row titled by game_ten_title reports the id "ten" to select, and the tap also closes
        // the menu.
        assertEquals("ten", picked[0]);
        assertFalse(menu.isShowing());
    }

    @Test
    public void theWinnerListShowsTheRoomsRecordedWinnersOrSaysThereAreNone() {
        GameRoom.signIn(store, "player", 0, 0);
        Map<String, Object> win = new LinkedHashMap<>();
        win.put("nickname", "alice");
        win.put("coin_num_need", "300");
        List<Map<String, Object>> wins = Arrays.asList(win);
        // Only r1 has a recorded winner, alice with 300 coins.
        store.area(GameRoutes.GameState.class, GameRoutes.GameState::new).plateWins.put("r1", wins);
        GameRoom room = openRoom();

        HPlateRankDialog rank = new HPlateRankDialog(room);
        rank.setRoomid("r1");
        rank.show();
        // The expected row is game_win_coin filled with the winner's name and coin count.
        String row = room.getString(R.string.game_win_coin, "alice", "300");
        // The test polls until the row appears instead of checking right after show.
        waitUntil(() -> GameRoom.withText(rank, row) != null);

        HPlateRankDialog empty = new HPlateRankDialog(room);
        // r2 has no seeded wins, so the dialog should show game_no_data instead of rows.
        empty.setRoomid("r2");
        empty.show();
        String none = room.getString(R.string.game_no_data);
        waitUntil(() -> GameRoom.withText(empty, none) != null);
        assertNotNull(GameRoom.withText(empty, none));
    }
}
