package com.lorrotro.sweetchat.room.sing.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.callback.BoxGameCallBack;
import com.lorrotro.sweetchat.callback.PlateInfoCallBack;
import com.lorrotro.sweetchat.callback.PlateSelectCallBack;
import com.lorrotro.sweetchat.callback.PokerLIstCallBack;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.callback.TurnGameCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.EndPokerGameEvent;
import com.lorrotro.sweetchat.event.EndPokerSelectEvent;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.PkInviteFailEvent;
import com.lorrotro.sweetchat.event.PokerStartsEvent;
import com.lorrotro.sweetchat.event.RefreshBalanceEvent;
import com.lorrotro.sweetchat.event.RefreshPokerMineEvent;
import com.lorrotro.sweetchat.event.SIngBottomRefreshEvent;
import com.lorrotro.sweetchat.event.ShowServiceCloseDialogRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutShowDialogEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.BoxGameModel;
import com.lorrotro.sweetchat.model.BoxUserModel;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.LanguageModel;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.PlateInfoModel;
import com.lorrotro.sweetchat.model.PlateModel;
import com.lorrotro.sweetchat.model.PlateSendModel;
import com.lorrotro.sweetchat.model.PlateUserModel;
import com.lorrotro.sweetchat.model.PokerItemModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.model.PokerSendModel;
import com.lorrotro.sweetchat.model.RoomSvgaModel;
import com.lorrotro.sweetchat.model.TurnGameModel;
import com.lorrotro.sweetchat.model.TurnModel;
import com.lorrotro.sweetchat.model.TurnSendModel;
import com.lorrotro.sweetchat.model.chatroom.DoubleClickGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.Rank3Model;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.model.square.LabaMessageModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.box.dialog.BoxResultDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxSelectDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkInviteDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateSelectDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerCroupierDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerSelectDialog;
import com.lorrotro.sweetchat.room.sing.adapter.RoomMicSingAdapter;
import com.lorrotro.sweetchat.room.turn.dialog.HRotateSelectDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnInfoDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnResultDialog;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketOpenSvgaDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketPrizeDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java9.util.function.Consumer;
import org.jsoup.helper.StringUtil;

/**
 * Room screen for sing rooms, shown as a dialog. Its MQTT callback turns every room message into
 * changes to the mic seats, the chat list, the rocket animations and the mini games (poker, plate,
 * dice, box and turn), and into the replies those games send back.
 */
