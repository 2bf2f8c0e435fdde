/*
 * Runs a voice room as a full-screen dialog, and each concrete room extends it by supplying its
 * layout, its seat adapters and its seat lookups through the abstract hooks. On creation it parses
 * the room JSON, builds the chat list, creates the voice engine, joins the RTM chat and starts an
 * MQTT client; once that client connects, messages on the room topic reach onRoomMessage on the UI
 * thread. Seat state is rebuilt from a sync request sent on every show and, through
 * micSyncRunnable, after a seat request succeeds. Between syncs, seat messages patch the seats in
 * place, and the seatMessages counters let a sync reply that predates such a message be dropped
 * and asked for again. Every HTTP reply passes through the one callback built in initNetCallback,
 * which handles the shared request codes and hands the rest to parseOther and onOtherReply.
 * RealExit tears the room down, and isExit keeps repeat calls, later syncs and a late MQTT connect
 * from doing anything.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.DeployModel;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ExitRoomForChangeScreenEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.GoneSmallRoomRLEvnet;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.DissmissSmallRoom;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutShowDialogEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.RoomFirstModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HMicFaceDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * The part the party room (HChatRoomDialog) and the blind-date room (MeetRoomDialog) share: the
 * owner's seat (999) and a second seat on top, eight seats (0-7) below and the room chat, shown
 * full screen as a dialog. The seats come from the room sync and follow the room's MQTT messages;
 * chat goes through the room's RTM channel. Both rooms' layouts use the same ids for the title,
 * the close bar, the chat input, the mic switch, the gift and face buttons and the gift banner.
 * Gifts and faces are sent and shown as in the sing room: the gift panel (HGiftDialog) and the face
 * panel (HMicFaceDialog) post GiftSendDialogEvent (a face of the panel's list SendMicFaceEvent), the
 * room sends it, and the room's MQTT messages show each gift (116) and play each face (37) on its
 * seats for every member.
 */
public abstract class SeatRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener {
    /**
     * Seat number of the owner's seat. It lies outside 0-7, so seat lookups and refreshMicOne can
     * tell it apart from the grid seats.
     */
    protected static final int MIC_MASTER = 999;
    /**
     * Number of grid seats, numbered 0 to MIC_COUNT - 1.
     */
    protected static final int MIC_COUNT = 8;

    /**
     * Request codes passed to startHttp and matched in the callback. Parsing and reply handling
     * dispatch only by this number, so each code must differ from the others, from the base codes
     * REQ_UP_MIC, REQ_DOWN_MIC and REQ_LEAVE, and from any subclass code.
     */
    protected static final int REQ_SYNC = 999991;
    protected static final int REQ_OUT_MIC = 999982;
    protected static final int REQ_CHECK_MSG = 10202220;
    /**
     * Gift and face-use replies share one parse branch and one reply branch.
     */
    protected static final int REQ_SEND_GIFT = 7000010;
    protected static final int REQ_USE_FACE = 800001;
    protected static final int REQ_SEAT_FACE = 999966;

    /**
     * Root of the inflated layout; every view lookup goes through it, so each room's layout must
     * carry the ids used here.
     */
    private View mRoot;
    private RecyclerView rvMsg;
    private RoomMsgAdapter roomMsgAdapter;
    /**
     * Backing list of the chat adapter, capped at 100 entries by addMsg.
     */
    private final List<RoomMsgAndPushModel> msgList = new ArrayList<>();
    /**
     * Stays null if building the client throws, which is why RealExit checks it before
     * disconnecting.
     */
    private Mqtt3AsyncClient mqtt_client;
    /**
     * Set once by RealExit and never cleared; it stops goMicSync and onConnected and makes
     * RealExit run only once.
     */
    protected boolean isExit = false;
    /**
     * Seat messages applied so far, and how many had been when the last sync was asked for: a
     * sync answered before a seat message the room has applied since would put that seat back.
     */
    private int seatMessages;
    private int seatMessagesAtSync;

    /**
     * Only keeps the room JSON; it is parsed in initView during onCreate, not here.
     */
    public SeatRoomDialog(BaseActivity context, String json) {
        super(context);
        room_info_json = json;
    }

    /**
     * Inflates the room's layout (its binding) and returns its root.
     */
    protected abstract View inflateRoom();

    /**
     * Sets up the top seats and the eight seats below, all empty.
     */
    protected abstract void initSeats();

    /**
     * Every seat shown: the top seats first, then seats 0-7.
     */
    protected abstract List<MicPlaceModel> getAllMics();

    /**
     * Puts a seat's new state in its row.
     */
    protected abstract void refreshMicOne(MicPlaceModel model);

