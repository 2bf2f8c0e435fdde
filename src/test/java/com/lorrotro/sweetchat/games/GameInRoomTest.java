package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.room.RoomTestBase;
import com.lorrotro.sweetchat.room.flag.dialog.HBottomGameDialog;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The game menu inside a joined room (job 5): its games come from S_GAME_LIST; a game needs a seat. */
public class GameInRoomTest extends RoomTestBase {

    @Test
    public void theMenuListsTheRoomsGamesAndAGameNeedsASeat() {
        Map<String, Object> owner = signIn("Olivia");
        SingRoomDialog room = enter(singRoom(owner, "Game Night"));
        View game = room.findViewById(R.id.iv_game);
        waitUntil(() -> game.getVisibility() == View.VISIBLE);
        game.performClick();

        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof HBottomGameDialog);
        RecyclerView grid = menu.findViewById(R.id.rv_game);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1000, 3000);
        String ten = room.getContext().getString(R.string.game_ten_title);
        ((View) GameRoom.withText(grid, ten).getParent()).performClick();
        assertFalse(menu.isShowing());
        // Not on a seat: the ten-second game does not start.
        assertEquals(room.getContext().getString(R.string.poker_game_need), ShadowToast.getTextOfLatestToast());
    }
}
