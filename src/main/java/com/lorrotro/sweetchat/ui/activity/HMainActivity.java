/*
 * Runs the app's tabbed home screen and coordinates the work around it: entering, creating and
 * switching voice rooms; a draggable mini-room card; a periodic heartbeat; chained welfare,
 * first-pay, daily-sign and account-binding popups; Google Play Billing; install-referrer
 * reporting; and screen capture for sharing. HTTP calls go through startHttp with an integer
 * request code, and initNetCallback uses that code both to pick the fastjson response type and to
 * choose the success or failure handler. Most cross-screen triggers arrive as EventBus events,
 * which are registered in initView and unregistered in onDestroy. The persisted "ROOM_INFO"
 * preference is the shared record of the room the user is in, and an empty value means no room.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.MainTabCallBack;
import com.lorrotro.sweetchat.callback.PwCallBack;
import com.lorrotro.sweetchat.callback.RoomJoinCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.constant.PreferencesKey;
import com.lorrotro.sweetchat.event.AppBackHomeEvent;
import com.lorrotro.sweetchat.event.AppGoHomeEvent;
import com.lorrotro.sweetchat.event.BackToTopRefreshRoomUIEvent;
import com.lorrotro.sweetchat.event.BottleAudioOnOffEvent;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.event.DailySignStartRoomEvent;
import com.lorrotro.sweetchat.event.ExitAppEvent;
import com.lorrotro.sweetchat.event.ExitLandEvent;
import com.lorrotro.sweetchat.event.ExitRoomForChangeScreenEvent;
import com.lorrotro.sweetchat.event.FengHaoEvent;
import com.lorrotro.sweetchat.event.FirstPayOverEvent;
import com.lorrotro.sweetchat.event.GoGetActiveListEvent;
import com.lorrotro.sweetchat.event.GoneSmallRoomRLEvnet;
import com.lorrotro.sweetchat.event.HintBindGoogleEvent;
import com.lorrotro.sweetchat.event.HintBindingThreeIdEvent;
import com.lorrotro.sweetchat.event.HintBindingThreeIdSuccessEvent;
import com.lorrotro.sweetchat.event.InviteGHEvent;
import com.lorrotro.sweetchat.event.JumpSquareEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.MeetShareEvent;
import com.lorrotro.sweetchat.event.MeetShowShareEvent;
import com.lorrotro.sweetchat.event.NoticeMainActivityRoomidEvent;
import com.lorrotro.sweetchat.event.NoticeRoomSendImgEvent;
import com.lorrotro.sweetchat.event.NoviceEvent;
import com.lorrotro.sweetchat.event.PushXunZhangEvent;
import com.lorrotro.sweetchat.event.RefreshHomeMineUserEvent;
import com.lorrotro.sweetchat.event.RefreshRoomEvent;
import com.lorrotro.sweetchat.event.RefreshUserInfoEvent;
import com.lorrotro.sweetchat.event.RoomExitOverEvent;
import com.lorrotro.sweetchat.event.ShotStartEvent;
import com.lorrotro.sweetchat.event.ShowActiveDialogEvent;
import com.lorrotro.sweetchat.event.ShowBindGooglePopupWindEvent;
import com.lorrotro.sweetchat.event.ShowDailySignDialogCheckEvent;
import com.lorrotro.sweetchat.event.ShowDailySignDialogEvent;
import com.lorrotro.sweetchat.event.ShowServiceCloseDialogRoomEvent;
import com.lorrotro.sweetchat.event.UserGetGiftEvent;
import com.lorrotro.sweetchat.event.UserPayOverEvent;
import com.lorrotro.sweetchat.event.VideoPauseEvent;
import com.lorrotro.sweetchat.event.ZhongjiangEvent;
import com.lorrotro.sweetchat.event.ad.ServiceGetOutRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomAndNewRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.CreateRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.DissmissSmallRoom;
import com.lorrotro.sweetchat.event.chatroom.GetOutShowDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyCreateRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSmallRoomEvent;
import com.lorrotro.sweetchat.event.mine.MainPageChangeEvent;
import com.lorrotro.sweetchat.event.pay.HGoPayEvent;
import com.lorrotro.sweetchat.event.pay.HPayListEvent;
import com.lorrotro.sweetchat.event.pay.MPayListEvent;
import com.lorrotro.sweetchat.event.pay.MPayRefreshDiamondNumEvent;
import com.lorrotro.sweetchat.event.pay.MPayRefreshEvent;
import com.lorrotro.sweetchat.event.sayhi.SayHiBtnClickEvent;
import com.lorrotro.sweetchat.event.sayhi.SayHiBtnRefreshEvent;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ActiveModel;
import com.lorrotro.sweetchat.model.CheckShowModel;
import com.lorrotro.sweetchat.model.CloseOldVoiceEvent;
import com.lorrotro.sweetchat.model.ComeRoomModel;
import com.lorrotro.sweetchat.model.FbAppModel;
import com.lorrotro.sweetchat.model.FirstPayModel;
import com.lorrotro.sweetchat.model.GivePropsModel;
import com.lorrotro.sweetchat.model.GoogleResultModel;
import com.lorrotro.sweetchat.model.HDailySignListModel;
import com.lorrotro.sweetchat.model.JumpGameEvent;
import com.lorrotro.sweetchat.model.NewPersonGiftListModel;
import com.lorrotro.sweetchat.model.RoomJoinListModel;
import com.lorrotro.sweetchat.model.UserPayModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.pay.CZCoinModel;
import com.lorrotro.sweetchat.model.room.PdRoomModel;
import com.lorrotro.sweetchat.model.sayhi.NewUserSayHiUserListModel;
import com.lorrotro.sweetchat.model.sayhi.SayHiContentModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.dialog.HBindGoogleEmailDialog;
import com.lorrotro.sweetchat.msg.dialog.HExerciseDialog;
import com.lorrotro.sweetchat.msg.dialog.HUpgradeDialog;
import com.lorrotro.sweetchat.msg.dialog.HWelfareHintDialog;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.EventMainRedPoint;
import com.lorrotro.sweetchat.msg.module.EventUpgradeReward;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.nim.NimOnlineStatusHandler;
import com.lorrotro.sweetchat.msg.nim.NimSysMsgHandler;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.share.FileUtil;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.meet.dialog.MeetRoomDialog;
import com.lorrotro.sweetchat.room.sing.dialog.SingRoomDialog;
import com.lorrotro.sweetchat.service.MeetShootService;
import com.lorrotro.sweetchat.service.NotificationService;
import com.lorrotro.sweetchat.ui.activity.chatroom.HCreateRoomActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.adapter.tab.MainTabAdapter;
import com.lorrotro.sweetchat.ui.dialog.HDailySignHintDialog;
import com.lorrotro.sweetchat.ui.dialog.HFirstGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HInputRoomPwdDialog;
import com.lorrotro.sweetchat.ui.dialog.HNewPersonGiftBagDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareDialog;
import com.lorrotro.sweetchat.ui.dialog.HSystemDefendDialog;
import com.lorrotro.sweetchat.ui.dialog.HUserGetGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HXunzhangDialog;
import com.lorrotro.sweetchat.ui.dialog.HZhongjiangDialog;
import com.lorrotro.sweetchat.ui.dialog.eggbox.BoxRewardShowDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.HChatRoomDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.RoomJoinListDialog;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.AllQpCacheManager;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FloatScreenUtils;
import com.lorrotro.sweetchat.utils.HMainActivityMqttUtils;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.dialog.MainPageDialogManagementUtils;
import com.lorrotro.sweetchat.utils.update.UpdateManager;
import com.lorrotro.sweetchat.utils.update.UpdateModel;
import com.lorrotro.sweetchat.webview.JSCallBack;
import com.igexin.sdk.PushManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ReplaceIndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

/**
 * Implements PurchasesUpdatedListener so results of launchBillingFlow arrive in
 * onPurchasesUpdated. Implements BillingClientStateListener so connection setup results and
 * connection loss arrive in onBillingSetupFinished and onBillingServiceDisconnected, where
 * reconnection is retried.
 */
