package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.BoxGameCallBack;
import com.lorrotro.sweetchat.callback.BoxStartCallBack;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.BoxGameModel;
import com.lorrotro.sweetchat.model.BoxResultModel;
import com.lorrotro.sweetchat.model.BoxUserModel;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.PlateStartModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.room.box.dialog.BoxResultDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxSelectDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxStartDialog;
import com.lorrotro.sweetchat.room.box.view.BoxLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The mystery box duel (job 5.8): set up, invite, join, open boxes, the pot to the winner. */
public class BoxDuelTest extends GamesTestBase {

    private static final TypeReference<ApiObjResponse<BoxResultModel>> BOX = new TypeReference<ApiObjResponse<BoxResultModel>>() {
    };

    private GameRoom room;

    private BoxResultModel post(String url, int code, String... pairs) {
        Map<String, String> fields = new HashMap<>();
        fields.put("roomid", "r1");
        fields.put("game_type", "newFlag");
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        room.send(url, fields, code, BOX);
        ApiObjResponse<BoxResultModel> reply = room.reply(code);
        return reply.getResult();
    }

    private int coins(Map<String, Object> user) {
        return Integer.parseInt(String.valueOf(store.getUser((String) user.get("user_id")).get("coin_num")));
    }

    @Test
    public void aDuelIsSetUpJoinedPlayedAndPaidToTheWinner() {
        final Map<String, Object> host = GameRoom.signIn(store, "host", 500, 0);
        final Map<String, Object> guest = GameRoom.addUser(store, "guest", 500, 0);
        final String hostId = (String) host.get("wowo_id");
        final String guestId = (String) guest.get("wowo_id");
        room = openRoom();

        Map<String, String> rule = new HashMap<>();
        rule.put("game_type", "newFlag");
        room.send(InterfaceAddress.URL_BOX_RULE, rule, 800010, new TypeReference<ApiObjResponse<PlateStartModel>>() {
        });
        ApiObjResponse<PlateStartModel> options = room.reply(800010);
        BoxStartDialog start = new BoxStartDialog(room);
        start.setModel(options.getResult());
        final BoxResultModel[] invited = new BoxResultModel[1];
        start.setCallBack(new BoxStartCallBack() {
            @Override
            public void select(String coin, String people, String flags) {
                invited[0] = post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", coin, "money_type", "2",
                        "people_num", people, "flag_num", flags, "pk_fa_wowoid", hostId);
            }
        });
        start.show();
        GameRoom.withText(start, room.getString(R.string.game_coin_need, "50")).performClick();
        start.findViewById(R.id.tv_game_ok).performClick();
        assertEquals("0", invited[0].getBack_status());
        final String linkid = invited[0].getParams().getLinkid();
        assertEquals(450, coins(host));

        // The invited player accepts in the invitation (as the room opens it on 2117).
        BoxSelectDialog invite = new BoxSelectDialog(room);
        invite.setType(0);
        invite.setTime(15);
        invite.setInfo("host invites you");
        invite.setLinkid(linkid);
        final BoxResultModel[] agreed = new BoxResultModel[1];
        invite.setCallBack(new PokerSelectCallBack() {
            @Override
            public void ok(int position, PokerSelectModel model) {
                agreed[0] = post(InterfaceAddress.URL_BOX_AGREE, 800012, "pk_is_agree", "1", "money_type", "2",
                        "send_wowoid", guestId, "linkid", model.getLinkid());
            }

            @Override
            public void end(int position, PokerSelectModel model) {
            }

            @Override
            public void cancel(int position, PokerSelectModel model) {
            }
        });
        invite.show();
        invite.findViewById(R.id.tv_game_ok).performClick();
        assertEquals("0", agreed[0].getBack_status());
        assertEquals(450, coins(guest));

