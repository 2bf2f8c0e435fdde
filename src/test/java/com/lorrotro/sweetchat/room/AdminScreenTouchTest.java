/*
 * Drives the hug-to-seat screen with touch events on drawn views instead of performClick. The
 * owner opens a sing room, Gary joins it through a request sent as another client, and the screen
 * is built with that room, an empty mic list and one seat. The test polls in 100 ms looper steps
 * until Gary's row shows, touches his name and then rl_right, and checks that the first invite
 * request names Gary as to_wowo_id.
 */
package com.lorrotro.sweetchat.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.ui.activity.chatroom.HBaoMicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

import server.RoomRoutes;

/** The room's admin screens as a finger reaches them: touch events where the word is drawn. */
public class AdminScreenTouchTest extends RoomTestBase {

    @Test
    public void aFingerOnANameOnTheHugScreenPicksThatUserForTheSeat() {
        Map<String, Object> room = singRoom(signIn("Olivia"), "Evening Songs");
        SingRoomDialog dialog = enter(room);
        // Gary's id is kept as a string because the invite request's fields are compared as
        // strings at the end.
        String gary = String.valueOf(store.addUser("Gary").get("wowo_id"));
        sendAsOther("/room-service/room/room/join", form("wowo_id", gary, "room_id", String.valueOf(room.get("room_id"))));
        // The room goes through a JSON round trip to become the RoomModel the screen reads; "[]"
        // is an empty mic list.
        Intent hug = new Intent(dialog.getContext(), HBaoMicActivity.class)
                .putExtra("roominfo", JSON.parseObject(JSON.toJSONString(room), RoomModel.class))
                .putExtra("mic_list_info", "[]").putExtra("micnum", 1);
        Activity screen = Robolectric.buildActivity(HBaoMicActivity.class, hug).setup().get();
        RecyclerView users = screen.findViewById(com.oaks.halan.R.id.rv_list);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return findText(users, "Gary") != null;
        });

        // The name is looked up again after the wait instead of being kept from inside it, so the
        // touch goes to the row as it is laid out now.
        touch(findText(users, "Gary"));
        touch(screen.findViewById(R.id.rl_right));

        waitUntil(() -> !requests(RoomRoutes.INVITE_MIC).isEmpty());
        assertEquals(gary, requests(RoomRoutes.INVITE_MIC).get(0).get("to_wowo_id"));
    }
}