public class HMainActivity extends BaseActivity implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Built by initPay with this activity as both the purchase listener and the connection
     * listener. hGoPayEvent and hPayListEvent rebuild it when it is null or its connection state
     * is not 2, the Billing library's CONNECTED value.
     */
    private BillingClient billingClient;

    /**
     * Request code for reporting a finished purchase to the server. Its response is parsed as a
     * user model, and only the diamond count from it is copied into the stored user.
     */
    private static final int SUBMIT_PAY_OVER = 100007;
    private ReplaceIndicatorViewPager mIndicatorViewPager;
    private MainTabAdapter mTabAdapter;
    /**
     * Time of the previous back press, used by OnClickBack's 800 ms double-press test. Because the
     * field is static, it survives recreation of the activity within the same process.
     */
    private static long mLastClickTime = 0;
    private static final int CREATE_ORDER_HUAWEI_REASON = 100009;
    private static boolean mIsServiceConnected;
    /**
     * Request codes for the screen-capture consent screen. onActivityResult sends both to goShoot,
     * which uses the code to decide whether the saved frame opens the share-dynamics screen or the
     * share dialog.
     */
    private static final int INT_ROOM_ROCKET_SCREENSHOT = 10085;
    private static final int INT_MEET_SHARE = 10086;

    /**
     * Request codes for startHttp. Each must differ from every other code handled in
     * initNetCallback, because parsing and the success and failure dispatch use the code alone to
     * choose a response type and a handler.
     */
    private static final int URL_GET_ACTIVE = 20008; //获取活动列表
    private static final int URL_GET_ACTIVE_DIALOG = 20009; //获取活动列表并弹窗
    private static final int URL_GET_CONFIG = 100002; //获取配置
    private static final int URL_GET_USER_ID = 200003;
    private static final int URL_USER_COMING_REQUEST = 20002; //提交进入/离开房间
    private static final int URL_HEART_REQUEST = 99889; //心跳检测
    private static final int REQUEST_CHECK_UPDATE_CODE = 666888; //检查更新
    private static final int URL_TEST_JOIN_ROOM = 888999; //用他人的room_id，尝试进入房间
    private static final int URL_GET_MY_IS_FIRST_PAY = 147351; //获取是否首充
    private static final int REQUEST_SET_USER_INFO_REQUEST = 108; //设置用户信息
    private static final int URL_SIGN_JOIN_ROOM = 666001; //签到尝试进入房间
    private static final int URL_TEST_USER_ROOM = 666000; //新用户默认进入房间
    private static final int REQUEST_UPLOAD_ROOM_IMG_CODE = 8125638; //上传房间头像
    private static final int URL_SET_KOCHAVA_FROM = 700100;
    private static final int URL_GET_INVITE_TIPS = 700101; //领取福利弹窗
    private static final int URL_GET_INVITE_REVEIVE_REWARD = 700102; //领取奖励
    private static final int URL_SET_GOOGLE_FROM = 700040; //google来源上报

    /**
     * Last raw touch position while the mini-room card is dragged. Each ACTION_MOVE shifts the
     * card by the distance from this point and then stores the new point.
     */
    private int lastX;
    private int lastY;
    private TextView mRedMsg;
    /**
     * The "show" value from the 899997 response, passed to MainTabAdapter. When it is "1", tab
     * positions run 0-4 in setBottomEvent and onJumpSquareEvent. Otherwise they run 0-3, and
     * MainPageChangeEvent shifts indices above 1 down by one.
     */
    private String showDate;
    /**
     * Kept so a second first-gift dialog is not queued while one is showing; showFirstPay checks
     * isShowing before creating another.
     */
    private HFirstGiftDialog mFirstGiftDialog;
    /**
     * Non-null while a daily-sign dialog is queued or showing. It is cleared on dismiss, so
     * showDailySignDialogEvent and the I_DAILY_SIGN_DATA_LIST handler create at most one at a
     * time.
     */
    private HDailySignHintDialog mHDailySignHintDialog;
    /**
     * showGiveProps returns early while either of these reward dialogs is showing. Each new list
     * overwrites the references, so the check sees only the most recently built dialogs.
     */
    private BoxRewardShowDialog mBoxRewardShowDialog;
    private HWelfareHintDialog mWelfareHintDialog;
    /**
     * ButterKnife fills these views in initView, right after setContentView. rlMove is the area
     * inside which the rlSmallRoom card can be dragged; both are null before binding.
     */
    @BindView(R.id.tab_main_indicator)
    FixedIndicatorView tabmainIndicator;
    @BindView(R.id.tab_main_ViewPager)
    SViewPager tabmainViewPager;
    @BindView(R.id.rl_smallRoom)
    RelativeLayout rlSmallRoom;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_roomName)
    TextView tvRoomName;
    @BindView(R.id.tv_roomId)
    TextView tvRoomId;
    @BindView(R.id.iv_closeRoom)
    ImageView ivCloseRoom;
    @BindView(R.id.rl_closeRoom)
    RelativeLayout rlCloseRoom;
    @BindView(R.id.rl_move)
    RelativeLayout rlMove;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.v_title)
    View vTitle;
    /**
     * Fixed card size in pixels, used both to size the card and to limit dragging so the card
     * stays inside rlMove. On a 3.0-density screen this is 390 x 138 px, so in a 1080 px wide area
     * the left margin may range from 0 to 690.
     */
    final int IMAGE_SIZE_w = SizeUtils.dp2px(130);
    final int IMAGE_SIZE_h = SizeUtils.dp2px(46);
    DrawerLayout drawerLayout;
    /**
     * The room UI, shown as a dialog over this activity. It is kept after being hidden so showRoom
     * can bring it back from the mini-room card, and it is set to null when the room is closed,
     * exited or left for a game.
     */
    public BaseRoomDialog chatRoomDialog = null;
    private JSCallBack jscallback;
    protected float downtime = 0f;
    private int mdx, mdy;
    private ScheduledThreadPoolExecutor scheduled;
    /**
     * Room target taken from the launch intent. newUserJoinRoom and newPersonInRoom try to join
     * it, but treat null, empty or "0" as no target and ask the server for a default room instead.
     */
    public String in_room_now = "";
    /**
     * Launch-intent markers for a new user: one_login or loginFrom == 1 sets NEW_USER_KEY in
     * initParam. roomSmalldis and ShowSmallRoomEvent reset both after requesting the first-pay
     * check once.
     */
    private int loginFrom = 0;
    private boolean one_login = false;
    /**
     * Set by NoticeMainActivityRoomidEvent and sent as room_id when a picked image is uploaded.
     * Until that event arrives, uploads carry an empty id.
     */
    public String roomid = "";
    CZCoinModel click_data;
    /**
     * Stops ReadyJoinRoomEvent from stacking a second "leave the current room" confirmation. It is
     * set when the dialog is shown and cleared on cancel, on jumping to a game, and on
     * RoomExitOverEvent.
     */
    private boolean isShowDilog = false;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Latest welfare lists from URL_GET_INVITE_TIPS, read by showGiveProps. Egg items are removed
     * from the inner lists in place once queued, so a later call does not queue them again.
     */
    private ApiListResponse<List<GivePropsModel>> mGivePropsModels;
    private InstallReferrerClient mReferrerClient;
    /**
     * One-shot arming flag for the bind-Google prompt. showBindGoogleEvent shows the dialog only
     * while it is true and clears it, so several HintBindGoogleEvents after one arming give at
     * most one dialog.
     */
    private boolean mHintBindGoogle = false;
    /**
     * Facebook app id and client token fetched from the server. Once fb_app_id is non-null,
     * goFBApp skips the fetch and goes straight to loginFb.
     */
    private String fb_app_id = null, fb_app_token = null;
    //region Google来源
    private void googleFrom(String json){
        try{
            // The referrer is sent URL-encoded. The sent flag is set when the server answers
            // (URL_SET_GOOGLE_FROM in onSuccessCallback), so a failed send is sent again on a
            // later start.
            HashMap<String, String> hashMap = getBaseParams();
            hashMap.put("from", EncodeUtils.urlEncode(json));
            startHttp("POST", InterfaceAddress.URL_GOOGLE_FROM, hashMap, URL_SET_GOOGLE_FROM);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Handles the install-referrer connection. When the connection succeeds and GOOGLE_SOURCE is
     * not yet "1", it reads the referrer, stores the raw string under GOOGLE_SOURCE_INFO, sends it
     * through googleFrom, and closes the connection. Response codes other than OK are ignored.
     */
    InstallReferrerStateListener installReferrerStateListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            try{
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        String mGoogleRefer = (String) SharedPreferencesUtils.getParam(mContext,"GOOGLE_SOURCE","");
                        // GOOGLE_SOURCE becomes "1" only when the server answers the report, so
                        // this check stops repeat reads after a report has been accepted, while a
                        // failed report is retried on a later connection.
                        if(!"1".equals(mGoogleRefer)){
                            if(mReferrerClient == null){
                                mReferrerClient = InstallReferrerClient.newBuilder(mContext).build();
                            }
                            ReferrerDetails response = mReferrerClient.getInstallReferrer();
                            if(response != null){
                                SharedPreferencesUtils.setParam(mContext,"GOOGLE_SOURCE_INFO",response.getInstallReferrer());
                                googleFrom(response.getInstallReferrer());
                            }
                            // Closing here leaves the client not ready, so a later getConnect
                            // opens a fresh connection instead of reusing this one.
                            mReferrerClient.endConnection();
                        }
                        break;
                }
            }catch (Exception e){
                try{
                    e.printStackTrace();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            // Reconnection goes through getConnect, so it happens only while the config still
            // enables referrer reporting and no report has been accepted yet.
            getConnect();
        }
    };
    //endregion

    //fb调用后台拿id
    private void goFBAppFirst() {
        // Fetches the Facebook configuration at startup under I_FB_APP_ID_FIRST. On success, the
        // Facebook SDK is initialised with the returned id and token. On failure,
        // onFailureCallback ignores the code, so no error is shown.
        String url = "https://api.voice-app.example/api/check/back_fb_config";
        startHttp("POST", url, getBaseParams(), InterfaceAddress.I_FB_APP_ID_FIRST);
    }
    @Override
    protected void onDestroy() {
        LogUtil.e("xxx", "MainActivity.onDestory is Run!!!");
        try {
            if(mVideoHandler != null){
                // quitSafely lets messages already due run before the looper ends. mVideoHandler
                // is then set to null so onStop and goShoot do not use a dead handler.
                mVideoHandler.getLooper().quitSafely();
                mVideoHandler = null;
            }
            if (scheduled != null) {
                // Stops the fixed-rate heartbeat from StartHeartRate. Without this, its executor
                // threads would keep calling UpdateHeartRate after the activity is gone.
                scheduled.shutdownNow();
            }
            FloatScreenUtils.getInstance().clearModels();
            EventUtil.post(new ExitRoomForChangeScreenEvent());
            chatRoomDialog = null;
            EventUtil.unregister(this);
            HMainActivityMqttUtils.getInstance().onDestroy();
            if(billingClient != null){
                billingClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("test","Main onResume");
        getSafeUser();
        String roomjson = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString();
        LogUtil.e("yyy", "roomjson==" + roomjson);
        if (!StringUtils.isEmpty(roomjson)) {
            RoomModel mRoomModel = BaseJson.parserObject(RoomModel.class, roomjson);
            tvRoomName.setText(mRoomModel.getRoom_name());
            try {
                // Label precedence is the pretty id, then the exclusive id, then the plain room
                // id. If a getter or string lookup throws, the catch falls back to the plain id.
                if (!StringUtils.isEmpty(mRoomModel.getGood_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_pretty) + mRoomModel.getGood_room_id());
                } else if (!StringUtils.isEmpty(mRoomModel.getV_good_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_exclusive) + mRoomModel.getV_good_room_id());
                } else {
                    tvRoomId.setText(getStrRes(R.string.user_page_id) + mRoomModel.getRoom_id());
                }
            } catch (Exception ex) {
                tvRoomId.setText(getStrRes(R.string.user_page_id) + mRoomModel.getRoom_id());
            }
            // The placeholder is set first so the card shows the default icon until
            // loadCircleImage replaces it, or if it fails.
            ivIcon.setImageResource(R.mipmap.ic_default_user);
            loadCircleImage(mRoomModel.getRoom_icon(), ivIcon);
            rlSmallRoom.setVisibility(View.VISIBLE);
        }
        EventUtil.post(new BackToTopRefreshRoomUIEvent());
        HMainActivityMqttUtils.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("apptest", "MainActivity的onPause");
        try {
            // Releases embedded video players whenever the screen is paused, so they do not keep
            // playing behind other screens.
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handler on the background HandlerThread "handler-play-gift". initView creates it to copy
     * asset files; goShoot reuses it, or creates it if missing, for the delayed frame grab. onStop
     * drops its pending tasks and onDestroy quits its looper.
     */
    private Handler mVideoHandler;
    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("test","Main退到后台");
        if(mVideoHandler != null){
            // Dropping all pending messages also cancels a screen capture posted by goShoot less
            // than 500 ms before the stop, so no frame is saved in that case.
            mVideoHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 419: 聊天室选择图片返回
            if (requestCode == PreferencesKey.IN_ROOM_SEND_IMG_REQUEST && resultCode == RESULT_OK) {
                LogUtil.e("test_img", "聊天室发图片回调图片成功！！");
                if (data != null) {
                    // The picker returns a list of GLImage entries. Only the first is used, and a
                    // null or empty list ends handling.
                    ArrayList<GLImage> entities = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    if (entities == null || entities.isEmpty()) {
                        return;
                    }
                    final GLImage image = entities.get(0);
                    // Scaling and MD5-named copying run on a plain background thread to keep file
                    // work off the UI thread. uploadIcon is then called from that thread.
                    new Thread(() -> {
                        try {
                            File file = new File(image.getPath());
                            LogUtil.rd("image--" + image.getPath() + "---" + image.getName());
                            if (!TextUtils.isEmpty(file.toString())) {
                                String filePath = file.toString();
                                File fileLog = new File(filePath);
                                String extension = FileUtil.getExtensionName(filePath);
                                // A null result from the scaler means no file was produced, so no
                                // upload is made.
                                File desFile = ImageUtil.getScaledImageFileWithMD5(mContext, fileLog, extension, mContext);
                                if (desFile != null) {
                                    uploadIcon(desFile.getPath());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
            } else if(requestCode == INT_MEET_SHARE || requestCode == INT_ROOM_ROCKET_SCREENSHOT){
                // A denied or cancelled consent gives a non-OK result or null data, so nothing is
                // captured.
                if (resultCode == RESULT_OK && data != null) {
                    goShoot(data,requestCode);
                }
            } else {
                onBindingThreeIDResult(requestCode,resultCode,data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private Intent meetService;
    /**
     * Turns a capture grant into a saved screenshot. On Android 10 (API 29) and later, media
     * projection must run inside a foreground service, so the screen size, density, grant and
     * request code go to MeetShootService, whose result returns through MeetShowShareEvent. On
     * older versions, the screen is mirrored into a single-image reader here, and one frame is
     * taken 500 ms later on mVideoHandler.
     */
    private void goShoot(Intent data, int requestCode){
        try{
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int screenWidth = displayMetrics.widthPixels;
            final int screenHeight = displayMetrics.heightPixels;
            final int screenDpi = displayMetrics.densityDpi;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                meetService = new Intent(mContext, MeetShootService.class);
                meetService.putExtra("screenWidth",screenWidth);
                meetService.putExtra("screenHeight",screenHeight);
                meetService.putExtra("densityDpi",screenDpi);
                meetService.putExtra("data",data);
                meetService.putExtra("requestCode",requestCode);
                startForegroundService(meetService);
            }else{
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(RESULT_OK, data);
                // maxImages of 1 keeps only the newest frame for acquireLatestImage. RGBA_8888 has
                // the byte layout that copyPixelsFromBuffer expects for an ARGB_8888 bitmap.
                final ImageReader imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
                VirtualDisplay virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror",
                        screenWidth, screenHeight, screenDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        imageReader.getSurface(), null, null);
                if (mVideoHandler == null) {
                    HandlerThread mVideoHandlerThread = new HandlerThread("handler-play-gift");
                    mVideoHandlerThread.start();
                    Looper mLooper = mVideoHandlerThread.getLooper();
                    mVideoHandler = new Handler(mLooper);
                }
                // The 500 ms delay gives the virtual display time to render a frame. If none is
                // ready, acquireLatestImage returns null and run exits early, but the finally
                // block still stops the projection.
                mVideoHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            Image image = imageReader.acquireLatestImage();
                            if (image == null)
                                return;
                            final Image.Plane[] planes = image.getPlanes();
                            final ByteBuffer buffer = planes[0].getBuffer();
                            int pixelStride = planes[0].getPixelStride();
                            int rowStride = planes[0].getRowStride();
                            // Each row in the buffer may be padded past width x pixelStride bytes.
                            // For example, a width of 1080 with pixelStride 4 and rowStride 4352
                            // gives 4352 - 4320 = 32 padding bytes, so the bitmap is 1080 + 32/4 =
                            // 1088 px wide and its extra columns hold the padding.
                            int rowPadding = rowStride - pixelStride * screenWidth;
                            Bitmap bitmap = Bitmap.createBitmap(screenWidth + rowPadding / pixelStride, screenHeight, Bitmap.Config.ARGB_8888);
                            bitmap.copyPixelsFromBuffer(buffer);
                            String picturePath = null;
                            try {
                                // The file name comes from System.currentTimeMillis(), the
                                // wall-clock time.
                                picturePath = MyCommonUtil.rootPath(getApplicationContext(),"meetshare") + File.separator + System.currentTimeMillis() + ".png";
                                FileOutputStream fos = new FileOutputStream(picturePath);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The image is closed once the frame is saved; the projection and
                            // virtual display are released when run() ends. Each capture therefore
                            // works from a fresh grant requested by meetShareEvent.
                            image.close();
                            MyCommonUtil.insertMediaPic(mContext,picturePath);
                            // This Runnable runs on the background handler thread. The rocket case
                            // starts the share-dynamics screen with the saved path and the stored
                            // share text.
                            if(requestCode == INT_ROOM_ROCKET_SCREENSHOT){//跳转弹窗
                                String meet_share_str = CMMKVUtils.outS("room_rocket_share_str");
                                Intent intent = new Intent(mContext, HShareDynamicsActivity.class);
                                intent.putExtra("shwo_photo_path",picturePath);
                                intent.putExtra("shwo_share_content", meet_share_str);
                                mContext.startActivity(intent);
                            }else if(requestCode == INT_MEET_SHARE){//分享
                                final String filePath = picturePath;
                                // The share dialog must be built on the UI thread, so it is posted
                                // to rlMove's message queue rather than created on the background
                                // handler thread.
                                rlMove.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        String meet_share_str = CMMKVUtils.outS("meet_share_url");
                                        new HShareDialog(HMainActivity.this,true,mContext.getString(R.string.meet_qianchenggong),filePath,meet_share_str).show();
                                    }
                                });
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }finally {
                            // The projection and virtual display are released whether or not a
                            // frame was obtained or saved, so the grant is used exactly once.
                            mediaProjection.stop();
                            virtualDisplay.release();
                        }
                    }
                },500);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public int GetNowPageIndex() {
        // Returns the indicator's current position, whose numbering depends on whether showDate
        // selected the four-tab or five-tab layout.
        return tabmainIndicator.getCurrentItem();
    }

    /**
     * Scene string from the last HintBindingThreeIdEvent. SetUserInfo sends it with every
     * third-party id binding.
     */
    private String mTask_scence;

    /**
     * Sends one key/value pair, such as google_id, facebook_id or twitter_id, with the user id and
     * scene. The REQUEST_SET_USER_INFO_REQUEST success handler shows the server message, continues
     * to newUserJoinRoom and posts HintBindingThreeIdSuccessEvent.
     */
    private void SetUserInfo(String key, String value) {
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("user_id", mUser.getUser_id());
        hashMap.put("task_scence", mTask_scence);
        hashMap.put(key, value);
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, hashMap, REQUEST_SET_USER_INFO_REQUEST);
    }

    /**
     * Same choice as newPersonInRoom, but only for one_login users. It runs after a binding
     * request succeeds and when the bind-Google dialog is closed.
     */
    private void newUserJoinRoom() {
        if (one_login) {
            if (!StringUtils.isEmpty(in_room_now) && !"0".equals(in_room_now)) {
                TryJoinRoom(in_room_now);
            } else {
                TryNewUserRoom();
            }
        }
    }

    /**
     * Runs unconditionally. It is used after the new-person gift dialog closes, and when that gift
     * request fails or returns nothing.
     */
    private void newPersonInRoom() {
        if (!StringUtils.isEmpty(in_room_now) && !"0".equals(in_room_now)) {
            TryJoinRoom(in_room_now);
        } else {
            TryNewUserRoom();
        }
    }

    /**
     * Maps a tab position to an analytics event and broadcasts. Only position 1 in the five-tab
     * layout turns bottle audio on and refreshes rooms; every other position turns it off. For
     * example, with showDate "1", position 3 fires "tj_comein_msg", but in the four-tab layout
     * position 3 fires "tj_comein_my". clearRedMsg is true only for user clicks, so page changes
     * made by code keep the message badge.
     */
    private void setBottomEvent(int index, boolean clearRedMsg) {
        try {
            if ("1".equals(showDate)) {
                switch (index) {
                    case 4:{
                        UmengEventUtils.onEvent(mContext, "tj_comein_my");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        EventUtil.post(new RefreshHomeMineUserEvent());
                        break;
                    }
                    case 3:
                        UmengEventUtils.onEvent(mContext, "tj_comein_msg");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        if (clearRedMsg && mRedMsg != null) {
                            mRedMsg.setVisibility(View.GONE);
                        }
                        break;
                    case 2:{
                        UmengEventUtils.onEvent(mContext, "tj_comein_dt");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;
                    }
                    case 1:
                        EventUtil.post(new BottleAudioOnOffEvent(true));
                        EventUtil.post(new RefreshRoomEvent());
                        break;
                    case 0:{
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;
                    }

                }
            } else {
                switch (index) {
                    case 3:{
                        UmengEventUtils.onEvent(mContext, "tj_comein_my");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        EventUtil.post(new RefreshHomeMineUserEvent());
                        break;
                    }

                    case 2:
                        UmengEventUtils.onEvent(mContext, "tj_comein_msg");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        if (clearRedMsg && mRedMsg != null) {
                            mRedMsg.setVisibility(View.GONE);
                        }
                        break;
                    case 1:{
                        UmengEventUtils.onEvent(mContext, "tj_comein_dt");
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;
                    }
                    case 0:
                        EventUtil.post(new BottleAudioOnOffEvent(false));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any previous executor so only one heartbeat loop exists. It then runs
     * UpdateHeartRate at once and every config.getHeart_rate_time() seconds. A zero or negative
     * period makes scheduleAtFixedRate throw IllegalArgumentException, which is caught and leaves
     * no heartbeat; a null config is caught the same way.
     */
    public void StartHeartRate() {
        try {
            if (scheduled != null) {
                scheduled.shutdownNow();
            }
            scheduled = new ScheduledThreadPoolExecutor(2);
            scheduled.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The catch inside run matters: if a scheduleAtFixedRate task throws, all
                        // its later runs are suppressed.
                        UpdateHeartRate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0, config.getHeart_rate_time(), TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getNoticeMsgIntent(intent);
    }

    //----------------------------------region 界面
    @Override
    public void initNetCallback() {
        // Both stages of every response are keyed by request code. onParseCallback returns null
        // for any code without a case, so those codes reach onSuccessCallback with null data.
        // URL_SET_GOOGLE_FROM is one such code; its handler ignores the data and only records the
        // report as sent.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                Object mData = null;
                switch (requestCode) {
                    case REQUEST_CHECK_UPDATE_CODE: //更新接口
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<UpdateModel>>() {
                        });
                        break;
                    case URL_GET_CONFIG:
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<ConfigModel>>() {
                        });
                        break;
                    case URL_GET_USER_ID:
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        break;
                    case REQUEST_SET_USER_INFO_REQUEST:
                        mData = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                    case URL_USER_COMING_REQUEST:
                        mData = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                    case URL_GET_ACTIVE:
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<ActiveModel>>() {
                        });
                        break;
                    case URL_GET_ACTIVE_DIALOG:
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<ActiveModel>>() {
                        });
                        break;
                    case URL_HEART_REQUEST:
                        mData = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                    case URL_TEST_JOIN_ROOM:
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                        break;
                    case URL_TEST_USER_ROOM:
                    case URL_SIGN_JOIN_ROOM:
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<ComeRoomModel>>() {
                        });
                        break;

                    case URL_GET_MY_IS_FIRST_PAY:
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<FirstPayModel>>() {
                        });
                        break;
                    case SUBMIT_PAY_OVER: {
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        break;
                    }
                    case CREATE_ORDER_HUAWEI_REASON:
                        // The raw JSON string is kept for this code, and no success case reads it.
                        mData = json;
                        break;
                    case InterfaceAddress.I_URL_GET_SAY_HI_CONTENT:{
                        mData = JSON.parseObject(json,new TypeReference<ApiObjResponse<SayHiContentModel>>(){});
                        break;
                    }
                    case REQUEST_UPLOAD_ROOM_IMG_CODE:
                        mData = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                    case InterfaceAddress.I_URL_GET_NEW_USER_SAY_HI_CONTENT:{
                        mData = JSON.parseObject(json, new TypeReference<ApiListResponse<NewUserSayHiUserListModel>>() {
                        });
                        break;
                    }
                    case InterfaceAddress.I_DAILY_SIGN_DATA_LIST:{
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<HDailySignListModel>>() {
                        });
                        break;
                    }
                    // The 910073 request shares the new-person gift response type. The two codes
                    // later split only in analytics point names and in whether an empty result
                    // still leads to a room entry.
                    case 910073:
                    case InterfaceAddress.I_URL_NEW_PERSON_GIFT:{//新人礼包
                        mData = JSON.parseObject(json, new TypeReference<ApiListResponse<NewPersonGiftListModel>>(){});
                        break;
                    }
                    case InterfaceAddress.I_FB_APP_ID_FIRST://首次进入，facebook获取数据的返回
                    case InterfaceAddress.I_FB_APP_ID:{
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<FbAppModel>>(){});
                        break;
                    }
                    case InterfaceAddress.I_ROOM_CREATE_SING:
                    case InterfaceAddress.I_CREATE_ROOM:
                    // The room-creation codes and the 999995 room-list request all parse a
                    // PdRoomModel. Each handler then reads a different room field from it.
                    case 999995:
                    case InterfaceAddress.I_ROOM_CREATE_MEET:{
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<PdRoomModel>>(){});
                        break;
                    }
                    case InterfaceAddress.I_JOIN_ROOM:{
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<RoomModel>>(){});
                        break;
                    }
                    case 899997:{
                        mData = JSON.parseObject(json, new TypeReference<ApiObjResponse<CheckShowModel>>(){});
                        break;
                    }
                    case URL_GET_INVITE_TIPS:{//领取福利弹窗
                        mData = JSON.parseObject(json, new TypeReference<ApiListResponse<List<GivePropsModel>>>() {
                        });
                        break;
                    }
                    case URL_GET_INVITE_REVEIVE_REWARD: //提交奖励返回
                        mData = JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                }
                return mData;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                closeLoadingDialog();
                switch (requestCode) {
                    case REQUEST_CHECK_UPDATE_CODE:
                        try {
                            ApiObjResponse<UpdateModel> respobj = (ApiObjResponse<UpdateModel>) data;
                            if (respobj != null && respobj.isSuccessed()) {
                                UpdateManager manager = new UpdateManager(mContext);
                                manager.update(respobj.getResult());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Stores the new config, then requests the activity list, whose handler
                    // patches banners into this config. A non-empty system_close value shows
                    // HSystemDefendDialog with that text. An unsuccessful response shows the retry
                    // message with the request code appended, for example "...100002".
                    case URL_GET_CONFIG:
                        try {
                            if (data != null) {
                                ApiObjResponse<ConfigModel> response = (ApiObjResponse<ConfigModel>) data;
                                String m_text = response.getMsg();
                                if (response.isSuccessed()) {
                                    config = response.getResult();
                                    setConfig(config);
                                    String getSystem_close = config.getSystem_close();
                                    GetActiveList();
                                    if (StringUtils.isEmpty(getSystem_close)) {
                                        return;
                                    } else {
                                        new HSystemDefendDialog(mContext, config.getSystem_close()).show();
                                    }
                                } else {
                                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_GET_USER_ID: //设置用户信息返回
                        try {
                            ApiObjResponse<UserModel> userInfo = (ApiObjResponse<UserModel>) data;
                            if (userInfo != null && userInfo.isSuccessed()) {
                                UserModel tempUser = userInfo.getResult();
                                // The server user is accepted only with a non-empty wowo id.
                                // Identity, mic identity and online state are copied from the
                                // current local user, so those three fields survive the
                                // replacement.
                                if (tempUser != null && !StringUtils.isEmpty(tempUser.getWowo_id())) {
                                    mUser = getSafeUser();
                                    tempUser.setIdentity(mUser.getIdentity());
                                    tempUser.setMic_identity(mUser.getMic_identity());
                                    tempUser.setIs_online(mUser.getIs_online());
                                    mUser = tempUser;
                                    setUser(mUser);
                                    EventUtil.post(new MPayRefreshDiamondNumEvent());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case REQUEST_SET_USER_INFO_REQUEST:
                        try {
                            ApiStringResponse apijson = (ApiStringResponse) data;
                            // The server message is shown whether or not the binding succeeded,
                            // and the room-entry and success-event steps run in both cases.
                            if (apijson != null) {
                                String msg = apijson.getMsg();
                                showToast(msg);
                                newUserJoinRoom();
                                EventUtil.post(new HintBindingThreeIdSuccessEvent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_USER_COMING_REQUEST:
                        try {
                            ApiStringResponse Apijson = (ApiStringResponse) data;
                            if (Apijson != null && Apijson.isSuccessed()) {
                                LogUtil.e("xxx", "离开房间接口调用成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Picks each banner source by language. The Arabic variant is used when the
                    // language is Arabic and the variant is present (a non-empty list, or a banner
                    // with a URL); otherwise the default is used. For example, Arabic with an
                    // empty banner_list_ar still uses banner_list. Banners and the alert activity
                    // go into config, and the two room banner lists go to MMKV as JSON.
                    case URL_GET_ACTIVE: //刷新活动列表
                        try {
                            ApiObjResponse<ActiveModel> active_new = (ApiObjResponse<ActiveModel>) data;
                            if (active_new != null && active_new.isSuccessed()) {
                                try {
                                    ActiveModel config_new = active_new.getResult();
                                    boolean isAr = LanguageUtil.languageIsAr();
                                    if (config_new != null) {
                                        List<BannerModel> m_list_ar = config_new.getBanner_list_ar();
                                        List<BannerModel> m_list_one_ar = config_new.getRoom_activity_ar();
                                        List<BannerModel> m_list_two_ar = config_new.getRoom_activity_ar2();
                                        BannerModel mBannerModel_ar = config_new.getIndex_alert_activity_ar();
                                        if (isAr && m_list_ar != null && m_list_ar.size() > 0) {
                                            config.setBanner_list(m_list_ar);
                                        } else {
                                            config.setBanner_list(config_new.getBanner_list());
                                        }
                                        if (isAr && m_list_one_ar != null && m_list_one_ar.size() > 0) {
                                            CMMKVUtils.enter("room_banner_one", CGsonUtils.toJson(m_list_one_ar));
                                        } else {
                                            CMMKVUtils.enter("room_banner_one", CGsonUtils.toJson(config_new.getRoom_activity()));
                                        }
                                        if (isAr && m_list_two_ar != null && m_list_two_ar.size() > 0) {
                                            CMMKVUtils.enter("room_banner_two", CGsonUtils.toJson(m_list_two_ar));
                                        } else {
                                            CMMKVUtils.enter("room_banner_two", CGsonUtils.toJson(config_new.getRoom_active_list_2()));
                                        }
                                        if (isAr && mBannerModel_ar != null && mBannerModel_ar.getBanner_url() != null) {
                                            config.setIndex_alert_activity(mBannerModel_ar);
                                        } else {
                                            config.setIndex_alert_activity(config_new.getIndex_alert_activity());
                                        }
                                    }
                                    // setConfig runs even when the result is null, saving config
                                    // unchanged. A null config makes the setters throw, and the
                                    // inner catch absorbs it.
                                    setConfig(config);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Same language selection as URL_GET_ACTIVE, but it also shows the chosen
                    // alert banner in HExerciseDialog. exerciseDialog ignores a null banner.
                    case URL_GET_ACTIVE_DIALOG: //刷新活动列表并弹窗
                        try {
                            ApiObjResponse<ActiveModel> active_new_dialog = (ApiObjResponse<ActiveModel>) data;
                            if (active_new_dialog != null && active_new_dialog.isSuccessed()) {
                                try {
                                    ActiveModel config_new_new = active_new_dialog.getResult();
                                    boolean is_Ar = LanguageUtil.languageIsAr();
                                    if (config_new_new != null) {
                                        List<BannerModel> m_list_dialog_ar = config_new_new.getBanner_list_ar();
                                        List<BannerModel> m_list_dialog_one_ar = config_new_new.getRoom_activity_ar();
                                        List<BannerModel> m_list_dialog_two_ar = config_new_new.getRoom_activity_ar2();
                                        BannerModel mBannerModel_ar_new = config_new_new.getIndex_alert_activity_ar();
                                        if (is_Ar && m_list_dialog_ar != null && m_list_dialog_ar.size() > 0) {
                                            config.setBanner_list(m_list_dialog_ar);
                                        } else {
                                            config.setBanner_list(config_new_new.getBanner_list());
                                        }
                                        if (is_Ar && m_list_dialog_one_ar != null && m_list_dialog_one_ar.size() > 0) {
                                            CMMKVUtils.enter("room_banner_one", CGsonUtils.toJson(m_list_dialog_one_ar));
                                        } else {
                                            CMMKVUtils.enter("room_banner_one", CGsonUtils.toJson(config_new_new.getRoom_activity()));
                                        }
                                        if (is_Ar && m_list_dialog_two_ar != null && m_list_dialog_two_ar.size() > 0) {
                                            CMMKVUtils.enter("room_banner_two", CGsonUtils.toJson(m_list_dialog_two_ar));
                                        } else {
                                            CMMKVUtils.enter("room_banner_two", CGsonUtils.toJson(config_new_new.getRoom_active_list_2()));
                                        }
                                        if (is_Ar && mBannerModel_ar_new != null && mBannerModel_ar_new.getBanner_url() != null) {
                                            config.setIndex_alert_activity(mBannerModel_ar_new);
                                            exerciseDialog(true, mBannerModel_ar_new);
                                        } else {
                                            config.setIndex_alert_activity(config_new_new.getIndex_alert_activity());
                                            exerciseDialog(false, config_new_new.getIndex_alert_activity());
                                        }
                                    }
                                    setConfig(config);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_HEART_REQUEST:
                        try {
                            ApiStringResponse apiHeartResponse = (ApiStringResponse) data;
                            if (apiHeartResponse != null && apiHeartResponse.isSuccessed()) {

                            } else {
                                // A failed heartbeat whose message contains the text of
                                // main_block_number raises FengHaoEvent, which logs the user out.
                                // A null response throws on getMsg and is caught, so it is only
                                // logged.
                                try {
                                    LogUtil.e("xxx", "心跳检测失败：" + apiHeartResponse.getMsg());
                                    if (apiHeartResponse.getMsg().indexOf(getString(R.string.main_block_number)) != -1) {
                                        LogUtil.e("xxx", "MSG含封号两字，执行封号");
                                        EventUtil.post(new FengHaoEvent(apiHeartResponse.getMsg()));
                                    } else {
                                        LogUtil.e("xxx", "MSG不含封号两字");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // A successful try-join opens the returned room as a normal entry
                    // (isnewuserjoin 0), and only when it carries a room id.
                    case URL_TEST_JOIN_ROOM: {
                        try {
                            ApiObjResponse<RoomModel> responseTryJonm = (ApiObjResponse<RoomModel>) data;
                            if (responseTryJonm != null && responseTryJonm.isSuccessed()) {
                                RoomModel m_roinfo = responseTryJonm.getResult();
                                if (m_roinfo != null && !StringUtils.isEmpty(m_roinfo.getRoom_id())) {
                                    showNewChat(0, m_roinfo);
                                }
                            } else {
                                if (responseTryJonm != null) {
                                    LogUtil.e("test_try_join", "邀请码进入房间失败：" + responseTryJonm.getMsg());
                                } else {
                                    LogUtil.e("test_try_join", "邀请码进入房间失败");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }
                    case URL_TEST_USER_ROOM:
                    case URL_SIGN_JOIN_ROOM: {
                        try {
                            ApiObjResponse<ComeRoomModel> responseInfo = (ApiObjResponse<ComeRoomModel>) data;
                            if (responseInfo != null && responseInfo.isSuccessed() && responseInfo.getResult() != null) {
                                ComeRoomModel m_dinfo = responseInfo.getResult();
                                if (m_dinfo != null) {
                                    // "pipei" switches the home screen to page 1 and posts
                                    // NoviceEvent(2). "room" opens the returned room, flagged as a
                                    // novice entry (1) for the new-user request and as a normal
                                    // entry (0) for the sign-in request. Other types do nothing.
                                    String m_type = m_dinfo.getType();
                                    if ("pipei".equals(m_type)) {
                                        EventUtil.post(new MainPageChangeEvent(1));
                                        EventUtil.post(new NoviceEvent(2));
                                    } else if ("room".equals(m_type)) {
                                        RoomModel mRoomModel = m_dinfo.getRoom_info();
                                        if (mRoomModel != null && !StringUtils.isEmpty(mRoomModel.getRoom_id())) {
                                            if (requestCode == URL_TEST_USER_ROOM) {
                                                showNewChat(1, mRoomModel);
                                            } else {
                                                showNewChat(0, mRoomModel);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }
                    case URL_GET_MY_IS_FIRST_PAY:
                        try {
                            ApiObjResponse<FirstPayModel> responseFirstPay = (ApiObjResponse<FirstPayModel>) data;
                            if (responseFirstPay != null && responseFirstPay.isSuccessed()) {
                                FirstPayModel firstPayModel = responseFirstPay.getResult();
                                // showFirstPay dereferences the model, so a null result throws
                                // here and is caught.
                                showFirstPay(firstPayModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_GET_INVITE_TIPS: {
                        try {
                            // The list is stored before showGiveProps reads it. showGiveProps then
                            // chains the first-pay check and the daily-sign request, even when the
                            // list is empty.
                            mGivePropsModels = (ApiListResponse<List<GivePropsModel>>) data;
                            showGiveProps();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case SUBMIT_PAY_OVER: {
                        try {
                            closeLoadingDialog();
                            ApiObjResponse<UserModel> response_pay = (ApiObjResponse<UserModel>) data;
                            if (response_pay != null && response_pay.isSuccessed()) {
                                try {
                                    showToast(getString(R.string.pay_successful));
                                    UserModel user = response_pay.getResult();
                                    // Only the diamond count from the server user is copied into
                                    // the stored user. MPayRefreshEvent("1") then tells payment
                                    // screens to refresh.
                                    mContext.getSafeUser().setDiamond_num(user.getDiamond_num());
                                    mContext.setUser(mContext.getSafeUser());
                                    EventUtil.post(new MPayRefreshEvent("1"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                if (response_pay != null) {
                                    showToast(response_pay.getMsg());
                                } else {
                                    showToast(mContext.getStrRes(R.string.msg_network_unavailable));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }
                    case InterfaceAddress.I_URL_GET_SAY_HI_CONTENT: {
                        try{
                            ApiObjResponse<SayHiContentModel> response = (ApiObjResponse<SayHiContentModel>) data;
                            if (response != null) {
                                if (response.isSuccessed()) {
                                    // The say-hi message is sent only when both the target account
                                    // and the content are present. The button refresh is posted on
                                    // any successful response, keyed by the wowo id stored in
                                    // onSayHiBtnClickEvent.
                                    if(response.getResult() != null && !TextUtils.isEmpty(response.getResult().getYunxin_accid()) && !TextUtils.isEmpty(response.getResult().getContent())) {
                                        sendSayHiMessage(response.getResult().getYunxin_accid(),response.getResult().getContent(),response.getResult().getCoin());
                                    }
                                    EventUtil.post(new SayHiBtnRefreshEvent(CMMKVUtils.outS("send_say_hi_wowo_id")));
                                } else {
                                    showToast(response.getMsg());
                                }
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case InterfaceAddress.I_URL_GET_NEW_USER_SAY_HI_CONTENT:{
                        try{
                            ApiListResponse<NewUserSayHiUserListModel> response_sayhi = (ApiListResponse<NewUserSayHiUserListModel>) data;
                            if (response_sayhi != null && response_sayhi.isSuccessed()) {
                                if(response_sayhi.getResult() != null){
                                    // Sends one NIM text message per returned user. These messages
                                    // are removed from local history right after sending.
                                    for(NewUserSayHiUserListModel model : response_sayhi.getResult()){
                                        sendNewUserSayHiMessage(model.getYunxin_accid(),model.getContent());
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case InterfaceAddress.I_DAILY_SIGN_DATA_LIST:{
                        try{
                            ApiObjResponse<HDailySignListModel> response = (ApiObjResponse<HDailySignListModel>) data;
                            // A null response throws here and is caught. The dialog is created
                            // only when none is pending, and it is queued as an end dialog. On
                            // dismiss, the server is told the sign window closed, and the field is
                            // cleared so a later event can request it again.
                            if (response.isSuccessed()) {
                                if(mHDailySignHintDialog == null){
                                    mHDailySignHintDialog = new HDailySignHintDialog(mContext,response.getResult());
                                    MainPageDialogManagementUtils.getInstance().addEndDialog(mHDailySignHintDialog, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // 关闭签到接口
                                            goCloseSignWindow();
                                            mHDailySignHintDialog = null;
                                        }
                                    });
                                }
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        break;
                    }
                    case REQUEST_UPLOAD_ROOM_IMG_CODE:
                        try{
                            ApiStringResponse apiStringResponse = (ApiStringResponse) data;
                            if (apiStringResponse != null) {
                                if (apiStringResponse.isSuccessed()) {
                                    // A successful upload forwards the returned result string in
                                    // NoticeRoomSendImgEvent. An unsuccessful one shows the server
                                    // message.
                                    if (!TextUtils.isEmpty(apiStringResponse.getResult()))
                                        EventUtil.post(new NoticeRoomSendImgEvent(apiStringResponse.getResult()));
                                } else {
                                    showToast(apiStringResponse.getMsg());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;
                    case InterfaceAddress.I_URL_NEW_PERSON_GIFT:
                    case 910073:{//新人礼包 和 仅限新用户的首冲礼包
                        try{
                            ApiListResponse<NewPersonGiftListModel> response = (ApiListResponse<NewPersonGiftListModel>) data;
                            if (response != null && response.isSuccessed()) {
                                if(response.getResult() != null && !response.getResult().isEmpty()){
                                    // OK and cancel in the gift dialog each report a statistics
                                    // scene. The dialog is registered with the dialog manager both
                                    // as forced and as a queued dialog, and closing it leads to
                                    // newPersonInRoom. New-user say-hi targets are fetched at the
                                    // same time.
                                    HNewPersonGiftBagDialog mNewPersonGiftBagDialog = new HNewPersonGiftBagDialog(mContext, response.getResult(), new DialogOKCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            clickNewerbtn(false);
                                        }

                                        @Override
                                        public void onClickCancel() {
                                            clickNewerbtn(true);
                                        }
                                    });
                                    MainPageDialogManagementUtils.getInstance().addForcedDialog(mNewPersonGiftBagDialog);
                                    MainPageDialogManagementUtils.getInstance().addDialog(mNewPersonGiftBagDialog, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            newPersonInRoom();
                                        }
                                    });
                                    getNewUserSayHiContent();
                                    if(requestCode == InterfaceAddress.I_URL_NEW_PERSON_GIFT){
                                        goPoint("home_newer_gift_windows");
                                    }else{
                                        goPoint("home_newer_gift_windows_second");
                                    }
                                }else{
                                    // When the result is empty or the request failed, only the
                                    // I_URL_NEW_PERSON_GIFT path continues to room entry; the
                                    // 910073 path stops there.
                                    if(requestCode == InterfaceAddress.I_URL_NEW_PERSON_GIFT){
                                        newPersonInRoom();
                                    }
                                }
                            }else{
                                if(requestCode == InterfaceAddress.I_URL_NEW_PERSON_GIFT){
                                    newPersonInRoom();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case InterfaceAddress.I_FB_APP_ID_FIRST:{//首次进入，facebook获取数据的返回
                        try{
                            ApiObjResponse<FbAppModel> response = (ApiObjResponse<FbAppModel>) data;
                            if(response != null && response.isSuccessed()){
                                if(response.getResult() != null){
                                    FbAppModel result = response.getResult();
                                    fb_app_id = result.getApp_id();
                                    fb_app_token = result.getApp_token();
                                    // Storing the id in MMKV lets loginFb later find a matching
                                    // stored id and skip re-initialising the SDK. The SDK is set
                                    // up only when the server returned a non-empty id.
                                    if(!TextUtils.isEmpty(fb_app_id)){
                                        CMMKVUtils.enter("fb_app_id",fb_app_id);
                                        try{
                                            FacebookSdk.setApplicationId(fb_app_id);
                                            FacebookSdk.setClientToken(fb_app_token);
                                            FacebookSdk.sdkInitialize(getApplicationContext());
                                            AppEventsLogger.activateApp(getApplication());
                                            LoginManager.getInstance().registerCallback(callbackManager, //注册异步回调函数
                                                    new FacebookCallback<LoginResult>() {
                                                        @Override
                                                        public void onSuccess(LoginResult loginResult) {
                                                            AccessToken accessToken = loginResult.getAccessToken();
                                                            if (accessToken != null) {
                                                                getLoginInfo(accessToken);
                                                            } else {
                                                                showToast("facebook login accessToken is null");
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            showToast("facebook login cancel");
                                                        }

                                                        @Override
                                                        public void onError(FacebookException exception) {
                                                            goFBError(exception);
                                                        }
                                                    });
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;
                    }
                    case InterfaceAddress.I_FB_APP_ID:{//返回fb验证信息
                        try{
                            ApiObjResponse<FbAppModel> response = (ApiObjResponse<FbAppModel>) data;
                            if(response != null && response.isSuccessed()){
                                if(response.getResult() != null){
                                    FbAppModel result = response.getResult();
                                    fb_app_id = result.getApp_id();
                                    fb_app_token = result.getApp_token();
                                    // A non-null id starts the Facebook login immediately.
                                    // Otherwise, the server message is shown when it is not blank.
                                    if(fb_app_id != null){
                                        loginFb();
                                    }else{
                                        String m_text = response.getMsg();
                                        if(!StringUtil.isBlank(m_text)) {
                                            showToast(m_text);
                                        }
                                    }
                                }else{
                                    String m_text = response.getMsg();
                                    if(!StringUtil.isBlank(m_text)) {
                                        showToast(m_text);
                                    }
                                }
                            }else{
                                if(response != null){
                                    String m_text = response.getMsg();
                                    if(!StringUtil.isBlank(m_text)) {
                                        showToast(m_text);
                                    }
                                }else{
                                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case InterfaceAddress.I_ROOM_CREATE_SING:{//创建唱歌房返回
                        try{
                            ApiObjResponse<PdRoomModel> response = (ApiObjResponse<PdRoomModel>) data;
                            if(response != null && response.isSuccessed()){
                                if(response.getResult() != null){
                                    PdRoomModel model = response.getResult();
                                    // A sing-room creation reply is joined through its sing_rooms
                                    // entry with the returned password. A missing room id shows
                                    // the retry message with the code.
                                    if(model != null && model.getSing_rooms() != null && !StringUtils.isEmpty(model.getSing_rooms().getRoom_id())){
                                        RoomModel m_roinfo = model.getSing_rooms();
                                        joinRoom(mUser.getWowo_id(),m_roinfo.getRoom_id(),m_roinfo.getRoom_type(),m_roinfo.getPassword());
                                    }else{
                                        showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                    }
                                }else{
                                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                }
                            }else{
                                if(response != null){
                                    String m_text = response.getMsg();
                                    if(!StringUtil.isBlank(m_text)) {
                                        showToast(m_text);
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case InterfaceAddress.I_CREATE_ROOM:{//创建语音房返回
                        try{
                            ApiObjResponse<PdRoomModel> response = (ApiObjResponse<PdRoomModel>) data;
                            if(response != null && response.isSuccessed()){
                                if(response.getResult() != null){
                                    PdRoomModel model = response.getResult();
                                    // A voice-room creation reply is joined through pd_rooms. The
                                    // same missing-id and failure handling applies as for the sing
                                    // room.
                                    if(model != null && model.getPd_rooms() != null && !StringUtils.isEmpty(model.getPd_rooms().getRoom_id())){
                                        RoomModel m_roinfo = model.getPd_rooms();
                                        joinRoom(mUser.getWowo_id(),m_roinfo.getRoom_id(),m_roinfo.getRoom_type(),m_roinfo.getPassword());
                                    }else{
                                        showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                    }
                                }else{
                                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                }
                            }else{
                                if(response != null){
                                    String m_text = response.getMsg();
                                    if(!StringUtil.isBlank(m_text)) {
                                        showToast(m_text);
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }

                    case InterfaceAddress.I_ROOM_CREATE_MEET:{//创建相亲房返回
                        try{
                            ApiObjResponse<PdRoomModel> response = (ApiObjResponse<PdRoomModel>) data;
                            if (response != null && response.isSuccessed()) {
                                if(response.getResult() != null){
                                    PdRoomModel model = response.getResult();
                                    // A blind-date room reply is joined through blind_date_rooms.
                                    // The same missing-id and failure handling applies.
                                    if(model != null && model.getBlind_date_rooms() != null && !StringUtils.isEmpty(model.getBlind_date_rooms().getRoom_id())){
                                        RoomModel mRoomModels = model.getBlind_date_rooms();
                                        joinRoom(mUser.getWowo_id(),mRoomModels.getRoom_id(),mRoomModels.getRoom_type(),mRoomModels.getPassword());
                                    }else{
                                        showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                    }
                                }else{
                                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                }
                            }else{
                                if(response != null){
                                    String m_text = response.getMsg();
                                    if(!StringUtil.isBlank(m_text)) {
                                        showToast(m_text);
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 899997:{
                        try{
                            closeLoadingDialog();
                            ApiObjResponse<CheckShowModel> response = (ApiObjResponse<CheckShowModel>) data;
                            if (response != null && response.isSuccessed()) {
                                if(response.getResult() != null){
                                    // Storing the show flag and rebuilding the adapter makes the
                                    // tab layout follow the server's answer.
                                    showDate = response.getResult().getShow();
                                    refreshAdapter();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case InterfaceAddress.I_JOIN_ROOM:{
                        try{
                            ApiObjResponse<RoomModel> response = (ApiObjResponse<RoomModel>) data;
                            if (response != null && response.isSuccessed()) {
                                RoomModel roomModel = response.getResult();
                                // Code 4001 asks for a password. If the room id equals the user's
                                // own wowo id, the room opens directly. Otherwise, the user enters
                                // a password and joinRoom is retried with it, while
                                // ChatRoomIsCloseEvent is posted. Any other successful code opens
                                // the room. A null result throws here and is caught.
                                if(4001 == response.getCode()){
                                    if (roomModel.getRoom_id().equals(mContext.getSafeUser().getWowo_id())) {
                                        showNewChat(0, roomModel);
                                    } else {
                                        closeLoadingDialog();
                                        HInputRoomPwdDialog inputRoomPwdDialog = new HInputRoomPwdDialog(mContext, roomModel, new PwCallBack() {
                                            @Override
                                            public void pwOk(String pwdStr) {
                                                joinRoom(mContext.getSafeUser().getWowo_id(), roomModel.getRoom_id(), roomModel.getRoom_type(), pwdStr);
                                            }

                                            @Override
                                            public void pwCancel() {

                                            }
                                        });
                                        inputRoomPwdDialog.show();
                                        EventUtil.post(new ChatRoomIsCloseEvent());
                                    }
                                }else {
                                    showNewChat(0, roomModel);
                                }
                            } else {
                                if(response != null){
                                    showToast(response.getMsg());
                                }else {
                                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 999995:{
                        try{
                            ApiObjResponse<PdRoomModel> response = (ApiObjResponse<PdRoomModel>) data;
                            if (response != null && response.isSuccessed()) {
                                PdRoomModel pdRoomModel = response.getResult();
                                // Offers a room-type choice. Type 11 uses sing_rooms, 12 uses
                                // blind_date_rooms, and anything else uses pd_rooms. If the user
                                // already owns a room of that type, it is joined with a null
                                // password; otherwise HCreateRoomActivity opens with that
                                // room_type. setHasMeet reports whether a blind-date room exists.
                                RoomJoinListDialog dialog = new RoomJoinListDialog(mContext);
                                boolean hasMeet = pdRoomModel != null && pdRoomModel.getBlind_date_rooms() != null && !StringUtils.isEmpty(pdRoomModel.getBlind_date_rooms().getRoom_id());
                                dialog.setHasMeet(hasMeet);
                                dialog.setCallBack(new RoomJoinCallBack() {
                                    @Override
                                    public void select(RoomJoinListModel model) {
                                        if(model.getRoom_type() == 11){
                                            if(pdRoomModel != null && pdRoomModel.getSing_rooms() != null && !StringUtils.isEmpty(pdRoomModel.getSing_rooms().getRoom_id())){//有老房间
                                                RoomModel mRoomModels = pdRoomModel.getSing_rooms();
                                                joinRoom(mUser.getWowo_id(),mRoomModels.getRoom_id(),mRoomModels.getRoom_type(), null);
                                            }else{
                                                Intent intent = new Intent(mContext, HCreateRoomActivity.class);
                                                intent.putExtra("room_type", model.getRoom_type());
                                                launchActivity(intent);
                                            }
                                        }else if(model.getRoom_type() == 12){
                                            if(pdRoomModel != null && pdRoomModel.getBlind_date_rooms() != null && !StringUtils.isEmpty(pdRoomModel.getBlind_date_rooms().getRoom_id())){//有老房间
                                                RoomModel mRoomModels = pdRoomModel.getBlind_date_rooms();
                                                joinRoom(mUser.getWowo_id(),mRoomModels.getRoom_id(),mRoomModels.getRoom_type(), null);
                                            }else{
                                                Intent intent = new Intent(mContext, HCreateRoomActivity.class);
                                                intent.putExtra("room_type", model.getRoom_type());
                                                launchActivity(intent);
                                            }
                                        }else{
                                            if(pdRoomModel != null && pdRoomModel.getPd_rooms() != null && !StringUtils.isEmpty(pdRoomModel.getPd_rooms().getRoom_id())){//有老房间
                                                RoomModel mRoomModels = pdRoomModel.getPd_rooms();
                                                joinRoom(mUser.getWowo_id(),mRoomModels.getRoom_id(),mRoomModels.getRoom_type(), null);
                                            }else{
                                                Intent intent = new Intent(mContext, HCreateRoomActivity.class);
                                                intent.putExtra("room_type", model.getRoom_type());
                                                launchActivity(intent);
                                            }
                                        }
                                    }
                                });
                                dialog.show();
                            } else {
                                if(response != null){
                                    String m_text = response.getMsg();
                                    if(!StringUtil.isBlank(m_text)) {
                                        showToast(m_text);
                                        // This return leaves the whole callback after the toast;
                                        // at this point that has the same effect as break.
                                        return;
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                    case URL_SET_GOOGLE_FROM:
                        // Marks the install referrer as reported. From then on getConnect and the
                        // referrer listener skip reading and sending it again.
                        SharedPreferencesUtils.setParam(mContext,"GOOGLE_SOURCE","1");
                        break;
                }

            }

            @Override
            public void onFailureCallback(int requestCode, int error, Exception e) {
                closeLoadingDialog();
                switch (requestCode) {
                    case InterfaceAddress.I_FB_APP_ID_FIRST://fb配置请求失败
                    case 899997:
                    case InterfaceAddress.I_URL_PORTAL_STATISTCS:
                        break;
                    case URL_TEST_JOIN_ROOM:
                        LogUtil.e("test_try_join","邀请码加入房间失败！！！");
                        break;
                    case InterfaceAddress.I_URL_NEW_PERSON_GIFT:{
                        newPersonInRoom();
                        break;
                    }
                    case URL_HEART_REQUEST:
                        LogUtil.e("eee","心跳检测接口返回失败");
                        break;
                    case 2000011:{
                        showToast(getString(R.string.main_fail_send_gift));
                        break;
                    }
                    default:
                        showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                        break;
                }
            }
        };
    }

    @Override
    public void initValue() {
        ToPermission();
        initPay();
        goFBAppFirst();
        newPersonGiftNewer();
    }

    public void ToPermission() {
        // Asks for storage, phone-state and network permissions through Acp. A grant triggers
        // nothing further, and a denial only shows a toast.
        Acp.getInstance(this).
                request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.REORDER_TASKS, Manifest.permission.ACCESS_NETWORK_STATE)
                        .setRationalMessage(getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048))
                        .setDeniedMessage(getString(R.string.text_quanxianshenqing))
                        .setDeniedCloseBtn(getString(R.string.guanbi))
                        .setDeniedSettingBtn(getString(R.string.text_shezhiquanxian))
                        .setRationalBtn(getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c)).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                            }
                        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (Jzvd.backPress()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnClickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The dialog manager posts its work to the main looper, so queued dialogs are shown on the
        // UI thread.
        MainPageDialogManagementUtils.getInstance().setHandler(new Handler(Looper.getMainLooper()));
        try {
            // Resetting SHOW_ROOM_TYPE and ROOM_INFO at startup means no room from an earlier
            // session is treated as current.
            SharedPreferencesUtils.setParam(mContext, "SHOW_ROOM_TYPE", -1);
            EventUtil.register(this);
            setStatusBarColor(vTitleBar, vTitle);
            SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", "");
            tabmainIndicator.setSplitMethod(0);
            EventUtil.post(new CloseLoginEvent());
            UtilsHelper.TJ_FirstUmengEvent(mContext, "tj_MainActivity");
            jscallback = new JSCallBack(mContext, mUser.getWowo_id());
            try{
                // The card is placed after layout, because rlMove's width and height are 0 until
                // it has been measured. For example, a 1080 x 1920 area with a 390 x 138 card
                // gives margins of 690 and 1782, the bottom-right corner.
                rlMove.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            rlSmallRoom.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        RelativeLayout.LayoutParams layoutParams  = (RelativeLayout.LayoutParams)rlSmallRoom.getLayoutParams();
                                        layoutParams.height = IMAGE_SIZE_h;
                                        layoutParams.width = IMAGE_SIZE_w;
                                        layoutParams.leftMargin =  rlMove.getWidth()- IMAGE_SIZE_w;
                                        layoutParams.topMargin = rlMove.getHeight()- IMAGE_SIZE_h;
                                        rlSmallRoom.setLayoutParams(layoutParams);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
            // Created here and used by AppBackHomeEvent and AppGoHomeEvent to start and stop the
            // foreground notification service.
            notifi_service = new Intent(mContext, NotificationService.class);
            checkUpdate();
            GetActiveList();
            initHandler();
            StartHeartRate();
            getNoticeMsgIntent(getIntent());
            AllQpCacheManager.getInstance(mContext).initQP();

            getConnect();
            UserModel user = getSafeUser();
            if (user != null && !StringUtil.isBlank(user.getWowo_id())) {
                PushManager.getInstance().bindAlias(mContext, user.getWowo_id());
                LogUtil.e(TAG, "绑定别名 -> Alias = " + user.getWowo_id());
                FirebaseAnalytics.getInstance(mContext).setUserId(user.getWowo_id());
            }
            HandlerThread mVideoHandlerThread = new HandlerThread("handler-play-gift");
            mVideoHandlerThread.start();
            Looper mLooper = mVideoHandlerThread.getLooper();
            mVideoHandler = new Handler(mLooper);
            mVideoHandler.post(new Runnable() {
                @Override
                public void run() {
                    UtilsHelper.initAssetsFile(mContext);
                }
            });
            // A one_login user gets the bind-Google hint armed and raised. A loginFrom 0 user gets
            // the welfare list, which chains first-pay and daily sign. A loginFrom 1 user is
            // handled in initAdapter's delayed task.
            if (one_login) {
                mHintBindGoogle = true;
                EventUtil.post(new HintBindGoogleEvent());
            } else if(loginFrom == 0){
                getGivePropsList();
            }
            HMainActivityMqttUtils.getInstance().setActivity(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParam() {
        try {
            // A missing extra gives null here. StringUtils.isEmpty in the room-entry methods
            // treats null as empty.
            in_room_now = getIntent().getStringExtra("in_room_now");
            loginFrom = getIntent().getIntExtra("loginFrom", 0);
            one_login = getIntent().getBooleanExtra("one_login", false);
            if (one_login || loginFrom == 1) {
                SharedPreferencesUtils.setParam(mContext, "NEW_USER_KEY", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initAdapter() {

        refreshAdapter();
        try {
            if ((boolean) SharedPreferencesUtils.getParam(mContext, "IS_FIRST_COMING_TAB", true)) {
                mIndicatorViewPager.setCurrentItem(config.getFirst_tab_index(), false);
                tabmainViewPager.setCurrentItem(config.getFirst_tab_index(), false);
                setBottomEvent(config.getFirst_tab_index(), false);
            }
            SharedPreferencesUtils.setParam(mContext, "IS_FIRST_COMING_TAB", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!one_login && loginFrom == 1) {
                        newPersonGift();
                        CMMKVUtils.enter("new_user_show_guide_room", true);
                        CMMKVUtils.enter("new_user_show_guide_gift_dialog",true);
                    }
                    if (getSafeUser() != null && !StringUtil.isBlank(getSafeUser().getWowo_id())) {
                        PushManager.getInstance().bindAlias(mContext, getSafeUser().getWowo_id());
                        FirebaseAnalytics.getInstance(mContext).setUserId(getSafeUser().getWowo_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        try{
            rlSmallRoom.setOnTouchListener(new View.OnTouchListener() {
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
                            case MotionEvent.ACTION_MOVE:
                                final int moveX = (int) event.getRawX();
                                final int moveY = (int) event.getRawY();
                                rlMove.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            int withL = rlMove.getWidth();
                                            int withH = rlMove.getHeight();
                                            int dx = moveX - lastX;
                                            int dy = moveY - lastY;
                                            int left = v.getLeft() + dx;
                                            int top = v.getTop() + dy;
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                                            layoutParams.height = IMAGE_SIZE_h;
                                            layoutParams.width = IMAGE_SIZE_w;
                                            // Each axis is limited on its own: a step that would
                                            // move the card out of bounds is dropped for that
                                            // axis, while lastX/lastY still advance. For example,
                                            // a computed left of -12 keeps the old left margin.
                                            if (left >= 0 && left <= withL - IMAGE_SIZE_w) {
                                                layoutParams.leftMargin = left;
                                            }
                                            if (top >= 0 && top <= withH - IMAGE_SIZE_h) {
                                                layoutParams.topMargin = top;
                                            }
                                            v.setLayoutParams(layoutParams);
                                            lastX = moveX;
                                            lastY = moveY;
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                break;
                            case MotionEvent.ACTION_UP:
                                float ux = event.getRawX();
                                float uy = event.getRawY();
                                if (System.currentTimeMillis() - downtime <= 200 && Math.abs(ux - mdx) < 15 && Math.abs(uy - mdy) < 15) {
                                    String roomjSmall = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString();
                                    if (!StringUtils.isEmpty(roomjSmall))
                                        showRoom();
                                }
                                break;
                        }
                        rlMove.invalidate();
                        // Returning true consumes the whole gesture, so the card receives the
                        // following MOVE and UP events.
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        rlCloseRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.post(new CloseRoomEvent(true));
            }
        });
        tabmainIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Tapping the tab that is already selected asks the adapter to refresh that tab's
                // fragment. Returning false lets the indicator carry out the page switch.
                if (mTabAdapter != null) {
                    if (position == tabmainIndicator.getCurrentItem()) {
                        mTabAdapter.notifyFragmentRefresh(position);
                    }
                }
                CloseGiftBannerEvent(null);
                setBottomEvent(position, true);
                return false;
            }
        });
    }

    //----------------------------------endregion

    //----------------------------------region 网络请求
    public void UpdateHeartRate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String state = ((HalanApplication) mContext.getApplication()).getApp_is_home();
                    String user_id = mContext.getSafeUser().getUser_id();
                    String roomid = "";
                    String roomjson = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString();
                    RoomModel mRoomModel = BaseJson.parserObject(RoomModel.class, roomjson);
                    if (mRoomModel != null && !StringUtils.isEmpty(mRoomModel.getRoom_id())) {
                        roomid = mRoomModel.getRoom_id();
                    }
                    HashMap<String, String> mhashMap = getBaseParams();
                    mhashMap.put("user_id", user_id);
                    mhashMap.put("room_id", roomid);
                    mhashMap.put("state", state);
                    LogUtil.e("xxx", "state===" + state);
                    startHttp("POST", InterfaceAddress.URL_HEART_RATE, mhashMap, URL_HEART_REQUEST);
                    LogUtil.e("xxx", "上报的房间ID--->" + roomid);
                    LogUtil.e("xxx", "心跳检测OVER");
                    LogUtil.e("test_heart", "state===" + state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server whether to show the extra home tab. The user id is added only when getUser_2
     * returns a user.
     */
    private void isDate() {
        HashMap<String, String> hashMap = getBaseParams();
        UserModel user = getUser_2();
        if (user != null) {
            hashMap.put("user_id", user.getUser_id());
        }
        hashMap.put("type", "homeDate");
        startHttp("POST", InterfaceAddress.S_CHECK_SHOW, hashMap, 899997);
    }

    private void GetConfigInfo() {
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.URL_GET_CONFIG, mhashMap, URL_GET_CONFIG);
    }

    private void GetMyIsFirstPay() {
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_MY_IS_FIRST_PAY, mhashMap, URL_GET_MY_IS_FIRST_PAY);
    }

    /**
     * Uploads a picked chat-room image as type room_img, tagged with the room id last received
     * from NoticeMainActivityRoomidEvent.
     */
    private void uploadIcon(String path) {
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("type", "room_img");
        mhashMap.put("room_id", roomid);
        mhashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, mhashMap, new File(path), REQUEST_UPLOAD_ROOM_IMG_CODE);
    }

    /**
     * The given value is sent as to_wowo_id, and the reply is handled under URL_TEST_JOIN_ROOM.
     */
    private void TryJoinRoom(String roomid) {
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        mhashMap.put("to_wowo_id", roomid);
        startHttp("POST", InterfaceAddress.URL_TRY_JOIN_ROOM, mhashMap, URL_TEST_JOIN_ROOM);
    }

    /**
     * Lets the server choose between a match page and a room for a new user.
     * dailySignStartRoomEvent uses the same endpoint with an extra event parameter.
     */
    private void TryNewUserRoom() {
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_TRY_NEW_USER_ROOM, mhashMap, URL_TEST_USER_ROOM);
    }

    /**
     * Uses the same endpoint as GetActiveList. Only the request code differs, and that code
     * decides whether the alert banner is also shown as a dialog.
     */
    private void GetActiveDialog() {
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_ACTIVE_LIST, mhashMap, URL_GET_ACTIVE_DIALOG);
    }

    private void GetActiveList() {
        try {
            HashMap<String, String> mhashMap = getBaseParams();
            mhashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
            startHttp("POST", InterfaceAddress.URL_GET_ACTIVE_LIST, mhashMap, URL_GET_ACTIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetUserInfo() {
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("user_id", mContext.getSafeUser().getUser_id());
        startHttp("POST", InterfaceAddress.GET_USERINFO, hashMap, URL_GET_USER_ID);
    }

    /**
     * Reports a join or leave for a room. A "leave" status also posts MainPageRefresh, and a null
     * status throws on equals.
     */
    private void UserComingLeaveRoom(String status, String roomid) {
        if (status.equals("leave")) {
            LogUtil.e("离开房间！！！");
            EventUtil.post(new MainPageRefresh());
        } else if (status.equals("join")) {
            LogUtil.e("加入房间！！！");
        }
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        mhashMap.put("room_id", roomid);
        mhashMap.put("status", status);
        startHttp("POST", InterfaceAddress.URL_ROOM_USER_COMING_LEAVE, mhashMap, URL_USER_COMING_REQUEST);
    }

    private void checkUpdate() {
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("versionCode", String.valueOf(UtilsHelper.getVersionCode(mContext)));
        mhashMap.put("versionName", UtilsHelper.getVersionName(mContext));
        startHttp("POST", InterfaceAddress.URL_CHECK_UPDATE, mhashMap, REQUEST_CHECK_UPDATE_CODE);
    }

    /**
     * The first load sends no scene. Later loads add scence=refresh.
     */
    private void goDailySign(boolean isFirstLoad) {
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("user_id", mContext.getSafeUser().getUser_id());
        if(!isFirstLoad){
            mhashMap.put("scence", "refresh");
        }
        startHttp("POST", "https://api.voice-app.example/api/portal/signinInfo", mhashMap, InterfaceAddress.I_DAILY_SIGN_DATA_LIST);
    }

    private void goCloseSignWindow() {
        HashMap<String, String> mhashMap = getBaseParams();
        mhashMap.put("user_id", mContext.getSafeUser().getUser_id());
        startHttp("POST", "https://api.voice-app.example/api/portal/closeSignin", mhashMap, InterfaceAddress.I_DAILY_SIGN_CLOSE_WINDOW);
    }

    /**
     * Opens the loading dialog that onSuccessCallback or onFailureCallback closes. The password
     * may be null or empty, and room_type is sent as text.
     */
    private void joinRoom(String wowo_id, String room_id, int room_type, String pwd) {
        showLoadingDialog(false);
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", wowo_id);
        hashMap.put("room_id", room_id);
        hashMap.put("password", pwd);
        hashMap.put("room_type", room_type + "");
        //进入房间
        startHttp("POST", "https://api.voice-app.example/room-service/room/room/join", hashMap, InterfaceAddress.I_JOIN_ROOM);
    }

    /**
     * Lists the user's own rooms under request 999995. The handler then either joins an existing
     * room of the chosen type or opens room creation.
     */
    private void CheckCreateRoom() {
        showLoadingDialog(false);
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        hashMap.put("country", mContext.getSafeUser().getCountry());
        startHttp("POST", "https://api.voice-app.example/room-service/room/mine/rooms", hashMap, 999995);
    }

    private void getGivePropsList(){
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_INVITE_TIPS, hashMap, URL_GET_INVITE_TIPS);
    }
    /**
     * The id may be a single id or a comma-joined list built from a welfare dialog.
     */
    private void postGivePropsId(String id){
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        hashMap.put("reward_id",id);
        startHttp("POST", InterfaceAddress.URL_GET_INVITE_REVEIVE_REWARD, hashMap, URL_GET_INVITE_REVEIVE_REWARD);
    }
    private void newPersonGift() {
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voice-app.example//api/portal/newergift", hashMap, InterfaceAddress.I_URL_NEW_PERSON_GIFT);
    }
    private void newPersonGiftNewer() {
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voice-app.example//api/portal/getHalfNewerLog", hashMap, 910073);
    }
    /**
     * Reports which gift-dialog button was pressed: "close" for cancel, "click_newer_btn" for OK.
     * Its failure is ignored.
     */
    private void clickNewerbtn(boolean is_close){
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        if(is_close){
            hashMap.put("scene","close");
        }else{
            hashMap.put("scene","click_newer_btn");
        }
        startHttp("POST", "https://api.voice-app.example//api/portal/statistics", hashMap, InterfaceAddress.I_URL_PORTAL_STATISTCS);
    }
    private void getNewUserSayHiContent() {
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voice-app.example//api/portal/getnewerpeople", hashMap, InterfaceAddress.I_URL_GET_NEW_USER_SAY_HI_CONTENT);
    }
    /**
     * No gifts goes straight to the bind hint. isFirstPay 0 queues the first-gift dialog (unless
     * one is showing), and its dismissal raises the bind hint. isFirstPay 1 raises the bind hint
     * at once. Any other value does nothing.
     */
    private void showFirstPay(FirstPayModel model){
        if(model.getGiftModels() == null || model.getGiftModels().isEmpty()){
            EventUtil.post(new HintBindGoogleEvent());
        }else{
            switch (model.getIsFirstPay()){
                case 0:{
                    if (mFirstGiftDialog != null && mFirstGiftDialog.isShowing()){
                        return;
                    }
                    mFirstGiftDialog = new HFirstGiftDialog(mContext,model,true);
                    MainPageDialogManagementUtils.getInstance().addDialog(mFirstGiftDialog, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            EventUtil.post(new HintBindGoogleEvent());
                        }
                    });
                    break;
                }
                case 1:{
                    EventUtil.post(new HintBindGoogleEvent());
                    break;
                }
            }
        }
    }
    /**
     * Only the first inner list is checked for emptiness before both follow-up requests run. For
     * each inner list, each egg item is removed and queued as its own box dialog, which reports
     * its id on dismiss. The remaining items share one welfare dialog. First-pay and daily sign
     * are requested afterwards in both paths.
     */
    private void showGiveProps(){
        if(mGivePropsModels == null || mGivePropsModels.getResult() == null || mGivePropsModels.getResult().isEmpty() ||
                mGivePropsModels.getResult().get(0) == null || mGivePropsModels.getResult().get(0).isEmpty()){
            GetMyIsFirstPay();
            goDailySign(true);
            return;
        }
        if(mWelfareHintDialog != null && mWelfareHintDialog.isShowing()){
            return;
        }
        if(mBoxRewardShowDialog != null && mBoxRewardShowDialog.isShowing()){
            return;
        }
        for(int i=0; i<mGivePropsModels.getResult().size(); i++){
            try {
                List<GivePropsModel> models = mGivePropsModels.getResult().get(i);
                if(models != null && !models.isEmpty()){
                    Iterator<GivePropsModel> iterator = models.iterator();
                    while (iterator.hasNext()){
                        GivePropsModel model = iterator.next();
                        if("egg".equalsIgnoreCase(model.getSource())){//弹出开箱子窗口
                            mBoxRewardShowDialog = new BoxRewardShowDialog(mContext,"big".equalsIgnoreCase(model.getInfo()),model);
                            MainPageDialogManagementUtils.getInstance().addDialog(mBoxRewardShowDialog, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    postGivePropsId(model.getId());
                                }
                            });
                            // Removal changes the stored list itself, so a second call, such as
                            // from ShowBindGooglePopupWindEvent, does not queue these boxes again.
                            iterator.remove();
                        }
                    }
                }
                if(models != null && !models.isEmpty()){
                    mWelfareHintDialog = new HWelfareHintDialog(mContext,models);
                    MainPageDialogManagementUtils.getInstance().addDialog(mWelfareHintDialog, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Builds a comma-joined id list by adding a comma before each id and
                            // dropping the first character. For example, ids 7 and 9 give ",7,9",
                            // then "7,9".
                            StringBuilder idsBuilder = new StringBuilder();
                            for(int i=0; i< models.size(); i++){
                                idsBuilder.append(",");
                                idsBuilder.append(models.get(i).getId());
                            }
                            if(idsBuilder.length() > 0){
                                idsBuilder.delete(0,1);
                                postGivePropsId(idsBuilder.toString());
                            }
                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        GetMyIsFirstPay();
        goDailySign(true);
    }

    //----------------------------------endregion

    //----------------------------------region 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpGameEvent(JumpGameEvent event) {
        if(event != null){
            try{
                isShowDilog = false;
                EventUtil.post(new CloseOldVoiceEvent());
                Intent intent4 = new Intent(mContext, HToWebActivity.class);
                intent4.putExtra("url", event.getH5_room_url());
                intent4.putExtra("need_title", false);
                intent4.putExtra("action", "game");
                launchActivity(intent4);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyCreateRoomEvent(ReadyCreateRoomEvent OldRoomModels) {
        try {
            String roomjson = "" + SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "");
            if (StringUtils.isEmpty(roomjson)) {
                CheckCreateRoom();
            } else {
                RoomModel OldRoomModel = BaseJson.parserObject(RoomModel.class, roomjson);
                if (OldRoomModel != null && OldRoomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) {
                    showRoom();
                    if (OldRoomModels.getSendMsg()) {
                        CreateRoomAttachment attachment = new CreateRoomAttachment();
                        attachment.setRoomId(OldRoomModel.getRoom_id());
                        attachment.setRoomIcon(OldRoomModel.getRoom_icon());
                        attachment.setRoomName(OldRoomModel.getRoom_name());
                        CustomMessageConfig config = new CustomMessageConfig();
                        config.enableHistory = false;
                        IMMessage message1 = MessageBuilder.createCustomMessage(mContext.getSafeUser().getYunxin_accid(),
                                SessionTypeEnum.P2P, mContext.getString(R.string.shoudaolekaifangjian_62ccc0e917598162fd9ddb2ff2560eec), attachment, config);
                        NIMClient.getService(MsgService.class).sendMessage(message1, false);
                    }
                } else {
                    new HOkAndCancelDialog(mContext, getString(R.string.main_join_exit_room), new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            EventUtil.post(new CloseRoomAndNewRoomEvent(OldRoomModel.getRoom_id(), ""));
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    }).show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CreateRoomEvent(CreateRoomEvent createRoomEvent) {
        showLoadingDialog(false);
        HashMap<String, String> hashMap = getBaseParams();
        int room_type = createRoomEvent.getRoom_type();
        hashMap.put("room_type", room_type + "");
        hashMap.put("room_name", createRoomEvent.getRoomname());
        hashMap.put("room_info", createRoomEvent.getRoomnotice());
        hashMap.put("cate_id", createRoomEvent.getRoomtheme());
        String room_icon = createRoomEvent.getRoom_fm_path();
        if (!StringUtils.isEmpty(room_icon)) {
            hashMap.put("room_icon", room_icon);
        }
        if (room_type == 11) {
            hashMap.put("zc_sing_status", createRoomEvent.getZc_sing_status());
            hashMap.put("sing_type", createRoomEvent.getSing_type());
            ///创建唱歌房
            startHttp("POST", "https://api.voice-app.example/room-service/room/mine/createSingRoom", hashMap, InterfaceAddress.I_ROOM_CREATE_SING);
        } else if (room_type == 12) {
            ///创建相亲房间
            startHttp("POST", "https://api.voice-app.example/room-service/room/mine/createBlindDataRoom", hashMap, InterfaceAddress.I_ROOM_CREATE_MEET);
        } else {
            ///创建语音房间
            startHttp("POST", "https://api.voice-app.example/room-service/room/mine/createPdRoom", hashMap, InterfaceAddress.I_CREATE_ROOM);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyJoinRoomEvent(ReadyJoinRoomEvent roomjson) {
        try {
            String newRoomjson = roomjson.getRoom_json();
            String oldRoomjson = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString();
            if (!StringUtils.isEmpty(oldRoomjson)) {
                final RoomModel OldRoomModel = BaseJson.parserObject(RoomModel.class, oldRoomjson);
                final RoomModel NewRoomModel = BaseJson.parserObject(RoomModel.class, newRoomjson);
                if (!OldRoomModel.getRoom_id().equals(NewRoomModel.getRoom_id())) {
                    if (!isShowDilog) {
                        new HOkAndCancelDialog(mContext, getStrRes(R.string.main_join_exit_room), new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                LogUtil.e("test_exit", "点击对话框确认：：：OldRoomModel.getRoom_id()===" + OldRoomModel.getRoom_id());
                                LogUtil.e("test_exit", "点击对话框确认：：：NewRoomModel.getRoom_id()===" + NewRoomModel.getRoom_id());
                                if (NewRoomModel.getTarget_type() == 2) {
                                    isShowDilog = false;
                                    if (!StringUtils.isEmpty(NewRoomModel.getTarget_url())) {
                                        SharedPreferencesUtils.setParam(mContext, "OPEN_GAME_INFO", "");
                                        EventUtil.post(new CloseOldVoiceEvent());
                                        Intent intent4 = new Intent(mContext, HToWebActivity.class);
                                        intent4.putExtra("url", NewRoomModel.getTarget_url());
                                        intent4.putExtra("need_title", false);
                                        intent4.putExtra("action", "game");
                                        launchActivity(intent4);
                                    }
                                } else {
                                    EventUtil.post(new CloseRoomAndNewRoomEvent(OldRoomModel.getRoom_id(), NewRoomModel.getRoom_id(), NewRoomModel.getRoom_type()));
                                }
                            }

                            @Override
                            public void onClickCancel() {
                                isShowDilog = false;
                            }
                        }).show();
                        isShowDilog = true;
                    }
                } else {
                    showRoom();
                }
            } else {
                LogUtil.e("test_roo", "没有老房间，直接启动接口，进入新房间");
                final RoomModel NewRoomModel = BaseJson.parserObject(RoomModel.class, newRoomjson);
                if (NewRoomModel.getTarget_type() == 2) {
                    if (!StringUtils.isEmpty(NewRoomModel.getTarget_url())) {
                        SharedPreferencesUtils.setParam(mContext, "OPEN_GAME_INFO", "");
                        Intent intent4 = new Intent(mContext, HToWebActivity.class);
                        intent4.putExtra("url", NewRoomModel.getTarget_url());
                        intent4.putExtra("need_title", false);
                        intent4.putExtra("action", "game");
                        launchActivity(intent4);
                    }
                } else {
                    showLoadingDialog(false);
                    joinRoom(mContext.getSafeUser().getWowo_id(), NewRoomModel.getRoom_id(), NewRoomModel.getRoom_type(), "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomExitOverEvent(RoomExitOverEvent roomExitOverEvent) {
        String is_new_roomid = roomExitOverEvent.getIs_new_roomid();
        showLoadingDialog(false);
        roomSmalldis();
        isShowDilog = false;
        if (!StringUtils.isEmpty(is_new_roomid)) {
            int itype = roomExitOverEvent.getRoom_type_new();
            joinRoom(mContext.getSafeUser().getWowo_id(), is_new_roomid, itype, "");
        } else {
            CheckCreateRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoGetActiveListEvent(GoGetActiveListEvent activeEvent) {
        GetActiveList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dailySignStartRoomEvent(DailySignStartRoomEvent roomExitOverEvent) {
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        hashMap.put("event", "sign_in");
        startHttp("POST", InterfaceAddress.URL_TRY_NEW_USER_ROOM, hashMap, URL_SIGN_JOIN_ROOM);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDailySignDialogEvent(ShowDailySignDialogEvent event) {
        if (chatRoomDialog != null && chatRoomDialog.isShowing()) {
        } else {
            if (mHDailySignHintDialog == null) {
                boolean mBoolean = CMMKVUtils.outB("daily_sing_dialog", false);
                if (mBoolean) {
                    CMMKVUtils.enter("daily_sing_dialog", false);
                    goDailySign(false);

                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeOldVoiceEvent(CloseOldVoiceEvent event){
        EventUtil.post(new CloseRoomEvent(false));
        chatRoomDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FengHaoEvent(FengHaoEvent event) {
        LogUtil.e("test_fenghao", "收到封号事件");
        EventUtil.post(new ServiceGetOutRoomEvent());
        YxLoginManager.getInstance().logOut(mContext);
        SharedPreferencesUtils.setParam(mContext, "YONG_DIALOG_CAN_SHOW", true);
        ((HalanApplication) getApplication()).setNullUserToExit();
        new HOkDialog(mContext, event.getMsg(), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                EventUtil.post(new ExitAppEvent());
                launchActivity(HSplashActivity.class);
                finish();
            }

            @Override
            public void onClickCancel() {
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpgradeRewardMsg(EventUpgradeReward msgEvent) {
        GetUserInfo();
        new HUpgradeDialog(this, msgEvent.getExt()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUserInfoEvent(RefreshUserInfoEvent event) {
        GetUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userGetGiftEvent(UserGetGiftEvent event) {
        if (event != null) {
            String mEvent = event.getExt();
            if (!StringUtils.isEmpty(mEvent)) {
                try {
                    JSONObject object = new JSONObject(mEvent);
                    HUserGetGiftDialog mGiftDialog = new HUserGetGiftDialog();
                    mGiftDialog.setActivity(mContext);
                    Bundle bundle = new Bundle();
                    bundle.putString("gift_detail", object.optString("gift_detail"));
                    bundle.putString("gift_img", object.optString("gift_img"));
                    bundle.putString("gift_num", object.optString("gift_num"));
                    bundle.putString("yunxin_accid", object.optString("yunxin_accid"));
                    mGiftDialog.setArguments(bundle);
                    mGiftDialog.show(getSupportFragmentManager(), "giftDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //---------------------------------- 充值相关 --------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FirstPayOverEvent(FirstPayOverEvent event) {
        LogUtil.e("test_push", "收到首冲完成事件");
        String extStr = event.getExtStr();
        FirstPayModel model = null;
        try{
            model = BaseJson.parserObject(FirstPayModel.class, extStr);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(model != null){
            if(model.getGiftModels() == null){
                if(model.isAlert_google()){//提示弹窗
                    mHintBindGoogle = true;
                    EventUtil.post(new HintBindGoogleEvent());
                }
            }else{
                HFirstGiftDialog mGiftDialog = new HFirstGiftDialog(mContext,model,false);
                if(model.isAlert_google()){//提示弹窗
                    mHintBindGoogle = true;
                    mGiftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            EventUtil.post(new HintBindGoogleEvent());
                        }
                    });
                }
                mGiftDialog.show();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayOverEvent(UserPayOverEvent event){
        LogUtil.e("test_push", "收到充值推送");
        String extStr = event.getExtStr();
        try{
            UserPayModel model = (UserPayModel) BaseJson.parserObject(UserPayModel.class, extStr);
            if(mContext.getUser_2().getWowo_id().equals(model.getUser_id())){
                EventUtil.post(new RefreshUserInfoEvent());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowBindGooglePopupWindEvent(ShowBindGooglePopupWindEvent event){
        LogUtil.e("test_push","绑定google邮箱弹窗弹出");
        String extStr = event.getExtStr();
        FirstPayModel model = null;
        try{
            model = BaseJson.parserObject(FirstPayModel.class, extStr);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(model != null && model.isAlert_google()){//提示弹窗
            mHintBindGoogle = true;
            showGiveProps();
        }
    }
    //---------------------------------- 充值相关--- end ------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateRedPoint(EventMainRedPoint event) {
        try {
            if (mRedMsg != null) {
                int sysMsgNum = (int) SharedPreferencesUtils.getParam(mContext, "SYS_MSG_NUM", 0);
                int wowoMsgNum = (int) SharedPreferencesUtils.getParam(mContext, "WOWO_MSG_NUM", 0);
                int dynamicsMsgNum = (int) SharedPreferencesUtils.getParam(mContext, "DYNAMICS_MSG_NUM", 0);
                int addFriendMsgNum = (int) SharedPreferencesUtils.getParam(mContext, "ADD_FRIEND_MSG_NUM", 0);
                int msfFriendNewNum = (int) SharedPreferencesUtils.getParam(mContext,"msg_friend_list_red_num" + getSafeUser().getWowo_id(),0);
                int msgNum = sysMsgNum + wowoMsgNum + dynamicsMsgNum + addFriendMsgNum + msfFriendNewNum;

                if (msgNum > 0) {
                    if (msgNum > 99) {
                        mRedMsg.setText("99+");
                    } else {
                        mRedMsg.setText(msgNum + "");
                    }
                    mRedMsg.setVisibility(View.VISIBLE);
                } else {
                    mRedMsg.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            if (mRedMsg != null)
                mRedMsg.setVisibility(View.GONE);
            ex.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VideoPauseEvent(VideoPauseEvent event) {
        LogUtil.e("收到VideoPauseEvent");
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeMainActivityRoomidEvent(NoticeMainActivityRoomidEvent event) {
        try {
            roomid = event.getRoomid();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoneSmallRoomRLEvnet(GoneSmallRoomRLEvnet event) {
        rlSmallRoom.setVisibility(View.GONE);
        chatRoomDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PushXunZhangEvent(PushXunZhangEvent event) {
        new HXunzhangDialog(mContext, event.getModel()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZhongjiangEvent(ZhongjiangEvent event) {
        new HZhongjiangDialog(mContext, event.getExt_str()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetOutShowDialogEvent(GetOutShowDialogEvent event) {
        new HOkDialog(mContext, getString(R.string.main_kick_out_you)).show();
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowActiveDialogEvent(ShowActiveDialogEvent event) {
        GetActiveDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DissmissSmallRoom(DissmissSmallRoom down) {
        roomSmalldis();
    }

    /**
     * Drops the room dialog and hints garbage collection. For a new user, the first room close
     * requests the first-pay check once, then clears both markers so it is not repeated.
     */
    private void roomSmalldis() {
        try {
            chatRoomDialog = null;
            System.gc();
            if (one_login || loginFrom == 1) {
                loginFrom = 0;
                one_login = false;
                GetMyIsFirstPay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowServiceCloseDialogRoomEvent(ShowServiceCloseDialogRoomEvent event) {
        LogUtil.e("xxx", "接收到从后台关闭房间后弹出对话框");
        new HOkDialog(mContext, getString(R.string.main_disband_the_room)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowSmallRoomEvent(ShowSmallRoomEvent event) {
        try {
            LogUtil.e("yyy", "显示小房间");
            RoomModel mRoomModel = event.getRoomModel();
            tvRoomName.setText(mRoomModel.getRoom_name());
            try {
                if (!StringUtils.isEmpty(mRoomModel.getGood_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_pretty) + mRoomModel.getGood_room_id());
                } else if (!StringUtils.isEmpty(mRoomModel.getV_good_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_exclusive) + mRoomModel.getV_good_room_id());
                } else {
                    tvRoomId.setText(getStrRes(R.string.user_page_id) + mRoomModel.getRoom_id());
                }
            } catch (Exception ex) {
                tvRoomId.setText(getStrRes(R.string.user_page_id) + mRoomModel.getRoom_id());
            }
            ivIcon.setImageResource(R.mipmap.ic_default_user);
            loadCircleImage(mRoomModel.getRoom_icon(), ivIcon);
            rlSmallRoom.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.setParam(mContext, "SHOW_ROOM_TYPE", -1);
            EventUtil.post(new MainPageRefresh());
            GetConfigInfo();
            if (one_login || loginFrom == 1) {
                loginFrom = 0;
                one_login = false;
                GetMyIsFirstPay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteGHEvent(InviteGHEvent event) {
        sendUnionMessage(event.getYunxin_accid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiBtnClickEvent(SayHiBtnClickEvent event) {
        try {
            CMMKVUtils.enter("send_say_hi_scene", event.getScene());
            CMMKVUtils.enter("send_say_hi_wowo_id", event.getTo_wowo_id());
            getSayHiContent(event.getTo_wowo_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(ExitAppEvent event) {
        LogUtil.e("test_app", "mainActivity中收到ExitAppEvent");
        EventUtil.post(new ExitLandEvent());
        chatRoomDialog = null;
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageChangeEvent(MainPageChangeEvent event) {
        if (event != null) {
            try {
                int index = event.getIndex();
                if ("1".equals(showDate)) {
                    mIndicatorViewPager.setCurrentItem(index, false);
                    setBottomEvent(index, false);
                } else if (index > 1) {
                    int realIndex = index - 1;
                    mIndicatorViewPager.setCurrentItem(realIndex, false);
                    setBottomEvent(realIndex, false);
                } else {
                    mIndicatorViewPager.setCurrentItem(index, false);
                    setBottomEvent(index, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppGoHomeEvent(AppGoHomeEvent event) {
        LogUtil.e("test_notice", "APP回到前台");
        try {
            if (!UtilsHelper.isEmulator(mContext) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    stopService(notifi_service);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpSquareEvent(JumpSquareEvent event) {
        try {
            if ("1".equals(showDate)) {
                tabmainViewPager.setCurrentItem(2);
            } else {
                tabmainViewPager.setCurrentItem(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppBackHomeEvent(final AppBackHomeEvent event) {
        try {
            if (!UtilsHelper.isEmulator(mContext) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(notifi_service);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shotStartEvent(final ShotStartEvent event) {
    }

    /**
     * Builds a new adapter and pager wrapper on each call, so tab count follows showDate. The
     * callback hands over the message-tab badge view; the previous badge is hidden before being
     * replaced, so only one is shown.
     */
    private void refreshAdapter() {
        try {
            mTabAdapter = new MainTabAdapter(getSupportFragmentManager(), mContext, showDate);
            mIndicatorViewPager = new ReplaceIndicatorViewPager(tabmainIndicator, tabmainViewPager);
            mTabAdapter.setCallBack(new MainTabCallBack() {
                @Override
                public void initMsgRedView(TextView msgRedMsg) {
                    try {
                        if (mRedMsg != null) {
                            mRedMsg.setVisibility(View.GONE);
                        }
                        mRedMsg = msgRedMsg;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mIndicatorViewPager.setAdapter(mTabAdapter);
            mIndicatorViewPager.setPageOffscreenLimit(4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a room only when ROOM_INFO is empty. Type 10 uses HChatRoomDialog, 11 SingRoomDialog
     * and 12 MeetRoomDialog, and closing any of them posts a daily-sign check. A novice entry (1)
     * also sets novice mode. When a room is already stored, the mini-room card is refreshed from
     * it instead.
     */
    private void showNewChat(int isnewuserjoin, RoomModel roomModelNew) {
        String roomjson = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "").toString();
        if (StringUtils.isEmpty(roomjson)) {
            chatRoomDialog = null;
            if (roomModelNew != null) {
                try {
                    switch (roomModelNew.getRoom_type()) {
                        case 10: {
                            chatRoomDialog = new HChatRoomDialog(mContext, CGsonUtils.toJson(roomModelNew));
                            chatRoomDialog.show();
                            chatRoomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    EventUtil.post(new ShowDailySignDialogCheckEvent());
                                }
                            });
                            break;
                        }
                        case 11:{
                            chatRoomDialog = new SingRoomDialog(mContext, CGsonUtils.toJson(roomModelNew));
                            chatRoomDialog.show();
                            chatRoomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    EventUtil.post(new ShowDailySignDialogCheckEvent());
                                }
                            });
                            break;
                        }
                        case 12:{
                            chatRoomDialog = new MeetRoomDialog(mContext, CGsonUtils.toJson(roomModelNew));
                            chatRoomDialog.show();
                            chatRoomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    EventUtil.post(new ShowDailySignDialogCheckEvent());
                                }
                            });
                            break;
                        }
                    }
                    if (isnewuserjoin == 1) {
                        chatRoomDialog.setNoviceType(1);
                        EventUtil.post(new NoviceEvent(1));
                    }
                    // Records the opened room's type as SHOW_ROOM_TYPE; ShowSmallRoomEvent later
                    // changes it to -1 and showRoom to 0.
                    SharedPreferencesUtils.setParam(mContext, "SHOW_ROOM_TYPE", roomModelNew.getRoom_type());
                    jointPoint("tj_comein_room_normal");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtil.e("test_xxx", "当前已经在房间中，不可再进房间");
            if (StringUtils.isEmpty(roomjson)) {
                return;
            }
            RoomModel mRoomModel = BaseJson.parserObject(RoomModel.class, roomjson);
            tvRoomName.setText(mRoomModel.getRoom_name());
            try {
                if (!StringUtils.isEmpty(mRoomModel.getGood_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_pretty) + mRoomModel.getGood_room_id());
                } else if (!StringUtils.isEmpty(mRoomModel.getV_good_room_id())) {
                    tvRoomId.setText(getStrRes(R.string.user_page_exclusive) + mRoomModel.getV_good_room_id());
                } else {
                    tvRoomId.setText(getStrRes(R.string.user_page_id) + mRoomModel.getRoom_id());
                }
            } catch (Exception ex) {
                tvRoomId.setText(getStrRes(R.string.user_page_id) + mRoomModel.getRoom_id());
            }
            ivIcon.setImageResource(R.mipmap.ic_default_user);
            loadCircleImage(mRoomModel.getRoom_icon(), ivIcon);
            rlSmallRoom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A second back press within 800 ms kills the process; otherwise a hint toast is shown. For
     * example, presses 500 ms apart exit, while presses 900 ms apart only toast again. abs handles
     * a clock that moved backwards.
     */
    private void OnClickBack() {
        long currentTime = System.currentTimeMillis();
        long diff = Math.abs(currentTime - mLastClickTime);
        mLastClickTime = currentTime;
        if (diff < 800) {
            chatRoomDialog = null;
            android.os.Process.killProcess(android.os.Process.myPid());
            finish();
        }
        showToast(getString(R.string.main_exit_app));
    }

    /**
     * Re-shows a minimised room and sets SHOW_ROOM_TYPE to 0. It does nothing when no room dialog
     * is held.
     */
    public void showRoom() {
        try {
            if (chatRoomDialog != null) {
                SharedPreferencesUtils.setParam(mContext, "SHOW_ROOM_TYPE", 0);
                chatRoomDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //----------------------------------endregion

    /**
     * 获取打招呼内容
     *
     * @param to_wowo_id 打招呼对象的 id
     */
    private void getSayHiContent(final String to_wowo_id) {
        HashMap<String, String> hashMap = getBaseParams();
        hashMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
        hashMap.put("to_wowo_id", to_wowo_id);
        startHttp("POST", "https://api.voice-app.example//api/sayhi/getSayhiContent", hashMap, InterfaceAddress.I_URL_GET_SAY_HI_CONTENT);
    }

    /**
     * 发送sayhi 内容
     *
     * @param sayhi_tile 打招呼内容
     */
    public void sendSayHiMessage(String accid, String sayhi_tile,int gold) {
        IMMessage textMessage = MessageBuilder.createTextMessage(accid, SessionTypeEnum.P2P, sayhi_tile);
        HashMap<String,Object> map = new HashMap<>();
        map.put("scene",CMMKVUtils.outS("send_say_hi_scene"));
        if(gold > 0){
            map.put("gold_message",true);
            map.put("gold",gold);
        }
        textMessage.setRemoteExtension(map);
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
    }

    /**
     * 发送新人sayhi 内容
     */
    public void sendNewUserSayHiMessage(String accid, String content) {
        IMMessage message = MessageBuilder.createTextMessage(accid, SessionTypeEnum.P2P, content);
        CustomMessageConfig config=new CustomMessageConfig();
        config.enableHistory = false;
        message.setConfig(config);
        HashMap<String,Object> map = new HashMap<>();
        map.put("gold_message",true);
        message.setRemoteExtension(map);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }

    //展示对话框
    private void exerciseDialog(boolean is_arabic_url, BannerModel bannerModel) {
        try {
            if (bannerModel != null)
                new HExerciseDialog(this, bannerModel, is_arabic_url).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a custom union message whose union id is the current user's wowo id (left unset when
     * mUser is null) with state "0". The local copy is deleted after sending.
     */
    public void sendUnionMessage(String yunxin_accid) {
        UnionAttachment attachment = new UnionAttachment();
        if (mUser != null) {
            attachment.setUnionId(mUser.getWowo_id());
        }
        attachment.setUnionState("0");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(yunxin_accid, SessionTypeEnum.P2P,mContext.getString(R.string.msg_union_attachment), attachment, config);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }

    //---------------------------------------- Facebook ----------------------------------------
    //fb调用后台拿id
    private void goFBApp() {
        if(fb_app_id != null){
            loginFb();
        }else{
            String url = "https://api.voice-app.example/api/check/back_fb_config";
            startHttp("POST", url, getBaseParams(), InterfaceAddress.I_FB_APP_ID);
        }
    }

    /**
     * Re-initialises the Facebook SDK only when the id differs from the one stored in MMKV. It
     * logs out any valid session before starting a new login that asks for public_profile and
     * email.
     */
    private void loginFb() {
        try {
            String fb_app_id_db = CMMKVUtils.outS("fb_app_id");
            if (!fb_app_id.equals(fb_app_id_db)) {
                CMMKVUtils.enter("fb_app_id", fb_app_id);
                try {
                    FacebookSdk.setApplicationId(fb_app_id);
                    FacebookSdk.setClientToken(fb_app_token);
                    FacebookSdk.sdkInitialize(getApplicationContext());
                    AppEventsLogger.activateApp(getApplication());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken != null && !accessToken.isExpired()) { //有效的登录信息
                LoginManager.getInstance().logOut();
            }
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only builds the sign-in client, asking for the email and an ID token for the configured
     * server client id. Sign-in itself starts in signIn.
     */
    private void GoogleLogin() {
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.google_server_client_id))
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signing out a previously signed-in account keeps the next sign-in intent from reusing it, so
     * the user can choose the account to bind.
     */
    private void googleLogout() {
        try {
            //注销
            if (GoogleSignIn.getLastSignedInAccount(this) != null) {
                mGoogleSignInClient.signOut();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //google登录
    private static final int RC_SIGN_IN = 998;

    private void signIn() {
        try {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getResult throws ApiException on failure or cancellation; that is caught, and no binding
     * request is sent.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String personId = account.getId();
            SetUserInfo("google_id", personId);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    private TwitterAuthClient mTwitterAuthClient;
    private CallbackManager callbackManager;

    /**
     * Requests the user's profile fields from the Graph API. When a profile object arrives, it
     * binds facebook_id using the access token's user id, not the returned object. saveFB caches
     * that id right away, before the request finishes.
     */
    public void getLoginInfo(final AccessToken accessToken) {
        try {
            String userId = accessToken.getUserId();
            final String token = accessToken.getToken();
            GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    if (object != null) {
                        try {
                            SetUserInfo("facebook_id", userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,first_name,gender,languages,last_name,age_range,birthday,email");
            request.setParameters(parameters);
            request.executeAsync();
            saveFB(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fallback when Facebook login fails. If the config's error_fb_id contains "fb_app_id", the id
     * cached in MMKV is bound; if there is none, the id saved in the file fb/fbfb_app_id.txt is
     * read on fbHandler's thread and bound on the UI thread. Any other case toasts the error.
     */
    private void goFBError(final FacebookException error) {
        try{
            ConfigModel configModel = getConfig();
            if(configModel != null && !StringUtils.isEmpty(configModel.getError_fb_id())){
                String error_fb_id = configModel.getError_fb_id();
                if(error_fb_id.contains("fb_app_id")){
                    String getId = CMMKVUtils.outS("cfbfb_app_id");
                    if(!StringUtils.isEmpty(getId)){
                        SetUserInfo("facebook_id", getId);
                    }else{
                        if(fbHandler != null){
                            fbHandler.removeCallbacksAndMessages(null);
                        }else{
                            HandlerThread mVideoHandlerThread = new HandlerThread("handler-fb-save");
                            mVideoHandlerThread.start();
                            Looper mLooper = mVideoHandlerThread.getLooper();
                            fbHandler = new Handler(mLooper);
                        }
                        fbHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    String path = MyCommonUtil.rootPath(mContext,"fb");
                                    if(path != null){
                                        File file = new File(path,"fbfb_app_id.txt");
                                        if(file.exists()){
                                            String id = FileIOUtils.readFile2String(file);
                                            if(!StringUtils.isEmpty(id)){
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        SetUserInfo("facebook_id", id);
                                                    }
                                                });
                                            }else{
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showToast("facebook login error" + error.toString());
                                                    }
                                                });
                                            }
                                        }else{
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showToast("facebook login error" + error.toString());
                                                }
                                            });
                                        }
                                    }else{
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showToast("facebook login error" + error.toString());
                                            }
                                        });
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }else{
                    showToast("facebook login error" + error.toString());
                }
            }else{
                showToast("facebook login error" + error.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Background "handler-fb-save" thread shared by saveFB and goFBError. Each caller clears
     * pending tasks before posting a new one, so only the latest file task runs.
     */
    private Handler fbHandler;
    /**
     * Caches the Facebook user id in MMKV and in a text file, which goFBError can read back later.
     */
    private void saveFB(final String userId){
        CMMKVUtils.enter("cfbfb_app_id",userId);
        if(fbHandler != null){
            fbHandler.removeCallbacksAndMessages(null);
        }else{
            HandlerThread mVideoHandlerThread = new HandlerThread("handler-fb-save");
            mVideoHandlerThread.start();
            Looper mLooper = mVideoHandlerThread.getLooper();
            fbHandler = new Handler(mLooper);
        }
        fbHandler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    String path = MyCommonUtil.rootPath(mContext,"fb");
                    if(path != null){
                        File file = new File(path,"fbfb_app_id.txt");
                        FileIOUtils.writeFileFromString(file,userId);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Facebook needs the Facebook app installed; otherwise a toast is shown and the login screen
     * opens. Twitter clears the active session before authorizing and binds twitter_id on success.
     * Google signs out and then signs in. Other names are ignored.
     */
    private void startBindingThreeID(String thirdPartyName){
        if ("Facebook".equalsIgnoreCase(thirdPartyName)) {
            if(isAppInstalled(this,"com.facebook.katana")){
                goFBApp();
            }else{
                showToast(getString(R.string.hint_facebook_app_install));
                launchActivity(HLoginMainActivity.class);
            }
        } else if ("Twitter".equalsIgnoreCase(thirdPartyName)) {
            SessionManager<TwitterSession> sessionManager = TwitterCore.getInstance().getSessionManager();
            if(sessionManager != null){
                sessionManager.clearActiveSession();
            }
            mTwitterAuthClient.authorize(HMainActivity.this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> twitterSessionResult) {
                    String primaryKey = twitterSessionResult.data.getUserId() + "";
                    SetUserInfo("twitter_id", primaryKey);
                }

                @Override
                public void failure(TwitterException e) {
                    showToast("twitter login failure" + e.toString());
                }
            });
        } else if ("Google".equalsIgnoreCase(thirdPartyName)) {
            googleLogout();
            signIn();
        }
    }

    /**
     * The Google result is matched by RC_SIGN_IN (998) and the Twitter result by the client's own
     * request code. Any other code goes to the Facebook callback manager when it exists.
     */
    private void onBindingThreeIDResult(int requestCode, int resultCode, Intent data){
        try{
            if (requestCode == RC_SIGN_IN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            } else if (mTwitterAuthClient != null && requestCode == mTwitterAuthClient.getRequestCode()) {
                mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
            }else if(callbackManager != null){
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBindGoogleEvent(HintBindGoogleEvent event) {
        if(mHintBindGoogle && mUser != null && TextUtils.isEmpty(mUser.getGoogle_id())){
            mHintBindGoogle = false;
            try {
                HBindGoogleEmailDialog mBindGoogleEmailDialog = new HBindGoogleEmailDialog(mContext);
                mBindGoogleEmailDialog.setClickBindCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoogleLogin();
                        signIn();
                        mBindGoogleEmailDialog.dismiss();
                    }
                });
                mBindGoogleEmailDialog.setClickCloseCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newUserJoinRoom();
                        mBindGoogleEmailDialog.dismiss();
                    }
                });
                mBindGoogleEmailDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBindThreeIdEvent(HintBindingThreeIdEvent event){
        if(event == null || TextUtils.isEmpty(event.getEventKey()) || TextUtils.isEmpty(event.getTask_scence())){
            return;
        }
        try{
            mTask_scence = event.getTask_scence();
            GoogleLogin();
            mTwitterAuthClient = new TwitterAuthClient();
            callbackManager = CallbackManager.Factory.create(); //初始化facebook
            LoginManager.getInstance().registerCallback(callbackManager, //注册异步回调函数
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            AccessToken accessToken = loginResult.getAccessToken();
                            if (accessToken != null) {
                                getLoginInfo(accessToken);
                            } else {
                                showToast("facebook login accessToken is null");
                            }
                        }

                        @Override
                        public void onCancel() {
                            showToast("facebook login cancel");
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            goFBError(exception);
                        }
                    });
            startBindingThreeID(event.getEventKey());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //是否安装指定应用
    public static boolean isAppInstalled(Context context,String uri){
        PackageManager pm=context.getPackageManager();
        boolean installed=false;
        try{
            pm.getApplicationInfo(uri, 0);
            installed=true;
        }catch (PackageManager.NameNotFoundException e){
            installed=false;
        }
        return installed;
    }
    //----------------------------------------------------------- Facebook --- end --------------------------------
    //----------------------------------------------------------------------------------- PAY -----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hGoPayEvent(HGoPayEvent event) {
        CMMKVUtils.enter("orderid",event.getOrder_id());
        try {
            if(getCanHuaWeiPay() && event != null && event.getOrder_id() != null && event.getProduct_id() != null){
                return;
            }
            if (event == null || event.getOrder_id() == null || event.getGoogleInfo() == null)
                return;
            if (billingClient == null || billingClient.getConnectionState() != 2) {
                initPay();
            }
            String skuDetailsJSONObject = "" + event.getGoogleInfo();
            SkuDetails skuDetails = new SkuDetails(skuDetailsJSONObject);
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(event.getOrder_id())
                    .setObfuscatedProfileId(event.getOrder_id())
                    .build();
            int responseCode = billingClient.launchBillingFlow(this, flowParams).getResponseCode();
            if(responseCode == BillingClient.BillingResponseCode.OK) {
                setPayNew("9996",event.getOrder_id());
            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
            setPayNew("9995",event.getOrder_id());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hPayListEvent(HPayListEvent event){
        try{
            if(getCanHuaWeiPay()) {
                List<CZCoinModel> result = CGsonUtils.arrayJson(event.getPayList(), new TypeToken<List<CZCoinModel>>(){});
            }else{
                if (billingClient == null || billingClient.getConnectionState() != 2) {
                    initPay();
                }
                final List<CZCoinModel> result = CGsonUtils.arrayJson(event.getPayList(), new TypeToken<List<CZCoinModel>>() {});
                if (result != null && result.size() > 0) {
                    List<String> skuList = new ArrayList<>();
                    for (CZCoinModel item : result) {
                        skuList.add(item.getGoogle_product_id());
                    }
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(),new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            try {
                                if(skuDetailsList != null && skuDetailsList.size() > 0){
                                    for(int j = 0;j<skuDetailsList.size();j++){
                                        for(int i = 0;i<result.size();i++){
                                            if(result.get(i).getGoogle_product_id().equals(skuDetailsList.get(j).getSku())){
                                                result.get(i).setGoogleInfo(skuDetailsList.get(j));
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }finally {
                                MPayListEvent mPayEvent = new MPayListEvent();
                                mPayEvent.setPayList(CGsonUtils.toJson(result));
                                EventUtil.post(mPayEvent);
                            }
                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetShareEvent(MeetShareEvent event) {
        try {
            Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            try {
                                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                                Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
                                int type = event.getType();
                                if (type == 0) {
                                    startActivityForResult(captureIntent, INT_MEET_SHARE);
                                } else if (type == 1) {
                                    startActivityForResult(captureIntent, INT_ROOM_ROCKET_SCREENSHOT);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetShowShareEvent(MeetShowShareEvent event) {
        try {
            if (event != null && event.getPath() != null) {
                String meet_share_str = CMMKVUtils.outS("meet_share_url");
                new HShareDialog(this, true, mContext.getString(R.string.meet_qianchenggong), event.getPath(), meet_share_str).show();
            }
            stopService(meetService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call builds a new client with pending purchases enabled, starts its connection, and
     * queries owned in-app purchases. Those go through googlePayResult without the order-binding
     * step.
     */
    public void initPay(){
        billingClient = BillingClient.newBuilder(mContext).setListener(this).enablePendingPurchases().build();
        GoogleConnect();
        reChangePay();
    }

    private void googlePayResult(BillingResult billingResult, List<Purchase> purchases,boolean NeedSend) {
        int responseCode = billingResult.getResponseCode();
        String orderId = "";
        if(responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
            orderId = purchases.get(0).getAccountIdentifiers().getObfuscatedAccountId();
            setPayParam(billingResult.getResponseCode()+"",orderId);
            LogUtil.d("in googlePayResult  orderId = "+ orderId);
            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
            consumeParams.setPurchaseToken(purchases.get(0).getPurchaseToken());
            SubmitPayOver(purchases.get(0).getOriginalJson(), orderId, purchases.get(0).getPurchaseToken());
            if (purchases.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!purchases.get(0).isAcknowledged()) {
                    billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        }
                    });
                }
            }
            //记录支付日志
            jointPoint("pay_over");
            AdjustPointUtil.vestPayPointEvent("1", "ADJUST_EVENT_TOKEN_1", "ADJUST_EVENT_TOKEN_2", "ADJUST_EVENT_TOKEN_3", "ADJUST_EVENT_TOKEN_4", orderId);
        }else {
            if(NeedSend){
                if(purchases != null && purchases.size() > 0 && purchases.get(0) != null){
                    // The Google order id is taken from the purchase JSON, with getOrderId as the
                    // fallback when the JSON has none.
                    GoogleResultModel model = CGsonUtils.fromJson(purchases.get(0).getOriginalJson(),GoogleResultModel.class);
                    String goid = "";
                    if(model != null){
                        if(!StringUtils.isEmpty(model.getOrderId())){
                            goid = model.getOrderId();
                        }
                    }
                    if(StringUtils.isEmpty(goid)){
                        goid = purchases.get(0).getOrderId();
                    }
                    String googleId = purchases.get(0).getAccountIdentifiers().getObfuscatedAccountId();
                    bindOrderId(googleId,goid);
                }
            }

            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
                goPoint("USER_CANCELED");
            }else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                try{
                    if(purchases != null) {
                        if(purchases.size() > 0) {
                            for(Purchase purchase : purchases) {
                                ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                                consumeParams.setPurchaseToken(purchase.getPurchaseToken());
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    if (!purchase.isAcknowledged()) {
                                        billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                            @Override
                                            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                                                goPoint("PURCHASED");
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }
    /**
     * Logs the analytics event and sends the status under the "msg" field.
     */
    private void setPayParam(String PayID, String OrderId) {
        try{
            Bundle bundle = new Bundle();
            bundle.putString("userId", mContext.getSafeUser().getWowo_id());
            bundle.putString("orderId", OrderId);
            bundle.putString("status", PayID);
            DataReportUtils.getInstance().report("google_pay", bundle);
            putPay(PayID,OrderId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends the purchase JSON, the app's order id and the purchase token under SUBMIT_PAY_OVER,
     * with the loading dialog open until the reply.
     */
    private void SubmitPayOver(String info, String orderid, String ordertoken) {
        showLoadingDialog(false);
        HashMap<String, String> hparams = mContext.getBaseParams();
        hparams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        hparams.put("order_info", info);
        hparams.put("order_id", orderid);
        hparams.put("order_token", ordertoken);
        startHttp("POST", InterfaceAddress.URL_GOOGLE_PAY_OVER_HALAN, hparams, SUBMIT_PAY_OVER);
    }
    /**
     * The first argument is sent as order_id and the second as order_info. Code 999957 has no
     * parse or success case, so success does nothing and failure shows the default retry toast.
     */
    private void bindOrderId(String orderId,String googleId){
        HashMap<String, String> hparams = mContext.getBaseParams();
        hparams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        hparams.put("order_info", googleId);
        hparams.put("order_id", orderId);
        startHttp("POST", "https://api.voice-app.example/api/pay/google_notify_orderId_bd", hparams, 999957);
    }
    /**
     * Reports a payment status for an order under the "msg" field. Exceptions are ignored.
     */
    private void putPay(String PayId,String orderId) {
        try{
            HashMap<String, String> hparams = mContext.getBaseParams();
            hparams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            hparams.put("order_id", orderId);
            hparams.put("msg", PayId);
            startHttp("POST", InterfaceAddress.URL_HUAWEI_PAY_REASON, hparams, CREATE_ORDER_HUAWEI_REASON);
        }catch (Exception e){
        }
    }
    /**
     * Same analytics report as setPayParam, but the server report sends the status under
     * "msg_new".
     */
    private void setPayNew(String PayID, String OrderId) {
        try{
            Bundle bundle = new Bundle();
            bundle.putString("userId", mContext.getSafeUser().getWowo_id());
            bundle.putString("orderId", OrderId);
            bundle.putString("status", PayID);
            DataReportUtils.getInstance().report("google_pay", bundle);
            putPayNew(PayID,OrderId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void putPayNew(String PayId,String orderId) {
        try{
            HashMap<String, String> hparams = mContext.getBaseParams();
            hparams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            hparams.put("order_id", orderId);
            hparams.put("msg_new", PayId);
            startHttp("POST", InterfaceAddress.URL_HUAWEI_PAY_REASON, hparams, CREATE_ORDER_HUAWEI_REASON);
        }catch (Exception e){
        }
    }
    private boolean getCanHuaWeiPay(){
        return false;
    }
    /**
     * Live purchase updates pass true, so a non-OK result also binds order ids. The startup query
     * in reChangePay passes false.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        googlePayResult(billingResult,purchases,true);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            mIsServiceConnected = true;
        } else {
            mIsServiceConnected = false;
            LogUtil.e("test_google",billingResult.getDebugMessage());
            try{
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GoogleConnect();
                    }
                },2000);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        mIsServiceConnected = false;
        GoogleConnect();
    }
    private void GoogleConnect(){
        try{
            billingClient.startConnection(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void reChangePay(){
        try{
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    googlePayResult(billingResult, list, false);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    //------------------------------------------------------------------------------------ PAY -----
    private void getConnect(){
        try{
            if(mContext != null && mContext.getConfig() != null && mContext.getConfig().getGoogle_from_open() == 1
                    && !"1".equals((String) SharedPreferencesUtils.getParam(this,"GOOGLE_SOURCE",""))){
                if(mReferrerClient == null){
                    mReferrerClient = InstallReferrerClient.newBuilder(this).build();
                }
                if(!mReferrerClient.isReady()){
                    mReferrerClient.startConnection(installReferrerStateListener);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Turns on NIM notifications and sets up the online-status, system-message and user handlers.
     * Being kicked from another device logs out, unbinds the push alias, closes the room, restarts
     * this screen with CLEAR_TOP, finishes, opens the login screen with is_kit, and clears the
     * user.
     */
    private void initHandler() {
        NIMClient.toggleNotification(true);
        //初始化监听器
        NimOnlineStatusHandler.getInstance().init(mContext);
        NimOnlineStatusHandler.getInstance().setStatusChangeListener(new NimOnlineStatusHandler.OnStatusChangeListener() {
            @Override
            public void requestKickLogin(String msg) {
                try {
                    ToastHelper.showToast(mContext, msg);
                    YxLoginManager.getInstance().logOut(mContext);
                    SharedPreferencesUtils.setParam(mContext, "YONG_DIALOG_CAN_SHOW", true);
                    PushManager.getInstance().unBindAlias(mContext, mContext.getSafeUser().getWowo_id(), true);
                    EventUtil.post(new CloseRoomEvent(false));
                    Intent newIntent = new Intent(mContext, HMainActivity.class);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchActivity(newIntent);
                    finish();
                    Intent intent = new Intent(mContext, HLoginMainActivity.class);
                    intent.putExtra("is_kit", true);
                    launchActivity(intent);
                    HalanApplication halanApplication = (HalanApplication) getApplication();
                    halanApplication.setNullUserToExit();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void networkBroken(String msg) {
                ToastHelper.showToast(mContext, msg);
            }

            @Override
            public void requestAutoLogin(String msg) {
            }

            @Override
            public void requestReLogin(String msg) {
            }
        });
        NimSysMsgHandler.getInstance().init(this);

        //用户信息更新 handler
        NimUserHandler.getInstance().init();
    }

    /**
     * A NIM notification tap puts the message in this extra. Its sender's chat is opened, and a
     * failure shows an IM error toast.
     */
    public void getNoticeMsgIntent(Intent intent) {
        try {
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (message != null) {
                try {
                    YxSendMsgManager.getInstance().startSendMsg(this, message.getFromAccount());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showToast(getStrRes(R.string.user_page_im_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intent for NotificationService, created in initView. It is started when the app goes to the
     * background and stopped when it returns.
     */
    private Intent notifi_service;
}
