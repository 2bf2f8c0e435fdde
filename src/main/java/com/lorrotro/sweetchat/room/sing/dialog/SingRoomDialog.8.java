package com.lorrotro.sweetchat.room.sing.dialog;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.OnSheetItemCancelCallBack;
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.model.BannerMsgInRoomGift;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.PokerItemModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.PokerSendModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.sing.adapter.RoomMicSingAdapter;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareDialog;
import com.lorrotro.sweetchat.ui.dialog.HintFollowUserPopupWind;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 唱歌房
 */
public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    private DialogSingRoomBinding mBinding;
    /**
     * When false, new messages do not auto-scroll, and the more-messages indicator is shown
     * instead.
     */
    private boolean msgIsScrollBottom = true;
    private RoomMsgAdapter roomMsgAdapter;
    private List<RoomMsgAndPushModel> roomMsgAndPushModelList;
    private boolean keyBoardIsShow = false;
    /**
     * The @ targets for the next outgoing message. Replaced after each send.
     */
    private List<LongClickInfoModel> longClickInfoList = new ArrayList<>();

    private RoomMicSingAdapter hostAdapter;
    private RoomMicSingAdapter singAdapter;
    private RoomMicSingAdapter singOneAdapter;

    private boolean isOpenVoice = true;

    /**
     * Seconds left in the current performance countdown. Only the UI thread changes it.
     */
    private int iSingTime;

    /**
     * The performer whose countdown is running. Null when none is running.
     */
    private String singWoId;

    private Timer singTimer;

    private Map<String, FlagUserModel> flagUserMap;
    private Map<String, String> pokerMap;
    private Map<String, PokerListModel> pokerListMap;
    private List<PokerItemModel> commonList;

    private void showMoreDialog() {
        // The owner check runs first, so an owner who is also in admin_ids still gets the master
        // menu with the room's soc_id.
        if (roomModel != null && roomModel.getOwner_id() != null && roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) {
            HAdminMenuDialog ddd = new HAdminMenuDialog(mContext, "master", roomModel.getSoc_id(), isOpenVoice, mBinding.ivLock.getVisibility() == View.VISIBLE, XDZ_Turn_OnOff, room_type);
            ddd.show();
        } else if (admin_ids != null && admin_ids.contains(mContext.getSafeUser().getWowo_id())) {
            HAdminMenuDialog ddd = new HAdminMenuDialog(mContext, "admin", "", isOpenVoice, mBinding.ivLock.getVisibility() == View.VISIBLE, XDZ_Turn_OnOff, room_type);
            ddd.show();
        } else {
            // Ordinary users never see the lock as on.
            HAdminMenuDialog ddd = new HAdminMenuDialog(mContext, "nomal", "", isOpenVoice, false, XDZ_Turn_OnOff, room_type);
            ddd.show();
        }
    }

    public void showBottomDialog(final MicPlaceModel micPlaceModel, final int micpos) {
        try {
            HBottomDialog dialog = new HBottomDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
            dialog.setCallBack(new OnSheetItemCancelCallBack() {
                @Override
                public void sheetCancel() {
                    goPoint("room_mic_cancel");
                }
            });
            dialog.addSheetItem(mContext.getString(R.string.baomai), HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Taps within 500 ms of the previous one are ignored, so a double tap does
                        // not open two report dialogs.
                        if (System.currentTimeMillis() - clickTime > 500) {
                            clickTime = System.currentTimeMillis();
                            SingBottomDialog dd = new SingBottomDialog(mContext);
                            dd.setRoom_id(room_id);
                            // A mic_num of 666 opens the report dialog as type 4. Every other
                            // seat, or a null model, uses type 1.
                            if (micPlaceModel != null && 666 == micPlaceModel.getMic_num()) {
                                dd.setBottom_type(4);
                            } else {
                                dd.setBottom_type(1);
                            }
                            dd.show();
                            /**
                             * 打开报麦的地方
                             */
                            goPoint("room_mic_bao");
                        }
                    }
                });

            dialog.addSheetItem(mContext.getString(R.string.shangmai), HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ToPermission(micpos, "0");
                        goPoint("room_mic_up");
                    }
                });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showShare() {
        new HShareDialog(mContext, true, roomModel).show();
        goPoint("room_share");
    }

    /**
     * 更新表演的倒计时
     *
     * @param iSTime
     */
    private void refreshSingTime(String wowo_id, int iSTime) {
        try {
            // Any time below 1 stops the countdown, hides the row and forgets the performer.
            if (iSTime < 1) {
                iSingTime = 0;
                singWoId = null;
                mBinding.llSingTime.setVisibility(View.GONE);
                if (singTimer != null) {
                    singTimer.purge();
                    singTimer.cancel();
                    singTimer = null;
                }
            } else {
                // The countdown restarts only when the performer changes, so repeated updates for
                // the same wowo_id never reset the running timer. A null wowo_id with a positive
                // time changes nothing.
                if (wowo_id != null && !wowo_id.equals(singWoId)) {
                    iSingTime = iSTime;
                    if (wowo_id.equals(mContext.getSafeUser().getWowo_id())) {
                        mContext.showToast(mContext.getString(R.string.sing_kaishibiaoyan));//开始你的表演
                    }

                    mBinding.llSingTime.setVisibility(View.VISIBLE);
                    mBinding.tvSingTime.setText(MyCommonUtil.getStandardTime(iSingTime));
                    // The previous timer is cancelled before a new one is created, so two timers
                    // never decrement iSingTime at once.
                    if (singTimer != null) {
                        singTimer.purge();
                        singTimer.cancel();
                    }
                    // The Timer thread never touches views itself. Each tick is posted to
                    // llSingTime so the counter and the views change on the UI thread.
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                mBinding.llSingTime.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Values of 1 or less end the countdown rather than
                                            // showing 0. For example, starting at 3 shows 3, then
                                            // 2 and 1 a second apart, and the row hides on the
                                            // third tick.
                                            if (iSingTime < 2) {
                                                mBinding.llSingTime.setVisibility(View.GONE);
                                                if (singTimer != null) {
                                                    singTimer.purge();
                                                    singTimer.cancel();
                                                    singTimer = null;
                                                }
                                            } else {
                                                iSingTime--;
                                                mBinding.tvSingTime.setText(MyCommonUtil.getStandardTime(iSingTime));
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
                    singTimer = new Timer();
                    // The first tick comes one second after the start value is shown, then one per
                    // second.
                    singTimer.schedule(timerTask, 1000, 1000);

                    // singWoId is set only after the timer starts, and it is cleared only by a
                    // call with iSTime < 1. It stays set when the countdown runs out on its own,
                    // so the same performer cannot restart it until such a call arrives.
                    singWoId = wowo_id;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMsg(RoomMsgAndPushModel model) {
        try {
            // Type 130 messages are dropped when the config's show_notice is "0". A failed check
            // lets the message through.
            if (model.getMsg_type() == 130) {
                if (mContext.getConfig().getShow_notice().equals("0")) {
                    return;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            // Once the list holds more than 6 messages, stacking from the end is switched on, and
            // it is never switched back here. Shorter lists stay aligned to the top.
            if (roomMsgAndPushModelList.size() > 6 && !((LinearLayoutManager) mBinding.rvMsg.getLayoutManager()).getStackFromEnd()) {
                ((LinearLayoutManager) mBinding.rvMsg.getLayoutManager()).setStackFromEnd(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // While the public screen is off, only type 888 messages are still added.
            if (Screen_Msg_Turn_OnOff || model.getMsg_type() == 888) {
                LogUtil.e("test_msg", "当公屏消息开启，或者msgtype是公屏消息关闭说明的时候，才将消息加入到消息列表");
                roomMsgAndPushModelList.add(model);
                // The oldest entry is dropped after each add, so the list never holds more than
                // 100 messages.
                if (roomMsgAndPushModelList.size() > 100) {
                    roomMsgAndPushModelList.remove(0);
                }
                roomMsgAdapter.setNewData(roomMsgAndPushModelList);
                if (msgIsScrollBottom) {
                    try {
                        // Scrolling is delayed by 300 ms, which gives the adapter time to lay out
                        // the new item before the last position is targeted.
                        mBinding.rvMsg.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mBinding.rvMsg.smoothScrollToPosition(roomMsgAdapter.getData().size() - 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mBinding.ivMoreMsg.setVisibility(View.GONE);
                } else {
                    // When the reader has scrolled up, the more-messages indicator appears, but
                    // not while the keyboard is open.
                    if (keyBoardIsShow) {
                    } else {
                        mBinding.ivMoreMsg.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息到频道
     *
     * @param msg
     */
    public void sendChannelMessage(final String msg) {
        // Nothing is sent, and nothing is shown, until both the RTM client and the channel exist.
        if (mRtmClient == null || mRtmChannel == null) {
            return;
        }
        try {
            RtmMessage message = mRtmClient.createMessage();
            // Concatenating with "" turns a null msg into the text "null" instead of throwing.
            message.setText("" + msg);
            mRtmChannel.sendMessage(message, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    Log.e("xxx", "RTM 频道消息(自己发的)：" + "onMessageChannelReceive " + " msg = " + msg);
                    // The sender's own message reaches ChannelRunMethod only through this success
                    // callback. A failed send is only logged.
                    ChannelRunMethod(mContext.getSafeUser().getWowo_id(), msg);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    LogUtil.e("xxx", "Fails to send the message to the channel, errorCode = " + errorInfo.getErrorCode() + "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发公屏消息
     */

    private void sendToMsg(String msg) {
        String mM = "";
        if (longClickInfoList != null && longClickInfoList.size() > 0) {
            LogUtil.e("test_long", "@的消息longClickInfoList.size===" + longClickInfoList.size());
            RoomMsgAndPushModel msgAndPushModel = RoomMsgUtil.GetRoomMsgBean_Normal_AtSomeone(mContext.getSafeUser(), msg, longClickInfoList);
            mM = BaseJson.toJson(msgAndPushModel);
        } else {
            LogUtil.e("test_long", "普通消息");
            RoomMsgAndPushModel msgAndPushModel = RoomMsgUtil.GetRoomMsgBean_Normal(mContext.getSafeUser(), msg);
            mM = BaseJson.toJson(msgAndPushModel);
        }
        sendChannelMessage(mM);
        // The @ targets apply to one message only. They are replaced with a fresh list after every
        // send.
        longClickInfoList = new ArrayList<>();
        mBinding.etMsg.setText("");
    }



    /**
     * 发送弹幕消息
     *
     * @param msg
     */
    private void sendToDanmakuMsg(String msg, String iconUrl) {
        String mM = "";
        if (longClickInfoList != null && longClickInfoList.size() > 0) {
            LogUtil.e("test_long", "@人的弹幕消息longClickInfoList.size===" + longClickInfoList.size());
            RoomMsgAndPushModel msgAndPushModel = RoomMsgUtil.GetRoomMsgBean_Normal_AtSomeone(mContext.getSafeUser(), msg, longClickInfoList);
            msgAndPushModel.setIs_barrage(true);
            msgAndPushModel.setIs_vip_barrage(isShowVipBarrage);
            msgAndPushModel.setIcon_url(iconUrl);
            mM = BaseJson.toJson(msgAndPushModel);
        } else {
            LogUtil.e("test_long", "普通弹幕消息");
            RoomMsgAndPushModel msgAndPushModel = RoomMsgUtil.GetRoomMsgBean_Normal(mContext.getSafeUser(), msg);
            msgAndPushModel.setIs_barrage(true);
            msgAndPushModel.setIs_vip_barrage(isShowVipBarrage);
            msgAndPushModel.setIcon_url(iconUrl);
            mM = BaseJson.toJson(msgAndPushModel);
        }
        sendChannelMessage(mM);
        // The @ list and the input box are reset the same way as for a normal message.
        longClickInfoList = new ArrayList<>();
        mBinding.etMsg.setText("");
    }

    /**
     * 发送跟随进入房间消息
     */
    private void sendToFollowMsg() {
        String join_room_id = CMMKVUtils.outS("square_join_room_id");
        String join_user_id = CMMKVUtils.outS("square_join_room_user_id");
        String join_user_name = CMMKVUtils.outS("square_join_room_user_name");
        String position = CMMKVUtils.outS("square_join_room_position");
        //进入房间时携带的被跟随用户id不为空，说明是跟随进入的

        if (!TextUtils.isEmpty(join_user_id) && room_id.equals(join_room_id)) {
            // Without a saved nickname, no follow message is sent, but the seat popup below is
            // still attempted.
            if (!TextUtils.isEmpty(join_user_name)) {
                LogUtil.e("test_long", "跟随进入房间消息");
                UserModel userModel = new UserModel();
                userModel.setWowo_id(join_user_id);
                userModel.setNickname(join_user_name);
                RoomMsgAndPushModel mModel = new RoomMsgAndPushModel();
                mModel.setM_user_info(mContext.getSafeUser());
                mModel.setFollow_position(position);
                mModel.setFollow_user_info(userModel);
                mModel.setMsg_type(4);
                String mM = BaseJson.toJson(mModel);
                sendChannelMessage(mM);
            }

            boolean is_all = true;

            // Mic lists are searched in order: host, then sing, then singOne. The first match gets
            // the popup and the search stops.
            if (hostAdapter != null) {
                for (int i = 0; i < hostAdapter.getData().size(); i++) {
                    MicPlaceModel item = hostAdapter.getItem(i);
                    if (item != null && join_user_id.equals(item.getMic_wowo_id())) {
                        showHere(hostAdapter.getViewByPosition(mBinding.rvMicHost, i, com.oaks.halan.R.id.rl_all), item);
                        is_all = false;
                        break;
                    }
                }
            }


            if (singAdapter != null && is_all) {
                for (int i = 0; i < singAdapter.getData().size(); i++) {
                    MicPlaceModel item = singAdapter.getItem(i);
                    if (item != null && join_user_id.equals(item.getMic_wowo_id())) {
                        showHere(singAdapter.getViewByPosition(mBinding.rvMicSing, i, com.oaks.halan.R.id.rl_all), item);
                        is_all = false;
                        break;
                    }
                }
            }

            if (singOneAdapter != null && is_all) {
                for (int i = 0; i < singOneAdapter.getData().size(); i++) {
                    MicPlaceModel item = singOneAdapter.getItem(i);
                    if (item != null && join_user_id.equals(item.getMic_wowo_id())) {
                        showHere(singOneAdapter.getViewByPosition(mBinding.rvMicSingOne, i, com.oaks.halan.R.id.rl_all), item);
                        break;
                    }
                }
            }
        }
        // These keys are always cleared, even when the room did not match, so a saved follow is
        // used at most once.
        CMMKVUtils.enter("square_join_room_id", "");
        CMMKVUtils.enter("square_join_room_user_id", "");
        CMMKVUtils.enter("square_join_room_user_name", "");
        CMMKVUtils.enter("square_join_room_position", "");
    }

    private void showHere(View view, MicPlaceModel item) {
        // A null view means the seat has no laid-out item, and then nothing is shown.
        if (view != null) {
            HintFollowUserPopupWind ddd = new HintFollowUserPopupWind(mContext);
            // The popup is shown only while this dialog is visible. The 3 s dismiss is scheduled
            // either way.
            if (isShowing()) {
                ddd.setUserPhoto(item.getMic_icon());
                ddd.showPopupWindow(view);
            }
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ddd != null) {
                        ddd.dismiss();
                    }
                }
            }, 3000);
        }
    }


    /**
     * 解析礼物横幅消息并加入公屏消息列表
     *
     * @param msr
     */
    private void getPushIdea(String msr) {
        // Parses the gift banner JSON and adds it through addMsg, so the notice and public-screen
        // rules still apply.
        BannerMsgInRoomGift pushModel = (BannerMsgInRoomGift) BaseJson.parserObject(BannerMsgInRoomGift.class, msr);
        addMsg(RoomMsgUtil.getBannerMsgInRoomGift(pushModel));
    }

    /**
     * *设置最新送礼物的消息
     * */
    public void RefreshNewGiftMsg(OneGiftMsgModel model){
        try {
            if (model != null) {
                mBinding.tvNewGiftmsgMNickname.setText(model.getM_nickname());
                GlideUtils.loadImage(mContext, model.getGift_small_icon(), mBinding.ivNewGiftIcon);
                mBinding.tvNewGiftmsgToNickname.setVisibility(View.VISIBLE);
                mBinding.tvExt.setText(mContext.getStrRes(R.string.send));
                // When there is more than one recipient, a count is shown in place of a single
                // nickname.
                if (model.getTo_num() > 1){
                    mBinding.tvNewGiftmsgToNickname.setText(model.getTo_num() + mContext.getStrRes(R.string.ren_465afe3c118589de357745a709c0441f));
                }else {
                    mBinding.tvNewGiftmsgToNickname.setText(model.getTo_nickname());
                }

                // The count suffix appears only for more than one gift, for example "Rose x3".
                if (model.getGift_num() > 1){
                    mBinding.tvNewGiftMsg.setText(model.getGift_name() + " x" + model.getGift_num());
                }else {
                    mBinding.tvNewGiftMsg.setText(model.getGift_name());
                }
                mBinding.flGiftMsg.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the banner's space in the layout, so nothing below shifts.
                mBinding.flGiftMsg.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearFlagListMap() {
        try {
            if (flagUserMap != null) {
                flagUserMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFlagListMap(Map<String, FlagUserModel> list) {
        try {
            // The current map is cleared before being replaced. If the same map instance is passed
            // in, it ends up empty.
            if (flagUserMap != null) {
                flagUserMap.clear();
            }
            this.flagUserMap = list;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, FlagUserModel> getFlagUserMap() {
        return flagUserMap;
    }


    /**
     * *添加状态
     * */
    public void addPokerMap(String userID,String status) {
        try {
            // No map is created here. Entries are ignored until a map has been supplied.
            if (pokerMap != null) {
                pokerMap.put(userID,status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * *重置状态
     *
     * */
    public void clearPokerMap() {
        try {
            if (pokerMap != null) {
                pokerMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, String> getPokerMap() {
        return pokerMap;
    }


    /**
     * *重置pokerlist
     *
     * */
    public void clearPokerListMap() {
        try {
            if (pokerListMap != null) {
                pokerListMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPokerListMap(Map<String, PokerListModel> list) {
        this.pokerListMap = list;
    }

    /**
     * 存储用户的统计状态
     * */
    public void addPokerListMap(String id,PokerListModel model) {
        try {
            // Entries are ignored until setPokerListMap has supplied a map.
            if (pokerListMap != null){
                pokerListMap.put(id,model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PokerListModel getPokerListItem(String wowo_id) {
        try {
            if (pokerListMap != null) {
                return pokerListMap.get(wowo_id);
            }
            // A missing map and a missing entry both return null.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public Map<String, PokerListModel> getPokerListMap() {
        return pokerListMap;
    }


    public void clearCommonList() {
        try {
            if (commonList != null) {
                commonList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * *发送开始游戏 验证有无游戏正在进行
     * */
    private void pokerIsStart() {
        PokerSendModel pokerSendModel = new PokerSendModel();
        // Asks the server whether a card game is already running before one is started.
        pokerSendModel.setMsg_type("2023");
        pokerSendModel.setGame_type("card");
        SendServiceMqttMsg(pokerSendModel);
    }


    /**
     * *开始游戏
     * */
    private void pokerStartGame() {
        try {
            // Only a user who is on a mic can open the start dialog. Everyone else gets a toast.
            if (getMicFormId(mContext.getSafeUser().getWowo_id()) != null) {
                DialogManagerUtil.getInstance().showPokerStartDialog(mContext, getAllMics(), new PokerStartCallBack() {
                    @Override
                    public void start(int gameNum, String dealerwoid, String inviteWowoId) {
                        PokerSendModel pokerSendModel = new PokerSendModel();
                        // Carries the chosen round count, dealer and invitee. The starter is
                        // always the current user.
                        pokerSendModel.setMsg_type("2000");
                        pokerSendModel.setGame_type("card");
                        pokerSendModel.setPk_invitation_wowoid(inviteWowoId);
                        pokerSendModel.setPoker_card_Num(gameNum + "");
                        pokerSendModel.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                        pokerSendModel.setDealer_wowoid(dealerwoid);
                        SendServiceMqttMsg(pokerSendModel);
                    }
                });
            } else {
                showToast(mContext.getString(R.string.poker_game_need));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * *获取此用户所在的麦位号，不在麦上返回-2
     * */
    private int getMicSeat(String wowo_id) {
        try {
            MicPlaceModel micPlaceModel = getMicFormId(wowo_id);
            if (micPlaceModel != null) {
                return micPlaceModel.getMic_num();
            } else {
                // -2 means the user is not on any mic. It is also returned on error.
                return -2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    /**
     * *判断是否上麦
     * */
    private boolean isSeat() {
        try {
           return getMicFormId(mContext.getSafeUser().getWowo_id()) != null;
        } catch (Exception e) {
            e.printStackTrace();
            // Errors count as not seated.
            return false;
        }
    }

}
