package com.lorrotro.sweetchat.room.sing.dialog;
import android.content.Intent;
import android.view.View;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.PkGameCallBack;
import com.lorrotro.sweetchat.callback.PlateInfoCallBack;
import com.lorrotro.sweetchat.callback.PlateSelectCallBack;
import com.lorrotro.sweetchat.callback.SevenGameCallBack;
import com.lorrotro.sweetchat.callback.SevenResultCallBack;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.PkEndInviteEvent;
import com.lorrotro.sweetchat.event.RefreshHomeMineUserEvent;
import com.lorrotro.sweetchat.event.SevenEndInviteEvent;
import com.lorrotro.sweetchat.event.SevenInviteCancelEvent;
import com.lorrotro.sweetchat.event.SevenResultEndEvent;
import com.lorrotro.sweetchat.model.BoxSendModel;
import com.lorrotro.sweetchat.model.DiceSendModel;
import com.lorrotro.sweetchat.model.FlagSendModel;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.PkGameCallModel;
import com.lorrotro.sweetchat.model.PkStartGoModel;
import com.lorrotro.sweetchat.model.PlateInfoModel;
import com.lorrotro.sweetchat.model.SevenResultModel;
import com.lorrotro.sweetchat.model.SevenSeatModel;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceSelectDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.room.seven.dialog.SevenInviteDialog;
import com.lorrotro.sweetchat.room.seven.dialog.SevenResultDialog;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.PokerAudioPlayUtils;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * Room dialog that hosts the game panels inside rlGame and listens for MQTT client connect and
 * disconnect. When a game panel is expanded, the code hides every other game panel and the small
 * game bar first, so only one panel is visible in rlGame at a time.
 */
