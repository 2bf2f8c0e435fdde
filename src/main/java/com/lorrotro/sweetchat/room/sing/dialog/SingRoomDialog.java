package com.lorrotro.sweetchat.room.sing.dialog;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.BottleAudioOnOffEvent;
import com.lorrotro.sweetchat.event.CloseUserDialogEvent;
import com.lorrotro.sweetchat.event.EndFlagEvent;
import com.lorrotro.sweetchat.event.EndPokerGameEvent;
import com.lorrotro.sweetchat.event.GameDiceEndEvent;
import com.lorrotro.sweetchat.event.GamePlateEndEvent;
import com.lorrotro.sweetchat.event.GameTenEndEvent;
import com.lorrotro.sweetchat.event.RotateEndEvent;
import com.lorrotro.sweetchat.event.SevenResultEndEvent;
import com.lorrotro.sweetchat.event.VideoPauseEvent;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSmallRoomEvent;
import com.lorrotro.sweetchat.model.BottomGameModel;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.PokerItemModel;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.RoomSvgaModel;
import com.lorrotro.sweetchat.model.SingGiftModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.chatroom.Rank3Model;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateSelectDialog;
import com.lorrotro.sweetchat.room.sing.adapter.RoomMicSingAdapter;
import com.lorrotro.sweetchat.room.sing.adapter.SingUpAdapter;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HBaoMicDialog;
import com.lorrotro.sweetchat.ui.dialog.HGiftDoubleClickPopupWindow;
import com.lorrotro.sweetchat.ui.dialog.HGiftLogDialog;
import com.lorrotro.sweetchat.ui.dialog.HTaskCenterDialog;
import com.lorrotro.sweetchat.ui.dialog.RoomGameDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.OSUtils;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.SpecialMicFaceUtil;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;
import io.agora.rtm.RtmClientListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java9.util.function.Consumer;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * This is the full-screen dialog for a sing room. It also receives MQTT client connect and
 * disconnect callbacks.
 */