        // No second duel in the room while this one runs.
        BoxResultModel second = post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", "10", "money_type", "2",
                "people_num", "2", "flag_num", "3", "pk_fa_wowoid", hostId);
        assertEquals("2", second.getBack_status());
        // Only the starter starts the play.
        GameRoom.actAs(guest);
        assertEquals("4", post(InterfaceAddress.URL_BOX_START_PLAY, 800013, "pk_start_again", "1", "linkid", linkid).getBack_status());
        GameRoom.actAs(host);
        assertEquals("0", post(InterfaceAddress.URL_BOX_START_PLAY, 800013, "pk_start_again", "1", "linkid", linkid).getBack_status());

        // The board: the host opens box 1 (a second tap is ignored), the guest box 2.
        BoxLayout board = new BoxLayout(room);
        BoxGameModel game = new BoxGameModel();
        game.setLinkid(linkid);
        game.setWoId(hostId);
        game.setStart_num("50");
        game.setFlag_num("3");
        game.setAgreeList(Arrays.asList(boxUser(hostId), boxUser(guestId)));
        game.setModels(Arrays.asList(box(1), box(2), box(3)));
        final List<String> opened = new ArrayList<>();
        final FlagGameModel[] ended = new FlagGameModel[1];
        board.setCallBack(new BoxGameCallBack() {
            @Override
            public void flagGameSelect(FlagGameModel model, String command) {
                opened.add(post(InterfaceAddress.URL_BOX_OPEN, 800014, "index", "" + model.getIndex(),
                        "linkid", model.getLinkid(), "send_wowoid", hostId).getBack_status());
            }

            @Override
            public void gameEnd(FlagGameModel model) {
                ended[0] = model;
            }
        });
        board.setModel(game);
        board.refreshView(1);
        ViewGroup boxes = board.findViewById(R.id.ll_board_list);
        boxes.getChildAt(0).performClick();
        boxes.getChildAt(1).performClick();
        assertEquals(Arrays.asList("0"), opened);
        assertEquals("0", post(InterfaceAddress.URL_BOX_OPEN, 800014, "index", "2", "linkid", linkid,
                "send_wowoid", guestId).getBack_status());
        assertEquals(1000, coins(host) + coins(guest));
        assertTrue(coins(host) == 550 || coins(guest) == 550);

        // The end message's ranking goes from the board to the result dialog.
        DiceUserModel winner = new DiceUserModel();
        winner.setNickname(coins(host) == 550 ? "host" : "guest");
        winner.setCoin_num_need("100");
        game.setRank_user(Arrays.asList(winner));
        board.refreshView(3);
        pass(2_000);
        assertNotNull(ended[0]);
        BoxResultDialog result = new BoxResultDialog(room);
        result.setWin_user(ended[0].getRank_user());
        result.show();
        assertNotNull(GameRoom.withText(result, room.getString(R.string.game_win_coin, winner.getNickname(), "100")));
        // A finished duel frees the room.
        assertEquals("0", post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", "10", "money_type", "2",
                "people_num", "2", "flag_num", "3", "pk_fa_wowoid", hostId).getBack_status());
    }

    @Test
    public void aStakeAboveTheBalanceAsksForDiamondsOrATopUp() {
        Map<String, Object> host = GameRoom.signIn(store, "host", 30, 5);
        room = openRoom();
        String hostId = (String) host.get("wowo_id");
        BoxResultModel topUp = post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", "100", "money_type", "2",
                "people_num", "2", "flag_num", "3", "pk_fa_wowoid", hostId);
        assertEquals("1", topUp.getBack_status());
        assertEquals("1", topUp.getIs_cz());
        BoxResultModel diamonds = post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", "35", "money_type", "2",
                "people_num", "2", "flag_num", "3", "pk_fa_wowoid", hostId);
        assertEquals("2", diamonds.getIs_cz());
        assertEquals(30, coins(host));
        // The retry the notice offers pays the rest with diamonds.
        BoxResultModel retried = post(InterfaceAddress.URL_BOX_START, 800011, "coin_num_need", "35", "money_type", "1",
                "people_num", "2", "flag_num", "3", "pk_fa_wowoid", hostId);
        assertEquals("0", retried.getBack_status());
        assertEquals(0, coins(host));
        assertEquals(0, Integer.parseInt(String.valueOf(store.getUser((String) host.get("user_id")).get("diamond_num"))));
    }

    private static BoxUserModel boxUser(String wowoId) {
        BoxUserModel user = new BoxUserModel();
        user.setWowo_id(wowoId);
        return user;
    }

    private static FlagGameModel box(int index) {
        FlagGameModel box = new FlagGameModel();
        box.setIndex(index);
        return box;
    }
}