    /**
     * The view of that id in the row of the seat with that number (the speaking wave, the face), or
     * null.
     */
    protected abstract View seatView(int micNum, int viewId);

    /**
     * Takes the top seats (and what else the room reads) from the sync reply.
     */
    protected abstract void showTopSeats(RoomFirstModel first);

    /**
     * Asks for the seats again once a seat request has been answered.
     */
    protected abstract Runnable micSyncRunnable();

    /**
     * Tells the seats which seat the signed-in user is on (-1 for none).
     */
    protected void showMySeat(int micNum) {
    }

    /**
     * Parses the reply of a room-specific request; null for the requests handled here.
     */
    protected Object parseOther(int reqType, String data) {
        // A non-null return claims the reply for the subclass; null lets it fall through to plain
        // string-response parsing.
        return null;
    }

    /**
     * Handles the reply of a room-specific request; false for the requests handled here.
     */
    protected boolean onOtherReply(int reqType, Object result) {
        // Returning true skips the shared handling, so an override must return false for any code
        // it does not own.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and set before initView, because initView looks up every
        // view by id in mRoot.
        mRoot = inflateRoom();
        setContentView(mRoot);
        initView();
    }

    @Override
    public void show() {
        // Runs after super.show so the window exists when it is resized to full screen.
        super.show();
        is_show = true;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Clearing these flags makes the window focusable and lets it use the input method, so
            // the chat input can raise the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // The seats may have changed while the room was hidden, so each show asks for a fresh
        // sync; goMicSync does nothing after RealExit.
        goMicSync();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        is_show = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only minimises the room; leaving takes the close bar or RealExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            minimise();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        // If parsing throws, the error is only logged and setup carries on, and showRoom then
        // returns early on a null roomModel.
        try {
            roomModel = BaseJson.parserObject(RoomModel.class, room_info_json);
            room_id = roomModel.getRoom_id();
            room_type = roomModel.getRoom_type();
            // The raw room JSON is stored under ROOM_INFO, and RealExit clears it again.
            SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", room_info_json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The seats must exist before any message or sync reply calls refreshMicOne or getAllMics.
        initSeats();
        rvMsg = mRoot.findViewById(R.id.rv_msg);
        roomMsgAdapter = new RoomMsgAdapter(mContext, msgList, this);
        rvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        rvMsg.setAdapter(roomMsgAdapter);
        // The opening notice goes through addMsg, so the screen-message filter applies to it too.
        addMsg(RoomMsgUtil.GetRoomMsgBean_Green_Notice(mContext.getSafeUser()));
        initListener();
        showRoom();
        // Registering here enables the @Subscribe handlers below; RealExit unregisters.
        EventUtil.register(this);
        // The handler has to exist before RtcEngine.create receives it.
        initRtcHandler();
        try {
            // Profile 1 is live broadcasting, where setClientRole switches between speaking and
            // listening. Volume indication is enabled at a 1100 ms interval with smoothing 3.
            mRtcEngine = RtcEngine.create(mContext.getBaseContext(), mContext.getString(R.string.private_app_id), mRtcEventHandler);
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.enableAudioVolumeIndication(1100, 3, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRTM();
        // MQTT starts last; room messages arrive only after onConnected has subscribed.
        initMqtt();
    }

    private void initListener() {
        // The close icon only opens a bar offering minimise or leave, and tapping the bar itself
        // hides it again.
        final View rlClose = mRoot.findViewById(R.id.rl_close);
        final View rlInput = mRoot.findViewById(R.id.rl_input);
        final EditText etMsg = mRoot.findViewById(R.id.et_msg);
        final View cbMicOnoff = mRoot.findViewById(R.id.cb_mic_onoff);
        mRoot.findViewById(R.id.iv_close).setOnClickListener(v -> rlClose.setVisibility(View.VISIBLE));
        rlClose.setOnClickListener(v -> rlClose.setVisibility(View.GONE));
        mRoot.findViewById(R.id.iv_back_icon).setOnClickListener(v -> {
            rlClose.setVisibility(View.GONE);
            minimise();
        });
        mRoot.findViewById(R.id.iv_close_icon).setOnClickListener(v -> {
            rlClose.setVisibility(View.GONE);
            goRoomLeave();
        });
        mRoot.findViewById(R.id.iv_msg).setOnClickListener(v -> {
            rlInput.setVisibility(View.VISIBLE);
            etMsg.requestFocus();
        });
        mRoot.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = etMsg.getText().toString();
            // Empty text only shows a toast. Otherwise the text goes to the server check first,
            // and only the checked result from that reply is sent on the RTM channel.
            if (StringUtils.isEmpty(text)) {
                showToast(mContext.getStrRes(R.string.bunengfasongkongxiao_e04684f99d6b6023dad4c867f8141999));
                return;
            }
            CheckMsg(text);
            rlInput.setVisibility(View.GONE);
        });
        cbMicOnoff.setOnClickListener(v -> {
            // The switch works only for a seated user whose seat mic is open (state 1). mic_open
            // keeps the choice, so CheckMyMicState can restore it after later seat changes.
            MicPlaceModel mine = getMicFormId(mContext.getSafeUser().getWowo_id());
            if (mine != null && mine.getMic_state() == 1) {
                mic_open = !cbMicOnoff.isSelected();
                setMicStatus(mic_open);
            }
        });
        // Both panels take the current seats from getAllMics at tap time and answer by posting the
        // events handled further down.
        mRoot.findViewById(R.id.iv_gift).setOnClickListener(v -> new HGiftDialog(mContext, DeployModel.ROOM_MIC_DEF, null, getAllMics(),
                room_id, null, room_type).show(mContext.getSupportFragmentManager(), "tag"));
        mRoot.findViewById(R.id.iv_face).setOnClickListener(v -> new HMicFaceDialog(mContext, room_id, getAllMics())
                .show(mContext.getSupportFragmentManager(), "tag1"));
    }

    /**
     * Fills the title from roomModel and gives the owner the "master" identity.
     */
    private void showRoom() {
        if (roomModel == null) {
            return;
        }
        // The identity is set on the shared user object, and RealExit resets it to nomal.
        boolean owner = mContext.getSafeUser().getWowo_id().equals(roomModel.getOwner_id());
        mContext.getSafeUser().setIdentity(owner ? "master" : "nomal");
        ((TextView) mRoot.findViewById(R.id.tv_roomname)).setText(roomModel.getRoom_name() + "");
        ((TextView) mRoot.findViewById(R.id.tv_room_id)).setText("ID:" + room_id);
        ((TextView) mRoot.findViewById(R.id.tv_online)).setText(roomModel.getOnline_num() + "");
        // The follow button shows only to a non-owner whose is_follow is not the string true.
        mRoot.findViewById(R.id.iv_guanzhu).setVisibility(owner || "true".equals(roomModel.getIs_follow()) ? View.GONE : View.VISIBLE);
        // The lock icon shows for any non-empty password.
        mRoot.findViewById(R.id.iv_lock).setVisibility(StringUtils.isEmpty(roomModel.getPassword()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Linear search by seat number over the top seats and then the grid; null when no shown seat
     * carries that number.
     */
    protected MicPlaceModel getMicOne(int micNum) {
        for (MicPlaceModel model : getAllMics()) {
            if (model.getMic_num() == micNum) {
                return model;
            }
        }
        return null;
    }

    /**
     * Matches only occupied seats (is_null 0), so an empty seat that still holds an old id never
     * matches, and a null id matches nothing. The first match wins, in top-then-grid order.
     */
    protected MicPlaceModel getMicFormId(String wowoId) {
        for (MicPlaceModel model : getAllMics()) {
            if (model.getIs_null() == 0 && wowoId != null && wowoId.equals(model.getMic_wowo_id())) {
                return model;
            }
        }
        return null;
    }

    /**
     * On a seat the user speaks (when the seat's mic is open); off a seat only listens.
     */
    private void CheckMyMicState() {
        // Called after every seat change that may touch the user. It hides the mic switch when the
        // user has no seat and lets the user speak only when seated, with the seat mic open and
        // the user's own switch on.
        MicPlaceModel mine = getMicFormId(mContext.getSafeUser().getWowo_id());
        showMySeat(mine == null ? -1 : mine.getMic_num());
        mRoot.findViewById(R.id.cb_mic_onoff).setVisibility(mine == null ? View.GONE : View.VISIBLE);
        setMicStatus(mine != null && mine.getMic_state() == 1 && mic_open);
    }

    private void setMicStatus(boolean isOn) {
        // A broadcaster sends audio and an audience member only receives. A recording volume of
        // 200 doubles the input, and 0 mutes it.
        MicClientRole = isOn ? IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER
                : IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
        try {
            mRtcEngine.setClientRole(MicClientRole);
            mRtcEngine.adjustRecordingSignalVolume(isOn ? 200 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The switch's selected state mirrors the state just applied, and its click handler
        // toggles from it.
        mRoot.findViewById(R.id.cb_mic_onoff).setSelected(isOn);
    }

    @Override
    protected void setMicWave(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        // Engine callbacks arrive off the UI thread, so the view work is posted to it.
        mContext.runOnUiThread(() -> {
            for (IRtcEngineEventHandler.AudioVolumeInfo info : speakers) {
                // The engine reports the local user as uid 0, so that uid is mapped to the user's
                // own id; any other uid is compared as a decimal string against the seat holders'
                // ids.
                String wowoId = info.uid == 0 ? mContext.getSafeUser().getWowo_id() : String.valueOf(info.uid);
                MicPlaceModel seat = getMicFormId(wowoId);
                // Silent or unseated speakers are skipped; this method only starts the wave and
                // never stops it.
                if (seat == null || info.volume <= 0) {
                    continue;
                }
                View wave = seatView(seat.getMic_num(), R.id.sv_speak_cricle);
                if (wave instanceof com.opensource.svgaplayer.SVGAImageView) {
                    ((com.opensource.svgaplayer.SVGAImageView) wave).startAnimation();
                }
            }
        });
    }

    /**
     * Asks the server to remove another user from mic_pos; a successful reply triggers a seat
     * resync through micSyncRunnable.
     */
    private void goOutMic(int mic_pos, String other_wowo_id) {
        HashMap<String, String> params = roomParams();
        params.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("to_wowo_id", other_wowo_id);
        params.put("mic_num", mic_pos + "");
        startHttp(HTTP_POST, "https://api.voiceroom.example/room-service/room/mic/out", params, REQ_OUT_MIC);
    }

    public final void goMicSync() {
        // No sync is sent after RealExit, which also ends the re-ask loop in the sync reply.
        if (isExit) {
            return;
        }
        // The seat-message count is snapshotted before asking, so the reply can tell whether a
        // seat message was applied while the sync was in flight.
        seatMessagesAtSync = seatMessages;
        HashMap<String, String> params = roomParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp(HTTP_POST, InterfaceAddress.S_ROOM_SYNC, params, REQ_SYNC);
    }

    /**
     * Sends the text for the server check; the result in the reply, not the typed text, is what
     * reaches the chat channel.
     */
    private void CheckMsg(String content) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("msg", content);
        startHttp(HTTP_POST, InterfaceAddress.URL_GET_CHECK_MSG, params, REQ_CHECK_MSG);
    }

    /**
     * Leaves for good: closes the voice, chat and room connections and forgets the room.
     */
    public void RealExit() {
        if (isExit) {
            return;
        }
        // isExit is set first so that a second call, a later sync or a late MQTT connect does
        // nothing.
        isExit = true;
        mCallback = null;
        try {
            // Each connection is closed in its own try, so a failure in one still lets the others
            // and the rest of the teardown run.
            if (mqtt_client != null) {
                mqtt_client.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mRtcEngine.leaveChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mRtmChannel.leave(null);
            mRtmChannel.release();
            mRtmClient.logout(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopMp3Audio();
        mContext.getSafeUser().setIdentity("nomal");
        dismiss();
        // The stored room JSON and room type are reset, and the small-room views are told to
        // close.
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", "");
        SharedPreferencesUtils.setParam(mContext, "SHOW_ROOM_TYPE", -1);
        EventUtil.post(new DissmissSmallRoom(room_id));
        EventUtil.post(new GoneSmallRoomRLEvnet());
        // Matches the register in initView; after this, events no longer reach this room.
        EventUtil.unregister(this);
    }

    // ---- chat (RTM channel) ----

    /**
     * Shows a chat message of the room (text, entry and notice types) in the chat list.
     */
    @Override
    protected void onChannelMessage(final String msg) {
        // Parsing and the chat update run on the UI thread, where the adapter can be touched.
        mContext.runOnUiThread(() -> {
            try {
                RoomMsgAndPushModel model = BaseJson.parserObject(RoomMsgAndPushModel.class, msg);
                // Only the listed types reach the chat; any other type, and any message that fails
                // to parse, is dropped.
                switch (model.getMsg_type()) {
                    case 4:
                    case 7:
                    case 14:
                    case 15:
                    case 22:
                    case 23:
                    case 24:
                    case 56:
                    case 58:
                    case 60:
                        addMsg(model);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void addMsg(RoomMsgAndPushModel model) {
        // With the screen-message switch off, only type 888 is still shown.
        if (!Screen_Msg_Turn_OnOff && model.getMsg_type() != 888) {
            return;
        }
        msgList.add(model);
        // Keeps at most 100 lines: adding a 101st drops the oldest, so the list stays at 100.
        if (msgList.size() > 100) {
            msgList.remove(0);
        }
        roomMsgAdapter.setNewData(msgList);
        // Each add scrolls to the newest line.
        rvMsg.scrollToPosition(msgList.size() - 1);
    }

    // ---- room messages (MQTT room topic) ----

    private void initMqtt() {
        try {
            // The client id joins the user id and the room id, so the same user re-entering the
            // same room uses the same client id. Host and port come from system properties, with
            // port 1883 as the fallback.
            mqtt_client = MqttClient.builder()
                    .useMqttVersion3()
                    .identifier(mContext.getSafeUser().getWowo_id() + "_" + room_id)
                    .serverHost(System.getProperty("sweetchat.mqtt.host", "mqtt.voiceroom.example"))
                    .serverPort(Integer.getInteger("sweetchat.mqtt.port", 1883))
                    .addConnectedListener(this)
                    .buildAsync();
            // Connects asynchronously with a 60-second keep-alive, logging in with the wowo_id as
            // the username and the user_id bytes in the default charset as the password;
            // subscribing waits for onConnected.
            mqtt_client.connectWith().keepAlive(60)
                    .simpleAuth()
                    .username(mContext.getSafeUser().getWowo_id())
                    .password(mContext.getSafeUser().getUser_id().getBytes())
                    .applySimpleAuth()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(MqttClientConnectedContext context) {
        // A connect that completes after RealExit subscribes to nothing.
        if (isExit) {
            return;
        }
        // The topic is the room id. QoS 0 means the broker does not resend a message that is lost.
        mqtt_client.subscribeWith().topicFilter(room_id).qos(MqttQos.AT_MOST_ONCE).callback(publish -> {
            final String msg = UtilsHelper.byteBufferToString(publish.getPayload().get());
            // The payload is decoded on the MQTT thread and then applied on the UI thread, where
            // seats and views are changed.
            mContext.runOnUiThread(() -> onRoomMessage(msg));
        }).send();
    }

    /**
     * Applies a room message: a seat changed (18), a seat locked (39) or unlocked (48), a seat's
     * heart value cleared (132, -1 for every seat), the heart switch turned off ("0") or on (127), a
     * seat's mic opened or closed (47), the online count (110), a user kicked (22), a gift (116), a
     * face (37).
     */
    private void onRoomMessage(String msg) {
        try {
            LinkResultModel model = BaseJson.parserObject(LinkResultModel.class, msg);
            if (model == null || model.getMsg_type() == null) {
                return;
            }
            switch (model.getMsg_type()) {
                case "18": {
                    // Each seat-changing type bumps seatMessages, so a sync asked for before this
                    // message gets discarded.
                    seatMessages++;
                    MicPlaceModel seat = model.getChange_micplace_info();
                    // The message's mic_num is set on the seat object. If that user already sits
                    // on another seat, that seat is emptied first: a user moving from seat 2 to
                    // seat 5 gets seat 2 cleared, then seat 5 filled.
                    if (seat != null && model.getMic_num() >= 0) {
                        seat.setMic_num(model.getMic_num());
                        MicPlaceModel old = getMicFormId(seat.getMic_wowo_id());
                        if (old != null && old.getMic_num() != seat.getMic_num()) {
                            refreshMicOne(emptySeat(old.getMic_num()));
                        }
                        refreshMicOne(seat);
                    }
                    // Runs even when the message carries no seat, because the user's own seat may
                    // be the one that changed.
                    CheckMyMicState();
                    break;
                }
                case "39":
                case "48":
                case "132": {
                    seatMessages++;
                    // 39 locks and 48 unlocks; 132 leaves the lock alone and zeroes the heart
                    // value instead.
                    int lock = "39".equals(model.getMsg_type()) ? 1 : 0;
                    for (MicPlaceModel seat : getAllMics()) {
                        // Mic number -1 hits every seat; any other number hits only the matching
                        // seat. The seat objects are changed in place and then redrawn.
                        if (model.getMic_num() == -1 || seat.getMic_num() == model.getMic_num()) {
                            if ("132".equals(model.getMsg_type())) {
                                seat.setHeart_num(0);
                            } else {
                                seat.setIs_lock(lock);
                            }
                            refreshMicOne(seat);
                        }
                    }
                    break;
                }
                case "127":
                    // Flips the heart switch only when the message disagrees with it: status "0"
                    // while the switch is on turns it off, and any other status while it is off
                    // turns it on. It then redraws every seat; this type does not bump
                    // seatMessages.
                    if ("0".equals(model.getStatus()) == XDZ_Turn_OnOff) {
                        XDZ_Turn_OnOff = !XDZ_Turn_OnOff;
                        for (MicPlaceModel seat : getAllMics()) {
                            refreshMicOne(seat);
                        }
                    }
                    break;
                case "47": {
                    seatMessages++;
                    // Only mic_state is copied from the message; the rest of the seat stays as it
                    // was, and CheckMyMicState follows in case the user's own seat mic changed.
                    MicPlaceModel seat = getMicOne(model.getMic_num());
                    if (seat != null && model.getChange_micplace_info() != null) {
                        seat.setMic_state(model.getChange_micplace_info().getMic_state());
                        refreshMicOne(seat);
                        CheckMyMicState();
                    }
                    break;
                }
                case "110":
                    ((TextView) mRoot.findViewById(R.id.tv_online)).setText(model.getUpdate_online_num() + "");
                    break;
                case "22":
                    // Only the kicked user reacts: the kick-notice event is posted and then the
                    // room is torn down.
                    if (mContext.getSafeUser().getWowo_id().equals(model.getTo_wowo_id())) {
                        EventUtil.post(new GetOutShowDialogEvent());
                        RealExit();
                    }
                    break;
                case "116":
                    showGift(model);
                    break;
                case "37":
                    showFace(model);
                    break;
                default:
                    // Any other type goes to the subclass hook.
                    onOtherRoomMessage(model);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A gift: each recipient's seat takes its new heart count, and the gift banner names the sender,
     * the recipient (or how many) and the gift.
     */
    private void showGift(LinkResultModel model) {
        // Heart counts in the message replace the seat's value rather than add to it; a count of 0
        // or less, or a recipient without a seat, leaves the seat unchanged.
        if (model.getTo_info() != null) {
            for (SendGiftToUserModel to : model.getTo_info()) {
                MicPlaceModel seat = getMicFormId(to.getTo_wowo_id());
                if (seat != null && to.getHeart_num() > 0) {
                    seat.setHeart_num(to.getHeart_num());
                    refreshMicOne(seat);
                }
            }
        }
        OneGiftMsgModel gift = model.getOneGiftMsgModel();
        if (gift == null) {
            return;
        }
        ((TextView) mRoot.findViewById(R.id.tv_new_giftmsg_m_nickname)).setText(gift.getM_nickname());
        GlideUtils.loadImage(mContext, gift.getGift_small_icon(), mRoot.findViewById(R.id.iv_new_gift_icon));
        ((TextView) mRoot.findViewById(R.id.tv_ext)).setText(mContext.getStrRes(R.string.send));
        TextView to = mRoot.findViewById(R.id.tv_new_giftmsg_to_nickname);
        to.setVisibility(View.VISIBLE);
        // With several recipients the banner shows their count followed by the people suffix, so a
        // to_num of 3 shows 3 and the suffix; a single recipient shows by nickname.
        to.setText(gift.getTo_num() > 1 ? gift.getTo_num() + mContext.getStrRes(R.string.ren_465afe3c118589de357745a709c0441f)
                : gift.getTo_nickname());
        ((TextView) mRoot.findViewById(R.id.tv_new_gift_msg)).setText(gift.getGift_num() > 1
                ? gift.getGift_name() + " x" + gift.getGift_num() : gift.getGift_name());
        // The banner is made visible here, and this class never hides it.
        mRoot.findViewById(R.id.fl_gift_msg).setVisibility(View.VISIBLE);
    }

    /**
     * A face plays on the seat of each recipient who is seated; the chat then says who sent it (62
     * for the slot machine "lhj", 57 for the others).
     */
    private void showFace(LinkResultModel model) {
        MicFaceModel face = model.getMicFaceModel();
        // Needs both the face and its recipients; recipients without a seat are skipped in the
        // loop.
        if (face == null || model.getTo_info() == null) {
            return;
        }
        for (SendGiftToUserModel to : model.getTo_info()) {
            MicPlaceModel seat = getMicFormId(to.getTo_wowo_id());
            if (seat == null) {
                continue;
            }
            RoomMsgAndPushModel line = null;
            // The chat line needs the sender's info; without it the face still plays, but no chat
            // line is added. A separate line is built for each seated recipient, so a face sent to
            // three seated users adds three lines.
            if (model.getM_user_info() != null) {
                line = new RoomMsgAndPushModel();
                line.setM_user_info(model.getM_user_info());
                line.setMicFaceModel(face);
                line.setMsg_type("lhj".equals(face.getS_micface()) ? 62 : 57);
            }
            playFace(face, seat.getMic_num(), line);
        }
    }

    /**
     * Plays the face's animation on the seat's face view and adds line to the chat once it has
     * played; a seat row without a face view only adds the line.
     */
    private void playFace(MicFaceModel face, int micNum, RoomMsgAndPushModel line) {
        View view = seatView(micNum, R.id.svga_mic_biaoqing);
        // A null view or one that is not an SVGA view adds the chat line at once.
        if (!(view instanceof SVGAImageView)) {
            if (line != null) {
                addMsg(line);
            }
            return;
        }
        SVGAImageView svga = (SVGAImageView) view;
        try {
            // Decoding runs asynchronously; on error nothing plays and the chat line is never
            // added.
            parserMicBiaoqing.decodeFromURL(new URL(face.getFace_file_url()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity entity) {
                    svga.setImageDrawable(new SVGADrawable(entity));
                    svga.setVisibility(View.VISIBLE);
                    svga.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onFinished() {
                            // The view hides again when the animation ends, and only then is the
                            // line added, so the chat follows the order in which animations
                            // finish, not the order of arrival.
                            svga.setVisibility(View.INVISIBLE);
                            if (line != null) {
                                addMsg(line);
                            }
                        }

                        @Override
                        public void onRepeat() {
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }
                    });
                    svga.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a room message of a type this room has beyond the seats (the blind-date game).
     */
    protected void onOtherRoomMessage(LinkResultModel model) {
    }

    // ---- events ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DownMicEvent(DownMicEvent event) {
        // Acts only when the target id is non-empty and that user holds a seat.
        if (event == null || StringUtils.isEmpty(event.getTo_wowoid())) {
            return;
        }
        MicPlaceModel seat = getMicFormId(event.getTo_wowoid());
        if (seat == null) {
            return;
        }
        // Leaving one's own seat uses goDownMic; removing someone else goes through goOutMic with
        // the target's seat number.
        if (event.getTo_wowoid().equals(mContext.getSafeUser().getWowo_id())) {
            goDownMic(seat.getMic_num());
        } else {
            goOutMic(seat.getMic_num(), event.getTo_wowoid());
        }
    }

    /**
     * The gift panel sends a gift (open type 0; from the bag with gift status 1), the face panel a
     * face (open type 10).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSendDialogEvent(GiftSendDialogEvent event) {
        if (event == null || event.getGiftMap() == null) {
            return;
        }
        // Open type 0 is a gift, sent to the bag endpoint when the gift status is 1; open type 10
        // is a face, and any other type is ignored. The panel's map is sent as the request
        // parameters.
        if (event.getOpenType() == 0) {
            startHttp(HTTP_POST, event.getIsGiftStatus() == 1 ? InterfaceAddress.URL_SENT_GIFT_BAG
                    : InterfaceAddress.URL_SENT_GIFT, event.getGiftMap(), REQ_SEND_GIFT);
        } else if (event.getOpenType() == 10) {
            startHttp(HTTP_POST, InterfaceAddress.URL_GET_MICFACE_MF_USE, event.getGiftMap(), REQ_USE_FACE);
        }
    }

    /**
     * A face of the face panel's list plays on the sender's own seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceEvent(SendMicFaceEvent event) {
        if (event != null && event.getFaceModel() != null) {
            // Sends the chosen face's id for the current user with this room's parameters.
            HashMap<String, String> params = roomParams();
            params.put("wowo_id", mContext.getSafeUser().getWowo_id());
            params.put("id", event.getFaceModel().getId());
            startHttp(HTTP_POST, InterfaceAddress.S_USE_FACE, params, REQ_SEAT_FACE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseRoomEvent(CloseRoomEvent event) {
        // Same path as the leave button on the close bar.
        goRoomLeave();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitRoomForChangeScreenEvent(ExitRoomForChangeScreenEvent event) {
        // Goes straight to RealExit without goRoomLeave.
        RealExit();
    }

    // ---- replies ----

    @Override
    public void initNetCallback() {
        // onParseCallback and onSuccessCallback dispatch on the same request codes.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqType, String data) {
                // Order matters: the shared codes are parsed first, then the subclass's codes, and
                // anything else as a plain string response.
                if (reqType == REQ_SYNC) {
                    return com.alibaba.fastjson.JSON.parseObject(data, new TypeReference<ApiObjResponse<RoomFirstModel>>() {
                    });
                }
                if (reqType == REQ_SEND_GIFT || reqType == REQ_USE_FACE) {
                    // Both replies carry the sender's balances after paying (diamond_num, coin_num).
                    return com.alibaba.fastjson.JSON.parseObject(data, new TypeReference<ApiObjResponse<UserModel>>() {
                    });
                }
                Object other = parseOther(reqType, data);
                if (other != null) {
                    return other;
                }
                return com.alibaba.fastjson.JSON.parseObject(data, new TypeReference<ApiStringResponse>() {
                });
            }

            @Override
            public void onSuccessCallback(int reqType, Object result) {
                if (reqType == REQ_SYNC) {
                    ApiObjResponse<RoomFirstModel> response = (ApiObjResponse<RoomFirstModel>) result;
                    if (response != null && response.isSuccessed() && response.getResult() != null) {
                        // Example: the sync is asked for when seatMessages is 5, and a seat
                        // message makes it 6 before the reply lands. 5 is not 6, so this reply is
                        // dropped and a new sync is asked for, which snapshots 6. The loop ends
                        // when a reply finds no seat message in between, or after RealExit.
                        if (seatMessagesAtSync != seatMessages) {
                            // Older than a seat message applied since: ask again.
                            goMicSync();
                        } else {
                            showSync(response.getResult());
                        }
                    } else if (response != null) {
                        showToast(response.getMsg());
                    }
                    return;
                }
                if (reqType == REQ_SEND_GIFT || reqType == REQ_USE_FACE) {
                    // Closes the loading dialog whether or not the payment succeeded.
                    mContext.closeLoadingDialog();
                    ApiObjResponse<UserModel> paid = (ApiObjResponse<UserModel>) result;
                    if (paid == null || !paid.isSuccessed() || paid.getResult() == null) {
                        showToast(paid == null ? null : paid.getMsg());
                        return;
                    }
                    // Only the two balances are copied into the current user, which setUser then
                    // stores; the other fields stay as they were.
                    UserModel user = mContext.getSafeUser();
                    user.setDiamond_num(paid.getResult().getDiamond_num());
                    user.setCoin_num(paid.getResult().getCoin_num());
                    mContext.setUser(user);
                    return;
                }
                // Subclass replies are handled before the generic string handling, so they are
                // never read as an ApiStringResponse.
                if (onOtherReply(reqType, result)) {
                    return;
                }
                // Any other result type, such as a subclass result that onOtherReply did not
                // claim, is ignored.
                if (!(result instanceof ApiStringResponse)) {
                    return;
                }
                ApiStringResponse response = (ApiStringResponse) result;
                if (!response.isSuccessed()) {
                    showToast(response.getMsg());
                    return;
                }
                switch (reqType) {
                    case REQ_CHECK_MSG:
                        // The checked text from the reply goes into the chat channel, and then the
                        // input is cleared.
                        sendChannelMessage(BaseJson.toJson(RoomMsgUtil.GetRoomMsgBean_Normal(mContext.getSafeUser(), response.getResult())));
                        ((EditText) mRoot.findViewById(R.id.et_msg)).setText("");
                        break;
                    case REQ_UP_MIC:
                    case REQ_DOWN_MIC:
                    case REQ_OUT_MIC:
                        // Seat requests resync through the subclass's runnable, posted to the root
                        // view so it runs on the UI thread after this callback returns.
                        mRoot.post(micSyncRunnable());
                        break;
                    case REQ_LEAVE:
                        // A successful leave tears the room down.
                        RealExit();
                        break;
                }
            }

            @Override
            public void onFailureCallback(int reqType, int responseCode, Exception error) {
                mContext.closeLoadingDialog();
                // A failed leave request still tears the room down locally.
                if (reqType == REQ_LEAVE) {
                    RealExit();
                    return;
                }
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
            }
        };
    }

    /**
     * Takes the room, its admins and every seat from the sync reply.
     */
    private void showSync(RoomFirstModel first) {
        // Stored for the base class; a reply without room_info keeps the previous roomModel and
        // header.
        mRoomFirstVipInfoModel = first;
        if (first.getRoom_info() != null) {
            roomModel = first.getRoom_info();
            showRoom();
        }
        // Admin ids are replaced, not merged: an empty field leaves the list empty, and the ids
        // are split on ###.
        admin_ids = new ArrayList<>();
        if (!StringUtils.isEmpty(first.getAdmin_ids_new())) {
            admin_ids.addAll(Arrays.asList(first.getAdmin_ids_new().split("###")));
        }
        // The top seats come first, then each non-null entry of all_mic_list by its own mic_num;
        // seats absent from the list keep their previous state.
        showTopSeats(first);
        if (first.getAll_mic_list() != null) {
            for (MicPlaceModel seat : first.getAll_mic_list()) {
                if (seat != null) {
                    refreshMicOne(seat);
                }
            }
        }
        // Finally the user's own seat decides whether the user speaks and whether the mic switch
        // shows.
        CheckMyMicState();
    }
}
