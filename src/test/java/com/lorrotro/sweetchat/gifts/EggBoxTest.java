/*
 * Exercises the egg box screen against the test server, opened as from a room once its prize pool
 * and luck progress have loaded. Tests strike through the box's buttons. They then compare what
 * the server recorded (balances, strike requests, bag contents) with what the screen and its
 * dialogs show. The dialog buttons share a click debounce, so two seconds of looper time pass
 * after each test and between taps that follow closely. One test replaces the luck-pool reply with
 * an empty pool.
 */
package com.lorrotro.sweetchat.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.adapter.EggRecordAdapter;
import com.lorrotro.sweetchat.ui.dialog.HBoxTenDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggRecordDialog;
import com.lorrotro.sweetchat.ui.dialog.eggbox.BoxDoubleCheckDialog;
import com.lorrotro.sweetchat.ui.dialog.eggbox.BoxLuckGiftShowDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import server.GiftRoutes;

/**
 * The lucky egg box as a room's banner opens it: striking ten times, the records, the
 * luck prize taken into the bag; and a strike the balance cannot pay.
 */
public class EggBoxTest extends StandInTestBase {

    /**
     * Path of the strike request, matched by strikes() against every request the server received.
     */
    private static final String DRAW = "/api/egg_jm/dark_jm";

    /**
     * The screen under test, set by openBox(), which each test calls before reading it.
     */
    private HBoxActivity box;

