/*
 * Tests the task centre and the activity pages under Robolectric against the in-process server and
 * store held by the base class. Each test logs in, opens a screen, clicks its views, and waits
 * until the expected request, store change or view state appears. It then calls the server routes
 * directly to check that a second sign-in, claim, opening or edit is refused and that balances are
 * unchanged. The private helpers read coins, call routes, find visible views, lay out list rows
 * and drive the time picker's wheel.
 */
package com.lorrotro.sweetchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivityNew;

import org.junit.Test;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import server.MineRoutes;

/**
 * The task centre as the "me" tab opens it: the daily sign-in counts once a day, and a done
 * task's reward is claimed once.
 */
public class TaskCentreTest extends StandInTestBase {

    /**
     * Each call starts a new HTaskActivityNew instance, so a second call, as in the bag test,
     * gives a centre that loads its lists again.
     */
    private static Activity taskCentre() {
        return startActivity(new Intent(RuntimeEnvironment.getApplication(), HTaskActivityNew.class));
    }

    /**
     * Reads coin_num from the stored user record, not from the screen. It parses the value's
     * string form, so a stored Integer and a stored "30" both give 30. A missing value counts as
     * 0, which is why the tests can wait for exact totals such as 30 or 20.
     */
    private int coins(UserModel me) {
        Object coins = store.getUser(me.getUser_id()).get("coin_num");
        return coins == null ? 0 : Integer.parseInt(String.valueOf(coins));
    }

