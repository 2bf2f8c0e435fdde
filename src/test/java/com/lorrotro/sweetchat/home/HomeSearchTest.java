/*
 * Drives the home search screen of a logged-in user and checks both the screen and the requests
 * the test server received. The first test seeds two rooms, searches "sun" and checks the filtered
 * rooms and users. It then catches the join event that tapping a room posts, and searches again
 * from the history row that clearing the field reveals. The second test shows that a blank keyword
 * only raises a toast and sends no search request. The searches helper counts received search
 * requests by exact keyword.
 */
package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.ui.activity.HSearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiRequest;

/**
 * The home page's search screen: random room suggestions, room and user search, the history, and
 * the rule that an empty keyword is never sent.
 */
public class HomeSearchTest extends HomeFixture {

    @Test
    public void searchFindsRoomsAndUsersAndKeepsHistory() {
        login("Alice");
        room("Sunny", "Sunset Lounge", 10, "");
        room("Bob", "Morning Tea", 11, "");
        HSearchActivity search = start(HSearchActivity.class, new Intent());
        RecyclerView rooms = search.findViewById(R.id.rvRoomRequest);
        // Before a search the fragment shows random suggestions: every room there is.
        waitUntil(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 2);

        ((EditText) search.findViewById(R.id.et_search)).setText("sun");
        // The search tap is asynchronous, so the assertions below wait for both adapters to reach
        // one row each.
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView users = search.findViewById(R.id.rv_user);
        waitUntil(() -> rooms.getAdapter().getItemCount() == 1 && users.getAdapter().getItemCount() == 1);
        // One tap yields two requests counted here, since both carry the keyword "sun"; the
        // history tap below must add two more, making four.
        assertEquals(2, searches("sun").size());
        assertEquals(View.VISIBLE, users.getVisibility());
        // The found user has no signature: the row shows none.
        users.measure(0, 0);
        users.layout(0, 0, 1000, 2000);
        assertEquals("", ((TextView) users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_sign)).getText().toString());
        // The history stays hidden while the field holds a keyword.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());

        // Tapping the found room asks the main screen to join it.
        JoinListener listener = new JoinListener();
        List<ReadyJoinRoomEvent> posted = listener.posted;
        // The listener is unregistered in finally so the default EventBus holds no subscriber into
        // later tests, even if the click throws.
        EventBus.getDefault().register(listener);
        try {
            rooms.measure(0, 0);
            rooms.layout(0, 0, 1000, 2000);
            rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_all).performClick();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // EventBus's default thread mode delivers on the posting thread, so the event is already
        // recorded when performClick returns.
        assertEquals(1, posted.size());
        assertTrue(posted.get(0).getRoom_json().contains("Sunset Lounge"));

        // Clearing the field brings back the history, and a history row searches again.
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        RecyclerView history = search.findViewById(R.id.rv_history);
        history.measure(0, 0);
        history.layout(0, 0, 1000, 2000);
        View row = history.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("sun", ((TextView) row.findViewById(R.id.tv_history)).getText().toString());
        row.findViewById(R.id.rl_all).performClick();
        waitUntil(() -> searches("sun").size() == 4);
    }

    @Test
    public void blankKeywordIsNotSent() {
        login("Alice");
        HSearchActivity search = start(HSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("   ");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(search.getString(R.string.guanjiancibudeweikon_ad55ef23719f2adf9415b37dc8c2fb36),
                ShadowToast.getTextOfLatestToast());
        // Every received request is checked, so a search sent at any time fails the test.
        for (ApiRequest request : server.received()) {
            assertTrue(!request.path().endsWith("/api/room/search"));
        }
    }

    private List<ApiRequest> searches(String keyword) {
        List<ApiRequest> found = new ArrayList<>();
        for (ApiRequest request : server.received()) {
            // Both the path suffix and the exact keyword must match, so a request without a
            // keyword parameter is never counted.
            if (request.path().endsWith("/api/room/search") && keyword.equals(request.get("keyword"))) {
                found.add(request);
            }
        }
        return found;
    }

    /** Records the join requests the app posts. */
    public static class JoinListener {
        final List<ReadyJoinRoomEvent> posted = new ArrayList<>();

        @Subscribe
        public void on(ReadyJoinRoomEvent event) {
            posted.add(event);
        }
    }
}
