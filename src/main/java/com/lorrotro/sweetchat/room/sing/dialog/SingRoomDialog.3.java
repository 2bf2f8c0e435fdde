package com.lorrotro.sweetchat.room.sing.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.BottomGameCallBack;
import com.lorrotro.sweetchat.callback.PkInfoCallBack;
import com.lorrotro.sweetchat.callback.RoomNoviceCallBack;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.ShowHGiftDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSmallRoomEvent;
import com.lorrotro.sweetchat.model.BottomGameModel;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.RoomSignModel;
import com.lorrotro.sweetchat.model.SingGiftModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.room.flag.dialog.HBottomGameDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkInfoDialog;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HRoomUserListActivity;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HGiftLogDialog;
import com.lorrotro.sweetchat.ui.dialog.HMicFaceDialog;
import com.lorrotro.sweetchat.ui.dialog.HNoviceDialog;
import com.lorrotro.sweetchat.ui.dialog.HTaskCenterDialog;
import com.lorrotro.sweetchat.ui.dialog.RoomGameDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketDialog;
import com.lorrotro.sweetchat.ui.rank.HRoomRankActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.OSUtils;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.youth.mybanner.listener.OnBannerClickListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {

    private DialogSingRoomBinding mBinding;
    private SoftKeyBoardListener softKeyBoardListener;
    private RoomMsgAdapter roomMsgAdapter;
    private List<RoomMsgAndPushModel> roomMsgAndPushModelList;
    private HGiftLogDialog giftLogDialog;
    private HTaskCenterDialog mTaskCenterDialog;
    private List<BottomGameModel> open_games;
    private String webUrl;
    /**
     * lastX and lastY hold the previous raw touch point during a drag. mdx and mdy keep the down
     * point for tap detection.
     */
    private int lastX;
    private int lastY;
    private int mdx;
    private int mdy;
    private SingGiftModel singGiftSmallModel;
    private int nBtnHeight = 0;
    /**
     * This is the character limit for the input: 60 normally, 15 in barrage mode.
     */
    private int input_all_num = 60;
    private int input_now_num = 0;
    private long MsgSendClickTime = 0L;
    /**
     * This is true while the message list is scrolled to its end. It decides whether new content
     * scrolls into view.
     */
    private boolean msgIsScrollBottom = true;
    private boolean keyBoardIsShow = false;
    /**
     * These are the @ tags inserted into the input. An entry is removed once its name no longer
     * appears in the text.
     */
    private List<LongClickInfoModel> longClickInfoList = new ArrayList<>();
    /**
     * This holds the ACTION_DOWN time in milliseconds, used to tell a tap from a drag.
     */
    private float downtime = 0.0F;

    public void initListener() {
        mBinding.llOpenRoomLayout.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // When open_room is 1 the tap does nothing. Otherwise the user confirms before
                // goOpenRoomTips runs.
                if (mRoomFirstVipInfoModel.getOpen_room() == 1)
                    return;

                AristocracyPurchaseDialog ald = new AristocracyPurchaseDialog(mContext, mContext.getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1), mContext.getString(R.string.text_shifouzhixing_caozuo));
                ald.setRightBtnStr(mContext.getString(R.string.yes))
                        .setRightCallBack(view -> goOpenRoomTips()).show();
            }
        });
        mBinding.ivSingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingInfoDialog singInfoDialog = new SingInfoDialog(mContext);
                singInfoDialog.setStrTitle(mContext.getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1));
                singInfoDialog.setStrInfo(mContext.getString(R.string.sing_fangzhengbisai));
                singInfoDialog.setStrOk(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c));
                singInfoDialog.setShowType(1);
                singInfoDialog.show();
            }
        });
        mBinding.tvSingUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingBottomDialog singBottomDialog = new SingBottomDialog(mContext);
                singBottomDialog.setRoom_id(room_id);
                // Only sing_type "2" selects bottom type 2. A null roomModel or any other type
                // gives 0.
                if (roomModel != null && "2".equals(roomModel.getSing_type()))
                    singBottomDialog.setBottom_type(2);
                else
                    singBottomDialog.setBottom_type(0);

                String wowoId = mContext.getSafeUser().getWowo_id();
                if (wowoId != null) {
                    // Room owners and users listed in admin_ids count as master admin. Without a
                    // wowo id none of these flags are set.
                    singBottomDialog.setMasterAdmin(roomModel != null && (wowoId.equals(roomModel.getOwner_id()) || admin_ids != null && admin_ids.contains(wowoId)));
                    singBottomDialog.setHost(getHostFromId(wowoId) != null);
                    singBottomDialog.setSing(getSingFormId(wowoId) != null);
                }
                singBottomDialog.show();
            }
        });
        mBinding.tvSingTou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingBottomDialog singBottomDialog = new SingBottomDialog(mContext);
                singBottomDialog.setRoom_id(room_id);
                // This button always opens type 5, and the sing flag is not set here.
                singBottomDialog.setBottom_type(5);

                String wowoId = mContext.getSafeUser().getWowo_id();
                if (wowoId != null) {
                    singBottomDialog.setMasterAdmin(roomModel != null && (wowoId.equals(roomModel.getOwner_id()) || admin_ids != null && admin_ids.contains(wowoId)));
                    singBottomDialog.setHost(getHostFromId(wowoId) != null);
                }
                singBottomDialog.show();
            }
        });
        mBinding.tvRankPoint.setOnClickListener(new View.OnClickListener() {//排行榜
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HRoomRankActivity.class);
                intent.putExtra("roomid", room_id);
                intent.putExtra("roomType", room_type);
                mContext.launchActivity(intent);

                goPoint("room_rank");
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.rlClose.setVisibility(View.VISIBLE);

                goPoint("room_closeRoom");
            }
        });
        mBinding.rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.rlClose.setVisibility(View.GONE);
            }
        });
        mBinding.ivBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.rlClose.setVisibility(View.GONE);
                // The room is saved under "ROOM_INFO" and the small-room event is posted before
                // dismiss(). Both happen while roomModel is still at hand.
                String s = BaseJson.toJson(roomModel);
                SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", s);
                EventUtil.post(new ShowSmallRoomEvent(roomModel));
                goPoint("room_closeRoom_min");
                dismiss();
            }
        });
        mBinding.ivCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String wowoId = mContext.getSafeUser().getWowo_id();
                    // The confirmation appears only while the PK refresh type is 1 and the current
                    // user is one of the two PK sides. Everyone else leaves at once.
                    if (wowoId != null && mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null &&
                            (wowoId.equals(mBinding.plGamePk.getModel().getPk_fa_wowo_id()) || wowoId.equals(mBinding.plGamePk.getModel().getTo_wowo_id()))) {
                        PkInfoDialog pkInfoDialog = new PkInfoDialog(mContext);
                        pkInfoDialog.setsInfo(mContext.getString(R.string.pk_exit));
                        pkInfoDialog.setCallBack(new PkInfoCallBack() {
                            @Override
                            public void goOk() {
                                mBinding.rlClose.setVisibility(View.GONE);
                                goPoint("room_closeRoom_out");
                                goRoomLeave(true);
                            }

                            @Override
                            public void goCancel() {
                                mBinding.rlClose.setVisibility(View.GONE);
                            }
                        });
                        pkInfoDialog.show();

                    } else {
                        mBinding.rlClose.setVisibility(View.GONE);
                        goPoint("room_closeRoom_out");
                        goRoomLeave(true);
                    }
                } catch (Exception e) {
                    // Any failure while checking PK state falls back to leaving directly, so the
                    // close button always leaves the room.
                    e.printStackTrace();

                    mBinding.rlClose.setVisibility(View.GONE);
                    goPoint("room_closeRoom_out");
                    goRoomLeave(true);
                }
            }
        });
        mBinding.cbDanmaku.setOnClickListener(new View.OnClickListener() {//点击弹幕按钮
            @Override
            public void onClick(View v) {
                if (mBinding.cbDanmaku.isSelected()) {
                    //如果已经选中
                    mBinding.tvBarrageTop.setVisibility(View.VISIBLE);
                    mBinding.cbDanmaku.setSelected(false);
                    mBinding.etMsg.setHint(getStrRes(R.string.laiagaliaoa));
                    // The normal chat limit is 60 characters.
                    input_all_num = 60;

                    mBinding.llDanmuVipLayout.setVisibility(View.GONE);
                } else {
                    mBinding.tvBarrageTop.setVisibility(View.GONE);
                    mBinding.cbDanmaku.setSelected(true);
                    String s = "" + mContext.getConfig().getBarrage_placeholder();
                    if (!StringUtils.isEmpty(s)) {
                        mBinding.etMsg.setHint(mContext.getString(R.string.room_chat_gold_num, s));
                    }
                    // Barrage mode limits the text to 15 characters.
                    input_all_num = 15;

                    // Entering barrage mode with a high enough VIP level turns the VIP barrage on
                    // at once, through the same click handler the user would tap. Below that level
                    // the lock icon is shown and the VIP barrage stays as it was.
                    if (mRoomFirstVipInfoModel != null && mContext.getUser_2().getVip_model() != null && mContext.getUser_2().getVip_level() >= mContext.getUser_2().getVip_model().getRoom_barrage_need_level()) {
                        mBinding.tvBtnDanmuVipOn.callOnClick();
                        mBinding.ivBtnDanmuVipSuo.setVisibility(View.GONE);
                    } else {
                        mBinding.ivBtnDanmuVipSuo.setVisibility(View.VISIBLE);
                    }

                    mBinding.llDanmuVipLayout.setVisibility(View.VISIBLE);
                }
                setTextNumUtil();
            }
        });
        mBinding.tvBtnDanmuVipOff.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {//贵族弹幕隐藏
            @Override
            public void onDebouncingClick(View v) {
                isShowVipBarrage = false;

                mBinding.tvBtnDanmuVipOff.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mBinding.tvBtnDanmuVipOff.setBackgroundResource(R.drawable.icon_vip_select_yes_0);

                mBinding.tvBtnDanmuVipOn.setTextColor(0xFF333333);
                mBinding.tvBtnDanmuVipOn.setBackgroundResource(UserNameColorUtils.getUserVipLevelDanmuBg(mContext, mRoomFirstVipInfoModel.getVip_level(), false));
            }
        });
        mBinding.tvBtnDanmuVipOn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {//贵族弹幕显示
            @Override
            public void onDebouncingClick(View v) {
                // A missing vip model is treated as allowed.
                if (mContext.getUser_2().getVip_model() == null || mContext.getUser_2().getVip_level() >= mContext.getUser_2().getVip_model().getRoom_barrage_need_level()) {//贵族显示

                    isShowVipBarrage = true;

                    mBinding.tvBtnDanmuVipOff.setTextColor(0xFF5725A3);
                    mBinding.tvBtnDanmuVipOff.setBackgroundResource(R.drawable.icon_vip_select_no_0);

                    mBinding.tvBtnDanmuVipOn.setTextColor(0x80333333);
                    mBinding.tvBtnDanmuVipOn.setBackgroundResource(UserNameColorUtils.getUserVipLevelDanmuBg(mContext, mRoomFirstVipInfoModel.getVip_level(), true));

                } else {
                    Intent intent = new Intent(mContext, OpenAristocracyActivity.class);
                    // The purchase page index is the required level minus one. For example, a need
                    // level of 3 opens index 2.
                    intent.putExtra(OpenAristocracyActivity.sIndex, mContext.getUser_2().getVip_model().getRoom_barrage_need_level() - 1);
                    mContext.launchActivity(intent);
                }
            }
        });
        mBinding.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SoftKeyBoardListener.HideSoftKeyboard(mBinding.etMsg);
                    mBinding.rlInput.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilsHelper.selectImageFromAlbum_Room(mContext, 0x1a3, room_id);

                goPoint("room_click_sendImage");
            }
        });
        mBinding.rvMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // canScrollVertically(1) is false only at the bottom. msgIsScrollBottom
                        // records whether later actions may auto-scroll to the newest message.
                        if (!mBinding.rvMsg.canScrollVertically(1)) {// can = false是滑动到底部
                            msgIsScrollBottom = true;
                            mBinding.ivMoreMsg.setVisibility(View.GONE);
                        } else {
                            msgIsScrollBottom = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mBinding.ivMoreMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    msgIsScrollBottom = true;
                    // With an empty list the target is -1. The try keeps any exception from that
                    // inside the handler, and the more-messages icon is still hidden.
                    mBinding.rvMsg.smoothScrollToPosition(roomMsgAndPushModelList.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mBinding.ivMoreMsg.setVisibility(View.GONE);
            }
        });
        softKeyBoardListener = new SoftKeyBoardListener(mContext);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {//键盘弹出
                LogUtil.e("xxx", "弹出软键盘的高度====" + height);
                if (OSUtils.isLorrotroAdaptationInput(mContext)) {
                    try {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.rlBottomMenu.getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // The menu is moved up from the top edge rather than the bottom, so
                        // ALIGN_PARENT_BOTTOM is removed first. Example: Max_Y 2340, 90dp = 270 px
                        // at density 3, statusBarHeight 72, keyboard height 900 and nBtnHeight 0
                        // give topMargin 2340 - 270 - 72 - 900 - 0 = 1098.
                        layoutParams.topMargin = (Max_Y - SizeUtils.dp2px(90) - statusBarHeight) - height - nBtnHeight;
                        mBinding.rlBottomMenu.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                keyBoardIsShow = true;
                try {
                    mBinding.ivMoreMsg.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void keyBoardHide(int height) {//键盘隐藏
                // This is the reverse of keyBoardShow: the margin is cleared and the menu is
                // pinned to the bottom again.
                if (OSUtils.isLorrotroAdaptationInput(mContext)) {
                    try {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.rlBottomMenu.getLayoutParams();
                        layoutParams.topMargin = 0;
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        mBinding.rlBottomMenu.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    mBinding.rlInput.setVisibility(View.GONE);

                    // After 100 ms the list scrolls to the newest item, but only if the user was
                    // already at the bottom. A user reading older messages is not moved.
                    mBinding.rlInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (msgIsScrollBottom) {
                                    mBinding.rvMsg.smoothScrollToPosition(roomMsgAdapter.getItemCount() - 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 100);
                } catch (Exception e) {
                }
                // The flag is cleared even if the layout or scroll steps fail.
                keyBoardIsShow = false;
            }
        });
        mBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send time is stored before validation. An empty or over-long attempt
                // therefore also starts a new 500 ms window, and taps inside it only get the
                // toast.
                if (System.currentTimeMillis() - MsgSendClickTime >= 500) {
                    MsgSendClickTime = System.currentTimeMillis();

                    // The limit is 60 characters for normal chat and 15 in barrage mode.
                    // input_now_num is kept current by the text watcher below.
                    if (input_now_num <= input_all_num) {
                        if (StringUtils.isEmpty(mBinding.etMsg.getText().toString())) {
                            showToast(mContext.getStrRes(R.string.bunengfasongkongxiao_e04684f99d6b6023dad4c867f8141999));
                            return;
                        }

                        if (mBinding.cbDanmaku.isSelected()) {//发弹幕
                            // "2" is passed only on the barrage path.
                            CheckMsgDanmaku(mBinding.etMsg.getText().toString(), "2");
                        } else {
                            CheckMsg(mBinding.etMsg.getText().toString());
                        }
                        try {
                            mBinding.rvMsg.smoothScrollToPosition(roomMsgAndPushModelList.size() - 1);//滑动到最新添加的地方
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mBinding.rlInput.setVisibility(View.GONE);
                        mBinding.etMsg.requestFocus();
                        SoftKeyBoardListener.HideSoftKeyboard(mBinding.etMsg);

                        // After any send the input returns to normal chat mode with the
                        // 60-character limit, whichever mode was used.
                        mBinding.cbDanmaku.setSelected(false);
                        mBinding.etMsg.setHint(getStrRes(R.string.laiagaliaoa));

                        mBinding.llDanmuVipLayout.setVisibility(View.GONE);
                        input_all_num = 60;
                        setTextNumUtil();

                        jointPoint("room_click_sendIm");
                    } else {
                        showToast(String.format(mContext.getResources().getString(R.string.zie_7ef98611b836987e87eb8a8f9e689818), input_all_num + ""));
                    }
                } else {
                    showToast(mContext.getStrRes(R.string.qingbuyaoshuapingyou_9aaf8ae1b1d899d983d81c159d0bb696));
                }
            }
        });
        mBinding.etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.e("test_long", "afterTextChanged");
                // runOnUiThread runs this block at once when already on the UI thread, where text
                // watchers fire. So input_now_num below is read after any tag cleanup. The setText
                // inside re-enters afterTextChanged. That second pass finds the tag already gone
                // from the list, str equals str_new, and the recursion stops.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String str = mBinding.etMsg.getText().toString();
                        String str_new = str;
                        //处理删除@Tag问题
                        Iterator<LongClickInfoModel> iterator = longClickInfoList.iterator();
                        while (iterator.hasNext()) {
                            LongClickInfoModel tag = iterator.next();
                            // A tag whose name_str no longer occurs in the text counts as partly
                            // deleted. Its "@" + long_nickname is stripped from the text and the
                            // tag is dropped from the list. Tags with an empty name_str are never
                            // removed here.
                            if (!tag.getName_str().equals("") && str.indexOf(tag.getName_str()) == -1) {
                                str_new = str.replace("@" + tag.getLong_nickname(), "");
                                LogUtil.e("test_long", "str_new===" + str_new);
                                //删除元素
                                iterator.remove();
                            }
                        }
                        if (!str.equals(str_new)) {
                            mBinding.etMsg.setText(str_new);
                            // Moves the caret to the end of the rewritten text.
                            mBinding.etMsg.setSelection(mBinding.etMsg.getText().length());
                        }
                    }
                });
                //更新剩余字数
                input_now_num = mBinding.etMsg.getText().length();
                setTextNumUtil();
            }
        });
        mBinding.rlGiftMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open gift log is dismissed before a new one is created, so only one exists
                // at a time.
                if (giftLogDialog != null) {
                    giftLogDialog.dismiss();
                    giftLogDialog = null;
                }

                giftLogDialog = new HGiftLogDialog(mContext, room_id);
                giftLogDialog.show();
            }
        });
        mBinding.rlComing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mBinding.rlComing.clearAnimation();
                    mBinding.rlComing.setVisibility(View.GONE);
                    USER_COMING_IS_PLAY = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBinding.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    // The click position is one past the list index: position 1 opens
                    // bannerlist.get(0). Positions outside the list end in the catch below, and
                    // nothing happens.
                    BannerModel bannerModel = bannerlist.get(position - 1);
                    String url = bannerModel.getH5_url();
                    if (!StringUtils.isEmpty(url)) {
                        if (url.startsWith("wowo_dp://")) {
                            if (url.equals("wowo_dp://egg")) {
                                Intent intent = new Intent(mContext, HBoxActivity.class);
                                intent.putExtra("room_id", room_id);
                                mContext.launchActivity(intent);

                                goPoint("room_click_egg");
                            } else if (url.equals("wowo_dp://poker")) //扑克游戏
                            {
                                pokerIsStart();
                            } else if (url.equals("wowo_dp://flag")) //爆旗游戏
                            {
                                flagIsStart();
                            } else if (url.equals("wowo_dp://sign")) {
                                if (mTaskCenterDialog == null) {
                                    mTaskCenterDialog = new HTaskCenterDialog(mContext);
                                }
                                // A single task center instance is reused. It is shown only when
                                // its dialog is absent or hidden, so a second tap does not add the
                                // fragment twice.
                                if (mTaskCenterDialog.getDialog() == null || !mTaskCenterDialog.getDialog().isShowing()) {
                                    mTaskCenterDialog.show(mContext.getSupportFragmentManager(), "TaskCenterDialog");
                                }
                            } else {
                                ChatUtils.startUpAppDeepLink(mContext, url);
                            }
                        } else {
                            if (10 == bannerModel.getBanner_type() || 11 == bannerModel.getBanner_type()) {
                                //html5游戏弹框
                                mBinding.banner.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RoomGameDialog roomGameDialog = new RoomGameDialog(mContext, url, bannerModel.getBanner_type());
                                        roomGameDialog.show();
                                    }
                                });
                            } else if (12 == bannerModel.getBanner_type()) {
                                webUrl = url;
                                LogUtil.rd("url---" + url);
                                goWebIsGame();
                            } else {
                                Intent intent = new Intent(mContext, HToWebActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("need_title", false);
                                mContext.launchActivity(intent);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBinding.banner2.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    // This follows the same routing as the first banner but reads bannerlist_2.
                    // Changes to one handler need the same change here.
                    BannerModel bannerModel = bannerlist_2.get(position - 1);

                    String url = bannerModel.getH5_url();

                    if (!StringUtils.isEmpty(url)) {
                        if (url.startsWith("wowo_dp://")) {
                            if (url.equals("wowo_dp://egg"))//打开彩蛋
                            {
                                Intent intent = new Intent(mContext, HBoxActivity.class);
                                intent.putExtra("room_id", room_id);
                                mContext.launchActivity(intent);

                                goPoint("room_click_egg");
                            } else if (url.equals("wowo_dp://poker")) //扑克游戏
                            {
                                pokerIsStart();
                            } else if (url.equals("wowo_dp://flag")) //爆旗游戏
                            {
                                flagIsStart();
                            } else if (url.equals("wowo_dp://sign")) {
                                if (mTaskCenterDialog == null) {
                                    mTaskCenterDialog = new HTaskCenterDialog(mContext);
                                }
                                if (mTaskCenterDialog.getDialog() == null || !mTaskCenterDialog.getDialog().isShowing()) {
                                    mTaskCenterDialog.show(mContext.getSupportFragmentManager(), "TaskCenterDialog");
                                }
                            } else {
                                ChatUtils.startUpAppDeepLink(mContext, url);
                            }
                        } else {
                            if (10 == bannerModel.getBanner_type() || 11 == bannerModel.getBanner_type()) {
                                mBinding.banner2.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RoomGameDialog roomGameDialog = new RoomGameDialog(mContext, url, bannerModel.getBanner_type());
                                        roomGameDialog.show();
                                    }
                                });
                            } else if (12 == bannerModel.getBanner_type()) {
                                webUrl = url;
                                goWebIsGame();
                            } else {
                                Intent intent = new Intent(mContext, HToWebActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("need_title", false);
                                mContext.launchActivity(intent);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBinding.rocketLayout.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {//火箭
            @Override
            public void onDebouncingClick(View v) {
                // The rocket dialog is created once and reused for later taps.
                if (mRoomRocketDialog == null) {
                    mRoomRocketDialog = new RoomRocketDialog(mContext, room_id);
                }
                mRoomRocketDialog.show();
            }
        });
        mBinding.flOnlineUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickTime is shared with the gift button. Here it is updated only when the list
                // actually opens.
                if (System.currentTimeMillis() - clickTime > 500) {
                    Intent intent = new Intent(mContext, HRoomUserListActivity.class);
                    intent.putExtra("roominfo", roomModel);
                    intent.putExtra("action", "userlist");
                    intent.putExtra("micnum", -999);
                    intent.putExtra("mic_list_info", BaseJson.toJson(getAllMics()));
                    intent.putExtra("admin_ids", BaseJson.toJson(admin_ids));
                    mContext.launchActivity(intent);
                    clickTime = System.currentTimeMillis();
                }
            }
        });
        mBinding.ivAdminMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();

                goPoint("room_jia");
            }
        });
        mBinding.ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    HMicFaceDialog faceDialog = new HMicFaceDialog(mContext, room_id, getAllMics());
                    faceDialog.show(mContext.getSupportFragmentManager(), "tag1");

                    goPoint("room_click_bq");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBinding.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickTime is refreshed on every tap, even a suppressed one. Rapid tapping keeps
                // extending the quiet period. The online-user button reads the same field, so a
                // gift tap also blocks it for 500 ms.
                if (System.currentTimeMillis() - clickTime >= 500) {
                    EventUtil.post(new ShowHGiftDialogEvent());
                }
                clickTime = System.currentTimeMillis();
            }
        });
        mBinding.ivGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRoomFollow();
            }
        });
        mBinding.cbMicOnoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicPlaceModel bean = getMicFormId(mContext.getSafeUser().getWowo_id());
                // The toggle acts only for a user whose mic place exists with mic_state 1.
                // Otherwise taps are ignored.
                if (bean != null && bean.getMic_state() == 1) {
                    boolean b = mBinding.cbMicOnoff.isSelected();
                    mic_open = !b;
                    if (mic_open) {
                        // The stored value is compared against the current time in seconds. While
                        // it is still ahead, opening the mic is refused before the selected state
                        // changes. Closing the mic is never blocked.
                        long time = CMMKVUtils.outL(room_id);
                        if (System.currentTimeMillis() / 1000 < time) {
                            mContext.showToast(mContext.getString(R.string.ninhaichuyujinyanzho_22e593b2bbc65f2acb33fb21d9eb45bd));
                            return;
                        }
                    }
                    mBinding.cbMicOnoff.setSelected(mic_open);
                    setMicStatus(mic_open);
                    if (mic_open) {
                        // The first time the mic opens no toast is shown. Later openings show it.
                        if (isFirstComing) {
                            //首次进来不提示
                            isFirstComing = false;
                        } else {
                            showToast(mContext.getStrRes(R.string.ninxianzaikeyishuohu_e71f6b799ad819a6495e6b8865e6f5cf));
                        }
                    }
                }
            }
        });
        mBinding.ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Screen_Msg_Turn_OnOff is off, the input stays hidden and only a toast is
                // shown.
                if (Screen_Msg_Turn_OnOff) {
                    mBinding.rlInput.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mBinding.etMsg.requestFocus();
                } else {
                    showToast(mContext.getStrRes(R.string.guanliyiguanbigongpi_a352517129286e6bb8c44ca384bd5a73));
                }
            }
        });
        mBinding.ivGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no open games the button does nothing.
                    if (open_games != null && open_games.size() > 0) {
                        HBottomGameDialog gameDialog = new HBottomGameDialog(mContext);
                        gameDialog.setOpen_games(open_games);
                        gameDialog.setCallBack(new BottomGameCallBack() {
                            @Override
                            public void select(String type, String name, String web_url) {
                                try {
                                    // Unknown game types fall to default and are ignored.
                                    switch (type) {
                                        default:
                                            break;
                                        case "TurnNew1_9":
                                            //1~9转盘
                                            rotateIsStart();
                                            break;
                                        case "Lucky777":
                                            //Jackpot 777
                                            if (isSeat()) {
                                                goUseFace(name);
                                            } else {
                                                showToast(mContext.getString(R.string.poker_game_need));
                                            }
                                            break;
                                        case "ten":
                                            tenIsStart();
                                            break;
                                        case "TurnNew":
                                            plateIsStart();
                                            break;
                                        case "dice":
                                            //丢骰子
                                            diceIsStart();
                                            break;
                                        case "pk":
                                            //PK
                                            goPkStartInfo(null);
                                            break;
                                        case "poker":
                                            //打牌
                                            pokerIsStart();
                                            break;
                                        case "InsertFlag":
                                            boxIsStart();
                                            break;
                                        case "card":
                                            //抽七
                                            goSevenStartInfo(null);
                                            break;
                                        case "wakuang":
                                        // wakuang and ferris share the web game path, using the
                                        // URL supplied by the dialog.
                                        case "ferris":
                                            webUrl = web_url;
                                            LogUtil.rd("url---" + web_url);
                                            goWebIsGame();
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        gameDialog.show();

                        goPoint("room_click_game");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBinding.rlRoomNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the novice bar also resets noviceType to 0.
                noviceType = 0;
                mBinding.rlRoomNew.setVisibility(View.GONE);
            }
        });
        mBinding.rlDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (roomModel != null && roomModel.getSign_info() != null) {
                        RoomSignModel model = roomModel.getSign_info();
                        HNoviceDialog hNoviceDialog = new HNoviceDialog(mContext);
                        hNoviceDialog.setModel(model);
                        hNoviceDialog.setCallBack(new RoomNoviceCallBack() {
                            @Override
                            public void select() {
                                signIn();
                            }
                        });
                        hNoviceDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBinding.ivSingShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        mBinding.flSingGiftSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singGiftSmallModel != null) {
                    MicPlaceModel micPlaceModel = getSingOnes(0);
                    // The gift is sent only when getSingOnes(0) returns an occupied place (is_null
                    // 0). Otherwise a toast is shown.
                    if (micPlaceModel != null && micPlaceModel.getIs_null() == 0)
                        checkSevenBalance(singGiftSmallModel.getUse_account(), singGiftSmallModel.getPrice(), micPlaceModel.getMic_wowo_id(), 2);
                    else
                        mContext.showToast("暂没有演唱者");
                }
            }
        });

        try {
            mBinding.rlPkSmall.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                lastX = (int) event.getRawX();
                                lastY = (int) event.getRawY();
                                mdx = (int) event.getRawX();
                                mdy = (int) event.getRawY();
                                downtime = System.currentTimeMillis();
                                break;
                            case android.view.MotionEvent.ACTION_MOVE://判断移动，并且设置imageView的位置，达到拖动效果
                                mBinding.flRoomMove.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            int Max_Width = mBinding.flRoomMove.getWidth();
                                            int Max_Height = mBinding.flRoomMove.getHeight();
                                            int dx = (int) event.getRawX() - lastX;
                                            int dy = (int) event.getRawY() - lastY;

                                            int left = v.getLeft() + dx;
                                            int top = v.getTop() + dy;

                                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();

                                            // Each axis is clamped on its own. A step that would
                                            // leave the range keeps the old margin for that axis
                                            // only. Example: a 1080 px wide frame and 120dp = 360
                                            // px at density 3 allow leftMargin 0 to 720.
                                            if (left < 0 || left > (Max_Width - SizeUtils.dp2px(120))) {
                                            } else {
                                                layoutParams.leftMargin = left;
                                            }

                                            if (top < 0 || top > (Max_Height - SizeUtils.dp2px(140))) {
                                            } else {
                                                layoutParams.topMargin = top;
                                            }
                                            v.setLayoutParams(layoutParams);

                                            // The reference point moves after every applied step,
                                            // so dx and dy are deltas from the last move, not from
                                            // the down point.
                                            lastX = (int) event.getRawX();
                                            lastY = (int) event.getRawY();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                break;
                            case MotionEvent.ACTION_UP:
                                float x = event.getRawX();
                                float y = event.getRawY();

                                // A touch counts as a tap only if it lasts at most 200 ms and
                                // moves less than 15 px on both axes from the down point. A tap
                                // expands the PK view, and anything longer is treated as a drag.
                                if (System.currentTimeMillis() - downtime <= 200 && (Math.abs(x - mdx) < 15 && Math.abs(y - mdy) < 15)) {
                                    mBinding.plGamePk.setIsSmall(0);
                                    mBinding.rlPkSmall.setVisibility(View.GONE);
                                    if (mBinding.plGamePk.getVisibility() == View.GONE)
                                        mBinding.plGamePk.setVisibility(View.VISIBLE);
                                    if (mBinding.rlGame.getVisibility() == View.GONE)
                                        mBinding.rlGame.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        // The listener consumes the whole gesture so DOWN, MOVE and UP all reach
                        // it. It returns false only when handling throws.
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
