/*
 * Drives the dice panel, a DiceLayout, directly with hand-built DiceModel rounds and records each
 * callback it makes as a short string in events. A test can then compare the whole order of calls
 * with one assertEquals. round builds a model whose starter is "7" and whose own id is the
 * argument, so passing "7" makes the viewer the banker and any other id makes them a player.
 */
package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.DiceCallBack;
import com.lorrotro.sweetchat.model.DiceModel;
import com.lorrotro.sweetchat.model.DiceResultModel;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.room.dice.view.DiceLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dice panel: who may bet, what a bet reports, the thrown result. */
public class DiceTest extends GamesTestBase {

    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private DiceLayout panel(GameRoom room) {
        DiceLayout dice = new DiceLayout(room);
        dice.setCallBack(new DiceCallBack() {
            @Override
            public void chooseBoss() {
                events.add("boss");
            }

            @Override
            public void small() {
                events.add("hide");
            }

            @Override
            public void chooseSmall(String linkid) {
                events.add("small " + linkid);
            }

            @Override
            public void chooseBig(String linkid) {
                events.add("big " + linkid);
            }

            @Override
            public void win(String starter, List<DiceUserModel> win, List<DiceUserModel> lost, int dices, String type) {
                // Reports starter, point total, winning side and the winner/loser counts, e.g.
                // "win 7 12 big 1/0".
                events.add("win " + starter + " " + dices + " " + type + " " + win.size() + "/" + lost.size());
            }
        });
        return dice;
    }

    private static DiceModel round(String mine) {
        DiceModel model = new DiceModel();
        model.setLinkid("d1");
        // The starter's id; a round built with mine "7" puts the viewer in the banker's place.
        model.setPk_fa_wowoid("7");
        model.setWoId(mine);
        model.setPk_invite_time(30);
        return model;
    }

    @Test
    public void theBankerCannotBetAndPlayersBetOnTheRound() {
        GameRoom room = openRoom();
        DiceLayout dice = panel(room);
        // As banker, the left tap only reports "boss" and places no bet.
        dice.setModel(round("7"));
        dice.modifyView(2);
        dice.findViewById(R.id.tv_board_left).performClick();

        dice.setModel(round("8"));
        dice.modifyView(2);
        // As a player, left bets big and right bets small, each carrying the round's linkid d1.
        dice.findViewById(R.id.tv_board_left).performClick();
        dice.findViewById(R.id.tv_board_right).performClick();
        assertEquals(Arrays.asList("boss", "big d1", "small d1"), events);
    }

    @Test
    public void theThrowIsReportedWithItsPointsAfterTheRoll() {
        GameRoom room = openRoom();
        DiceLayout dice = panel(room);
        DiceModel result = round("8");
        DiceResultModel thrown = new DiceResultModel();
        // 3 + 4 + 5 gives the 12 points the report carries.
        thrown.setDice_list(Arrays.asList(3, 4, 5));
        result.setDices(thrown);
        result.setDice_win_type("big");
        result.setWin_user(new ArrayList<>(Arrays.asList(new DiceUserModel())));
        result.setLost_user(new ArrayList<DiceUserModel>());
        dice.setModel(result);
        dice.modifyView(4);
        // The result is held back when the view switches; it is reported only after two seconds
        // have passed.
        assertEquals(0, events.size());
        pass(2_000);
        assertEquals(Arrays.asList("win 7 12 big 1/0"), events);
    }
}