public class SingRoomDialog extends BaseRoomDialog
        implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    private DialogSingRoomBinding mBinding;

    //房间接口请求类型
    private static final int URL_CHECK_DANMAKU_REQUEST = 602912720;
    private static final int URL_GET_GIFT_LIST_REQUEST = 20009;
    private static final int URL_CHECK_MSG_REQUEST = 10202220;

    private static final int URL_SENT_GIFT = 7000010;
    private static final int URL_SENT_BG_GIFT = 701003;
    private static final int URL_ADD_HOT_REQUEST = 20007;
    private static final int INT_MIC_UP = 700002;
    private static final int URL_SIGN_IN = 700061;


    private static final int INT_GAME_HELP = 700081;
    private static final int INT_GAME_TEN = 700071;
    private static final int INT_GAME_TEN_END = 700072;

    private static final int URL_USE_MICFACE_MF_LIST_REQUEST = 800001;

    private static final int INT_GAME_PLATE_RULE = 700073;

    private static final int INT_BOX_RULE = 800010;
    private static final int INT_BOX_START = 800011;
    private static final int INT_BOX_AGREE = 800012;
    private static final int INT_BOX_START_PLAY = 800013;
    private static final int INT_BOX_OPEN = 800014;

    private static final int INT_BOSS_RULE = 700060;

    //接龙开始
    private static final int INT_TURN_INVITE = 700313;
    private static final int INT_TURN_AGREE = 700314;
    private static final int INT_TURN_START = 700315;

    private static final int URL_SEND_ROOM_MSG_EVENT = 110119120;

    /**
     * This is the mic seat count used unless the room reports a positive mic_count.
     */
    private int all_micnum = 8;


    private List<GiftModel> giftModelList;

    private List<RoomSvgaModel> giftPathList = new ArrayList<>();

    private int nBtnHeight = 0;

    private List<Rank3Model> rank3Models;

    private boolean isExit = false;

    private Map<String, PokerListModel> pokerListMap;
    private Map<String, FlagUserModel> flagUserMap;
    private Map<String, String> pokerMap;
    private List<PokerItemModel> commonList;

    private Timer flagTimer;
    private TimerTask flagTimerTask;

    private int iSingTime;
    private Timer singTimer;
    private String singWoId;

    private Timer mSignTimer;
    private int signTime;

    private Timer mMicTimer;

    private Mqtt3AsyncClient mqtt_client;
    private Consumer<Mqtt3Publish> roomMsgCallBack;
    private RtmClientListener rtmClientListener;
    private RoomMsgAdapter roomMsgAdapter;
    private List<RoomMsgAndPushModel> roomMsgAndPushModelList;

    private RoomMicSingAdapter hostAdapter;
    private RoomMicSingAdapter singAdapter;
    private RoomMicSingAdapter singOneAdapter;
    private SingUpAdapter upAdapter;

    private DanmakuContext dvContext;

    private UpdateGiftListTask updateGiftListTask;

    /**
     * Hashtable is synchronized and rejects null keys and values.
     */
    private Hashtable<String, List<SendGiftToUserModel>> entryModelMap;
    private List<SendGiftToUserModel> entryModels;

    private HGiftLogDialog giftLogDialog;
    private HGiftDoubleClickPopupWindow mGiftDoubleClickPopupWindow;
    private HTaskCenterDialog mTaskCenterDialog;
    private HPlateSelectDialog plateSelectDialog;

    private SpecialMicFaceUtil specialMicFaceUtil;

    private int mRoomRocketSvgaLevel;
    private String mRoomRocketSvgaUrl;

    private List<BottomGameModel> open_games;

    private int peopleNum;

    //台上连续送礼使用
    private SingGiftModel singGiftSmallModel;

    private int lastX, lastY;
    private int mdx, mdy;

    //房间内判断重连后的，重新订阅
    public boolean mqtt_is_connect = true;

    /**
     * The handler is bound to the looper of the thread that constructs the dialog.
     */
    private Handler handler = new Handler();

    private int input_all_num = 60;
    private int input_now_num = 0;

    //屏蔽连续点击事件的时间差
    private long MsgSendClickTime = 0L;

    //控制消息是否滚动到原部的标记
    private boolean msgIsScrollBottom = true;

    //键盘是否显示中
    private boolean keyBoardIsShow = false;

    private SoftKeyBoardListener softKeyBoardListener;


    private HBaoMicDialog baoMicDialog = null;

    private boolean isNeedNewRoom = false;
    private String old_roomid = "";
    private String is_new_roomid = "";
    private int is_new_room_type = 10;


    //long点击
    private List<LongClickInfoModel> longClickInfoList = new ArrayList<>();

    //背景音乐开关默认开
    private boolean isOpenVoice = true;


    private float downtime = 0f;

    //弹幕缓存释放时清除tag
    private BaseCacheStuffer.Proxy mBackgroundCacheStuffer = new BaseCacheStuffer.Proxy() {
        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            danmaku.tag = null;
        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }
    };

    /**
     * These flags are volatile, so a write on one thread is visible to others without locking.
     */
    private volatile boolean isLoadSvga = false;
    private int level = 0;
    private volatile boolean isRoomRocketLoadSvga = false;


    /**
     * Only the JSON is kept here. Parsing happens in onCreate through initView.
     */
    public SingRoomDialog(BaseActivity context, String json) {
        super(context);
        room_info_json = json;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no host window, nothing is inflated and mBinding stays null for this instance.
        if (mContext.getWindow() == null) {
            return;
        }
        mBinding = DialogSingRoomBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    public void show() {
        super.show();

        //关闭音乐泡泡
        EventUtil.post(new BottleAudioOnOffEvent(false));

        is_show = true;
        keyBoardIsShow = false;
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setLayout(p.width, p.height);

        // Clearing these flags lets the dialog window take focus and the soft keyboard for etMsg.
        dialogWindow.clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        try {
            // The close event is posted 210 ms later on the title view's queue, so subscribers get
            // it after show() has returned.
            mBinding.rlTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventUtil.post(new ChatRoomIsCloseEvent());
                }
            }, 210);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is paired with ImmersionBar.destroy in dismiss(). keyboardEnable makes the layout
        // move with the keyboard.
        ImmersionBar.with(mContext, this)
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .statusBarView(mBinding.vTop)
                .statusBarDarkFont(false, 0.2f).init();

        if (mBinding.danmuContainerView != null) {
            try {
                // The countdown started here is stopped in dismiss().
                startCountdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        EventUtil.post(new VideoPauseEvent());

        //同步麦上信息
        goMicSync();

        gameSync();

        goUpMicList();
        goUpPeople();
        getRocketProcess();

    }

    @Override
    public void dismiss() {
        // super.dismiss() runs first. Cleanup sits in one try, so an exception in any step skips
        // every later reset, including level.
        super.dismiss();
        try {
            //关闭用户信息弹窗
            EventUtil.post(new CloseUserDialogEvent());

            is_show = false;
            noviceType = 0;
            hideKeyboard();
            try {
                if (mBinding.rlComing != null) {
                    mBinding.rlComing.setVisibility(View.GONE);
                }
                ImmersionBar.destroy(mContext, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mBinding.danmuContainerView != null) {
                try {
                    stopCountdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // All game dialogs are closed and every game is told to end, so nothing from this room
            // stays on screen after dismiss.
            DialogManagerUtil.getInstance().dismissFlagGameDialog();
            DialogManagerUtil.getInstance().dismissFlagStartDialog();
            DialogManagerUtil.getInstance().dismissPokerStartDialog();
            DialogManagerUtil.getInstance().dismissRotateStartDialog();
            DialogManagerUtil.getInstance().dismissRotateGameDialog();
            DialogManagerUtil.getInstance().dismissRotateGameSixDialog();
            DialogManagerUtil.getInstance().dismissRotateGameEightDialog();

            EventUtil.post(new EndPokerGameEvent());
            EventUtil.post(new EndFlagEvent());
            EventUtil.post(new RotateEndEvent());
            EventUtil.post(new GameTenEndEvent(0));
            EventUtil.post(new GamePlateEndEvent(0));
            EventUtil.post(new GameDiceEndEvent(0));
            EventUtil.post(new SevenResultEndEvent());

            if (mBinding.rlGame != null) {
                mBinding.rlGame.setVisibility(View.GONE);
            }
            if (mBinding.tvGameSmall != null) {
                mBinding.tvGameSmall.setVisibility(View.GONE);
            }
            if (mBinding.plGamePlate != null) {
                mBinding.plGamePlate.setVisibility(View.GONE);
                // Each game view is hidden and reset, so the next show starts from a reset view.
                mBinding.plGamePlate.refreshView(5);
            }
            if (mBinding.dlGameDice != null) {
                mBinding.dlGameDice.setVisibility(View.GONE);
                mBinding.dlGameDice.modifyView(0);
            }
            if (mBinding.blGameBox != null) {
                mBinding.blGameBox.setVisibility(View.GONE);
                mBinding.blGameBox.refreshView(0);
            }
            if (mBinding.tlGameTurn != null) {
                mBinding.tlGameTurn.setVisibility(View.GONE);
                mBinding.tlGameTurn.refreshView(0);
            }

            mBinding.plGamePk.setClosePkId(null);
            mBinding.rlPkSmall.setVisibility(View.GONE);
            mBinding.slGameSeven.refreshSeven(0);
            level = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, even while the keyboard is up. Only if the keyboard is
        // hidden 200 ms later is the room saved to ROOM_INFO and shown small before the dialog
        // dismisses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBinding.rlTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!keyBoardIsShow) {
                            String room_info = BaseJson.toJson(roomModel);
                            SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", room_info);
                            EventUtil.post(new ShowSmallRoomEvent(roomModel));

                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 200);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This acts only on ACTION_DOWN, before the children see the touch. The event is always
        // passed on afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                if (isShouldHideKeyboard(getCurrentFocus(), event)) {
                    SoftKeyBoardListener.HideSoftKeyboard(mBinding.etMsg);
                    mBinding.rlInput.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(event);
    }


    private void initView() {
        try {
            // A parse failure leaves roomModel as it was, and ROOM_INFO is written only when
            // parsing succeeds. initData then takes its null branch if roomModel is null.
            roomModel = (RoomModel) BaseJson.parserObject(RoomModel.class, room_info_json);
            mDynamicInfoModel = roomModel.getDynamic_info();
            SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", room_info_json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adapters and listeners are set up before initData fills the views. initParams runs last
        // and registers for events.
        initAdapter();
        initListener();
        initData();
        initParams();
    }


    private void initData() {
        if (roomModel != null) {
            room_id = roomModel.getRoom_id();
            room_type = roomModel.getRoom_type();

            // The default of 8 is replaced only by a positive mic_count.
            if (roomModel.getMic_count() > 0) {
                all_micnum = roomModel.getMic_count();
            }

            // Identity is "master" for the owner and "nomal" otherwise. The changed user is stored
            // back through setUser.
            if (mContext.getSafeUser().getWowo_id().equals(roomModel.getOwner_id())) {
                mContext.getSafeUser().setIdentity("master");
                mBinding.ivGuanzhu.setVisibility(View.GONE);
            } else {
                mContext.getSafeUser().setIdentity("nomal");
                // The follow icon shows only for a non-owner whose is_follow is not "true".
                if ("true".equals(roomModel.getIs_follow())) {
                    mBinding.ivGuanzhu.setVisibility(View.GONE);
                } else {
                    mBinding.ivGuanzhu.setVisibility(View.VISIBLE);
                }
            }
            mContext.setUser(mContext.getSafeUser());

            // The displayed ID falls back from good_room_id to v_good_room_id, then to room_id.
            if (!StringUtils.isEmpty(roomModel.getGood_room_id())) {
                mBinding.tvRoomId.setText("ID:" + roomModel.getGood_room_id());
            } else if (!StringUtils.isEmpty(roomModel.getV_good_room_id())) {
                mBinding.tvRoomId.setText("ID:" + roomModel.getV_good_room_id());
            } else {
                mBinding.tvRoomId.setText("ID:" + room_id);
            }

            // String concatenation keeps any numeric value from reaching the setText(int)
            // overload, which looks up a string resource.
            mBinding.tvRoomname.setText(roomModel.getRoom_name() + "");
            mBinding.tvRankPoint.setText("" + roomModel.getRoom_contribution_day());
            mBinding.tvOnline.setText(roomModel.getOnline_num() + "");

            roomhot = roomModel.getHot();
            RefreshHotString();

            if (!StringUtils.isEmpty(roomModel.getPassword())) {
                mBinding.ivLock.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivLock.setVisibility(View.GONE);
            }

            if ("2".equals(roomModel.getSing_type())) {
                mBinding.ivSingTime.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivSingTime.setVisibility(View.GONE);
            }

            GlideUtils.loadRoundImage(mContext, roomModel.getRoom_icon(), mBinding.ivRoomIcon, SizeUtils.dp2px(4));

            changeRoomBg();
            refreshHostShow();
            refreshVoteBtn();
            showSign(roomModel);
        } else {
            mContext.getSafeUser().setIdentity("nomal");
            mContext.setUser(mContext.getSafeUser());
        }
    }

    private void initParams() {

        EventUtil.register(this);

        // The title bar spacer gets the status bar height only on devices that do not use the
        // adapted input mode.
        if (!OSUtils.isLorrotroAdaptationInput(mContext)) {
            RelativeLayout.LayoutParams linearParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            ImmersionBar.getStatusBarHeight(mContext));
            mBinding.vTitleBar.setLayoutParams(linearParams);
        }

        // Room switch state is cleared for each new dialog.
        isNeedNewRoom = false;
        old_roomid = "";
        is_new_roomid = "";

        EventUtil.post(new VideoPauseEvent());

        ActiveBannerUI(mBinding.banner, mBinding.banner2);

        // If the system has no status_bar_height dimen, statusBarHeight keeps its previous value.
        int statusBarHeightId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(statusBarHeightId);
        }

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // 获取屏幕的宽和高
        wm.getDefaultDisplay().getRealSize(point);

        Max_X = point.x;
        Max_Y = point.y;

        nBtnHeight = UtilsHelper.getNavigationBarHeightIfRoom(mContext);

        FrameLayout.LayoutParams variable_params = (FrameLayout.LayoutParams) mBinding.ivBg.getLayoutParams();
        variable_params.height = Max_Y;
        variable_params.width = Max_X;

        mBinding.ivBg.setLayoutParams(variable_params);

        variable_params = (FrameLayout.LayoutParams) mBinding.rlGift.getLayoutParams();
        variable_params.height = Max_Y;
        variable_params.width = Max_X;

        mBinding.rlGift.setLayoutParams(variable_params);

        initDanmuKu();

        UmengEventUtils.onEvent(mContext, "tj_comein_room");//进房间简化统计

        updateGiftListTask = new UpdateGiftListTask();

        initEntry();

        // The banner shows only for noviceType 1 when it is hidden. If it is already visible, this
        // branch hides it.
        if (noviceType == 1 && mBinding.rlRoomNew.getVisibility() == View.GONE) {
            mBinding.rlRoomNew.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlRoomNew.setVisibility(View.GONE);
        }

        specialMicFaceUtil = new SpecialMicFaceUtil();
        specialMicFaceUtil.initMicFaceResBitmap(mContext);

        initShengwang();

        goGetHot();

        setMicTimer();

        goGameList();

        goSmallGift();
        goActivityRoomTips();

        getLockRoomNeedzs();


        try {
            // This runs 300 ms later on the title view's queue so the views have usually been
            // measured. The spacers are sized only when the config exists, room_bottom_menu is 0,
            // and the menu bottom lies below the room area.
            mBinding.rlTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        int showTop = mBinding.rlRoomAll.getHeight();
                        int showBottom = mBinding.llBtnMenu.getBottom();
                        if (mContext.getConfig() != null && mContext.getConfig().getRoom_bottom_menu() == 0
                                && showTop > 0 && showBottom > showTop) {

                            // Worked example: if rlRoomAll measures 2000 px and llBtnMenu ends at
                            // 2130 px, both spacers become 130 px tall. Before layout the heights
                            // read 0, so the else branch hides both spacers.
                            int nNewBtnHeight = showBottom - showTop;

                            LinearLayout.LayoutParams vBtnMenuParams =
                                    (LinearLayout.LayoutParams) mBinding.vBtnMenu.getLayoutParams();
                            vBtnMenuParams.height = nNewBtnHeight;

                            mBinding.vBtnMenu.setLayoutParams(vBtnMenuParams);
                            mBinding.vBtnMenu.setVisibility(View.VISIBLE);

                            LinearLayout.LayoutParams vGameParams =
                                    (LinearLayout.LayoutParams) mBinding.vGame.getLayoutParams();
                            vGameParams.height = nNewBtnHeight;

                            mBinding.vGame.setLayoutParams(vGameParams);
                            mBinding.vGame.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.vBtnMenu.setVisibility(View.GONE);
                            mBinding.vGame.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String webUrl;
    private RoomGameDialog webGameDialog;
    private int turn_pk_invite_time;

    private Timer reConnTimer;
    private ReConnectionTask reConnTask;

    private Timer turnTimer;

}
