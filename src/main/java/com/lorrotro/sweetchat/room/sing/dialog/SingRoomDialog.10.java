package com.lorrotro.sweetchat.room.sing.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.DiceCallBack;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.RefreshBalanceEvent;
import com.lorrotro.sweetchat.model.DiceModel;
import com.lorrotro.sweetchat.model.DiceSendModel;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.PkStartGoModel;
import com.lorrotro.sweetchat.model.PlateSendModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceResultDialog;
import com.lorrotro.sweetchat.ui.dialog.RoomGameDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.util.List;
import org.jsoup.helper.StringUtil;

/**
 * Room dialog that hosts the in-room game panels, the shared minimized game icon and the PK
 * progress bar, and listens for MQTT client connect and disconnect events.
 */
public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {

    private DialogSingRoomBinding mBinding;
    private RoomGameDialog webGameDialog;

    /**
     * 游戏挂件显示
     *
     * @param gameType 游戏类型
     */
    private void showGameSmall(int gameType) {
        switch (gameType) {
            case 1:
                // 转盘
                try {
                    // getIsSmall() == 0 guards against collapsing twice; if the panel is already
                    // small, nothing is changed.
                    if (mBinding.plGamePlate.getIsSmall() == 0) {
                        mBinding.rlPkSmall.setVisibility(View.GONE);
                        mBinding.rlGame.setVisibility(View.GONE);
                        mBinding.plGamePlate.setIsSmall(1);
                        // The text is cleared so that only the background image shows.
                        mBinding.tvGameSmall.setText("");
                        mBinding.tvGameSmall.setBackgroundResource(R.drawable.zhuanpan_small);
                        mBinding.tvGameSmall.setVisibility(View.VISIBLE);
                        mBinding.tvGameSmall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    mBinding.plGamePlate.setIsSmall(0);
                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                    // Restoring clears the small flag first and shows the panel
                                    // and container only if they are GONE.
                                    if (mBinding.plGamePlate.getVisibility() == View.GONE) {
                                        mBinding.plGamePlate.setVisibility(View.VISIBLE);
                                    }
                                    if (mBinding.rlGame.getVisibility() == View.GONE) {
                                        mBinding.rlGame.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // 骰子
                try {
                    if (mBinding.dlGameDice.getIsSmall() == 0) {
                        mBinding.rlPkSmall.setVisibility(View.GONE);
                        mBinding.rlGame.setVisibility(View.GONE);
                        mBinding.dlGameDice.setIsSmall(1);
                        mBinding.tvGameSmall.setText("");
                        mBinding.tvGameSmall.setBackgroundResource(R.drawable.shaizi_xiao);
                        mBinding.tvGameSmall.setVisibility(View.VISIBLE);
                        mBinding.tvGameSmall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    mBinding.dlGameDice.setIsSmall(0);
                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                    if (mBinding.dlGameDice.getVisibility() == View.GONE) {
                                        mBinding.dlGameDice.setVisibility(View.VISIBLE);
                                    }
                                    if (mBinding.rlGame.getVisibility() == View.GONE) {
                                        mBinding.rlGame.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    if (mBinding.tlGameTurn.getIsSmall() == 0) {
                        mBinding.rlPkSmall.setVisibility(View.GONE);
                        mBinding.rlGame.setVisibility(View.GONE);
                        mBinding.tlGameTurn.setIsSmall(1);
                        mBinding.tvGameSmall.setText("");
                        mBinding.tvGameSmall.setBackgroundResource(R.drawable.zhuanpan_suolue);
                        mBinding.tvGameSmall.setVisibility(View.VISIBLE);
                        mBinding.tvGameSmall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    mBinding.tlGameTurn.setIsSmall(0);
                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                    if (mBinding.tlGameTurn.getVisibility() == View.GONE) {
                                        mBinding.tlGameTurn.setVisibility(View.VISIBLE);
                                    }
                                    if (mBinding.rlGame.getVisibility() == View.GONE) {
                                        mBinding.rlGame.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // Unlike the other cases, no small flag is set and the click listener is removed,
                // so tapping the icon does nothing.
                try {
                    mBinding.tvGameSmall.setBackgroundResource(R.drawable.zhuanpan_suolue);
                    mBinding.tvGameSmall.setOnClickListener(null);
                    mBinding.rlPkSmall.setVisibility(View.GONE);
                    mBinding.tvGameSmall.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                // web小窗口
                try {
                    // setSmall(true) is called before dismiss and setSmall(false) before show. If
                    // webGameDialog is null, the icon still appears but tapping it only hides it.
                    if (webGameDialog != null) {
                        webGameDialog.setSmall(true);
                        webGameDialog.dismiss();
                    }
                    mBinding.tvGameSmall.setText("");
                    mBinding.tvGameSmall.setBackgroundResource(R.drawable.room_game_web);
                    mBinding.rlPkSmall.setVisibility(View.GONE);
                    mBinding.tvGameSmall.setVisibility(View.VISIBLE);
                    mBinding.tvGameSmall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                mBinding.tvGameSmall.setVisibility(View.GONE);
                                if (webGameDialog != null) {
                                    webGameDialog.setSmall(false);
                                    webGameDialog.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                // PK
                try {
                    PkStartGoModel pkModel = mBinding.plGamePk.getModel();
                    // A PK is minimized only when a model is present; it uses rlPkSmall instead of
                    // the shared icon.
                    if (mBinding.plGamePk.getIsSmall() == 0 && pkModel != null) {
                        mBinding.plGamePk.setVisibility(View.GONE);
                        mBinding.rlGame.setVisibility(View.GONE);
                        mBinding.plGamePk.setIsSmall(1);
                        // The remaining time is shown only when getRefreshType() is 1; otherwise
                        // tvPkSmallTime is left as it was.
                        if (mBinding.plGamePk.getRefreshType() == 1) {
                            mBinding.tvPkSmallTime.setText(MyCommonUtil.getStandardTime(mBinding.plGamePk.getiTime()));
                            mBinding.tvPkSmallTime.setVisibility(View.VISIBLE);
                        }
                        // The close button is hidden when the current user is either the initiator
                        // or the accepting user of the PK.
                        boolean isSelf = false;
                        UserModel pk_fa_user = pkModel.getPk_fa_user();
                        if (pk_fa_user != null) {
                            GlideUtils.loadCircleImage(mContext, pk_fa_user.getIcon_url(), mBinding.ivPkSmallLeft);
                            if (pk_fa_user.getWowo_id() != null && pk_fa_user.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                isSelf = true;
                            }
                        }
                        UserModel agree_user = pkModel.getAgree_user();
                        if (agree_user != null) {
                            GlideUtils.loadCircleImage(mContext, agree_user.getIcon_url(), mBinding.ivPkSmallRight);
                            if (agree_user.getWowo_id() != null && agree_user.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                isSelf = true;
                            }
                        }
                        if (isSelf) {
                            mBinding.ivPkSmallClose.setVisibility(View.GONE);
                        } else {
                            mBinding.ivPkSmallClose.setVisibility(View.VISIBLE);
                        }
                        initPkProgress(pkModel.getFa_num(), pkModel.getTo_num());
                        parserZj.decodeFromAssets("pk_result_no.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    mBinding.svProgress.setImageDrawable(drawable);
                                    mBinding.svProgress.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // If parsing fails, the progress image is left without an animation.
                            @Override
                            public void onError() {

                            }
                        });
                        mBinding.rlPkSmall.setVisibility(View.VISIBLE);
                        mBinding.ivPkSmallClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The pk id is the one captured when the PK was minimized, not one
                                // read at the time of the click.
                                mBinding.plGamePk.setClosePkId(pkModel.getPk_id());
                                mBinding.rlPkSmall.setVisibility(View.GONE);
                                refreshPk("", null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    if (mBinding.slGameSeven.getIsSmall() == 0) {
                        mBinding.rlPkSmall.setVisibility(View.GONE);
                        // Unlike cases 1 to 3, this case also hides the game view itself, not just
                        // its container.
                        mBinding.slGameSeven.setVisibility(View.GONE);
                        mBinding.rlGame.setVisibility(View.GONE);
                        mBinding.slGameSeven.setIsSmall(1);
                        mBinding.tvGameSmall.setText("");
                        mBinding.tvGameSmall.setBackgroundResource(R.drawable.ic_seven_small_poker);
                        mBinding.tvGameSmall.setVisibility(View.VISIBLE);
                        mBinding.tvGameSmall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    mBinding.slGameSeven.setIsSmall(0);
                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                    if (mBinding.slGameSeven.getVisibility() == View.GONE) {
                                        mBinding.slGameSeven.setVisibility(View.VISIBLE);
                                    }
                                    if (mBinding.rlGame.getVisibility() == View.GONE) {
                                        mBinding.rlGame.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * pk进度条显示
     */
    private void initPkProgress(int faNum, int toNum) {
        mBinding.tvPkProgressLeft.setText("" + faNum);
        mBinding.tvPkProgressRight.setText("" + toNum);
        // Equal counts, including 0 against 0, are handled first, so the division below never gets
        // a zero total.
        if (faNum == toNum) {
            setProgressWidth(40);
        } else if (faNum == 0) {
            setProgressWidth(10);
        } else if (toNum == 0) {
            setProgressWidth(70);
        } else {
            // div is used as faNum's share of the total; the clamps at 0.125 and 0.875 give 10 and
            // 70, the same widths as 0.125 * 80 and 0.875 * 80, so the width always stays between
            // 10 and 70 dp. Example: faNum 3 and toNum 1 give 0.75, so the width is 60 dp.
            double div = MyCommonUtil.div(faNum, faNum + toNum, 3);
            if (div < 0.125) {
                setProgressWidth(10);
            } else if (div > 0.875) {
                setProgressWidth(70);
            } else {
                setProgressWidth((int) (div * 80));
            }
        }

    }

    private void setProgressWidth(int width) {
        // The cast requires ivPkProgressLeft to sit in a RelativeLayout; the width argument is in
        // dp and is converted to pixels here.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mBinding.ivPkProgressLeft.getLayoutParams();
        linearParams.width = SizeUtils.dp2px(width);
        mBinding.ivPkProgressLeft.setLayoutParams(linearParams);
    }

    /**
     * 骰子游戏开始
     */
    private void diceIsStart() {
        // Only seated users can start the dice game; a request with message type 2070 and game
        // type dice is sent over MQTT.
        if (isSeat()) {
            PlateSendModel model = new PlateSendModel();
            model.setMsg_type("2070");
            model.setGame_type("dice");
            SendServiceMqttMsg(model);
        } else {
            showToast(mContext.getString(R.string.poker_game_need));
        }
    }

    /**
     * 骰子游戏展示
     */
    private void diceInviteResult(LinkResultModel model) {
        if (model != null) {
            try {
                DiceModel viewModel = new DiceModel();
                viewModel.setLinkid(model.getLinkid());
                viewModel.setHistory_win(model.getHistory_win());
                viewModel.setPk_fa_wowoid(model.getPk_fa_wowoid());
                // The current user's id is stored in each dice model so the view can compare it
                // with the initiator and bettors.
                viewModel.setWoId(mContext.getSafeUser().getWowo_id());
                viewModel.setPk_invite_time(model.getPk_invite_time());
                mBinding.dlGameDice.setModel(viewModel);
                mBinding.dlGameDice.modifyView(1);
                showDice();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 骰子游戏时间更新
     */
    private void diceTime(LinkResultModel model) {
        if (model != null) {
            try {
                DiceModel viewModel = new DiceModel();
                viewModel.setLinkid(model.getLinkid());
                viewModel.setHistory_win(model.getHistory_win());
                viewModel.setUser_canyu(model.getUser_canyu());
                viewModel.setWoId(mContext.getSafeUser().getWowo_id());
                viewModel.setPk_invite_time(model.getPk_invite_time());
                viewModel.setBet_info(model.getBet_info());
                viewModel.setPk_fa_wowoid(model.getPk_fa_wowoid());
                mBinding.dlGameDice.setModel(viewModel);
                mBinding.dlGameDice.modifyView(2);
                showDice();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 骰子更新
     */
    private void refreshDice(LinkResultModel model) {
        if (model != null) {
            try {
                DiceModel viewModel = new DiceModel();
                viewModel.setLinkid(model.getLinkid());
                viewModel.setBet_info(model.getBet_info());
                viewModel.setPk_fa_wowoid(model.getPk_fa_wowoid());
                viewModel.setWoId(mContext.getSafeUser().getWowo_id());
                // Unlike the other dice updates, this passes the model to modifyView without
                // calling setModel, and does not call showDice.
                mBinding.dlGameDice.modifyView(3, viewModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 骰子结果
     */
    private void diceResult(LinkResultModel model) {
        if (model != null) {
            try {
                DiceModel viewModel = new DiceModel();
                viewModel.setPk_fa_wowoid(model.getPk_fa_wowoid());
                viewModel.setDices(model.getDices());
                viewModel.setLost_user(model.getLost_user());
                viewModel.setWin_user(model.getWin_user());
                viewModel.setDice_win_type(model.getDice_win_type());
                viewModel.setBet_info(model.getBet_info());
                viewModel.setPk_fa_wowoid(model.getPk_fa_wowoid());
                viewModel.setWoId(mContext.getSafeUser().getWowo_id());
                // The result updates the dice view without calling showDice, so it is not brought
                // up if it was never shown.
                mBinding.dlGameDice.setModel(viewModel);
                mBinding.dlGameDice.modifyView(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示骰子游戏
     */
    private void showDice() {
        try {
            // The callback is set and the dice panel reset only when neither the small icon nor
            // the dice view is showing, so an open or minimized game is not disturbed.
            if (mBinding.tvGameSmall.getVisibility() == View.GONE && mBinding.dlGameDice.getVisibility() == View.GONE) {
                mBinding.dlGameDice.setCallBack(new DiceCallBack() {
                    @Override
                    public void small() {
                        try {
                            showGameSmall(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void win(String woId, List<DiceUserModel> win_user, List<DiceUserModel> lost_user, int dices, String dice_win_type) {
                        try {
                            // Clears the small state and hides both the container and the icon
                            // before the result dialog is shown.
                            mBinding.dlGameDice.setIsSmall(0);
                            mBinding.rlGame.setVisibility(View.GONE);
                            mBinding.tvGameSmall.setVisibility(View.GONE);
                            if (win_user != null && win_user.size() > 0) {
                                StringBuilder forTeamListName = new StringBuilder();
                                String forTeamListMoney = "0";
                                String winTeamName = "";
                                String winTeamMoney = "";
                                DiceUserModel selfModel = null;
                                for (DiceUserModel model : win_user) {
                                    if ("pk_user".equals(model.getBet_type())) {
                                        winTeamName = model.getNickname();
                                        winTeamMoney = model.getCoin_num_need();
                                    } else {
                                        forTeamListName.append(model.getNickname()).append("/");
                                        // Only one amount is kept for all non-pk_user winners, the
                                        // one from the last such entry in list order.
                                        forTeamListMoney = model.getCoin_num_need();
                                    }
                                    if (mContext.getSafeUser().getWowo_id().equals(model.getSend_wowoid())) {
                                        selfModel = model;
                                    }
                                }
                                // The losers are searched only when the current user is not among
                                // the winners; if several entries match, the last one is used.
                                if (selfModel == null && lost_user != null && lost_user.size() > 0) {
                                    for (DiceUserModel model : lost_user) {
                                        if (mContext.getSafeUser().getWowo_id().equals(model.getSend_wowoid())) {
                                            selfModel = model;
                                        }
                                    }
                                }
                                // 修改用户数据
                                if (selfModel != null) {
                                    UserModel model = mContext.getSafeUser();
                                    model.setDiamond_num(selfModel.getDiamond_num());
                                    model.setCoin_num(selfModel.getCoin_num());
                                    mContext.setUser(model);
                                    EventUtil.post(new RefreshBalanceEvent());
                                }
                                HDiceResultDialog diceResultDialog = new HDiceResultDialog(mContext);
                                if ("big".equals(dice_win_type)) {
                                    diceResultDialog.setBet_type(mContext.getString(R.string.dice_big));
                                } else if ("small".equals(dice_win_type)) {
                                    diceResultDialog.setBet_type(mContext.getString(R.string.dice_small));
                                }
                                diceResultDialog.setDiceNum("" + dices);
                                // This adds the losers to the caller's win_user list itself. It
                                // runs after the names, amounts and selfModel have been read from
                                // the winners, so those values only ever come from the winners
                                // and, failing that, the losers.
                                win_user.addAll(lost_user);
                                diceResultDialog.setWin_user(win_user);
                                diceResultDialog.show();
                                // Only the client whose user id equals woId posts the result to
                                // the channel; every other client just shows the result dialog.
                                if (mContext.getSafeUser().getWowo_id().equals(woId)) {
                                    String forTeamNames = forTeamListName.toString();
                                    if (!StringUtil.isBlank(winTeamName)) {
                                        String toJson = BaseJson.toJson(RoomMsgUtil.pushGameDice(winTeamName, winTeamMoney));
                                        sendChannelMessage(toJson);
                                    }
                                    if (!StringUtil.isBlank(forTeamNames)) {
                                        // Every name is appended with a trailing "/", which is cut
                                        // here, so "A/B/" is sent as "A/B".
                                        if (forTeamNames.endsWith("/")) {
                                            String toJson = BaseJson.toJson(RoomMsgUtil.pushGameDice(forTeamNames.substring(0, forTeamNames.length() - 1), forTeamListMoney));
                                            sendChannelMessage(toJson);
                                        } else {
                                            String toJson = BaseJson.toJson(RoomMsgUtil.pushGameDice(forTeamNames, forTeamListMoney));
                                            sendChannelMessage(toJson);
                                        }
                                    }
                                }
                            }
                            // Resets the dice view after each result, whether or not there were
                            // any winners.
                            mBinding.dlGameDice.modifyView(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void chooseBig(String linkId) {
                        // Big and small bets differ only in bet_type; both send message type 2096
                        // with the link id of the current round.
                        DiceSendModel diceSendModel = new DiceSendModel();
                        diceSendModel.setMsg_type("2096");
                        diceSendModel.setGame_type("dice");
                        diceSendModel.setLinkid(linkId);
                        diceSendModel.setBet_type("big");
                        SendServiceMqttMsg(diceSendModel);
                    }

                    @Override
                    public void chooseSmall(String linkId) {
                        DiceSendModel diceSendModel = new DiceSendModel();
                        diceSendModel.setMsg_type("2096");
                        diceSendModel.setGame_type("dice");
                        diceSendModel.setLinkid(linkId);
                        diceSendModel.setBet_type("small");
                        SendServiceMqttMsg(diceSendModel);
                    }

                    @Override
                    public void chooseBoss() {
                        showToast(mContext.getString(R.string.dice_boss_choose_fail));
                    }
                });
                // Only one game panel is shown at a time: every other panel is hidden before the
                // dice view and its container are made visible.
                mBinding.tvGameSmall.setVisibility(View.GONE);
                mBinding.plGamePlate.setVisibility(View.GONE);
                mBinding.blGameBox.setVisibility(View.GONE);
                mBinding.tlGameTurn.setVisibility(View.GONE);
                mBinding.plGamePk.setVisibility(View.GONE);
                mBinding.slGameSeven.setVisibility(View.GONE);
                mBinding.dlGameDice.setVisibility(View.VISIBLE);
                mBinding.rlGame.setVisibility(View.VISIBLE);
                mBinding.plGamePlate.refreshView(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
