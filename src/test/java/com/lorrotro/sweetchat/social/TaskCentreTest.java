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

/**
 * The task centre as the "me" tab opens it: the daily sign-in counts once a day, and a done
 * task's reward is claimed once.
 */
public class TaskCentreTest extends StandInTestBase {

    private static Activity taskCentre() {
        return startActivity(new Intent(RuntimeEnvironment.getApplication(), HTaskActivityNew.class));
    }

    private int coins(UserModel me) {
        Object coins = store.getUser(me.getUser_id()).get("coin_num");
        return coins == null ? 0 : Integer.parseInt(String.valueOf(coins));
    }

    private String call(String path, String... keyValues) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.put(keyValues[i], keyValues[i + 1]);
        }
        try {
            return server.routes().get(path).handle(new server.ApiRequest("POST", path, fields, new HashMap<>(), false));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown view of the tree with that id. */
    private static View shown(View root, int id) {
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
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 7 && shown(grid, R.id.tv_btn_bottom) != null);
        shown(grid, R.id.tv_btn_bottom).performClick();
        waitUntil(() -> coins(me) > 0);
        int paid = coins(me);
        // The grid reloads with today signed: no sign button left.
        waitUntil(() -> SocialSupport.requests(server, "/api/portal/signinInfo").size() >= 2 && shown(grid, R.id.tv_btn_bottom) == null);

        String again = call("/api/portal/signin", "user_id", me.getUser_id());
        assertTrue(again, again.contains("\"successed\":false"));
        assertEquals(paid, coins(me));
        // A missed day costs diamonds to re-sign, and there are none.
        String yesterday = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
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
        for (ViewParent p = name.getParent(); p instanceof View; p = p.getParent()) {
            if (((View) p).hasOnClickListeners()) {
                card = (View) p;
                break;
            }
        }
        card.performClick();
        waitUntil(() -> coins(me) == 30);
        String again = call("/api/task_info/updateTask", "user_id", me.getUser_id(), "task_type", "8", "update_type", "2");
        assertTrue(again, again.contains("\"successed\":false"));
        assertEquals(30, coins(me));
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