public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {

    private DialogSingRoomBinding mBinding;


    private int turn_pk_invite_time;
    private Timer turnTimer;

    private void diceInviteFail(LinkResultModel model) {
        if (model != null) {
            try {
                // The dice panel and small bar are reset before the dialog opens, so a failed
                // invite leaves no game on screen.
                mBinding.dlGameDice.modifyView(0);
                mBinding.rlGame.setVisibility(View.GONE);
                if (mBinding.tvGameSmall.getVisibility() == View.VISIBLE)
                    mBinding.tvGameSmall.setVisibility(View.GONE);
                // Only the user who started the dice invite is offered "invite again", which
                // starts a new round through diceIsStart. Everyone else gets a plain
                // acknowledgement.
                if (mContext.getSafeUser().getWowo_id().equals(model.getPk_fa_wowoid())) {
                    HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                    hPlateInfoDialog.setShowType(1);
                    hPlateInfoDialog.setInfo(mContext.getString(R.string.plate_people_no));
                    hPlateInfoDialog.setStrOk(mContext.getString(R.string.game_invite_again));
                    hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                        @Override
                        public void ok(PlateInfoModel result) {
                            diceIsStart();
                        }

                        @Override
                        public void cancel(PlateInfoModel result) {

                        }
                    });
                    hPlateInfoDialog.show();
                } else {
                    HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                    hPlateInfoDialog.setShowType(1);
                    hPlateInfoDialog.setInfo(mContext.getString(R.string.plate_people_no));
                    hPlateInfoDialog.setStrOk(mContext.getString(R.string.gold_ok));
                    hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                        @Override
                        public void ok(PlateInfoModel result) {

                        }

                        @Override
                        public void cancel(PlateInfoModel result) {

                        }
                    });
                    hPlateInfoDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void diceInvite(LinkResultModel model) {
        try {
            // Posted for every call, even when the model is null or this user sent the invite.
            // Only the receiver gets the selection dialog.
            EventUtil.post(new GameInviteEvent(2));
            if (model != null && !model.getSend_wowoid().equals(mContext.getSafeUser().getWowo_id())) {
                HDiceSelectDialog hPkSelectDialog = new HDiceSelectDialog(mContext);
                hPkSelectDialog.setInfo(LanguageUtil.getLanguageString(model.getPk_invite_msg_lan()));
                hPkSelectDialog.setTime(model.getPk_invite_time());
                hPkSelectDialog.setLinkid(model.getLinkid());
                hPkSelectDialog.setType(0);
                hPkSelectDialog.setCallBack(new PlateSelectCallBack() {
                    @Override
                    public void agree(String linkid) {
                        DiceSendModel diceSendModel = new DiceSendModel();
                        diceSendModel.setMsg_type("2092");
                        diceSendModel.setGame_type("dice");
                        diceSendModel.setPk_is_agree("1");
                        diceSendModel.setLinkid(linkid);
                        diceSendModel.setMoney_type("2");
                        diceSendModel.setSub_type("1");
                        SendServiceMqttMsg(diceSendModel);
                    }

                    @Override
                    public void cancel(String linkid) {
                        DiceSendModel diceSendModel = new DiceSendModel();
                        diceSendModel.setMsg_type("2092");
                        diceSendModel.setGame_type("dice");
                        diceSendModel.setPk_is_agree("3");
                        diceSendModel.setLinkid(linkid);
                        diceSendModel.setMoney_type("2");
                        diceSendModel.setSub_type("1");
                        SendServiceMqttMsg(diceSendModel);
                    }
                });
                hPkSelectDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void boxIsStart() {
        // Only a seated user may start the game. Box and turntable both use message 2070 and are
        // told apart only by game_type.
        if (isSeat()) {
            BoxSendModel boxSendModel = new BoxSendModel();
            boxSendModel.setMsg_type("2070");
            boxSendModel.setGame_type("newFlag");
            SendServiceMqttMsg(boxSendModel);
        } else {
            showToast(mContext.getString(R.string.poker_game_need));
        }
    }

    private void rotateIsStart() {
        if (isSeat()) {
            FlagSendModel flagSendModel = new FlagSendModel();
            flagSendModel.setMsg_type("2070");
            flagSendModel.setGame_type("TurnNew1_9");
            SendServiceMqttMsg(flagSendModel);
        } else {
            showToast(mContext.getString(R.string.poker_game_need));
        }
    }

    /**
     * Clears the countdown and hides the small bar. A cancelled java.util.Timer cannot schedule
     * new tasks, so any restart needs a new Timer instance.
     */
    private void closeTurnTime() {
        try {
            turn_pk_invite_time = 0;
            mBinding.tvGameSmall.setText("");
            mBinding.tvGameSmall.setVisibility(View.GONE);
            if (turnTimer != null) {
                turnTimer.cancel();
                turnTimer.purge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pk初始化
     */
    private void refreshPk(String type, LinkResultModel model) {
        // A null type changes nothing. Any other type that is not listed, including the "" passed
        // from the callback, falls to default and resets the PK panel whether or not the dialog is
        // showing.
        if (type == null) return;
        try {
            switch (type) {
                case "3004":
                    // Start and update messages are dropped while the dialog is hidden, so the
                    // panel is rebuilt from the next message once it is visible.
                    if (!isShowing()) return;
                    if (model.getUser_pk_ing() != null && model.getUser_pk_ing().size() > 0 && model.getUser_pk_ing().get(0) != null) {
                        EventUtil.post(new PkEndInviteEvent());
                        PkStartGoModel pkStartGoModel = model.getUser_pk_ing().get(0);
                        // A PK whose id matches the close id was closed by this user, so its
                        // updates are skipped until a different pk_id arrives.
                        if (mBinding.plGamePk.getClosePkId() == null || !mBinding.plGamePk.getClosePkId().equals(pkStartGoModel.getPk_id())) {
                            // In small mode only the two score counts are pushed, and the full
                            // panel stays collapsed.
                            if (pkStartGoModel != null && mBinding.plGamePk.getIsSmall() == 1)
                                initPkProgress(pkStartGoModel.getFa_num(), pkStartGoModel.getTo_num());
                            else {
                                if (mBinding.plGamePk.getVisibility() == View.GONE) {
                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                    mBinding.plGamePlate.setVisibility(View.GONE);
                                    mBinding.blGameBox.setVisibility(View.GONE);
                                    mBinding.tlGameTurn.setVisibility(View.GONE);
                                    mBinding.dlGameDice.setVisibility(View.GONE);
                                    mBinding.slGameSeven.setVisibility(View.GONE);
                                    mBinding.plGamePk.setVisibility(View.VISIBLE);
                                    mBinding.rlGame.setVisibility(View.VISIBLE);
                                    mBinding.plGamePk.setIsSmall(0);
                                    mBinding.plGamePk.setMineId(mContext.getSafeUser().getWowo_id());
                                    if (mBinding.rlPkSmall.getVisibility() == View.VISIBLE) {
                                        mBinding.rlPkSmall.setVisibility(View.GONE);
                                    }
                                }
                                initPkCallBack();
                            }
                            mBinding.plGamePk.setClosePkId(null);
                            mBinding.plGamePk.setModel(pkStartGoModel);
                            mBinding.plGamePk.refreshPk(1);
                        }
                    }
                    break;
                case "3005":
                    if (!isShowing()) return;
                    if (mBinding.plGamePk.getVisibility() == View.GONE) {
                        mBinding.tvGameSmall.setVisibility(View.GONE);
                        mBinding.plGamePlate.setVisibility(View.GONE);
                        mBinding.blGameBox.setVisibility(View.GONE);
                        mBinding.tlGameTurn.setVisibility(View.GONE);
                        mBinding.dlGameDice.setVisibility(View.GONE);
                        mBinding.slGameSeven.setVisibility(View.GONE);
                        mBinding.plGamePk.setVisibility(View.VISIBLE);
                        mBinding.rlGame.setVisibility(View.VISIBLE);
                    }
                    mBinding.plGamePk.setIsSmall(0);
                    String mine_id = mContext.getSafeUser().getWowo_id();
                    mBinding.plGamePk.setMineId(mine_id);
                    if (mBinding.rlPkSmall.getVisibility() == View.VISIBLE) {
                        mBinding.rlPkSmall.setVisibility(View.GONE);
                    }
                    initPkCallBack();
                    PkStartGoModel pkStartGoModel = new PkStartGoModel();
                    // Copies the 3005 message fields into a fresh PkStartGoModel, so the panel
                    // gets the same model type that 3004 supplies from user_pk_ing.
                    pkStartGoModel.setInvite_second(model.getInvite_second());
                    pkStartGoModel.setTo_num(model.getTo_num());
                    pkStartGoModel.setFa_num(model.getFa_num());
                    pkStartGoModel.setTime(model.getTime());
                    pkStartGoModel.setNum(model.getNum());
                    pkStartGoModel.setAward_type(model.getAward_type());
                    pkStartGoModel.setTo_wowo_id(model.getTo_wowo_id());
                    pkStartGoModel.setPk_fa_wowo_id(model.getPk_fa_wowo_id());
                    pkStartGoModel.setPk_id(model.getPk_id());
                    pkStartGoModel.setPk_fa_user(model.getPk_fa_user());
                    pkStartGoModel.setAgree_user(model.getAgree_user());
                    pkStartGoModel.setWin_info(model.getWin_info());
                    pkStartGoModel.setFa_pk_list(model.getFa_pk_list());
                    pkStartGoModel.setTo_pk_list(model.getTo_pk_list());
                    mBinding.plGamePk.setModel(pkStartGoModel);
                    mBinding.plGamePk.setClosePkId(null);
                    mBinding.plGamePk.refreshPk(2);
                    // Only the two PK participants refresh their home user data after this
                    // message.
                    if (mine_id != null && (mine_id.equals(model.getTo_wowo_id()) || mine_id.equals(model.getPk_fa_wowo_id())))
                        EventUtil.post(new RefreshHomeMineUserEvent());
                    break;
                default:
                    mBinding.plGamePk.setClosePkId(null);
                    mBinding.rlGame.setVisibility(View.GONE);
                    mBinding.plGamePk.refreshPk(0);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPkCallBack() {
        try {
            // Replaces any earlier callback on every call. Types: 1 gift dialog, 2 minimize to the
            // small bar, 3 close and reset, 4 open user page, 5 update the small-bar timer.
            mBinding.plGamePk.setCallBack(new PkGameCallBack() {
                @Override
                public void stepGame(PkGameCallModel result) {
                    if (result != null) {
                        try {
                            switch (result.getType()) {
                                case 1:
                                    HGiftDialog hGiftDialog = new HGiftDialog(mContext, result.getUserModel(), 0, room_id);
                                    hGiftDialog.show(mContext.getSupportFragmentManager(), "gift");
                                    break;
                                case 2:
                                    showGameSmall(6);
                                    break;
                                case 3:
                                    if (mBinding.rlPkSmall.getVisibility() == View.VISIBLE) {
                                        mBinding.rlPkSmall.setVisibility(View.GONE);
                                    }
                                    // An empty type falls through to the default branch of
                                    // refreshPk, which resets the panel. The model is not read
                                    // there, so null is allowed.
                                    refreshPk("", null);
                                    break;
                                case 4:
                                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                                    intent.putExtra("wowoid", result.getWowo_id());
                                    mContext.launchActivity(intent);
                                    break;
                                case 5:
                                    mBinding.tvPkSmallTime.setText(result.getPk_time());
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void refreshSeven(String type, LinkResultModel model) {
        try {
            // A null type resets the seven panel even while the dialog is not showing. closeGame
            // uses this for a local close that sends nothing.
            if (type == null) {
                mBinding.rlGame.setVisibility(View.GONE);
                mBinding.slGameSeven.refreshSeven(0);
            } else {
                if (!isShowing()) return;
                switch (type) {
                    case "3007":
                        // The invite dialog goes only to users who did not start the game. A null
                        // initiator id is treated as someone else, so the dialog is shown. Any
                        // panel from an earlier game is reset first.
                        if (model.getFa_wowo_id() == null || !model.getFa_wowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                            mBinding.tvGameSmall.setVisibility(View.GONE);
                            mBinding.rlGame.setVisibility(View.GONE);
                            mBinding.slGameSeven.refreshSeven(0);
                            mBinding.slGameSeven.setCloseId(null);
                            SevenInviteDialog sevenInviteDialog = new SevenInviteDialog(mContext);
                            sevenInviteDialog.setRoom_id(room_id);
                            sevenInviteDialog.setFa_wowo_id(model.getFa_wowo_id());
                            sevenInviteDialog.setiTime(model.getTimeout());
                            sevenInviteDialog.setCard_id(model.getCard_id());
                            sevenInviteDialog.setAward_type(model.getAward_type());
                            sevenInviteDialog.setNeed(model.getNeed());
                            if (model.getCard_fa_user() != null)
                                sevenInviteDialog.setFaName(model.getCard_fa_user().getNickname());
                            sevenInviteDialog.show();
                        }
                        break;
                    case "3009":
                        // Lets an open SevenInviteDialog for the same card_id react to the cancel
                        // before the local panel is cleared.
                        SevenInviteCancelEvent sevenInviteCancelEvent = new SevenInviteCancelEvent();
                        sevenInviteCancelEvent.setCard_id(model.getCard_id());
                        EventUtil.post(sevenInviteCancelEvent);
                        mBinding.tvGameSmall.setVisibility(View.GONE);
                        mBinding.rlGame.setVisibility(View.GONE);
                        mBinding.slGameSeven.refreshSeven(0);
                        mBinding.slGameSeven.setCloseId(null);
                        break;
                    case "3008":
                        mBinding.tvGameSmall.setVisibility(View.GONE);
                        mBinding.slGameSeven.refreshSeven(3);
                        mBinding.slGameSeven.setCloseId(null);
                        break;
                    case "3010":
                        // More than three entries in agree_infos, so four or more, means the seven
                        // game is running and is shown to everyone. With three or fewer, the else
                        // branch below shows the waiting table only to a user who is already in
                        // agree_infos.
                        if (model.getAgree_infos() != null && model.getAgree_infos().size() > 3) {
                            String closeId = mBinding.slGameSeven.getCloseId();
                            // A close id equal to this card_id means the user closed this game's
                            // panel, so its later 3010 updates are ignored. A close id left over
                            // from a different card is cleared so that it cannot hide this game.
                            if (closeId != null) {
                                if (closeId.equals(model.getCard_id()))
                                    return;
                                else
                                    mBinding.slGameSeven.setCloseId(null);
                            }
                            EventUtil.post(new SevenEndInviteEvent());
                            SevenResultEndEvent sevenResultEndEvent = new SevenResultEndEvent();
                            sevenResultEndEvent.setResult_type(1);
                            EventUtil.post(sevenResultEndEvent);
                            initSevenCallBack();
                            mBinding.slGameSeven.setMineId(mContext.getSafeUser().getWowo_id());
                            mBinding.slGameSeven.setModel(model);
                            mBinding.slGameSeven.refreshSeven(2);
                            // The server's "true" flag forces the panel out of small mode. Without
                            // it, the visibility check below would leave a minimized panel hidden.
                            if ("true".equals(model.getShowFaAnim()))
                                mBinding.slGameSeven.setIsSmall(0);
                            if (mBinding.slGameSeven.getVisibility() == View.GONE && mBinding.slGameSeven.getIsSmall() == 0) {
                                // When getCanGame() is 2, the game is shown only in the small bar
                                // (showGameSmall(7)) instead of taking over rlGame.
                                if (mBinding.slGameSeven.getCanGame() == 2) {
                                    showGameSmall(7);
                                } else {
                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                    mBinding.plGamePlate.setVisibility(View.GONE);
                                    mBinding.blGameBox.setVisibility(View.GONE);
                                    mBinding.tlGameTurn.setVisibility(View.GONE);
                                    mBinding.dlGameDice.setVisibility(View.GONE);
                                    mBinding.plGamePk.setVisibility(View.GONE);
                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                    mBinding.slGameSeven.setVisibility(View.VISIBLE);
                                    mBinding.rlGame.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            // The current user counts as joined only when a non-null seat holds
                            // the same wowo id. A null agree_infos list leaves the panel
                            // untouched.
                            boolean exists = false;
                            if (model.getAgree_infos() != null) {
                                for (SevenSeatModel sevenSeatModel : model.getAgree_infos()) {
                                    if (sevenSeatModel != null && sevenSeatModel.getWowo_id() != null && sevenSeatModel.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                        exists = true;
                                        break;
                                    }
                                }
                            }
                            if (exists) {
                                EventUtil.post(new SevenEndInviteEvent());
                                initSevenCallBack();
                                mBinding.slGameSeven.setMineId(mContext.getSafeUser().getWowo_id());
                                mBinding.slGameSeven.setModel(model);
                                mBinding.slGameSeven.refreshSeven(1);
                                mBinding.slGameSeven.setCloseId(null);
                                if (mBinding.slGameSeven.getVisibility() == View.GONE && mBinding.slGameSeven.getIsSmall() == 0) {
                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                    mBinding.plGamePlate.setVisibility(View.GONE);
                                    mBinding.blGameBox.setVisibility(View.GONE);
                                    mBinding.tlGameTurn.setVisibility(View.GONE);
                                    mBinding.dlGameDice.setVisibility(View.GONE);
                                    mBinding.plGamePk.setVisibility(View.GONE);
                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                    mBinding.slGameSeven.setVisibility(View.VISIBLE);
                                    mBinding.rlGame.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    case "3011":
                        mBinding.tvGameSmall.setVisibility(View.GONE);
                        mBinding.rlGame.setVisibility(View.GONE);
                        mBinding.slGameSeven.refreshSeven(0);
                        mBinding.slGameSeven.setCloseId(null);
                        SevenResultDialog sevenResultDialog = new SevenResultDialog(mContext);
                        List<SevenResultModel> resultModels = model.getWin_info_poker();
                        boolean isWin = false;
                        if (resultModels != null && resultModels.size() > 0) {
                            for (SevenResultModel sevenResultModel : resultModels) {
                                // The user has won when their wowo id appears as send_wowoid in
                                // any entry of win_info_poker. An empty or null list means a loss,
                                // and the home user refresh below is then skipped.
                                if (sevenResultModel != null && sevenResultModel.getSend_wowoid() != null && sevenResultModel.getSend_wowoid().equals(mContext.getSafeUser().getWowo_id())) {
                                    isWin = true;
                                    break;
                                }
                            }

                        }
                        sevenResultDialog.setSevenGame(isWin);
                        sevenResultDialog.setAward_type(model.getAward_type());
                        sevenResultDialog.setCard_need(model.getNeed());
                        sevenResultDialog.setResultModels(resultModels);
                        sevenResultDialog.setCallBack(new SevenResultCallBack() {
                            @Override
                            public void goAgain(String cardId, String fa_wowo_id) {
                                goSevenAgain(cardId, fa_wowo_id);
                            }
                        });
                        sevenResultDialog.show();
                        if (isWin) {
                            EventUtil.post(new RefreshHomeMineUserEvent());
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSevenCallBack() {
        try {
            // The callback is installed only once. Repeated 3010 messages keep the first instance
            // instead of replacing it.
            if (mBinding.slGameSeven.getCallBack() == null) {
                mBinding.slGameSeven.setCallBack(new SevenGameCallBack() {
                    @Override
                    public void chuPoker(String cardId, String user_wowo_id, String poker_id, String poker_is_specific) {
                        goSevenSend(cardId, user_wowo_id, poker_id, poker_is_specific);
                    }

                    @Override
                    public void tipPoker(String cardId) {
                        goSevenTip(cardId);
                    }

                    @Override
                    public void closeGame(String cardId, String send_wowo_id) {
                        // A null cardId closes the panel locally with no confirmation and no
                        // server message. Otherwise the user must confirm before the cancel is
                        // sent and the poker audio stops.
                        if (cardId != null) {
                            HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                            hPlateInfoDialog.setInfo(mContext.getString(R.string.seven_exit_game));
                            hPlateInfoDialog.setStrOk(mContext.getStrRes(R.string.ok));
                            hPlateInfoDialog.setStrCancel(mContext.getStrRes(R.string.give_up));
                            hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                                @Override
                                public void ok(PlateInfoModel result) {
                                    goSevenCancel(cardId, send_wowo_id);
                                    PokerAudioPlayUtils.getInterest().stopAudio();
                                }

                                @Override
                                public void cancel(PlateInfoModel result) {

                                }
                            });
                            hPlateInfoDialog.show();
                        } else {
                            refreshSeven(null, null);
                        }
                    }

                    @Override
                    public void againInvite(String cardId) {
                        goSevenStartInfo(cardId);
                    }

                    @Override
                    public void goHelp() {

                    }

                    @Override
                    public void closeTuoGuan(String cardId) {
                        goSevenTuo(cardId);
                    }

                    @Override
                    public void showSmall(String name) {
                        showGameSmall(7);
                        mBinding.tvGameSmall.setText(name);
                        // The selected state is set only for a non-empty name, so an empty name
                        // leaves the small bar unselected.
                        mBinding.tvGameSmall.setSelected(!StringUtils.isEmpty(name));
                    }

                    @Override
                    public void showToast(String toast) {
                        mContext.showToast(toast);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
