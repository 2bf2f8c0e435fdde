package com.lorrotro.sweetchat.room.sing.dialog;

import android.view.View;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.PlateCallBack;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.model.FlagSendModel;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.PlateModel;
import com.lorrotro.sweetchat.model.PlateSendModel;
import com.lorrotro.sweetchat.model.PlateUserModel;
import com.lorrotro.sweetchat.model.PokerItemModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.model.PokerSendModel;
import com.lorrotro.sweetchat.model.RoomSignModel;
import com.lorrotro.sweetchat.model.RotateSendModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateRankDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateResultDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateSelectDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerMineDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerOpenDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    private DialogSingRoomBinding mBinding;


    private HPlateSelectDialog plateSelectDialog;


    /**
     * Opens the poker dialog for a game_link value. A value of 2 always opens HPokerOpenDialog,
     * even when model is null. Any other value opens HPokerMineDialog only when model is non-null,
     * so a null model shows nothing. Exceptions are printed and not passed to the caller.
     */
    private void showMinePokerDialog(int game_link, PokerListModel model, int dealer_wowoid) {
        try {
            if (game_link == 2) {
                HPokerOpenDialog dialog = new HPokerOpenDialog(mContext);
                dialog.setModels(commonList);
                // Both dialog branches send the same three messages: cancel sends 2019, ok sends
                // 2011 with the chosen cards, and end sends 2017. Change both branches together.
                dialog.setCallBack(new PokerSelectCallBack() {
                    @Override
                    public void cancel(int position, PokerSelectModel model) {
                        PokerSendModel msgModel = new PokerSendModel();
                        msgModel.setMsg_type("2019");
                        msgModel.setGame_type("card");
                        SendServiceMqttMsg(msgModel);
                    }

                    @Override
                    public void ok(int position, PokerSelectModel model) {
                        // A null selection on ok sends nothing, so the dialog can close without
                        // telling the server anything.
                        if (model != null) {
                            //发送消息
                            PokerSendModel msgModel = new PokerSendModel();
                            msgModel.setMsg_type("2011");
                            msgModel.setGame_type("card");
                            msgModel.setDealer_card(model.getDealer_card());
                            msgModel.setSend_cards(model.getSend_cards());
                            SendServiceMqttMsg(msgModel);
                        }
                    }

                    @Override
                    public void end(int position, PokerSelectModel model) {
                        PokerSendModel msgModel = new PokerSendModel();
                        msgModel.setGame_type("card");
                        msgModel.setMsg_type("2017");
                        SendServiceMqttMsg(msgModel);
                    }
                });
                dialog.show();
            } else {
                if (model != null) {
                    HPokerMineDialog dialog = new HPokerMineDialog(mContext);
                    dialog.setCroupier(dealer_wowoid);
                    dialog.setCommonList(commonList);
                    dialog.setModel(model);
                    dialog.setCallBack(new PokerSelectCallBack() {
                        @Override
                        public void cancel(int position, PokerSelectModel model) {
                            PokerSendModel msgModel = new PokerSendModel();
                            msgModel.setMsg_type("2019");
                            msgModel.setGame_type("card");
                            SendServiceMqttMsg(msgModel);
                        }

                        @Override
                        public void ok(int position, PokerSelectModel model) {
                            if (model != null) {
                                //发送消息
                                PokerSendModel msgModel = new PokerSendModel();
                                msgModel.setMsg_type("2011");
                                msgModel.setGame_type("card");
                                msgModel.setDealer_card(model.getDealer_card());
                                msgModel.setSend_cards(model.getSend_cards());
                                SendServiceMqttMsg(msgModel);
                            }
                        }

                        @Override
                        public void end(int position, PokerSelectModel model) {
                            PokerSendModel msgModel = new PokerSendModel();
                            msgModel.setMsg_type("2017");
                            msgModel.setGame_type("card");
                            SendServiceMqttMsg(msgModel);
                        }
                    });
                    dialog.show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends 2044 with no seat check, unlike the flag start below.
     */
    private void flagIsStart() {
        FlagSendModel model = new FlagSendModel();
        model.setMsg_type("2044");
        model.setGame_type("insertFlag");
        SendServiceMqttMsg(model);
    }

    /**
     * Only a seated user gets the invite dialog. The 2027 message carries the user's own id as the
     * initiator and the picked player's id as the invitee.
     */
    private void flagStartGame() {
        try {


            if (isSeat()) {
                DialogManagerUtil.getInstance().showFlagStartDialog(mContext, getAllMics(), new PokerStartCallBack() {
                    @Override
                    public void start(int position, String closetName, String wowoid) {
                        FlagSendModel model = new FlagSendModel();
                        model.setMsg_type("2027");
                        model.setGame_type("insertFlag");
                        model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                        model.setPk_invitation_wowoid(wowoid);
                        SendServiceMqttMsg(model);
                    }
                });
            } else {
                showToast(mContext.getString(R.string.poker_game_need));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void rotateStartGame() {
        try {
            // The owner check comes before the seat check. A seated user who is not the owner gets
            // the rotate_room_user_no toast. A null roomModel counts as not the owner.
            if (roomModel != null && mContext.getSafeUser().getWowo_id().equals(roomModel.getOwner_id())) {//房主转盘可旋转
                if (isSeat()) {
                    DialogManagerUtil.getInstance().showRotateStartDialog(mContext, new PokerStartCallBack() {
                        @Override
                        public void start(int position, String closetName, String wowoid) {
                            RotateSendModel model = new RotateSendModel();
                            model.setMsg_type("2050");
                            model.setGame_type("turn");
                            model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                            // The dial position from the dialog is sent as a decimal string, for
                            // example position 3 is sent as "3".
                            model.setTurn_num(String.valueOf(position));
                            SendServiceMqttMsg(model);
                        }
                    });
                } else {
                    showToast(mContext.getString(R.string.poker_game_need));
                }
            } else {
                showToast(mContext.getStrRes(R.string.rotate_room_user_no));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The 3333 message and the two local sync calls share one try block. If sending throws,
     * goPkSync and goSevenSync are skipped.
     */
    private void gameSync() {
        try {
            PokerSendModel model = new PokerSendModel();
            model.setMsg_type("3333");
            SendServiceMqttMsg(model);
            goPkSync();
            goSevenSync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds. For example, 3725 gives 01:02:05
     * and 125 gives 00:02:05. Hours are not capped, so 360000 seconds gives 100:00:00.
     */
    private String getTimeShow(int secondNum) {
        try {
            int h = secondNum / 3600;
            int m = secondNum % 3600 / 60;
            int s = secondNum % 3600 % 60;
            String hStr = h + "";
            if (h < 10) hStr = "0" + h;
            String mStr = m + "";
            if (m < 10) mStr = "0" + m;
            String sStr = s + "";
            if (s < 10) sStr = "0" + s;
            String data = "";
            if (h > 0) {
                data = hStr + ":" + mStr + ":" + sStr;
            } else {
                data = "00:" + mStr + ":" + sStr;
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00:00";
        }
    }

    private int signTime;
    private Timer mSignTimer;

    /**
     * Shows the room sign countdown only when is_sign is 0, now_second is above 0 and sign_total
     * does not exceed max_sign. In every other case, including a null room or null sign info, the
     * countdown row is hidden.
     */
    public void showSign(RoomModel roomData) {
        try {
            if (roomData != null) {
                RoomSignModel signInfo = roomData.getSign_info();
                if (signInfo != null && signInfo.getIs_sign() == 0) {
                    int sign_total = signInfo.getSign_total();
                    int max_sign = signInfo.getMax_sign();
                    signTime = signInfo.getNow_second();
                    if (signTime > 0 && sign_total <= max_sign) {
                        // The starting value is drawn at once. The timer's first tick comes one
                        // second later.
                        String timeStr = MyCommonUtil.getStandardTime(signTime);
                        mBinding.tvDay.setText(timeStr);
                        mBinding.rlDay.setVisibility(View.VISIBLE);
                        TimerTask signTask = new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    // The Timer runs on its own thread, so the decrement and the
                                    // view changes are posted to the view's thread. This keeps
                                    // signTime changing on one thread only.
                                    mBinding.tvDay.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Worked example: now_second 3 shows 3, then 2 after
                                                // one second and 1 after two seconds. At three
                                                // seconds it reaches 0, and the row is hidden and
                                                // the timer is stopped.
                                                signTime--;
                                                if (signTime > 0) {
                                                    String timeStr = MyCommonUtil.getStandardTime(signTime);
                                                    mBinding.tvDay.setText(timeStr);
                                                } else {

                                                    mBinding.rlDay.setVisibility(View.GONE);
                                                    if (mSignTimer != null) {
                                                        mSignTimer.cancel();
                                                        mSignTimer.purge();
                                                    }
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
                        mSignTimer = new Timer();
                        // First run after 1000 ms, then every 1000 ms at a fixed rate. After a
                        // stall, missed ticks run back to back, so the countdown catches up
                        // instead of drifting.
                        mSignTimer.scheduleAtFixedRate(signTask, 1000, 1000);

                    } else {
                        mBinding.rlDay.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.rlDay.setVisibility(View.GONE);
                }
            } else {
                mBinding.rlDay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Needs a seat. Sends 2111 with type "start" and the user's own id as the initiator.
     */
    private void tenIsStart() {
        try {
            if (isSeat()) {
                PlateSendModel model = new PlateSendModel();

                model.setMsg_type("2111");
                model.setGame_type("ten");
                model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                model.setType("start");

                SendServiceMqttMsg(model);
            } else {
                showToast(mContext.getString(R.string.poker_game_need));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a seat. This method has no try block, so an exception here reaches the caller.
     */
    private void plateIsStart() {
        if (isSeat()) {
            PlateSendModel model = new PlateSendModel();
            model.setMsg_type("2070");
            model.setGame_type("TurnNew");
            SendServiceMqttMsg(model);
        } else {
            showToast(mContext.getString(R.string.poker_game_need));
        }
    }

    /**
     * A null model is ignored. With sub_type 2, the plate already on screen is updated in place.
     * Its invite time, out users and win data are kept, and refreshView(4) runs. Any other
     * sub_type replaces the plate with a new model and tries to open the panel.
     */
    private void refreshPlate(LinkResultModel model) {
        if (model != null) {
            try {
                if (model.getSub_type() == 2) {
                    PlateModel gameModel = mBinding.plGamePlate.getModel();
                    gameModel.setCanyu_num(model.getCanyu_num());
                    gameModel.setCoin_num_need(model.getCoin_num_need());
                    gameModel.setPeople_num(model.getPeople_num());
                    gameModel.setLinkid(model.getLinkid());
                    gameModel.setAdd_coin_num(model.getAdd_coin_num());
                    gameModel.setAll_coin_num(model.getAll_coin_num());
                    gameModel.setSendWowoidOwn(model.getSend_wowoid_own());
                    mBinding.plGamePlate.setRank_info(model.getRank_info());
                    mBinding.plGamePlate.setModel(gameModel);
                    mBinding.plGamePlate.setMineWoId(mContext.getSafeUser().getWowo_id());
                    // The local diamond and coin balances change only when this user is the sender
                    // named in the result. Other users' results leave the wallet as it is.
                    if (mContext.getSafeUser().getWowo_id().equals(model.getSend_wowoid_own())) {
                        UserModel userModel = mContext.getSafeUser();
                        userModel.setDiamond_num(model.getDiamond_num());
                        userModel.setCoin_num(model.getCoin_num());
                        mContext.setUser(userModel);
                    }
                    mBinding.plGamePlate.refreshView(4);
                } else {
                    PlateModel gameModel = fillPlate(model);
                    mBinding.plGamePlate.setModel(gameModel);
                    mBinding.plGamePlate.setMineWoId(mContext.getSafeUser().getWowo_id());
                    mBinding.plGamePlate.refreshView(0);
                    showPlate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing happens while the select dialog is showing. Nothing happens either when the plate
     * panel or the minimized game entry is already visible, so an open or minimized game is not
     * rebuilt. The callback is set again each time the panel opens.
     */
    private void showPlate() {
        try {
            if (plateSelectDialog != null && plateSelectDialog.isShowing()) {
                LogUtil.rd("显示邀请框");
            } else {
                if (mBinding.tvGameSmall.getVisibility() == View.GONE && mBinding.plGamePlate.getVisibility() == View.GONE) {
                    mBinding.plGamePlate.setCallBack(new PlateCallBack() {
                        @Override
                        public void close() {
                            try {
                                showGameSmall(1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void help() {
                            gameHelp("TurnNew");
                        }

                        @Override
                        public void rank() {
                            try {
                                HPlateRankDialog dialog = new HPlateRankDialog(mContext);
                                dialog.setRoomid(room_id);
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void win(PlateUserModel model) {
                            try {
                                mBinding.rlGame.setVisibility(View.GONE);
                                mBinding.tvGameSmall.setVisibility(View.GONE);
                                if (model != null) {
                                    HPlateResultDialog dialog = new HPlateResultDialog(mContext);
                                    dialog.setModel(model);
                                    dialog.show();

                                    //发聊天室消息（送到谁）
                                    if (mContext.getSafeUser().getWowo_id().equals(model.getUser_id())) {
                                        String sendMessage = BaseJson.toJson(RoomMsgUtil.pushGamePlate(mContext.getSafeUser().getNickname(), model.getAll_coin_num()));
                                        sendChannelMessage(sendMessage);
                                    }
                                }

                                mBinding.plGamePlate.refreshView(5);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void go(PlateModel model) {
                            // Nothing is sent without a linkid, because the 2082 join message
                            // names the round by that id.
                            if (model != null && model.getLinkid() != null) {
                                //发送消息
                                PlateSendModel msgModel = new PlateSendModel();
                                msgModel.setMsg_type("2082");
                                msgModel.setGame_type("TurnNew");
                                msgModel.setPk_is_agree("1");
                                msgModel.setLinkid(model.getLinkid());
                                msgModel.setMoney_type("2");
                                msgModel.setSub_type("2");
                                SendServiceMqttMsg(msgModel);
                            }
                        }
                    });

                    // Every other game view is hidden so that only the plate shows inside the
                    // shared game container.
                    mBinding.tvGameSmall.setVisibility(View.GONE);
                    mBinding.dlGameDice.setVisibility(View.GONE);
                    mBinding.blGameBox.setVisibility(View.GONE);
                    mBinding.tlGameTurn.setVisibility(View.GONE);
                    mBinding.plGamePk.setVisibility(View.GONE);
                    mBinding.slGameSeven.setVisibility(View.GONE);

                    mBinding.plGamePlate.setVisibility(View.VISIBLE);
                    mBinding.rlGame.setVisibility(View.VISIBLE);

                    plateSelectDialog = null;
                    mBinding.dlGameDice.modifyView(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Never returns null. A null model gives an empty PlateModel.
     */
    private PlateModel fillPlate(LinkResultModel model) {
        PlateModel gameModel = new PlateModel();
        if (model != null) {
            gameModel.setPk_invite_time(model.getPk_invite_time());
            gameModel.setRank_info(model.getRank_info());
            gameModel.setCanyu_num(model.getCanyu_num());
            gameModel.setCoin_num_need(model.getCoin_num_need());
            gameModel.setPeople_num(model.getPeople_num());
            gameModel.setLinkid(model.getLinkid());
            gameModel.setOut_user(model.getOut_user());
            gameModel.setAdd_coin_num(model.getAdd_coin_num());
            gameModel.setWin_data(model.getWin_data());
            gameModel.setAll_coin_num(model.getAll_coin_num());
            gameModel.setSendWowoidOwn(model.getSend_wowoid_own());
        }
        return gameModel;
    }





    private List<PokerItemModel> commonList;
}