public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener,
        MqttClientDisconnectedListener {

    private DialogSingRoomBinding mBinding;

    /**
     * Backing list of the chat adapter. It is cleared in place when public screen messages are
     * switched off, so the adapter and this field must keep pointing at the same list.
     */
    private List<RoomMsgAndPushModel> roomMsgAndPushModelList;
    /**
     * Set back to true whenever public screen messages are switched on or off, so the chat list
     * follows the newest message again after the change.
     */
    private boolean msgIsScrollBottom = true;

    private List<Rank3Model> rank3Models;

    /**
     * Working reference only: on each gift message it is pointed at the list stored under the
     * current entry key, and that list is then written back into entryModelMap.
     */
    private List<SendGiftToUserModel> entryModels;
    /**
     * Gift recipients grouped by the key sender id + recipient id + combo click key. Repeated
     * clicks of one combo add to the same list, and goEntry consumes the map when the room is
     * showing.
     */
    private Hashtable<String, List<SendGiftToUserModel>> entryModelMap;

    /**
     * Holds the latest plate invite dialog. Each new invite message replaces the reference without
     * closing the older dialog.
     */
    private HPlateSelectDialog plateSelectDialog;
    private RoomMsgAdapter roomMsgAdapter;

    /**
     * Built once in initMqttCall and handed to the room subscription. It has to exist before
     * messages arrive, or nothing is dispatched.
     */
    private Consumer<Mqtt3Publish> roomMsgCallBack;

    /**
     * Always holds exactly one item: the host seat, or a placeholder seat numbered 666 when
     * hosting is off.
     */
    private RoomMicSingAdapter hostAdapter;
    private RoomMicSingAdapter singOneAdapter;

    /**
     * Number of people waiting to sing, taken from the sing_num field of message 118.
     */
    private int peopleNum;

    /**
     * Public (dealer) poker cards of the current round. Replaced on deal and flip messages, and
     * emptied through clearCommonList at settlement.
     */
    private List<PokerItemModel> commonList;

    /**
     * At most one flag countdown runs: each new flag list cancels the previous timer before it
     * schedules a new one.
     */
    private Timer flagTimer;
    private TimerTask flagTimerTask;
    /**
     * Flag state per user id. The countdown tick changes the stored models in place, one second at
     * a time.
     */
    private Map<String, FlagUserModel> flagUserMap;

    /**
     * Countdown for the turn game's small entry. A new invite cancels the running timer before it
     * starts its own, and closeTurnTime ends it.
     */
    private Timer turnTimer;
    /**
     * Seconds left on the turn invite. Only the UI thread decrements it, through the posted tick.
     */
    private int turn_pk_invite_time;

    /**
     * Creates the subscriber that handles every room MQTT message. It must run before the room
     * subscription is made, because the subscription uses roomMsgCallBack.
     */
    private void initMqttCall() {
        roomMsgCallBack = new Consumer<Mqtt3Publish>() {
            // synchronized only covers handing the message over. The work itself is posted to the
            // UI thread, where messages from the client thread run one at a time, in the order
            // they were posted.
            @Override
            public synchronized void accept(Mqtt3Publish mqtt3Publish) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A single catch covers the whole handler. A bad payload, or an exception
                        // in any branch, drops the rest of that one message and is logged. Later
                        // messages are still handled.
                        try {
                            if (mqtt3Publish != null) {
                                LogUtil.e("mqtt", mqtt3Publish.toString());
                                // getPayload() returns an Optional, so a publish with no payload
                                // throws on get(). The exception is caught below, and that message
                                // is skipped.
                                String msg = UtilsHelper.byteBufferToString(mqtt3Publish.getPayload().get());
                                // Marquee payloads are recognised by the text "effect_type"
                                // anywhere in the raw JSON, before any parsing into
                                // LinkResultModel. Any payload containing that text is handled as
                                // a marquee and never reaches the switch below.
                                if (msg.contains("effect_type")) {//跑马灯
                                    LabaMessageModel model = BaseJson.parserObject(LabaMessageModel.class, msg);
                                    // A marquee with effect_type 1 is only for its own room and is
                                    // dropped in other rooms. Marquees with any other effect_type
                                    // show in every room. room_id must be set before messages
                                    // arrive.
                                    if (model.getEffect_type() == 1 && !room_id.equals(model.getRoom_id())) {
                                        return;
                                    }
                                    RoomMsgAndPushModel modelX = new RoomMsgAndPushModel();
                                    // contetn_type 1 becomes chat item type 4000, and every other
                                    // value becomes 4001. These are chat list item types, separate
                                    // from the MQTT msg_type strings handled in the switch.
                                    if (model.getContetn_type() == 1) {
                                        modelX.setMsg_type(4000);
                                    } else {
                                        modelX.setMsg_type(4001);
                                    }
                                    modelX.setLabaMessageModel(model);
                                    addMsg(modelX);
                                    return;
                                }
                                // An empty or null payload skips the switch and is only logged at
                                // the bottom.
                                if (!StringUtils.isEmpty(msg)) {

                                    LogUtil.e("mqtt", "收到MQTT消息===" + msg);

                                    LinkResultModel model = BaseJson.parserObject(LinkResultModel.class, msg);
                                    // A payload that fails to parse, or has no msg_type, is logged
                                    // and ignored.
                                    if (model == null || model.getMsg_type() == null) {
                                        LogUtil.e("mqtt", "mqtt解析数据类为空");
                                        return;
                                    }

                                    // Nearly every game case begins with a noRoomMqtt check on the
                                    // message's room id. Inside this runnable, return and break
                                    // end handling in the same way, because nothing follows the
                                    // switch.
                                    switch (model.getMsg_type()) {
                                        case "4000": {
                                            // Rocket open animation. It plays only while this
                                            // dialog is showing and the app reports itself as top.
                                            // Otherwise the message is dropped and is not queued
                                            // for later.
                                            boolean isTurn = ((HalanApplication) mContext.getApplication()).isTop();
                                            if (isShowing() && isTurn) {
                                                // Repeated open messages for the same level are
                                                // ignored, so one level opening plays once. A
                                                // message with any other level replaces the
                                                // remembered level and plays.
                                                if (SingRoomDialog.this.showRoomRocketLevel == model.getLevel()) {
                                                    return;
                                                }
                                                SingRoomDialog.this.showRoomRocketLevel = model.getLevel();
                                                // The rocket detail dialog is closed first, so it
                                                // does not sit over the open animation.
                                                if (mRoomRocketDialog != null) {
                                                    mRoomRocketDialog.dismiss();
                                                }
                                                // The open animations form a queue:
                                                // mRoomRocketOpenSvgaDialog holds the dialogs
                                                // waiting to play, and isOpenSvgaDialogShow is true
                                                // while one is on screen. Prize dialogs that arrive
                                                // during playback wait in mRoomRocketPrizeDialog.
                                                RoomRocketOpenSvgaDialog roomRocketOpenSvgaDialog =
                                                        new RoomRocketOpenSvgaDialog(mContext);
                                                roomRocketOpenSvgaDialog.setValue(mBinding.rlRoomAll,
                                                        model.getIcon_url(), model.getOpen_svga());
                                                // On each animation's dismiss: show the oldest
                                                // waiting prize dialog, then start the next waiting
                                                // animation 500 ms later, or clear the playing flag
                                                // if none is waiting.
                                                roomRocketOpenSvgaDialog.setDismissCallBack(new RoomRocketOpenSvgaDialog.DismissCallBack() {
                                                    @Override
                                                    public void onDismiss(View view) {
                                                        if (mRoomRocketPrizeDialog != null && mRoomRocketPrizeDialog.size() > 0) {
                                                            RoomRocketPrizeDialog prizeDialog = mRoomRocketPrizeDialog.remove(0);
                                                            if (prizeDialog != null) {
                                                                prizeDialog.show();
                                                                LogUtils.e("svga","prizeDialog.show()--2");
                                                            }
                                                        }
                                                        // Only the dismiss handler advances the queue, so
                                                        // the flag stays true until the queue has run empty.
                                                        if (mRoomRocketOpenSvgaDialog.size() > 0) {
                                                            if (isOpenSvgaDialogShow) {
                                                                // If a queued dialog is already on screen, this
                                                                // dismiss must not start another one on top of it.
                                                                for (Iterator<RoomRocketOpenSvgaDialog> iterator = mRoomRocketOpenSvgaDialog.iterator(); iterator.hasNext(); ) {
                                                                    RoomRocketOpenSvgaDialog dialog = iterator.next();
                                                                    if (dialog.isShowing()) {//播放中，直接返回
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                            // The 500 ms gap separates two animations. Showing
                                                            // and foreground are checked again when the delay
                                                            // ends. If either check fails, nothing is shown and
                                                            // the queue keeps its entries.
                                                            mBinding.getRoot().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    boolean isTurn = ((HalanApplication) mContext.getApplication()).isTop();
                                                                    if (isShowing() && isTurn) {
                                                                        if (mRoomRocketOpenSvgaDialog != null && mRoomRocketOpenSvgaDialog.size() > 0) {
                                                                            // remove(0) takes the oldest entry, so animations
                                                                            // play in arrival order.
                                                                            RoomRocketOpenSvgaDialog openSvga = mRoomRocketOpenSvgaDialog.remove(0);
                                                                            openSvga.show();
                                                                            LogUtils.e("svga","OpenSvgaDialog.show()--2");
                                                                        }
                                                                    }
                                                                }
                                                            }, 500);
                                                        } else {//数组为空，就表示没有svga在播放
                                                            isOpenSvgaDialogShow = false;
                                                        }
                                                    }
                                                });
                                                // The new animation is added to the tail first. If
                                                // nothing is playing, the head is then played at
                                                // once, and with an empty queue the head is this
                                                // same dialog.
                                                mRoomRocketOpenSvgaDialog.add(roomRocketOpenSvgaDialog);
                                                if (!isOpenSvgaDialogShow) {
                                                    if (mRoomRocketOpenSvgaDialog.size() > 0) {
                                                        RoomRocketOpenSvgaDialog openSvga = mRoomRocketOpenSvgaDialog.remove(0);
                                                        openSvga.show();
                                                        // Set right after show, so messages arriving during
                                                        // playback only queue.
                                                        isOpenSvgaDialogShow = true;
                                                        LogUtils.e("svga","OpenSvgaDialog.show()--1");
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        // Rocket prize. Only the user whose id matches user_id
                                        // gets it, and only while the app is on top. Unlike the
                                        // open animation, it is not tied to this dialog showing.
                                        case "4001": {
                                            boolean open = ((HalanApplication) mContext.getApplication()).isTop();
                                            if (open) {
                                                //判断是否自己赢
                                                if (!mContext.getUser_2().getWowo_id().equals(model.getUser_id())) {
                                                    return;
                                                }
                                                if (mRoomRocketDialog != null)
                                                    mRoomRocketDialog.dismiss();
                                                // The share text is chosen by language from three
                                                // variants, passed in the order Arabic, default,
                                                // English.
                                                RoomRocketPrizeDialog prizeDialog = new RoomRocketPrizeDialog(mContext,
                                                        model.getWin_status(), model.getLevel(), model.getReward(),
                                                        LanguageUtil.getLanguageString(model.getShare_content_ar(),
                                                                model.getShare_content(), model.getShare_content_en()),
                                                        model.getBang());
                                                // Shown at once only when no open animation is
                                                // playing or waiting. Otherwise it waits, and each
                                                // animation dismiss releases one prize dialog.
                                                if (!isOpenSvgaDialogShow &&
                                                        mRoomRocketOpenSvgaDialog.size() <= 0) {
                                                    prizeDialog.show();
                                                    LogUtils.e("svga","prizeDialog.show()--1");
                                                } else {
                                                    mRoomRocketPrizeDialog.add(prizeDialog);
                                                }
                                            }
                                            break;
                                        }
                                        // Rocket progress. It has its own catch, so a failure here
                                        // loses only this update and not the other rocket state.
                                        case "4002":
                                            try {
                                                mBinding.rrProgress.setType(model.getLevel());
                                                mBinding.rrProgress.setProgress(model.getCurrent(), model.getOpen(), model.getLast_open_num());
                                                //火箭svga
                                                SingRoomDialog.this.showRoomRocket(model.getSvga(), model.getLevel());
                                                // The detail dialog is updated only while it is
                                                // open. A closed dialog gets no progress.
                                                if (mRoomRocketDialog != null &&
                                                        mRoomRocketDialog.isShowing()) {
                                                    mRoomRocketDialog.setProgress(model.getLevel(), model.getCurrent(), model.getOpen());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        // Poker invite (type 0 dialog). PokerStartsEvent is posted
                                        // before the dialog opens. The answer goes back as 2003
                                        // with game_type "card".
                                        case "2001": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            EventUtil.post(new PokerStartsEvent());
                                            HPokerSelectDialog select = new HPokerSelectDialog(mContext);
                                            select.setType(0);
                                            select.setTime(model.getPk_invite_time());
                                            select.setInfo(LanguageUtil.getLanguageString(model.getPk_invite_msg_lan()));
                                            // Copied into a final local because the dialog
                                            // callbacks run later. Inside them, model is the
                                            // dialog's PokerSelectModel, which hides the MQTT
                                            // message of the same name.
                                            final int pk_is_dealer = model.getPk_is_dealer();
                                            select.setCallBack(new PokerSelectCallBack() {
                                                @Override
                                                public void cancel(int position, PokerSelectModel model) {
                                                    try {
                                                        PokerSendModel sendModel = new PokerSendModel();
                                                        sendModel.setMsg_type("2003");
                                                        sendModel.setGame_type("card");
                                                        sendModel.setPk_is_agree("3");
                                                        sendModel.setPk_is_dealer("" + pk_is_dealer);
                                                        SendServiceMqttMsg(sendModel);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void ok(int position, PokerSelectModel model) {
                                                    try {
                                                        PokerSendModel sendModel = new PokerSendModel();
                                                        sendModel.setMsg_type("2003");
                                                        sendModel.setGame_type("card");
                                                        // Accepting sends "2" when the message marked this
                                                        // user as dealer (pk_is_dealer 1), and "1"
                                                        // otherwise. The dealer flag is echoed back in both
                                                        // cases.
                                                        if (pk_is_dealer == 1) {
                                                            sendModel.setPk_is_agree("2");
                                                        } else {
                                                            sendModel.setPk_is_agree("1");
                                                        }
                                                        sendModel.setPk_is_dealer("" + pk_is_dealer);
                                                        SendServiceMqttMsg(sendModel);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void end(int position, PokerSelectModel model) {

                                                }
                                            });
                                            select.show();
                                            break;
                                        }
                                        // A user joined the poker round. With sync 1 (reconnect)
                                        // the user's mark is stored and all seats are redrawn.
                                        // Otherwise only a sender who sits on a mic is stored, and
                                        // only that seat is redrawn. A sender who is not on a mic
                                        // is ignored.
                                        case "2002": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            String o_wowo_id = model.getSend_wowoid();
                                            if (!StringUtil.isBlank(o_wowo_id) && model.getSync() == 1) {
                                                //重连
                                                addPokerMap(o_wowo_id, model.getType());
                                                refreshMics();
                                            } else {
                                                if (!StringUtil.isBlank(o_wowo_id)) {
                                                    MicPlaceModel micOne = getMicFormId(o_wowo_id);
                                                    if (micOne != null) {
                                                        addPokerMap(o_wowo_id, model.getType());
                                                        refreshMicOne(micOne.getMic_num(), micOne);
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        // Play again prompt for a non-dealer (type 1 dialog). The
                                        // localized text is used when it is not blank, otherwise
                                        // the plain pk_invite_msg.
                                        case "2004": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            HPokerSelectDialog selectDialog = new HPokerSelectDialog(mContext);
                                            selectDialog.setType(1);
                                            selectDialog.setStart_status(model.getStart_status());
                                            selectDialog.setTime(model.getPk_invite_time());
                                            String s = LanguageUtil.getLanguageString(model.getPk_invite_msg_lan());
                                            if (!StringUtil.isBlank(s)) {
                                                selectDialog.setInfo(s);
                                            } else {
                                                selectDialog.setInfo(model.getPk_invite_msg());
                                            }
                                            selectDialog.setCallBack(new PokerSelectCallBack() {
                                                @Override
                                                public void cancel(int position, PokerSelectModel model) {
                                                    try {
                                                        PokerSendModel sendModel = new PokerSendModel();
                                                        sendModel.setMsg_type("2007");
                                                        sendModel.setGame_type("card");
                                                        sendModel.setPk_is_dealer("2");
                                                        sendModel.setPk_start_again("2");
                                                        sendModel.setPublic_poker_card_num("0");
                                                        sendModel.setType_2007_auto("1");
                                                        SendServiceMqttMsg(sendModel);
                                                        clearPokerMap();
                                                        refreshMics();
                                                        pokerStartGame();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void ok(int position, PokerSelectModel model) {
                                                    try {
                                                        PokerSendModel sendModel = new PokerSendModel();
                                                        sendModel.setMsg_type("2007");
                                                        sendModel.setGame_type("card");
                                                        sendModel.setPk_is_dealer("2");
                                                        sendModel.setPk_start_again("1");
                                                        sendModel.setPublic_poker_card_num("0");
                                                        sendModel.setType_2007_auto("1");
                                                        SendServiceMqttMsg(sendModel);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void end(int position, PokerSelectModel model) {

                                                }
                                            });
                                            selectDialog.show();
                                            break;
                                        }
                                        // Dealer's play again prompt, fed with all mic seats and
                                        // the server's agree list. The reply marks the sender as
                                        // dealer (pk_is_dealer "1").
                                        case "2005": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            HPokerCroupierDialog dialog = new HPokerCroupierDialog(mContext);
                                            dialog.setModels(getAllMics());
                                            dialog.setTime(model.getPk_invite_time());
                                            dialog.setAgreeModels(model.getAgree_list());
                                            dialog.setStart_status(model.getStart_status());
                                            dialog.setCallBack(new PokerSelectCallBack() {
                                                @Override
                                                public void cancel(int position, PokerSelectModel model) {
                                                    try {
                                                        PokerSendModel sendModel = new PokerSendModel();
                                                        sendModel.setMsg_type("2007");
                                                        sendModel.setGame_type("card");
                                                        sendModel.setPk_is_dealer("1");
                                                        sendModel.setPk_start_again("2");
                                                        sendModel.setPublic_poker_card_num("0");
                                                        sendModel.setType_2007_auto("1");
                                                        SendServiceMqttMsg(sendModel);
                                                        clearPokerMap();
                                                        refreshMics();
                                                        pokerStartGame();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void ok(int position, PokerSelectModel model) {
                                                    try {
                                                        PokerSendModel sendModel = new PokerSendModel();
                                                        sendModel.setMsg_type("2007");
                                                        sendModel.setGame_type("card");
                                                        sendModel.setPk_is_dealer("1");
                                                        sendModel.setPk_start_again("1");
                                                        sendModel.setType_2007_auto("1");
                                                        // The public card count comes from the dialog's
                                                        // choice. If the dialog returns no model,
                                                        // public_poker_card_num is left unset. Declining
                                                        // always sends "0".
                                                        if (model != null) {
                                                            sendModel.setPublic_poker_card_num("" + model.getNum());
                                                        }
                                                        SendServiceMqttMsg(sendModel);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void end(int position, PokerSelectModel model) {

                                                }
                                            });
                                            dialog.show();
                                            break;
                                        }
                                        // Participants were reset: clear the per-seat poker marks
                                        // and redraw.
                                        case "2014":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            clearPokerMap();
                                            refreshMics();
                                            break;
                                        // Start confirmation (type 2 dialog).
                                        // EndPokerSelectEvent(1) is posted before the new dialog
                                        // opens. Only accepting replies (2009). Cancel and end
                                        // send nothing.
                                        case "2006": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            EventUtil.post(new EndPokerSelectEvent(1));
                                            HPokerSelectDialog startDialog = new HPokerSelectDialog(mContext);
                                            startDialog.setType(2);
                                            startDialog.setTime(model.getPk_invite_time());
                                            String s = LanguageUtil.getLanguageString(model.getPk_invite_msg_lan());
                                            if (!StringUtil.isBlank(s)) {
                                                startDialog.setInfo(s);
                                            } else {
                                                startDialog.setInfo(model.getPk_invite_msg());
                                            }
                                            startDialog.setCallBack(new PokerSelectCallBack() {
                                                @Override
                                                public void ok(int position, PokerSelectModel model) {
                                                    try {
                                                        PokerSendModel sendModel = new PokerSendModel();
                                                        sendModel.setMsg_type("2009");
                                                        sendModel.setGame_type("card");
                                                        sendModel.setStart_game_confirm_auto("1");
                                                        SendServiceMqttMsg(sendModel);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void cancel(int position, PokerSelectModel model) {

                                                }

                                                @Override
                                                public void end(int position, PokerSelectModel model) {

                                                }
                                            });
                                            startDialog.show();
                                            break;
                                        }
                                        // The dealt hands replace all poker marks. Entries with a
                                        // blank user id are skipped. Each user's hand is kept in
                                        // the list map under that user's id.
                                        case "2010": { //扑克牌任务信号-发牌
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            clearPokerMap();
                                            final int croupier = model.getPk_is_dealer();
                                            final int sync = model.getSync();
                                            List<PokerListModel> userCardList = model.getUser_card_info();
                                            PokerListModel mineModel = null;
                                            if (userCardList != null && userCardList.size() > 0) {
                                                Map<String, PokerListModel> map = new HashMap<>();
                                                for (Iterator<PokerListModel> iterator = userCardList.iterator(); iterator.hasNext(); ) {
                                                    PokerListModel listModel = iterator.next();
                                                    String send_wowoid = listModel.getSend_wowoid();
                                                    if (!StringUtil.isBlank(send_wowoid)) {
                                                        int type = listModel.getType();
                                                        List<PokerItemModel> userCards = listModel.getUser_cards();
                                                        List<PokerItemModel> sendDealerCard = listModel.getSend_dealer_card();
                                                        // Hands of any type other than 2 are sorted by
                                                        // PokerItemModel's natural order. Type 2 hands keep
                                                        // the server's order.
                                                        if (type != 2) {
                                                            Collections.sort(userCards);
                                                        }
                                                        // On reconnect (sync 1) the shown cards are only the
                                                        // user's cards with show 2, plus the cards the
                                                        // dealer sent to them. If that leaves nothing, the
                                                        // full hand is shown.
                                                        if (sync == 1) {//重连
                                                            List<PokerItemModel> newList = new ArrayList<>();
                                                            for (Iterator<PokerItemModel> iterator1 = userCards.iterator(); iterator1.hasNext(); ) {
                                                                PokerItemModel pokerItemModel = iterator1.next();
                                                                if (pokerItemModel.getShow() == 2) {
                                                                    newList.add(pokerItemModel);
                                                                }
                                                            }
                                                            if (sendDealerCard != null && sendDealerCard.size() > 0) {
                                                                newList.addAll(sendDealerCard);
                                                            }
                                                            if (newList.size() > 0) {
                                                                if (type != 2) {
                                                                    Collections.sort(newList);
                                                                }
                                                                listModel.setShowList(newList);
                                                            } else {
                                                                listModel.setShowList(userCards);
                                                            }
                                                        } else {
                                                            listModel.setShowList(userCards);
                                                        }

                                                        listModel.setUser_cards(userCards);
                                                        map.put(send_wowoid, listModel);
                                                        // Your own hand opens automatically only on a live
                                                        // deal. A reconnect redraws the seats but does not
                                                        // pop the dialog.
                                                        if (sync != 1 && send_wowoid.equals(mContext.getSafeUser().getWowo_id())) {
                                                            mineModel = listModel;
                                                        }
                                                    }
                                                }
                                                // The dealer cards are replaced only when the
                                                // message carries at least one hand. A message with
                                                // no hands clears the hand map and keeps the old
                                                // public cards.
                                                commonList = model.getDealer_card();
                                                setPokerListMap(map);
                                                // Tapping a seat opens that hand, using the dealer
                                                // flag from this deal message. The 2015 compare
                                                // message removes this listener again.
                                                hostAdapter.setlIstCallBack(new PokerLIstCallBack() {
                                                    @Override
                                                    public void go(int position, PokerListModel listModel) {
                                                        showMinePokerDialog(position, listModel, croupier);
                                                    }
                                                });
                                                if (mineModel != null) {
                                                    showMinePokerDialog(mineModel.getType(), mineModel, croupier);
                                                }
                                            } else {
                                                clearPokerListMap();
                                            }
                                            refreshMics();
                                            break;
                                        }
                                        // Flip. Only the first entry of user_card_info is used,
                                        // and nothing changes unless it has cards. A user not
                                        // already in the hand map is not added, but the public
                                        // cards and the redraw still apply.
                                        case "2012": { //扑克牌任务信号-翻牌
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            List<PokerListModel> listModels = model.getUser_card_info();
                                            List<PokerItemModel> dealerCard = model.getDealer_card();
                                            if (listModels != null && listModels.size() > 0) {
                                                PokerListModel listModel = listModels.get(0);
                                                if (listModel != null) {
                                                    // Type 2: the flipped cards become both the shown
                                                    // list and the hand, and the dealer-sent cards are
                                                    // dropped.
                                                    if (listModel.getType() == 2) {
                                                        if (listModel.getUser_cards() != null && listModel.getUser_cards().size() > 0) {
                                                            List<PokerItemModel> userCards = listModel.getUser_cards();
                                                            String wowoId = listModel.getSend_wowoid();
                                                            PokerListModel saveModel = getPokerListItem(wowoId);
                                                            if (!StringUtil.isBlank(wowoId) && saveModel != null) {
                                                                saveModel.setShowList(userCards);
                                                                saveModel.setUser_cards(userCards);
                                                                saveModel.setSend_dealer_card(null);
                                                                addPokerListMap(wowoId, saveModel);
                                                            }
                                                            if (dealerCard != null) {
                                                                commonList = dealerCard;
                                                                // RefreshPokerMineEvent is posted only for a
                                                                // non-empty dealer list. An empty list still
                                                                // replaces the public cards.
                                                                if (dealerCard.size() > 0) {
                                                                    EventUtil.post(new RefreshPokerMineEvent(dealerCard));
                                                                }
                                                            }
                                                            refreshMics();
                                                        }
                                                    } else {
                                                        if (listModel.getUser_cards() != null && listModel.getUser_cards().size() > 0) {
                                                            final int pk_is_dealer = model.getPk_is_dealer();
                                                            // As dealer (pk_is_dealer 1), the seat shows only
                                                            // the cards with show 2 plus the cards sent to the
                                                            // dealer, sorted. If none qualify, the full hand is
                                                            // shown.
                                                            if (pk_is_dealer == 1) {
                                                                List<PokerItemModel> newList = new ArrayList<>();
                                                                List<PokerItemModel> userCards = listModel.getUser_cards();
                                                                List<PokerItemModel> sendDealCard = listModel.getSend_dealer_card();
                                                                Collections.sort(userCards);
                                                                for (Iterator<PokerItemModel> iterator1 = userCards.iterator(); iterator1.hasNext(); ) {
                                                                    PokerItemModel pokerItemModel = iterator1.next();
                                                                    if (pokerItemModel.getShow() == 2) {
                                                                        newList.add(pokerItemModel);
                                                                    }
                                                                }
                                                                if (sendDealCard != null && sendDealCard.size() > 0) {
                                                                    newList.addAll(sendDealCard);
                                                                }
                                                                String wowoId = listModel.getSend_wowoid();
                                                                PokerListModel saveModel = getPokerListItem(wowoId);
                                                                if (!StringUtil.isBlank(wowoId) && saveModel != null) {
                                                                    Collections.sort(userCards);
                                                                    if (newList.size() > 0) {
                                                                        Collections.sort(newList);
                                                                        saveModel.setShowList(newList);
                                                                    } else {
                                                                        saveModel.setShowList(userCards);
                                                                    }
                                                                    saveModel.setUser_cards(userCards);
                                                                    saveModel.setSend_dealer_card(sendDealCard);
                                                                    addPokerListMap(wowoId, saveModel);
                                                                }
                                                            } else {
                                                                // Not dealer: the whole sorted hand is shown, and
                                                                // the dealer-sent cards are cleared.
                                                                String wowoId = listModel.getSend_wowoid();
                                                                PokerListModel saveModel = getPokerListItem(wowoId);
                                                                if (!StringUtil.isBlank(wowoId) && saveModel != null) {
                                                                    List<PokerItemModel> userCards = listModel.getUser_cards();
                                                                    Collections.sort(userCards);
                                                                    saveModel.setShowList(userCards);
                                                                    saveModel.setUser_cards(userCards);
                                                                    saveModel.setSend_dealer_card(null);
                                                                    addPokerListMap(wowoId, saveModel);
                                                                }
                                                            }
                                                            if (dealerCard != null) {
                                                                commonList = dealerCard;
                                                            }
                                                            refreshMics();
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        // Compare. Removing the seat listener stops anyone from
                                        // opening hands after this point. EndPokerGameEvent lets
                                        // other screens close their poker UI.
                                        case "2015": //扑克牌任务信号-比点
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            hostAdapter.setlIstCallBack(null);
                                            EventUtil.post(new EndPokerGameEvent());
                                            break;
                                        // Settlement clears the marks, the hands and the public
                                        // cards before the redraw. Redrawing first would still
                                        // show the old round.
                                        case "2021"://结算
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            clearPokerMap();
                                            clearPokerListMap();
                                            clearCommonList();
                                            refreshMics();
                                            break;
                                        // Poker start result. game_status 2 shows the server text,
                                        // or a default text when that is blank. Any other status
                                        // opens the poker start flow.
                                        case "2024":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            if (model.getGame_status() == 2) {
                                                String s2 = LanguageUtil.getLanguageString(model.getPk_invite_msg_lan());
                                                if (!StringUtil.isBlank(s2)) {
                                                    showToast(s2);
                                                } else {
                                                    showToast(mContext.getString(R.string.poker_start_game_status));
                                                }
                                            } else {
                                                pokerStartGame();
                                            }
                                            break;
                                        // A user left the round. Only that user sees the toast,
                                        // but every client clears the marks.
                                        case "2025":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            if (mContext.getSafeUser().getWowo_id().equals(model.getSend_wowoid())) {
                                                showToast(mContext.getString(R.string.poker_people_feil_no));
                                            }
                                            clearPokerMap();
                                            refreshMics();
                                            break;
                                        // Information only (type 3 dialog). All callbacks are
                                        // empty, so closing it sends nothing.
                                        case "2026": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            HPokerSelectDialog errDialog = new HPokerSelectDialog(mContext);
                                            errDialog.setType(3);
                                            errDialog.setStart_status(model.getStart_status());
                                            errDialog.setTime(model.getPk_invite_time());
                                            String as = LanguageUtil.getLanguageString(model.getPk_invite_msg_lan());
                                            if (!StringUtil.isBlank(as)) {
                                                errDialog.setInfo(as);
                                            } else {
                                                errDialog.setInfo(model.getPk_invite_msg());
                                            }
                                            errDialog.setCallBack(new PokerSelectCallBack() {
                                                @Override
                                                public void cancel(int position, PokerSelectModel model) {

                                                }

                                                @Override
                                                public void ok(int position, PokerSelectModel model) {

                                                }

                                                @Override
                                                public void end(int position, PokerSelectModel model) {

                                                }
                                            });
                                            errDialog.show();
                                            break;
                                        }
                                        // Flag grab countdown, one entry per user id. If two
                                        // entries share an id, the later one wins.
                                        case "2043": {//抢旗子
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            // The previous round's timer is stopped first, so two
                                            // timers never tick down the same map.
                                            if (flagTimer != null) {
                                                flagTimer.cancel();
                                                flagTimer.purge();
                                            }
                                            final List<FlagUserModel> userModels = model.getFlag_list();
                                            Map<String, FlagUserModel> stringFlagUserModelMap = new HashMap<>();
                                            for (FlagUserModel model1 : userModels) {
                                                stringFlagUserModelMap.put(model1.getSend_wowoid(), model1);
                                            }
                                            setFlagListMap(stringFlagUserModelMap);
                                            refreshMics();
                                            // The timer thread only posts. All view and map work
                                            // runs on the UI thread through ivGame.
                                            flagTimerTask = new TimerTask() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        mBinding.ivGame.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    Map<String, FlagUserModel> map = getFlagUserMap();
                                                                    if (map != null && map.size() > 0) {
                                                                        Map<String, FlagUserModel> map1 = new HashMap<>();
                                                                        int count = 0;
                                                                        for (Iterator<String> iterator = map.keySet().iterator(); iterator.hasNext(); ) {
                                                                            String key = iterator.next();
                                                                            FlagUserModel flagUserModel = map.get(key);
                                                                            // pk_invite_time holds the seconds left. Example: 3
                                                                            // shows "2", then "1", the flag views hide on the
                                                                            // third tick, and on the fourth tick the entry
                                                                            // counts as finished.
                                                                            int pk_invite_time = flagUserModel.getPk_invite_time();
                                                                            String wowoid = flagUserModel.getSend_wowoid();
                                                                            int micSeat = getMicSeat(wowoid);
                                                                            // A user who is no longer on a mic counts as
                                                                            // finished right away, and that user's time is set
                                                                            // to 0.
                                                                            if (micSeat > -1) {
                                                                                TextView tv_flag = (TextView) getMicView(micSeat, R.id.tv_flag);
                                                                                ImageView iv_flag = (ImageView) getMicView(micSeat, R.id.iv_flag);
                                                                                ImageView iv_flag_rod = (ImageView) getMicView(micSeat, R.id.iv_flag_rod);
                                                                                // At 1 the flag views are hidden and the time drops
                                                                                // to 0. The entry counts as finished only on the
                                                                                // next tick, so the hide happens before the timer
                                                                                // can stop.
                                                                                if (pk_invite_time == 1) {
                                                                                    flagUserModel.setPk_invite_time(0);
                                                                                    if (tv_flag != null) {
                                                                                        tv_flag.setVisibility(View.GONE);
                                                                                    }
                                                                                    if (iv_flag != null) {
                                                                                        iv_flag.setVisibility(View.GONE);
                                                                                    }
                                                                                    if (iv_flag_rod != null) {
                                                                                        iv_flag_rod.setVisibility(View.GONE);
                                                                                    }
                                                                                } else if (pk_invite_time > 1) {
                                                                                    pk_invite_time--;
                                                                                    flagUserModel.setPk_invite_time(pk_invite_time);
                                                                                    if (tv_flag != null) {
                                                                                        tv_flag.setText(getTimeShow(flagUserModel.getPk_invite_time()));
                                                                                    }
                                                                                } else {
                                                                                    count += 1;
                                                                                    flagUserModel.setPk_invite_time(0);
                                                                                }
                                                                            } else {
                                                                                count += 1;
                                                                                flagUserModel.setPk_invite_time(0);
                                                                            }
                                                                            map1.put(key, flagUserModel);
                                                                        }
                                                                        // The timer stops and the map is cleared only when
                                                                        // every entry has finished. map1 holds the same
                                                                        // entries and serves only as the count to compare
                                                                        // against.
                                                                        if (count == map1.size()) {
                                                                            if (flagTimer != null) {
                                                                                flagTimer.cancel();
                                                                                flagTimer.purge();
                                                                            }
                                                                            clearFlagListMap();
                                                                        }
                                                                    } else {
                                                                        // An empty or missing map stops the timer at once
                                                                        // and redraws the seats, so stale flags do not stay
                                                                        // on screen.
                                                                        if (flagTimer != null) {
                                                                            flagTimer.cancel();
                                                                            flagTimer.purge();
                                                                        }
                                                                        clearFlagListMap();
                                                                        refreshMics();
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            };
                                            // Fixed rate, with a 1 s delay and 1 s period, so the
                                            // first decrement comes one second after the list
                                            // arrives.
                                            flagTimer = new Timer();
                                            flagTimer.scheduleAtFixedRate(flagTimerTask, 1000, 1000);
                                            break;
                                        }
                                        // Start check for the general games. game_status 2 shows
                                        // the server text instead of starting. Otherwise game_type
                                        // picks the start flow, and an unknown type does nothing.
                                        case "2071": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            String gameType = model.getGame_type();
                                            if (model.getGame_status() == 2) {
                                                String as1 = LanguageUtil.getLanguageString(model.getPk_invite_msg_lan());
                                                if (!StringUtil.isBlank(as1)) {
                                                    showToast(as1);
                                                } else {
                                                    showToast(mContext.getString(R.string.poker_start_game_status));
                                                }
                                            } else {
                                                if ("TurnNew1_9".equals(gameType)) {
                                                    turnStartGame();
                                                } else if ("TurnNew".equals(gameType)) {
                                                    startGamePlate();
                                                } else if ("dice".equals(gameType)) {//骰子
                                                    diceStartGame();
                                                } else if ("newFlag".equals(gameType)) {//旗子
                                                    boxStartGame();
                                                }
                                            }
                                            break;
                                        }
                                        // Plate payment prompt. is_cz 1 offers a top-up screen.
                                        // is_cz 2 asks for confirmation and sends the server's
                                        // params back. Other values show nothing.
                                        case "2080": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            int is_cz = model.getIs_cz();
                                            if (is_cz == 1) {
                                                HPlateInfoDialog infoDialog1 = new HPlateInfoDialog(mContext);
                                                infoDialog1.setShowType(1);
                                                infoDialog1.setInfo(LanguageUtil.getLanguageString(model.getPk_invite_msg_lan()));
                                                infoDialog1.setStrOk(mContext.getString(R.string.plate_pay));
                                                infoDialog1.setCallBack(new PlateInfoCallBack() {
                                                    @Override
                                                    public void ok(PlateInfoModel model) {
                                                        Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                        mContext.startActivity(intent);
                                                    }

                                                    @Override
                                                    public void cancel(PlateInfoModel model) {

                                                    }
                                                });
                                                infoDialog1.show();
                                            } else if (is_cz == 2) {
                                                HPlateInfoDialog infoDialog1 = new HPlateInfoDialog(mContext);
                                                infoDialog1.setShowType(0);
                                                infoDialog1.setInfo(LanguageUtil.getLanguageString(model.getPk_invite_msg_lan()));
                                                infoDialog1.setStrOk(mContext.getString(R.string.plate_yes));
                                                infoDialog1.setStrCancel(mContext.getString(R.string.plate_no));
                                                infoDialog1.setParams(model.getParams());
                                                infoDialog1.setCallBack(new PlateInfoCallBack() {
                                                    @Override
                                                    public void ok(PlateInfoModel model) {
                                                        // The params come from the dialog's model.
                                                        // money_type is overwritten to "1" before they are
                                                        // resent.
                                                        if (model != null) {
                                                            try {
                                                                PlateSendModel params = model.getParams();
                                                                params.setMoney_type("1");
                                                                SendServiceMqttMsg(params);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void cancel(PlateInfoModel model) {

                                                    }
                                                });
                                                infoDialog1.show();
                                            }
                                            break;
                                        }
                                        // Plate invite. GameInviteEvent(1) is posted for every
                                        // user, including the sender. The answer dialog opens only
                                        // for the other users.
                                        case "2081": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            EventUtil.post(new GameInviteEvent(1));
                                            String wowoId7 = mContext.getSafeUser().getWowo_id();
                                            if (!wowoId7.equals(model.getSend_wowoid())) {
                                                plateSelectDialog = new HPlateSelectDialog(mContext);
                                                plateSelectDialog.setInfo(LanguageUtil.getLanguageString(model.getPk_invite_msg_lan()));
                                                plateSelectDialog.setTime(model.getPk_invite_time());
                                                plateSelectDialog.setLinkid(model.getLinkid());
                                                plateSelectDialog.setType(0);
                                                plateSelectDialog.setCallBack(new PlateSelectCallBack() {
                                                    @Override
                                                    public void agree(String s) {
                                                        PlateSendModel plateSendModel = new PlateSendModel();
                                                        plateSendModel.setMsg_type("2082");
                                                        plateSendModel.setGame_type("TurnNew");
                                                        plateSendModel.setPk_is_agree("1");
                                                        plateSendModel.setLinkid(s);
                                                        plateSendModel.setMoney_type("2");
                                                        plateSendModel.setSub_type("1");
                                                        SendServiceMqttMsg(plateSendModel);
                                                    }

                                                    @Override
                                                    public void cancel(String s) {
                                                        PlateSendModel plateSendModel = new PlateSendModel();
                                                        plateSendModel.setMsg_type("2082");
                                                        plateSendModel.setGame_type("TurnNew");
                                                        plateSendModel.setPk_is_agree("3");
                                                        plateSendModel.setLinkid(s);
                                                        plateSendModel.setMoney_type("2");
                                                        plateSendModel.setSub_type("1");
                                                        SendServiceMqttMsg(plateSendModel);
                                                    }
                                                });
                                                plateSelectDialog.show();
                                            }
                                            break;
                                        }
                                        // Plate spin result. The spin starts for everyone. Your
                                        // balance is updated from out_user when you are that user,
                                        // otherwise from win_data. At most one of the two is
                                        // applied.
                                        case "2087": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            PlateModel modeL = fillPlate(model);
                                            mBinding.plGamePlate.startRotate(modeL);
                                            PlateUserModel out_user = model.getOut_user();
                                            PlateUserModel win_data = model.getWin_data();
                                            String m_wowoid = mContext.getSafeUser().getWowo_id();
                                            if (out_user != null && m_wowoid.equals(out_user.getUser_id())) {
                                                UserModel user_2 = mContext.getSafeUser();
                                                user_2.setDiamond_num(out_user.getDiamond_num());
                                                user_2.setCoin_num(out_user.getCoin_num());
                                                mContext.setUser(user_2);
                                                EventUtil.post(new RefreshBalanceEvent());
                                            } else if (win_data != null && m_wowoid.equals(win_data.getUser_id())) {
                                                UserModel user_2 = mContext.getSafeUser();
                                                user_2.setDiamond_num(win_data.getDiamond_num());
                                                user_2.setCoin_num(win_data.getCoin_num());
                                                mContext.setUser(user_2);
                                                EventUtil.post(new RefreshBalanceEvent());
                                            }
                                            break;
                                        }
                                        case "2089":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            refreshPlate(model);
                                            break;
                                        // Plate or dice ending, chosen by type_status. people_low
                                        // hides the game area and its small entry, then tells the
                                        // user there are not enough players.
                                        case "2088": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            if ("people_low".equals(model.getType_status())) {
                                                mBinding.rlGame.setVisibility(View.GONE);
                                                if (mBinding.tvGameSmall.getVisibility() == View.VISIBLE) {
                                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                                }
                                                // Only the initiator (pk_fa_wowoid) is offered a
                                                // retry, and only for TurnNew or dice. For any other
                                                // game type the initiator gets no dialog.
                                                if (mContext.getSafeUser().getWowo_id().equals(model.getPk_fa_wowoid())) {
                                                    HPlateInfoDialog infoDialog = new HPlateInfoDialog(mContext);
                                                    infoDialog.setShowType(1);
                                                    infoDialog.setInfo(mContext.getString(R.string.plate_people_no));
                                                    infoDialog.setStrOk(mContext.getString(R.string.game_invite_again));
                                                    if ("TurnNew".equals(model.getGame_type())) {
                                                        infoDialog.setCallBack(new PlateInfoCallBack() {
                                                            @Override
                                                            public void ok(PlateInfoModel model) {//再来一次
                                                                plateIsStart();
                                                            }

                                                            @Override
                                                            public void cancel(PlateInfoModel model) {

                                                            }
                                                        });
                                                        infoDialog.show();
                                                        // refreshView(5) and modifyView(0) put the plate and
                                                        // dice views back to their idle state after the
                                                        // failed start.
                                                        mBinding.plGamePlate.refreshView(5);
                                                    } else if ("dice".equals(model.getGame_type())) {
                                                        infoDialog.setCallBack(new PlateInfoCallBack() {
                                                            @Override
                                                            public void ok(PlateInfoModel model) {
                                                                //再来一次
                                                                diceIsStart();
                                                            }

                                                            @Override
                                                            public void cancel(PlateInfoModel model) {

                                                            }
                                                        });
                                                        infoDialog.show();
                                                        mBinding.dlGameDice.modifyView(0);
                                                    }
                                                } else if ("TurnNew".equals(model.getGame_type())) {
                                                    HPlateInfoDialog infoDialog = new HPlateInfoDialog(mContext);
                                                    infoDialog.setShowType(1);
                                                    infoDialog.setInfo(mContext.getString(R.string.plate_people_no));
                                                    infoDialog.setStrOk(mContext.getString(R.string.gold_ok));
                                                    infoDialog.setCallBack(new PlateInfoCallBack() {
                                                        @Override
                                                        public void ok(PlateInfoModel model) {

                                                        }

                                                        @Override
                                                        public void cancel(PlateInfoModel model) {

                                                        }
                                                    });
                                                    infoDialog.show();
                                                    mBinding.plGamePlate.refreshView(5);
                                                } else {
                                                    showToast(mContext.getString(R.string.plate_people_no));
                                                    mBinding.dlGameDice.modifyView(0);
                                                }
                                            } else if ("start_turn".equals(model.getType_status())) {
                                                PlateModel plateModel = fillPlate(model);
                                                mBinding.plGamePlate.setModel(plateModel);
                                                mBinding.plGamePlate.setMineWoId(mContext.getSafeUser().getWowo_id());
                                                mBinding.plGamePlate.refreshView(3);
                                                showPlate();
                                            }
                                            break;
                                        }

                                        /**
                                         * 骰子
                                         */
                                        case "2091":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            // Each dice message passes through the same room check
                                            // and then goes to its handler.
                                            diceInvite(model);
                                            break;
                                        case "2093": //邀请失败
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            diceInviteFail(model);
                                            break;
                                        case "2099":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            diceInviteResult(model);
                                            break;
                                        case "2095":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            diceTime(model);
                                            break;
                                        case "2097":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            refreshDice(model);
                                            break;
                                        case "2100": //骰子结果
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            diceResult(model);
                                            break;

                                        // Shown only as a toast, and only when the localized text
                                        // is not blank. Otherwise the message has no effect. The
                                        // inner break ends handling just as the outer one does.
                                        case "999": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            LanguageModel lm = model.getPk_invite_msg_lan();
                                            if (lm != null) {
                                                String s2 = LanguageUtil.getLanguageString(lm);
                                                if (!StringUtil.isBlank(s2)) {
                                                    showToast(s2);
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                        // Same text rule as 999, but shown as a dialog with one
                                        // button and no action.
                                        case "1000": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            LanguageModel lm1 = model.getPk_invite_msg_lan();
                                            if (lm1 != null) {
                                                String s2 = LanguageUtil.getLanguageString(lm1);
                                                if (!StringUtil.isBlank(s2)) {
                                                    HPlateInfoDialog infoDialog = new HPlateInfoDialog(mContext);
                                                    infoDialog.setShowType(1);
                                                    infoDialog.setInfo(s2);
                                                    infoDialog.setStrOk(mContext.getString(R.string.gold_ok));
                                                    infoDialog.setCallBack(new PlateInfoCallBack() {
                                                        @Override
                                                        public void ok(PlateInfoModel model) {

                                                        }

                                                        @Override
                                                        public void cancel(PlateInfoModel model) {

                                                        }
                                                    });
                                                    infoDialog.show();
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                        // Ten-game start check. Status 2 shows the server text or
                                        // a default. Any other status opens that game's start
                                        // flow.
                                        case "2112":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            if (model.getGame_status() == 2) {
                                                String s2 = LanguageUtil.getLanguageString(model.getPk_invite_msg_lan());
                                                if (!StringUtil.isBlank(s2)) {
                                                    showToast(s2);
                                                } else {
                                                    showToast(mContext.getString(R.string.poker_start_game_status));
                                                }
                                            } else {
                                                startGameTen();
                                            }
                                            break;
                                        // Box (newFlag) invite. The inviter gets no dialog.
                                        // Answers go by HTTP rather than MQTT, with request code
                                        // 800012.
                                        case "2123": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            String sendWowoid = model.getPk_fa_wowoid();
                                            if (sendWowoid != null && sendWowoid.equals(mContext.getSafeUser().getWowo_id())) {
                                                LogUtil.rd("自己不弹");
                                                break;
                                            }
                                            BoxSelectDialog boxSelectDialog = new BoxSelectDialog(mContext);
                                            boxSelectDialog.setType(0);
                                            boxSelectDialog.setTime(model.getPk_invite_time());
                                            boxSelectDialog.setInfo(LanguageUtil.getLanguageString(model.getPk_invite_msg_lan()));
                                            boxSelectDialog.setLinkid(model.getLinkid());
                                            boxSelectDialog.setCallBack(new PokerSelectCallBack() {
                                                @Override
                                                public void cancel(int position, PokerSelectModel model) {
                                                    try {
                                                        HashMap<String, String> stringStringHashMap = getBaseParams();
                                                        // pk_is_agree "3" declines and "1" accepts.
                                                        // money_type, game_type, sender and room are the
                                                        // same in both. linkid is sent only when the dialog
                                                        // returns a model.
                                                        stringStringHashMap.put("pk_is_agree", "3");
                                                        stringStringHashMap.put("money_type", "2");
                                                        stringStringHashMap.put("game_type", "newFlag");
                                                        stringStringHashMap.put("send_wowoid", mContext.getSafeUser().getWowo_id());
                                                        stringStringHashMap.put("roomid", room_id);
                                                        if (model != null) {
                                                            stringStringHashMap.put("linkid", model.getLinkid());
                                                        }
                                                        startHttp("POST", InterfaceAddress.URL_BOX_AGREE, stringStringHashMap, 800012);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void ok(int position, PokerSelectModel model) {
                                                    try {
                                                        HashMap<String, String> stringStringHashMap = getBaseParams();
                                                        stringStringHashMap.put("pk_is_agree", "1");
                                                        stringStringHashMap.put("money_type", "2");
                                                        stringStringHashMap.put("game_type", "newFlag");
                                                        stringStringHashMap.put("send_wowoid", mContext.getSafeUser().getWowo_id());
                                                        stringStringHashMap.put("roomid", room_id);
                                                        if (model != null) {
                                                            stringStringHashMap.put("linkid", model.getLinkid());
                                                        }
                                                        startHttp("POST", InterfaceAddress.URL_BOX_AGREE, stringStringHashMap, 800012);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void end(int position, PokerSelectModel model) {

                                                }
                                            });
                                            boxSelectDialog.show();
                                            break;
                                        }
                                        // Box start failed for lack of players. The inviter
                                        // (send_wowoid) is offered a retry that restarts the
                                        // invite flow. Everyone else only gets an OK button.
                                        case "2118": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            if (mContext.getSafeUser().getWowo_id().equals(model.getSend_wowoid())) {
                                                HPlateInfoDialog infoDialog = new HPlateInfoDialog(mContext);
                                                infoDialog.setShowType(1);
                                                infoDialog.setNewFlag(true);
                                                infoDialog.setInfo(mContext.getString(R.string.plate_people_no));
                                                infoDialog.setStrOk(mContext.getString(R.string.game_invite_again));
                                                infoDialog.setCallBack(new PlateInfoCallBack() {
                                                    @Override
                                                    public void ok(PlateInfoModel model) {
                                                        boxIsStart();
                                                    }

                                                    @Override
                                                    public void cancel(PlateInfoModel model) {

                                                    }
                                                });
                                                infoDialog.show();
                                            } else {
                                                HPlateInfoDialog infoDialog = new HPlateInfoDialog(mContext);
                                                infoDialog.setShowType(1);
                                                infoDialog.setNewFlag(true);
                                                infoDialog.setInfo(mContext.getString(R.string.plate_people_no));
                                                infoDialog.setStrOk(mContext.getString(R.string.gold_ok));
                                                infoDialog.setCallBack(new PlateInfoCallBack() {
                                                    @Override
                                                    public void ok(PlateInfoModel model) {
                                                    }

                                                    @Override
                                                    public void cancel(PlateInfoModel model) {

                                                    }
                                                });
                                                infoDialog.show();
                                            }
                                            break;
                                        }
                                        // Box play again prompt. Both answers post to
                                        // URL_BOX_START_PLAY with request code 800013.
                                        case "2117": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            BoxSelectDialog diamondDialog = new BoxSelectDialog(mContext);
                                            diamondDialog.setType(1);
                                            diamondDialog.setTime(model.getPk_invite_time());
                                            diamondDialog.setInfo(LanguageUtil.getLanguageString(model.getPk_invite_msg_lan()));
                                            diamondDialog.setLinkid(model.getLinkid());
                                            diamondDialog.setCallBack(new PokerSelectCallBack() {
                                                @Override
                                                public void cancel(int position, PokerSelectModel model) {
                                                    try {
                                                        HashMap<String, String> stringStringHashMap = getBaseParams();
                                                        stringStringHashMap.put("game_type", "newFlag");
                                                        // Declining sends pk_start_again "2" and opens the
                                                        // start flow again right away, without waiting for
                                                        // the HTTP reply.
                                                        stringStringHashMap.put("pk_start_again", "2");
                                                        stringStringHashMap.put("roomid", room_id);
                                                        if (model != null) {
                                                            stringStringHashMap.put("linkid", model.getLinkid());
                                                        }
                                                        startHttp("POST", InterfaceAddress.URL_BOX_START_PLAY, stringStringHashMap, 800013);
                                                        boxStartGame();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void ok(int position, PokerSelectModel model) {
                                                    try {
                                                        HashMap<String, String> stringStringHashMap = getBaseParams();
                                                        stringStringHashMap.put("game_type", "newFlag");
                                                        stringStringHashMap.put("pk_start_again", "1");
                                                        stringStringHashMap.put("roomid", room_id);
                                                        if (model != null) {
                                                            stringStringHashMap.put("linkid", model.getLinkid());
                                                        }
                                                        startHttp("POST", InterfaceAddress.URL_BOX_START_PLAY, stringStringHashMap, 800013);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void end(int position, PokerSelectModel model) {

                                                }
                                            });
                                            diamondDialog.show();
                                            break;
                                        }
                                        // Box board start. The countdown, the close flag and the
                                        // cell pick callback are set here, and the board is drawn
                                        // in state 1.
                                        case "2124": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            BoxGameModel boxGameModel = new BoxGameModel();
                                            boxGameModel.setStart_num(model.getStart_num());
                                            boxGameModel.setLinkid(model.getLinkid());
                                            boxGameModel.setWoId(mContext.getSafeUser().getWowo_id());
                                            boxGameModel.setAgreeList(model.getFlag_agree_list());
                                            boxGameModel.setModels(model.getChequer());
                                            boxGameModel.setFlag_num(model.getFlag_num());
                                            boxGameModel.setRank_user(model.getRank_user());
                                            mBinding.blGameBox.setPk_invite_time(model.getPk_invite_time());
                                            mBinding.blGameBox.setFlag_show_close(model.getFlag_show_close());
                                            mBinding.blGameBox.setModel(boxGameModel);
                                            mBinding.blGameBox.setCallBack(new BoxGameCallBack() {
                                                @Override
                                                public void flagGameSelect(FlagGameModel model, String agree) {
                                                    if (model != null) {
                                                        try {
                                                            HashMap<String, String> stringStringHashMap = getBaseParams();
                                                            stringStringHashMap.put("money_type", "2");
                                                            stringStringHashMap.put("game_type", "newFlag");
                                                            stringStringHashMap.put("roomid", room_id);
                                                            stringStringHashMap.put("send_wowoid", mContext.getSafeUser().getWowo_id());
                                                            if (model != null) {
                                                                // The picked cell index goes to URL_BOX_OPEN with
                                                                // request code 800014. The same null check is done
                                                                // twice, so only the outer one matters.
                                                                stringStringHashMap.put("index", "" + model.getIndex());
                                                                stringStringHashMap.put("linkid", model.getLinkid());
                                                            }
                                                            startHttp("POST", InterfaceAddress.URL_BOX_OPEN, stringStringHashMap, 800014);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void gameEnd(FlagGameModel model) {

                                                }
                                            });
                                            mBinding.blGameBox.refreshView(1);
                                            // The other game views are hidden only when the box is
                                            // not already visible, so a repeated start message
                                            // does not switch the layout again.
                                            if (mBinding.blGameBox.getVisibility() == View.GONE) {
                                                mBinding.plGamePlate.setVisibility(View.GONE);
                                                mBinding.dlGameDice.setVisibility(View.GONE);
                                                mBinding.tlGameTurn.setVisibility(View.GONE);
                                                mBinding.plGamePk.setVisibility(View.GONE);
                                                mBinding.slGameSeven.setVisibility(View.GONE);
                                                mBinding.blGameBox.setVisibility(View.VISIBLE);
                                                mBinding.rlGame.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // falls through: the box board update below also runs for this message
                                        case "2125": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            // Board update. On its own it only redraws in state 2,
                                            // and the countdown and callback from the last start
                                            // message stay in place. After 2124 falls through, the
                                            // board is drawn in state 1 and then state 2.
                                            BoxGameModel gameModel = new BoxGameModel();
                                            gameModel.setStart_num(model.getStart_num());
                                            gameModel.setLinkid(model.getLinkid());
                                            gameModel.setWoId(mContext.getSafeUser().getWowo_id());
                                            gameModel.setAgreeList(model.getFlag_agree_list());
                                            gameModel.setModels(model.getChequer());
                                            gameModel.setFlag_num(model.getFlag_num());
                                            gameModel.setRank_user(model.getRank_user());
                                            mBinding.blGameBox.setModel(gameModel);
                                            mBinding.blGameBox.refreshView(2);
                                            break;
                                        }
                                        // Box result. Your own entry in the agree list supplies
                                        // the country image and the new balance. If you are not in
                                        // the list, the image stays "".
                                        case "2121": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            BoxGameModel gameModel1 = new BoxGameModel();
                                            gameModel1.setStart_num(model.getStart_num());
                                            gameModel1.setLinkid(model.getLinkid());
                                            String mWoID = mContext.getSafeUser().getWowo_id();
                                            gameModel1.setWoId(mWoID);
                                            List<BoxUserModel> list = model.getFlag_agree_list();
                                            String country_image = "";
                                            if (mWoID != null && list != null) {
                                                for (BoxUserModel model1 : list) {
                                                    if (mWoID.equals(model1.getWowo_id())) {
                                                        country_image = model1.getCountry_image();
                                                        UserModel user_2 = mContext.getSafeUser();
                                                        user_2.setDiamond_num(model1.getDiamon_num());
                                                        user_2.setCoin_num(model1.getCoin_num());
                                                        mContext.setUser(user_2);
                                                        EventUtil.post(new RefreshBalanceEvent());
                                                    }
                                                }
                                            }
                                            gameModel1.setCountry_image(country_image);
                                            gameModel1.setAgreeList(list);
                                            gameModel1.setModels(model.getChequer());
                                            gameModel1.setFlag_num(model.getFlag_num());
                                            gameModel1.setType(model.getType());
                                            // Result order is the ranked users first, then the
                                            // lost users appended after them.
                                            List<DiceUserModel> userModelList = new ArrayList<>();
                                            //排序
                                            List<DiceUserModel> rankUser = model.getRank_user();
                                            if (rankUser != null && rankUser.size() > 0) {
                                                userModelList.addAll(rankUser);
                                            }
                                            //垫底
                                            List<DiceUserModel> dianUser = model.getLost_user();
                                            if (dianUser != null && dianUser.size() > 0) {
                                                userModelList.addAll(dianUser);
                                            }
                                            gameModel1.setRank_user(userModelList);
                                            // Time 0 stops the board's countdown for the result
                                            // view.
                                            mBinding.blGameBox.setPk_invite_time(0);
                                            mBinding.blGameBox.setModel(gameModel1);
                                            mBinding.blGameBox.setCallBack(new BoxGameCallBack() {
                                                @Override
                                                public void gameEnd(FlagGameModel model) {
                                                    try {
                                                        if (model != null) {
                                                            if (model.getRank_user() != null) {
                                                                BoxResultDialog resultDialog = new BoxResultDialog(mContext);
                                                                resultDialog.setWin_user(model.getRank_user());
                                                                resultDialog.show();
                                                            }
                                                        }
                                                        mBinding.rlGame.setVisibility(View.GONE);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void flagGameSelect(FlagGameModel model, String agree) {

                                                }
                                            });
                                            mBinding.blGameBox.refreshView(3);
                                            break;
                                        }

                                        // Turn game invite. The small entry counts down from
                                        // pk_invite_time when it is positive. Example: 5 shows
                                        // "5", then 4, 3, 2, 1 once a second, and closeTurnTime
                                        // runs on the fifth tick.
                                        case "2129": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }

                                            String send_wowoid_turn = model.getPk_fa_wowoid();
                                            turn_pk_invite_time = model.getPk_invite_time();
                                            if (turn_pk_invite_time > 0) {
                                                mBinding.tvGameSmall.setText("" + turn_pk_invite_time);
                                                // An older countdown is cancelled first, so only one
                                                // timer changes turn_pk_invite_time.
                                                if (turnTimer != null) {
                                                    turnTimer.cancel();
                                                    turnTimer.purge();
                                                }
                                                TimerTask turnTimerTask = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            mBinding.tvGameSmall.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        turn_pk_invite_time--;
                                                                        if (turn_pk_invite_time > 0) {
                                                                            mBinding.tvGameSmall.setText("" + turn_pk_invite_time);
                                                                        } else {
                                                                            closeTurnTime();
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                };
                                                turnTimer = new Timer();
                                                turnTimer.scheduleAtFixedRate(turnTimerTask, 1000, 1000);
                                            }
                                            // The sender does not get the invite dialog, only the
                                            // small entry in mode 4.
                                            if (send_wowoid_turn != null && send_wowoid_turn.equals(mContext.getSafeUser().getWowo_id())) {
                                                showGameSmall(4);
                                                break;
                                            }
                                            HRotateSelectDialog goDialog = new HRotateSelectDialog(mContext);
                                            goDialog.setType(0);
                                            // The dialog gets the seconds as they stand now, which
                                            // is the value from this message.
                                            goDialog.setTime(turn_pk_invite_time);
                                            goDialog.setInfo(LanguageUtil.getLanguageString(model.getPk_invite_msg_lan()));
                                            goDialog.setLinkid(model.getLinkid());
                                            goDialog.setCallBack(new PokerSelectCallBack() {
                                                @Override
                                                public void cancel(int position, PokerSelectModel model) {
                                                    // Declining answers "3" and accepting answers "1",
                                                    // both with "2" as the third argument. The small
                                                    // entry appears after accepting even when the dialog
                                                    // returns no model.
                                                    if (model != null) {
                                                        turnAgree("3", model.getLinkid(), "2");
                                                    }
                                                }

                                                @Override
                                                public void ok(int position, PokerSelectModel model) {
                                                    if (model != null) {
                                                        turnAgree("1", model.getLinkid(), "2");
                                                    }
                                                    showGameSmall(4);
                                                }

                                                @Override
                                                public void end(int position, PokerSelectModel model) {

                                                }
                                            });
                                            goDialog.show();
                                            break;
                                        }

                                        // Turn game ended for lack of players. The countdown stops
                                        // first. The initiator can retry with the start flow, and
                                        // everyone else only gets an OK button.
                                        case "2131": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            closeTurnTime();
                                            if (mContext.getSafeUser().getWowo_id().equals(model.getSend_wowoid())) {
                                                TurnInfoDialog infoDialog2 = new TurnInfoDialog(mContext);
                                                infoDialog2.setShowType(1);
                                                infoDialog2.setInfo(mContext.getString(R.string.plate_people_no));
                                                infoDialog2.setStrOk(mContext.getString(R.string.game_invite_again));
                                                infoDialog2.setCallBack(new PlateInfoCallBack() {
                                                    @Override
                                                    public void ok(PlateInfoModel model) {
                                                        turnStartGame();
                                                    }

                                                    @Override
                                                    public void cancel(PlateInfoModel model) {
                                                    }
                                                });
                                                infoDialog2.show();
                                            } else {
                                                TurnInfoDialog infoDialog2 = new TurnInfoDialog(mContext);
                                                infoDialog2.setShowType(1);
                                                infoDialog2.setInfo(mContext.getString(R.string.plate_people_no));
                                                infoDialog2.setStrOk(mContext.getString(R.string.gold_ok));
                                                infoDialog2.setCallBack(new PlateInfoCallBack() {
                                                    @Override
                                                    public void ok(PlateInfoModel model) {

                                                    }

                                                    @Override
                                                    public void cancel(PlateInfoModel model) {

                                                    }
                                                });
                                                infoDialog2.show();
                                            }
                                            break;
                                        }

                                        // Turn play again prompt. The countdown stops first.
                                        // Declining sends "2" and opens the start flow again.
                                        // Accepting sends "1" only when the dialog returns a
                                        // model.
                                        case "2133": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            closeTurnTime();
                                            HRotateSelectDialog dialog1 = new HRotateSelectDialog(mContext);
                                            dialog1.setType(1);
                                            dialog1.setTime(model.getPk_invite_time());
                                            dialog1.setInfo(LanguageUtil.getLanguageString(model.getPk_invite_msg_lan()));
                                            dialog1.setLinkid(model.getLinkid());
                                            dialog1.setCallBack(new PokerSelectCallBack() {
                                                @Override
                                                public void cancel(int position, PokerSelectModel model) {
                                                    try {
                                                        if (model != null) {
                                                            turnStart("2", model.getLinkid());
                                                        }
                                                        turnStartGame();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void ok(int position, PokerSelectModel model) {
                                                    if (model != null) {
                                                        try {
                                                            turnStart("1", model.getLinkid());
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void end(int position, PokerSelectModel model) {

                                                }
                                            });
                                            dialog1.show();
                                            break;
                                        }

                                        // Turn game start. The countdown stops. Nothing happens
                                        // unless agree_list_info is present, and the wheel gets
                                        // one segment per agreed user.
                                        case "2134": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            closeTurnTime();
                                            final List<DiceUserModel> diceUserModels = model.getAgree_list_info();
                                            if (diceUserModels != null) {
                                                TurnModel turnModel = new TurnModel();
                                                turnModel.setAgree_list_info(diceUserModels);
                                                turnModel.setLinkid(model.getLinkid());
                                                String woId = mContext.getSafeUser().getWowo_id();
                                                turnModel.setWoId(woId);
                                                turnModel.setTurn_data(model.getTurn_data());
                                                mBinding.tlGameTurn.setBgTurn(model.getBackground_img());
                                                mBinding.tlGameTurn.setTurnNum(diceUserModels.size());
                                                mBinding.tlGameTurn.setModel(turnModel);
                                                mBinding.tlGameTurn.setCallBack(new TurnGameCallBack() {
                                                    @Override
                                                    public void stopGame(TurnGameModel model) {
                                                        // Stopping the wheel sends 2137 for TurnNew1_9 with
                                                        // type_start_auto "1".
                                                        TurnSendModel sendModel = new TurnSendModel();
                                                        sendModel.setMsg_type("2137");
                                                        sendModel.setGame_type("TurnNew1_9");
                                                        sendModel.setType_start_auto("1");
                                                        if (model != null) {
                                                            sendModel.setLinkid(model.getLinkid());
                                                        }
                                                        SendServiceMqttMsg(sendModel);
                                                    }

                                                    @Override
                                                    public void endGame(TurnGameModel model) {
                                                        try {
                                                            // At the end the small entry and the game area are
                                                            // hidden before the result dialog opens.
                                                            mBinding.tvGameSmall.setVisibility(View.GONE);
                                                            mBinding.rlGame.setVisibility(View.GONE);
                                                            TurnResultDialog resultDialog = new TurnResultDialog(mContext);
                                                            resultDialog.setWin_user(model.getAgree_list_info());
                                                            resultDialog.show();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }

                                                    @Override
                                                    public void small() {
                                                        try {
                                                            showGameSmall(3);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                                mBinding.tlGameTurn.refreshView(1);
                                                // The other game views are hidden only when the turn
                                                // view is not already visible.
                                                if (mBinding.tlGameTurn.getVisibility() == View.GONE) {
                                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                                    mBinding.plGamePlate.setVisibility(View.GONE);
                                                    mBinding.dlGameDice.setVisibility(View.GONE);
                                                    mBinding.blGameBox.setVisibility(View.GONE);
                                                    mBinding.plGamePk.setVisibility(View.GONE);
                                                    mBinding.slGameSeven.setVisibility(View.GONE);
                                                    mBinding.tlGameTurn.setVisibility(View.VISIBLE);
                                                    mBinding.rlGame.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            break;
                                        }

                                        // Spin result: the winning index and the sender are passed
                                        // to the view, which redraws in state 2.
                                        case "2136":
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            mBinding.tlGameTurn.setSend_wowoid(model.getSend_wowoid());
                                            mBinding.tlGameTurn.setEndNum(model.getWin_index_num());
                                            mBinding.tlGameTurn.refreshView(2);
                                            break;

                                        // Turn round update. Balances change only when game_over
                                        // is the text "true" and an agree list is present. The
                                        // view model is updated in every case.
                                        case "2138": {
                                            if (noRoomMqtt(model.getRoomid())) {
                                                return;
                                            }
                                            TurnModel model3 = new TurnModel();
                                            String gameOver = model.getGame_over();
                                            String mWoID = mContext.getSafeUser().getWowo_id();
                                            List<DiceUserModel> userModelList1 = model.getAgree_list_info();
                                            if ("true".equals(gameOver) && mWoID != null && userModelList1 != null) {
                                                String send_wowo = model.getPk_fa_wowoid();
                                                // Only the initiator builds the summary and posts it
                                                // to the room channel. Other players only take their
                                                // own balance.
                                                if (mWoID.equals(send_wowo)) {
                                                    StringBuilder winString = new StringBuilder(mContext.getString(R.string.turn_room_msg));
                                                    for (DiceUserModel model2 : userModelList1) {
                                                        if (mWoID.equals(model2.getSend_wowoid())) {
                                                            UserModel user_2 = mContext.getSafeUser();
                                                            user_2.setDiamond_num(model2.getDiamond_num());
                                                            user_2.setCoin_num(model2.getCoin_num());
                                                            mContext.setUser(user_2);
                                                            EventUtil.post(new RefreshBalanceEvent());
                                                        }
                                                        // Users whose coin_num_need is "0" are left out of
                                                        // the summary.
                                                        if (!"0".equals(model2.getCoin_num_need())) {
                                                            if (LanguageUtil.languageIsAr()) {//阿拉伯语言方向需要自己转换
                                                                winString.append(" \u202B").append(model2.getNickname()).append(" \u202B").append(model2.getCoin_num_need()).append(" \u202B").append(mContext.getString(R.string.turn_msg_gold)).append("\u202B\u060C");
                                                            } else {
                                                                winString.append(" \u202A").append(model2.getNickname()).append(" x ").append(model2.getCoin_num_need()).append(" ").append(mContext.getString(R.string.turn_msg_gold)).append(",");
                                                            }
                                                        }
                                                    }
                                                    String wins = winString.toString();
                                                    if (!StringUtil.isBlank(wins)) {
                                                        // One trailing separator is cut off. That happens
                                                        // when the text ends with ",", or with the Arabic
                                                        // comma while the language is Arabic. Otherwise the
                                                        // text is sent as built.
                                                        if (LanguageUtil.languageIsAr() && wins.endsWith("\u060c") || wins.endsWith(",")) {
                                                            String s = BaseJson.toJson(RoomMsgUtil.pushGameTurn(wins.substring(0, wins.length() - 1)));
                                                            sendChannelMessage(s);
                                                        } else {
                                                            String s = BaseJson.toJson(RoomMsgUtil.pushGameTurn(wins));
                                                            sendChannelMessage(s);
                                                        }
                                                    }
                                                } else {
                                                    for (DiceUserModel model2 : userModelList1) {
                                                        if (mWoID.equals(model2.getSend_wowoid())) {
                                                            UserModel user_2 = mContext.getSafeUser();
                                                            user_2.setDiamond_num(model2.getDiamond_num());
                                                            user_2.setCoin_num(model2.getCoin_num());
                                                            mContext.setUser(user_2);
                                                            EventUtil.post(new RefreshBalanceEvent());
                                                        }
                                                    }
                                                }
                                            }
                                            model3.setGame_over(gameOver);
                                            model3.setWoId(mWoID);
                                            model3.setAgree_list_info(userModelList1);
                                            model3.setLinkid(model.getLinkid());
                                            model3.setMsg_list(model.getMsg_list());
                                            mBinding.tlGameTurn.setModel(model3);
                                            mBinding.tlGameTurn.refreshView(3);
                                            break;
                                        }
                                        // Seat change. A negative mic number is ignored.
                                        case "18":
                                        case "115": {
                                            final int shang_mic_num = model.getMic_num();
                                            if (shang_mic_num < 0) {
                                                return;
                                            }
                                            final MicPlaceModel shang_model = model.getChange_micplace_info();
                                            if (shang_model != null) {
                                                String shang_user_id = shang_model.getMic_wowo_id();
                                                // The user's old seat is cleared before the new one
                                                // is filled, so one user never shows on two seats.
                                                CleanMicOneWowoid(shang_user_id);
                                                // is_null 1 empties the seat and blanks its user id.
                                                // Seat 0 also resets the singing timer.
                                                if (shang_model.getIs_null() == 1) {
                                                    shang_model.setMic_wowo_id("");
                                                    if (shang_mic_num == 0) {
                                                        refreshSingTime(null, 0);
                                                    }
                                                } else {
                                                    try {
                                                        // The notice appears only when the seat now holds
                                                        // this user and is_baomic is "1". The catch keeps a
                                                        // seat with no user id from stopping the redraw
                                                        // below.
                                                        if (isShowing() && shang_model.getMic_wowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                                            if ("1".equals(model.getIs_baomic())) {
                                                                new HOkDialog(mContext, mContext.getString(R.string.room_mai), new DialogOKCallBack() {
                                                                    @Override
                                                                    public void onClickCancel() {
                                                                    }

                                                                    @Override
                                                                    public void onClickOK() {
                                                                    }
                                                                }).show();
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    if (shang_mic_num == 0) {
                                                        refreshSingTime(shang_model.getMic_wowo_id(), shang_model.getSing_second());
                                                    }
                                                }
                                                refreshMicOne(shang_mic_num, shang_model);
                                            }
                                            // Your own mic state and the invite button are checked
                                            // again even when the message has no seat info.
                                            CheckMyMicState();
                                            refreshInviteBtn();
                                            break;
                                        }

                                        // Mic invite. It is shown only while showing, for this
                                        // room, to the addressed user, when that user is not on a
                                        // mic and is not the room owner.
                                        case "131":
                                            if (isShowing()) {
                                                if (model.getRoomid() != null && model.getRoomid().equals(room_id)
                                                        && model.getTo_wowo_id() != null && model.getTo_wowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                                    //判断我是不是麦上的人
                                                    MicPlaceModel placeModel = getMicFormId(mContext.getSafeUser().getWowo_id());
                                                    if (placeModel == null) {
                                                        if (roomModel.getOwner_id() == null || !roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) {
                                                            final int mic_num = model.getMic_num();
                                                            String result = "" + mic_num;
                                                            // Mic number 666 is the host seat, the same number
                                                            // the placeholder in message 133 uses, so the host
                                                            // label is shown in place of the number.
                                                            if (666 == mic_num) {
                                                                result = mContext.getString(R.string.sing_zhuchiren);
                                                            }
                                                            HOkAndCancelDialog dialog1 = new HOkAndCancelDialog(mContext, mContext.getString(R.string.ninbeiyaoqingshang, result), new DialogOKCallBack() {
                                                                @Override
                                                                public void onClickOK() {
                                                                    ToPermission(model.getMic_num(), "1");
                                                                }

                                                                @Override
                                                                public void onClickCancel() {

                                                                }
                                                            });
                                                            dialog1.show();
                                                        }
                                                    }
                                                }
                                            }
                                            break;

                                        // Kick. Only the addressed user acts on it: that user
                                        // announces the exit to the room, posts the event, and
                                        // then leaves, in that order.
                                        case "22": {//踢出房间回到首页去
                                            if (model.getTo_wowo_id() == null || !model.getTo_wowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                                return;
                                            }
                                            RoomMsgAndPushModel modelExit = RoomMsgUtil.PushAllGetOut(mContext.getUser_2());
                                            String json = GsonUtils.toJson(modelExit);
                                            sendChannelMessage(json);

                                            EventUtil.post(new GetOutShowDialogEvent());

                                            RealExit();

                                            break;
                                        }

                                        // Mic state change on one seat. When the seat is yours,
                                        // state 1 brings back your own mic choice (mic_open). Any
                                        // other state forces your mic off.
                                        case "47": {
                                            MicPlaceModel min_model = model.getChange_micplace_info();
                                            int mic_num = model.getMic_num();
                                            MicPlaceModel modelX = getMicOne(mic_num);
                                            if (modelX != null) {
                                                String userWoId = modelX.getMic_wowo_id();
                                                if (userWoId != null && userWoId.equals(mContext.getSafeUser().getWowo_id())) {
                                                    if (min_model.getMic_state() == 1) {
                                                        mBinding.cbMicOnoff.setSelected(mic_open);
                                                        setMicStatus(mic_open);
                                                        if (mic_open)
                                                            showToast(mContext.getStrRes(R.string.ninxianzaikeyishuohu_e71f6b799ad819a6495e6b8865e6f5cf));
                                                    } else {
                                                        mBinding.cbMicOnoff.setSelected(false);
                                                        setMicStatus(false);
                                                    }
                                                }
                                                // Every client stores the new state and redraws the
                                                // seat, whether the seat is its own or not.
                                                modelX.setMic_state(min_model.getMic_state());
                                                refreshMicOne(mic_num, modelX);
                                            }
                                        }
                                        break;
                                        // Mute or unmute addressed to this user in this room.
                                        case "156":
                                            if (room_id.equals(model.getRoom_id()) &&
                                                    mContext.getUser_2().getWowo_id().equals(model.getTo_wowo_id())) {
                                                // State 0 stores when the mute ends, in seconds:
                                                // now/1000 + mic_state_second. Example: at 1000 s
                                                // with 60 s, 1060 is stored.
                                                if (model.getMic_state() == 0) {
                                                    //禁麦
                                                    CMMKVUtils.enter(room_id, System.currentTimeMillis() / 1000 + model.getMic_state_second());

                                                    setMicStatus(false);
                                                    mContext.showToast(mContext.getString(R.string.text_ninyibeijinyan_xxx_miao, model.getMic_state_second()));
                                                    RoomMsgAndPushModel modelExit1 = RoomMsgUtil.PushShutdown(mContext.getUser_2(), room_id);
                                                    String json1 = GsonUtils.toJson(modelExit1);
                                                    sendChannelMessage(json1);
                                                } else {
                                                    // Storing 0 clears the mute time, and the mic state
                                                    // is checked again at once. Both branches announce
                                                    // the change to the room.
                                                    CMMKVUtils.enter(room_id, 0L);
                                                    CheckMyMicState();
                                                    showToast(mContext.getString(R.string.text_jinyanjiechu));
                                                    RoomMsgAndPushModel modelExit1 = RoomMsgUtil.PushNotShutdown(mContext.getUser_2(), room_id);
                                                    String json1 = GsonUtils.toJson(modelExit1);
                                                    sendChannelMessage(json1);
                                                }
                                            }
                                            break;

                                        // Entry message. It is added to the chat and shows a
                                        // banner, even when user_info is missing.
                                        case "111": {//入场
                                            RoomMsgAndPushModel modelEntry = new RoomMsgAndPushModel();
                                            modelEntry.setMsg_type(111);
                                            UserModel user_info = model.getUser_info();
                                            modelEntry.setM_user_info(user_info);
                                            addMsg(modelEntry);
                                            ShowComingBanner(user_info);

                                            if (user_info != null && !StringUtils.isEmpty(user_info.getWowo_id())) {
                                                //如果是自己入场，更新勋章
                                                if (mContext.getUser_2().getWowo_id().equals(user_info.getWowo_id())) {
                                                    mContext.getUser_2().setMedal_activity(user_info.getMedal_activity());
                                                }
                                                //发现有人进入房间就把消失的人重新显示出来
                                                MicPlaceModel mcic = getMicFormId(user_info.getWowo_id());
                                                // A user who comes back while still holding a seat
                                                // loses the leave mark that message 112 set.
                                                if (mcic != null && mcic.getIs_null() != 1 && mcic.isIs_leave()) {
                                                    mcic.setIs_leave(false);
                                                    refreshMicOne(mcic.getMic_num(), mcic);
                                                }
                                            }
                                            break;
                                        }

                                        // Lock. Mic number -1 means the host and singer seats
                                        // together, in either the two-singer or one-singer layout.
                                        // Any other number locks just that seat.
                                        case "39": {
                                            if (model.getMic_num() == -1) {
                                                MicPlaceModel hostModel = getHostOne();
                                                if (hostModel != null) {
                                                    hostModel.setIs_lock(1);
                                                    refreshHostOne(hostModel);
                                                }
                                                if (isSingTwo()) {
                                                    MicPlaceModel singModel = getSingTwo(0);
                                                    if (singModel != null) {
                                                        singModel.setIs_lock(1);
                                                        refreshSingTwo(0, singModel);
                                                    }
                                                    MicPlaceModel singModel1 = getSingTwo(1);
                                                    if (singModel1 != null) {
                                                        singModel1.setIs_lock(1);
                                                        refreshSingTwo(0, singModel1);
                                                    }
                                                    break;
                                                }
                                                MicPlaceModel singModel = getSingOne();
                                                if (singModel != null) {
                                                    singModel.setIs_lock(1);
                                                    refreshSingOne(singModel);
                                                }
                                                break;
                                            }
                                            MicPlaceModel micOne = getMicOne(model.getMic_num());
                                            micOne.setIs_lock(1);
                                            refreshMicOne(model.getMic_num(), micOne);
                                            break;
                                        }
                                        // Unlock. It mirrors 39, with is_lock set to 0.
                                        case "48": {
                                            if (model.getMic_num() == -1) {
                                                MicPlaceModel hostModel = getHostOne();
                                                if (hostModel != null) {
                                                    hostModel.setIs_lock(0);
                                                    refreshHostOne(hostModel);
                                                }
                                                if (isSingTwo()) {
                                                    MicPlaceModel singModel = getSingTwo(0);
                                                    if (singModel != null) {
                                                        singModel.setIs_lock(0);
                                                        refreshSingTwo(0, singModel);
                                                    }
                                                    MicPlaceModel singModel1 = getSingTwo(1);
                                                    if (singModel1 != null) {
                                                        singModel1.setIs_lock(0);
                                                        refreshSingTwo(0, singModel1);
                                                    }
                                                    break;
                                                }
                                                MicPlaceModel singModel = getSingOne();
                                                if (singModel != null) {
                                                    singModel.setIs_lock(0);
                                                    refreshSingOne(singModel);
                                                }
                                                break;
                                            }
                                            MicPlaceModel micOne = getMicOne(model.getMic_num());
                                            micOne.setIs_lock(0);
                                            refreshMicOne(model.getMic_num(), micOne);
                                            break;
                                        }

                                        // Password change. The lock icon shows when the new
                                        // password is not empty, even if there is no room model to
                                        // store it in.
                                        case "123": {
                                            String new_password = model.getPassword();
                                            if (roomModel != null) {
                                                roomModel.setPassword(new_password);
                                            }

                                            if (!StringUtils.isEmpty(new_password)) {
                                                mBinding.ivLock.setVisibility(View.VISIBLE);
                                            } else {
                                                mBinding.ivLock.setVisibility(View.GONE);
                                            }
                                            break;
                                        }
                                        case "42":
                                            initAdminIds(model.getAdmin_ids_new());
                                            break;
                                        // Room edit. Name, info, theme, password, icon and
                                        // background are copied into the current room model, and
                                        // the header is redrawn.
                                        case "29": //房间编辑修改的信息
                                            if (roomModel != null) {
                                                RoomModel model_room = model.getRoom_info();

                                                roomModel.setRoom_name(model_room.getRoom_name());
                                                roomModel.setRoom_info(model_room.getRoom_info());
                                                roomModel.setRoom_theme(model_room.getRoom_theme());
                                                roomModel.setPassword(model_room.getPassword());
                                                roomModel.setRoom_icon(model_room.getRoom_icon());
                                                roomModel.setRoom_bg_name(model_room.getRoom_bg_name());
                                                roomModel.setRoom_bg_url(model_room.getRoom_bg_url());
                                                roomModel.setRoom_bg_id(model_room.getRoom_bg_id());

                                                if (!StringUtils.isEmpty(roomModel.getPassword())) {
                                                    mBinding.ivLock.setVisibility(View.VISIBLE);
                                                } else {
                                                    mBinding.ivLock.setVisibility(View.GONE);
                                                }

                                                GlideUtils.loadRoundImage(mContext, roomModel.getRoom_icon(), mBinding.ivRoomIcon, SizeUtils.dp2px(4));
                                                mBinding.tvRoomname.setText(roomModel.getRoom_name());

                                                //房间主持状态改变
                                                String mc_status = model_room.getZc_sing_status();
                                                // Host status changes only when the value differs.
                                                // "1" and "2" each show their own toast while
                                                // showing. Any other value only updates the model.
                                                if (mc_status != null) {
                                                    if (!mc_status.equals(roomModel.getZc_sing_status())) {
                                                        roomModel.setZc_sing_status(mc_status);
                                                        refreshHostShow();

                                                        if (isShowing()) {
                                                            if ("1".equals(mc_status)) {
                                                                mContext.showToast(mContext.getString(R.string.sing_zhuchi_kaiqi));
                                                            } else if ("2".equals(mc_status)) {
                                                                mContext.showToast(mContext.getString(R.string.sing_zhuchi_guanbi));
                                                            }
                                                        }
                                                    }
                                                }

                                                String mc_sing_type = model_room.getSing_type();
                                                if (mc_sing_type != null) {
                                                    // Sing type changes only when the value differs. "1"
                                                    // hides the singing timer icon and "2" shows it. The
                                                    // single-singer seat list is redrawn only outside
                                                    // the two-singer layout.
                                                    if (!mc_sing_type.equals(roomModel.getSing_type())) {
                                                        roomModel.setSing_type(mc_sing_type);
                                                        if (!isSingTwo()) {
                                                            singOneAdapter.notifyDataSetChanged();
                                                        }
                                                        refreshUpShow();
                                                        if ("1".equals(mc_sing_type)) {
                                                            if (isShowing())
                                                                mContext.showToast(mContext.getString(R.string.sing_gegaiziyou));
                                                            mBinding.ivSingTime.setVisibility(View.GONE);

                                                        } else if ("2".equals(mc_sing_type)) {
                                                            if (isShowing())
                                                                mContext.showToast(mContext.getString(R.string.sing_gagaibisai));
                                                            mBinding.ivSingTime.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }

                                                // The background is applied last, after the model
                                                // holds the new background fields.
                                                changeRoomBg();
                                            }
                                            break;

                                        // Heart reset. Mic number -1 resets the host and singer
                                        // seats together, and any other number resets just that
                                        // seat.
                                        case "132": {
                                            if (model.getMic_num() == -1) {
                                                MicPlaceModel hostModel = getHostOne();
                                                if (hostModel != null) {
                                                    hostModel.setHeart_num(0);
                                                    refreshHostOne(hostModel);
                                                }
                                                if (isSingTwo()) {
                                                    MicPlaceModel singModel = getSingTwo(0);
                                                    if (singModel != null) {
                                                        singModel.setHeart_num(0);
                                                        refreshSingTwo(0, singModel);
                                                    }
                                                    MicPlaceModel singModel1 = getSingTwo(1);
                                                    if (singModel1 != null) {
                                                        singModel1.setHeart_num(0);
                                                        refreshSingTwo(0, singModel1);
                                                    }
                                                    break;
                                                }
                                                MicPlaceModel singModel = getSingOne();
                                                if (singModel != null) {
                                                    singModel.setHeart_num(0);
                                                    refreshSingOne(singModel);
                                                }
                                                break;
                                            }
                                            MicPlaceModel micOne = getMicOne(model.getMic_num());
                                            micOne.setHeart_num(0);
                                            refreshMicOne(model.getMic_num(), micOne);
                                            break;
                                        }
                                        // Status "0" turns the flag off and any other value turns
                                        // it on. The seats are redrawn only when the value
                                        // actually changes.
                                        case "127":
                                            if ("0".equals(model.getStatus())) {
                                                if (XDZ_Turn_OnOff) {
                                                    XDZ_Turn_OnOff = false;
                                                    refreshMics();
                                                }
                                            } else if (!XDZ_Turn_OnOff) {
                                                XDZ_Turn_OnOff = true;
                                                refreshMics();
                                            }
                                            break;
                                        // Public screen messages. Turning them off clears the chat
                                        // and leaves one notice. Turning them on adds the green
                                        // notice and a notice. Nothing happens when the state does
                                        // not change.
                                        case "126":
                                            if ("0".equals(model.getStatus())) {
                                                if (Screen_Msg_Turn_OnOff) {
                                                    Screen_Msg_Turn_OnOff = false;
                                                    msgIsScrollBottom = true;
                                                    // The cast fails if the list uses another layout
                                                    // manager. The catch lets the clearing below still
                                                    // run.
                                                    try {
                                                        ((LinearLayoutManager) mBinding.rvMsg.getLayoutManager()).setStackFromEnd(false);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    roomMsgAndPushModelList.clear();
                                                    roomMsgAdapter.setNewData(roomMsgAndPushModelList);
                                                    RoomMsgAndPushModel noticeModel = new RoomMsgAndPushModel();
                                                    noticeModel.setMsg_type(888);
                                                    noticeModel.setMsg(mContext.getStrRes(R.string.gongpingxiaoxiyiguan_8c42b845992f0f991ed9614d82dae1b4));
                                                    addMsg(noticeModel);
                                                }
                                            } else if (!Screen_Msg_Turn_OnOff) {
                                                Screen_Msg_Turn_OnOff = true;
                                                msgIsScrollBottom = true;
                                                addMsg(RoomMsgUtil.GetRoomMsgBean_Green_Notice(mContext.getSafeUser()));
                                                RoomMsgAndPushModel noticeModel = new RoomMsgAndPushModel();
                                                noticeModel.setMsg_type(888);
                                                noticeModel.setMsg(mContext.getStrRes(R.string.gongpingxiaoxiyidaka_ddfac2775bfd6ca7872c40b51de35b20));
                                                addMsg(noticeModel);
                                            }
                                            break;
                                        // Ranks and online count. An empty count shows "0".
                                        case "110": {
                                            rank3Models = model.getRank_models();
                                            String update_online_num = model.getUpdate_online_num();
                                            if (StringUtils.isEmpty(update_online_num)) {
                                                mBinding.tvOnline.setText("0");
                                            } else {
                                                mBinding.tvOnline.setText(update_online_num);
                                            }
                                            refreshRanks();
                                            break;
                                        }
                                        case "130": {
                                            RoomMsgAndPushModel noticeModel = new RoomMsgAndPushModel();
                                            noticeModel.setMsg_type(130);
                                            noticeModel.setRoom_notice(model.getNotice());
                                            addMsg(noticeModel);
                                            break;
                                        }
                                        // Gift. The room heat is updated first. Each recipient
                                        // gets the sender's name, icon and quantity, and is added
                                        // to the entry animations.
                                        case "116": {
                                            DoubleClickGiftMsgModel double_click = model.getDouble_click();
                                            OneGiftMsgModel oneGiftMsgModel = model.getOneGiftMsgModel();
                                            List<SendGiftToUserModel> to_info = model.getTo_info();
                                            roomhot = model.getHot();
                                            RefreshHotString();
                                            String m_nickname = "";
                                            String m_icon_url;
                                            int quantity;
                                            if (oneGiftMsgModel != null) {
                                                m_nickname = oneGiftMsgModel.getM_nickname();
                                                m_icon_url = oneGiftMsgModel.getM_icon_url();
                                                if (double_click != null) {
                                                    // With a combo, quantity is gift_num × click_num.
                                                    // Example: 5 gifts clicked 3 times gives 15. Only
                                                    // the sender sees the combo dialog.
                                                    quantity = oneGiftMsgModel.getGift_num() * double_click.getClick_num();
                                                    if (mContext.getUser_2().getWowo_id().equals(model.getSend_wowo_id())) {
                                                        showGiftDoubleClickDialog(double_click);
                                                    }
                                                } else {
                                                    quantity = oneGiftMsgModel.getGift_num();
                                                }
                                            } else {
                                                // With no single gift model, the sender fields stay
                                                // empty and the quantity is 0.
                                                m_icon_url = "";
                                                quantity = 0;
                                            }
                                            if (to_info != null && to_info.size() > 0) {
                                                for (SendGiftToUserModel toUser : to_info) {
                                                    toUser.setM_nickname(m_nickname);
                                                    toUser.setM_icon_url(m_icon_url);
                                                    toUser.setQuantity(quantity);
                                                    MicPlaceModel micModel = getMicFormId(toUser.getTo_wowo_id());
                                                    // A seat's heart count changes only when the
                                                    // recipient is on a mic and the new count is above
                                                    // 0.
                                                    if (micModel != null && toUser.getHeart_num() > 0) {
                                                        micModel.setHeart_num(toUser.getHeart_num());
                                                        refreshMicOne(micModel.getMic_num(), micModel);
                                                    }
                                                    String entryKey = model.getWowo_id() + toUser.getTo_wowo_id() + double_click.getClick_key();
                                                    entryModels = entryModelMap.get(entryKey);
                                                    if (entryModels == null) {
                                                        entryModels = new ArrayList<>();
                                                    }
                                                    entryModels.add(toUser);
                                                    entryModelMap.put(entryKey, entryModels);
                                                }
                                            }
                                            if (isShowing() && entryModelMap != null && entryModelMap.size() > 0) {
                                                goEntry();
                                            }
                                            RefreshNewGiftMsg(oneGiftMsgModel);
                                            // Animations play only while showing. The svga list
                                            // and the recipient list are paired by index, and
                                            // animations past the end of the recipient list get no
                                            // recipient name.
                                            if (isShowing() && checkPlayGiftSvga(model)) {
                                                List<RoomSvgaModel> svg_list = model.getSvg_list();
                                                List<SendGiftToUserModel> to_info1 = model.getTo_info();
                                                for (int i = 0; i < svg_list.size(); i++) {
                                                    RoomSvgaModel svgaModel = svg_list.get(i);
                                                    if (svgaModel != null && svgaModel.getUrl() != null) {
                                                        svgaModel.setShow_icon_url(model.getShow_icon_url());
                                                        svgaModel.setM_nickname(oneGiftMsgModel.getM_nickname());
                                                        svgaModel.setM_icon_url(oneGiftMsgModel.getM_icon_url());
                                                        if (i < to_info1.size()) {
                                                            SendGiftToUserModel toUser = to_info1.get(i);
                                                            svgaModel.setTo_nickname(toUser.getTo_nickname());
                                                            svgaModel.setTo_icon_url(toUser.getTo_icon_url());
                                                        }
                                                    }
                                                    // Every entry is queued, including one without a
                                                    // url. Such an entry only skips the name filling.
                                                    addGiftPathList(svgaModel);
                                                }
                                            }
                                            break;
                                        }
                                        // Mic face. It plays only on recipients who sit on a mic.
                                        // With sender info it also adds a chat line, type 62 for
                                        // "lhj" and 57 for everything else.
                                        case "37": {
                                            List<SendGiftToUserModel> to_info = model.getTo_info();
                                            MicFaceModel micFaceModel = model.getMicFaceModel();
                                            UserModel m_user_info = model.getM_user_info();
                                            if (micFaceModel != null && to_info != null && to_info.size() > 0) {
                                                for (SendGiftToUserModel toUser : to_info) {
                                                    MicPlaceModel micModel = getMicFormId(toUser.getTo_wowo_id());
                                                    if (micModel != null) {
                                                        if (m_user_info != null) {
                                                            RoomMsgAndPushModel faceMsgModel = new RoomMsgAndPushModel();
                                                            faceMsgModel.setM_user_info(m_user_info);
                                                            faceMsgModel.setMicFaceModel(micFaceModel);
                                                            if ("lhj".equals(micFaceModel.getS_micface())) {
                                                                faceMsgModel.setMsg_type(62);
                                                            } else {
                                                                faceMsgModel.setMsg_type(57);
                                                            }
                                                            startMicFaceAnim(micFaceModel, micModel.getMic_num(), faceMsgModel);
                                                        } else {
                                                            startMicFaceAnim(micFaceModel, micModel.getMic_num(), null);
                                                        }
                                                    } else {
                                                        LogUtil.rd("\u4e0d\u662f\u9ea6\u4e0a\u4eba");
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        // Leave. An occupied seat keeps its user but is marked as
                                        // left, until the entry message 111 clears the mark.
                                        case "112": {
                                            MicPlaceModel leaveModel = getMicFormId(model.getOnline_wowo_id());
                                            if (leaveModel != null && leaveModel.getIs_null() != 1) {
                                                leaveModel.setIs_leave(true);
                                                refreshMicOne(leaveModel.getMic_num(), leaveModel);
                                            }
                                            break;
                                        }
                                        // PK invite. It opens only while showing, and only when
                                        // this user is among pk_to_user. The search stops at the
                                        // first match.
                                        case "3001": {
                                            List<UserModel> pk_to_user = model.getPk_to_user();
                                            if (isShowing() && pk_to_user != null && pk_to_user.size() > 0
                                                    && mContext.getSafeUser().getWowo_id() != null) {
                                                boolean isInvited = false;
                                                for (UserModel toUser : pk_to_user) {
                                                    if (mContext.getSafeUser().getWowo_id().equals(toUser.getWowo_id())) {
                                                        isInvited = true;
                                                        break;
                                                    }
                                                }
                                                if (isInvited) {
                                                    PkInviteDialog pkInviteDialog = new PkInviteDialog(mContext);
                                                    pkInviteDialog.setRoom_id(model.getRoomid());
                                                    pkInviteDialog.setGoModel(model);
                                                    pkInviteDialog.setShowType(2);
                                                    pkInviteDialog.show();
                                                }
                                            }
                                            break;
                                        }
                                        // PK invite ended. The pending close id is cleared before
                                        // the event carries the type, the PK id and the seconds.
                                        case "3002":
                                        case "3003":
                                        case "3006":
                                            mBinding.plGamePk.setClosePkId(null);
                                            EventUtil.post(new PkInviteFailEvent(model.getMsg_type(), model.getPk_id(), model.getInvite_second()));
                                            break;
                                        case "3004":
                                        case "3005":
                                            refreshPk(model.getMsg_type(), model);
                                            break;
                                        // Service closed for this room. The dialog event is posted
                                        // before the exit.
                                        case "135":
                                            if (model.getRoomid() != null && model.getRoomid().equals(room_id)) {
                                                EventUtil.post(new ShowServiceCloseDialogRoomEvent());
                                                RealExit();
                                            }
                                            break;
                                        case "3007":
                                        case "3008":
                                        case "3009":
                                        case "3010":
                                        case "3011":
                                            refreshSeven(model.getMsg_type(), model);
                                            break;
                                        // Sing invite to this user while showing. Each invite type
                                        // has its own title and text. Agree sends "1" and refuse
                                        // sends "2", together with the type and the inviter. Any
                                        // other type is ignored.
                                        case "140":
                                            if (isShowing() && model.getTo_wowo_id() != null
                                                    && model.getTo_wowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                                if ("sing_user".equals(model.getSing_invite_type())) {
                                                    SingInfoDialog singInfoDialog = new SingInfoDialog(mContext);
                                                    singInfoDialog.setStrTitle(mContext.getString(R.string.sing_shang_invite));
                                                    singInfoDialog.setStrInfo(mContext.getString(R.string.sing_invite_fa, model.getInvite_nickname()));
                                                    singInfoDialog.setStrCancel(mContext.getString(R.string.refuse));
                                                    singInfoDialog.setStrOk(mContext.getString(R.string.agree));
                                                    singInfoDialog.setCallBack(new DialogOKCallBack() {
                                                        @Override
                                                        public void onClickOK() {
                                                            lorroTroAgree("1", model.getSing_invite_type(), model.getInvite_wowo_id());
                                                        }

                                                        @Override
                                                        public void onClickCancel() {
                                                            lorroTroAgree("2", model.getSing_invite_type(), model.getInvite_wowo_id());
                                                        }
                                                    });
                                                    singInfoDialog.show();
                                                } else if ("admin".equals(model.getSing_invite_type())) {
                                                    SingInfoDialog singInfoDialog = new SingInfoDialog(mContext);
                                                    singInfoDialog.setStrTitle(mContext.getString(R.string.sing_invite_zhuchi));
                                                    singInfoDialog.setStrInfo(mContext.getString(R.string.sing_invite_fa, model.getInvite_nickname()));
                                                    singInfoDialog.setStrCancel(mContext.getString(R.string.refuse));
                                                    singInfoDialog.setStrOk(mContext.getString(R.string.agree));
                                                    singInfoDialog.setCallBack(new DialogOKCallBack() {
                                                        @Override
                                                        public void onClickOK() {
                                                            lorroTroAgree("1", model.getSing_invite_type(), model.getInvite_wowo_id());
                                                        }

                                                        @Override
                                                        public void onClickCancel() {
                                                            lorroTroAgree("2", model.getSing_invite_type(), model.getInvite_wowo_id());
                                                        }
                                                    });
                                                    singInfoDialog.show();
                                                } else if ("user".equals(model.getSing_invite_type())) {
                                                    SingInfoDialog singInfoDialog = new SingInfoDialog(mContext);
                                                    singInfoDialog.setStrTitle(mContext.getString(R.string.sing_invite_hezuo));
                                                    singInfoDialog.setStrInfo(mContext.getString(R.string.sing_invite_hezuotongyi, model.getInvite_nickname()));
                                                    singInfoDialog.setStrCancel(mContext.getString(R.string.refuse));
                                                    singInfoDialog.setStrOk(mContext.getString(R.string.agree));
                                                    singInfoDialog.setCallBack(new DialogOKCallBack() {
                                                        @Override
                                                        public void onClickOK() {
                                                            lorroTroAgree("1", model.getSing_invite_type(), model.getInvite_wowo_id());
                                                        }

                                                        @Override
                                                        public void onClickCancel() {
                                                            lorroTroAgree("2", model.getSing_invite_type(), model.getInvite_wowo_id());
                                                        }
                                                    });
                                                    singInfoDialog.show();
                                                }
                                            }
                                            break;
                                        // Tells the inviter that the invite was refused (state
                                        // "2"), only while showing.
                                        case "143":
                                            if (isShowing() && model.getInvite_wowo_id() != null
                                                    && model.getInvite_wowo_id().equals(mContext.getSafeUser().getWowo_id())
                                                    && "2".equals(model.getState())) {
                                                mContext.showToast(mContext.getString(R.string.sing_other_no));
                                            }
                                            break;
                                        // Vote settings. Toasts and bottom bar events fire only
                                        // while showing and only on a real change, but the model
                                        // always takes the new values. The vote button is then
                                        // redrawn.
                                        case "141":
                                            if (roomModel != null) {
                                                String vote = model.getVote();
                                                if (vote != null) {
                                                    if (isShowing() && !vote.equals(roomModel.getVote())) {
                                                        mContext.showToast(mContext.getString(R.string.sing_vote_change));
                                                        SIngBottomRefreshEvent voteEvent = new SIngBottomRefreshEvent();
                                                        voteEvent.setType(1);
                                                        voteEvent.setVote(vote);
                                                        EventUtil.post(voteEvent);
                                                    }
                                                    roomModel.setVote(vote);
                                                }
                                                String vote_state = model.getVote_state();
                                                if (vote_state != null) {
                                                    if (isShowing() && !vote_state.equals(roomModel.getVote_state())) {
                                                        // State "1" only shows a toast. State "2" also tells
                                                        // the bottom bar to refresh (type 2).
                                                        if ("1".equals(vote_state)) {
                                                            mContext.showToast(mContext.getString(R.string.sing_vote_yikaiqi));
                                                        } else if ("2".equals(vote_state)) {
                                                            mContext.showToast(mContext.getString(R.string.sing_vote_yiguan));
                                                            SIngBottomRefreshEvent voteEvent = new SIngBottomRefreshEvent();
                                                            voteEvent.setType(2);
                                                            EventUtil.post(voteEvent);
                                                        }
                                                    }
                                                    roomModel.setVote_state(vote_state);
                                                }
                                                refreshVoteBtn();
                                            }
                                            break;

                                        // Sing type change from the server. It applies only when
                                        // the value differs from the stored type.
                                        case "142": {
                                            String mc_sing_type = model.getSing_type();
                                            if (roomModel != null && mc_sing_type != null
                                                    && !mc_sing_type.equals(roomModel.getSing_type())) {
                                                roomModel.setSing_type(mc_sing_type);
                                                MicPlaceModel modelSing = getSingOnes(0);
                                                // The single-singer list is redrawn only when its
                                                // first seat is empty.
                                                if (!isSingTwo() && modelSing != null && modelSing.getIs_null() == 1) {
                                                    singOneAdapter.notifyDataSetChanged();
                                                }
                                                changeRoomBg();
                                                goUpMicList();
                                                goUpPeople();

                                                if ("1".equals(mc_sing_type)) {
                                                    mBinding.ivSingTime.setVisibility(View.GONE);
                                                    // A user who sits on a singer seat is taken down
                                                    // with "1" in either mode, after a toast. Everyone
                                                    // else only gets the toast.
                                                    MicPlaceModel selfModel = getSingFormId(mContext.getSafeUser().getWowo_id());
                                                    if (selfModel != null) {
                                                        //我是麦上的，要求我下麦
                                                        if (isShowing())
                                                            mContext.showToast(mContext.getString(R.string.sing_maigaiziyou));
                                                        goDownMic(selfModel.getMic_num(), "1");
                                                    } else {
                                                        if (isShowing())
                                                            mContext.showToast(mContext.getString(R.string.sing_gegaiziyou));
                                                    }
                                                } else if ("2".equals(mc_sing_type)) {
                                                    mBinding.ivSingTime.setVisibility(View.VISIBLE);
                                                    MicPlaceModel selfModel = getSingFormId(mContext.getSafeUser().getWowo_id());
                                                    if (selfModel != null) {
                                                        if (isShowing())
                                                            mContext.showToast(mContext.getString(R.string.sing_maigaibisai));
                                                        //我是麦上的，要求我下麦
                                                        goDownMic(selfModel.getMic_num(), "1");
                                                    } else {
                                                        if (isShowing())
                                                            mContext.showToast(mContext.getString(R.string.sing_gagaibisai));
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        // Up-mic queue update, followed by the waiting count and
                                        // the invite button.
                                        case "118":
                                            refreshUpMic(model.getUserinfos());

                                            peopleNum = model.getSing_num();
                                            refreshUpShow();
                                            refreshInviteBtn();
                                            break;
                                        // Host and singer seats. A host entry turns hosting on.
                                        // Without one, hosting is off and a cleared placeholder
                                        // seat 666 with the host label and state 1 takes its
                                        // place.
                                        case "133":
                                            if (model.getSing_mic_list() != null) {
                                                if (roomModel != null) {
                                                    if (isShowing() && !"1".equals(roomModel.getZc_sing_status())) {
                                                        mContext.showToast(mContext.getString(R.string.sing_zhuchi_kaiqi));
                                                    }
                                                    roomModel.setZc_sing_status("1");
                                                }
                                                List<MicPlaceModel> beans = new ArrayList<>();
                                                beans.add(model.getSing_mic_list());
                                                refreshHostShow();
                                                // The host adapter always gets a one-item list.
                                                hostAdapter.setNewData(beans);
                                            } else {
                                                if (roomModel != null) {
                                                    if (isShowing() && !"2".equals(roomModel.getZc_sing_status())) {
                                                        mContext.showToast(mContext.getString(R.string.sing_zhuchi_guanbi));
                                                    }
                                                    roomModel.setZc_sing_status("2");
                                                }
                                                MicPlaceModel model1 = new MicPlaceModel();
                                                model1.setMic_num(666);
                                                model1.setMic_nickname(mContext.getString(R.string.sing_zhuchiren));
                                                model1.setMic_state(1);
                                                setMicDataClear(model1);

                                                List<MicPlaceModel> beans = new ArrayList<>();
                                                beans.add(model1);

                                                refreshHostShow();
                                                hostAdapter.setNewData(beans);
                                            }
                                            refreshSingShow(model.getAll_mic_list());
                                            // The singing timer follows the first singer seat, and
                                            // is left alone when the list is empty.
                                            if (model.getAll_mic_list() != null && model.getAll_mic_list().size() > 0 && model.getAll_mic_list().get(0) != null) {
                                                refreshSingTime(model.getAll_mic_list().get(0).getMic_wowo_id(), model.getAll_mic_list().get(0).getSing_second());
                                            }
                                            CheckMyMicState();
                                            refreshInviteBtn();
                                            break;

                                        // Tells the removed user, only while showing.
                                        case "145"://被管理员下麦
                                            if (isShowing() && model.getWowo_id() != null && model.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                                mContext.showToast(mContext.getString(R.string.sing_nibeiyichu));
                                            }
                                            break;
                                        case "144": {
                                            SIngBottomRefreshEvent event1 = new SIngBottomRefreshEvent();
                                            event1.setType(2);
                                            EventUtil.post(event1);
                                            break;
                                        }
                                        // Room animation for this user while showing. Confirming
                                        // asks for mic permission for seat 0 with "0".
                                        case "146"://房间svga
                                            if (isShowing() && model.getWowo_id() != null && model.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                                SingSvgaDialog singSvgaDialog = new SingSvgaDialog(mContext);
                                                singSvgaDialog.setSvga_type(1);
                                                singSvgaDialog.setCallBack(new DialogOKCallBack() {
                                                    @Override
                                                    public void onClickOK() {
                                                        ToPermission(0, "0");
                                                    }

                                                    @Override
                                                    public void onClickCancel() {

                                                    }
                                                });
                                                singSvgaDialog.show();
                                            }
                                            break;
                                        // Unknown message types are ignored.
                                        default:
                                            break;
                                    }
                                } else {
                                    LogUtil.e("mqtt", "mqtt解析内容为空");
                                }
                            } else {
                                LogUtil.e("mqtt", "mqtt3Publish为空");
                            }
                        } catch (Exception e) {
                            LogUtil.e("mqtt", "mqtt3Publish回调内容异常");
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
    }
}
