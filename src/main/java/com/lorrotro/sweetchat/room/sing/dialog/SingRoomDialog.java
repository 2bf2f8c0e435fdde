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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.event.chatroom.SendWelcomeMsgEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import java.util.HashMap;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ClickUtils;
import com.lorrotro.sweetchat.callback.BottomGameCallBack;
import com.lorrotro.sweetchat.callback.PkInfoCallBack;
import com.lorrotro.sweetchat.callback.RoomNoviceCallBack;
import com.lorrotro.sweetchat.event.ShowHGiftDialogEvent;
import com.lorrotro.sweetchat.model.RoomSignModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.room.flag.dialog.HBottomGameDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkInfoDialog;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HRoomUserListActivity;
import com.lorrotro.sweetchat.ui.dialog.HMicFaceDialog;
import com.lorrotro.sweetchat.ui.dialog.HNoviceDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketDialog;
import com.lorrotro.sweetchat.ui.rank.HRoomRankActivity;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.youth.mybanner.listener.OnBannerClickListener;
import java.util.Iterator;
import android.util.Log;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.LinkSendModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.AppStorege;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import java.util.Arrays;
import android.widget.EditText;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.event.GoneSmallRoomRLEvnet;
import com.lorrotro.sweetchat.event.RoomExitOverEvent;
import com.lorrotro.sweetchat.event.chatroom.DissmissSmallRoom;
import com.lorrotro.sweetchat.model.DanmakuModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.opensource.svgaplayer.SVGAImageView;
import io.agora.rtm.RtmMediaOperationProgress;
import android.widget.ImageView;
import android.widget.TextView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.callback.BoxGameCallBack;
import com.lorrotro.sweetchat.callback.PlateInfoCallBack;
import com.lorrotro.sweetchat.callback.PlateSelectCallBack;
import com.lorrotro.sweetchat.callback.PokerLIstCallBack;
import com.lorrotro.sweetchat.callback.PokerSelectCallBack;
import com.lorrotro.sweetchat.callback.TurnGameCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.EndPokerSelectEvent;
import com.lorrotro.sweetchat.event.GameInviteEvent;
import com.lorrotro.sweetchat.event.PkInviteFailEvent;
import com.lorrotro.sweetchat.event.PokerStartsEvent;
import com.lorrotro.sweetchat.event.RefreshBalanceEvent;
import com.lorrotro.sweetchat.event.RefreshPokerMineEvent;
import com.lorrotro.sweetchat.event.SIngBottomRefreshEvent;
import com.lorrotro.sweetchat.event.ShowServiceCloseDialogRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutShowDialogEvent;
import com.lorrotro.sweetchat.model.BoxGameModel;
import com.lorrotro.sweetchat.model.BoxUserModel;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.LanguageModel;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.PlateInfoModel;
import com.lorrotro.sweetchat.model.PlateModel;
import com.lorrotro.sweetchat.model.PlateSendModel;
import com.lorrotro.sweetchat.model.PlateUserModel;
import com.lorrotro.sweetchat.model.PokerSelectModel;
import com.lorrotro.sweetchat.model.PokerSendModel;
import com.lorrotro.sweetchat.model.TurnGameModel;
import com.lorrotro.sweetchat.model.TurnModel;
import com.lorrotro.sweetchat.model.TurnSendModel;
import com.lorrotro.sweetchat.model.chatroom.DoubleClickGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.square.LabaMessageModel;
import com.lorrotro.sweetchat.room.box.dialog.BoxResultDialog;
import com.lorrotro.sweetchat.room.box.dialog.BoxSelectDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkInviteDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerCroupierDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerSelectDialog;
import com.lorrotro.sweetchat.room.turn.dialog.HRotateSelectDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnInfoDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnResultDialog;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketOpenSvgaDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketPrizeDialog;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import java.util.Collections;
import org.jsoup.helper.StringUtil;
import android.text.TextUtils;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import io.agora.rtc.IRtcEngineEventHandler;
import java.net.URL;
import com.lorrotro.sweetchat.callback.OnSheetItemCancelCallBack;
import com.lorrotro.sweetchat.callback.PokerStartCallBack;
import com.lorrotro.sweetchat.model.BannerMsgInRoomGift;
import com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HShareDialog;
import com.lorrotro.sweetchat.ui.dialog.HintFollowUserPopupWind;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.callback.PlateCallBack;
import com.lorrotro.sweetchat.model.FlagSendModel;
import com.lorrotro.sweetchat.model.RotateSendModel;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateRankDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateResultDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerMineDialog;
import com.lorrotro.sweetchat.room.poker.dialog.HPokerOpenDialog;
import com.lorrotro.sweetchat.callback.DiceCallBack;
import com.lorrotro.sweetchat.model.DiceModel;
import com.lorrotro.sweetchat.model.DiceSendModel;
import com.lorrotro.sweetchat.model.PkStartGoModel;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceResultDialog;
import com.lorrotro.sweetchat.callback.PkGameCallBack;
import com.lorrotro.sweetchat.callback.SevenGameCallBack;
import com.lorrotro.sweetchat.callback.SevenResultCallBack;
import com.lorrotro.sweetchat.event.PkEndInviteEvent;
import com.lorrotro.sweetchat.event.RefreshHomeMineUserEvent;
import com.lorrotro.sweetchat.event.SevenEndInviteEvent;
import com.lorrotro.sweetchat.event.SevenInviteCancelEvent;
import com.lorrotro.sweetchat.model.BoxSendModel;
import com.lorrotro.sweetchat.model.PkGameCallModel;
import com.lorrotro.sweetchat.model.SevenResultModel;
import com.lorrotro.sweetchat.model.SevenSeatModel;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceSelectDialog;
import com.lorrotro.sweetchat.room.seven.dialog.SevenInviteDialog;
import com.lorrotro.sweetchat.room.seven.dialog.SevenResultDialog;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.utils.PokerAudioPlayUtils;
import android.text.TextPaint;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.lorrotro.sweetchat.model.RoomCarModel;
import com.lorrotro.sweetchat.ui.adapter.chatdanmu.ChatRoomDanmuAdapter;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyInRoomHintDialog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADynamicEntity;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import com.lorrotro.sweetchat.model.PointXY;
import com.lorrotro.sweetchat.ui.view.ShowGiftHintLayoutView;
import java.net.MalformedURLException;
import android.content.DialogInterface;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.callback.BoxStartCallBack;
import com.lorrotro.sweetchat.callback.GameTenCallBack;
import com.lorrotro.sweetchat.callback.PkInviteCallBack;
import com.lorrotro.sweetchat.callback.PkStartGoCallBack;
import com.lorrotro.sweetchat.callback.PlateStartCallBack;
import com.lorrotro.sweetchat.callback.SingleInfoCallBack;
import com.lorrotro.sweetchat.event.SevenStartEndEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.BoxResultModel;
import com.lorrotro.sweetchat.model.GameHelpModel;
import com.lorrotro.sweetchat.model.GameTenAllModel;
import com.lorrotro.sweetchat.model.GameTenResultModel;
import com.lorrotro.sweetchat.model.InfoCallBackModel;
import com.lorrotro.sweetchat.model.LockRoomNeedZSModel;
import com.lorrotro.sweetchat.model.PkStartInfoModel;
import com.lorrotro.sweetchat.model.PlateStartModel;
import com.lorrotro.sweetchat.model.RoomActivityTipsModel;
import com.lorrotro.sweetchat.model.SeatGradeModel;
import com.lorrotro.sweetchat.model.SeatRuleModel;
import com.lorrotro.sweetchat.model.SevenPokerModel;
import com.lorrotro.sweetchat.model.SevenStartInfoModel;
import com.lorrotro.sweetchat.model.SingInviteModel;
import com.lorrotro.sweetchat.model.chatroom.HotAndRankModel;
import com.lorrotro.sweetchat.model.chatroom.RoomFirstModel;
import com.lorrotro.sweetchat.model.chatroom.SendGfitModel;
import com.lorrotro.sweetchat.model.chatroom.UserVipMuteModel;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketProgressModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.box.dialog.BoxStartDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceHistoryDialog;
import com.lorrotro.sweetchat.room.dice.dialog.HDiceStartDialog;
import com.lorrotro.sweetchat.room.pk.dialog.PkStartDialog;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateStartDialog;
import com.lorrotro.sweetchat.room.seven.dialog.SevenStartDialog;
import com.lorrotro.sweetchat.room.single.dialog.SingleInfoDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenHelpDialog;
import com.lorrotro.sweetchat.room.ten.HGameTenResultDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnHelpDialog;
import com.lorrotro.sweetchat.room.turn.dialog.TurnStartDialog;
import com.lorrotro.sweetchat.ui.dialog.HActivitiesJoinDialog;
import com.lorrotro.sweetchat.ui.dialog.HNoviceOverDialog;
import com.lorrotro.sweetchat.ui.dialog.HSeatHelpDialog;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import java.io.IOException;
import android.Manifest;
import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.lorrotro.sweetchat.event.RefreshSquareDataEvent;
import com.lorrotro.sweetchat.event.BackToTopRefreshRoomUIEvent;
import com.lorrotro.sweetchat.event.ExitRoomForChangeScreenEvent;
import com.lorrotro.sweetchat.event.LockAndUnLockMicEvent;
import com.lorrotro.sweetchat.event.OpenAdminPageEvent;
import com.lorrotro.sweetchat.event.RefreshActiveEvent;
import com.lorrotro.sweetchat.event.RoomMusicEvent;
import com.lorrotro.sweetchat.event.RoomNoticeFbEvent;
import com.lorrotro.sweetchat.event.SendGiftEvent;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.event.SingMenuEvent;
import com.lorrotro.sweetchat.event.chatroom.AttentRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.event.chatroom.GetForbiddenEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutEvent;
import com.lorrotro.sweetchat.event.chatroom.SetAdminEvent;
import com.lorrotro.sweetchat.ui.activity.chatroom.HAdminActivity;
import com.lorrotro.sweetchat.ui.dialog.HPlayMusicDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.event.ExitAppEvent;
import com.lorrotro.sweetchat.event.ExitLandEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.JudgeIsCanCloseRoomEvent;
import com.lorrotro.sweetchat.event.LongClickAtEvnet;
import com.lorrotro.sweetchat.event.NoticeRoomSendImgEvent;
import com.lorrotro.sweetchat.event.NoviceEvent;
import com.lorrotro.sweetchat.event.OpenSetRoomEvent;
import com.lorrotro.sweetchat.event.RefreshMp3Event;
import com.lorrotro.sweetchat.event.RoomBlackEvent;
import com.lorrotro.sweetchat.event.RoomNewMsgEvent;
import com.lorrotro.sweetchat.event.SetRoomBlackEvent;
import com.lorrotro.sweetchat.event.UpdateGiftListEvent;
import com.lorrotro.sweetchat.event.ad.ServiceGetOutRoomEvent;
import com.lorrotro.sweetchat.event.areistocracy.VipOpenVipTipsEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuListEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuSendSquareMsgEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuShareEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuTurnOnOffXDZEvent;
import com.lorrotro.sweetchat.event.chatroom.BaoMicDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.CleanOneXDZEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomAndNewRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.event.chatroom.RoomKeepEvent;
import com.lorrotro.sweetchat.event.chatroom.SetRoomPwdDialogOKEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSvgaSwitchDialogEvent;
import com.lorrotro.sweetchat.model.aristocracy.OpenVipTipsModel;
import com.lorrotro.sweetchat.model.chatroom.DynamicInfoModel;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.BannerMsgInRoomEvent;
import com.lorrotro.sweetchat.ui.activity.aristocracy.AristocracyKickOutListActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HRoomBlackActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomActivity;
import com.lorrotro.sweetchat.ui.dialog.ShowSvgaSwitchPopupWindow;
import com.lorrotro.sweetchat.ui.dialog.SquareInRoomSendMsgPopupWindow;
import com.lorrotro.sweetchat.event.RoomGameSmallEvent;
import com.lorrotro.sweetchat.event.RoomOpenEvent;
import com.lorrotro.sweetchat.event.SevenStartGoEvent;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.event.chatroom.LineUpDownEvent;
import com.lorrotro.sweetchat.event.chatroom.RoomScreenSwitchEvent;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;

/**
 * This is the full-screen dialog for a sing room. It also receives MQTT client connect and
 * disconnect callbacks.
 *
 * Room screen for sing rooms, shown as a dialog. Its MQTT callback turns every room message into
 * changes to the mic seats, the chat list, the rocket animations and the mini games (poker, plate,
 * dice, box and turn), and into the replies those games send back.
 *
 * 唱歌房
 *
 * Room dialog that hosts the in-room game panels, the shared minimized game icon and the PK
 * progress bar, and listens for MQTT client connect and disconnect events.
 *
 * Room dialog that hosts the game panels inside rlGame and listens for MQTT client connect and
 * disconnect. When a game panel is expanded, the code hides every other game panel and the small
 * game bar first, so only one panel is visible in rlGame at a time.
 *
 * Room dialog that plays the gift, mic-face, entry-banner and room-rocket animations on top of the
 * room layout.
 *
 * Sing room dialog. The request builders here cover gifts, sing invites,
 * card games, PK, microphone seats, room settings and room activity, each
 * sending its parameters over HTTP.
 *
 * Room dialog whose EventBus handlers all run on the main thread. It also declares the HiveMQ
 * client connected and disconnected listener interfaces.
 */
