/*
 * Drives the seven card game's two dialogs inside an opened room. One test opens SevenStartDialog,
 * picks the second coin stake from its list and listens on the event bus for the SevenStartGoEvent
 * that the start button posts. The other test confirms a diamond invite for a user short of
 * diamonds and follows the resulting notice to the coin top-up screen.
 */
package com.lorrotro.sweetchat.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.event.SevenStartGoEvent;
import com.lorrotro.sweetchat.model.SevenStartInfoModel;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.room.seven.dialog.SevenInviteDialog;
import com.lorrotro.sweetchat.room.seven.dialog.SevenStartDialog;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.utils.EventUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The seven card game's stake list and its balance check. */
public class SevenGameTest extends GamesTestBase {

    /**
     * Filled only by onStart while this instance is registered. JUnit makes a new instance for
     * each test, so each test starts with an empty list.
     */
    private final List<SevenStartGoEvent> started = new ArrayList<>();

    @Subscribe
    public void onStart(SevenStartGoEvent event) {
        started.add(event);
    }

    @Test
    public void thePickedStakeStartsTheGame() {
        GameRoom.signIn(store, "host", 100, 0);
        GameRoom room = openRoom();
        SevenStartInfoModel info = new SevenStartInfoModel();
        // "50" is the second coin entry, so the event carrying "50" shows the tapped row was used
        // and not the first one.
        info.setCoins(Arrays.asList("10", "50"));
        info.setDiamonds(Arrays.asList("1"));
        SevenStartDialog start = new SevenStartDialog(room);
        start.setInfoModel(info);
        start.show();
        start.findViewById(R.id.fl_gold_num).performClick();
        RecyclerView amounts = start.findViewById(R.id.rv_gold_num);
        // The list is measured and laid out by hand so that RecyclerView creates its row views for
        // withText to find. The width is exactly 600 px and the height is capped at 600 px.
        amounts.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        amounts.layout(0, 0, 600, 600);
        GameRoom.withText(amounts, "50").performClick();
        // Choosing an amount hides the amount list again.
        assertEquals(View.GONE, amounts.getVisibility());

        // The test is registered only around the start click, and finally always unregisters it,
        // so a failing click cannot leave this instance subscribed.
        EventUtil.register(this);
        try {
            start.findViewById(R.id.tv_start).performClick();
        } finally {
            EventUtil.unregister(this);
        }
        assertEquals("50", started.get(0).getNum());
        assertEquals("coin", started.get(0).getType());
    }

    @Test
    public void tooFewDiamondsForAnInviteLeadToTheTopUpScreen() {
        GameRoom.signIn(store, "poor", 0, 10);
        GameRoom room = openRoom();
        SevenInviteDialog invite = new SevenInviteDialog(room);
        invite.setFaName("host");
        invite.setFa_wowo_id("1");
        invite.setCard_id("c1");
        invite.setRoom_id("r1");
        // The invite asks for 500 of the diamond award type, so confirming it brings up an
        // HPlateInfoDialog notice instead of joining.
        invite.setAward_type("diamond");
        invite.setNeed("500");
        invite.show();
        invite.findViewById(R.id.tv_ok).performClick();

        Dialog notice = GameRoom.showing();
        assertTrue(notice instanceof HPlateInfoDialog);
        notice.findViewById(R.id.tv_game_ok).performClick();
        // Robolectric records activity starts instead of running them, so the top-up intent is
        // read back from the room's shadow.
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(HPayCoinActivity.class.getName(), next.getComponent().getClassName());
    }
}
