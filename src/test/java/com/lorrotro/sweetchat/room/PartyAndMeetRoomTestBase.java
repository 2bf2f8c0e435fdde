package com.lorrotro.sweetchat.room;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.meet.dialog.MeetRoomDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.utils.CGsonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the party and blind-date room tests: rooms of a type made by a user, opened the way
 * HMainActivity.showNewChat opens one (the room dialog built from the room's JSON, then shown).
 */
public abstract class PartyAndMeetRoomTestBase extends RoomTestBase {

    /** A user the server knows who is not the one signed in to the app. */
    protected Map<String, Object> signInLater(String nickname) {
        return store.addUser(nickname);
    }

    /** A user the server knows with that many diamonds, signed in to the app. */
    protected Map<String, Object> signInWithDiamonds(String nickname, int diamonds) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("nickname", nickname);
        fields.put("diamond_num", diamonds);
        Map<String, Object> user = store.addUser(fields);
        ((HalanApplication) RuntimeEnvironment.getApplication()).setUser(JSON.parseObject(JSON.toJSONString(user), UserModel.class));
        return user;
    }

    protected Map<String, Object> room(Map<String, Object> owner, int type, String name) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("room_name", name);
        return rooms().create(owner, type, fields);
    }

    /**
     * Opens the room as showNewChat does for its type (10 HChatRoomDialog, 12 MeetRoomDialog) and
     * waits until the room's sync reply has been shown.
     */
    protected <T extends BaseRoomDialog> T open(Map<String, Object> room, Class<T> type) {
        String roomId = String.valueOf(room.get("room_id"));
        listenToChannel(roomId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host = Robolectric.buildActivity(RoomHost.class).setup().get();
        String json = CGsonUtils.toJson(JSON.parseObject(JSON.toJSONString(rooms().view(roomId, null)), RoomModel.class));
        BaseRoomDialog dialog = type == HChatRoomDialog.class ? new HChatRoomDialog(host, json) : new MeetRoomDialog(host, json);
        dialog.show();
        waitUntil(() -> dialog.admin_ids != null);
        return type.cast(dialog);
    }

    /**
     * Leaves the room from its close menu and waits until the server no longer lists the user in
     * it (the leave request may still be on its way when the room closes).
     */
    protected void leaveRoom(Dialog room, String roomId, Map<String, Object> user) {
        room.findViewById(R.id.iv_close).performClick();
        room.findViewById(R.id.iv_close_icon).performClick();
        waitUntil(() -> !room.isShowing());
        waitUntil(() -> !rooms().onlineUsers(roomId).contains(user.get("wowo_id")));
    }

    /** The row of the seat at position in the laid-out list (the rows read their own position). */
    protected static View seatRow(Dialog room, int listId, int position) {
        RecyclerView list = room.findViewById(listId);
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.scrollToPosition(position);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the room's button of a panel (gift, face) and returns the panel once it shows (its pages come a second later). */
    protected Fragment openPanel(View button, String tag) {
        button.performClick();
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null
                && host.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The list row that shows text on one of the panel's pages, or null. */
    protected static View panelRow(Fragment panel, String text) {
        for (Fragment page : panel.getChildFragmentManager().getFragments()) {
            View row = page.getView() == null ? null : findText(page.getView(), text);
            while (row != null && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** Taps the avatar of the seat at position. */
    protected static void tapSeat(Dialog room, int listId, int position) {
        seatRow(room, listId, position).findViewById(R.id.iv_icon).performClick();
    }

    /** Whether the room's RTM channel carried that chat text from that user. */
    protected boolean channelSaid(String sender, String text) {
        for (String[] said : channelTexts) {
            RoomMsgAndPushModel model = JSON.parseObject(said[1], RoomMsgAndPushModel.class);
            if (said[0].equals(sender) && model != null && text.equals(model.getMsg())) {
                return true;
            }
        }
        return false;
    }
}