public class SingRoomDialog extends BaseRoomDialog
        implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    /**
     * Its PK panel plGamePk holds the PK state read when sending gifts and when leaving the room.
     */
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
    private int all_micnum = 8;//所有麦数量
    // 背包礼物数据
    private List<GiftModel> giftModelList;//礼物数据
    /**
     * Pending gift animations; PlayGiftAnim keeps draining it through addPlayGiftAnimList after
     * each animation finishes.
     * Queue of gift animations waiting to play. The head is removed when its load starts.
     */
    private List<RoomSvgaModel> giftPathList = new ArrayList<>();
    private int nBtnHeight = 0;
    private List<Rank3Model> rank3Models;
    private boolean isExit = false;
    private Map<String, PokerListModel> pokerListMap;
    /**
     * Flag state per user id. The countdown tick changes the stored models in place, one second at
     * a time.
     */
    private Map<String, FlagUserModel> flagUserMap;
    private Map<String, String> pokerMap;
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
     * Seconds left in the current performance countdown. Only the UI thread changes it.
     */
    private int iSingTime;
    private Timer singTimer;
    /**
     * The performer whose countdown is running. Null when none is running.
     */
    private String singWoId;
    private Timer mSignTimer;
    private int signTime;
    private Timer mMicTimer;
    private Mqtt3AsyncClient mqtt_client;
    /**
     * Built once in initMqttCall and handed to the room subscription. It has to exist before
     * messages arrive, or nothing is dispatched.
     */
    private Consumer<Mqtt3Publish> roomMsgCallBack;
    private RtmClientListener rtmClientListener;
    private RoomMsgAdapter roomMsgAdapter;
    /**
     * Backing list of the chat adapter. It is cleared in place when public screen messages are
     * switched off, so the adapter and this field must keep pointing at the same list.
     */
    private List<RoomMsgAndPushModel> roomMsgAndPushModelList;
    //mic
    //房间麦位适配器
    /**
     * Always holds exactly one item: the host seat, or a placeholder seat numbered 666 when
     * hosting is off.
     */
    private RoomMicSingAdapter hostAdapter;
    private RoomMicSingAdapter singAdapter;
    private RoomMicSingAdapter singOneAdapter;
    private SingUpAdapter upAdapter;

    private DanmakuContext dvContext;
    private UpdateGiftListTask updateGiftListTask;
    /**
     * Gift lists waiting for an entry slot, keyed by the user id that goEntry passes on to the
     * slot views. A key is removed once its list has been handed to a slot; keys that found no
     * slot stay for the next call.
     * Hashtable is synchronized and rejects null keys and values.
     * Gift recipients grouped by the key sender id + recipient id + combo click key. Repeated
     * clicks of one combo add to the same list, and goEntry consumes the map when the room is
     * showing.
     */
    private Hashtable<String, List<SendGiftToUserModel>> entryModelMap;
    /**
     * Working reference only: on each gift message it is pointed at the list stored under the
     * current entry key, and that list is then written back into entryModelMap.
     */
    private List<SendGiftToUserModel> entryModels;
    private HGiftLogDialog giftLogDialog;
    private HGiftDoubleClickPopupWindow mGiftDoubleClickPopupWindow;
    private HTaskCenterDialog mTaskCenterDialog;
    /**
     * Holds the latest plate invite dialog. Each new invite message replaces the reference without
     * closing the older dialog.
     */
    private HPlateSelectDialog plateSelectDialog;
    private SpecialMicFaceUtil specialMicFaceUtil;
    private int mRoomRocketSvgaLevel;
    private String mRoomRocketSvgaUrl;
    private List<BottomGameModel> open_games;
    /**
     * Number of people waiting to sing, taken from the sing_num field of message 118.
     * The count shown in the queue or competition label by refreshUpShow.
     */
    private int peopleNum;
    //台上连续送礼使用
    private SingGiftModel singGiftSmallModel;
    //房间内判断重连后的，重新订阅
    /**
     * Starts as true and is read by setMicStatus to decide whether opening the mic is actually
     * heard.
     */
    public boolean mqtt_is_connect = true;//mqtt连接状态
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog.
     * UpdateGiftListTask relies on it to move work off the Timer thread.
     * The handler is bound to the looper of the thread that constructs the dialog.
     */
    private Handler handler = new Handler();
    /**
     * This is the character limit for the input: 60 normally, 15 in barrage mode.
     */
    private int input_all_num = 60;//输入文本最大长度
    private int input_now_num = 0;//文本真实长度
    //屏蔽连续点击事件的时间差
    private long MsgSendClickTime = 0L;
    //控制消息是否滚动到原部的标记
    /**
     * Set back to true whenever public screen messages are switched on or off, so the chat list
     * follows the newest message again after the change.
     * This is true while the message list is scrolled to its end. It decides whether new content
     * scrolls into view.
     * When false, new messages do not auto-scroll, and the more-messages indicator is shown
     * instead.
     */
    private boolean msgIsScrollBottom = true;
    //键盘是否显示中
    private boolean keyBoardIsShow = false;
    private SoftKeyBoardListener softKeyBoardListener;
    private HBaoMicDialog baoMicDialog = null;   //抱麦弹窗--公麦
    //是否需要打开新房间
    private boolean isNeedNewRoom = false;//标记是否需要开启新的房间
    private String old_roomid = ""; //旧房间的id
    private String is_new_roomid = "";   //新房间id
    /**
     * Stays 10 until CloseRoomAndNewRoomEvent sets the type of the room to open after closing.
     */
    private int is_new_room_type = 10; //新房间类型
    //long点击
    /**
     * These are the @ tags inserted into the input. An entry is removed once its name no longer
     * appears in the text.
     * The @ targets for the next outgoing message. Replaced after each send.
     */
    private List<LongClickInfoModel> longClickInfoList = new ArrayList<>();
    //背景音乐开关默认开
    /**
     * Tracks whether remote audio is unmuted, so muteAllRemoteAudioStreams is only called when the
     * requested state differs.
     */
    private boolean isOpenVoice = true;
    /**
     * This holds the ACTION_DOWN time in milliseconds, used to tell a tap from a drag.
     */
    private float downtime = 0.0F;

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
     * Read and written from parser callbacks as well as the queue methods, hence volatile.
     */
    private volatile boolean isLoadSvga = false;
    /**
     * Last rocket level whose animation was requested. It starts at 0, so a first message with
     * level 0 loads nothing.
     */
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
                            SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", BaseJson.toJson(roomModel));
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
            roomModel = BaseJson.parserObject(RoomModel.class, room_info_json);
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
    /**
     * Seconds left on the turn invite. Only the UI thread decrements it, through the posted tick.
     */
    private int turn_pk_invite_time;
    private Timer reConnTimer;
    private ReConnectionTask reConnTask;
    /**
     * Countdown for the turn game's small entry. A new invite cancels the running timer before it
     * starts its own, and closeTurnTime ends it.
     */
    private Timer turnTimer;

    /**
     * Must run after mBinding is set, because every list here binds to a view in it. The maps and
     * lists are created first so later calls find them non-null.
     */
    public void initAdapter() {
        pokerMap = new HashMap<>();
        pokerListMap = new HashMap<>();
        commonList = new ArrayList<>();
        flagUserMap = new HashMap<>();
        //主持人麦位
        List<MicPlaceModel> hostList = new ArrayList<>();
        // The host seat is one fixed entry built here rather than from room data, and
        // setMicDataClear resets it before it is shown.
        MicPlaceModel hostMicModel = new MicPlaceModel();
        hostMicModel.setMic_num(666);
        hostMicModel.setMic_nickname(mContext.getString(R.string.sing_zhuchiren));
        hostMicModel.setMic_state(1);
        setMicDataClear(hostMicModel);
        hostList.add(hostMicModel);
        hostAdapter = new RoomMicSingAdapter(mContext, this, R.layout.item_room_mic_host, 0);
        mBinding.rvMicHost.setLayoutManager(new LinearLayoutManager(mContext));
        hostAdapter.bindToRecyclerView(mBinding.rvMicHost);
        hostAdapter.setNewData(hostList);

        //演唱上麦位
        singOneAdapter = new RoomMicSingAdapter(mContext,this, R.layout.item_room_mic_sing, 1);
        mBinding.rvMicSingOne.setLayoutManager(new LinearLayoutManager(mContext));
        singOneAdapter.bindToRecyclerView(mBinding.rvMicSingOne);


        singAdapter = new RoomMicSingAdapter(mContext, this, R.layout.item_room_mic_host, 2);
        // Sing seats lay out two per row.
        mBinding.rvMicSing.setLayoutManager(new GridLayoutManager(mContext, 2));
        singAdapter.bindToRecyclerView(mBinding.rvMicSing);
        // Called with null only after both sing adapters are bound to their views.
        refreshSingShow(null);

        upAdapter = new SingUpAdapter(mContext);
        mBinding.rvSingUp.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvSingUp.setLayoutManager(layoutManager);
        upAdapter.bindToRecyclerView(mBinding.rvSingUp);

        //初始化消息适配器
        roomMsgAndPushModelList = new ArrayList<>();
        roomMsgAdapter = new RoomMsgAdapter(mContext, roomMsgAndPushModelList, this);
        MyLinearLayoutManager msgLayoutManager = new MyLinearLayoutManager(mContext);
        mBinding.rvMsg.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        mBinding.rvMsg.setLayoutManager(msgLayoutManager);
        mBinding.rvMsg.setAdapter(roomMsgAdapter);
        // The green notice always comes first. The room notice follows only when roomModel exists
        // and its room_info is non-empty.
        addMsg(RoomMsgUtil.GetRoomMsgBean_Green_Notice(mContext.getSafeUser()));
        if (roomModel != null && !StringUtils.isEmpty(roomModel.getRoom_info())) {
            RoomMsgAndPushModel roomNotice = new RoomMsgAndPushModel();
            roomNotice.setMsg_type(130);
            roomNotice.setRoom_notice(roomModel.getRoom_info());
            addMsg(roomNotice);
        }

        //点击欢迎按钮的回调
        roomMsgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("房间测试", "点击欢迎按钮");
                // Clearing is_new_coming before the rebind keeps the welcome button hidden when
                // this row is bound again. The position indexes roomMsgAndPushModelList, which is
                // the list this adapter was given.
                roomMsgAndPushModelList.get(position).setIs_new_coming(false);
                view.setVisibility(View.GONE);
                EventUtil.post(new SendWelcomeMsgEvent(roomMsgAndPushModelList.get(position).getM_user_info()));
                // Passing the same list back forces a full rebind, so the cleared flag takes
                // effect for the row.
                roomMsgAdapter.setNewData(roomMsgAndPushModelList);
            }
        });
    }
    /**
     * lastX and lastY hold the previous raw touch point during a drag. mdx and mdy keep the down
     * point for tap detection.
     */
    private int lastX;
    private int lastY;
    private int mdx;
    private int mdy;

    public void initListener() {
        mBinding.llOpenRoomLayout.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // When open_room is 1 the tap does nothing. Otherwise the user confirms before
                // goOpenRoomTips runs.
                if (mRoomFirstVipInfoModel.getOpen_room() == 1)
                    return;

                AristocracyPurchaseDialog purchaseDialog = new AristocracyPurchaseDialog(mContext, mContext.getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1), mContext.getString(R.string.text_shifouzhixing_caozuo));
                purchaseDialog.setRightBtnStr(mContext.getString(R.string.yes))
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
                SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", BaseJson.toJson(roomModel));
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
                                final int moveX = (int) event.getRawX();
                                final int moveY = (int) event.getRawY();
                                mBinding.flRoomMove.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            int Max_Width = mBinding.flRoomMove.getWidth();
                                            int Max_Height = mBinding.flRoomMove.getHeight();
                                            int dx = moveX - lastX;
                                            int dy = moveY - lastY;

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
                                            lastX = moveX;
                                            lastY = moveY;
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

    private void initShengwang() {
        initRtcEngine();
        initRTM();
    }

    // 初始化RTC
    private void initRtcEngine() {
        initRtcHandler();
        try {
            mRtcEngine = RtcEngine.create(mContext.getBaseContext(), mContext.getString(R.string.private_app_id), mRtcEventHandler);
            String root_path = AppStorege.getMsgRootPath(mContext);
            mRtcEngine.setLogFile(root_path + "/log/chatRoom.log");

            mRtcEngine.setAudioProfile(4, 3);
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.enableAudioVolumeIndication(1100, 3, false);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    //初始化RTC_MESSAGE消息
    public void initRTM() {
        LogUtil.e("test_online", "初始化RTM");

        try {
            initRtmCall();
            mRtmClient = RtmClient.createInstance(mContext, mContext.getString(R.string.private_app_id), rtmClientListener);

            DG_LoginRTM();
        } catch (Exception e) {
            LogUtil.e("xxx", "RTM SDK init fatal error!");
            throw new RuntimeException("You need to check the RTM init process.");
        }
    }

    private void DG_LoginRTM() {
        LogUtil.e("test_online", "开始登陆RTM");
        mRtmClient.login(null, mContext.getSafeUser().getWowo_id(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                try {
                    LogUtil.e("test_online", "登陆RTM成功");
                    initMqttCall();
                    initMqtt();

                    mRtmChannel = mRtmClient.createChannel(room_id, new RtmChannelListener() {
                        @Override
                        public void onMemberCountUpdated(int i) {
                        }

                        @Override
                        public void onAttributesUpdated(List<RtmChannelAttribute> list) {
                        }

                        @Override
                        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
                            try {
                                String chatM = rtmMessage.getText();
                                String sendwowoid = rtmChannelMember.getUserId();
                                ChannelRunMethod(sendwowoid, chatM);
                                LogUtil.e("xxx", "RTM 频道消息：" + "onMessageChannelReceive  account = " + sendwowoid + " msg = " + chatM);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {
                        }

                        @Override
                        public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {
                        }

                        @Override
                        public void onMemberJoined(RtmChannelMember rtmChannelMember) {
                        }

                        @Override
                        public void onMemberLeft(RtmChannelMember rtmChannelMember) {
                        }
                    });

                    DG_JoinChannel();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtil.e("xxx", "RTM登入失败，尝试重新登录");
                DG_LoginRTM();
            }
        });
    }

    private void DG_JoinChannel() {
        LogUtil.e("test_online", "开始加入频道");

        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mRtcEngine.joinChannel(null, room_id, "", Integer.parseInt(mContext.getSafeUser().getWowo_id()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtil.e("xxx", "RTM加入频道失败，尝试重新加入");
                DG_JoinChannel();
            }
        });
    }

    private void initMqtt() {
        try {
            if (mqtt_client == null) {
                mqtt_client = MqttClient.builder()
                        .useMqttVersion3()
                        .identifier(mContext.getSafeUser().getWowo_id())
                        .serverHost(System.getProperty("sweetchat.mqtt.host", "mqtt.voiceroom.example"))
                        .serverPort(Integer.getInteger("sweetchat.mqtt.port", 1883))
                        .addConnectedListener(this)
                        .addDisconnectedListener(this)
                        .buildAsync();
            }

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

    private void stopMqtt() {
        isExit = true;
        try {
            if (reConnTimer != null) {
                reConnTimer.cancel();
                reConnTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (reConnTask != null) {
                reConnTask.cancel();
                reConnTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mqtt_client != null) {
                try {
                    mqtt_client.unsubscribeWith().topicFilter(room_id).send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mqtt_client.unsubscribeWith().topicFilter(room_id).send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mqtt_client.unsubscribeWith().topicFilter("sweet_center").send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mqtt_client.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(MqttClientConnectedContext context) {

        LogUtil.e("mqtt", "测试MQTT onConnected 回调");
        if (!isExit) {
            mqtt_is_connect = true;

            try {
                if (reConnTimer != null) {
                    reConnTimer.cancel();
                    reConnTimer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (reConnTask != null) {
                    reConnTask.cancel();
                    reConnTask = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mqtt_client.unsubscribeWith().topicFilter(room_id).send();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mqtt_client.toAsync().subscribeWith().topicFilter(room_id).qos(MqttQos.AT_MOST_ONCE).callback(roomMsgCallBack).send().whenComplete((subAck, throwable) -> {
                if (throwable != null) {
                    LogUtil.rd("加入房间频道失败，请退出重新进入");
                } else if (!isExit) {
                    mBinding.rlTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            //加入房间频道成功
                            setRoomMsgView(0, admin_user, "");
                        }
                    });
                }
            });


            try {
                mqtt_client.unsubscribeWith().topicFilter("connected/" + mContext.getSafeUser().getWowo_id()).send();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mqtt_client.toAsync().subscribeWith().topicFilter("connected/" + mContext.getSafeUser().getWowo_id()).qos(MqttQos.AT_MOST_ONCE).callback(roomMsgCallBack).send().whenComplete((subAck, throwable) -> {
                try {
                    if (throwable != null) {
                        LogUtil.e("mqtt", "MQTT加入私有频道失败===" + throwable.getMessage());
                    } else {
                        gameSync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            try {
                mqtt_client.unsubscribeWith().topicFilter("sweet_center").send();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mqtt_client.toAsync().subscribeWith().topicFilter("sweet_center").qos(MqttQos.AT_MOST_ONCE).callback(roomMsgCallBack).send().whenComplete((subAck, throwable) -> {
                try {
                    if (throwable != null) {
                        LogUtil.e("mqtt", "MQTT加入私有频道失败===" + throwable.getMessage());
                    } else {
                        gameSync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            try {
                mqtt_client.unsubscribeWith().topicFilter("sweet_center").send();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mqtt_client.toAsync().subscribeWith().topicFilter("sweet_center").qos(MqttQos.AT_MOST_ONCE).callback(roomMsgCallBack).send().whenComplete((subAck, throwable) -> {
                try {
                    if (throwable != null) {
                        LogUtil.e("mqtt", "MQTT加入私有频道失败===" + throwable.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onDisconnected(MqttClientDisconnectedContext context) {
        String errorMsg = "";
        String errorMsg2 = "";
        mqtt_is_connect = false;
        setMicStatus(false);

        try {
            errorMsg = context.getCause().getMessage();
            errorMsg2 = context.getCause().getLocalizedMessage();
            LogUtil.e("mqtt", room_id + "," + "测试MQTT onDisconnected 回调:" + context.getCause().getMessage());
            LogUtil.e("mqtt", room_id + "," + "测试MQTT onDisconnected 回调:" + context.getCause().getLocalizedMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isExit) {
            try {
                if (reConnTimer != null) {
                    reConnTimer.cancel();
                    reConnTimer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (reConnTask != null) {
                    reConnTask.cancel();
                    reConnTask = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (mContext.getConfig().getMqtt_con_fix() == 1 && (errorMsg.indexOf("Server closed") != -1 || errorMsg2.indexOf("Server closed") != -1)) {
                    // 服务器关闭连接时，询问用户重新连接还是退出房间
                    try {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    new HOkAndCancelDialog(mContext, mContext.getString(R.string.room_dklj), mContext.getString(R.string.room_cxlj), mContext.getString(R.string.room_tcfj), new DialogOKCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            initMqtt();
                                        }

                                        @Override
                                        public void onClickCancel() {
                                            RealExit();
                                        }
                                    }).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            reConnTask = new ReConnectionTask();
            reConnTimer = new Timer();
            reConnTimer.schedule(reConnTask, 5 * 1000, 5 * 1000);
        }
    }


    /**
     * 发送服务器的消息
     */
    public void SendServiceMqttMsg(LinkSendModel model) {
        try {
            model.setRoomid(room_id);
            model.setSend_wowoid(mContext.getSafeUser().getWowo_id());
            model.setMsg_class(0);
            model.setLanguage(UtilsHelper.getSystemLanguage());

            LogUtil.e("mqtt", "发送的服务器消息JOSN=====" + BaseJson.toJson(model));
            if (mqtt_client != null) {
                mqtt_client.publishWith().topic("msg/" + model.getMsg_type() + "/0").payload(BaseJson.toJson(model).getBytes()).qos(MqttQos.AT_MOST_ONCE).retain(false).send().whenComplete((publish, throwable1) -> {
                    if (throwable1 != null) {
                        LogUtil.e("mqtt", "发送失败===" + throwable1.getMessage());
                    } else {
                        LogUtil.e("mqtt", "Service Msg发送成功");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化房间管理员列表
    private void initAdminIds(String userIds) {
        admin_ids = new ArrayList<String>();
        try {
            if (!StringUtils.isEmpty(userIds)) {
                String[] aids = userIds.split("###");
                if (aids.length > 0) {
                    admin_ids.addAll(Arrays.asList(aids));
                } else {
                    admin_ids.add(userIds);
                }
            }

            UserModel user = mContext.getSafeUser();
            if (user != null) {
                String identity = user.getIdentity();
                if (admin_ids.contains(user.getWowo_id())) {
                    if ("nomal".equals(identity)) {
                        user.setIdentity("admin");
                        mContext.setUser(user);
                        refreshMics();
                    }
                } else {
                    if ("admin".equals(identity)) {
                        user.setIdentity("nomal");
                        mContext.setUser(user);
                        refreshMics();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //退出房间
    public void realWaitExit() {
        showExitRoomLoading();
        stopMqtt();
        exitRtc();

        ExitRoom();
        dismiss();


        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", "");
        SharedPreferencesUtils.setParam(mContext, "SHOW_ROOM_TYPE", -1);
        EventUtil.unregister(this);
    }

    //退出房间
    public void RealExit() {
        showExitRoomLoading();
        goRoomLeave(false);

        stopMp3Audio();
        stopMqtt();
        exitRtc();

        ExitRoom();
        dismiss();


        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", "");
        SharedPreferencesUtils.setParam(mContext, "SHOW_ROOM_TYPE", -1);
        EventUtil.unregister(this);
    }

    public void exitRtc() {
        try {
            mRtcEngine.leaveChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mRtmChannel.leave(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    LogUtil.e("xxx", "RTM真实退出房间mRtmChannel.leave");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mRtmClient.logout(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    LogUtil.e("xxx", "RTM真实退出房间 mRtmClient.logout");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mRtmChannel.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mRtmClient.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除退出
     */
    private void ExitRoom() {
        cz_mp3_status();
        mCallback = null;
        //弹幕相关
        if (mBinding.danmuContainerView != null) {
            stopCountdown();
        }
        try {
            mContext.getSafeUser().setIdentity("nomal");
            mContext.getSafeUser().setMic_identity(-1);
            mContext.setUser(mContext.getSafeUser());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mBinding.svgaZj != null) {
                mBinding.svgaZj.stopAnimation(true);
                mBinding.svgaZj.clearAnimation();
            }
            if (mBinding.svgaGift != null) {
                mBinding.svgaGift.stopAnimation(true);
                mBinding.svgaGift.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mBinding.svgaZj != null) {
                mBinding.svgaZj.destroyDrawingCache();
            }
            if (mBinding.svgaGift != null) {
                mBinding.svgaGift.destroyDrawingCache();
            }
            parserHead = null;
            parserZj = null;
            parserMicBiaoqing = null;
            parserGift = null;
            for (int i = 0; i < all_micnum; i++) {
                ((SVGAImageView) getMicView(i, R.id.svga_head)).stopAnimation(true);
                ((SVGAImageView) getMicView(i, R.id.svga_head)).clearAnimation();
                ((SVGAImageView) getMicView(i, R.id.svga_head)).destroyDrawingCache();

                ((SVGAImageView) getMicView(i, R.id.svga_mic_biaoqing)).stopAnimation(true);
                ((SVGAImageView) getMicView(i, R.id.svga_mic_biaoqing)).clearAnimation();
                ((SVGAImageView) getMicView(i, R.id.svga_mic_biaoqing)).destroyDrawingCache();

            }
            if (webGameDialog != null) {
                webGameDialog.setSmall(false);
                webGameDialog.dismiss();
                webGameDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (flagTimer != null) {
                flagTimer.cancel();
                flagTimer.purge();
                flagTimer = null;
            }
            if (mSignTimer != null) {
                mSignTimer.cancel();
                mSignTimer.purge();
                mSignTimer = null;
            }
            if (turnTimer != null) {
                turnTimer.cancel();
                turnTimer.purge();
                turnTimer = null;
            }
            if (mMicTimer != null) {
                mMicTimer.cancel();
                mMicTimer.purge();
                mMicTimer = null;
            }
            if (updateGiftListTask != null) {
                updateGiftListTask.cancel();
                updateGiftListTask = null;
            }
            if (softKeyBoardListener != null) {
                softKeyBoardListener.removeListener();
            }
            softKeyBoardListener = null;
            EventUtil.post(new DissmissSmallRoom(room_id));
            LogUtil.e("xxx", "聊天室完整的走完了退出方法");
            closeLoadingExitRoomLoading();
            EventUtil.post(new GoneSmallRoomRLEvnet());
            if (isNeedNewRoom) {
                EventUtil.post(new RoomExitOverEvent(old_roomid, is_new_roomid, is_new_room_type));
                isNeedNewRoom = false;
                old_roomid = "";
                is_new_roomid = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = v.getWidth();
            if (event.getY() > top && event.getY() < bottom) {// 保留点击EditText的事件
                return false;
            } else {
                mBinding.llDanmuVipLayout.getLocationInWindow(l);
                int left1 = l[0];
                int top1 = l[1];
                int bottom1 = top1 + mBinding.llDanmuVipLayout.getHeight();
                int right1 = left1 + mBinding.llDanmuVipLayout.getWidth();
                if (event.getY() > top1 && event.getX() < right1) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 更新输入框内容
     */
    private void setTextNumUtil() {
        if (input_now_num > 0) {
            mBinding.tvSend.setBackgroundResource(R.drawable.chatroom_bottom_but_ic_send);
        } else {
            mBinding.tvSend.setBackgroundResource(R.drawable.chatroom_bottom_but_ic_send_front);
        }
        mBinding.tvNumAll.setText("/" + input_all_num);
        mBinding.tvNumNow.setText("" + input_now_num);
        if (input_now_num > input_all_num) {
            mBinding.tvNumNow.setTextColor(0xFFFF4F4F);
        } else {
            mBinding.tvNumNow.setTextColor(0xFFD6D6D6);
        }
    }


    private void RefreshHotString() {
        mBinding.tvRoomhot.setText(UtilsHelper.formatString(roomhot));
    }

    /**
     * 变更房间背景
     */
    public void changeRoomBg() {
        String room_bg_name = roomModel.getRoom_bg_name();
        if ("2".equals(roomModel.getSing_type())) {
            if (room_bg_name.equals(mContext.getStrRes(R.string.room_bg_default)) || room_bg_name.contains(mContext.getStrRes(R.string.room_bg_default))) {
                mContext.loadImage(R.drawable.sing_room_bisaimoshi_bg, mBinding.ivBg);
            } else {
                GlideUtils.loadGifOrNormalImage(mContext, roomModel.getRoom_bg_url(), mBinding.ivBg, R.drawable.sing_room_bisaimoshi_bg);
            }
        } else {
            if (room_bg_name.equals(mContext.getStrRes(R.string.room_bg_default)) || room_bg_name.contains(mContext.getStrRes(R.string.room_bg_default))) {
                mContext.loadImage(R.drawable.sing_room_yaoqing_bg, mBinding.ivBg);
            } else {
                GlideUtils.loadGifOrNormalImage(mContext, roomModel.getRoom_bg_url(), mBinding.ivBg, R.drawable.sing_room_yaoqing_bg);
            }
        }
    }


    private void refreshRanks() {
        try {
            if (rank3Models != null && rank3Models.size() > 0) {
                Rank3Model rankOneModel = rank3Models.get(0);
                if (rankOneModel != null) {
                    if (rank3Models.size() > 1) {
                        Rank3Model rankTwoModel = rank3Models.get(1);
                        if (rankTwoModel != null) {
                            if (rank3Models.size() > 2) {
                                Rank3Model rankThreeModel = rank3Models.get(2);
                                if (rankThreeModel != null) {
                                    mBinding.flOnlineThree.setVisibility(View.VISIBLE);
                                    GlideUtils.loadCircleImage(mContext, rankThreeModel.getIcon_url(), mBinding.ivOnlineThree);
                                    mBinding.flOnlineThree.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(mContext, HUserPageActivity.class);
                                            intent.putExtra("wowoid", rankThreeModel.getWowo_id());
                                            mContext.launchActivity(intent);
                                        }
                                    });
                                }
                            }
                            mBinding.flOnlineTwo.setVisibility(View.VISIBLE);
                            GlideUtils.loadCircleImage(mContext, rankTwoModel.getIcon_url(), mBinding.ivOnlineTwo);
                            mBinding.flOnlineTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, HUserPageActivity.class);
                                    intent.putExtra("wowoid", rankTwoModel.getWowo_id());
                                    mContext.launchActivity(intent);
                                }
                            });
                        }
                    }
                    GlideUtils.loadCircleImage(mContext, rankOneModel.getIcon_url(), mBinding.ivOnlineOne);
                    mBinding.flOnlineOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, HUserPageActivity.class);
                            intent.putExtra("wowoid", rankOneModel.getWowo_id());
                            mContext.launchActivity(intent);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (getWindow() != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initRtmCall() {
        rtmClientListener = new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int i, int i1) {

            }

            @Override
            public void onMessageReceived(RtmMessage rtmMessage, String s) {

            }

            @Override
            public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

            }

            @Override
            public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

            }

            @Override
            public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

            }

            @Override
            public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

            }

            @Override
            public void onTokenExpired() {

            }

            @Override
            public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

            }
        };
    }

    /**
     * 通道事件处理方法
     */
    private synchronized void ChannelRunMethod(final String sendwowoid, final String msg) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //添加公屏消息逻辑
                    if (msg.equals(getStrRes(R.string.guanlijiesanfangjian))) {
                        //管理解散房间
                        new HOkDialog(mContext, mContext.getStrRes(R.string.main_disband_the_room), new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                RealExit();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        }).show();
                        try {
                            mRtcEngine.leaveChannel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mRtmChannel.leave(new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                LogUtil.e("xxx", "RTM离开频道成功");
                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {

                            }
                        });
                        mRtmClient.logout(new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                LogUtil.e("xxx", "RTM主动登出成功");
                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {

                            }
                        });
                    } else {
                        SendRoomMsgEvent(sendwowoid, msg);
                        RoomMsgAndPushModel model = BaseJson.parserObject(RoomMsgAndPushModel.class, msg);
                        switch (model.getMsg_type()) {
                            case 4:
                            case 7:
                            case 15:
                            case 22:
                            case 23:
                            case 24:
                            case 58:
                            case 60:
                                addMsg(model);
                                break;
                            case 14:
                            case 56:
                                addMsg(model);
                                if (model.isIs_barrage()) {//判断是否是可以被弹幕支持
                                    HalanApplication application = (HalanApplication) mContext.getApplication();
                                    boolean isTop = application.isTop();//判断app是否在前台  true ---- 前台
                                    if (isShowing() && isTop) {//可以添加弹幕
                                        DanmakuModel dmModel = new DanmakuModel();
                                        dmModel.setContent(model.getMsg());
                                        dmModel.setIcon_url(model.getM_user_info().getIcon_url());
                                        dmModel.setHead_url(model.getM_user_info().getHeadwear_img());
                                        dmModel.setType(2);//默认普通弹幕
                                        try {
                                            if (model.isIs_vip_barrage() && model.getM_user_info().getVip_model() != null) {//vip弹幕 气泡数据
                                                dmModel.setType(1);
                                                dmModel.setQpModel(model.getM_user_info().getVip_model().getBarrage().getBubble_conf());//气泡数据
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        addImageDanmaku(dmModel);
                                    } else {
                                        LogUtil.e("test_danmaku", "应用未在前台或者聊天室最小化");
                                    }
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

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
                                            boolean isTop = ((HalanApplication) mContext.getApplication()).isTop();
                                            if (isShowing() && isTop) {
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
                                                                    boolean isTop = ((HalanApplication) mContext.getApplication()).isTop();
                                                                    if (isShowing() && isTop) {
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
                                            boolean isTop = ((HalanApplication) mContext.getApplication()).isTop();
                                            if (isTop) {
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
                                            String inviteMsg = LanguageUtil.getLanguageString(model.getPk_invite_msg_lan());
                                            if (!StringUtil.isBlank(inviteMsg)) {
                                                errDialog.setInfo(inviteMsg);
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
                                                String inviteMsg1 = LanguageUtil.getLanguageString(model.getPk_invite_msg_lan());
                                                if (!StringUtil.isBlank(inviteMsg1)) {
                                                    showToast(inviteMsg1);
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
                                            if (!mContext.getSafeUser().getWowo_id().equals(model.getSend_wowoid())) {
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
                                            PlateModel plateModel = fillPlate(model);
                                            mBinding.plGamePlate.startRotate(plateModel);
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
                                                        startHttp("POST", InterfaceAddress.URL_BOX_AGREE, stringStringHashMap, INT_BOX_AGREE);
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
                                                        startHttp("POST", InterfaceAddress.URL_BOX_AGREE, stringStringHashMap, INT_BOX_AGREE);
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
                                                        startHttp("POST", InterfaceAddress.URL_BOX_START_PLAY, stringStringHashMap, INT_BOX_START_PLAY);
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
                                                        startHttp("POST", InterfaceAddress.URL_BOX_START_PLAY, stringStringHashMap, INT_BOX_START_PLAY);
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
                                                            startHttp("POST", InterfaceAddress.URL_BOX_OPEN, stringStringHashMap, INT_BOX_OPEN);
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
                                                turnModel.setWoId(mContext.getSafeUser().getWowo_id());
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
                                                // view is not already visible. The game area that
                                                // holds them shows at every start: the last round's
                                                // end hid it and left the turn view visible.
                                                if (mBinding.tlGameTurn.getVisibility() == View.GONE) {
                                                    mBinding.tvGameSmall.setVisibility(View.GONE);
                                                    mBinding.plGamePlate.setVisibility(View.GONE);
                                                    mBinding.dlGameDice.setVisibility(View.GONE);
                                                    mBinding.blGameBox.setVisibility(View.GONE);
                                                    mBinding.plGamePk.setVisibility(View.GONE);
                                                    mBinding.slGameSeven.setVisibility(View.GONE);
                                                    mBinding.tlGameTurn.setVisibility(View.VISIBLE);
                                                }
                                                mBinding.rlGame.setVisibility(View.VISIBLE);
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
                                            sendChannelMessage(GsonUtils.toJson(modelExit));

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
                                                    sendChannelMessage(GsonUtils.toJson(modelExit1));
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
                                                MicPlaceModel userSeat = getMicFormId(user_info.getWowo_id());
                                                // A user who comes back while still holding a seat
                                                // loses the leave mark that message 112 set.
                                                if (userSeat != null && userSeat.getIs_null() != 1 && userSeat.isIs_leave()) {
                                                    userSeat.setIs_leave(false);
                                                    refreshMicOne(userSeat.getMic_num(), userSeat);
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
                                                        refreshSingTwo(1, singModel1);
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
                                                        refreshSingTwo(1, singModel1);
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
                                                        refreshSingTwo(1, singModel1);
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
                                                    String entryKey = model.getWowo_id() + toUser.getTo_wowo_id() + (double_click == null ? "" : double_click.getClick_key());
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

    /**
     * Returns true when an mqtt message should be ignored: no room id, a different room, or the
     * dialog is not showing.
     */
    private boolean noRoomMqtt(String msgRoomId) {
        if (msgRoomId == null) return true;

        if (!msgRoomId.equals(room_id)) {
            return true;
        }
        if (!isShowing()) {
            return true;
        }

        return false;
    }


    /**
     * 双麦返回true，单麦返回false
     */
    private boolean isSingTwo() {
        // Double-mic mode is not stored anywhere. It is read back from the visibility of
        // rvMicSing, which only refreshSingShow sets. Any exception counts as single-mic mode.
        try {
            return mBinding.rvMicSing.getVisibility() == View.VISIBLE;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取麦位bean数据通过麦位号
     * 666为主持麦，0为麦位一，1为麦位二（麦位二只有双麦唱歌房里才会有）
     */
    public MicPlaceModel getMicOne(int micNum) {
        // 666 is the host seat; any other number is taken as a sing seat index. Returns null when
        // the seat is missing.
        try {
            if (micNum == 666) {
                return getHostOne();
            }
            return getSingOnes(micNum);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取主持麦数据
    private MicPlaceModel getHostOne() {
        try {
            if (hostAdapter.getItemCount() > 0) {
                MicPlaceModel mItem = hostAdapter.getItem(0);
                if (mItem != null) {
                    return mItem;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取唱歌麦数据
    private MicPlaceModel getSingOnes(int micNum) {
        try {
            if (isSingTwo()) {
                return getSingTwo(micNum);
            }

            return getSingOne();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取唱歌单麦数据
    private MicPlaceModel getSingOne() {
        try {
            if (singOneAdapter.getItemCount() > 0) {
                MicPlaceModel mItem = singOneAdapter.getItem(0);
                if (mItem != null) {
                    return mItem;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取唱歌双麦数据
    private MicPlaceModel getSingTwo(int micNum) {
        try {
            // A micNum at or above the item count returns null instead of reading past the list.
            if (micNum < singAdapter.getItemCount()) {
                MicPlaceModel mItem = singAdapter.getItem(micNum);
                if (mItem != null) {
                    return mItem;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取房间所有麦位
    private List<MicPlaceModel> getAllMics() {
        // The host seat comes first, followed only by the sing list that is currently visible.
        List<MicPlaceModel> mics = new ArrayList<>();

        List<MicPlaceModel> hostData = hostAdapter.getData();
        if (hostData != null && hostData.size() > 0) {
            mics.addAll(hostData);
        }

        if (isSingTwo()) {
            List<MicPlaceModel> twoData = singAdapter.getData();
            if (twoData != null && twoData.size() > 0) {
                mics.addAll(twoData);
            }
        } else {
            List<MicPlaceModel> oneData = singOneAdapter.getData();
            if (oneData != null && oneData.size() > 0) {
                mics.addAll(oneData);
            }
        }

        return mics;
    }

    //通过id找到该用户所在的麦位数据
    private MicPlaceModel getMicFormId(String mic_user_id) {
        try {
            if (mic_user_id == null) {
                return null;
            }

            // The host seat is checked before the sing seats, so a user found on both gets the
            // host model back.
            MicPlaceModel myModel = getHostFromId(mic_user_id);
            if (myModel != null) {
                return myModel;
            }

            return getSingFormId(mic_user_id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //查询主持麦上的人是不是该用户
    private MicPlaceModel getHostFromId(String mic_user_id) {
        try {
            if (hostAdapter.getItemCount() > 0) {
                MicPlaceModel myModel = hostAdapter.getItem(0);
                // is_null 0 means the seat is occupied. Empty seats are skipped even if an id is
                // left over on them.
                if (myModel != null && myModel.getIs_null() == 0 && mic_user_id.equals(myModel.getMic_wowo_id())) {
                    return myModel;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //查询唱歌麦上的人是不是该用户
    private MicPlaceModel getSingFormId(String mic_user_id) {
        try {
            if (isSingTwo()) {
                for (MicPlaceModel model : singAdapter.getData()) {
                    if (model.getIs_null() == 0 && mic_user_id.equals(model.getMic_wowo_id())) {
                        return model;
                    }
                }
            } else {
                if (singOneAdapter.getItemCount() > 0) {
                    MicPlaceModel myModel = singOneAdapter.getItem(0);
                    if (myModel != null && myModel.getIs_null() == 0 && mic_user_id.equals(myModel.getMic_wowo_id())) {
                        return myModel;
                    }
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //查询零号唱歌麦上的人是不是该用户
    private MicPlaceModel getMicZeroFormId(String mic_user_id) {
        try {
            if (isSingTwo()) {
                // Only seat 0 is checked, in both single and double mode.
                if (singAdapter.getItemCount() > 0) {
                    MicPlaceModel myModel = singAdapter.getItem(0);
                    if (myModel != null && myModel.getIs_null() == 0 && mic_user_id.equals(myModel.getMic_wowo_id())) {
                        return myModel;
                    }
                }
            } else {
                if (singOneAdapter.getItemCount() > 0) {
                    MicPlaceModel myModel = singOneAdapter.getItem(0);
                    if (myModel != null && myModel.getIs_null() == 0 && mic_user_id.equals(myModel.getMic_wowo_id())) {
                        return myModel;
                    }
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * In single-mic mode postion is ignored and row 0 is always used. On an exception a blank
     * detached View is returned; a row the list has not laid out (a hidden list) gives null.
     */
    private View getMicView(int postion, int viewId) {
        try {
            if (postion == 666) {
                return hostAdapter.getViewByPosition(0, viewId);
            }

            if (isSingTwo()) {
                return singAdapter.getViewByPosition(postion, viewId);
            }

            return singOneAdapter.getViewByPosition(0, viewId);
        } catch (Exception e) {
            e.printStackTrace();
            return new View(mContext);
        }
    }


    /**
     * 刷新主持位显示
     */
    private void refreshHostShow() {
        // The host row is shown only when the room reports host status "1".
        if (roomModel != null && "1".equals(roomModel.getZc_sing_status())) {
            mBinding.rvMicHost.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvMicHost.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新唱麦位显示的大小及数量
     */
    private void refreshSingShow(List<MicPlaceModel> modelList) {
        // A list of more than one seat turns on double-mic mode. Zero or one seat turns on
        // single-mic mode. A null list shows one empty placeholder seat: number 0, nickname "0",
        // mic_state 1. The hidden adapter keeps its old data, so every reader checks isSingTwo
        // before trusting singAdapter or singOneAdapter.
        if (modelList != null) {
            int size = modelList.size();
            if (size > 1) {
                //是双麦
                mBinding.rvMicSingOne.setVisibility(View.GONE);
                mBinding.rvMicSing.setVisibility(View.VISIBLE);
                singAdapter.setNewData(modelList);
            } else {
                //是单麦
                mBinding.rvMicSing.setVisibility(View.GONE);
                mBinding.rvMicSingOne.setVisibility(View.VISIBLE);
                singOneAdapter.setNewData(modelList);
            }
        } else {
            //默认单麦
            mBinding.rvMicSing.setVisibility(View.GONE);
            mBinding.rvMicSingOne.setVisibility(View.VISIBLE);

            List<MicPlaceModel> modelList2 = new ArrayList<>();
            MicPlaceModel model2 = new MicPlaceModel();
            model2.setMic_num(0);
            model2.setMic_nickname("0");
            model2.setMic_state(1);
            setMicDataClear(model2);

            modelList2.add(model2);
            singOneAdapter.setNewData(modelList2);
        }
    }

    /**
     * 刷新麦位数据
     */
    public void refreshMicOne(int micNum, MicPlaceModel micModel) {
        if (micNum == 666) {
            refreshHostOne(micModel);
        } else {
            refreshSingOnes(micNum, micModel);
        }
    }

    //刷新主持麦显示
    public void refreshHostOne(MicPlaceModel micModel) {
        if (hostAdapter != null) {
            if (hostAdapter.getItemCount() > 0) {
                // The model at index 0 is replaced only if the list already has a row; an empty
                // list is left unchanged.
                hostAdapter.setData(0, micModel);
            }
        }
    }

    //刷新唱歌麦显示
    private void refreshSingOnes(int micNum, MicPlaceModel micModel) {
        if (isSingTwo()) {
            refreshSingTwo(micNum, micModel);
        } else {
            // In single-mic mode only seat 0 exists, so other numbers are ignored.
            if (micNum == 0) {
                refreshSingOne(micModel);
            }
        }
    }

    //刷新唱歌单麦显示
    private void refreshSingOne(MicPlaceModel micModel) {
        if (singOneAdapter != null) {
            if (singOneAdapter.getItemCount() > 0) {
                singOneAdapter.setData(0, micModel);
            }
        }
    }

    //刷新唱歌双麦显示
    private void refreshSingTwo(int micNum, MicPlaceModel micModel) {
        if (singAdapter != null) {
            // Indexes outside the double-mic list are ignored.
            if (micNum < singAdapter.getItemCount()) {
                singAdapter.setData(micNum, micModel);
            }
        }
    }

    /**
     * 刷新所有麦位显示
     */
    public void refreshMics() {
        if (hostAdapter != null) {
            hostAdapter.notifyDataSetChanged();
        }

        // Only the visible sing adapter is notified.
        if (isSingTwo()) {
            if (singAdapter != null) {
                singAdapter.notifyDataSetChanged();
            }
        } else {
            if (singOneAdapter != null) {
                singOneAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新排麦列表
     */
    private void refreshUpMic(List<SingBottomModel> micUpList) {
        upAdapter.setNewData(micUpList);
    }

    /**
     * 刷新人数
     */
    private void refreshUpShow() {
        if (roomModel != null && "2".equals(roomModel.getSing_type())) {
            // With peopleNum 3 the text reads "<label> (3) >". Sing type "2" uses the competition
            // label, anything else the queue label.
            mBinding.tvSingUp.setText(mContext.getString(R.string.sing_cansai) + " (" + peopleNum + ") >");
        } else {
            mBinding.tvSingUp.setText(mContext.getString(R.string.sing_mic_pai) + " (" + peopleNum + ") >");
        }
    }

    /**
     * 刷新投票按钮显示
     */
    private void refreshVoteBtn() {
        // The vote button is shown only when vote_state is "1".
        if (roomModel != null && "1".equals(roomModel.getVote_state())) {
            mBinding.tvSingTou.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvSingTou.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新邀请按钮（自己）
     */
    private void refreshInviteBtn() {
        // Branch order matters. A user on sing seat 0 gets the chorus invite (bottom type 3).
        // Otherwise the owner, admins or the host get the general invite (bottom type 1). Everyone
        // else gets the take-mic button, which is hidden if they are already in the queue. Nothing
        // changes when there is no user id or no room model.
        String wowo_id = mContext.getSafeUser().getWowo_id();
        if (wowo_id == null || roomModel == null) return;

        boolean is_shang_mai = false;
        MicPlaceModel inVisiblemodel = getMicZeroFormId(wowo_id);
        if (inVisiblemodel != null) {
            //已在零号麦位，显示邀请
            mBinding.tvSingInvite.setVisibility(View.VISIBLE);
            mBinding.tvSingInvite.setSelected(true);
            mBinding.tvSingInvite.setText(R.string.sing_invite);
            mBinding.tvSingInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getSingTwo(1) can return a seat even in single-mic mode, because singAdapter
                    // keeps its last double-mic data. That is why isSingTwo is checked together
                    // with it.
                    MicPlaceModel mine2 = getSingTwo(1);
                    //当前双麦唱歌房，并且2号麦上有人禁止邀请，否则邀请合唱
                    if (isSingTwo() && mine2 != null && mine2.getIs_null() == 0 && !StringUtils.isEmpty(mine2.getMic_wowo_id())) {
                        mContext.showToast(mContext.getString(R.string.sing_zhenghezuo));
                    } else {
                        SingBottomDialog dialog = new SingBottomDialog(mContext);
                        dialog.setRoom_id(room_id);
                        dialog.setBottom_type(3);
                        dialog.show();
                    }
                }
            });
        } else if (roomModel.getOwner_id() != null && roomModel.getOwner_id().equals(wowo_id)//房主
                || admin_ids != null && admin_ids.contains(wowo_id)//管理员
                || getHostFromId(wowo_id) != null) {//主持 》》显示邀请
            mBinding.tvSingInvite.setVisibility(View.VISIBLE);
            mBinding.tvSingInvite.setSelected(true);
            mBinding.tvSingInvite.setText(R.string.sing_invite);
            mBinding.tvSingInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingBottomDialog dialog = new SingBottomDialog(mContext);
                    dialog.setRoom_id(room_id);
                    dialog.setBottom_type(1);
                    dialog.show();
                }
            });
        } else {
            //普通用户，判断是否已在排麦列表中
            if (upAdapter.getData() != null && upAdapter.getData().size() > 0) {
                for (SingBottomModel upModel : upAdapter.getData()) {
                    if (wowo_id.equals(upModel.getWowo_id())) {
                        is_shang_mai = true;
                        break;
                    }
                }
            }

            if (is_shang_mai) {
                mBinding.tvSingInvite.setVisibility(View.GONE);
            } else {
                //显示上麦按钮
                mBinding.tvSingInvite.setVisibility(View.VISIBLE);
                mBinding.tvSingInvite.setSelected(false);
                mBinding.tvSingInvite.setText(R.string.shangmai);
                mBinding.tvSingInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //比赛模式下不能直接上麦
                        if ("2".equals(roomModel.getSing_type())) {
                            mContext.showToast(mContext.getString(R.string.sing_bisai_no));
                        } else {
                            ToPermission(0, "0");
                        }
                    }
                });
            }
        }
    }

    /**
     * 清除该用户所在麦位的信息
     */
    private void CleanMicOneWowoid(String wowo_id) {
        // This clears every seat the given user holds: host, both double seats, or the single
        // seat. Only occupied seats (is_null 0) are touched. Each seat gets back its number and
        // default nickname, 666 with the host label for the host seat and the index as a string
        // for sing seats, because setMicDataClear leaves those fields alone.
        if (wowo_id == null) return;

        MicPlaceModel micOne = getHostOne();
        //主持麦
        if (micOne != null && wowo_id.equals(micOne.getMic_wowo_id()) && micOne.getIs_null() == 0) {
            micOne.setMic_num(666);
            micOne.setMic_nickname(mContext.getString(R.string.sing_zhuchiren));
            setMicDataClear(micOne);
            //刷新麦位显示
            refreshHostOne(micOne);
        }

        if (isSingTwo()) {
            //唱歌双麦
            micOne = getSingTwo(0);
            if (micOne != null && wowo_id.equals(micOne.getMic_wowo_id()) && micOne.getIs_null() == 0) {
                micOne.setMic_num(0);
                micOne.setMic_nickname("0");
                setMicDataClear(micOne);
                //刷新麦位显示
                refreshSingTwo(0, micOne);
            }

            micOne = getSingTwo(1);
            if (micOne != null && wowo_id.equals(micOne.getMic_wowo_id()) && micOne.getIs_null() == 0) {
                micOne.setMic_num(1);
                micOne.setMic_nickname("1");
                setMicDataClear(micOne);
                //刷新麦位显示
                refreshSingTwo(1, micOne);
            }
        } else {
            //唱歌单麦
            micOne = getSingOne();
            if (micOne != null && wowo_id.equals(micOne.getMic_wowo_id()) && micOne.getIs_null() == 0) {
                micOne.setMic_num(0);
                micOne.setMic_nickname("0");
                setMicDataClear(micOne);
                //刷新麦位显示
                refreshSingOne(micOne);
            }
        }
    }

    /**
     * 清除麦位数据
     */
    private void setMicDataClear(MicPlaceModel model) {
        // Marks the seat empty (is_null 1) and blanks the occupant's fields. mic_num, nickname and
        // mic_state are left as they are, so callers set those.
        if (model == null) return;

        model.setIs_null(1);
        model.setMic_icon("");
        model.setGift_icon("");
        model.setMic_head_id("");
        model.setMic_wowo_id("");
        model.setCharm_level(0);
        model.setOnline_level(0);
        model.setWealth_level(0);
        model.setIs_leave(false);
    }

    //查询自己是否在麦上，并据此设置麦克风状态和角色
    private void CheckMyMicState() {
        LogUtil.e("test_normal", "检查自己的麦位状态");
        try {
            boolean has_mic = false;
            int mic_num = -1;
            int mic_state = 0;
            String my_id = mContext.getSafeUser().getWowo_id();
            MicPlaceModel myModel = getMicFormId(my_id);
            if (myModel != null) {
                has_mic = true;
                mic_num = myModel.getMic_num();
                mic_state = myModel.getMic_state();
            }

            if (has_mic) {
                //在麦上
                if (mic_state == 1) {
                    mBinding.cbMicOnoff.setSelected(mic_open);
                    setMicStatus(mic_open);
                } else {
                    //闭麦
                    mBinding.cbMicOnoff.setSelected(false);
                    setMicStatus(false);
                }
                mBinding.cbMicOnoff.setVisibility(View.VISIBLE);

                // mic_identity stores the seat number: 666 for host, 0 or 1 for sing seats, and -1
                // when off the mic.
                mContext.getSafeUser().setMic_identity(mic_num);
                mContext.setUser(mContext.getSafeUser());

                LogUtil.e("mqtt", "我是在麦上");

                //去恢复音乐
                resumeMp3Audio();
            } else {
                // Leaving the seats resets mic_open to true, so the next time the user takes a
                // seat the mic starts open. The role is forced to audience here whatever the
                // config says.
                mic_open = true;
                //不在麦上
                mBinding.cbMicOnoff.setVisibility(View.GONE);

                setMicStatus(false);

                //切换为听众
                MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
                mRtcEngine.setClientRole(MicClientRole);

                mContext.getSafeUser().setMic_identity(-1);
                mContext.setUser(mContext.getSafeUser());

                LogUtil.e("mqtt", "我不在麦上");

                //停止音乐
                pauseMp3Audio();
            }

            mContext.setUser(mContext.getSafeUser());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 麦位声波
     */
    @Override
    protected void setMicWave(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        // The volume callback can arrive off the main thread, so view work is posted to the UI
        // thread through rlTitle.
        mBinding.rlTitle.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (speakers == null) return;

                    for (IRtcEngineEventHandler.AudioVolumeInfo spek : speakers) {
                        String mic_user_id;
                        // In the RTC volume callback uid 0 stands for the local user, so it is
                        // mapped to our own wowo id. Other uids are turned into strings and
                        // matched against mic_wowo_id, so this lookup relies on the RTC uid being
                        // the same number as the wowo id.
                        if (spek.uid == 0) {
                            mic_user_id = mContext.getSafeUser().getWowo_id();
                        } else {
                            mic_user_id = spek.uid + "";
                        }
                        MicPlaceModel mic_model = getMicFormId(mic_user_id);
                        if (mic_model != null) {
                            int mic_num = mic_model.getMic_num();
                            if (mic_model.getIs_null() == 0) {
                                if (spek.volume > 0) {
                                    SVGAImageView adapter_speaker_circle = (SVGAImageView) getMicView(mic_num, R.id.sv_speak_cricle);
                                    // Volume callbacks repeat many times a second. Skipping a view
                                    // that is already animating keeps the wave from restarting on
                                    // every callback.
                                    if (!adapter_speaker_circle.isAnimating()) {
                                        URL url = null;
                                        try {
                                            if (!TextUtils.isEmpty(mic_model.getYb_svga())) {
                                                String svga_str = mic_model.getYb_svga();
                                                // yb_svga is split on "###" and the second part is
                                                // used as the animation URL. If there is no
                                                // separator or the URL is malformed, the exception
                                                // is caught, url stays null, and the built-in purple
                                                // or red asset is used instead.
                                                String[] svga_arr = svga_str.split("###");
                                                url = new URL(svga_arr[1]);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (url != null) {
                                            parserYinBo.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                                @Override
                                                public void onComplete(SVGAVideoEntity mVideoItem) {
                                                    try {
                                                        SVGADrawable drawable = new SVGADrawable(mVideoItem);
                                                        adapter_speaker_circle.setImageDrawable(drawable);
                                                        adapter_speaker_circle.startAnimation();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onError() {

                                                }
                                            });
                                        } else {
                                            // Any one of these level thresholds is enough for the
                                            // purple wave. Otherwise the red wave is used.
                                            if (mic_model.getOnline_level() >= 22
                                                    || mic_model.getWealth_level() >= 26
                                                    || mic_model.getCharm_level() >= 28) {
                                                parserYinBo.decodeFromAssets("mic_purple.svga", new SVGAParser.ParseCompletion() {
                                                    @Override
                                                    public void onComplete(SVGAVideoEntity mVideoItem) {
                                                        try {
                                                            SVGADrawable drawable = new SVGADrawable(mVideoItem);
                                                            adapter_speaker_circle.setImageDrawable(drawable);
                                                            adapter_speaker_circle.startAnimation();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                });
                                            } else {
                                                parserYinBo.decodeFromAssets("mic_red.svga", new SVGAParser.ParseCompletion() {
                                                    @Override
                                                    public void onComplete(SVGAVideoEntity mVideoItem) {
                                                        try {
                                                            SVGADrawable drawable = new SVGADrawable(mVideoItem);
                                                            adapter_speaker_circle.setImageDrawable(drawable);
                                                            adapter_speaker_circle.startAnimation();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                });
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 上麦，更改麦克风开关
     */
    public void setMicStatus(boolean isOn) {
        LogUtil.e("test_mic", "设置开麦：" + isOn);

        // The stored value is compared with the current time in seconds, so the mic can only open
        // once that time has passed. Before it, or when isOn is false, the closing branch runs.
        // Example: stored 1000, now 999 means the mic stays closed even if isOn is true.
        long tuti_time = CMMKVUtils.outL(room_id);
        long local_timestamp = System.currentTimeMillis() / 1000;
        // Opening path. With Set_mic_state_good == 1 the role switches to broadcaster as well as
        // the volume changing; otherwise only the recording volume changes. While mqtt is
        // disconnected the mic is kept silent (audience, volume 0), but the button below is still
        // shown as selected.
        if (local_timestamp > tuti_time && isOn) {
            try {
                if (mContext.getConfig().getSet_mic_state_good() == 1) {
                    //切换角色模式
                    MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER;
                    if (mqtt_is_connect) {
                        mRtcEngine.setClientRole(MicClientRole);
                        mRtcEngine.adjustRecordingSignalVolume(200);
                    } else {
                        //mqtt未连接时，让对方听不到自己
                        mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
                        mRtcEngine.adjustRecordingSignalVolume(0);
                    }
                } else {
                    //只调节音量模式
                    if (mqtt_is_connect) {
                        mRtcEngine.adjustRecordingSignalVolume(200);
                    } else {
                        mRtcEngine.adjustRecordingSignalVolume(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER;
                    if (mqtt_is_connect) {
                        mRtcEngine.setClientRole(MicClientRole);
                        mRtcEngine.adjustRecordingSignalVolume(200);
                    } else {
                        //mqtt未连接时，让对方听不到自己
                        mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
                        mRtcEngine.adjustRecordingSignalVolume(0);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            mBinding.cbMicOnoff.setSelected(true);
        } else {
            try {
                if (mContext.getConfig().getSet_mic_state_good() == 1) {
                    MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
                    mRtcEngine.setClientRole(MicClientRole);
                    mRtcEngine.adjustRecordingSignalVolume(0);
                } else {
                    mRtcEngine.adjustRecordingSignalVolume(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
                    mRtcEngine.setClientRole(MicClientRole);
                    mRtcEngine.adjustRecordingSignalVolume(0);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            mBinding.cbMicOnoff.setSelected(false);
        }
    }

    private void showMoreDialog() {
        // The owner check runs first, so an owner who is also in admin_ids still gets the master
        // menu with the room's soc_id.
        if (roomModel != null && roomModel.getOwner_id() != null && roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) {
            HAdminMenuDialog adminMenuDialog = new HAdminMenuDialog(mContext, "master", roomModel.getSoc_id(), isOpenVoice, mBinding.ivLock.getVisibility() == View.VISIBLE, XDZ_Turn_OnOff, room_type);
            adminMenuDialog.show();
        } else if (admin_ids != null && admin_ids.contains(mContext.getSafeUser().getWowo_id())) {
            HAdminMenuDialog adminMenuDialog = new HAdminMenuDialog(mContext, "admin", "", isOpenVoice, mBinding.ivLock.getVisibility() == View.VISIBLE, XDZ_Turn_OnOff, room_type);
            adminMenuDialog.show();
        } else {
            // Ordinary users never see the lock as on.
            HAdminMenuDialog adminMenuDialog = new HAdminMenuDialog(mContext, "nomal", "", isOpenVoice, false, XDZ_Turn_OnOff, room_type);
            adminMenuDialog.show();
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
                            SingBottomDialog singBottomDialog = new SingBottomDialog(mContext);
                            singBottomDialog.setRoom_id(room_id);
                            // A mic_num of 666 opens the report dialog as type 4. Every other
                            // seat, or a null model, uses type 1.
                            if (micPlaceModel != null && 666 == micPlaceModel.getMic_num()) {
                                singBottomDialog.setBottom_type(4);
                            } else {
                                singBottomDialog.setBottom_type(1);
                            }
                            singBottomDialog.show();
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
        String msgJson = "";
        if (longClickInfoList != null && longClickInfoList.size() > 0) {
            LogUtil.e("test_long", "@的消息longClickInfoList.size===" + longClickInfoList.size());
            RoomMsgAndPushModel msgAndPushModel = RoomMsgUtil.GetRoomMsgBean_Normal_AtSomeone(mContext.getSafeUser(), msg, longClickInfoList);
            msgJson = BaseJson.toJson(msgAndPushModel);
        } else {
            LogUtil.e("test_long", "普通消息");
            RoomMsgAndPushModel msgAndPushModel = RoomMsgUtil.GetRoomMsgBean_Normal(mContext.getSafeUser(), msg);
            msgJson = BaseJson.toJson(msgAndPushModel);
        }
        sendChannelMessage(msgJson);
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
        String msgJson = "";
        if (longClickInfoList != null && longClickInfoList.size() > 0) {
            LogUtil.e("test_long", "@人的弹幕消息longClickInfoList.size===" + longClickInfoList.size());
            RoomMsgAndPushModel msgAndPushModel = RoomMsgUtil.GetRoomMsgBean_Normal_AtSomeone(mContext.getSafeUser(), msg, longClickInfoList);
            msgAndPushModel.setIs_barrage(true);
            msgAndPushModel.setIs_vip_barrage(isShowVipBarrage);
            msgAndPushModel.setIcon_url(iconUrl);
            msgJson = BaseJson.toJson(msgAndPushModel);
        } else {
            LogUtil.e("test_long", "普通弹幕消息");
            RoomMsgAndPushModel msgAndPushModel = RoomMsgUtil.GetRoomMsgBean_Normal(mContext.getSafeUser(), msg);
            msgAndPushModel.setIs_barrage(true);
            msgAndPushModel.setIs_vip_barrage(isShowVipBarrage);
            msgAndPushModel.setIcon_url(iconUrl);
            msgJson = BaseJson.toJson(msgAndPushModel);
        }
        sendChannelMessage(msgJson);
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
                sendChannelMessage(BaseJson.toJson(mModel));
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
            HintFollowUserPopupWind followPopup = new HintFollowUserPopupWind(mContext);
            // The popup is shown only while this dialog is visible. The 3 s dismiss is scheduled
            // either way.
            if (isShowing()) {
                followPopup.setUserPhoto(item.getMic_icon());
                followPopup.showPopupWindow(view);
            }
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (followPopup != null) {
                        followPopup.dismiss();
                    }
                }
            }, 3000);
        }
    }


    /**
     * 解析礼物横幅消息并加入公屏消息列表
     *
     * @param bannerJson
     */
    private void getPushIdea(String bannerJson) {
        // Parses the gift banner JSON and adds it through addMsg, so the notice and public-screen
        // rules still apply.
        BannerMsgInRoomGift pushModel = BaseJson.parserObject(BannerMsgInRoomGift.class, bannerJson);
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
                                        sendChannelMessage(BaseJson.toJson(RoomMsgUtil.pushGamePlate(mContext.getSafeUser().getNickname(), model.getAll_coin_num())));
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
                                if (lost_user != null) {
                                    win_user.addAll(lost_user);
                                }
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
                                            sendChannelMessage(BaseJson.toJson(RoomMsgUtil.pushGameDice(forTeamNames, forTeamListMoney)));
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

    private void checkSevenBalance(String price_type, String price, String user_id, int go_type) {
        try {
            //没有设置价格，则直接进入
            if (StringUtils.isSpace(price) || price_type == null) {
                if (go_type == 1) {
                    goSevenInvite(price_type, price);
                } else if (go_type == 2) {
                    if (singGiftSmallModel != null) {
                        goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                    }
                }
                return;
            }

            // A price that is not an integer throws here, and the catch below then runs the action
            // as if the price were free.
            int mainMoney = Integer.parseInt(price);
            //查看金币钻石是否足够
            if (mainMoney > 0) {
                // A positive price with a price_type other than these four strings matches no
                // case, and nothing happens.
                switch (price_type) {
                    case "coin":
                    case "1":
                        if (mContext.getSafeUser().getCoin_num() >= mainMoney) {
                            if (go_type == 1) {
                                goSevenInvite(price_type, price);
                            } else if (go_type == 2) {
                                if (singGiftSmallModel != null) {
                                    goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                                }
                            }
                        } else {
                            HPlateInfoDialog infoDialog = new HPlateInfoDialog(mContext);
                            infoDialog.setInfo(mContext.getString(R.string.gold_diamond_no));
                            infoDialog.setStrOk(getStrRes(R.string.plate_yes));
                            infoDialog.setStrCancel(mContext.getString(R.string.give_up));
                            infoDialog.setCallBack(new PlateInfoCallBack() {
                                @Override
                                public void ok(PlateInfoModel bean) {
                                    //金币不足时按兑换比例计入钻石
                                    int ratio = mContext.getConfig() != null && mContext.getConfig().getExchange_ratio() > 0
                                            ? mContext.getConfig().getExchange_ratio() : 1;
                                    // After the player confirms, coins plus diamonds converted at
                                    // the exchange ratio must cover the price. For example, price
                                    // 500, 200 coins, 30 diamonds and ratio 10 give 200 + 300 =
                                    // 500, so the action goes ahead.
                                    if (mContext.getSafeUser().getCoin_num() + mContext.getSafeUser().getDiamond_num() * ratio >= mainMoney) {
                                        if (go_type == 1) {
                                            goSevenInvite(price_type, price);
                                        } else if (go_type == 2) {
                                            if (singGiftSmallModel != null) {
                                                goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                                            }
                                        }
                                    } else {
                                        HPlateInfoDialog rechargeDialog = new HPlateInfoDialog(mContext);
                                        rechargeDialog.setInfo(mContext.getString(R.string.nidezuanshiyuebuzu7));
                                        rechargeDialog.setStrOk(getStrRes(R.string.quchongzhis));
                                        rechargeDialog.setStrCancel(mContext.getString(R.string.give_up));
                                        rechargeDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel bean) {
                                                mContext.launchActivity(HPayCoinActivity.class);
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel bean) {

                                            }
                                        });
                                        rechargeDialog.show();
                                    }
                                }

                                @Override
                                public void cancel(PlateInfoModel bean) {

                                }
                            });
                            infoDialog.show();
                        }
                        break;
                    case "diamond":
                    case "2":
                        // Diamond prices are checked against diamonds only. Coins are never
                        // converted here, so a shortfall goes straight to the recharge prompt.
                        if (mContext.getSafeUser().getDiamond_num() >= mainMoney) {
                            if (go_type == 1) {
                                goSevenInvite(price_type, price);
                            } else if (go_type == 2) {
                                if (singGiftSmallModel != null) {
                                    goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                                }
                            }
                        } else {
                            HPlateInfoDialog infoDialog = new HPlateInfoDialog(mContext);
                            infoDialog.setInfo(mContext.getString(R.string.nidezuanshiyuebuzu7));
                            infoDialog.setStrOk(getStrRes(R.string.quchongzhis));
                            infoDialog.setStrCancel(mContext.getString(R.string.give_up));
                            infoDialog.setCallBack(new PlateInfoCallBack() {
                                @Override
                                public void ok(PlateInfoModel bean) {
                                    mContext.launchActivity(HPayCoinActivity.class);
                                }

                                @Override
                                public void cancel(PlateInfoModel bean) {

                                }
                            });
                            infoDialog.show();
                        }
                        break;
                }
            } else {
                if (go_type == 1) {
                    goSevenInvite(price_type, price);
                } else if (go_type == 2) {
                    if (singGiftSmallModel != null) {
                        goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (go_type == 1) {
                goSevenInvite(price_type, price);
            } else if (go_type == 2) {
                if (singGiftSmallModel != null) {
                    goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                }
            }
        }
    }

    public void check_small_gift(SendGiftToUserModel mModel) {
        // An empty image means no gift has been recorded yet, so the first gift is taken without
        // comparison.
        if (StringUtils.isEmpty(my_gift_smallimg)) {
            my_gift_smallimg = mModel.getGiftModel().getGift_small_img();
            my_gift_price = mModel.getGiftModel().getPrice();
            my_gift_account = mModel.getGiftModel().getUse_account();
        } else {
            // Gifts are ranked by price + use_account * 10000, so use_account outweighs any price
            // below 10000. For example, price 500 with account 1 (10500) beats price 9999 with
            // account 0 (9999). On equal ranks the gift already stored is kept.
            if ((my_gift_price + my_gift_account * 10000) < (mModel.getGiftModel().getPrice() + mModel.getGiftModel().getUse_account() * 10000)) {
                my_gift_smallimg = mModel.getGiftModel().getGift_small_img();
                my_gift_price = mModel.getGiftModel().getPrice();
                my_gift_account = mModel.getGiftModel().getUse_account();
            }
        }
    }

    public static BaseDanmakuParser getDefaultDanmakuParser() {
        BaseDanmakuParser parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                // Starts with an empty danmaku set. Items are added later at runtime.
                return new Danmakus();
            }
        };
        return parser;
    }

    public void initDanmuKu() {
        mBinding.danmuContainerView.setSpeed(4);
        mBinding.danmuContainerView.setGravity(7);
        ChatRoomDanmuAdapter adapter = new ChatRoomDanmuAdapter(mContext);
        mBinding.danmuContainerView.setAdapter(adapter);
    }

    public void addImageDanmaku(DanmakuModel model) {
        // Views of a destroyed activity are not touched, so danmaku arriving after that are
        // dropped.
        if (!mContext.isDestroyed()) {
            mBinding.danmuContainerView.addDanmu(model);
        }
    }

    //开始倒计时，10ms执行一次
    private void startCountdown() {
        // Clears the previous tick chain first so only one 10 ms loop drives the progress at a
        // time. This removes every callback queued on mHandler, not only the countdown ticks.
        stopCountdown();
        isPause = false; //取消暂停
        mBinding.danmuContainerView.isPause = false; //取消暂停
        mTime = 0;
        mBinding.danmuContainerView.resetDanmuProgress();
        mBinding.danmuContainerView.removeAllViews();
        postTime();
    }

    private void postTime() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.danmuContainerView.post(new Runnable() {
                    @Override
                    public void run() {
                        //暂停信号则不累加
                        if (!isPause) {
                            //累加
                            mTime += 10;
                        }
                        // Reaching mDanmuTime restarts the cycle: mTime returns to 0 and the
                        // danmaku views are removed.
                        if (mTime >= mDanmuTime) {
                            //重置进度条
                            mBinding.danmuContainerView.resetDanmuProgress();
                            startCountdown();
                        } else {
                            //更新进度条
                            mBinding.danmuContainerView.onProgress(mTime % mDanmuTime);
                            //继续倒计时
                            postTime();
                        }
                    }
                });
            }
        }, 10);
    }

    //停止弹幕容器中循环
    private void stopCountdown() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 用户进入房间 顶部显示进场通知动画****************************************  start
     */
    private void ShowComingBanner(UserModel mUserModel) {
        // Only users whose wealth level reaches the configured threshold get a banner. The list is
        // a queue whose head is the banner currently showing.
        if (mUserModel.getWealth_level() >= mContext.getConfig().getCf_icon_show()) {
            userComingAnimList.add(mUserModel);
            // Starts playback only when no banner is running. Otherwise the user waits in the
            // queue until the current banner's exit animation ends.
            if (!USER_COMING_IS_PLAY) {
                GoComingBannerAnim(mUserModel);
            }
        }
    }

    //用户进入房间 的横幅动画
    private void GoComingBannerAnim(UserModel mModel) {
        // When the dialog is not showing, nothing plays, USER_COMING_IS_PLAY stays unchanged, and
        // the user stays queued.
        if (isShowing()) {
            USER_COMING_IS_PLAY = true;
            try {
                if (mModel.getCar() != null) {
                    // Copies the user's avatar onto the car so the car animation can draw it.
                    mModel.getCar().setIcon_url(mModel.getIcon_url());
                }
                // The car banner is used only when the car has a name and an image and
                // ZjAnimListAdd returns true. Otherwise the level banner is shown.
                if (mModel.getCar() != null && !StringUtils.isEmpty(mModel.getCar().getName()) && !StringUtils.isEmpty(mModel.getCar().getImg())
                        && ZjAnimListAdd(mModel.getCar())) {
                    mContext.loadCircleImage(mModel.getIcon_url(), mBinding.ivCarIcon);
                    mBinding.tvCarComingNickname.setText(String.format(mContext.getResources().getString(R.string.zuozhe_9007611f825737b7b4df14c9614990c1), mModel.getNickname(), mModel.getCar().getName()));
                    mBinding.rlComingCar.setVisibility(View.VISIBLE);
                    mBinding.llComingCf.setVisibility(View.GONE);
                    // Starts the car animation chain only once. Cars added while it runs are
                    // played one after another from the finish callback.
                    if (!SVGA_IS_PLAY) {
                        SVGA_IS_PLAY = true;
                        mBinding.svgaZj.setVisibility(View.VISIBLE);
                        RecursionPlayZjAnim();
                    }
                } else {
                    mContext.loadImage(mModel.getWealth_level_img(), mBinding.ivComingCf);
                    mContext.loadImage(mModel.getCharm_level_img(), mBinding.ivComingMl);
                    mContext.loadImage(mModel.getOnline_level_img(), mBinding.ivComingTime);
                    mBinding.tvComingNickname.setText("" + mModel.getNickname());
                    mBinding.rlComingCar.setVisibility(View.GONE);
                    mBinding.llComingCf.setVisibility(View.VISIBLE);
                }
                //应用在前台时，VIP用户进房间提示
                if (((HalanApplication) mContext.getApplication()).isTop() && mModel.getVip_in_room() != null && mModel.getUser_head() != null) {
                    new AristocracyInRoomHintDialog(mContext, mModel).show();
                }
                //进入横幅动画
                mBinding.rlComing.setVisibility(View.VISIBLE);
                // The banner stays for 3000 ms before its exit animation starts.
                mBinding.rlComing.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Only a visible banner is animated out. The queue advances only from
                            // onAnimationEnd.
                            if (mBinding.rlComing.getVisibility() == View.VISIBLE) {
                                //移除头部进房间动画
                                Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_coming_banner);
                                mAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }


                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        try {
                                            mBinding.rlComing.setVisibility(View.GONE);
                                            mBinding.rlComing.clearAnimation();
                                            // Removes the banner that just finished, which is the
                                            // head of the queue, before looking for the next one.
                                            userComingAnimList.remove(0);
                                            //队列中还有则播放下一个
                                            if (userComingAnimList != null && userComingAnimList.size() > 0) {
                                                GoComingBannerAnim(userComingAnimList.get(0));
                                            } else {
                                                USER_COMING_IS_PLAY = false;
                                                mBinding.rlComing.setVisibility(View.GONE);
                                                mBinding.rlComing.clearAnimation();
                                            }

                                        } catch (Exception e) {
                                            // Clearing the flag on failure lets the next arriving
                                            // user start the banner again.
                                            USER_COMING_IS_PLAY = false;
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                mBinding.rlComing.startAnimation(mAnimation);
                            }
                        } catch (Exception e) {
                            USER_COMING_IS_PLAY = false;
                            e.printStackTrace();
                        }
                    }
                }, 3000);
            } catch (Exception e) {
                USER_COMING_IS_PLAY = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * 用户进入房间 顶部显示进场通知动画**************************************** end
     */


    //加载基础svga携带头像
    private void tryCatchSVGA(SVGAVideoEntity mVideoItem, SVGAImageView mSVGAImageView, String pathname, String tag) {
        //播放动画
        try {
            String mPosUrl = pathname;
            // If the URL already carries an OSS image process, the circle and png steps are
            // chained onto it. Otherwise they are added as a query, e.g. "a.png" becomes
            // "a.png?x-oss-process=image/resize,w_100/circle,r_100/format,png".
            if (mPosUrl.contains("x-oss-process=image")) {
                mPosUrl = mPosUrl + "/circle,r_100/format,png";
            } else {
                mPosUrl = mPosUrl + "?x-oss-process=image/resize,w_100/circle,r_100/format,png";
            }
            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
            // tag is the key of the image inside the SVGA that the avatar replaces.
            dynamicItem.setDynamicImage(mPosUrl, tag);
            SVGADrawable drawable = new SVGADrawable(mVideoItem, dynamicItem);
            mSVGAImageView.setImageDrawable(drawable);
            mSVGAImageView.startAnimation();
            mSVGAImageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载基础svga
    private void tryCatchSVGA(SVGAVideoEntity mVideoItem, SVGAImageView mSVGAImageView) {
        //播放动画
        try {
            SVGADrawable drawable = new SVGADrawable(mVideoItem);
            mSVGAImageView.setImageDrawable(drawable);
            mSVGAImageView.startAnimation();
            mSVGAImageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 载具动画***********************************************************  start
     */

    //递归
    private synchronized void RecursionPlayZjAnim() {
        try {
            // The head car stays in the list while it plays. It is removed only in onFinished, so
            // an empty list throws here and is caught.
            RoomCarModel carModel = ZjAnimList.get(0);
            String anim_path = carModel.getGif_url();

            if (anim_path.startsWith("http") || anim_path.startsWith("https")) {
                try {
                    this.parserZj.decodeFromURL(new URL(anim_path), new SVGAParser.ParseCompletion() {
                        public void onComplete(SVGAVideoEntity videoItem) {
                            playZJ(videoItem, carModel);
                        }

                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A value that does not start with http is taken as an asset name, and ".svga" is
                // appended. If the asset fails to decode, the same value is tried as a URL.
                this.parserZj.decodeFromAssets(anim_path + ".svga", new SVGAParser.ParseCompletion() {
                    public void onComplete(SVGAVideoEntity videoItem) {
                        playZJ(videoItem, carModel);
                    }

                    public void onError() {
                        try {
                            SingRoomDialog.this.parserZj.decodeFromURL(new URL(anim_path), new SVGAParser.ParseCompletion() {
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    playZJ(videoItem, carModel);
                                }

                                public void onError() {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //SVGA播放结束自动清空，播放下一个动画
    private void playZJ(SVGAVideoEntity mVideoItem, RoomCarModel carModel) {
        // A non-empty show_avatar is used as the SVGA image key for the car owner's avatar.
        // Without it the animation plays unchanged.
        if (!TextUtils.isEmpty(carModel.getShow_avatar())) {
            tryCatchSVGA(mVideoItem, mBinding.svgaZj, carModel.getIcon_url(), carModel.getShow_avatar());
        } else {
            tryCatchSVGA(mVideoItem, mBinding.svgaZj);
        }
        //播放结束回调
        try {
            mBinding.svgaZj.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    try {
                        ZjAnimList.remove(0);
                        LogUtil.e("zj", "播放完一次座驾动画");
                        // Plays the next queued car. The flag and the view are reset only when the
                        // queue is empty.
                        if (ZjAnimList != null && ZjAnimList.size() > 0) {
                            LogUtil.e("zj", "还有可播放的动画");
                            RecursionPlayZjAnim();
                        } else {
                            LogUtil.e("zj", "没有可播放的动画");
                            SVGA_IS_PLAY = false;
                            try {
                                mBinding.svgaZj.destroyDrawingCache();
                                mBinding.svgaZj.stopAnimation(true);
                                mBinding.svgaZj.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 礼物动画***********************************************************  start
     */
    private synchronized void addGiftPathList(RoomSvgaModel svgaModel) {
        giftPathList.add(svgaModel);
        addPlayGiftAnimList();
    }

    private synchronized void addPlayGiftAnimList() {
        // Loads the next gift only when nothing is animating and no decode is in flight. The item
        // stays queued until one of these clears.
        if (mBinding.svgaGift.isAnimating()) {
            return;
        }
        if (isLoadSvga) {       //正在执行加载，返回
            return;
        }
        // Set before the asynchronous decode so that calls arriving meanwhile return at the guard
        // above. It is cleared on completion, on error and when starting the decode throws.
        isLoadSvga = true;
        String gif_url = null;
        RoomSvgaModel svgaModel = null;
        try {
            // The gift leaves the queue as soon as its load starts, so a failed decode drops it
            // and moves on to the next one.
            svgaModel = giftPathList.remove(0);
            gif_url = svgaModel.getUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final RoomSvgaModel finalSvgaModel = svgaModel;
        SVGAParser.ParseCompletion mParseCompletion = new SVGAParser.ParseCompletion() {

            public void onComplete(SVGAVideoEntity videoItem) {
                try {
                    LogUtil.e("test_anim", "解析完毕，将动画资源添加到队列中");
                    //需要显示头像的动画单独处理
                    if ("1".equals(finalSvgaModel.getShow_icon_url())) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        dynamicEntity.setDynamicImage(finalSvgaModel.getM_icon_url(), "image");
                        dynamicEntity.setDynamicImage(finalSvgaModel.getTo_icon_url(), "image1");
                        if (finalSvgaModel.isOpenVip()) {
                            TextPaint textPaint = new TextPaint();
                            textPaint.setColor(ContextCompat.getColor(mContext, R.color.color_aristocracy_text));
                            // The size is in pixels, as TextPaint uses.
                            textPaint.setTextSize(24);
                            dynamicEntity.setDynamicText(finalSvgaModel.getOpenVipTopStr(), textPaint, "imagetiao");
                        }
                        SVGADrawable mSVGADrawable = new SVGADrawable(videoItem, dynamicEntity);
                        // Plays only if no other gift started while this one was decoding.
                        if (!mBinding.svgaGift.isAnimating()) {
                            PlayGiftAnim(mSVGADrawable);
                        }
                    } else {
                        SVGADrawable mSVGADrawable = new SVGADrawable(videoItem);
                        if (!mBinding.svgaGift.isAnimating()) {
                            PlayGiftAnim(mSVGADrawable);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (giftPathList != null && giftPathList.size() > 0) {
                        addPlayGiftAnimList();
                    }
                } finally {
                    isLoadSvga = false;
                }


            }

            public void onError() {
                //解析失败，播放下一个
                isLoadSvga = false;
                // Skips the failed gift and tries the next one when the queue is not empty.
                if (giftPathList != null && giftPathList.size() > 0) {
                    addPlayGiftAnimList();
                }

            }
        };
        if (gif_url != null && (gif_url.startsWith("http") || gif_url.startsWith("https"))) {
            try {
                new SVGAParser(mContext).decodeFromURL(new URL(gif_url), mParseCompletion);
            } catch (Exception e) {
                isLoadSvga = false;
                e.printStackTrace();
                if (giftPathList != null && giftPathList.size() > 0) {
                    addPlayGiftAnimList();
                }
            }
        } else {
            try {
                new SVGAParser(mContext).decodeFromAssets(gif_url + ".svga", mParseCompletion);
            } catch (Exception e) {
                isLoadSvga = false;
                e.printStackTrace();
                if (giftPathList != null && giftPathList.size() > 0) {
                    addPlayGiftAnimList();
                }
            }
        }
    }

    /**
     * Synchronized with GoGiftAnim so gift playback calls do not interleave. A null drawable plays
     * nothing and moves straight on to the next queued gift, if there is one.
     */
    private synchronized void PlayGiftAnim(SVGADrawable drawable) {
        LogUtil.e("test_anim", "尝试播放动画");
        if (drawable != null) {
            mBinding.svgaGift.setImageDrawable(drawable);
            mBinding.svgaGift.startAnimation();
            mBinding.svgaGift.setVisibility(View.VISIBLE);
            mBinding.svgaGift.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    try {
                        // Once the dialog is no longer showing, the drawable is kept and the queue
                        // stops advancing.
                        if (isShowing()) {
                            drawable.clear();
                            mBinding.svgaGift.setVisibility(View.INVISIBLE);
                            if (giftPathList != null && giftPathList.size() > 0) {
                                addPlayGiftAnimList();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        } else {
            if (giftPathList != null && giftPathList.size() > 0) {
                addPlayGiftAnimList();
            }
        }
    }

    /**
     * 开始播放麦位表情动画
     * @param narrowCastModel 播放完成后显示的文字信息
     */
    private void startMicFaceAnim(MicFaceModel micFaceModel, int micnum, RoomMsgAndPushModel narrowCastModel) {
        // Returns at once when the dialog is hidden. The narrowCastModel message is added only
        // from onFinished, so it never appears if decoding fails, because onError does nothing.
        if(!isShowing()){
            return;
        }
        String url = micFaceModel.getFace_file_url();
        LogUtil.e("麦位表情最终URL===" + url);
        // "lhj" faces need per-reel images, so they take the dynamic-entity path with the result
        // indices.
        if ("lhj".equals(micFaceModel.getS_micface())) {
            try {
                SVGAImageView adapterSvgaIV = (SVGAImageView) getMicView(micnum, R.id.svga_mic_biaoqing);
                playLHJMicFace(parserMicBiaoqing, adapterSvgaIV, url, micFaceModel.getResult(), narrowCastModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SVGAImageView adapterSvgaIV = (SVGAImageView) getMicView(micnum, R.id.svga_mic_biaoqing);
            try {
                parserMicBiaoqing.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        try {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            if (adapterSvgaIV != null) {
                                adapterSvgaIV.setImageDrawable(drawable);
                                adapterSvgaIV.startAnimation();
                                adapterSvgaIV.setVisibility(View.VISIBLE);
                                adapterSvgaIV.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {
                                        try {
                                            adapterSvgaIV.setVisibility(View.INVISIBLE);
                                            adapterSvgaIV.stopAnimation(true);
                                            adapterSvgaIV.destroyDrawingCache();
                                            if (narrowCastModel != null) {
                                                addMsg(narrowCastModel);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onRepeat() {

                                    }

                                    @Override
                                    public void onStep(int i, double v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * 播放lhj动画
     * @param narrowCastModel 播放完成后显示的文字信息
     */
    private void playLHJMicFace(SVGAParser parser,
                                SVGAImageView svgaImageView,
                                String url,
                                int[] lhj_over,
                                RoomMsgAndPushModel narrowCastModel) {
        // With null result indices nothing is played and the message is never added. lhj_over
        // needs at least three entries, each an index into getLhj_Bitmaps() for the left, middle
        // and right slots.
        if (lhj_over != null) {
            try {
                parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        try {
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            // If a reel image cannot be set, the animation still plays with the
                            // images built into the file.
                            try {
                                dynamicEntity.setDynamicImage(specialMicFaceUtil.getLhj_Bitmaps()[lhj_over[0]], "left_icon");
                                dynamicEntity.setDynamicImage(specialMicFaceUtil.getLhj_Bitmaps()[lhj_over[1]], "middle_icon");
                                dynamicEntity.setDynamicImage(specialMicFaceUtil.getLhj_Bitmaps()[lhj_over[2]], "right_icon");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);

                            // Stops any face already running on this mic before its drawable is
                            // replaced.
                            try {
                                svgaImageView.stopAnimation(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                            svgaImageView.setVisibility(View.VISIBLE);
                            svgaImageView.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    try {
                                        svgaImageView.setVisibility(View.GONE);
                                        svgaImageView.destroyDrawingCache();
                                        svgaImageView.stopAnimation(true);
                                        if (narrowCastModel != null) {
                                            addMsg(narrowCastModel);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 展示动画
     *
     * @param mic_num 麦位号，用于获取起止位置，-999 表示无目标麦位
     * @param url     礼物图片地址
     * @param micview   麦位图片View
     */
    private synchronized void GoGiftAnim(final int mic_num, String url, View micview) {
        if (isShowing()) {
            LogUtil.e("xxx", "接收到的micnum==" + mic_num);
            final ImageView view = CreateGiftViewNew(url);
            mBinding.rlGift.addView(view);
            // Kept invisible until the first phase starts, so nothing is seen during the 200 ms
            // delay below.
            view.setVisibility(View.INVISIBLE);

            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: Max_Y 1800 and a 60 px status bar give height 1860 and center_Y
                    // 930.
                    int height = Max_Y + ImmersionBar.getStatusBarHeight(mContext);
                    int center_Y = height / 2;

                    // X stays at 0 in the first phase; the view is already horizontally centred by
                    // its layout rule.
                    ObjectAnimator btn_an_left = ObjectAnimator.ofFloat(view, "translationX", 0, 0);

                    ObjectAnimator btn_an_top = ObjectAnimator.ofFloat(view,
                            "translationY", 0, center_Y);

                    ObjectAnimator btn_an_scalex = ObjectAnimator.ofFloat(view, "scaleX", 1, 4);
                    ObjectAnimator btn_an_scaley = ObjectAnimator.ofFloat(view, "scaleY", 1, 4);

                    final AnimatorSet btnAS_one = new AnimatorSet();
                    btnAS_one.setInterpolator(new LinearInterpolator());
                    btnAS_one.playTogether(btn_an_left, btn_an_top, btn_an_scalex, btn_an_scaley);
                    btnAS_one.setDuration(1000);
                    btnAS_one.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                    ObjectAnimator btn_an_scalex_two = ObjectAnimator.ofFloat(view, "scaleX", 4F, 3.5F, 4F);
                    ObjectAnimator btn_an_scaley_two = ObjectAnimator.ofFloat(view, "scaleY", 4F, 3.5F, 4F);

                    final AnimatorSet btnAS_two = new AnimatorSet();
                    btnAS_two.setInterpolator(new LinearInterpolator());
                    btnAS_two.playTogether(btn_an_scalex_two, btn_an_scaley_two);
                    btnAS_two.setDuration(400);

                    // -999 means the recipient has no mic, and a null micview that its seat row is
                    // not laid out (a hidden seat list); the view then stays at the centre and
                    // only the first two phases run.
                    if (mic_num != -999 && micview != null) {
                        int[] location = new int[2];
                        micview.getLocationOnScreen(location);

                        // Screen centre of the mic view, e.g. location (100, 400) and a 200×200
                        // view give (200, 500).
                        int x = location[0] + micview.getWidth() / 2;
                        int y = location[1] + micview.getHeight() / 2;
                        PointXY pointXY = new PointXY(x, y);

                        ObjectAnimator btn_an_scalex_three = ObjectAnimator.ofFloat(view, "scaleX", 4F, 1F);
                        ObjectAnimator btn_an_scaley_three = ObjectAnimator.ofFloat(view, "scaleY", 4F, 1F);

                        // Turns the mic x into an offset from the screen middle. With Max_X 1080,
                        // x 200 becomes -340 and x 900 becomes 360.
                        if (pointXY.getX() >= Max_X / 2) {
                            int new_x = pointXY.getX() - Max_X / 2;
                            pointXY.setX(new_x);
                        } else {
                            int new_x = pointXY.getX() - Max_X / 2;
                            pointXY.setX(-Math.abs(new_x));
                        }
                        if (pointXY.getX() >= center_Y) {
                            // Vertical distance from center_Y to the mic plus half the gift view
                            // height, e.g. 930 - 500 + 50 = 480. The branch picks the sign, and
                            // phase three ends at center_Y plus that value.
                            int new_y = center_Y - pointXY.getY();

                            int offsetY = new_y + view.getHeight() / 2;
                            pointXY.setY(offsetY);
                        } else {
                            int new_y = center_Y - pointXY.getY();

                            int offsetY = new_y + view.getHeight() / 2;
                            pointXY.setY(-offsetY);
                        }
                        ObjectAnimator btn_an_left_three = ObjectAnimator.ofFloat(view, "translationX", 0, pointXY.getX());

                        // Starts from center_Y because phase one ended there; starting from 0
                        // would make the view jump back up.
                        ObjectAnimator btn_an_top_three = ObjectAnimator.ofFloat(view,
                                "translationY", center_Y, center_Y + pointXY.getY());


                        final AnimatorSet btnAS_three = new AnimatorSet();
                        btnAS_three.setInterpolator(new LinearInterpolator());
                        btnAS_three.playTogether(btn_an_left_three, btn_an_top_three, btn_an_scalex_three, btn_an_scaley_three);
                        btnAS_three.setDuration(1000);


                        AnimatorSet BigSetAS = new AnimatorSet();
                        BigSetAS.setInterpolator(new LinearInterpolator());
                        BigSetAS.playSequentially(btnAS_one, btnAS_two, btnAS_three);
                        BigSetAS.start();

                        BigSetAS.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Removing the view here stops gift image views from piling up in
                                // rlGift.
                                try {
                                    mBinding.rlGift.removeView(view);
                                    btnAS_one.cancel();
                                    btnAS_two.cancel();
                                    btnAS_three.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    } else {
                        AnimatorSet BigSetAS = new AnimatorSet();
                        BigSetAS.setInterpolator(new LinearInterpolator());
                        BigSetAS.playSequentially(btnAS_one, btnAS_two);
                        BigSetAS.start();

                        BigSetAS.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                try {
                                    mBinding.rlGift.removeView(view);
                                    btnAS_one.cancel();
                                    btnAS_two.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }

                }
            }, 200);

        }
    }

    /**
     * Builds a GiftView_W × GiftView_H image view centred horizontally in its RelativeLayout, with
     * the picture stretched to fill it.
     */
    private ImageView CreateGiftViewNew(String url) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(GiftView_W, GiftView_H);

        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(lp);


        mContext.loadOriginalImage(url, imageView);

        return imageView;
    }


    private void initEntry() {
        // Initial capacity 50. Hashtable keeps single calls synchronized, but the iterations in
        // goEntry rely on goEntry itself being synchronized.
        entryModelMap = new Hashtable<>(50);
        entryModels = new ArrayList<>();

        // One callback for all five entry slots. When a slot starts showing a gift, the image
        // flies to the recipient's mic, or only to the centre if that user is not on a mic.
        ShowGiftHintLayoutView.AnimationStartCallBack callBack = new ShowGiftHintLayoutView.AnimationStartCallBack() {
            @Override
            public void onAnimationStart(SendGiftToUserModel sendGiftToUserModel) {
                MicPlaceModel orderAudioMainModel = getMicFormId(sendGiftToUserModel.getTo_wowo_id());
                if (orderAudioMainModel != null) {
                    GoGiftAnim(orderAudioMainModel.getMic_num(), sendGiftToUserModel.getGift_img(), getMicView(orderAudioMainModel.getMic_num(), com.oaks.halan.R.id.iv_icon));
                } else {
                    GoGiftAnim(-999, sendGiftToUserModel.getGift_img(), null);
                }
            }
        };
        mBinding.flEntryOne.setCallBack(callBack);
        mBinding.flEntryTwo.setCallBack(callBack);
        mBinding.flEntryThree.setCallBack(callBack);
        mBinding.flEntryFour.setCallBack(callBack);
        mBinding.flEntryFive.setCallBack(callBack);

    }

    /**
     * 开始播放进群动画
     */
    private synchronized void goEntry() {

        // Two passes, in order: first a user's new gifts go to the slot already showing that user,
        // then the rest fill free slots. Reversing them could show the same user in two slots at
        // once.
        try {
            if (entryModelMap != null && entryModelMap.size() > 0) {
                try {
                    Iterator<String> iterator = entryModelMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (setShowEntry(entryModelMap.get(key), key)) {
                            iterator.remove();
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                try {
                    Iterator<String> iterator = entryModelMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (setHeidEntry(entryModelMap.get(key), key)) {
                            iterator.remove();
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                if (mBinding.llEntry.getVisibility() == View.GONE) {
                    mBinding.llEntry.setVisibility(View.VISIBLE);
                }
            } else {
                // With nothing queued, the container is hidden only after every slot has stopped
                // being VISIBLE.
                if (mBinding.flEntryOne.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mBinding.flEntryTwo.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mBinding.flEntryThree.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mBinding.flEntryFour.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mBinding.flEntryFive.getVisibility() == View.VISIBLE) {
                    return;
                }
                mBinding.llEntry.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示可以显示的
     *
     * @param sendGiftToUserModels 需要显示进场的礼物信息
     * @return 如果显示true，否则false
     */
    private boolean setHeidEntry(List<SendGiftToUserModel> sendGiftToUserModels, String userId) {
        // Only INVISIBLE slots count as free; a slot that is GONE is never filled. Slots are tried
        // in fixed order from one to five, and false leaves the list queued.
        if (mBinding.flEntryOne.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryOne.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryTwo.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryTwo.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryThree.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryThree.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryFour.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryFour.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryFive.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryFive.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        return false;
    }

    /**
     * 显示已经显示中的
     *
     * @param sendGiftToUserModels 需要显示进场的礼物信息
     * @return 如果显示true，否则false
     */
    private boolean setShowEntry(List<SendGiftToUserModel> sendGiftToUserModels, String userId) {
        // Adds the gifts to the slot whose current user matches userId. False means no slot shows
        // that user.
        if (mBinding.flEntryOne.isEquals(userId)) {
            mBinding.flEntryOne.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryTwo.isEquals(userId)) {
            mBinding.flEntryTwo.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryThree.isEquals(userId)) {
            mBinding.flEntryThree.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryFour.isEquals(userId)) {
            mBinding.flEntryFour.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryFive.isEquals(userId)) {
            mBinding.flEntryFive.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        return false;
    }

    /**
     * Url and level are saved before the early returns, so a message that arrives during a load is
     * still picked up by startNextRoomRocket once that load ends. Same-level messages are ignored,
     * and only one decode runs at a time.
     */
    private synchronized void showRoomRocket(String roomRocketSvgaUrl, int roomRocketSvgaLevel) {
        if (parserZj == null) {
            return;
        }
        if (TextUtils.isEmpty(roomRocketSvgaUrl)) {
            return;
        }
        try {
            mRoomRocketSvgaUrl = roomRocketSvgaUrl;
            mRoomRocketSvgaLevel = roomRocketSvgaLevel;
            if (level == mRoomRocketSvgaLevel) {
                return;
            }
            if (isRoomRocketLoadSvga) {
                return;
            }
            // Set before decoding, so repeats of this level are ignored while it loads.
            level = mRoomRocketSvgaLevel;
            LogUtil.d("in showRoomRocket level = " + mRoomRocketSvgaLevel);
            if (mBinding.ivBtnRocket.isAnimating()) {
                mBinding.ivBtnRocket.stopAnimation();
            }
            isRoomRocketLoadSvga = true;
            parserZj.decodeFromURL(new URL(roomRocketSvgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    isRoomRocketLoadSvga = false;
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mBinding.ivBtnRocket.setImageDrawable(drawable);
                        mBinding.ivBtnRocket.startAnimation();
                        mBinding.rocketLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Called after success and after failure, so a newer level that arrived during
                    // the decode gets loaded.
                    startNextRoomRocket();
                }

                @Override
                public void onError() {
                    isRoomRocketLoadSvga = false;
                    startNextRoomRocket();
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // level has already been updated, so this url is not tried again until a different
            // level arrives.
            isRoomRocketLoadSvga = false;
        }

    }

    /**
     * 尝试重新加载动画
     */
    private void startNextRoomRocket() {
        //当前加载等级和最新消息等级一样时无需重新加载，否则加载最新等级的动画
        if (level == mRoomRocketSvgaLevel) {
            return;
        }
        showRoomRocket(mRoomRocketSvgaUrl, mRoomRocketSvgaLevel);
    }

    @Override
    public void initNetCallback() {

        this.mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int reqType, String data) throws IOException {
                Object ret = null;
                switch (reqType) {
                    case URL_GET_GIFT_LIST_REQUEST:
                        // 送礼物礼物列表
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiListResponse<GiftModel>>() {
                                });
                        break;
                    case INT_MIC_UP:
                        ret = data;
                        break;
                    case INT_BOSS_RULE:
                        // 房间座驾详情
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SeatRuleModel>>() {
                                });
                        break;
                    case URL_SIGN_IN:
                        // 签到
                    case 999919:
                        // 上麦申请
                    case InterfaceAddress.I_SEVEN_AGAIN:
                    case InterfaceAddress.I_SEVEN_SEND:
                    case 999942:
                        // 七夕场 - 展示牌局玩家
                    case 999945:
                    case InterfaceAddress.I_ROOM_WEB_IS_GAME:
                        // 获得web连接
                    case InterfaceAddress.I_ROOM_BLACK_ADD:
                        // 设置麦序
                    case InterfaceAddress.I_ROOM_FOLLOW:
                        // 关注主播
                    case InterfaceAddress.I_UP_MIC:
                    case InterfaceAddress.I_ROOM_KICK:
                    case URL_CHECK_MSG_REQUEST:
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiStringResponse>() {
                                });
                        break;
                    case INT_GAME_TEN:
                        // ten 游戏基础信息
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiListResponse<GameTenAllModel>>() {
                                });
                        break;
                    case INT_GAME_TEN_END:
                        // ten 游戏结果
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<GameTenResultModel>>() {
                                });
                        break;
                    case INT_GAME_PLATE_RULE:
                    case INT_BOX_RULE:
                        // 房间游戏基础信息
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<PlateStartModel>>() {
                                });
                        break;
                    case INT_GAME_HELP:
                        // 玩法教程
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<GameHelpModel>>() {
                                });
                        break;
                    case INT_TURN_INVITE:
                    case INT_TURN_AGREE:
                    case INT_BOX_START:
                        // 房间盒子游戏开始请求
                    case INT_BOX_AGREE:
                        // 请求跟注
                    case INT_BOX_OPEN:
                        // 房间盒子开盒
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<BoxResultModel>>() {
                                });
                        break;
                    case URL_USE_MICFACE_MF_LIST_REQUEST:
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<UserModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_URL_VIP_OPEN_ROOM_TIPS:
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiStringResponse>() {
                                });
                        break;
                    case InterfaceAddress.I_URL_ROCKET_PROCESS:
                        // 火箭进度
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<RoomRocketProgressModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_URL_LOCK_ROOM_NEED_ZS:
                        // 取锁房需要砖石
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<LockRoomNeedZSModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_SING_UP_PEOPLE:
                        // 上麦页面信息
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SingBottomModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_SING_GIFT_SMALL:
                        //小红包礼物
                        ret = JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SingGiftModel>>() {
                                });
                        break;
                    case 999920:
                        // 在麦上用户列表
                        ret = com.alibaba.fastjson.JSON.parseObject(data,
                                new TypeReference<ApiListResponse<SingBottomModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_SING_INVITE_AGREE:
                        // 主播发起邀请发送
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SingInviteModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_SEVEN_TIP:
                        // 七夕场 - 我的扑克牌
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiListResponse<SevenPokerModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_SEVEN_START_INFO:
                        // 七夕场 - 玩家游戏开始
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SevenStartInfoModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_SEVEN_START:
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<LinkResultModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_ACTIVITY_ROOM_TIPS:
                        // 活动参与弹窗
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<RoomActivityTipsModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_ROOM_PK_START_INFO:
                        // PK场 - 玩家游戏开始
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<PkStartInfoModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_GAME_LIST:
                        // 聊天室底部小游戏列表
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiListResponse<BottomGameModel>>() {
                                });
                        break;
                    case 999968:
                        // 获取人气值
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<HotAndRankModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_MIC_STATE:
                        // 聊天室vip权益
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<UserVipMuteModel>>() {
                                });
                        break;
                    case InterfaceAddress.I_ROOM_SYNC:
                        // 进房Vip信息
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<RoomFirstModel>>() {
                                });
                        break;
                    case URL_SENT_GIFT:
                        // 送礼物
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<SendGfitModel>>() {
                                });
                        break;
                    case URL_CHECK_DANMAKU_REQUEST:
                        // 聊天室请求发送弹幕
                        ret = com.alibaba.fastjson.JSON.parseObject(
                                data, new TypeReference<ApiObjResponse<DanmakuModel>>() {
                                });
                        break;

                }
                return ret;
            }

            @Override
            public void onSuccessCallback(int reqType, Object result) {
                if (!mContext.isFinishing()) {
                    switch (reqType) {
                        case InterfaceAddress.I_SING_UP_PEOPLE:
                            // 上麦页面信息
                            com.lorrotro.sweetchat.parse.parse.ApiObjResponse<SingBottomModel> singBottomModelApiResponse = (com.lorrotro.sweetchat.parse.parse.ApiObjResponse<SingBottomModel>) result;
                            if (singBottomModelApiResponse == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (singBottomModelApiResponse.isSuccessed() && singBottomModelApiResponse.getResult() != null) {
                                SingBottomModel singBottomModel = singBottomModelApiResponse.getResult();
                                peopleNum = singBottomModel.getSing_num();
                                refreshUpShow();
                            } else {
                                mContext.showToast(singBottomModelApiResponse.getMsg());
                            }
                            break;
                        case InterfaceAddress.I_SING_GIFT_SMALL:
                            //小红包礼物
                            ApiObjResponse<SingGiftModel> singGiftModel = (ApiObjResponse<SingGiftModel>) result;
                            if (singGiftModel == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (singGiftModel.isSuccessed()) {
                                singGiftSmallModel = singGiftModel.getResult();
                                if (singGiftSmallModel != null && !StringUtils.isEmpty(singGiftSmallModel.getGift_id())) {
                                    mBinding.flSingGiftSmall.setVisibility(View.VISIBLE);
                                    mBinding.tvSingGiftSmall.setSelected("1".equals(singGiftSmallModel.getUse_account()));
                                    mBinding.tvSingGiftSmall.setText(MyCommonUtil.goS(singGiftSmallModel.getPrice()));
                                    GlideUtils.loadImage(mContext, singGiftSmallModel.getImg(), mBinding.ivSingGiftSmall);
                                } else {
                                    mBinding.flSingGiftSmall.setVisibility(View.GONE);
                                }
                            } else {
                                mContext.showToast(singGiftModel.getMsg());
                            }
                            break;
                        case 999919:
                            // 上麦申请
                            ApiStringResponse api919Response = (ApiStringResponse) result;
                            if (api919Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (api919Response.isSuccessed()) {
                                mContext.showToast(mContext.getString(R.string.sing_mic_up_succ));
                            } else {
                                mContext.showToast(api919Response.getMsg());
                            }
                            break;
                        case 999920:
                            // 在麦上用户列表
                            ApiListResponse<SingBottomModel> singBottomModelApiResponse_222 = (ApiListResponse<SingBottomModel>) result;
                            if (singBottomModelApiResponse_222 == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (singBottomModelApiResponse_222.isSuccessed()) {
                                refreshUpMic(singBottomModelApiResponse_222.getResult());
                                refreshInviteBtn();
                            } else {
                                mContext.showToast(singBottomModelApiResponse_222.getMsg());
                            }
                            break;

                        case InterfaceAddress.I_SING_INVITE_AGREE:
                            // 主播发起邀请发送
                            ApiObjResponse<SingInviteModel> singBottomModelApiResponse_333 = (ApiObjResponse<SingInviteModel>) result;
                            if (singBottomModelApiResponse_333 == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (singBottomModelApiResponse_333.isSuccessed() && singBottomModelApiResponse_333.getResult() != null) {
                                SingInviteModel singBottomModel = singBottomModelApiResponse_333.getResult();
                                if ("1".equals(singBottomModel.getState())) {
                                    ToPermission(singBottomModel.getMic_num(), "0");
                                }

                            } else {
                                mContext.showToast(singBottomModelApiResponse_333.getMsg());
                            }
                            break;

                        case InterfaceAddress.I_SEVEN_AGAIN:
                            ApiStringResponse api936Response = (ApiStringResponse) result;
                            if (api936Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (!api936Response.isSuccessed()) {
                                mContext.showToast(api936Response.getMsg());
                            }
                            break;
                        case URL_CHECK_MSG_REQUEST:
                            ApiStringResponse api10202220Response = (ApiStringResponse) result;
                            if (api10202220Response != null && api10202220Response.isSuccessed()) {
                                sendToMsg(api10202220Response.getResult());
                            } else {
                                if (api10202220Response != null) {
                                    showToast(api10202220Response.getMsg());
                                }
                            }
                            break;
                        case InterfaceAddress.I_SEVEN_TIP:
                            // 七夕场 - 我的扑克牌
                            ApiListResponse<SevenPokerModel> api940Response = (ApiListResponse<SevenPokerModel>) result;
                            if (api940Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            // 更新我手中的牌
                            if (api940Response.isSuccessed()) {
                                List<SevenPokerModel> pokers = api940Response.getResult();
                                mBinding.slGameSeven.setMineTips(pokers);
                                mBinding.slGameSeven.refreshSeven(4);

                            } else {
                                mContext.showToast(api940Response.getMsg());
                            }
                            break;
                        case InterfaceAddress.I_SEVEN_START_INFO:
                            // 七夕场 - 玩家游戏开始
                            ApiObjResponse<SevenStartInfoModel> api944Response = (ApiObjResponse<SevenStartInfoModel>) result;
                            if (api944Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf) + reqType);
                                return;
                            }
                            SevenStartInfoModel model944Response = api944Response.getResult();
                            if (api944Response.isSuccessed() && model944Response != null) {
                                if (model944Response.getCard_info() != null) {
                                    checkSevenBalance(model944Response.getCard_info().getAward_type(), model944Response.getCard_info().getNeed(), "", 1);
                                } else {
                                    SevenStartDialog sevenStartDialog = new SevenStartDialog(mContext);
                                    sevenStartDialog.setInfoModel(model944Response);
                                    sevenStartDialog.setRoom_id(room_id);
                                    sevenStartDialog.show();
                                }
                            } else {
                                showToast(api944Response.getMsg());
                            }
                            break;
                        case InterfaceAddress.I_ROOM_PK_START_INFO:
                            // PK场 - 玩家游戏开始
                            ApiObjResponse<PkStartInfoModel> api956Response = (ApiObjResponse<PkStartInfoModel>) result;
                            if (api956Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (api956Response.isSuccessed() && api956Response.getResult() != null) {
                                PkStartInfoModel pkStartInfoModel = api956Response.getResult();
                                PkStartDialog pkStartDialog = new PkStartDialog(mContext);
                                pkStartDialog.setCallBack(new PkStartGoCallBack() {
                                    @Override
                                    public void goPk(LinkResultModel resultModel) {
                                        PkInviteDialog pkInviteDialog = new PkInviteDialog(mContext);
                                        pkInviteDialog.setCallBack(new PkInviteCallBack() {
                                            @Override
                                            public void againInvite(String coinNeed) {
                                                // 再次邀请
                                                goPkStartInfo(coinNeed);
                                            }
                                        });
                                        pkInviteDialog.setGoModel(resultModel);
                                        pkInviteDialog.setShowType(1);
                                        pkInviteDialog.setRoom_id(room_id);
                                        pkInviteDialog.show();
                                    }
                                });
                                pkStartDialog.setInfoModel(pkStartInfoModel);
                                pkStartDialog.setRoom_id(room_id);
                                pkStartDialog.show();
                            } else {
                                showToast(api956Response.getMsg());
                            }
                            break;
                        case InterfaceAddress.I_SEVEN_START:
                            ApiObjResponse<LinkResultModel> api947Response = (ApiObjResponse<LinkResultModel>) result;
                            if (api947Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (api947Response.isSuccessed() && api947Response.getResult() != null) {
                                List<SevenSeatModel> list = new ArrayList<>();
                                list.add(api947Response.getResult().getCard_fa_user());
                                api947Response.getResult().setAgree_infos(list);
                                refreshSeven("3010", api947Response.getResult());
                                EventUtil.post(new SevenStartEndEvent());
                            } else {
                                mContext.showToast(api947Response.getMsg());
                            }
                            break;
                        case InterfaceAddress.I_ACTIVITY_ROOM_TIPS:
                            // 活动参与弹窗
                            ApiObjResponse<RoomActivityTipsModel> api950Response = (ApiObjResponse<RoomActivityTipsModel>) result;
                            if (api950Response.isSuccessed() && api950Response.getResult() != null
                                    && !TextUtils.isEmpty(api950Response.getResult().getTitle())) {
                                new HActivitiesJoinDialog(mContext, api950Response.getResult().getTitle(),
                                        api950Response.getResult().getInfo(), api950Response.getResult().getImg()).show();
                            }
                            break;
                        case 999942:
                            // 七夕场 - 展示牌局玩家
                            ApiStringResponse api942Response = (ApiStringResponse) result;
                            if (api942Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            // 更新桌子上的牌
                            if (api942Response.isSuccessed()) {
                                refreshSeven(null, null);
                            } else {
                                mContext.showToast(api942Response.getMsg());
                            }
                            break;

                        case InterfaceAddress.I_ROOM_WEB_IS_GAME:
                            // 设置web连接
                            ApiStringResponse api999958Response = (ApiStringResponse) result;
                            if (api999958Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (api999958Response.isSuccessed()) {
                                if (webGameDialog != null) {
                                    webGameDialog.setSmall(false);
                                    webGameDialog.dismiss();
                                }
                                int gameHieght = mBinding.rlRoomAll.getHeight() * 3 / 4;
                                webGameDialog = new RoomGameDialog(mContext, webUrl, 12, gameHieght);
                                webGameDialog.setSmall(false);
                                webGameDialog.show();
                            } else {
                                showToast(api999958Response.getMsg());
                            }
                            break;
                        case InterfaceAddress.I_GAME_LIST:
                            // 聊天室底部小游戏列表
                            ApiListResponse<BottomGameModel> api999965Response = (ApiListResponse<BottomGameModel>) result;
                            if (api999965Response == null || api999965Response.getResult() == null) {
                                mBinding.ivGame.setVisibility(View.GONE);
                                return;
                            }
                            List<BottomGameModel> list1 = api999965Response.getResult();
                            if (list1 == null || list1.size() <= 0) {
                                mBinding.ivGame.setVisibility(View.GONE);
                                return;
                            }
                            open_games = list1;
                            mBinding.ivGame.setVisibility(View.VISIBLE);
                            break;
                        case 999968:
                            // 获取人气值
                            ApiObjResponse<HotAndRankModel> api999968Response = (ApiObjResponse<HotAndRankModel>) result;
                            if (api999968Response == null) {
                                return;
                            }
                            if (!api999968Response.isSuccessed()) {
                                try {
                                    if (api999968Response.getMsg().indexOf(getStrRes(R.string.room_guanji)) != -1) {
                                        RealExit();
                                        //提示用户关闭了
                                        HOkDialog hOkDialog = new HOkDialog(mContext, api999968Response.getMsg(), new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {

                                            }

                                            @Override
                                            public void onClickCancel() {

                                            }
                                        });
                                        hOkDialog.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return;
                            }
                            try {
                                roomhot = api999968Response.getResult().getHot();
                                RefreshHotString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            rank3Models = api999968Response.getResult().getRank_models();
                            refreshRanks();
                            break;
                        case 999945:
                            ApiStringResponse api999945Response = (ApiStringResponse) result;
                            if (api999945Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (api999945Response.isSuccessed()) {
                                realWaitExit();
                            } else {
                                showToast(api999945Response.getMsg());
                            }
                            break;
                        case InterfaceAddress.I_SEVEN_SEND:
                        case InterfaceAddress.I_UP_MIC:
                            ApiStringResponse api999988Response = (ApiStringResponse) result;
                            if (api999988Response == null) {
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + reqType);
                                return;
                            }
                            if (!api999988Response.isSuccessed()) {
                                mContext.showToast(api999988Response.getMsg());
                            }
                            break;
                        case InterfaceAddress.I_ROOM_BLACK_ADD:
                            // 设置麦序
                            ApiStringResponse api999975Response = (ApiStringResponse) result;
                            if (api999975Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                                return;
                            }
                            if (!api999975Response.isSuccessed()) {
                                showToast(api999975Response.getMsg());
                            } else {
                                showToast(getStrRes(R.string.user_page_success_set));
                            }
                            break;
                        case InterfaceAddress.I_ROOM_FOLLOW:
                            // 关注主播
                            ApiStringResponse api999976Response = (ApiStringResponse) result;
                            if (api999976Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                                return;
                            }
                            if (!api999976Response.isSuccessed()) {
                                showToast(api999976Response.getMsg());
                            } else {
                                mBinding.ivGuanzhu.setVisibility(View.GONE);
                                if (roomModel != null) {
                                    roomModel.setIs_follow("true");
                                }
                                sendChannelMessage(BaseJson.toJson(RoomMsgUtil.PushAttentOver(mContext.getSafeUser())));
                            }
                            break;
                        case InterfaceAddress.I_ROOM_KICK:
                            ApiStringResponse apiStringResponse = (ApiStringResponse) result;
                            if (apiStringResponse == null) {
                                return;
                            }
                            mContext.showToast(apiStringResponse.getMsg());
                            break;
                        case URL_CHECK_DANMAKU_REQUEST:
                            // 聊天室请求发送弹幕
                            ApiObjResponse<DanmakuModel> api602912720Response = (ApiObjResponse<DanmakuModel>) result;
                            if (result == null) {
                                return;
                            }
                            if (!api602912720Response.isSuccessed() || api602912720Response.getResult() == null) {
                                showToast(api602912720Response.getMsg());
                            } else {
                                DanmakuModel model = api602912720Response.getResult();

                                if ("1".equals(model.getMoney_type())) {
                                    SingleInfoDialog singleInfoDialog = new SingleInfoDialog(mContext);
                                    singleInfoDialog.setShowType(0);
                                    singleInfoDialog.setInfo(mContext.getString(R.string.nidezuanshiyuebuzu7));
                                    singleInfoDialog.setOkStr(mContext.getString(R.string.plate_pay));
                                    singleInfoDialog.setCallBack(new SingleInfoCallBack() {
                                        @Override
                                        public void infoOk(InfoCallBackModel model) {
                                            // 充值
                                            Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                            mContext.startActivity(intent);
                                        }

                                        @Override
                                        public void infoRemind() {
                                        }

                                        @Override
                                        public void infoCancel() {
                                        }
                                    });
                                    singleInfoDialog.show();
                                } else if ("2".equals(model.getMoney_type())) {
                                    String contentStr = model.getContent();
                                    SingleInfoDialog singleInfoDialog = new SingleInfoDialog(mContext);
                                    singleInfoDialog.setShowType(1);
                                    singleInfoDialog.setInfo(mContext.getString(R.string.gold_diamond_no));
                                    singleInfoDialog.setOkStr(mContext.getString(R.string.single_again));
                                    singleInfoDialog.setCancelStr(mContext.getString(R.string.single_refuse));
                                    singleInfoDialog.setCallBack(new SingleInfoCallBack() {
                                        @Override
                                        public void infoOk(InfoCallBackModel model) {
                                            //请求
                                            CheckMsgDanmaku(contentStr, "1");
                                        }

                                        @Override
                                        public void infoRemind() {
                                        }

                                        @Override
                                        public void infoCancel() {
                                        }
                                    });
                                    singleInfoDialog.show();
                                } else {
                                    UserModel userModel = mContext.getSafeUser();
                                    userModel.setDiamond_num(model.getDiamond_num());
                                    userModel.setCoin_num(model.getCoin_num());
                                    mContext.setUser(userModel);
                                    sendToDanmakuMsg(model.getContent(), api602912720Response.getResult().getIcon_url());
                                }

                            }
                            break;
                        case INT_BOSS_RULE:
                            // 当前丰收值座驾详情
                            ApiObjResponse<SeatRuleModel> apiString700060Response = (ApiObjResponse<SeatRuleModel>) result;
                            if (apiString700060Response != null && apiString700060Response.isSuccessed() && apiString700060Response.getResult() != null) {
                                try {
                                    SeatRuleModel seatRuleModel = apiString700060Response.getResult();
                                    SeatGradeModel seatModel = null;
                                    // 国际化使用
                                    SeatGradeModel en_model = seatRuleModel.getEn();

                                    if (LanguageUtil.languageIsAr()) {
                                        seatModel = seatRuleModel.getAr();
                                    } else {
                                        seatModel = en_model;
                                    }
                                    HSeatHelpDialog hSeatHelpDialog = new HSeatHelpDialog(mContext);
                                    hSeatHelpDialog.setModel(seatModel);
                                    hSeatHelpDialog.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (apiString700060Response != null) {
                                    showToast(apiString700060Response.getMsg());
                                } else {
                                    showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                }
                            }
                            break;
                        case InterfaceAddress.I_MIC_STATE:
                            // 聊天室vip权益
                            ApiObjResponse<UserVipMuteModel> apiObjResponsef999985Response = (ApiObjResponse<UserVipMuteModel>) result;
                            if (apiObjResponsef999985Response == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (apiObjResponsef999985Response.isSuccessed() && apiObjResponsef999985Response.getResult() != null) {
                                if (!TextUtils.isEmpty(apiObjResponsef999985Response.getResult().getInfo())) {
                                    String msg = apiObjResponsef999985Response.getResult().getInfo();
                                    Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                                    TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_aristocracy_toast_ui, null);
                                    toast.setView(view);
                                    view.setText(msg);
                                    toast.show();
                                }
                            } else {
                                Toast toast = Toast.makeText(mContext, apiObjResponsef999985Response.getMsg(), Toast.LENGTH_SHORT);
                                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_aristocracy_toast_ui, null);
                                toast.setView(view);
                                view.setText(apiObjResponsef999985Response.getMsg());
                                toast.show();
                            }
                            break;
                        case URL_GET_GIFT_LIST_REQUEST:
                            // 送礼物礼物列表
                            ApiListResponse<GiftModel> giftModelDataApiResponse = (ApiListResponse<GiftModel>) result;
                            if (giftModelDataApiResponse == null) {
                                return;
                            }
                            if (giftModelDataApiResponse.isSuccessed()) {
                                List<GiftModel> datasList = giftModelDataApiResponse.getResult();
                                giftModelList = datasList;
                            } else {
                                showToast(giftModelDataApiResponse.getMsg());
                            }
                            break;
                        case URL_SENT_GIFT:
                            // 赠送礼物
                            try {
                                mContext.closeLoadingDialog();
                                ApiObjResponse<SendGfitModel> sendGfitModel = (ApiObjResponse<SendGfitModel>) result;
                                if (result == null) {
                                    showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                                    return;
                                }
                                if (sendGfitModel.isSuccessed()) {
                                    UserModel userModel = mContext.getSafeUser();
                                    userModel.setDiamond_num(sendGfitModel.getResult().getDiamond_num());
                                    userModel.setCoin_num(sendGfitModel.getResult().getCoin_num());
                                    mContext.setUser(userModel);
                                } else {
                                    showToast(sendGfitModel.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case URL_USE_MICFACE_MF_LIST_REQUEST:
                            // 主动获取最新的个人信息
                            try {
                                mContext.closeLoadingDialog();
                                ApiObjResponse<UserModel> apiObjUserResponse = (ApiObjResponse<UserModel>) result;
                                if (result == null || !apiObjUserResponse.isSuccessed()) {
                                    try {
                                        showToast(apiObjUserResponse.getMsg());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                                UserModel q_user = apiObjUserResponse.getResult();
                                UserModel user = mContext.getSafeUser();
                                user.setDiamond_num(q_user.getDiamond_num());
                                user.setCoin_num(q_user.getCoin_num());
                                mContext.setUser(user);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case INT_GAME_TEN:
                            // ten 游戏基础信息
                            ApiListResponse<GameTenAllModel> tenAllResponse71 = (ApiListResponse<GameTenAllModel>) result;
                            if (tenAllResponse71 != null && tenAllResponse71.isSuccessed() && tenAllResponse71.getResult() != null
                                    && tenAllResponse71.getResult().size() == 3) {
                                try {
                                    List<GameTenAllModel> tenModels = tenAllResponse71.getResult();
                                    HGameTenDialog hGameTenDialog = new HGameTenDialog(mContext);
                                    hGameTenDialog.setModels(tenModels);
                                    hGameTenDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                                            // 返回键抬起时通知结束游戏
                                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                                PlateSendModel model = new PlateSendModel();
                                                model.setMsg_type("2111");
                                                model.setGame_type("ten");
                                                model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                                                model.setType("end");
                                                SendServiceMqttMsg(model);
                                            }
                                            return false;
                                        }
                                    });
                                    hGameTenDialog.setCallBack(new GameTenCallBack() {
                                        @Override
                                        public void start(String s) {
                                            PlateSendModel model = new PlateSendModel();
                                            model.setMsg_type("2111");
                                            model.setGame_type("ten");
                                            model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                                            model.setType("end");
                                            SendServiceMqttMsg(model);
                                        }

                                        @Override
                                        public void stop(String s, String s1) {
                                            endGameTen(s, s1);
                                        }

                                        @Override
                                        public void help() {
                                            gameHelp("ten");
                                        }
                                    });
                                    hGameTenDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (tenAllResponse71 != null) {
                                showToast(tenAllResponse71.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case INT_GAME_TEN_END:
                            // ten 游戏结果
                            ApiObjResponse<GameTenResultModel> tenResultResponse72 = (ApiObjResponse<GameTenResultModel>) result;
                            if (tenResultResponse72 != null && tenResultResponse72.isSuccessed() && tenResultResponse72.getResult() != null) {
                                try {
                                    GameTenResultModel tenResultModel = tenResultResponse72.getResult();
                                    String win_coin = tenResultModel.getWin_coin();
                                    Double now_second = tenResultModel.getNow_second();
                                    UserModel userModel = mContext.getSafeUser();
                                    userModel.setDiamond_num(tenResultModel.getDiamond_num());
                                    userModel.setCoin_num(tenResultModel.getCoin_num());
                                    mContext.setUser(userModel);
                                    EventUtil.post(new RefreshBalanceEvent());
                                    if ("1".equals(tenResultModel.getShow_msg())) {
                                        sendChannelMessage(BaseJson.toJson(RoomMsgUtil.pushGameTen(mContext.getSafeUser().getNickname(), win_coin)));
                                    }
                                    HGameTenResultDialog hGameTenResultDialog = new HGameTenResultDialog(mContext);
                                    hGameTenResultDialog.setNeed_coid(win_coin);
                                    hGameTenResultDialog.setNow_second(now_second);
                                    hGameTenResultDialog.setCallBack(new GameTenCallBack() {
                                        @Override
                                        public void help() {
                                            gameHelp("ten");
                                        }

                                        @Override
                                        public void start(String s) {
                                        }

                                        @Override
                                        public void stop(String s, String s1) {
                                        }
                                    });
                                    hGameTenResultDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (tenResultResponse72 != null) {
                                showToast(tenResultResponse72.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case INT_GAME_PLATE_RULE:
                            // 基础请求
                            ApiObjResponse<PlateStartModel> apiObjResponse73 = (ApiObjResponse<PlateStartModel>) result;
                            if (apiObjResponse73 != null && apiObjResponse73.isSuccessed() && apiObjResponse73.getResult() != null) {
                                try {
                                    PlateStartModel model73 = apiObjResponse73.getResult();
                                    if (model73 != null) {
                                        if ("TurnNew".equals(model73.getGame_type())) {
                                            // 转盘
                                            HPlateStartDialog plateDialog = new HPlateStartDialog(mContext);
                                            plateDialog.setModel(model73);
                                            plateDialog.setCallBack(new PlateStartCallBack() {
                                                @Override
                                                public void select(String coin_num, String person_num) {
                                                    PlateSendModel model = new PlateSendModel();
                                                    model.setCoin_num_need(coin_num);
                                                    model.setPeople_num(person_num);
                                                    model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                                                    model.setMsg_type("2079");
                                                    model.setGame_type("TurnNew");
                                                    model.setMoney_type("2");
                                                    SendServiceMqttMsg(model);
                                                }

                                                @Override
                                                public void help() {
                                                    gameHelp("TurnNew");
                                                }

                                                @Override
                                                public void rank() {
                                                    try {
                                                        HPlateRankDialog platerankDialog = new HPlateRankDialog(mContext);
                                                        platerankDialog.setRoomid(room_id);
                                                        platerankDialog.show();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            plateDialog.show();
                                        } else if ("dice".equals(model73.getGame_type())) {
                                            //骰子
                                            HDiceStartDialog diceStartDialog = new HDiceStartDialog(mContext);
                                            diceStartDialog.setModel(model73);
                                            diceStartDialog.setCallBack(new PlateStartCallBack() {
                                                @Override
                                                public void select(String coin_num, String person_num) {
                                                    DiceSendModel model = new DiceSendModel();
                                                    model.setCoin_num_need(coin_num);
                                                    model.setPeople_num(person_num);
                                                    model.setPk_fa_wowoid(mContext.getSafeUser().getWowo_id());
                                                    model.setMsg_type("2090");
                                                    model.setGame_type("dice");
                                                    model.setMoney_type("2");
                                                    SendServiceMqttMsg(model);
                                                }

                                                @Override
                                                public void help() {
                                                    gameHelp("dice");
                                                }

                                                @Override
                                                public void rank() {
                                                    try {
                                                        HDiceHistoryDialog diceHistoryDialog = new HDiceHistoryDialog(mContext);
                                                        diceHistoryDialog.setRoomid(room_id);
                                                        diceHistoryDialog.show();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            diceStartDialog.show();
                                        } else if ("TurnNew1_9".equals(model73.getGame_type())) {
                                            TurnStartDialog turnStartDialog = new TurnStartDialog(mContext);
                                            turnStartDialog.setModel(model73);
                                            turnStartDialog.setCallBack(new PlateStartCallBack() {
                                                @Override
                                                public void select(String coin_num, String person_num) {
                                                    turnInvite(coin_num, person_num, "2");
                                                }

                                                @Override
                                                public void help() {
                                                    gameHelp("TurnNew1_9");
                                                }

                                                @Override
                                                public void rank() {
                                                }
                                            });
                                            turnStartDialog.show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (apiObjResponse73 != null) {
                                showToast(apiObjResponse73.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case URL_SIGN_IN:
                            // 签到
                            ApiStringResponse stringResponse61 = (ApiStringResponse) result;
                            if (stringResponse61 == null) {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                return;
                            }
                            if (stringResponse61.isSuccessed()) {
                                try {
                                    if (roomModel != null && roomModel.getSign_info() != null) {
                                        RoomSignModel signInfo = roomModel.getSign_info();
                                        signInfo.setIs_sign(1);
                                        roomModel.setSign_info(signInfo);
                                        HNoviceOverDialog hNoviceOverDialog = new HNoviceOverDialog(mContext);
                                        hNoviceOverDialog.setSign_info(signInfo);
                                        hNoviceOverDialog.show();
                                    }
                                    mBinding.rlDay.setVisibility(View.GONE);
                                    if (mSignTimer != null) {
                                        mSignTimer.cancel();
                                        mSignTimer.purge();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                showToast(stringResponse61.getMsg());
                            }
                            break;
                        case INT_GAME_HELP:
                            // 教程请求
                            ApiObjResponse<GameHelpModel> apiObjResponse81 = (ApiObjResponse<GameHelpModel>) result;
                            if (apiObjResponse81 != null && apiObjResponse81.isSuccessed() && apiObjResponse81.getResult() != null) {
                                try {
                                    GameHelpModel model = apiObjResponse81.getResult();
                                    if (model != null) {

                                        int show_type = -1;
                                        switch (model.getGame_type()) {
                                            case "ten":
                                                show_type = 0;
                                                break;
                                            case "TurnNew":
                                                show_type = 1;
                                                break;
                                            //骰子
                                            case "dice":
                                                show_type = 2;
                                                break;
                                            case "TurnNew1_9":
                                                show_type = 3;
                                                break;
                                        }
                                        switch (show_type) {
                                            case 0:

                                                HGameTenHelpDialog hGameTenHelpDialog = new HGameTenHelpDialog(mContext);
                                                hGameTenHelpDialog.setGameTitle(LanguageUtil.getLanguageTitle(model));
                                                hGameTenHelpDialog.setGameInfo(LanguageUtil.getLanguageString(model));
                                                hGameTenHelpDialog.setShow_type(1);
                                                hGameTenHelpDialog.show();
                                                break;
                                            // 转盘
                                            case 1:
                                                HGameTenHelpDialog hplateHelpDialog = new HGameTenHelpDialog(mContext);
                                                hplateHelpDialog.setGameTitle(LanguageUtil.getLanguageTitle(model));
                                                hplateHelpDialog.setGameInfo(LanguageUtil.getLanguageString(model));
                                                hplateHelpDialog.setShow_type(2);
                                                hplateHelpDialog.show();
                                                break;
                                            // 骰子
                                            case 2:
                                                HGameTenHelpDialog diceHelpDialog = new HGameTenHelpDialog(mContext);
                                                diceHelpDialog.setGameTitle(LanguageUtil.getLanguageTitle(model));
                                                diceHelpDialog.setGameInfo(LanguageUtil.getLanguageString(model));
                                                diceHelpDialog.setShow_type(3);
                                                diceHelpDialog.show();
                                                break;
                                            case 3:
                                                TurnHelpDialog turnHelpDialog = new TurnHelpDialog(mContext);
                                                turnHelpDialog.setGameInfo(LanguageUtil.getLanguageString(model));
                                                turnHelpDialog.show();
                                                break;
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (apiObjResponse81 != null) {
                                showToast(apiObjResponse81.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case INT_TURN_INVITE:
                            ApiObjResponse<BoxResultModel> turnStartResponse313 = (ApiObjResponse<BoxResultModel>) result;
                            if (turnStartResponse313 != null && turnStartResponse313.isSuccessed() && turnStartResponse313.getResult() != null) {
                                BoxResultModel boxResultModelResult313 = turnStartResponse313.getResult();
                                if ("1".equals(boxResultModelResult313.getBack_status())) {
                                    if ("1".equals(boxResultModelResult313.getIs_cz())) {
                                        // 充值
                                        TurnInfoDialog turnInfoDialog = new TurnInfoDialog(mContext);
                                        turnInfoDialog.setShowType(0);
                                        turnInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult313.getPk_invite_msg_lan()));
                                        turnInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        turnInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        turnInfoDialog.setParams(boxResultModelResult313.getParams());
                                        turnInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        turnInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult313.getIs_cz())) {
                                        TurnInfoDialog turnInviteDialog = new TurnInfoDialog(mContext);
                                        turnInviteDialog.setShowType(0);
                                        turnInviteDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult313.getPk_invite_msg_lan()));
                                        turnInviteDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        turnInviteDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        turnInviteDialog.setParams(boxResultModelResult313.getParams());
                                        turnInviteDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次发送
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        PlateSendModel model = plateInfoModel.getParams();
                                                        turnInvite(model.getCoin_num_need(), model.getPeople_num(), "1");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        turnInviteDialog.show();
                                    }
                                } else if ("2".equals(boxResultModelResult313.getBack_status())) {
                                    String show_msg = LanguageUtil.getLanguageString(boxResultModelResult313.getPk_invite_msg_lan());
                                    if (!StringUtil.isBlank(show_msg)) {
                                        showToast(show_msg);
                                    }
                                }
                            } else if (turnStartResponse313 != null) {
                                showToast(turnStartResponse313.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case INT_TURN_AGREE:
                            ApiObjResponse<BoxResultModel> turnAgreeResponse314 = (ApiObjResponse<BoxResultModel>) result;
                            if (turnAgreeResponse314 != null && turnAgreeResponse314.isSuccessed() && turnAgreeResponse314.getResult() != null) {
                                BoxResultModel boxResultModelResult314 = turnAgreeResponse314.getResult();
                                if ("1".equals(boxResultModelResult314.getBack_status())) {
                                    if ("1".equals(boxResultModelResult314.getIs_cz())) {
                                        // 充值
                                        TurnInfoDialog turnInfoDialog = new TurnInfoDialog(mContext);
                                        turnInfoDialog.setShowType(0);
                                        turnInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult314.getPk_invite_msg_lan()));
                                        turnInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        turnInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        turnInfoDialog.setParams(boxResultModelResult314.getParams());
                                        turnInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        turnInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult314.getIs_cz())) {
                                        TurnInfoDialog turnAgreeDialog = new TurnInfoDialog(mContext);
                                        turnAgreeDialog.setShowType(0);
                                        turnAgreeDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult314.getPk_invite_msg_lan()));
                                        turnAgreeDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        turnAgreeDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        turnAgreeDialog.setParams(boxResultModelResult314.getParams());
                                        turnAgreeDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次发送
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        PlateSendModel model = plateInfoModel.getParams();
                                                        turnAgree(model.getPk_is_agree(), model.getLinkid(), "1");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        turnAgreeDialog.show();
                                    }
                                } else if ("4".equals(boxResultModelResult314.getBack_status())) {
                                    String show_msg = LanguageUtil.getLanguageString(boxResultModelResult314.getPk_invite_msg_lan());
                                    if (!StringUtil.isBlank(show_msg)) {
                                        showToast(show_msg);
                                    }
                                }
                            } else if (turnAgreeResponse314 != null) {
                                showToast(turnAgreeResponse314.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case INT_BOX_RULE:
                            // 基础请求
                            ApiObjResponse<PlateStartModel> apiObjResponse10 = (ApiObjResponse<PlateStartModel>) result;
                            if (apiObjResponse10 != null && apiObjResponse10.isSuccessed() && apiObjResponse10.getResult() != null) {
                                try {
                                    PlateStartModel model10 = apiObjResponse10.getResult();
                                    BoxStartDialog boxStartPlateDialog = new BoxStartDialog(mContext);
                                    boxStartPlateDialog.setModel(model10);
                                    boxStartPlateDialog.setCallBack(new BoxStartCallBack() {
                                        @Override
                                        public void select(String coin_num, String person_num, String shuliang) {
                                            try {
                                                // 正常开始游戏
                                                HashMap<String, String> params10 = getBaseParams();
                                                params10.put("coin_num_need", coin_num);
                                                params10.put("money_type", "2");
                                                params10.put("people_num", person_num);
                                                params10.put("flag_num", shuliang);
                                                params10.put("game_type", "newFlag");
                                                params10.put("pk_fa_wowoid", mContext.getSafeUser().getWowo_id());
                                                params10.put("roomid", room_id);
                                                startHttp("POST", InterfaceAddress.URL_BOX_START, params10, INT_BOX_START);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    boxStartPlateDialog.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (apiObjResponse10 != null) {
                                showToast(apiObjResponse10.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case INT_BOX_START:
                            // 新箱子开始
                            ApiObjResponse<BoxResultModel> startApiObjResponse11 = (ApiObjResponse<BoxResultModel>) result;
                            if (startApiObjResponse11 != null && startApiObjResponse11.isSuccessed() && startApiObjResponse11.getResult() != null) {
                                BoxResultModel boxResultModelResult11 = startApiObjResponse11.getResult();
                                if ("1".equals(boxResultModelResult11.getBack_status())) {
                                    if ("1".equals(boxResultModelResult11.getIs_cz())) {
                                        // 充值
                                        HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                                        hPlateInfoDialog.setShowType(0);
                                        hPlateInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult11.getPk_invite_msg_lan()));
                                        hPlateInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        hPlateInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        hPlateInfoDialog.setParams(boxResultModelResult11.getParams());
                                        hPlateInfoDialog.setNewFlag(true);
                                        hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        hPlateInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult11.getIs_cz())) {
                                        HPlateInfoDialog pkInviteDialog = new HPlateInfoDialog(mContext);
                                        pkInviteDialog.setShowType(0);
                                        pkInviteDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult11.getPk_invite_msg_lan()));
                                        pkInviteDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        pkInviteDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        pkInviteDialog.setParams(boxResultModelResult11.getParams());
                                        pkInviteDialog.setNewFlag(true);
                                        pkInviteDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次发送
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        PlateSendModel model = plateInfoModel.getParams();
                                                        HashMap<String, String> params10 = getBaseParams();
                                                        params10.put("coin_num_need", model.getCoin_num_need());
                                                        params10.put("money_type", "1");
                                                        params10.put("people_num", model.getPeople_num());
                                                        params10.put("flag_num", model.getFlag_num());
                                                        params10.put("game_type", "newFlag");
                                                        params10.put("pk_fa_wowoid", mContext.getSafeUser().getWowo_id());
                                                        params10.put("roomid", room_id);
                                                        startHttp("POST", InterfaceAddress.URL_BOX_START, params10, INT_BOX_START);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        pkInviteDialog.show();
                                    }
                                } else if ("2".equals(boxResultModelResult11.getBack_status())) {
                                    String show_msg = LanguageUtil.getLanguageString(boxResultModelResult11.getPk_invite_msg_lan());
                                    if (!StringUtil.isBlank(show_msg)) {
                                        showToast(show_msg);
                                    }
                                }
                            } else if (startApiObjResponse11 != null) {
                                showToast(startApiObjResponse11.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case INT_BOX_AGREE:
                            // 新箱子跟注
                            ApiObjResponse<BoxResultModel> agreeApiObjResponse12 = (ApiObjResponse<BoxResultModel>) result;
                            if (agreeApiObjResponse12 != null && agreeApiObjResponse12.isSuccessed() && agreeApiObjResponse12.getResult() != null) {
                                BoxResultModel boxResultModelResult12 = agreeApiObjResponse12.getResult();
                                if ("1".equals(boxResultModelResult12.getBack_status())) {
                                    if ("1".equals(boxResultModelResult12.getIs_cz())) {
                                        // 充值
                                        HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                                        hPlateInfoDialog.setShowType(0);
                                        hPlateInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult12.getPk_invite_msg_lan()));
                                        hPlateInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        hPlateInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        hPlateInfoDialog.setParams(boxResultModelResult12.getParams());
                                        hPlateInfoDialog.setNewFlag(true);
                                        hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        hPlateInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult12.getIs_cz())) {
                                        HPlateInfoDialog pkInviteDialog = new HPlateInfoDialog(mContext);
                                        pkInviteDialog.setShowType(0);
                                        pkInviteDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult12.getPk_invite_msg_lan()));
                                        pkInviteDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        pkInviteDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        pkInviteDialog.setParams(boxResultModelResult12.getParams());
                                        pkInviteDialog.setNewFlag(true);
                                        pkInviteDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次发送
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        HashMap<String, String> params10 = getBaseParams();
                                                        params10.put("money_type", "1");
                                                        params10.put("game_type", "newFlag");
                                                        params10.put("send_wowoid", mContext.getSafeUser().getWowo_id());
                                                        params10.put("roomid", room_id);
                                                        if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                            PlateSendModel model = plateInfoModel.getParams();
                                                            params10.put("linkid", model.getLinkid());
                                                            params10.put("pk_is_agree", model.getPk_is_agree());
                                                        }
                                                        startHttp("POST", InterfaceAddress.URL_BOX_AGREE, params10, INT_BOX_AGREE);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        pkInviteDialog.show();
                                    }
                                } else if ("4".equals(boxResultModelResult12.getBack_status())) {
                                    String show_msg = LanguageUtil.getLanguageString(boxResultModelResult12.getPk_invite_msg_lan());
                                    if (!StringUtil.isBlank(show_msg)) {
                                        showToast(show_msg);
                                    }
                                }
                            } else if (agreeApiObjResponse12 != null) {
                                showToast(agreeApiObjResponse12.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                            }
                            break;
                        case INT_BOX_OPEN:
                            // 新箱子开奖
                            ApiObjResponse<BoxResultModel> openapiObjResponse14 = (ApiObjResponse<BoxResultModel>) result;
                            if (openapiObjResponse14 != null && openapiObjResponse14.isSuccessed() && openapiObjResponse14.getResult() != null) {
                                BoxResultModel boxResultModelResult14 = openapiObjResponse14.getResult();
                                if ("1".equals(boxResultModelResult14.getBack_status())) {
                                    if ("1".equals(boxResultModelResult14.getIs_cz())) {
                                        // 充值
                                        HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                                        hPlateInfoDialog.setShowType(0);
                                        hPlateInfoDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult14.getPk_invite_msg_lan()));
                                        hPlateInfoDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        hPlateInfoDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        hPlateInfoDialog.setParams(boxResultModelResult14.getParams());
                                        hPlateInfoDialog.setNewFlag(true);
                                        hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 充值
                                                try {
                                                    Intent intent = new Intent(mContext, HPayCoinActivity.class);
                                                    mContext.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        hPlateInfoDialog.show();
                                    } else if ("2".equals(boxResultModelResult14.getIs_cz())) {
                                        HPlateInfoDialog pkInviteDialog = new HPlateInfoDialog(mContext);
                                        pkInviteDialog.setShowType(0);
                                        pkInviteDialog.setInfo(LanguageUtil.getLanguageString(boxResultModelResult14.getPk_invite_msg_lan()));
                                        pkInviteDialog.setStrOk(mContext.getString(R.string.plate_yes));
                                        pkInviteDialog.setStrCancel(mContext.getString(R.string.plate_no));
                                        pkInviteDialog.setParams(boxResultModelResult14.getParams());
                                        pkInviteDialog.setNewFlag(true);
                                        pkInviteDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel plateInfoModel) {
                                                // 再次开奖
                                                try {
                                                    if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                        HashMap<String, String> params10 = getBaseParams();
                                                        params10.put("money_type", "1");
                                                        params10.put("game_type", "newFlag");
                                                        params10.put("send_wowoid", mContext.getSafeUser().getWowo_id());
                                                        params10.put("roomid", room_id);
                                                        if (plateInfoModel != null && plateInfoModel.getParams() != null) {
                                                            PlateSendModel model = plateInfoModel.getParams();
                                                            params10.put("linkid", model.getLinkid());
                                                            params10.put("index", model.getIndex());
                                                        }
                                                        startHttp("POST", InterfaceAddress.URL_BOX_OPEN, params10, INT_BOX_OPEN);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel plateInfoModel) {
                                            }
                                        });
                                        pkInviteDialog.show();
                                    }
                                }
                            }
                            break;
                        case InterfaceAddress.I_URL_VIP_OPEN_ROOM_TIPS:
                            ApiStringResponse openRoomResponse = (ApiStringResponse) result;
                            closeLoadingDialog();
                            if (openRoomResponse != null && !openRoomResponse.isSuccessed()) {
                                showToast(openRoomResponse.getMsg());
                            }
                            mBinding.ivOpenRoom.setImageResource(R.drawable.icon_open_room_select_yes);
                            mBinding.tvOpenRoom.setText(R.string.text_yikaifangtongzhi);
                            mBinding.tvOpenRoom.setTextColor(0xFFFFEAC9);
                            mBinding.llOpenRoomLayout.setOnClickListener(view -> {
                            });
                            break;
                        case InterfaceAddress.I_URL_ROCKET_PROCESS:
                            // 火箭进度
                            ApiObjResponse<RoomRocketProgressModel> apiObjResponse60 = (ApiObjResponse<RoomRocketProgressModel>) result;
                            if (apiObjResponse60 == null) {
                                break;
                            }
                            if (apiObjResponse60.isSuccessed()) {
                                mBinding.rrProgress.setType(apiObjResponse60.getResult().getLevel());
                                mBinding.rrProgress.setProgress(apiObjResponse60.getResult().getCurrent(), apiObjResponse60.getResult().getOpen(), apiObjResponse60.getResult().getLast_open_num());
                                showRoomRocket(apiObjResponse60.getResult().getSvga(), apiObjResponse60.getResult().getLevel());
                            }
                            break;
                        case InterfaceAddress.I_URL_LOCK_ROOM_NEED_ZS:
                            // 取锁房需要砖石
                            ApiObjResponse<LockRoomNeedZSModel> lockRoomNeedZSModel = (ApiObjResponse<LockRoomNeedZSModel>) result;
                            if (lockRoomNeedZSModel != null) {
                                if (lockRoomNeedZSModel.isSuccessed()) {
                                    lock_need_zs = lockRoomNeedZSModel.getResult().getLock_need_price();
                                }
                            }
                            break;
                        case InterfaceAddress.I_ROOM_SYNC:
                            //进房vip信息
                            ApiObjResponse<RoomFirstModel> response999991 = (ApiObjResponse<RoomFirstModel>) result;
                            if (response999991 == null) {
                                showToast(mContext.getString(R.string.user_page_error_net));
                                return;
                            }
                            if (response999991.isSuccessed() && response999991.getResult() != null) {
                                mRoomFirstVipInfoModel = response999991.getResult();
                                roomModel = mRoomFirstVipInfoModel.getRoom_info();

                                //记录一下进入时间，用于显示到麦后的时间
                                if (mRoomFirstVipInfoModel.getMic_state_second() > 2) {
                                    CMMKVUtils.enter(room_id, (System.currentTimeMillis() / 1000) + mRoomFirstVipInfoModel.getMic_state_second());
                                } else {
                                    CMMKVUtils.enter(room_id, 0);
                                }

                                initData();

                                List<MicPlaceModel> micPlaceInfos = new ArrayList<>();

                                if (mRoomFirstVipInfoModel.getSing_micPlaceInfo() != null) {

                                    micPlaceInfos.add(mRoomFirstVipInfoModel.getSing_micPlaceInfo());

                                } else {
                                    MicPlaceModel uPlaceModel = new MicPlaceModel();
                                    uPlaceModel.setMic_num(666);
                                    uPlaceModel.setMic_nickname(mContext.getString(R.string.sing_zhuchiren));
                                    uPlaceModel.setMic_state(1);
                                    setMicDataClear(uPlaceModel);
                                    micPlaceInfos.add(uPlaceModel);
                                }
                                hostAdapter.setNewData(micPlaceInfos);

                                refreshSingShow(mRoomFirstVipInfoModel.getAll_mic_list());

                                initAdminIds(mRoomFirstVipInfoModel.getAdmin_ids_new());
                                CheckMyMicState();

                                mBinding.getRoot().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendToFollowMsg();
                                    }
                                }, 500);

                                if (mRoomFirstVipInfoModel.getAll_mic_list() != null && mRoomFirstVipInfoModel.getAll_mic_list().size() > 0 && mRoomFirstVipInfoModel.getAll_mic_list().get(0) != null) {
                                    refreshSingTime(mRoomFirstVipInfoModel.getAll_mic_list().get(0).getMic_wowo_id(), mRoomFirstVipInfoModel.getAll_mic_list().get(0).getSing_second());
                                }

                                if (mRoomFirstVipInfoModel != null) {
                                    //如果我是vip，并且房间开放vip功能
                                    if (mRoomFirstVipInfoModel.getVip_open_room() == 1) {
                                        mBinding.llOpenRoomLayout.setVisibility(View.VISIBLE);
                                        if (mRoomFirstVipInfoModel.getOpen_room() == 1) {
                                            mBinding.ivOpenRoom.setImageResource(R.drawable.icon_open_room_select_yes);
                                            mBinding.tvOpenRoom.setText(R.string.text_yikaifangtongzhi);
                                            mBinding.tvOpenRoom.setTextColor(0xFFFFEAC9);
                                        }
                                    }
                                    //区分vip等级显示弹幕按钮
                                    if (mContext.getUser_2().getVip_model() != null && mRoomFirstVipInfoModel != null
                                            && mContext.getUser_2().getVip_level() >= mContext.getUser_2().getVip_model().getRoom_barrage_need_level()) {
                                        mBinding.tvBtnDanmuVipOn.setText(UserNameColorUtils.getUserVipLevelName(mContext, mRoomFirstVipInfoModel.getVip_level()));
                                        mBinding.tvBtnDanmuVipOn.setBackgroundResource(UserNameColorUtils.getUserVipLevelDanmuBg(mContext, mRoomFirstVipInfoModel.getVip_level(),false));
                                    } else {
                                        mBinding.tvBtnDanmuVipOn.setText(R.string.text_guizu);
                                        mBinding.tvBtnDanmuVipOn.setBackgroundResource(R.drawable.icon_vip_select_no_1);
                                    }
                                    //更新进房信息
                                    String roomVipString = CGsonUtils.toJson(mRoomFirstVipInfoModel);
                                    CMMKVUtils.enter("user_room_vip_info", roomVipString);
                                } else {
                                    //更新进房信息
                                    CMMKVUtils.enter("user_room_vip_info", "");
                                }
                            } else {
                                showToast(response999991.getMsg());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailureCallback(int reqType, int responseCode, Exception error) {
                switch (reqType) {
                    case URL_GET_GIFT_LIST_REQUEST:
                        // 送礼物礼物列表
                    case INT_MIC_UP:
                    case 999968:
                        // 获取人气值
                    case URL_SEND_ROOM_MSG_EVENT:
                        break;
                    case URL_SENT_GIFT:
                        // 赠送礼物
                        showToast(getStrRes(R.string.main_fail_send_gift));
                        break;
                    default:
                        closeLoadingDialog();
                        showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                        break;
                }
            }

        };
    }

    /**
     * 发送礼物到服务器
     */
    private void goSendGift(HashMap params, String to_wowo_ids, String to_micnums, String quantity, String use_account, String gift_id) {
        if (params != null) {
            // The PK tag is added only while the PK panel is in refresh type 1 and its model holds
            // a PK id and both side ids; otherwise the gift is sent untagged.
            if (mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null
                    && mBinding.plGamePk.getModel().getPk_id() != null
                    && mBinding.plGamePk.getModel().getPk_fa_wowo_id() != null
                    && mBinding.plGamePk.getModel().getTo_wowo_id() != null) {
                // A caller-built map is tagged only when it carries to_wowo_ids; without that key
                // it is posted unchanged.
                Object o = params.get("to_wowo_ids");
                if (o != null) {
                    String toWowoId = String.valueOf(o);
                    // A plain contains test on the id text decides the tag. If the recipients
                    // include the initiator, the tag ends in ":fa"; otherwise, if they include the
                    // other side, it ends in ":to". The initiator is tested first, so a gift to
                    // both sides is tagged ":fa". For PK id 88 and a gift to the initiator the
                    // value is "user:88:fa".
                    if (toWowoId.contains(mBinding.plGamePk.getModel().getPk_fa_wowo_id())) {
                        params.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":fa");
                    } else if (toWowoId.contains(mBinding.plGamePk.getModel().getTo_wowo_id())) {
                        params.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":to");
                    }
                }
            }
            startHttp("POST", "https://api.voiceroom.example/room-service/api/gift/gift/send", params, URL_SENT_GIFT);
        } else {
            // Without a prebuilt map the request is built from the arguments, with send type
            // "room" and status "1" fixed.
            HashMap baseParams = getBaseParams();
            baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            baseParams.put("to_wowo_ids", to_wowo_ids);
            baseParams.put("to_micnums", to_micnums);
            baseParams.put("quantity", quantity);
            baseParams.put("room_id", room_id);
            baseParams.put("send_type", "room");
            baseParams.put("use_account", use_account);
            baseParams.put("gift_id", gift_id);
            baseParams.put("status", "1");
            // Same tagging rule as above, applied to the to_wowo_ids argument instead of a map
            // entry.
            if (mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null
                    && mBinding.plGamePk.getModel().getPk_id() != null
                    && mBinding.plGamePk.getModel().getPk_fa_wowo_id() != null
                    && mBinding.plGamePk.getModel().getTo_wowo_id() != null) {
                if (to_wowo_ids.contains(mBinding.plGamePk.getModel().getPk_fa_wowo_id())) {
                    baseParams.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":fa");
                } else if (to_wowo_ids.contains(mBinding.plGamePk.getModel().getTo_wowo_id())) {
                    baseParams.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":to");
                }
            }
            startHttp("POST", "https://api.voiceroom.example/room-service/api/gift/gift/send", baseParams, URL_SENT_GIFT);
        }
    }

    /**
     * Loads the sing gifts with the base parameters only.
     */
    private void goSmallGift() {
        HashMap baseParams = getBaseParams();
        startHttp("POST", "https://api.voiceroom.example/api/user_gift/get_sing_gift", baseParams, InterfaceAddress.I_SING_GIFT_SMALL);
    }

    /**
     * 获取排麦列表
     */
    final void goUpMicList() {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/LineUpList", baseParams, 999920);
    }

    final void goUpPeople() {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/people_num", baseParams, InterfaceAddress.I_SING_UP_PEOPLE);
    }


    /**
     * 提交唱歌邀请的处理结果
     */
    private void lorroTroAgree(String state, String sing_invite_type, String invite_wowo_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("sing_invite_type", sing_invite_type);
        baseParams.put("room_type", room_type + "");
        baseParams.put("state", state);
        baseParams.put("invite_wowo_id", invite_wowo_id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/check_submit_invite", baseParams, InterfaceAddress.I_SING_INVITE_AGREE);
    }


    /**
     * 获取卡牌游戏信息
     */
    private void goSevenStartInfo(String card_id) {
        HashMap baseParams = getBaseParams();
        // The current user is sent as fa_wowo_id, the same key used when starting a game.
        baseParams.put("fa_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/get", baseParams, InterfaceAddress.I_SEVEN_START_INFO);
    }


    /**
     * 同步卡牌游戏状态
     */
    private void goSevenSync() {
        // Only the room id is sent; the game is identified by room alone.
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/sync", baseParams, InterfaceAddress.I_SEVEN_SYNC);
    }

    /**
     * Starts a card game with the current user as initiator, sent as fa_wowo_id.
     */
    private void goSevenInvite(String award_type, String need) {
        HashMap baseParams = getBaseParams();
        baseParams.put("fa_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("award_type", award_type);
        baseParams.put("need", need);
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/initiate", baseParams, InterfaceAddress.I_SEVEN_START);
    }

    /**
     * Withdraws or declines a card game, depending on whether the current user is its initiator.
     */
    private void goSevenCancel(String card_id, String fa_wowo_id) {
        String wowo_id = mContext.getSafeUser().getWowo_id();
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        // The initiator withdraws through un_initiate; any other user declines through agree with
        // state "3". Both paths use request code 999942.
        if (wowo_id != null && wowo_id.equals(fa_wowo_id)) {
            baseParams.put("fa_wowo_id", wowo_id);
            startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/un_initiate", baseParams, 999942);
        } else {
            baseParams.put("fa_wowo_id", fa_wowo_id);
            baseParams.put("to_wowo_id", wowo_id);
            baseParams.put("state", "3");
            startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/agree", baseParams, 999942);
        }

    }

    /**
     * Starts another round; here the current user goes as wowo_id, and need_again is sent under
     * the key "need".
     */
    private void goSevenAgain(String award_type, String need_again) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("award_type", award_type);
        baseParams.put("need", need_again);
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/again_initiate", baseParams, InterfaceAddress.I_SEVEN_AGAIN);
    }

    private void goSevenSend(String card_id, String color, String num, String type) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        baseParams.put("color", color);
        baseParams.put("num", num);
        baseParams.put("type", type);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/send", baseParams, InterfaceAddress.I_SEVEN_SEND);
    }


    private void goSevenTip(String card_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/send_tip", baseParams, InterfaceAddress.I_SEVEN_TIP);
    }

    private void goSevenTuo(String card_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/un_auto_send", baseParams, InterfaceAddress.I_SEVEN_TUO);
    }

    /**
     * 获取PK信息
     */
    private void goPkStartInfo(String pk_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // With a null pk_id the key is left out rather than sent empty.
        if (pk_id != null) {
            baseParams.put("pk_id", pk_id);
        }
        startHttp("POST", "https://api.voiceroom.example/room-service/room/pk/user_pk_get", baseParams, InterfaceAddress.I_ROOM_PK_START_INFO);
    }

    /**
     * PK的sync同步
     */
    private void goPkSync() {
        HashMap baseParams = getBaseParams();
        // Only the room id is sent, as with the card game sync.
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/pk/user_pk_sync", baseParams, InterfaceAddress.I_ROOM_PK_SYNC);
    }


    /**
     * 上麦；0号麦位且非抱麦时改为排麦
     */
    public void goUpMic(int mic_pos, String is_baomic) {
        // Seat 0 without a hold-up ("0") is not taken directly: the user joins the queue instead,
        // and no mic_num is sent.
        if (mic_pos == 0 && "0".equals(is_baomic)) {
            HashMap baseParams = getBaseParams();
            baseParams.put("room_id", room_id);
            baseParams.put("room_type", room_type + "");
            baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/lineUp", baseParams, 999919);
        } else {
            HashMap baseParams = getBaseParams();
            baseParams.put("room_id", room_id);
            baseParams.put("room_type", room_type + "");
            baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            baseParams.put("mic_num", mic_pos + "");
            baseParams.put("is_baomic", is_baomic);
            startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/upper", baseParams, InterfaceAddress.I_UP_MIC);
        }
    }

    public void ToPermission(int mic_pos, String is_baomic) {
        // Going on mic needs RECORD_AUDIO, so the mic request is sent only from onGranted.
        Acp.getInstance(getContext()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO).setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048)).setDeniedMessage(mContext.getString(R.string.text_quanxianshenqing)).setDeniedCloseBtn(mContext.getString(R.string.guanbi)).setDeniedSettingBtn(mContext.getString(R.string.text_shezhiquanxian)).setRationalBtn(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c)).build(), new AcpListener() {
            @Override
            public void onGranted() {
                goUpMic(mic_pos, is_baomic);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // On denial no request is sent; the rationale text is shown again as a toast.
                showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
            }
        });
    }

    /**
     * 下麦
     */
    public void goDownMic(int mic_pos, String sing_state) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("mic_num", mic_pos + "");
        baseParams.put("sing_state", sing_state);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/down", baseParams, InterfaceAddress.I_DOWN_MIC);
    }

    /**
     * 抱人下麦
     */
    private void goOutMic(int mic_pos, String other_wowo_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        // The acting user goes as send_wowo_id and the removed user as to_wowo_id.
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("to_wowo_id", other_wowo_id);
        baseParams.put("mic_num", mic_pos + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/out", baseParams, InterfaceAddress.I_OUT_MIC);
    }

    /**
     * 抱人上麦
     */
    private void goInviteMic(int mic_pos, String other_wowo_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        // Same pair of ids as removal; mic_num is the seat the other user is placed on.
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("to_wowo_id", other_wowo_id);
        baseParams.put("mic_num", mic_pos + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/inviteHandle", baseParams, InterfaceAddress.I_INVITE_MIC);
    }


    final void goMicSync() {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/sync_info", baseParams, InterfaceAddress.I_ROOM_SYNC);
    }

    /**
     * 踢人
     */
    private void goKickRoom(String kick_wowo_id, boolean isVip) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("kick_wowo_id", kick_wowo_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // The boolean goes out as "1" or "0".
        baseParams.put("is_vip", isVip ? "1" : "0");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/kick_out", baseParams, InterfaceAddress.I_ROOM_KICK);
    }

    /**
     * 设置麦位状态
     */
    public void goSetMicPlace(int pos, String mic_state) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("mic_num", pos + "");
        baseParams.put("mic_state", mic_state);
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/state", baseParams, InterfaceAddress.I_MIC_STATE);
    }

    /**
     * 设置麦位状态（指定用户）
     */
    public void goSetMicPlace(int pos, String mic_state, String to_wowo_id, boolean isVip) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("mic_num", pos + "");
        baseParams.put("mic_state", mic_state);
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        // Unlike the overload above, this one also names the target user and the VIP flag; both
        // overloads share request code 999985.
        baseParams.put("is_vip", isVip ? "1" : "0");
        baseParams.put("to_wowo_id", to_wowo_id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/state", baseParams, InterfaceAddress.I_MIC_STATE);
    }

    /**
     * 查询开通房间提示
     */
    public void goOpenRoomTips() {
        // The loading dialog is shown before the request is started.
        showLoadingDialog();
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example//api/room/vipUserOpenRoom", baseParams, InterfaceAddress.I_URL_VIP_OPEN_ROOM_TIPS);
    }

    /**
     * 设置房间密码
     */
    private void goSetRoomPwd(String password) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("password", password);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/set_password", baseParams, InterfaceAddress.I_ROOM_PWD);
    }

    /**
     * 清空心动值
     */
    private void goClearHeart(int mic_num) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("mic_num", mic_num + "");
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_type", room_type + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/clearHeartNum", baseParams, InterfaceAddress.I_CLEAR_HEART);
    }

    /**
     * 设置心动值开关
     */
    private void goSwitchHeart(String status) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("status", status);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/set_xdz_switch", baseParams, InterfaceAddress.I_HEART_SWITCH);
    }

    /**
     * 关注房间
     */
    private void goRoomFollow() {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mine/follow", baseParams, InterfaceAddress.I_ROOM_FOLLOW);
    }

    /**
     * 将用户加入房间黑名单
     */
    private void goRoomBlack(String to_wowo_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("to_wowo_id", to_wowo_id);
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/blacklist/add", baseParams, InterfaceAddress.I_ROOM_BLACK_ADD);
    }

    /**
     * room_id, wowo_id, type, admin_id
     * 添加管理员/删除管理员
     *
     * @param is_admin 0删除管理员，其他添加管理员
     */
    private void goRoomAdmin(String admin_id, String is_admin) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("type", "1");
        baseParams.put("admin_id", admin_id);
        // Only the exact text "0" removes an admin; any other value, null included, adds one. Both
        // calls share request code 999972.
        if ("0".equals(is_admin)) {
            startHttp("POST", "https://api.voiceroom.example/room-service/room/admin/del", baseParams, 999972);
        } else {
            startHttp("POST", "https://api.voiceroom.example/room-service/room/admin/add", baseParams, 999972);
        }
    }


    /**
     * 离开房间，isEnd 决定使用的请求码
     */
    private void goRoomLeave(boolean isEnd) {
        HashMap baseParams = getBaseParams();
        String wowo_id = mContext.getSafeUser().getWowo_id();
        baseParams.put("wowo_id", wowo_id);
        baseParams.put("room_id", room_id);
        // The PK id is sent only when the leaving user is one of the two sides of a PK in refresh
        // type 1; any other user leaves without it.
        if (wowo_id != null && mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null
                && (wowo_id.equals(mBinding.plGamePk.getModel().getPk_fa_wowo_id())
                || wowo_id.equals(mBinding.plGamePk.getModel().getTo_wowo_id()))) {
            baseParams.put("pk_id", mBinding.plGamePk.getModel().getPk_id());
        }

        // Both branches hit the same endpoint; isEnd only picks the request code, 999945 or
        // 999969, so the two cases can be told apart when the response arrives.
        if (isEnd) {
            startHttp("POST", "https://api.voiceroom.example/room-service/room/room/leave", baseParams, 999945);
        } else {
            startHttp("POST", "https://api.voiceroom.example/room-service/room/room/leave", baseParams, InterfaceAddress.I_ROOM_LEAVE);
        }
        // The square refresh event is posted as soon as the leave request is started, whatever its
        // result.
        EventUtil.post(new RefreshSquareDataEvent());
    }

    /**
     * 保存房间公告
     */
    private void goRoomNotice(String notice) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("notice", notice);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/save_notice", baseParams, InterfaceAddress.I_ROOM_NOTICE);
    }

    /**
     * 使用表情
     */
    private void goUseFace(String id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("id", id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/emoji/use", baseParams, InterfaceAddress.I_USE_FACE);
    }

    /***
     * 获取房间游戏信息
     */
    private void goGameList() {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        startHttp("POST", "https://api.voiceroom.example/api/room/getGmaeInfo", baseParams, InterfaceAddress.I_GAME_LIST);
    }

    /**
     * 查询房间活动提示，带上一次保存的活动id后将其清除
     */
    private void goActivityRoomTips() {
        int activity_id = CMMKVUtils.outI("activity_id");
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        // Only a positive saved id is sent, and the store is then set to -1 so the id goes out
        // once. A saved 12 is sent as "12"; the next call sends no activity_id.
        if (activity_id > 0) {
            baseParams.put("activity_id", String.valueOf(activity_id));
            CMMKVUtils.enter("activity_id", -1);
        }
        startHttp("POST", "https://api.voiceroom.example/api/room/activityTips", baseParams, InterfaceAddress.I_ACTIVITY_ROOM_TIPS);
    }

    /**
     * 查询当前游戏类型
     */
    private void goWebIsGame() {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example/api/ten_second/getRoomPlay", baseParams, InterfaceAddress.I_ROOM_WEB_IS_GAME);
    }


    private void diceStartGame() {
        // Any exception while building or starting the request is caught and only printed, so the
        // caller sees no failure.
        try {
            HashMap baseParams = getBaseParams();
            baseParams.put("user_id", mContext.getSafeUser().getUser_id());
            baseParams.put("game_type", "dice");
            startHttp("POST", InterfaceAddress.URL_GAME_PLATE_RULE, baseParams, INT_GAME_PLATE_RULE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始申请上麦：每隔2分钟上报一次在麦用户
    private void setMicTimer() {
        // Starts the on-mic report. From now on, a list of the users who sit on a mic and have not
        // left is posted every two minutes.
        try {
            // Cancel the previous timer first, so repeated calls never leave two report tasks
            // running side by side. purge() drops its cancelled tasks.
            if(mMicTimer != null) {
                mMicTimer.cancel();
                mMicTimer.purge();
            }
            // A cancelled Timer cannot take new tasks, so a fresh one is made on every call.
            mMicTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Everything in the task is caught, because an exception thrown out of a
                    // java.util.Timer task ends the timer thread and stops all later reports.
                    try {
                        //收集在麦且未离开的用户
                        final StringBuilder mic_wowo_ids = new StringBuilder();
                        // head_micid is the first seat that qualifies, in the order host, then
                        // singing seats. Only that user may send the report, so each room sends
                        // one report at a time.
                        String head_micid = null;
                        MicPlaceModel hostSeat = getHostOne();
                        // A seat counts only if it has an id, is_null is not 1, and the user is
                        // not marked as leaving.
                        if(hostSeat != null && hostSeat.getMic_wowo_id() != null && hostSeat.getIs_null() != 1 ) {
                            String mic_wowo_id = hostSeat.getMic_wowo_id();
                            if(!hostSeat.isIs_leave()) {
                                head_micid = mic_wowo_id;
                                mic_wowo_ids.append(mic_wowo_id).append("#");
                            }
                        }
                        // The two-singer layout checks seats 0 and 1 of getSingTwo. Otherwise only
                        // the single singing seat is checked.
                        if(isSingTwo()) {
                            MicPlaceModel duetSeat0 = getSingTwo(0);
                            if (duetSeat0 != null && duetSeat0.getMic_wowo_id() != null && duetSeat0.getIs_null() != 1) {
                                String mic_wowo_id = duetSeat0.getMic_wowo_id();
                                if (!duetSeat0.isIs_leave()) {
                                    if (head_micid == null) {
                                        head_micid = mic_wowo_id;
                                    }
                                    mic_wowo_ids.append(mic_wowo_id).append("#");
                                }
                            }
                            MicPlaceModel duetSeat1 = getSingTwo(1);
                            if (duetSeat1 != null && duetSeat1.getMic_wowo_id() != null && duetSeat1.getIs_null() != 1) {
                                String mic_wowo_id = duetSeat1.getMic_wowo_id();
                                if (!duetSeat1.isIs_leave()) {
                                    if (head_micid == null) {
                                        head_micid = mic_wowo_id;
                                    }
                                    mic_wowo_ids.append(mic_wowo_id).append("#");
                                }
                            }
                        }else{
                            MicPlaceModel singerSeat = getSingOne();
                            if (singerSeat != null && singerSeat.getMic_wowo_id() != null && singerSeat.getIs_null() != 1){
                                String mic_wowo_id = singerSeat.getMic_wowo_id();
                                if (!singerSeat.isIs_leave()) {
                                    if (head_micid == null) {
                                        head_micid = mic_wowo_id;
                                    }
                                    mic_wowo_ids.append(mic_wowo_id).append("#");
                                }
                            }
                        }
                        // Example: host "a" plus singers "b" and "c" gives "a#b#c#". This becomes
                        // "a#b#c" after the trim below.
                        String mic_wowo_ids_str = mic_wowo_ids.toString();
                        //只能是头麦位上传
                        if(mContext.getSafeUser().getWowo_id().equals(head_micid) && !StringUtil.isBlank(mic_wowo_ids_str)) {
                            int length = mic_wowo_ids_str.length();
                            //去除最后的‘#’
                            if (!(length <= 1) && mic_wowo_ids_str.endsWith("#")) {
                                mic_wowo_ids_str = mic_wowo_ids_str.substring(0, length - 1);
                            }
                            HashMap<String, String> params = getBaseParams();
                            params.put("room_id", room_id);
                            // linkid is the room id followed by the current time in milliseconds,
                            // so reports made in different milliseconds get different values.
                            params.put("linkid", room_id + System.currentTimeMillis());
                            params.put("wowo_ids", mic_wowo_ids_str );
                            startHttp("POST", InterfaceAddress.URL_ROOM_MIC_UP, params, INT_MIC_UP);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The first run comes after 6 000 ms, then one every 120 000 ms (2 minutes). Runs
            // happen on the timer's own thread, not the main thread. With fixed rate, late runs
            // are made up in quick succession.
            mMicTimer.scheduleAtFixedRate(timerTask, 1000 * 6L,  1000 * 60 * 2L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //签到
    private void signIn() {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        params.put("type", "home");
        startHttp("POST", InterfaceAddress.URL_SIGN_IN, params, URL_SIGN_IN);
    }


    //MC 十全十美
    private void startGameTen() {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("user_id", mContext.getSafeUser().getUser_id());
            startHttp("POST", InterfaceAddress.URL_GAME_TEN_INFO, params, INT_GAME_TEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //MC 游戏结束
    private void endGameTen(String linkid, String now_second) {
        HashMap<String, String> params = getBaseParams();
        params.put("roomid", room_id);
        params.put("user_id", mContext.getSafeUser().getUser_id());
        params.put("linkid", linkid);
        params.put("now_second", now_second);
        startHttp("POST", InterfaceAddress.URL_GAME_TEN_END, params, INT_GAME_TEN_END);
    }

    //开始转盘游戏
    private void startGamePlate() {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("user_id", mContext.getSafeUser().getUser_id());
            // This uses the same endpoint and request code as turnStartGame, but with game_type
            // "TurnNew". The request code alone does not tell the two responses apart.
            params.put("game_type", "TurnNew");
            startHttp("POST", InterfaceAddress.URL_GAME_PLATE_RULE, params, INT_GAME_PLATE_RULE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //游戏帮助信息：
    private void gameHelp(String game_type){
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("game_type", game_type);
            startHttp("POST", InterfaceAddress.URL_GAME_HELP, params, INT_GAME_HELP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开启盲盒
    private void boxStartGame() {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("user_id", mContext.getSafeUser().getUser_id());
            params.put("game_type", "newFlag");
            startHttp("POST", InterfaceAddress.URL_BOX_RULE, params, INT_BOX_RULE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始转盘游戏
    private void turnStartGame() {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("user_id", mContext.getSafeUser().getUser_id());
            // Same endpoint and request code as startGamePlate; only game_type differs
            // ("TurnNew1_9").
            params.put("game_type", "TurnNew1_9");
            startHttp("POST", InterfaceAddress.URL_GAME_PLATE_RULE, params, INT_GAME_PLATE_RULE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //转盘：邀请
    private void turnInvite(String coin_num_need,String people_num,String money_type) {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("coin_num_need", coin_num_need);
            params.put("people_num", people_num);
            // Invite, agree and start all send game_type "TurnNew1_9", which matches
            // turnStartGame.
            params.put("game_type", "TurnNew1_9");
            params.put("money_type", money_type);
            params.put("pk_fa_wowoid", mContext.getSafeUser().getWowo_id());
            params.put("roomid", room_id);
            startHttp("POST", InterfaceAddress.URL_TURN_INVITE, params, INT_TURN_INVITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //转盘：同意
    private void turnAgree(String pk_is_agree,String linkid,String money_type) {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("pk_is_agree", pk_is_agree);
            params.put("money_type", money_type);
            params.put("game_type", "TurnNew1_9");
            params.put("linkid", linkid);
            params.put("send_wowoid", mContext.getSafeUser().getWowo_id());
            params.put("roomid", room_id);
            startHttp("POST", InterfaceAddress.URL_TURN_AGREE, params, INT_TURN_AGREE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //转盘：开始
    private void turnStart(String pk_start_again,String linkid) {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("pk_start_again", pk_start_again);
            params.put("game_type", "TurnNew1_9");
            params.put("linkid", linkid);
            params.put("roomid", room_id);
            startHttp("POST", InterfaceAddress.URL_TURN_START, params, INT_TURN_START);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /////////--------------------------麦位锁麦--------------------------
    public void LockAndUnlockMic(int num, int lock_state) {
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        params.put("room_type", room_type + "");
        params.put("mic_num", num + "");
        params.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        if (1 == lock_state) {
            startHttp("POST", "https://api.chatapp.example/room-service/room/mic/lock", params, InterfaceAddress.I_LOCK_MIC);
        } else {
            startHttp("POST", "https://api.chatapp.example/room-service/room/mic/unlock", params, InterfaceAddress.I_UNLOCK_MIC);
        }
    }

    /////////////-------------------------------发送log调用房间消息--------------------------
    private void SendRoomMsgEvent(String user_id, String msg) {
        try {
            // Room-message logging is sent only when the config flag is exactly 1.
            if (mContext.getConfig().getSend_room_msg_event() == 1) {
                HashMap<String, String> params = getBaseParams();
                params.put("m_wowoid", mContext.getSafeUser().getWowo_id());
                params.put("roomid", room_id);
                params.put("send_wowoid", user_id);
                // This string resource is the fallback sent when reading the user's mic identity
                // throws.
                String mic_num = getStrRes(R.string.maiweixinxidiushi);
                try {
                    mic_num = mContext.getSafeUser().getMic_identity() + "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("mic_num", mic_num);
                params.put("msg_json", msg);
                params.put("msg_time", System.currentTimeMillis() + "");
                // Posted with the "POST_NO_JM" mode to the log domain taken from config, not to a
                // fixed address.
                startHttp("POST_NO_JM", mContext.getConfig().getRoom_log_domain(), params, URL_SEND_ROOM_MSG_EVENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ///////////--------------消息检测 -------------------------
    private void CheckMsg(String content) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("msg", content);
        // Content checks also use the "POST_NO_JM" mode.
        startHttp("POST_NO_JM", InterfaceAddress.URL_GET_CHECK_MSG, params, URL_CHECK_MSG_REQUEST);
    }

    ///////////--------------弹幕检测并发送-----------------
    private void CheckMsgDanmaku(String msg, String money_type) {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        params.put("room_id", room_id);
        params.put("msg", msg);
        // is_barrage "1" marks the message as a danmaku. money_type is passed through as given.
        params.put("is_barrage", "1");
        params.put("money_type", money_type);
        startHttp("POST_NO_JM", InterfaceAddress.URL_SEND_DANMAKU, params, URL_CHECK_DANMAKU_REQUEST);
    }

    ///////////--------------热度事件 ------------------------
    public void AddHot(String event, String gift_id) {
        HashMap<String, String> params = getBaseParams();
        params.put("event", event);
        params.put("gift_id", gift_id);
        params.put("room_id", room_id);
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_ADD_HOT, params, URL_ADD_HOT_REQUEST);
    }

    //查询房间热度：
    public void goGetHot(){//999968
        HashMap<String, String> params = getBaseParams();
        params.put("room_id",room_id);
        params.put("room_type",room_type + "");
        // If reading the user throws, the request still goes out, only without wowo_id.
        try {
        params.put("wowo_id",mContext.getSafeUser().getWowo_id());
        } catch (Exception e) {
        e.printStackTrace();
        }
        startHttp("POST", "https://api.chatapp.example/room-service/room/room/hot_rank", params, 999968);
    }

    //获取礼物列表
    public void GetGiftList() {
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        startHttp("POST", "https://api.chatapp.example/api/gift/getGiftListNew", params, URL_GET_GIFT_LIST_REQUEST);
    }

    //老板位规则
    public void bossRule() {//700060
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_BOSS_RULE, params, INT_BOSS_RULE);
    }

    ////////////----------------火箭--------------
    public void getRocketProcess() {//910060
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        startHttp("POST", "https://api.chatapp.example/room-service//room/rocket/process", params, InterfaceAddress.I_URL_ROCKET_PROCESS);
    }

    /////////////---------------面板数据--------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singMenuEvent(SingMenuEvent event) {
        if (event != null) {
            // Types 20, 21 and 22 all open the same menu dialog and pass the type through. Any
            // other type is ignored.
            switch (event.getType()) {
                case 20: {
                    SingMenuDialog dialog = new SingMenuDialog(mContext);
                    dialog.setMenu_type(event.getType());
                    dialog.setRoomModel(roomModel);
                    dialog.show();
                }
                break;
                case 21: {
                    SingMenuDialog dialog = new SingMenuDialog(mContext);
                    dialog.setMenu_type(event.getType());
                    dialog.setRoomModel(roomModel);
                    dialog.show();
                }
                break;
                case 22: {
                    SingMenuDialog dialog = new SingMenuDialog(mContext);
                    dialog.setMenu_type(event.getType());
                    dialog.setRoomModel(roomModel);
                    dialog.show();
                }
                break;
            }
        }
    }

    ///////////-------------顶部刷新-------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BackToTopRefreshRoomUIEvent(BackToTopRefreshRoomUIEvent event) {
        try {
            // Events that arrive while this dialog is hidden are dropped.
            if (!isShowing()) {
                return;
            }
            if (roomModel != null) {
                //如果是房主：身份设为master
                if (mContext.getSafeUser().getWowo_id().equals(roomModel.getOwner_id())) {
                    mContext.getSafeUser().setIdentity("master");
                    mContext.setUser(mContext.getSafeUser());
                }
            }
            if (roomMsgAndPushModelList != null) {
                try {
                    // The list refresh and the scroll are posted to the RecyclerView's queue, so
                    // they run after the current main-thread work instead of inside it.
                    mBinding.rvMsg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                            roomMsgAdapter.setNewData(roomMsgAndPushModelList);
                            mBinding.rvMsg.smoothScrollToPosition(roomMsgAdapter.getData().size() - 1);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    },1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ///////////////-----------送礼物弹窗-----------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHGiftDialogEvent(ShowHGiftDialogEvent event) {
        try {
            // Gives the gift dialog every mic seat and the cached gift list of this room.
            HGiftDialog dialog = new HGiftDialog(mContext, -999, null, getAllMics(),room_id,giftModelList,room_type);
            dialog.show(mContext.getSupportFragmentManager(), "tag");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //锁麦、解锁麦
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LockAndUnLockMicEvent(LockAndUnLockMicEvent event) {
        LockAndUnlockMic(event.getMicnum(),event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitRoomForChangeScreenEvent(ExitRoomForChangeScreenEvent event) {
        RealExit();
    }

    //发送欢迎消息
   @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendWelcomeMsgEvent(SendWelcomeMsgEvent event) {
       LogUtil.e("测试房间", "点击欢迎发送的消息：" + event.getToUserInfo().getNickname());
       sendChannelMessage(BaseJson.toJson(RoomMsgUtil.GetRoomMsgBean_Welcome(mContext.getSafeUser(), event.getToUserInfo())));
    }

    //房间公告
   @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomNoticeFbEvent(RoomNoticeFbEvent event) {
        goRoomNotice(event.getRoom_notice());
    }

    //下麦
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DownMicEvent(DownMicEvent event) {
        // Returns silently on a null event, an empty target id, or a target who is not on any mic
        // seat.
        if (event == null) {
            return;
        }
        final String to_wowoid = event.getTo_wowoid();
        if (StringUtils.isEmpty(to_wowoid)) {
            return;
        }
        final MicPlaceModel placeModel = getMicFormId(to_wowoid);
        if (placeModel == null) {
            return;
        }
        if (to_wowoid.equals(mContext.getSafeUser().getWowo_id())) {//下自己的麦位
            // Leaving the head seat (mic_num 0) needs confirmation first. Any other own seat is
            // left at once.
            if (placeModel.getMic_num() == 0) {//如果下的是头麦
                SingInfoDialog dialog = new SingInfoDialog(mContext);
                dialog.setStrTitle(mContext.getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1));
                dialog.setStrInfo(mContext.getString(R.string.sing_yaoxiamai));
                dialog.setStrCancel(mContext.getString(R.string.cancel));
                dialog.setStrOk(mContext.getString(R.string.sure));
                dialog.setCallBack(new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        //接口调用下自己的麦
                        goDownMic(placeModel.getMic_num(), "0");
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                dialog.show();
            } else {
                //接口调用下自己的麦
                goDownMic(placeModel.getMic_num(), "0");
            }
        } else {//下别人的
            // Someone else's seat goes through goOutMic with that user's id instead of goDownMic.
            goOutMic(placeModel.getMic_num(), to_wowoid);
        }
    }

    //设置管理员
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetAdminEvent(SetAdminEvent event) {
        goRoomAdmin(event.getTo_wowoid(), event.getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpenAdminPageEvent(OpenAdminPageEvent event) {//管理页面
        Intent intent = new Intent(mContext, HAdminActivity.class);
        intent.putExtra("room_id", room_id);
        // roomModel must already be set here, because it is read without a null check.
        intent.putExtra("admin_max", roomModel.getMax_admin());
        mContext.launchActivity(intent);
    }

    //踢人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetOutEvent(final GetOutEvent event) {
        // The kick is sent only after the user confirms. Cancel does nothing.
        new HOkAndCancelDialog(mContext, mContext.getString(R.string.shifoujiang
                , event.getTo_nickname()), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                goKickRoom(event.getTo_wowoid(), event.isVip());
            }

            @Override
            public void onClickCancel() {

            }
        }).show();
    }

    //禁麦
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetForbiddenEvent(final GetForbiddenEvent event) {
        // A non-empty hint takes precedence: it is shown as a toast and no mic change is made.
        if (!TextUtils.isEmpty(event.getShowHint())) {
            mContext.showToast(event.getShowHint());
            return;
        }
        // Muting asks for confirmation, unmuting does not. Mute sends "0", unmute sends "1".
        if (event.isMute()) {//禁麦前先确认
            final String to_nickname = event.getTo_nickname();
            final String to_wowoid = event.getTo_wowoid();
            final boolean isVip = event.isIs_vip();
            new HOkAndCancelDialog(mContext, mContext.getString(R.string.text_jinyan_tishi, to_nickname), new DialogOKCallBack() {
                @Override
                public void onClickOK() {
                    // The dialog reads the event only when OK is pressed, so the captured values
                    // and the event must still describe the same user.
                    goSetMicPlace(event.getMicnum(), event.isMute() ? "0" : "1", to_wowoid, isVip);
                }

                @Override
                public void onClickCancel() {

                }
            }).show();
        } else {
            goSetMicPlace(event.getMicnum(), event.isMute() ? "0" : "1", event.getTo_wowoid(), event.isIs_vip());
        }
    }

    //刷新活动横幅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshActiveEvent(RefreshActiveEvent event) {
        // Rebuilds both activity banners from the current data.
        ActiveBannerUI(mBinding.banner, mBinding.banner2);
    }

    //播放音乐：需要在麦上
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomMusicEvent(RoomMusicEvent event) {
        // The music dialog opens only for a user who sits on a mic seat. Everyone else gets a
        // toast.
        if (getMicFormId(mContext.getSafeUser().getWowo_id()) != null) {
            new HPlayMusicDialog(mContext, this).show();
        } else {
            showToast(mContext.getStrRes(R.string.ninxuyaoshangmaicaik_344c7b92ed8239e304720e847f19b1eb));
        }
    }

    //发送表情的事件。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceEvent(SendMicFaceEvent event) {
        MicFaceModel faceModel = event.getFaceModel();
        if (faceModel != null) {
            // Nothing is sent when the event carries no face model.
            goUseFace(faceModel.getId());
        }
    }

    //发送礼物事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendGiftEvent(SendGiftEvent event) {
        // The gift push goes out as a channel message to the room, built from the event's send_all
        // data.
        sendChannelMessage(BaseJson.toJson(RoomMsgUtil.PushSendGift(event.getSend_all())));
    }

    //点击关注事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AttentRoomEvent(AttentRoomEvent event) {
        // Following calls the follow request. Otherwise only the follow icon is shown again.
        if (event.isAttent()) {
            goRoomFollow();
        } else {
            mBinding.ivGuanzhu.setVisibility(View.VISIBLE);
        }
        // -1 means no message is tied to the event. Any other value removes the message entry at
        // that position from the list.
        if (event.getMsg_list_position() != -1) {
            roomMsgAndPushModelList.remove(event.getMsg_list_position());
        }
    }


    /*---------------------------各种事件通知的所有业务处理----------------------------------------------*/


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuShareEvent(AdminMenuShareEvent event) {
        //、、、、房间分享
        showShare();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuSendSquareMsgEvent(AdminMenuSendSquareMsgEvent event) {
        //、、、、、、广场发消息
        new SquareInRoomSendMsgPopupWindow(mContext, room_id).showAsViewDown(mBinding.scrollView);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowSvgaSwitchDialogEvent(ShowSvgaSwitchDialogEvent event) {
        //、、、、、、、动画切换框
        new ShowSvgaSwitchPopupWindow(mContext, room_id, mDynamicInfoModel, new ShowSvgaSwitchPopupWindow.DynamicInfoCallBack() {
            @Override
            public void onChangeCallBack(DynamicInfoModel model) {
                mDynamicInfoModel = model;
            }
        }).showAsViewDown(mBinding.scrollView);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void adinMenuListEvent(AdminMenuListEvent event) {
        //、、、、打开踢出和限制
        Intent intent = new Intent(mContext, AristocracyKickOutListActivity.class);
        // room_id is attached before the switch, so both pages receive it. Menu types other than
        // 25 and 26 build the intent but launch nothing.
        intent.putExtra("room_id", room_id);
        switch (event.getMenuType()) {
            case 25:
                //、、、、、踢出
                intent.putExtra("page_type", 1);
                mContext.launchActivity(intent);
                break;
            case 26:
                //、、、、、、禁止
                intent.putExtra("page_type", 2);
                mContext.launchActivity(intent);
                break;
            default:
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void vipOpenVipTipsEventEvent(VipOpenVipTipsEvent event) {
        //、、、VIP开通和开通成功弹窗提醒
        try {
            // A parse failure or a null user or vip throws into the catch below, so neither the
            // animation nor the chat line is shown.
            OpenVipTipsModel model = GsonUtils.fromJson(event.getData(), OpenVipTipsModel.class);
            HalanApplication application = (HalanApplication) mContext.getApplication();
            boolean isTopActivity = application.isTop();
            // The tip appears only while this dialog is showing and the application reports itself
            // on top. Otherwise the event is dropped, not kept for later.
            if (isShowing() && isTopActivity) {
                MicPlaceModel micPlaceModel = getMicFormId(model.getUser().getUser_id());
                // -999 means the user holds no mic. It is stored in the model and also skips the
                // fly-to-mic animation below.
                int num = -999;
                if (micPlaceModel != null) {
                    num = micPlaceModel.getMic_num();
                }
                String icon_url = model.getUser().getIcon_url();
                String url;
                // An icon URL that already carries an x-oss-process query only gets the circle and
                // png steps appended. Otherwise the full query with a 100px resize is added, e.g.
                // "a.jpg" becomes
                // "a.jpg?x-oss-process=image/resize,w_100/circle,r_100/format,png".
                if (icon_url.contains("x-oss-process=image")) {
                    url = icon_url + "/circle,r_100/format,png";
                } else {
                    url = icon_url + "?x-oss-process=image/resize,w_100/circle,r_100/format,png";
                }
                String language = LanguageUtil.getLanguageString(model.getVip().getName_ar(), model.getVip().getName(), model.getVip().getName_en());
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(model.getUser().getNickname());
                // Type 1001 adds first-open text and 1002 adds renewal text, and any other type
                // adds nothing here. The chat line built below uses the renewal text for every
                // type other than 1001.
                if (event.getType() == 1001) {
                    //、、、、首次开通
                    stringBuilder.append(mContext.getStrRes(R.string.text_kaitonng));
                } else if (event.getType() == 1002) {
                    //、、、、续费
                    stringBuilder.append(mContext.getStrRes(R.string.xufei7));
                }
                stringBuilder.append(language);
                RoomSvgaModel roomSvgaModel = new RoomSvgaModel();
                roomSvgaModel.setShow_icon_url("1");
                roomSvgaModel.setM_icon_url(url);
                roomSvgaModel.setTo_icon_url(url);
                roomSvgaModel.setUrl(model.getVip().getOpen_svga());
                roomSvgaModel.setOpenVip(true);
                roomSvgaModel.setMic_num(num);
                roomSvgaModel.setGift_img(model.getVip().getImage());
                roomSvgaModel.setOpenVipTopStr(stringBuilder.toString());
                // The animation model is queued before the fly-to-mic animation starts, and the
                // same icon URL is used for both sender and receiver.
                addGiftPathList(roomSvgaModel);
                if (num != -999) {
                    GoGiftAnim(num, roomSvgaModel.getGift_img(), getMicView(num, com.oaks.halan.R.id.iv_icon));
                }
                RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
                StringBuilder stringBuilder1 = new StringBuilder();
                stringBuilder1.append(mContext.getString(R.string.meet_gongxi));
                stringBuilder1.append(model.getUser().getNickname());
                if (event.getType() == 1001) {
                    stringBuilder1.append(mContext.getStrRes(R.string.text_kaitonng));
                } else {
                    stringBuilder1.append(mContext.getStrRes(R.string.xufei7));
                }
                stringBuilder1.append(language);
                roomMsgAndPushModel.setMsg(stringBuilder1.toString());
                roomMsgAndPushModel.setMsg_type(4002);
                addMsg(roomMsgAndPushModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void roomKeepEvent(RoomKeepEvent event) {
        //、、、、、房间保留
        mBinding.rlClose.setVisibility(View.GONE);
        // The room is saved as JSON under ROOM_INFO before the small-room event is posted and the
        // dialog is dismissed.
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", BaseJson.toJson(roomModel));
        EventUtil.post(new ShowSmallRoomEvent(roomModel));
        goPoint("room_closeRoom_min");
        dismiss();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuTurnOnOffXDZEvent(AdminMenuTurnOnOffXDZEvent event) {
        // Turning on sends "1" at once. Turning off asks for confirmation first and sends "0" only
        // on OK.
        if (event.isXdz_trun_on_off()) {
            goSwitchHeart("1");
        } else {
            //、、、弹出关闭选框
            new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.quedingguanbixindong_f76ae3e0ee85104f8a0ac195b0b86ca9), new DialogOKCallBack() {
                @Override
                public void onClickOK() {
                    goSwitchHeart("0");
                }

                @Override
                public void onClickCancel() {

                }
            }).show();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void CleanOneXDZEvent(CleanOneXDZEvent event) {
        //、、、、清理心动值
        goClearHeart(event.getMicnum());
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteMicEvent(InviteMicEvent event) {
        goInviteMic(event.getMicnum(), event.getTo_wowoid());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseRoomEvent(CloseRoomEvent event) {
        //退出房间
        try {
            // A null wowo_id skips the PK check and leaves at once.
            String wowo_id = mContext.getSafeUser().getWowo_id();
            if (wowo_id != null) {
                //、、PK双方退出需要先确认
                if (mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null) {
                    if (wowo_id.equals(mBinding.plGamePk.getModel().getPk_fa_wowo_id()) || wowo_id.equals(mBinding.plGamePk.getModel().getTo_wowo_id())) {
                        PkInfoDialog dialog = new PkInfoDialog(mContext);
                        dialog.setsInfo(mContext.getString(R.string.pk_exit));
                        dialog.setCallBack(new PkInfoCallBack() {
                            @Override
                            public void goOk() {
                                goRoomLeave(true);
                            }

                            @Override
                            public void goCancel() {
                            }
                        });
                        dialog.show();
                    } else {
                        //、直接退出
                        goRoomLeave(true);
                    }
                } else {
                    //、直接退出
                    goRoomLeave(true);
                }
            } else {
                goRoomLeave(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            goRoomLeave(true);
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ServiceGetOutRoomEvent(ServiceGetOutRoomEvent event) {
        LogUtil.e("test_fenghao", "收到封号事件---2");
        RealExit();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void JudgeIsCanCloseRoomEvent(JudgeIsCanCloseRoomEvent event) {
        // Only an event naming this room triggers the exit. The event's room id must not be null,
        // since equals is called on it.
        if (event.getRoomid().equals(room_id)) {
            EventUtil.post(new ShowServiceCloseDialogRoomEvent());
            RealExit();
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomNewMsgEvent(RoomNewMsgEvent event) {
        // The click handler is replaced on every event, so a tap opens a chat with the sender of
        // the latest message only.
        mBinding.ivNewmsgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.vNewMsg.setVisibility(View.GONE);
                try {
                    YxSendMsgManager.getInstance().startSendMsg(mContext, event.getUserModel().getYunxin_accid());
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(mContext.getStrRes(R.string.user_page_im_error));
                }
            }
        });
        mBinding.ivNewmsgIcon.setVisibility(View.VISIBLE);
        mBinding.vNewMsg.setVisibility(View.VISIBLE);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseRoomAndNewRoomEvent(CloseRoomAndNewRoomEvent event) {
        // These fields must be set before RealExit() runs, since the target room is kept only in
        // them.
        old_roomid = event.getOld_roomid();
        is_new_roomid = event.getIs_new_roomid();
        is_new_room_type = event.getRoom_type_new();
        isNeedNewRoom = true;  //点击关闭房间，打开一个新的房间
        RealExit();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSendDialogEvent(GiftSendDialogEvent event) {
        //发送请求
        try {
            // Open type 0 sends a gift and type 10 sends a magic emoji. A null event or any other
            // type does nothing. The tracking point fires for type 0 even when giftMap is null.
            if (event != null && event.getOpenType() == 0) {
                HashMap giftMap = event.getGiftMap();
                if (giftMap != null) {
                    //、、、、、当前是背包礼物
                    if (event.getIsGiftStatus() == 1) {
                        //、、、、、当前为PK时使用礼物
                        if (mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null && mBinding.plGamePk.getModel().getPk_id() != null && mBinding.plGamePk.getModel().getPk_fa_wowo_id() != null && mBinding.plGamePk.getModel().getTo_wowo_id() != null) {
                            Object to_wowo_ids = giftMap.get("to_wowo_ids");
                            if (to_wowo_ids != null) {
                                String str = String.valueOf(to_wowo_ids);
                                if (str.contains(mBinding.plGamePk.getModel().getPk_fa_wowo_id())) {
                                    giftMap.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":fa");
                                } else if (str.contains(mBinding.plGamePk.getModel().getTo_wowo_id())) {
                                    giftMap.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":to");
                                }
                            }
                        }
                        startHttp("POST", "https://api.roomapp.example/room-service/api/gift/gift/send_from_bag", giftMap, URL_SENT_BG_GIFT);
                    } else {
                        //、、、、、当前是普通礼物
                        String type = "";
                        String num = "";
                        String amount = "";
                        String fromrank = "";
                        String gift_order_id = "";
                        goSendGift(giftMap, type, num, amount, fromrank, gift_order_id);
                    }
                }
                jointPoint("hl_room_sendGift");
            } else if (event != null && event.getOpenType() == 10) {
                HashMap giftMap = event.getGiftMap();
                if (giftMap != null) {
                    //、、、魔法表情发送
                    startHttp("POST", "https://api.roomapp.example/room-service/room/emoji/use_magic", giftMap, URL_USE_MICFACE_MF_LIST_REQUEST);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showGiftDoubleClickDialog(DoubleClickGiftMsgModel msgModel) {
        // The popup is built once and reused. Later calls only update its gift type and key, and
        // it is shown only if not already visible.
        if (mGiftDoubleClickPopupWindow != null) {
            mGiftDoubleClickPopupWindow.setGiftType(msgModel.getGift_send_type());
            mGiftDoubleClickPopupWindow.setGiftKey(msgModel.getClick_key());
        } else {
            mGiftDoubleClickPopupWindow = new HGiftDoubleClickPopupWindow(mContext, msgModel.getGift_send_type(), msgModel.getClick_key());
        }
        if (!mGiftDoubleClickPopupWindow.isShowing()) {
            mGiftDoubleClickPopupWindow.showAsViewDown(mBinding.ivGift);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitLandEvent(ExitLandEvent event) {
        RealExit();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void LongClickAtEvnet(LongClickAtEvnet evnet) {
        //、、、长按@事件，公屏开启时才可发送
        LogUtil.e("收到长按@事件");
        // Mentions work only while the public screen is on. Otherwise a toast is shown and nothing
        // is added.
        if (Screen_Msg_Turn_OnOff) {
            boolean isNeed = true;
            // A nickname already in longClickInfoList is neither added again nor written into the
            // text again. The input is only reopened with the cursor at the end.
            for (int i = 0; i < longClickInfoList.size(); i++) {
                LongClickInfoModel model = longClickInfoList.get(i);
                if (model.getLong_nickname().equals(evnet.getNickname())) {
                    isNeed = false;
                    break;
                }
            }
            if (isNeed) {
                LongClickInfoModel longClickInfoModel = new LongClickInfoModel();
                longClickInfoModel.setLong_nickname(evnet.getNickname());
                longClickInfoModel.setLong_wowoid(evnet.getWowoid());
                longClickInfoModel.setName_str("@" + evnet.getNickname() + " ");
                longClickInfoModel.setIdentity(evnet.getIdentity());
                longClickInfoList.add(longClickInfoModel);
                mBinding.rlInput.setVisibility(View.VISIBLE);
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard when hidden and hides it when shown.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mBinding.etMsg.requestFocus();
                // The mention is appended to whatever is already typed, e.g. "hi " with nickname
                // "Ann" gives "hi @Ann ".
                String msg = mBinding.etMsg.getText().toString() + "@" + evnet.getNickname() + " ";
                mBinding.etMsg.setText(msg);
                mBinding.etMsg.setSelection(mBinding.etMsg.getText().length());
            } else {
                mBinding.rlInput.setVisibility(View.VISIBLE);
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mBinding.etMsg.requestFocus();
                mBinding.etMsg.setSelection(mBinding.etMsg.getText().length());
            }
        } else {
            showToast(mContext.getStrRes(R.string.guanliyiguanbigongpi_a352517129286e6bb8c44ca384bd5a73));
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void noviceEvent(NoviceEvent event) {
        try {
            //、、、、、、新手指引
            if (event != null) {
                if (event.getNoviceType() == 1) {
                    // Type 1 only shows the guide, and no event here hides it again.
                    if (mBinding.rlRoomNew.getVisibility() == View.GONE) {
                        mBinding.rlRoomNew.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeRoomSendImgEvent(NoticeRoomSendImgEvent event) {
        LogUtil.e("test_img", "收到要发送的图片URL===" + event.getImgurl());
        RoomMsgAndPushModel model = new RoomMsgAndPushModel();
        model.setMsg(event.getImgurl());
        model.setM_user_info(mContext.getSafeUser());
        // The image URL is sent as the message body with type 58 and the current user attached.
        model.setMsg_type(58);
        sendChannelMessage(BaseJson.toJson(model));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void BaoMicDialogEvent(BaoMicDialogEvent event) {
        if (baoMicDialog != null) {
            baoMicDialog = null;
        }
        // A fresh dialog is built on every event with the current mic list. The previous reference
        // is dropped, not dismissed.
        baoMicDialog = new HBaoMicDialog(mContext, getAllMics(), event.getTo_wowoid(), event.getTo_nickname());
        baoMicDialog.show();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateGiftListEvent(UpdateGiftListEvent event) {
        try {
            //、、、、更新礼物列表
            giftModelList = event.getGiftlist();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomPwdDialogOKEvent(SetRoomPwdDialogOKEvent event) {
        goSetRoomPwd(event.getPwd());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void BannerMsgInRoomEvent(BannerMsgInRoomEvent event) {
        //、、、接受全服广播消息
        LogUtil.e("testapp", "收到全服消息---礼物");
        if (event != null) {
            getPushIdea(event.getExt());
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomBlackEvent(SetRoomBlackEvent event) {
        new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.laheihoutabunengjinr), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                goRoomBlack(event.getTowowoid());
            }

            @Override
            public void onClickCancel() {

            }
        }).show();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomBlackEvent(RoomBlackEvent event) {
        Intent intent = new Intent(mContext, HRoomBlackActivity.class);
        intent.putExtra("roomid", room_id);
        mContext.launchActivity(intent);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(ExitAppEvent event) {
        //、、、收到APP退出登录的通知
        LogUtil.e("aaa", "收到退出登录的事件");
        RealExit();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMp3Event(RefreshMp3Event event) {
        //、、、、、、刷新音乐
        mp3Models = DbHelper.getInstance().getmDaoSession().getMp3ModelDao().queryBuilder().build().list();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void openSetRoomEvent(OpenSetRoomEvent event) {
        Intent intent = new Intent(mContext, HSetRoomActivity.class);
        intent.putExtra("roominfo", roomModel);
        mContext.launchActivity(intent);
        goPoint("room_set");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomOpenEvent(RoomOpenEvent event) {
        try {
            if (event.isOpenVoice()) {
                if (!isOpenVoice) {
                    // The flag changes only after the engine call returns. If the call throws, the
                    // state stays as it was.
                    mRtcEngine.muteAllRemoteAudioStreams(false);
                    isOpenVoice = true;
                }
            } else {
                if (isOpenVoice) {
                    mRtcEngine.muteAllRemoteAudioStreams(true);
                    isOpenVoice = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomGameSmallEvent(RoomGameSmallEvent event) {
        try {
            showGameSmall(5);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomScreenSwitchEvent(RoomScreenSwitchEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sevenStartGoEvent(SevenStartGoEvent event) {
        if (event != null) {
            try {
                checkSevenBalance(event.getType(), event.getNum(), "", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singUserShowEvent(SingUserShowEvent event) {
        try {
            if (event != null && !StringUtils.isEmpty(event.getWowo_id())) {
                int mic_num = event.getMic_num();
                // -999 means the mic slot is unknown and is looked up by user id
                if (mic_num == -999) {
                    MicPlaceModel model = getMicFormId(event.getWowo_id());
                    // If no slot matches, mic_num stays -999 and is passed to the dialog as is.
                    if (model != null) {
                        mic_num = model.getMic_num();
                    }
                }

                boolean show_ban = false;
                // For any mic_num other than 666, the ban option is shown only when the current
                // user's id resolves through getHostFromId.
                if (mic_num != 666) {
                    MicPlaceModel model = getHostFromId(mContext.getSafeUser().getWowo_id());
                    show_ban = model != null;
                }

                new RoomUserDialog(mContext, event.getWowo_id(), show_ban, mic_num, roomModel, admin_ids).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LineUpDownEvent(LineUpDownEvent event) {

    }

    public class UpdateGiftListTask extends TimerTask {
        @Override
        public void run() {
            Log.e("yyy", "开始执行执行timer定时任务...");
            // TimerTask.run executes on the Timer's background thread. Posting makes GetGiftList
            // run on the handler's looper thread instead.
            handler.post(new Runnable() {
                public void run() {
                    LogUtil.e("test_timer","UpdateGiftListTaskUpdateGiftListTask");
                    GetGiftList();
                }

            });
        }
    }


    public class ReConnectionTask extends TimerTask {

        @Override
        public void run() {
            Log.e("mq", "开始执行断线重连任务...");
            // Unlike the gift task, initMqtt is called directly on the Timer thread, not posted
            // through the handler.
            initMqtt();
        }
    }
}