    /** Opens the box (from a room, with its room_id) once its pool and progress have loaded. */
    private void openBox() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HBoxActivity.class).putExtra("room_id", "9000001");
        // setup() carries the activity through create, start and resume, so its load requests go
        // out here.
        box = Robolectric.buildActivity(HBoxActivity.class, intent).setup().get();
        // The box counts as loaded once the right-hand luck text is filled and the prize list
        // holds five rows.
        waitUntil(() -> ((TextView) box.findViewById(R.id.tv_luck_right)).getText().length() > 0
                && ((RecyclerView) box.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 5);
        // The box's looping animation is an asset this build does not pack; the tap waits for it.
        box.findViewById(R.id.sv_box).setVisibility(View.VISIBLE);
    }

    /** The box's dialog buttons share one debounce (a static of the click library): let it end. */
    @After
    public void pastDebounce() {
        // Two seconds of looper time outlast the shared debounce, so the next tap, in this test or
        // the next one, is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private int strikes() {
        // Runs of slashes are collapsed first, so a request to //api/egg_jm/dark_jm still counts
        // as a strike.
        return (int) server.received().stream().filter(r -> r.path().replaceAll("/+", "/").equals(DRAW)).count();
    }

    @Test
    public void tenMagicStrikesArePaidAndEachPrizeIsShownAndRecorded() {
        Map<String, Object> me = GiftsSupport.signIn(store, "striker", 20000, 0);
        openBox();
        assertEquals("20000", ((TextView) box.findViewById(R.id.tv_diamond)).getText().toString());

        // Magic hammer and ten strikes are chosen at first.
        box.findViewById(R.id.iv_box).performClick();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof HBoxTenDialog);
        EggRecordAdapter rows = (EggRecordAdapter) ((RecyclerView) GiftsSupport.showingDialog().findViewById(R.id.rv_list)).getAdapter();
        assertEquals(10, rows.getItemCount());
        assertEquals("magic", ((TextView) GiftsSupport.showingDialog().findViewById(R.id.tv_info)).getText().toString());
        int won = 0;
        for (EggModel row : rows.getData()) {
            won += row.getEggDrop();
        }
        // Ten magic strikes cost 10000 together, and each prize's diamond drop is paid back. For
        // example, drops totalling 2300 leave 20000 - 10000 + 2300 = 12300, on the server and on
        // screen.
        int balance = 20000 - 10000 + won;
        assertEquals(balance, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals(String.valueOf(balance), ((TextView) box.findViewById(R.id.tv_diamond)).getText().toString());
        // Each strike adds one to the luck count on the left, so ten strikes read 10.
        waitUntil(() -> "10".contentEquals(((TextView) box.findViewById(R.id.tv_luck_left)).getText()));

        // The records: today's ten strikes, and the day's totals on the history tab.
        GiftsSupport.showingDialog().findViewById(R.id.tv_ok).performClick();
        box.findViewById(R.id.tv_record).performClick();
        View[] record = new View[1];
        // The record dialog is a fragment; it is taken only once its list holds today's ten
        // strikes, not as soon as it is added.
        waitUntil(() -> {
            for (Fragment f : box.getSupportFragmentManager().getFragments()) {
                if (f instanceof HEggRecordDialog && f.getView() != null
                        && ((EggRecordAdapter) ((RecyclerView) f.getView().findViewById(R.id.rv_list)).getAdapter()).getData().size() == 10) {
                    record[0] = f.getView();
                }
            }
            return record[0] != null;
        });
        // Opening the records started the debounce; without this wait the history-tab tap would be
        // ignored.
        pastDebounce();
        record[0].findViewById(R.id.tv_btn_old).performClick();
        // The history row is ready once the day's spend of 10000 appears.
        waitUntil(() -> GiftsSupport.texts(record[0].findViewById(R.id.rv_list_old)).contains("10000"));
        String history = GiftsSupport.texts(record[0].findViewById(R.id.rv_list_old));
        // The row shows the day's winnings and their share of the 10000 spent, as a whole percent
        // by integer division: winnings of 2350 read 23%.
        assertTrue(history, history.contains(won + "|") && history.contains(won * 100 / 10000 + "%"));
    }

    @Test
    public void reachedLuckPrizeIsTakenIntoTheBagAndLuckStartsAgain() {
        Map<String, Object> me = GiftsSupport.signIn(store, "lucky", 1000, 0);
        openBox();
        box.findViewById(R.id.tv_one_normal).performClick();
        box.findViewById(R.id.iv_box).performClick();
        // The luck count reading 10 shows the strike's reply has been applied; the prize dialog is
        // then closed.
        waitUntil(() -> "10".contentEquals(((TextView) box.findViewById(R.id.tv_luck_left)).getText()));
        GiftsSupport.showingDialog().dismiss();

        // The first mark (luck 10: five roses) is reached: its dialog offers to take it.
        View mark = box.findViewById(R.id.box_gfit_lucky_layout).findViewById(R.id.iv_btn_luck);
        mark.performClick();
        waitUntil(() -> GiftsSupport.showingDialog() instanceof BoxLuckGiftShowDialog);
        assertEquals("Rose", ((TextView) GiftsSupport.showingDialog().findViewById(R.id.tv_gift_type)).getText().toString());
        // Closing the prize dialog does not discard the prize: a confirmation dialog follows, and
        // its next button takes the prize.
        GiftsSupport.showingDialog().findViewById(R.id.tv_bnt_lucky_close).performClick();
        Dialog confirm = GiftsSupport.showingDialog();
        assertTrue(confirm instanceof BoxDoubleCheckDialog);
        confirm.findViewById(R.id.tv_bnt_lucky_next).performClick();

        // Taking the prize resets the luck count to 0 and puts five of gift 1 (Rose) into the
        // server-side bag.
        waitUntil(() -> "0".contentEquals(((TextView) box.findViewById(R.id.tv_luck_left)).getText()));
        Map<String, Integer> bag = GiftRoutes.state(store).bags.get(me.get("user_id"));
        assertEquals(Integer.valueOf(5), bag.get("1"));
    }

    @Test
    public void luckBarSpansTheScreenAndALuckTotalOfZeroLeavesItEmpty() {
        GiftsSupport.signIn(store, "bar", 1000, 0);
        openBox();
        ViewGroup bar = box.findViewById(R.id.box_gfit_lucky_layout);
        // The bar's first child is as wide as the bar itself.
        assertEquals(bar.getWidth(), bar.getChildAt(0).getWidth());

        // The luck pool comes back with no total (and no marks) after a strike.
        server.prefixRoute("/api/egg_jm/get_lucky", (exchange, path) -> {
            byte[] reply = "{\"code\":0,\"successed\":true,\"msg\":\"\",\"result\":{\"process\":0,\"process_all\":0,\"process_gifts\":[]}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        box.findViewById(R.id.tv_one_normal).performClick();
        box.findViewById(R.id.iv_box).performClick();
        waitUntil(() -> ((ViewGroup) bar.findViewById(R.id.ll_content_layout)).getChildCount() == 0);
    }

    @Test
    public void strikeBeyondTheBalanceIsRefusedAndNothingIsDrawn() {
        // A balance of 900 is too low for the strike chosen next.
        Map<String, Object> me = GiftsSupport.signIn(store, "short", 900, 0);
        openBox();
        box.findViewById(R.id.rl_btn_one).performClick();
        box.findViewById(R.id.iv_box).performClick();

        waitUntil(() -> "Insufficient diamonds".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one strike request reaches the server: the app sends it, the server refuses it
        // with the toast's text, and the app sends no other.
        assertEquals(1, strikes());
        // The refused strike leaves the stored balance and the luck count unchanged.
        assertEquals(900, GiftsSupport.balance(store, me, "diamond_num"));
        assertEquals("0", ((TextView) box.findViewById(R.id.tv_luck_left)).getText().toString());
    }

    @Test
    public void countdownToTheNextRankingReadsAsHoursMinutesSeconds() {
        GiftsSupport.signIn(store, "clock", 1000, 0);
        openBox();
        TextView countdown = box.findViewById(R.id.tv_countdown_text);
        // The countdown is filled only after its data loads, so the test waits for text before
        // matching.
        waitUntil(() -> countdown.getText().length() > 0);
        // The ranking is worked out every ten minutes: at most "00:10:00" is left.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:(0\\d|10):\\d\\d"));
    }
}
