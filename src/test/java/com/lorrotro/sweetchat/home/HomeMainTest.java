package com.lorrotro.sweetchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSearchActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HCreateRoomActivity;
import com.lorrotro.sweetchat.ui.dialog.HInputRoomPwdDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.RoomJoinListDialog;
import com.lorrotro.sweetchat.ui.fragment.tab.fragment_new.HTabMainNewFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HMyFocusFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HRoomListFragmentNew;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiRequest;

/**
 * The main screen and the home page, from the app's start: the tabs, the room lists, joining a
 * room (also a locked one), creating my room, my followed rooms and the way to search.
 */
public class HomeMainTest extends HomeFixture {

    @Test
    public void mainScreenHasFourTabsAndEachOpens() {
        login("Alice");
        HMainActivity main = openMain();
        FixedIndicatorView tabs = main.findViewById(R.id.tab_main_indicator);
        waitUntil(() -> tabs.getChildCount() == 4);
        ViewPager pager = main.findViewById(R.id.tab_main_ViewPager);
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(i, main.GetNowPageIndex());
            assertEquals(i, pager.getCurrentItem());
        }
        assertTrue(find(main.getSupportFragmentManager(), HTabMainNewFragment.class) != null);
    }

    @Test
    public void hotListShowsCreatedRoomsAndACardJoinsIt() {
        Map<String, Object> alice = login("Alice");
        Map<String, Object> room = room("Bob", "Bob's Party", 11, "");
        HMainActivity main = openMain();
        RecyclerView list = waitForList(main, HRoomListFragmentNew.class, 1);
        row(list, 0).findViewById(R.id.rl_all).performClick();
        waitUntil(() -> rooms().onlineUsers(String.valueOf(room.get("room_id"))).contains(alice.get("wowo_id")));
        ApiRequest join = requests("/room-service/room/room/join").get(0);
        assertEquals(room.get("room_id"), join.get("room_id"));
        assertEquals("11", join.get("room_type"));
    }

    @Test
    public void lockedRoomAsksForPasswordAndRefusesWrongOne() {
        Map<String, Object> alice = login("Alice");
        Map<String, Object> room = room("Bob", "Secret Club", 11, "1234");
        String roomId = String.valueOf(room.get("room_id"));
        HMainActivity main = openMain();

        enterPassword(main, roomId, "9999");
        waitUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rooms().onlineUsers(roomId).isEmpty());

        enterPassword(main, roomId, "1234");
        waitUntil(() -> rooms().onlineUsers(roomId).contains(alice.get("wowo_id")));
        List<ApiRequest> joins = requests("/room-service/room/room/join");
        assertEquals("1234", joins.get(joins.size() - 1).get("password"));
    }

    @Test
    public void plusButtonCreatesMyRoomAndEntersIt() {
        Map<String, Object> alice = login("Alice");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HMainActivity main = openMain();
        HTabMainNewFragment home = waitForFragment(main, HTabMainNewFragment.class);
        home.getView().findViewById(R.id.view_createroom_tv).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RoomJoinListDialog);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_room_join);
        layout(types);
        // The party room is the first kind offered; I have none, so the form opens.
        row(types, 0).findViewById(R.id.fl_room_join).performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(HCreateRoomActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(10, form.getIntExtra("room_type", 0));

        Activity create = open(form);
        RecyclerView themes = create.findViewById(R.id.rv_theme);
        waitUntil(() -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 4);
        ((EditText) create.findViewById(R.id.et_roomname)).setText("Alice Lounge");
        create.findViewById(R.id.tv_save).performClick();
        String wowoId = String.valueOf(alice.get("wowo_id"));
        waitUntil(() -> rooms().onlineUsers(wowoId).contains(wowoId));
        assertEquals("Alice Lounge", rooms().get(wowoId).get("room_name"));
        assertEquals(wowoId, requests("/room-service/room/room/join").get(0).get("room_id"));
    }

    @Test
    public void mineTabListsFollowedRoomsAndUnfollows() {
        Map<String, Object> alice = login("Alice");
        String wowoId = String.valueOf(alice.get("wowo_id"));
        Map<String, Object> room = room("Bob", "Bob's Party", 10, "");
        String roomId = String.valueOf(room.get("room_id"));
        rooms().follow(wowoId, roomId);
        HMainActivity main = openMain();
        HMyFocusFragment mine = waitForFragment(main, HMyFocusFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.rv_normal);
        waitUntil(() -> !requests("/room-service/room/mine/rooms").isEmpty()
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The header (position 0): I have no room yet, so it offers to create one.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_related_top_no).getVisibility());
        row(list, 1).findViewById(R.id.tv_my_follow).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = menu.getContentView().findViewById(R.id.lv_content);
        layout(options);
        row(options, 0).performClick();
        waitUntil(() -> rooms().followed(wowoId, null).isEmpty());
        assertEquals(roomId, requests("/room-service/room/mine/un_follow").get(0).get("room_id"));
    }

    @Test
    public void searchButtonOpensSearch() {
        login("Alice");
        HMainActivity main = openMain();
        HTabMainNewFragment home = waitForFragment(main, HTabMainNewFragment.class);
        home.getView().findViewById(R.id.actionbar_search_left).performClick();
        assertEquals(HSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInRewardEntersTheBusiestOpenRoom() {
        Map<String, Object> alice = login("Alice");
        Map<String, Object> quiet = room("Bob", "Quiet", 11, "");
        Map<String, Object> busy = room("Carol", "Busy", 11, "");
        rooms().enter("someone", String.valueOf(busy.get("room_id")));
        HMainActivity main = openMain();
        EventUtil.post(new com.lorrotro.sweetchat.event.DailySignStartRoomEvent());
        waitUntil(() -> !requests("/api/room/userRegisterInRoomNew").isEmpty());
        assertEquals("sign_in", requests("/api/room/userRegisterInRoomNew").get(0).get("event"));
        waitUntil(() -> main.chatRoomDialog != null);
        assertFalse(rooms().onlineUsers(String.valueOf(quiet.get("room_id"))).contains(alice.get("wowo_id")));
    }

    // ---- helpers ----

    private void enterPassword(HMainActivity main, String roomId, String password) {
        RoomModel model = new RoomModel();
        model.setRoom_id(roomId);
        model.setRoom_type(11);
        // What a room card, banner or push does to enter a room.
        EventUtil.post(new ReadyJoinRoomEvent(main, BaseJson.toJson(model)));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HInputRoomPwdDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        dialog.findViewById(R.id.iv_ok).performClick();
    }


    private List<ApiRequest> requests(String path) {
        List<ApiRequest> found = new ArrayList<>();
        for (ApiRequest request : server.received()) {
            if (request.path().replaceAll("/+", "/").equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The row at position as the list would show it (built and bound by its adapter). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static <T extends Fragment> T waitForFragment(HMainActivity main, Class<T> type) {
        final List<T> found = new ArrayList<>();
        waitUntil(() -> {
            T fragment = find(main.getSupportFragmentManager(), type);
            if (fragment != null && fragment.getView() != null) {
                found.add(fragment);
                return true;
            }
            return false;
        });
        return found.get(0);
    }

    /** The list of the first fragment of that type whose list shows at least count rows. */
    private static RecyclerView waitForList(HMainActivity main, Class<? extends Fragment> type, int count) {
        final List<RecyclerView> found = new ArrayList<>();
        waitUntil(() -> {
            for (Fragment fragment : all(main.getSupportFragmentManager())) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    RecyclerView list = fragment.getView().findViewById(R.id.rv_normal);
                    if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= count) {
                        layout(list);
                        found.add(list);
                        return true;
                    }
                }
            }
            return false;
        });
        return found.get(0);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : all(manager)) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static List<Fragment> all(FragmentManager manager) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            list.add(fragment);
            if (fragment.isAdded()) {
                list.addAll(all(fragment.getChildFragmentManager()));
            }
        }
        return list;
    }
}
