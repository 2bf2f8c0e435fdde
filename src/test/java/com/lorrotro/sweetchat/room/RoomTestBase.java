package com.lorrotro.sweetchat.room;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.StandInTestBase;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.sing.adapter.RoomMicSingAdapter;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.SeatRoomDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import server.ApiRequest;
import server.HomeRoutes;

/**
 * Base of the voice-room tests: starts a mosquitto broker on a free local port for each test and
 * points the room's MQTT setting (and the server stand-in's publisher) at it; signs a user in,
 * makes sing rooms, opens a room as the main screen does, and lets a test act as another
 * member of the room (its RTM channel, its requests to the server).
 */
public abstract class RoomTestBase extends StandInTestBase {

    private Process broker;
    protected RoomHost host;
    /** Texts other members of the room's RTM channel received, with the sender first. */
    protected final List<String[]> channelTexts = new ArrayList<>();
    private final List<RtmChannel> observers = new ArrayList<>();

    @Before
    public void startBroker() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("mosquitto did not start", e);
                }
                Thread.sleep(50);
            }
        }
        System.setProperty("sweetchat.mqtt.host", "127.0.0.1");
        System.setProperty("sweetchat.mqtt.port", String.valueOf(port));
    }

    /**
     * Leaves every room this test opened, without telling the server, as the app does when it
     * closes a room (realWaitExit / RealExit), and the observer's channels. The JVM runs the next
     * test of the class with the same statics: a sing room left open keeps its RTM channel and
     * event subscriptions and, once its broker is gone, reconnects every 5 s to the broker the
     * system properties name then, under its user's wowo_id as client id; the next test's room of
     * a user with the same id is then taken over by it and never finishes joining.
     */
    @After
    public void stopBroker() throws Exception {
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (!EventBus.getDefault().isRegistered(dialog)) {
                continue;
            }
            if (dialog instanceof SingRoomDialog) {
                ((SingRoomDialog) dialog).realWaitExit();
            } else if (dialog instanceof SeatRoomDialog) {
                ((SeatRoomDialog) dialog).RealExit();
            }
        }
        for (RtmChannel channel : observers) {
            channel.release();
        }
        System.clearProperty("sweetchat.mqtt.host");
        System.clearProperty("sweetchat.mqtt.port");
        if (broker != null) {
            broker.destroy();
            broker.waitFor(5, TimeUnit.SECONDS);
        }
    }

    /** A user the server knows and the app holds as signed in; returns the stored user. */
    protected Map<String, Object> signIn(String nickname) {
        UserModel me = logIn(nickname);
        return store.getUser(me.getUser_id());
    }

    protected HomeRoutes.Rooms rooms() {
        return store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new);
    }

    /** A sing room (type 11) of owner with that name. */
    protected Map<String, Object> singRoom(Map<String, Object> owner, String name) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("room_name", name);
        return rooms().create(owner, 11, fields);
    }

    /**
     * Starts the app from the launcher (the splash loads the config and routes on), then opens the
     * room the way the main screen does once its join succeeded (new SingRoomDialog(screen, room
     * json).show()), on a plain app screen, and waits until the room is set up: its sync reply
     * is applied (it sets the room's admin list, admin_ids) and its MQTT subscription is made (the
     * room then says so on its RTM channel, which this test listens to as another member). The
     * reply may come after the subscription; what the test does next over the server would be
     * put back by that older state.
     */
    protected SingRoomDialog enter(Map<String, Object> room) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HSplashActivity splash = Robolectric.buildActivity(HSplashActivity.class, launcher).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        host = Robolectric.buildActivity(RoomHost.class).setup().get();
        return openOn(host, room);
    }

    /** Opens the room over screen as enter() does, once the app has started. */
    protected SingRoomDialog openOn(BaseActivity screen, Map<String, Object> room) {
        String roomId = String.valueOf(room.get("room_id"));
        listenToChannel(roomId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String me = screen.getSafeUser().getWowo_id();
        SingRoomDialog dialog = new SingRoomDialog(screen, JSON.toJSONString(rooms().view(roomId, me)));
        // The room logs in to RTM inside show(), and the stand-in's answer comes before the window's
        // first traversal; the local broker could then answer the room's MQTT connect before its views
        // are attached, and onConnected's View.post from the MQTT thread would race their attaching.
        // On a device the window is attached long before: the broker waits until it is.
        signal(broker, "-STOP");
        dialog.show();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        signal(broker, "-CONT");
        waitUntil(() -> dialog.admin_ids != null && channelMsgType(me, 0));
        return dialog;
    }

    private static void signal(Process process, String signal) {
        try {
            new ProcessBuilder("kill", signal, String.valueOf(process.pid())).start().waitFor();
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out on a large screen and returns the row shown at position. */
    protected static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Joins the room's RTM channel as another member; what it hears goes to channelTexts. */
    protected void listenToChannel(String roomId) {
        try {
            RtmClient client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "observer", new QuietClient());
            client.login(null, "observer-" + roomId, null);
            RtmChannel channel = client.createChannel(roomId, new RtmChannelListener() {
                @Override
                public void onMemberCountUpdated(int i) {
                }

                @Override
                public void onAttributesUpdated(List<RtmChannelAttribute> list) {
                }

                @Override
                public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
                    channelTexts.add(new String[]{member.getUserId(), message.getText()});
                }

                @Override
                public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember member) {
                }

                @Override
                public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember member) {
                }

                @Override
                public void onMemberJoined(RtmChannelMember member) {
                }

                @Override
                public void onMemberLeft(RtmChannelMember member) {
                }
            });
            channel.join(null);
            observers.add(channel);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the channel heard a room message of that msg_type from that user. */
    protected boolean channelMsgType(String sender, int msgType) {
        for (String[] text : channelTexts) {
            if (text[0].equals(sender)) {
                RoomMsgAndPushModel model = JSON.parseObject(text[1], RoomMsgAndPushModel.class);
                if (model != null && model.getMsg_type() == msgType) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The requests the server got on that path, oldest first. */
    protected List<ApiRequest> requests(String path) {
        List<ApiRequest> found = new ArrayList<>();
        for (ApiRequest request : server.received()) {
            if (request.path().replaceAll("/+", "/").equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** What another user's app sends: a plain form POST to the stand-in; returns the reply. */
    protected String sendAsOther(String path, Map<String, String> fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("sweetchat.server") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            byte[] reply = connection.getInputStream().readAllBytes();
            return new String(reply, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static Map<String, String> form(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The seat shown at position in a seat list (host list rv_mic_host, singer list rv_mic_sing_one). */
    protected static MicPlaceModel seat(Dialog room, int listId, int position) {
        RecyclerView list = room.findViewById(listId);
        RoomMicSingAdapter adapter = (RoomMicSingAdapter) list.getAdapter();
        return adapter == null || adapter.getItemCount() <= position ? null : adapter.getItem(position);
    }

    /** Taps the seat's avatar as a user would. */
    protected static void tapSeat(Dialog room, int listId, int position) {
        row(room.findViewById(listId), position).findViewById(R.id.iv_icon).performClick();
    }

    /** The row view the list shows for position, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The last shown dialog of that type that is still showing (others may show over it), or null. */
    protected static <T extends Dialog> T showing(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** Gives the stored user that much gold and diamonds. */
    protected void fund(Map<String, Object> user, int coins, int diamonds) {
        Map<String, Object> money = new LinkedHashMap<>();
        money.put("coin_num", coins);
        money.put("diamond_num", diamonds);
        store.updateUser(String.valueOf(user.get("user_id")), money);
    }

    /** Taps the text view that shows text in the latest dialog (e.g. an item of a bottom sheet). */
    protected static void tapText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = findText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the latest dialog");
        }
        view.performClick();
    }

    /** An RTM client listener that ignores everything (peer messages do not exist here). */
    private static final class QuietClient implements RtmClientListener {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
        }

        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long id) {
        }

        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long id) {
        }

        @Override
        public void onTokenExpired() {
        }

        @Override
        public void onPeersOnlineStatusChanged(java.util.Map<String, Integer> map) {
        }
    }
}