    /**
     * Sends a POST straight to the route handler with the arguments paired as key, value, key,
     * value. An odd count fails on keyValues[i + 1]. The LinkedHashMap keeps the fields in the
     * given order.
     */
    private String call(String path, String... keyValues) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.put(keyValues[i], keyValues[i + 1]);
        }
        try {
            // An unknown path makes get return null and the call throw. That exception, like any
            // the handler throws, is caught below and rethrown as an AssertionError, so the test
            // fails with the cause attached.
            return server.routes().get(path).handle(new server.ApiRequest("POST", path, fields, new HashMap<>(), false));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown view of the tree with that id. */
    private static View shown(View root, int id) {
        // Searches depth-first in child order. isShown also needs every ancestor to be visible, so
        // a hidden match is skipped and the search goes on into its children and siblings.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dailySignInCountsOnceADay() {
        UserModel me = logIn("Alice");
        Activity centre = taskCentre();
        RecyclerView grid = centre.findViewById(R.id.rv_task_center_photo);
        // Waits for three things: the adapter, seven cells, and a visible sign button. Until the
        // button is shown, the click on the next line would have no view to act on.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 7 && shown(grid, R.id.tv_btn_bottom) != null);
        shown(grid, R.id.tv_btn_bottom).performClick();
        waitUntil(() -> coins(me) > 0);
        int paid = coins(me);
        // The grid reloads with today signed: no sign button left.
        waitUntil(() -> SocialSupport.requests(server, "/api/portal/signinInfo").size() >= 2 && shown(grid, R.id.tv_btn_bottom) == null);

        String again = call("/api/portal/signin", "user_id", me.getUser_id());
        assertTrue(again, again.contains("\"successed\":false"));
        // The refused repeat must not pay, so the balance still equals the amount taken after the
        // first sign-in.
        assertEquals(paid, coins(me));
        // A missed day costs diamonds to re-sign, and there are none.
        String yesterday = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
        // The date is 86,400,000 ms (24 × 60 × 60 × 1000) before now, formatted like 20240131,
        // which is the previous calendar day.
        String resign = call("/api/portal/resignin", "user_id", me.getUser_id(), "signin_day", yesterday);
        assertTrue(resign, resign.contains("\"successed\":false"));
    }

    @Test
    public void doneShareTaskIsClaimedOnce() {
        UserModel me = logIn("Alice");
        // Sharing reports the share task done (HShareDialog's URL_SEND_TASK, update_type 1).
        call("/api/task_info/updateTask", "user_id", me.getUser_id(), "task_type", "8", "update_type", "1");
        Activity centre = taskCentre();
        waitUntil(() -> SocialSupport.texts(centre.getWindow().getDecorView()).contains("Share the app"));
        View name = findText(centre.getWindow().getDecorView(), "Share the app");
        View card = name;
        // Walks up from the title text to the first ancestor that has a click listener. If there
        // is none, card stays the text view itself and the click lands there.
        for (ViewParent p = name.getParent(); p instanceof View; p = p.getParent()) {
            if (((View) p).hasOnClickListeners()) {
                card = (View) p;
                break;
            }
        }
        card.performClick();
        // The user starts with no coins, so a total of exactly 30 means one reward of 30 was paid.
        waitUntil(() -> coins(me) == 30);
        // update_type 2 is the claim that the card click just made; sent again, it must be
        // refused.
        String again = call("/api/task_info/updateTask", "user_id", me.getUser_id(), "task_type", "8", "update_type", "2");
        assertTrue(again, again.contains("\"successed\":false"));
        assertEquals(30, coins(me));
    }

    @Test
    public void onlineBagOpensOnlyAfterItsMinutes() {
        UserModel me = logIn("Alice");
        RecyclerView bags = taskCentre().findViewById(R.id.rv_task_center_bag);
        // firstBag is null until row 0 has a view holder, so it is part of the wait condition.
        waitUntil(() -> bags.getAdapter() != null && bags.getAdapter().getItemCount() == 3 && firstBag(bags) != null);
        // Just online: the 5-minute bag counts down; neither its row nor a direct ask opens it.
        assertEquals(View.VISIBLE, firstBag(bags).findViewById(R.id.tv_btn_bottom_time).getVisibility());
        firstBag(bags).findViewById(R.id.rl_content).performClick();
        String early = call("/api/portal/openBag", "user_id", me.getUser_id(), "minute", "5");
        assertTrue(early, early.contains("\"successed\":false"));
        // The direct call above goes to the handler, not through the app. The list therefore stays
        // empty only if the row click sent no openBag request.
        assertTrue(SocialSupport.requests(server, "/api/portal/openBag").isEmpty());
        assertEquals(0, coins(me));

        // Six minutes online later the centre offers it (the 15-minute bag stays locked) and opening pays.
        MineRoutes.backdateOnline(store, me.getUser_id(), 6);
        assertTrue(call("/api/portal/openBag", "user_id", me.getUser_id(), "minute", "15").contains("\"successed\":false"));
        RecyclerView later = taskCentre().findViewById(R.id.rv_task_center_bag);
        waitUntil(() -> firstBag(later) != null && firstBag(later).findViewById(R.id.tv_btn_bottom).getVisibility() == View.VISIBLE);
        firstBag(later).findViewById(R.id.rl_content).performClick();
        waitUntil(() -> coins(me) == 20);
        // Passes once any showing dialog's texts contain "+20", the amount just paid.
        waitUntil(() -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && SocialSupport.texts(dialog.getWindow().getDecorView()).contains("+20")) {
                    return true;
                }
            }
            return false;
        });
        // The reloaded row shows it opened; it pays once.
        waitUntil(() -> firstBag(later) != null && firstBag(later).findViewById(R.id.tv_btn_top).getVisibility() == View.VISIBLE);
        assertTrue(call("/api/portal/openBag", "user_id", me.getUser_id(), "minute", "5").contains("\"successed\":false"));
        assertEquals(20, coins(me));
    }

    /** The first bag's row (each row is as wide as the list, so only it is laid out). */
    private static View firstBag(RecyclerView bags) {
        // Lays the list out first. Without a layout pass RecyclerView has bound no holders and
        // findViewHolderForAdapterPosition gives null.
        SocialSupport.layout(bags);
        RecyclerView.ViewHolder row = bags.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    /** Opens a time row's picker, turns its wheel to the given value (the first, earliest choice when null) and taps it. */
    private static void pick(Activity page, int include, int row, Integer value) {
        page.findViewById(include).findViewById(row).performClick();
        // The row click opens a PopupWindow, and Robolectric records the latest one on the
        // application.
        android.widget.PopupWindow picker = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        com.contrarywind.view.WheelView wheel = picker.getContentView().findViewById(R.id.wv_1);
        // The loop runs only when value is not null. Items are compared by their string form, so
        // Integer 2026 matches the item "2026" as well as 2026. If no item matches, the wheel
        // stays where it was.
        for (int i = 0; value != null && i < wheel.getAdapter().getItemsCount(); i++) {
            if (String.valueOf(wheel.getAdapter().getItem(i)).equals(String.valueOf(value))) {
                wheel.setCurrentItem(i);
            }
        }
        // A down and an up at (0, 0) make a tap on the wheel, which picks its current item.
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void activityWithUploadedCoverIsPaidBookedForReviewAndListed() throws Exception {
        UserModel me = logIn("Alice");
        // 500 diamonds is the starting balance that the fee and the refund are checked against
        // below.
        store.updateUser(me.getUser_id(), java.util.Collections.singletonMap("diamond_num", 500));
        com.lorrotro.sweetchat.base.BaseActivity centre = SocialSupport.host(
                new com.lorrotro.sweetchat.ui.fragment.tab_wowo.HActivityCenterFragment());
        waitUntil(() -> !SocialSupport.requests(server, "/api/activity/list").isEmpty());
        centre.findViewById(R.id.btn_create_activity).performClick();
        // Robolectric only records the started intent; startActivity runs the activity it names.
        Activity page = startActivity(org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity());

        // The cover is picked, goes up to the cloud storage and passes the server's check.
        SocialSupport.pause();
        page.findViewById(R.id.rl_item_photo_select_layout).performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        // Answers the picker intent with RESULT_OK and the picked photo, as a gallery would.
        org.robolectric.Shadows.shadowOf(page).receiveResult(pick, Activity.RESULT_OK, SocialSupport.picked(SocialSupport.photo("cover")));
        View cover = page.findViewById(R.id.iv_item_photo);
        waitUntil(() -> cover.getVisibility() == View.VISIBLE);
        ((android.widget.EditText) page.findViewById(R.id.et_item_name)).setText("Karaoke night");
        ((android.widget.EditText) page.findViewById(R.id.et_item_room_id)).setText("8801");
        // Start and end, each year, month, day and time in turn; the end time asks for the price.
        TextView pay = page.findViewById(R.id.tv_create_diamond);
        // The fee text is kept before the times are chosen, so the wait at 204 can tell when a
        // price has been filled in.
        String unpriced = pay.getText().toString();
        // The start is tomorrow's first slot (today has none left after 23:30), the end the earliest one allowed.
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        pick(page, R.id.select_start_time, R.id.ll_btn_time_year, tomorrow.get(java.util.Calendar.YEAR));
        // Calendar.MONTH counts from 0, so January is 0 and needs + 1 to match the picker's month
        // 1.
        pick(page, R.id.select_start_time, R.id.ll_btn_time_month, tomorrow.get(java.util.Calendar.MONTH) + 1);
        pick(page, R.id.select_start_time, R.id.ll_btn_time_day, tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        pick(page, R.id.select_start_time, R.id.ll_btn_time_when, null);
        for (int row : new int[]{R.id.ll_btn_time_year, R.id.ll_btn_time_month, R.id.ll_btn_time_day, R.id.ll_btn_time_when}) {
            pick(page, R.id.select_end_time, row, null);
        }
        waitUntil(() -> !unpriced.contentEquals(pay.getText()));
        SocialSupport.pause();
        page.findViewById(R.id.ll_btn_create_activity).performClick();
        waitUntil(() -> !SocialSupport.requests(server, "/api/activity/record").isEmpty()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        SocialSupport.pause();

        server.ApiRequest booked = SocialSupport.requests(server, "/api/activity/record").get(0);
        assertTrue(pay.getText().toString().contains(booked.get("activity_fee")));
        // The booked fee is charged from the 500. For example, a fee of 120 leaves 380.
        assertEquals(500 - Integer.parseInt(booked.get("activity_fee")), Integer.parseInt(SocialSupport.field(store, store.getUser(me.getUser_id()), "diamond_num")));
        // A PNG file begins with a signature that contains the ASCII letters PNG, so this checks
        // that the uploaded cover can be fetched as an image.
        assertTrue(SocialSupport.fetch(booked.get("img")).contains("PNG"));
        long length = Long.parseLong(booked.get("end_time")) - Long.parseLong(booked.get("start_time"));
        // Times are in seconds. The earliest allowed end gives a length from 21,600 (6 h) up to
        // but not including 25,200 (7 h).
        assertTrue(String.valueOf(length), length >= 6 * 3600 && length < 7 * 3600);

        // The management list shows it waiting for review.
        Activity management = startActivity(new Intent(RuntimeEnvironment.getApplication(),
                com.lorrotro.sweetchat.ui.activity.mine.HActivitiesCenterManagementActivity.class));
        RecyclerView list = management.findViewById(R.id.rv_related_banner);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        SocialSupport.layout(list);
        assertTrue(SocialSupport.texts(list).contains("Karaoke night|"));
        assertTrue(SocialSupport.texts(list).contains(management.getString(R.string.text_In_the_review)));

        // Withdrawn while in review: the diamonds come back and the list shows it ended.
        list.findViewById(R.id.tv_activity_tab_right).performClick();
        SocialSupport.clickInDialog(management.getString(R.string.text_determine_revocation));
        // The full 500 back means the whole fee was refunded.
        waitUntil(() -> "500".equals(SocialSupport.field(store, store.getUser(me.getUser_id()), "diamond_num")));
        waitUntil(() -> {
            // Lays the list out again on each poll, because the rows rebound after the withdrawal
            // show the new status.
            SocialSupport.layout(list);
            return SocialSupport.texts(list).contains(management.getString(R.string.text_has_ended));
        });
    }

    @Test
    public void approvedActivityIsEditedFromHistoryAndGoesBackToReview() {
        UserModel me = logIn("Alice");
        // Floors to whole minutes, adds two days of minutes (2880) and converts to seconds. For
        // example, 1,000,000,000,123 ms gives 16,666,666 min, plus 2880 is 16,669,546, times 60 is
        // 1,000,172,760 s.
        long start = (System.currentTimeMillis() / 60000 + 2 * 24 * 60) * 60;
        int id = MineRoutes.addApprovedActivity(store, me.getWowo_id(), "Karaoke night", "8801",
                "http://127.0.0.1/cover.png", start, start + 6 * 3600);
        Activity management = startActivity(new Intent(RuntimeEnvironment.getApplication(),
                com.lorrotro.sweetchat.ui.activity.mine.HActivitiesCenterManagementActivity.class));
        RecyclerView list = management.findViewById(R.id.rv_related_banner);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        SocialSupport.layout(list);
        list.findViewById(R.id.tv_activity_tab_right).performClick();
        Intent edit = org.robolectric.Shadows.shadowOf(management).getNextStartedActivity();
        // page_type 3 is the value the history list's edit button puts on the edit page's intent.
        assertEquals(3, edit.getIntExtra("page_type", 0));

        // The edit page shows the stored activity; a new name is sent as a change of it.
        Activity page = startActivity(edit);
        android.widget.EditText name = page.findViewById(R.id.et_item_name);
        waitUntil(() -> "Karaoke night".contentEquals(name.getText()));
        assertEquals("8801", ((TextView) page.findViewById(R.id.et_item_room_id)).getText().toString());
        name.setText("Karaoke party");
        SocialSupport.pause();
        page.findViewById(R.id.ll_btn_create_activity).performClick();
        // Polls the history through direct calls until the new title appears, because the page's
        // save runs asynchronously.
        waitUntil(() -> call("/api/activity/history", "wowo_id", me.getWowo_id()).contains("\"title\":\"Karaoke party\""));
        SocialSupport.pause();
        String history = call("/api/activity/history", "wowo_id", me.getWowo_id());
        // show_status 1 together with an unchanged start_date_time shows that the edit changed the
        // title but kept the time.
        assertTrue(history, history.contains("\"show_status\":1") && history.contains("\"start_date_time\":" + start));
        // In review again, it cannot be edited; nor can another user read it.
        assertTrue(call("/api/activity/updateAcitivy", "wowo_id", me.getWowo_id(), "activity_id", String.valueOf(id)).contains("\"code\":1"));
        assertTrue(call("/api/activity/info", "wowo_id", "someone", "activity_id", String.valueOf(id)).contains("\"successed\":false"));
    }

    @Test
    public void activityWithoutCoverIsNotSent() {
        logIn("Alice");
        Activity page = startActivity(new Intent(RuntimeEnvironment.getApplication(),
                com.lorrotro.sweetchat.ui.activity.mine.HCreateActivitiesActivity.class));
        ((android.widget.EditText) page.findViewById(R.id.et_item_name)).setText("Karaoke night");
        ((android.widget.EditText) page.findViewById(R.id.et_item_room_id)).setText("8801");
        SocialSupport.pause();
        page.findViewById(R.id.ll_btn_create_activity).performClick();
        // (lets the debounced button take clicks again, for the other tests in this run)
        SocialSupport.pause();
        // With no cover chosen, the page shows this toast and sends nothing, as the next line
        // checks.
        assertEquals(page.getString(R.string.text_ninshurudeneirongyouwu), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(SocialSupport.requests(server, "/api/activity/record").isEmpty());
    }

    /** From 30 December the two-day start window ends in January: the January day picker opens. */
    @Test
    public void startDaysInTheNextYearCanBeListed() {
        logIn("Alice");
        Activity page = startActivity(new Intent(RuntimeEnvironment.getApplication(),
                com.lorrotro.sweetchat.ui.activity.mine.HCreateActivitiesActivity.class));
        // The popup is built directly with a listener that does nothing and is never shown. Only
        // its wheel's contents are checked.
        com.lorrotro.sweetchat.ui.dialog.HTimeSelectPopupWindow days = new com.lorrotro.sweetchat.ui.dialog.HTimeSelectPopupWindow(
                (com.lorrotro.sweetchat.base.BaseActivity) page, (first, second) -> { });
        // Window 30 Dec 2025 10:00 to 1 Jan 2026 10:00, January 2026 chosen: only day 1.
        days.setDay(2025, 2026, 12, 1, 30, 1, 2026, 1);
        com.contrarywind.view.WheelView wheel = days.getContentView().findViewById(R.id.wv_1);
        assertEquals(1, wheel.getAdapter().getItemsCount());
        // The expected 1 is boxed to an Integer, so the adapter's item must be the number 1, not
        // the string "1".
        assertEquals(1, wheel.getAdapter().getItem(0));
    }
}
