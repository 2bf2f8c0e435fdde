package com.lorrotro.sweetchat.rooms2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.room.RoomTestBase;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.utils.EventUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the party and blind-date room tests: rooms of a type made by a user, opened the way the
 * main screen opens a room (ReadyJoinRoomEvent: join, then HMainActivity.showNewChat).
 */
public abstract class Rooms2TestBase extends RoomTestBase {

    /** A user the server knows who is not the one signed in to the app. */
    protected Map<String, Object> signInLater(String nickname) {
        return store.addUser(nickname);
    }

    protected Map<String, Object> room(Map<String, Object> owner, int type, String name) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("room_name", name);
        return rooms().create(owner, type, fields);
    }

    /** Opens the room from the main screen and waits until its sync reply has been shown. */
    protected <T extends Dialog> T open(Map<String, Object> room, Class<T> type) {
        String roomId = String.valueOf(room.get("room_id"));
        listenToChannel(roomId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main = Robolectric.buildActivity(HMainActivity.class).setup().get();
        EventUtil.post(new ReadyJoinRoomEvent(main, JSON.toJSONString(rooms().view(roomId, null))));
        waitUntil(() -> type.isInstance(main.chatRoomDialog) && main.chatRoomDialog.isShowing()
                && main.chatRoomDialog.admin_ids != null);
        return type.cast(main.chatRoomDialog);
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
