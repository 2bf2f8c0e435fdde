/*
 * Runs a one-to-one chat screen on the NIM instant messaging SDK: it loads pages of history into
 * mMsgList, appends incoming and outgoing messages, plays voice clips, shows images and queues
 * SVGA gift animations. initView builds the session from the intent, creates the SDK observers
 * before registering them, then loads the newest page and asks the server for chat status, gift
 * display flags and the partner's profile. Calls made through startHttp carry a request code;
 * onParseCallback turns each reply into a typed response and onSuccessCallback or
 * onFailureCallback acts on it by the same code. Text, image, audio and video sends wait in
 * mPendingMessages until a chat status reply supplies their coin amount, while friend, relation,
 * union and gift attachments are edited in place through the ChatEventCallBack methods.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ezreal.emoji.GlideUtils;
import com.ezreal.emoji.StickerBean;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.CreateRoomCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseFaceStartEvent;
import com.lorrotro.sweetchat.event.FengHaoEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.IMReSendEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.UserDressEvent;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ChatAddGoldStatusModel;
import com.lorrotro.sweetchat.model.CheckShowModel;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.RoomChatBlockModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.SendGfitModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.adapter.EmojiAdapter;
import com.lorrotro.sweetchat.msg.adapter.MessageListAdapter;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.AddGxAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.lorrotro.sweetchat.msg.custom_msg.UnionAttachment;
import com.lorrotro.sweetchat.msg.dialog.HApplyFriendDialog;
import com.lorrotro.sweetchat.msg.dialog.HCreateRoomDialog;
import com.lorrotro.sweetchat.msg.dialog.HMsgTipsDialog;
import com.lorrotro.sweetchat.msg.handler.ChatMsgHandler;
import com.lorrotro.sweetchat.msg.handler.MessageAudioControl;
import com.lorrotro.sweetchat.msg.holder.RViewHolder;
import com.lorrotro.sweetchat.msg.inter.AddFriendCallBack;
import com.lorrotro.sweetchat.msg.inter.ChatEventCallBack;
import com.lorrotro.sweetchat.msg.inter.OnItemClickListener;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.msg.inter.SendImageCallBack;
import com.lorrotro.sweetchat.msg.manager.SendImageTask;
import com.lorrotro.sweetchat.msg.module.ApplyFriend;
import com.lorrotro.sweetchat.msg.module.ChatSession;
import com.lorrotro.sweetchat.msg.module.EventCreateRoom;
import com.lorrotro.sweetchat.msg.module.EventPassFriend;
import com.lorrotro.sweetchat.msg.module.EventRedPoint;
import com.lorrotro.sweetchat.msg.module.EventRefreshFriendList;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.nim.NimUserHandler;
import com.lorrotro.sweetchat.msg.nim.UserUpdateHelper;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.GuidePopupWindow;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.RecyclerViewAnimUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.Util;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.widget.ChatInputLayout;
import com.lorrotro.sweetchat.widget.LockableScrollView;
import com.lorrotro.sweetchat.widget.MsgRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 单聊页面，包括文本（含Emoji表情）、音频、语音消息的发送和接收
 * <p/>
 */
public class HChatActivity extends BaseActivity implements ChatInputLayout.OnInputLayoutListener, ChatMsgHandler.OnLoadMsgListener, ChatEventCallBack {
    /**
     * Read once in initParam and checked at the end of sendMessage(IMMessage, int), so every
     * message that actually goes out, including a queued one released by a chat status reply,
     * triggers one SendTask request.
     */
    boolean isTask = false;//发送消息后是否上报任务
    /**
     * Both scroll views get scrolling switched off in initView and are not switched on again in
     * this class.
     */
    LockableScrollView svBgTemp;// true可以滚动 flase禁止滚动
    LockableScrollView svTemp;// true可以滚动 flase禁止滚动
    RelativeLayout ivBackBtn;//退出聊天页面 按钮
    TextView tvTitle;// 聊天 标题
    protected LinearLayout mIvBack;
    /*消息显示层*/
    ImageView ivChatBg;//聊天背景
    ChatInputLayout mInputLayout;//聊天输入框 控件
    /*消息主体部分*/
    MsgRecyclerView mRecyclerView;//聊天 列表
    private MessageListAdapter mListAdapter;//聊天 adapter
    private LinearLayoutManager mLayoutManager;//聊天 LayoutManager
    /**
     * Kept oldest first: loadSuccess inserts older pages at index 0, while sends and received
     * messages append at the end. Throughout this class the adapter position of list index i is i
     * + 1, which is why the newest message is reached with scrollToPosition(mMsgList.size()).
     */
    private List<IMMessage> mMsgList;//消息列表，退出时清空
    /*对方-聊天主体部分*/
    private ChatSession mChatSession;//当前与之聊天的对象
    /**
     * mChatSession and mChatHandler are created together in createChatSession and stay null
     * together when the intent lacks nimUserInfo or the own NIM info is missing; most callers
     * check mChatSession for null before using either.
     */
    private ChatMsgHandler mChatHandler;//聊天消息管理器

    /**
     * Updated only as a side effect of isFriend(), which initAddFrindTipsLayout calls during setup
     * and after friend events; the photo, camera, audio, room and send checks read this cached
     * value instead of asking the friend service again.
     */
    public boolean isMyFriend;//本人是不是对面的朋友
    /**
     * When non-empty, initValue sends it once as a text message whose remote extension marks it as
     * bottle_message and carries mSendMsgColor as text_color.
     */
    private String mSendMsg;//进入聊天时要发送的漂流瓶消息
    private String mSendMsgColor;//漂流瓶消息的文字颜色
    /**
     * Filled by the URL_GET_WOWO_ID reply. enterFriendHome requests it only while it is empty;
     * later taps open the profile straight from the cached value.
     */
    private String mWooId;//对方的 wowo id
    /**
     * Set from the 899999 reply. photoBtnClick blocks picking with img_msg when img_show is 0, and
     * lets picking through while this is still null.
     */
    private CheckShowModel mCheckShowModel;//礼物、图片的显示开关信息
    private MessageAudioControl audioControl;//音频管理器

    RelativeLayout mAddFriendTipsRel;//底部添加好友
    TextView mAddFriendTv;//底部添加好友
    RelativeLayout rlMore;//添加好友
    View msgChatAddFriendTipsId;

    LinearLayout mEmojiBottomLinear;//底部弹出 表情
    RecyclerView mEmojiRecyclerView;//表情 数据
    TextView mEmojiCloseBottomTv;//底部弹出 表情 关闭
    private EmojiAdapter mEmojiAdapter;//底部弹出 表情 adapter
    private List<StickerBean> mStickerBeanList;//底部弹出 表情 数据


    /**
     * Each attachment and message pair is stored by a ChatEventCallBack method before its server
     * request and read back by the matching reply handler, which changes the attachment state and
     * writes it into the stored message. Only the latest pair of each kind is kept, so a second
     * action before the first reply replaces it.
     */
    private AddFriendAttachment mUpdateFriendAttachment;
    private IMMessage mUpdateFriendMessage;
    private AddGxAttachment mUpdateAddGxAttachment;
    private IMMessage mUpdateAddGxMessage;
    private SendGiftAttachment mSendGiftAttachment;
    private IMMessage mSendGiftIMMessage;
    private UnionAttachment mUpdateUnionAttachment;
    private IMMessage mUpdateUnionMessage;
    /**
     * Request codes passed to startHttp. Both net callbacks switch on them, so each must be unique
     * within this screen. The type parsed for a code must match the cast used for it in
     * onSuccessCallback. The literal code 899999 and the codes InterfaceAddress.I_URL_VIP_CHECK_CHAT_BLOCK
     * and InterfaceAddress.I_URL_GET_CHAT_STATUS below share this space.
     */
    private static final int URL_GET_PASS_FRIEND_REQUEST = 2000;
    /**
     * Request codes for startHttp; see the block comment above for the rule that codes must not
     * collide.
     */
    private static final int URL_GET_CANCEL_FRIEND_REQUEST = 2001;
    private static final int URL_GET_WOWO_ID = 2002;
    private static final int URL_USE_DRESS = 2003;
    private static final int URL_GET_JOIN_UNION_REQUEST = 2004;//请求加入公会
    private static final int URL_AGREE_GX_REQUEST = 2006;//请求同意接受/拒绝建立情侣关系
    private static final int URL_GET_TO_USER_INFO = 2007;//请求对方的个人信息
    private static final int URL_SEND_TASK = 191919;
    private static final int URL_GET_USER_ID = 600001;
    private static final long TEN_MINUTE = 1000 * 60 * 10;
    private static final int URL_SENT_GIFT = 700011;
    /**
     * Activity request codes checked in onActivityResult; the forward picker uses the literal
     * 10100 instead of a constant.
     */
    private static final int SELECT_PHOTO = 24577;
    private static final int START_CAMERA = 24578;
    private static final int SELECT_LOCATION = 24579;
    private static final int URL_REPORT_ALI_RP_STATUS = 10000113;
    private static final int URL_GET_ALI_RP_TOKEN = 10000112;
    /**
     * Passed to startAli rather than startHttp; onParseCallback hands the raw response string
     * through unparsed for this code.
     */
    private static final int REQUEST_UPLOAD_ICON_CODE = 3421134;
    private static final int URL_CHECK_MSG_REQUEST = 10202220;
    private static final int URL_GET_APPLY_FRIEND_REQUEST = 10249237;

    /**
     * The latest attachment download, started by a long press or by a forward attempt on an image
     * that is not yet stored locally; onDestroy aborts whatever this still refers to.
     */
    private AbortableFuture mDownloadFuture;
    /**
     * Both observers are built in iniListener and must exist before initObserve registers them;
     * onDestroy unregisters these same instances.
     */
    private Observer<IMMessage> mMsgStatusObserver;
    private Observer<List<IMMessage>> mMsgReceiveObserver;
    /**
     * Set when forward is chosen in the image long-press sheet and read when the contact picker
     * returns under request code 10100.
     */
    private IMMessage mForwardingMessage;

    /**
     * Partner profile from the URL_GET_TO_USER_INFO reply. Until it arrives isSendMsg refuses text
     * and sticker sends, and sendGift opens the dialog with a null target.
     */
    private UserModel toUserModel = null;
    SVGAImageView svgaGift;
    private SVGAParser parserGift;
    /**
     * FIFO queue of decoded gift animations: goPlayGift appends, PlayGiftAnim shows the head and
     * removes it, and the finish callback of each animation plays the next one.
     */
    private List<SVGADrawable> giftDrawables = new ArrayList<>();
    /**
     * Holds the message taken from mPendingMessages for the current chat status reply (910066),
     * which sends it with the returned coin.
     */
    private IMMessage mSendMessage;
    /**
     * Messages waiting for their chat status replies, oldest first.
     */
    private final List<IMMessage> mPendingMessages = new ArrayList<>();
    /**
     * Stays true until the first chat status reply reaches onSuccessCallback or
     * onFailureCallback. That reply comes from the request in initView and only shows the input
     * guide.
     */
    private boolean is_first = true;


    // 是否正在更换聊天背景
    boolean isGoingToChangeBg = false;
    /**
     * Screen size in pixels measured in initView and used to size the chat background and the
     * full-screen gift view.
     */
    int Max_X = 0;
    int Max_Y = 0;
    /**
     * Read from the platform dimen status_bar_height; stays 0 when that resource is not found.
     */
    int statusBarHeight = 0;

    /**
     * Reads the launch extras; a failing read is logged and leaves the field defaults, false for
     * isTask and null for both strings.
     */
    @Override
    public void initParam() {
        try {
            isTask = getIntent().getBooleanExtra("isTask", false);
            mSendMsg = getIntent().getStringExtra("msg");
            mSendMsgColor = getIntent().getStringExtra("msg_color");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the partner's NIM display name; nothing is set when the session or its info is missing.
     */
    private void initTitle() {
        if (mChatSession != null && mChatSession.getChatInfo() != null) {
            setTitleBar(mChatSession.getChatInfo().getName(), true, true);
        }
    }

    /**
     * Sets the title text and shows the back container; a missing view is logged instead of
     * crashing the screen.
     */
    protected void setTitleBar(String title, boolean showBack, boolean showMore) {
        try {

            ((TextView) findViewById(R.id.tv_title)).setText(title);
            mIvBack = findViewById(R.id.iv_back_btn);
            mIvBack.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs both the partner NimUserInfo extra and the own NIM info. With both, it builds a P2P
     * session on the partner account, creates mChatHandler and requests the partner profile;
     * otherwise it shows a toast and leaves both fields null, which the null checks in
     * loadMessage, getChatStatus, isGift and the receive observer account for.
     */
    private void createChatSession() {
        NimUserInfo nimUserInfo = (NimUserInfo) getIntent().getSerializableExtra("nimUserInfo");
        if (nimUserInfo != null) {
            NimUserInfo myInfo = NimUserHandler.getInstance().getUserInfo();
            if (myInfo != null) {
                mChatSession = new ChatSession();
                mChatSession.setSessionType(SessionTypeEnum.P2P);
                mChatSession.setChatAccount(nimUserInfo.getAccount());
                mChatSession.setChatInfo(nimUserInfo);
                mChatSession.setMyInfo(myInfo);
                mChatHandler = new ChatMsgHandler(this, mChatSession);
                getToUserInfo();
            } else {
                ToastHelper.showToast(this, mContext.getStrRes(R.string.yunxinyonghuduixiang_87d2ddb51a5c30b7225c391d17fea1fc));
            }
        } else {
            ToastHelper.showToast(this, mContext.getStrRes(R.string.liaotianyonghuduixia_4d93fc4f20436da3c6730e510d0c4244));
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_activity_chat);
        // The layout is set first so ButterKnife can find the views; registering with EventUtil
        // makes the @Subscribe methods below receive events until onDestroy unregisters them.
        ButterKnife.bind(this);
        EventUtil.register(this);
        try {
            setStatusBar();
            // The input layout reports its buttons back through the OnInputLayoutListener methods
            // of this activity and is tied to the message list it controls.
            mInputLayout.setLayoutListener(this);
            mInputLayout.bindInputLayout(this, mRecyclerView);
            // 去除默认Item更新动画
            RecyclerViewAnimUtil.closeDefaultAnimator(mRecyclerView);
            mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            audioControl = MessageAudioControl.getInstance(this);
            mMsgList = new ArrayList<>();
            // A resource id of 0 means the platform dimen is absent, so statusBarHeight keeps its
            // default 0.
            int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
            }
            Point outSize = new Point();
            // On API 17 and up the real display size, which includes system bars, is used; older
            // devices subtract the status bar height from the reported height instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mContext.getWindowManager().getDefaultDisplay().getRealSize(outSize);
                Max_X = outSize.x;
                Max_Y = outSize.y;
            } else {
                Display mDisplay = mContext.getWindow().getWindowManager().getDefaultDisplay();
                Max_X = mDisplay.getWidth();
                Max_Y = mDisplay.getHeight() - statusBarHeight;
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivChatBg.getLayoutParams();
            // Height is the screen height minus 45dp and 48dp; for example Max_Y 2340 on a
            // density-3 screen gives 2340 - 135 - 144 = 2061 pixels.
            lp.height = Max_Y - SizeUtils.dp2px(45) - SizeUtils.dp2px(48);
            lp.width = Max_X;
            ivChatBg.setLayoutParams(lp);

            // The gift animation view covers the whole screen size measured above.
            RelativeLayout.LayoutParams lp_2 = (RelativeLayout.LayoutParams) svgaGift.getLayoutParams();
            lp_2.height = Max_Y;
            lp_2.width = Max_X;
            svgaGift.setLayoutParams(lp_2);


            svBgTemp.setScrollingEnabled(false);
            svTemp.setScrollingEnabled(false);
            // Without a logged-in user or a saved background URL the transparent drawable is
            // shown; otherwise the saved image is loaded.
            if (mContext.getSafeUser() == null || StringUtils.isEmpty(mContext.getSafeUser().getChat_bg_url())) {
                ivChatBg.setImageResource(R.drawable.touming);
            } else {
                GlideUtils.loadImage(mContext, mContext.getSafeUser().getChat_bg_url(), ivChatBg);
            }
            // Order matters: the session must exist before the tips, observers, title and loading
            // use it, iniListener creates the observers that initObserve registers, and
            // initMsgList creates the adapter that the loadMessage reply fills.
            createChatSession();
            initAddFrindTipsLayout();
            iniListener();
            initObserve();
            initTitle();
            initMsgList();
            loadMessage();
            isGift();
            // A failure here is logged and leaves parserGift null; the goPlayGift methods then
            // fail inside their own try blocks and play nothing.
            try {
                parserGift = new SVGAParser(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Outside the try, so it also runs after a Resources.NotFoundException; it does nothing
        // when mChatSession is null.
        getChatStatus();
    }

    /**
     * Asks S_CHECK_SHOW for the chatGift flags of this partner; the 899999 reply turns the gift
     * button on or off and stores mCheckShowModel. Returns early when there is no session.
     */
    private void isGift() {
        if (mChatSession == null) {
            return;
        }
        HashMap params = getBaseParams();
        UserModel user_2 = getUser_2();
        if (user_2 != null) {
            params.put("user_id", user_2.getUser_id());
        }
        params.put("type", "chatGift");
        params.put("to_wowo_id", mChatSession.getChatAccount());
        startHttp("POST", InterfaceAddress.S_CHECK_SHOW, params, 899999);
    }

    /**
     * 消息数超过9条且未显示礼物时，检查是否显示礼物
     */
    private void isShowGift() {
        // With 9 messages nothing happens; the add that makes it 10 calls isGift, and each later
        // add repeats the request for as long as the input layout still reports no gift button.
        if (mMsgList.size() > 9 && !mInputLayout.isShowGift()) {
            isGift();
        }
    }

    /**
     * 显示添加好友小弹框
     */
    private void initAddFrindTipsLayout() {
        // rlMore is shown only for non-friends; isFriend also refreshes isMyFriend as a side
        // effect.
        if (!isFriend()) {
            rlMore.setVisibility(View.VISIBLE);
        } else {
            rlMore.setVisibility(View.GONE);
        }
    }


    /**
     * 判断是不是好友
     */
    public boolean isFriend() {
        // Asks the local friend service on every call and caches the answer in isMyFriend; without
        // a session it logs and answers false.
        if (mChatSession != null) {
            isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(mChatSession.getChatAccount());
            return isMyFriend;
        } else {
            LogUtil.e("test_msg", "ca_isMyFriend but mcs=null============false");
            return false;
        }
    }

    /**
     * 注册观察者
     */

    private void initObserve() {
        // The second argument true registers; onDestroy passes false with the same observer
        // objects to unregister them.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, true);
    }

    /**
     * 启动一个消息内容显示的Activity
     *
     * @param clz
     * @param message
     */
    private void showAttachOnActivity(Class<?> clz, IMMessage message) {
        // The message travels as the IMMessage extra; a failed start is logged and the chat stays
        // open.
        if (clz != null) {
            try {
                Intent intent = new Intent(mContext, clz);
                intent.putExtra("IMMessage", message);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles three request codes: SELECT_PHOTO and START_CAMERA send each picked image on
     * RESULT_OK or upload the first image as the chat background when the picker returns 888, and
     * 10100 forwards mForwardingMessage to the chosen contact. Any exception is logged and
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            //第一步判断from的值是不是我们自定义的用于区分图库还是照相机
            if (requestCode == SELECT_PHOTO) {
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                        if (images == null) {
                            ToastHelper.showToastLong(this, R.string.msg_picker_image_error);
                            return;
                        }
                        // Each image is handled by its own SendImageTask, and each callback goes
                        // through sendMessage, so with five images five sends are started, each
                        // following the normal queue rules.
                        for (GLImage glImage : images) {
                            new SendImageTask(mContext, false, glImage, new SendImageCallBack() {
                                @Override
                                public void sendImage(File file, boolean is_gif_2) {
                                    sendMessage(mChatHandler.createImageMessage(file));
                                }
                            }).execute();
                        }
                    }
                } else if (resultCode == 888) {
                    if (null != data) {
                        ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                        if (images == null || images.isEmpty()) {
                            return;
                        }
                        // 上传为聊天背景
                        final GLImage glImage = images.get(0);
                        new SendImageTask(mContext, false, glImage, new SendImageCallBack() {
                            @Override
                            public void sendImage(final File file, boolean is_gif_2) {
                                try {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                uploadIcon(file.getPath());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute();
                    }
                }
            } else if (requestCode == START_CAMERA) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                        if (images == null || images.isEmpty()) {
                            return;
                        }
                        // 普通发送
                        GLImage image = images.get(0);
                        if (image != null) {
                            LogUtil.rd("START_CAMERA--" + image.getPath());
                            new SendImageTask(mContext, false, image, new SendImageCallBack() {
                                @Override
                                public void sendImage(File file, boolean is_gif_2) {
                                    sendMessage(mChatHandler.createImageMessage(file));
                                }
                            }).execute();
                        }
                    }
                } else if (resultCode == 888) {
                    if (null != data) {
                        ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                        if (images == null || images.isEmpty()) {
                            return;
                        }
                        // 上传为聊天背景
                        final GLImage glImage = images.get(0);
                        new SendImageTask(mContext, false, glImage, new SendImageCallBack() {
                            @Override
                            public void sendImage(final File file, boolean is_gif_2) {
                                try {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                uploadIcon(file.getPath());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute();
                    }
                }
            } else if (requestCode == 10100 && resultCode == Activity.RESULT_OK) {
                // If the image is not fully transferred or has no local path, a download starts
                // and the forward stops here; the user has to choose forward again once the file
                // is stored.
                if (mForwardingMessage.getAttachStatus() != AttachStatusEnum.transferred
                        || TextUtils.isEmpty(((ImageAttachment) mForwardingMessage.getAttachment()).getPath())) {
                    mDownloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(mForwardingMessage, false);
                    showToast(getString(R.string.text_photo_download_img));
                    return;
                }
                // 转发消息
                UserModel toUser = (UserModel) data.getSerializableExtra("toUser");
                if (toUser != null) {
                    if (mForwardingMessage != null) {
                        // The full image save path is preferred; an empty one falls back to the
                        // thumbnail save path.
                        String imagePath = ((ImageAttachment) mForwardingMessage.getAttachment()).getPathForSave();
                        if (TextUtils.isEmpty(imagePath)) {
                            imagePath = ((ImageAttachment) mForwardingMessage.getAttachment()).getThumbPathForSave();
                        }
                        File file = new File(imagePath);
                        IMMessage message = MessageBuilder.createImageMessage(toUser.getYunxin_accid(), SessionTypeEnum.P2P, file, file.getName());
                        // Forwarding to the partner of this screen goes through sendMessage so the
                        // message appears in the list and follows the queue rules; any other
                        // target is sent directly and does not touch this list.
                        if (toUser.getYunxin_accid().equals(mChatSession.getChatAccount())) {
                            sendMessage(message);
                        } else {
                            sendIMMessage(message);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the chat when a ChatRoomIsCloseEvent is posted anywhere in the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        finish();
    }

    /**
     * A passed friend request changes the friend state, so the add-friend prompt is recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PassFriendEvent(EventPassFriend event) {
        initAddFrindTipsLayout();
    }

    /**
     * Replaces mMsgList with a new list and builds the adapter over it with the current
     * isMyFriend. Clicks open images or play audio, long presses on images offer save and forward,
     * and pulling the list header loads older messages.
     */
    private void initMsgList() {
        mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mMsgList = new ArrayList<>();
        mListAdapter = new MessageListAdapter(this, mMsgList, mChatSession, this, isMyFriend);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final RViewHolder holder, final IMMessage message, String qp_type) {
                switch (message.getMsgType()) {
                    case image:
                        showAttachOnActivity(HShowImageActivity.class, message);
                        break;
                    case audio:
                        // bottle_voice equal to "1" marks a drift bottle voice with its own play
                        // button; any other value uses the bubble icon animation.
                        if ("1".equals(getVoiceType(message))) {
                            clickDriftVoice(holder, message);
                        } else {
                            clickBaseVoice(holder, message, qp_type);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(RViewHolder holder, IMMessage message, String qp_type) {
                // 下载文件
                if (message.getAttachStatus() != AttachStatusEnum.transferred
                        || TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath())) {
                    // Any long-pressed message whose attachment is not transferred or has no path
                    // starts a download first, so a later save or forward can find the file.
                    mDownloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
                }

                switch (message.getMsgType()) {
                    case image: {
                        HBottomDialog msgCenterBottomDialog = new HBottomDialog(mContext).builder().setCancelable(true)
                                .setCanceledOnTouchOutside(true);

                        msgCenterBottomDialog.setCallBack(new HBottomDialog.CallBack() {
                            @Override
                            public void clickCancel() {

                            }
                        });

                        msgCenterBottomDialog
                                .addSheetItem(getStrRes(R.string.xiazai), HBottomDialog.SheetItemColor.Blue,
                                        new HBottomDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                saveImgToLocal(message);
                                            }
                                        });
                        msgCenterBottomDialog.addSheetItem(getString(R.string.text_zhuanfa), HBottomDialog.SheetItemColor.Blue,
                                        new HBottomDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // Remembered here and read in onActivityResult when
                                                // the contact picker returns under 10100.
                                                mForwardingMessage = message;
                                                Intent intent = new Intent(mContext, HFriendToGetInfoActivity.class);
                                                launchActivityForResult(intent, 10100);
                                            }
                                        });
                        msgCenterBottomDialog
                                .show();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mListAdapter);
        mRecyclerView.setLoadingListener(new MsgRecyclerView.OnLoadingListener() {
            @Override
            public void loadPreMessage() {
                loadMessage();
            }
        });
    }

    /**
     * Decodes the full image from getPathForSave, or from the thumbnail when that path is empty,
     * saves it to the album as JPEG and registers the file with the gallery; a null result from
     * save2Album shows the failure toast.
     */
    private void saveImgToLocal(IMMessage message) {
        if (message != null) {
            try {
                ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();

                String path = imageAttachment.getPathForSave();
                Bitmap bitmap = BitmapFactory.decodeFile(TextUtils.isEmpty(path) ? imageAttachment.getThumbPathForSave() : path);

                File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                if (file != null) {
                    ChatUtils.galleryAddPic(this, file);
                    ToastHelper.showToast(mContext, getStrRes(R.string.tupianyibaocunzai));
                } else {
                    ToastHelper.showToast(mContext, getStrRes(R.string.baocunshibai));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the bottle_voice value from the remote extension: an empty string when there is no
     * extension and null when the extension lacks the key. Only "1" is acted on by the click
     * handler.
     */
    private String getVoiceType(IMMessage message) {
        String bottle_voice = "";
        if (message.getRemoteExtension() != null) {
            bottle_voice = (String) message.getRemoteExtension().get("bottle_voice");
        }
        return bottle_voice;
    }

    /**
     * 漂流瓶语音
     *
     * @param holder
     * @param message
     */
    private void clickDriftVoice(RViewHolder holder, IMMessage message) {
        // The play button's selected state is the toggle. An unselected button becomes selected
        // and starts or resumes playback with the wave animation; a selected one pauses audio and
        // stops the animation. A fresh start forces speaker output and stops other audio first,
        // and the listener resets the button at the end and shows remaining time while playing.
        try {
            ImageView iv_play_btn_id = holder.getImageView(R.id.my_play_music_id);
            ImageView iv_play_music_ani_id = holder.getImageView(R.id.play_music_ani_id);
            AnimationDrawable anim = (AnimationDrawable) iv_play_music_ani_id.getBackground();

            if (!iv_play_btn_id.isSelected()) {
                iv_play_btn_id.setSelected(true);
                iv_play_btn_id.setBackgroundResource(R.drawable.drift_bottle_chat_play_btn);
                anim.start();
            } else {
                iv_play_btn_id.setSelected(false);
                iv_play_btn_id.setBackgroundResource(R.drawable.drift_bottle_chat_suspend_btn);
            }
            if (iv_play_btn_id.isSelected()) {
                // A paused clip resumes from where it stopped instead of restarting from the
                // beginning.
                if (audioControl.isPause()) {
                    audioControl.resumeAudio();
                } else {
                    // 设置扬声器播放
                    audioControl.setEarPhoneModeEnable(false);
                    audioControl.stopAudio();
                    audioControl.startPlayAudio(message, new BaseAudioControl.AudioControlListener() {
                        @Override
                        public void onEndPlay(Playable audio) {
                            endPlay(holder, audio);
                            anim.stop();
                        }

                        @Override
                        public void updatePlayingProgress(Playable audio, long curPosition) {
                            updateTimeTv(holder, audio, curPosition);
                        }

                        @Override
                        public void onAudioControllerReady(Playable audio) {

                        }
                    });
                }
            } else {
                audioControl.pauseAudio();
                anim.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束播放
     *
     * @param holder
     * @param audio
     */
    private void endPlay(RViewHolder holder, Playable audio) {
        // Resets the button to the paused look and shows the full length in whole seconds; for
        // example 15400 ms shows "15s".
        try {
            ImageView iv_play_btn_id = holder.getImageView(R.id.my_play_music_id);
            iv_play_btn_id.setBackgroundResource(R.drawable.drift_bottle_chat_suspend_btn);
            iv_play_btn_id.setSelected(false);
            TextView tv_time = holder.getTextView(R.id.my_time_tv);
            tv_time.setText(((int) (audio.getDuration() / 1000)) + "s");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新显示的时间
     *
     * @param holder
     * @param audio
     * @param curPosition
     */
    private void updateTimeTv(RViewHolder holder, Playable audio, long curPosition) {
        // Shows remaining time clamped to the range 0 to duration; for example duration 15000 and
        // position 4200 give 10800 ms, shown as "10s", and a position past the end shows "0s".
        try {
            TextView tv_time = holder.getTextView(R.id.my_time_tv);
            long remainingMs = audio.getDuration() - curPosition;
            remainingMs = remainingMs <= 0 ? 0 : remainingMs;
            remainingMs = remainingMs > audio.getDuration() ? audio.getDuration() : remainingMs;
            tv_time.setText((int) (remainingMs / 1000) + "s");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position and icon of the clip started last by clickBaseVoice; a second tap at the same
     * position while that icon's animation runs stops playback instead of restarting it.
     */
    private ImageView mAdapterAudioIv = null;
    private int mAdapterPosition = -1;

    /**
     * 基础模式语音播放
     *
     * @param holder
     * @param message
     */
    private void clickBaseVoice(final RViewHolder holder, final IMMessage message, final String qp_type) {
        try {
            ImageView audioIconIv;
            // Incoming messages use the left icon and outgoing ones the right icon, each with a
            // larger variant when qp_type is "1".
            if (message.getDirect() == MsgDirectionEnum.In) {
                audioIconIv = holder.getImageView(R.id.iv_audio_sound_left);
                if ("1".equals(qp_type)) {
                    audioIconIv = holder.getImageView(R.id.iv_audio_sound_left_big);
                }
            } else {
                audioIconIv = holder.getImageView(R.id.iv_audio_sound_right);
                if ("1".equals(qp_type)) {
                    audioIconIv = holder.getImageView(R.id.iv_audio_sound_right_big);
                }
            }
            // 再次点击正在播放的语音则停止播放
            if (mAdapterPosition == holder.getLayoutPosition()
                    && mAdapterAudioIv != null
                    && mAdapterAudioIv.getBackground() instanceof AnimationDrawable
                    && ((AnimationDrawable) mAdapterAudioIv.getBackground()).isRunning()) {
                audioControl.stopAudio();
                return;
            }
            mAdapterPosition = holder.getLayoutPosition();
            mAdapterAudioIv = audioIconIv;
            if (audioIconIv.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) audioIconIv.getBackground();
                animation.start();
            }
            // 设置扬声器播放
            audioControl.setEarPhoneModeEnable(false);
            // Stopping first ends any clip that was playing, so only one clip runs at a time.
            audioControl.stopAudio();
            audioControl.startPlayAudio(message, new BaseAudioControl.AudioControlListener() {
                @Override
                public void onEndPlay(Playable audio) {
                    // The icon is looked up again from the holder and reset to frame 0 before
                    // stopping, so the bubble shows its idle frame after playback.
                    try {
                        if (message.getDirect() == MsgDirectionEnum.In) {
                            ImageView audioIconIv = holder.getImageView(R.id.iv_audio_sound_left);
                            if ("1".equals(qp_type)) {
                                audioIconIv = holder.getImageView(R.id.iv_audio_sound_left_big);
                            }
                            if (audioIconIv.getBackground() instanceof AnimationDrawable) {
                                AnimationDrawable animation = (AnimationDrawable) audioIconIv.getBackground();
                                animation.selectDrawable(0);
                                animation.stop();
                            }
                        } else {
                            ImageView audioIconIv = holder.getImageView(R.id.iv_audio_sound_right);
                            if ("1".equals(qp_type)) {
                                audioIconIv = holder.getImageView(R.id.iv_audio_sound_right_big);
                            }
                            if (audioIconIv.getBackground() instanceof AnimationDrawable) {
                                AnimationDrawable animation = (AnimationDrawable) audioIconIv.getBackground();
                                animation.selectDrawable(0);
                                animation.stop();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updatePlayingProgress(Playable audio, long curPosition) {

                }

                @Override
                public void onAudioControllerReady(Playable audio) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置监听的方法
     */
    private void iniListener() {
        // The touch listener closes the input panels when the list is touched; the global layout
        // listener below keeps the newest message visible while the keyboard is open.
        mRecyclerView.setOnTouchListener(new MyTouchListener());
        final View decorView = getWindow().getDecorView();
        // rect.bottom is the lowest visible pixel of the window, so decor height minus rect.bottom
        // is the height covered by the keyboard or other system views.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int preDis = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // 获取root在窗体的可视区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                // 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = decorView.getHeight() - rect.bottom;
                // preDis makes the scroll happen only when the covered height changes, not on
                // every layout pass.
                if (preDis != rootInvisibleHeight) {
                    preDis = rootInvisibleHeight;
                    // 键盘弹出时滚动到底部
                    double scale = (double) rect.bottom / (double) decorView.getHeight();
                    // The keyboard counts as shown when the visible part is 80% of the decor
                    // height or less; for example decor height 2000 with rect.bottom 1100 gives
                    // 0.55, so the list scrolls to the bottom, while rect.bottom 1900 gives 0.95
                    // and nothing scrolls.
                    boolean isSoftKeyHidden = scale > 0.8;
                    if (!isSoftKeyHidden) {
                        mLayoutManager.scrollToPosition(mMsgList.size());
                    }
                }
            }
        });

        // Receives batches from the SDK. Only P2P messages from this partner's account are kept;
        // each one is appended to mMsgList and checked for the gift button, and the adapter is
        // refreshed once per batch.
        mMsgReceiveObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> imMessages) {

                try {
                    int newMessageSize = 0;
                    for (IMMessage message : imMessages) {
                        // Messages from other sessions are ignored here, so one observer serves
                        // the whole app while only this chat is shown.
                        if (mChatSession != null && message.getSessionType() == SessionTypeEnum.P2P && message.getSessionId().equals(mChatSession.getChatAccount())) {
                            if (message.getAttachment() != null) {
                                // Any attachment other than an add-friend card calls clearMsg,
                                // which resets the stored counter for non-friends.
                                if (!(message.getAttachment() instanceof AddFriendAttachment)) {
                                    clearMsg();
                                }
                            } else {
                                // 收到被添加为朋友的消息
                                if (message.getMsgType() == MsgTypeEnum.text && message.getRemoteExtension() != null) {
                                    // A text carrying accept = "1" is the reply that
                                    // updateFriendAttachment sends on the other side after a
                                    // friend request is passed, so the friend list and the
                                    // add-friend prompt are refreshed.
                                    String isAccept = (String) message.getRemoteExtension().get("accept");
                                    if ("1".equals(isAccept)) {
                                        EventBus.getDefault().post(new EventRefreshFriendList());
                                        initAddFrindTipsLayout();
                                    }
                                }
                            }
                            mMsgList.add(message);
                            isShowGift();
                            newMessageSize++;
                        }
                    }
                    // A batch with no messages for this chat leaves the list untouched.
                    if (newMessageSize > 0) {
                        mListAdapter.notifyDataSetChanged();
                        mLayoutManager.scrollToPosition(mMsgList.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Copies send and attachment status from SDK updates onto the matching message in mMsgList
        // by uuid.
        mMsgStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage imMessage) {
                LogUtil.e("test_gx", "oooooooo");
                // Searched from the newest end, since status updates usually concern recent sends;
                // the loop stops at the first uuid match.
                for (int i = mMsgList.size() - 1; i >= 0; i--) {
                    if (mMsgList.get(i) != null && !TextUtils.isEmpty(mMsgList.get(i).getUuid()) && mMsgList.get(i).getUuid().equals(imMessage.getUuid())) {
                        mMsgList.get(i).setStatus(imMessage.getStatus());
                        mMsgList.get(i).setAttachStatus(imMessage.getAttachStatus());
                        // Adapter positions are one higher than list indexes, so index i is
                        // refreshed at position i + 1.
                        mListAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            }
        };

    }

    /**
     * Returns false so the list still scrolls after the input panels are hidden on ACTION_DOWN.
     */
    private class MyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mInputLayout.hideOverView();
            }
            return false;
        }
    }

    /**
     * For non-friends, resets the counter stored under "msg_key" plus the partner account to 0;
     * for friends nothing is written.
     */
    private void clearMsg() {
        if (!isMyFriend) {
            LogUtil.e("test_msg", "clearMsgclearMsgclearMsgclearMsg");
            SharedPreferencesUtils.setParam(mContext, getAccountSaveKey("msg_key"), 0);
        }
    }


    /**
     * A room created from this chat is announced with a custom message carrying the room id, name
     * and icon; a missing room model shows a toast instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateRoomEvent(EventCreateRoom event) {
        if (event != null) {
            RoomModel model = event.getRoomModel();
            if (model != null) {
                sendMessage(mChatHandler.createCustomizeMessage(model.getRoom_id(), model.getRoom_name(), model.getRoom_icon()));
            } else {
                ToastHelper.showToast(this, mContext.getStrRes(R.string.weihuoqudaofangjiand_ed69c95e8ec35b4c64ce8747d2316329));
            }
        }
    }

    /**
     * Tells the SDK which P2P account is on screen while resumed; onPause resets it to none.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (mChatSession != null && !TextUtils.isEmpty(mChatSession.getChatAccount())) {
                NIMClient.getService(MsgService.class).setChattingAccount(mChatSession.getChatAccount(), SessionTypeEnum.P2P);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    /**
     * Empties mMsgList in place; the list object itself is kept.
     */
    public void clearData() {
        if (mMsgList != null) {
            mMsgList.clear();
        }
    }

    /**
     * Stops audio, empties the list, unregisters events and both SDK observers, frees the
     * adapter's bitmap cache, stops the gift view and aborts any pending download, all before
     * super.onDestroy; a failure in one step is logged and skips the steps after it.
     */
    @Override
    protected void onDestroy() {
        try {
            if (audioControl != null) {
                audioControl.stopAudio();
                audioControl = null;
            }
            clearData();
            EventUtil.unregister(this);
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, false);
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, false);
            mListAdapter.CleanBitmapCache();
            svgaGift.stopAnimation(true);
            svgaGift.clearAnimation();
            svgaGift.destroyDrawingCache();
            svgaGift = null;
            if (mDownloadFuture != null) {
                mDownloadFuture.abort();
                mDownloadFuture = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Loads the page before an anchor message. An empty list uses an empty message stamped with
     * the current time, so the newest page is fetched; otherwise the first list item is the
     * anchor, or the second when the first has no uuid.
     */
    private void loadMessage() {
        try {
            IMMessage anchor;
            if (mMsgList.isEmpty()) {
                if (mChatSession != null) {
                    anchor = MessageBuilder.createEmptyMessage(mChatSession.getChatAccount(), mChatSession.getSessionType(), System.currentTimeMillis());
                    mChatHandler.loadMessage(anchor, this);
                }
            } else {
                IMMessage firstMsg = mMsgList.get(0);
                // Example: when index 0 has an empty uuid, index 1 becomes the anchor and older
                // history is loaded before it.
                if (TextUtils.isEmpty(firstMsg.getUuid())) {
                    anchor = mMsgList.get(1);
                } else {
                    anchor = firstMsg;
                }
                mChatHandler.loadMessage(anchor, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prepends the page returned through dealLoadMessage, refreshes the list and rechecks the gift
     * button; a first load then scrolls to the bottom, while later loads keep the current scroll
     * position.
     */
    @Override
    public void loadSuccess(List<IMMessage> list, IMMessage anchor) {

        try {
            mRecyclerView.hideHeadView();
            // Read before inserting: true only for the first load into an empty list.
            boolean isBottomLoad = mMsgList.isEmpty();
            if (!list.isEmpty()) {
                mMsgList.addAll(0, mChatHandler.dealLoadMessage(list, anchor));
                mListAdapter.notifyDataSetChanged();
                isShowGift();
            }
            if (mMsgList.size() <= 0) {
                // 初始化表情
                Integer emoji = (Integer) SharedPreferencesUtils.getParam(mContext, getAccountSaveKey("emoji"), 0);
                // Runs only when the conversation is still empty and the per-partner "emoji" flag
                // is still 0.
                if (emoji == 0) {
                    initBottomEmoji();
                }
            }
            if (isBottomLoad) {
                mLayoutManager.scrollToPosition(mMsgList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initBottomEmoji() {

    }

    /**
     * Hides the loading header and appends the SDK error text to the failure toast.
     */
    @Override
    public void loadFail(String msg) {
        try {
            mRecyclerView.hideHeadView();
            ToastUtils.showLong(getStrRes(R.string.xiaoxijiazaishibai) + msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends the partner account to the key, so "emoji" for account "u12" becomes "emojiu12"; if
     * reading the account throws, the bare key is returned.
     */
    private String getAccountSaveKey(String key) {
        try {
            return key + mChatSession.getChatAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }


    /**
     * 跳转链接
     *
     * @param url
     */
    @Override
    public void jumpUrl(String url) {
        // Opens the link in the in-app web screen with its title bar turned off.
        Intent intent = new Intent(mContext, HToWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("need_title", false);
        launchActivity(intent);
    }

    /**
     * 加入房间。。
     *
     * @param url
     */
    @Override
    public void enterRoom(String url) {
        // Posts a join request carrying a RoomModel with only the room id set, serialized as JSON.
        RoomModel m = new RoomModel();
        m.setRoom_id(url);
        EventUtil.post(new ReadyJoinRoomEvent(this, BaseJson.toJson(m)));
    }

    /**
     * 进入朋友主页
     */
    @Override
    public void enterFriendHome() {
        // Double taps are ignored. Without a cached wowo id a lookup is requested and its reply
        // opens the profile; with one the profile opens at once.
        if (!Util.isDoubleClick()) {
            if (TextUtils.isEmpty(mWooId)) {
                getWoWoId();
            } else {
                intoFriendHome(mWooId);
            }
            goPoint("home_msg_friend_head");

        }
    }


    /**
     * 进入自己的主页
     */
    @Override
    public void enterMyHome() {
        // Opens the own profile with the same screen used for friends; a missing user is logged.
        if (!Util.isDoubleClick()) {
            try {
                intoFriendHome(getSafeUser().getWowo_id());
                goPoint("home_msg_friend_head");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 装扮此道具 气泡 ...
     *
     * @param id
     * @param gifId
     */
    @Override
    public void decorateGoods(String id, String gifId, String type) {
        // Maps the decoration type label to a code and the code to the request parameter: for
        // example "气泡" gives code 2, so with id "15" and gifId "7" bubble_ids becomes "15###7".
        // The request goes to URL_SET_USER_INFO and its reply is handled under URL_USE_DRESS.
        showLoadingDialog(false);
        HashMap<String, String> map = getBaseParams();
        LogUtil.e("test_gift", "传递的ID===" + id + "----" + type + "  gifId===" + gifId);

        map.put("user_id", mUser.getUser_id());

        try {
            int typeCode = 0;
            // Labels not listed get -1, which matches no case below, so only the base parameters
            // and user_id are sent; "座驾" keeps the initial 0, which maps to car_ids.
            switch (type) {
                case "名片":
                    typeCode = 6;
                    break;
                case "尾灯":
                    typeCode = 7;
                    break;
                case "座驾":
                    break;
                case "气泡":
                    typeCode = 2;
                    break;
                case "浮屏":
                    typeCode = 4;
                    break;
                case "道具":
                    typeCode = 5;
                    break;
                case "音波":
                    typeCode = 8;
                    break;
                case "头像框":
                    typeCode = 1;
                    break;
                case "房间背景":
                    typeCode = 3;
                    break;
                default:
                    typeCode = -1;
                    break;
            }


            // Room background, props and business card send only the id; every other known code
            // sends "id###gifId".
            switch (typeCode) {
                case 1:
                    map.put("headwear_ids", id + "###" + gifId);
                    break;
                case 2:
                    map.put("bubble_ids", id + "###" + gifId);
                    break;
                case 3:
                    map.put("used_room_background", id + "");
                    break;
                case 4:
                    map.put("zyp_ids", id + "###" + gifId);
                    break;
                case 5:
                    map.put("props_id", id + "");
                    break;
                case 6:
                    map.put("business_card_id", id + "");
                    break;
                case 0:
                    map.put("car_ids", id + "###" + gifId);
                    break;
                case 7:
                    map.put("wd_ids", id + "###" + gifId);
                    break;
                case 8:
                    map.put("wave_id", id + "###" + gifId);
                    break;
            }
        } catch (Exception e) {
            // If building the parameters throws, the pair is sent as headwear_ids.
            e.printStackTrace();
            map.put("headwear_ids", id + "###" + gifId);
        }

        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, map, URL_USE_DRESS);

    }

    /**
     * 我的装扮仓库
     */
    @Override
    public void checkDecorate() {
        Intent intent = new Intent(mContext, HStoreMyActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * fromChat = 1 is passed along with the wowo id to the profile screen.
     */
    private void intoFriendHome(String wowoId) {
        Intent intent = new Intent(mContext, HUserPageActivity.class);
        intent.putExtra("wowoid", wowoId);
        intent.putExtra("fromChat", 1);
        mContext.launchActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    /**
     * 判断是否对方阻止了发送消息
     *
     * @return
     */

    private boolean isSendMsg() {
        // Sending needs the partner profile. When the partner refuses strangers (no_stranger_msg
        // 1) only friends may send; otherwise any session with a non-empty account passes.
        // Refusals show a toast and return false.
        if (toUserModel != null) {
            if (toUserModel.getNo_stranger_msg() == 1) {
                if (isMyFriend) {
                    return true;
                } else {
                    showToast(getStrRes(R.string.duifangjujuejieshoumc));
                    return false;
                }
            } else {
                if (isMyFriend) {
                    return true;
                } else if (mChatSession != null && !TextUtils.isEmpty(mChatSession.getChatAccount())) {
                    return true;
                }
                return false;
            }
        } else {
            showToast(mContext.getStrRes(R.string.huoquduifangxinxizho_3e5522a24b5e6d9b2bd7e2942082f153));
            return false;
        }
    }


    /**
     * Text, image, audio and video are not sent here. They get gold_message set, are queued in
     * mPendingMessages, and go out only when the chat status reply (910066) says how many coins to
     * attach. Every other type is sent at once with 0 coins.
     */
    private void sendMessage(IMMessage message) {
        // Only these four types are charged through the chat status request; every other type is
        // sent at once with 0 coins.
        if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.image || message.getMsgType() == MsgTypeEnum.audio || message.getMsgType() == MsgTypeEnum.video) {
            HashMap<String, Object> map = new HashMap<>();
            // gold_message is added to any existing extension, so keys set earlier on the message
            // are kept.
            map.put("gold_message", true);
            if (message.getRemoteExtension() != null) {
                message.getRemoteExtension().putAll(map);
            } else {

                message.setRemoteExtension(map);
            }
            // Queue first, then request: the reply takes the oldest queued message, which is not
            // necessarily this one.
            mPendingMessages.add(message);
            getChatStatus();
        } else {
            sendMessage(message, 0);
        }

    }


    /**
     * Appends the message to the list, shows it, sends it through the SDK and reports the task
     * when isTask is set. A positive coin value adds a gold key to the extension; 0 or less sends
     * the extension unchanged.
     */
    private void sendMessage(IMMessage message, int coin) {
        // The new map gets gold first and then the existing keys, so an extension that already
        // holds gold keeps its own value; for example coin 5 over an extension holding
        // gold_message gives both gold 5 and gold_message.
        if (coin > 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("gold", coin);
            if (message.getRemoteExtension() != null) {
                map.putAll(message.getRemoteExtension());
            }
            message.setRemoteExtension(map);
        }
        mMsgList.add(message);
        isShowGift();
        // The new item's adapter position equals the list size after the add, because positions
        // are one higher than indexes.
        mListAdapter.notifyItemInserted(mMsgList.size());
        mLayoutManager.scrollToPosition(mMsgList.size());

        // Sent with resend set to false. Error 7101 and 20000 mark the message as success locally
        // and update its stored status; 20000 also refreshes the list. Other failures only log.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void o) {
            }

            @Override
            public void onFailed(int i) {
                LogUtil.e("test_msg", "消息发送失败----错误码：" + i);
                // The two codes show different toasts; neither is retried.
                if (i == 7101) {
                    message.setStatus(MsgStatusEnum.success);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    showToast(mContext.getStrRes(R.string.xiaoxiyijingfasongda_440bd448aa5a2a757763a40057af9368));
                } else if (i == 20000) {
                    showToast(getStrRes(R.string.ninfasongdeneirongha));
                    message.setStatus(MsgStatusEnum.success);
                    mListAdapter.notifyDataSetChanged();
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                }
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });

        // Runs for each message that reaches this method, whatever its coin value.
        if (isTask) {
            SendTask();
        }
    }


    /**
     * 转发消息时调用
     *
     * @param message
     */
    private void sendIMMessage(IMMessage message) {
        // Sends a forward to another account without adding it to this list; success shows a
        // toast, and only code 7101 is also marked success locally.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void o) {
                showToast(getString(R.string.text_forward_success));
            }

            @Override
            public void onFailed(int i) {
                LogUtil.e("test_msg", "消息发送失败----错误码：" + i);
                if (i == 7101) {
                    message.setStatus(MsgStatusEnum.success);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    showToast(mContext.getStrRes(R.string.xiaoxiyijingfasongda_440bd448aa5a2a757763a40057af9368));
                } else if (i == 20000) {
                    showToast(getString(R.string.text_forward_failure));
                }
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }


    /**
     * With the keyboard open, the keyboard is closed first and the finish is delayed 300 ms;
     * otherwise the screen finishes at once.
     */
    public void finishActivity() {
        if (mInputLayout.isSoftInputShow()) {
            mInputLayout.exitSoftInput();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mContext.finish();
                }
            }, 300);
        } else {
            finish();
        }
    }

    @Override
    public void initAdapter() {

    }

    /**
     * The add-friend text opens the apply dialog; when the request succeeds, a friend card message
     * is sent to the partner. rlMore only forwards its click to that text.
     */
    @Override
    public void initListener() {

        mAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserModel u = getSafeUser();
                if (u != null && mChatSession != null) {
                    HApplyFriendDialog applyFriendDialog = new HApplyFriendDialog(mContext, u.getWowo_id(), mChatSession.getChatAccount(), new AddFriendCallBack() {
                        @Override
                        public void addFriendResult() {
                            // 发送通知
                            sendAddFriendMessage();
                            jointPoint("hl_accept_addFriend_msg");
                        }
                    });
                    applyFriendDialog.show();
                    goPoint("home_msg_friend_addFriend");

                }
            }
        });

        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddFriendTv.performClick();
            }
        });
    }

    /**
     * Refused sends stop before a message is built; accepted text is created by mChatHandler and
     * goes through the coin queue.
     */
    @Override
    public void sendBtnClick(String msg) {
        if (!isSendMsg()) {
            return;
        }
        IMMessage message = mChatHandler.createTextMessage(msg);
        sendMessage(message);
        jointPoint("home_msg_friend_huifuMsg_click_bq_send");
    }

    /**
     * Submits text for a server check with warning_type 1; the URL_CHECK_MSG_REQUEST reply either
     * sends the text the server returns or shows the server message and sends it as a filtered
     * marker.
     */
    private void CheckMsg(String msg) {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("msg", msg);
        map.put("warning_type", "1");

        startHttp("POST_NO_JM", InterfaceAddress.URL_GET_CHECK_MSG, map, URL_CHECK_MSG_REQUEST);
    }

    private String mSendMessage_str;

    /**
     * Stores the text for the reply handlers, which send it with or without the chat block marker.
     * Reads toUserModel, so the partner profile must already be loaded.
     */
    private void CheckChatBlock(String msg) {
        mSendMessage_str = msg;
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("to_towo_id", toUserModel.getWowo_id());

        startHttp("POST_NO_JM", "https://api.chatapp.example//api/check/chatblock", map, InterfaceAddress.I_URL_VIP_CHECK_CHAT_BLOCK);
    }


    /**
     * Shows the loading dialog and uploads the file through startAli; the REQUEST_UPLOAD_ICON_CODE
     * reply treats the returned string as the new background URL.
     */
    private void uploadIcon(String path) {
        showLoadingDialog(false);
        Map<String, String> map = getBaseParams();
        map.put("type", "chat_bg_url");
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startAli(path, REQUEST_UPLOAD_ICON_CODE);
    }

    /**
     * Asks for the coin status of chatting with this partner. Each reply, success or failure,
     * releases at most one queued message, so every queued send must be matched by one call here.
     */
    private void getChatStatus() {
        if (mChatSession != null) {
            HashMap<String, String> map = getBaseParams();
            map.put("to_wowo_id", mChatSession.getChatAccount());
            map.put("wowo_id", mContext.getSafeUser().getWowo_id());
            startHttp("https://api.chatapp.example//api/chat/chatstatus", map, InterfaceAddress.I_URL_GET_CHAT_STATUS);
        }
    }


    /**
     * Sends the drift bottle text directly through the SDK and shows it; this bypasses isSendMsg
     * and the coin queue, and replaces any extension the handler set.
     */
    @Override
    public void initValue() {
        if (!TextUtils.isEmpty(mSendMsg)) {
            IMMessage message = mChatHandler.createTextMessage(mSendMsg);
            Map<String, Object> map = new HashMap<>();
            map.put("ext", "bottle_message");
            map.put("text_color", mSendMsgColor);
            message.setRemoteExtension(map);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            mMsgList.add(message);
            mListAdapter.notifyItemInserted(mMsgList.size());
            mLayoutManager.scrollToPosition(mMsgList.size());
        }

    }


    /**
     * 更多处的图片上传
     */
    @Override
    public void photoBtnClick() {
        // Friends only. img_show 0 blocks with the server message; otherwise up to five images are
        // picked under SELECT_PHOTO. Non-friends get the add-friend tip.
        if (isMyFriend) {
            if (mCheckShowModel != null && mCheckShowModel.getImg_show() == 0) {
                showToast(mCheckShowModel.getImg_msg());
            } else {
                selectImageFromAlbum(this, SELECT_PHOTO);
            }
        } else {
            tipDialog();
        }
        goPoint("home_msg_friend_jia_photo");

    }

    /**
     * 点表情 点加号更多 不是点换键盘
     */
    @Override
    public void clickEmojiOrMoreBtn() {
        // Opening the emoji or more panel hides the bottom emoji strip if it is showing.
        if (mEmojiBottomLinear.getVisibility() == View.VISIBLE) {
            mEmojiBottomLinear.setVisibility(View.GONE);
        }
    }


    /**
     * 提示需要添加好友
     */

    private void tipDialog() {
        // Used wherever a feature needs friendship; shows a dialog telling the user to add the
        // partner first.
        new HMsgTipsDialog(mContext, getStrRes(R.string.tianjiahaoyoucaineng)).show();
    }

    /**
     * 创建房间
     */
    @Override
    public void createRoomClick() {
        // Friends only; the dialog gets the partner's NIM name, or an empty string without session
        // info, and a successful room creation finishes this chat.
        if (isMyFriend) {
            String chat_name = "";
            if (mChatSession != null && mChatSession.getChatInfo() != null) {
                chat_name = mChatSession.getChatInfo().getName();
            }


            HCreateRoomDialog dialog = new HCreateRoomDialog(mContext, mUser, chat_name);
            dialog.setCallBack(new CreateRoomCallBack() {
                @Override
                public void createOk() {
                    goPoint("home_msg_friend_jia_openRoom_sucess");
                    finish();
                }

                @Override
                public void createCancel() {
                    goPoint("home_msg_friend_jia_openRoom_cancel");
                }
            });
            dialog.show();
            goPoint("home_msg_friend_jia_openRoom");
        } else {
            tipDialog();
        }
    }

    /**
     * 更多处的 背景上传
     */
    @Override
    public void changeBgClick() {
        // Opens the album picker under SELECT_PHOTO; onActivityResult treats result code 888 from
        // it as a background choice and uploads the first image.
        UtilsHelper.selectImageFromAlbum(mContext, SELECT_PHOTO, false, false, true, "换背景");
        isGoingToChangeBg = true;
        goPoint("home_msg_friend_jia_beijing");
    }


    /**
     * Stickers pass the same isSendMsg check as text before going through sendMessage.
     */
    @Override
    public void createSticker(StickerBean bean) {
        sendStickerMsg(bean);
    }

    private void sendStickerMsg(StickerBean bean) {
        if (!isSendMsg()) {
            return;
        }
        LogUtil.e("test_gif", "最终发送的bean111===" + BaseJson.toJson(bean));

        sendMessage(mChatHandler.createStickerMessage(bean));
    }

    /**
     * 在好友聊天的时候给别人发送加好友的消息
     */

    public void sendAddFriendMessage() {
        // Sent directly through the SDK, so it never enters this list or the coin queue.
        IMMessage message = mChatHandler.createAddFriendMessage();
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // 清除本地消息
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }


    /**
     * Multi-select of up to five images with a camera entry and no cropping; GIFs are offered
     * through the show_gif extra.
     */
    protected static void selectImageFromAlbum(final Activity activity, int requestCode) {
        ImagePickerOption imagePickerOption = DefaultImagePickerOption.getInstance()
                .setCrop(false);
        imagePickerOption.setPickType(ImagePickerOption.PickType.Image)
                .setMultiMode(true)
                .setSelectMax(5)
                .setShowCamera(true);

        ImagePicker.getInstance().setOption(imagePickerOption);
        Intent intent = new Intent(activity, HImageGridActivity.class);
        intent.putExtra("show_gif", true);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Friends only; a single image is taken without cropping and returns under START_CAMERA.
     */
    @Override
    public void cameraBtnClick() {
        if (isMyFriend) {
            ImagePickerOption imagePickerOption = DefaultImagePickerOption.getInstance();
            imagePickerOption.setPickType(ImagePickerOption.PickType.Image)
                    .setShowCamera(true)
                    .setMultiMode(false)
                    .setSelectMax(1)
                    .setCrop(false);
            ImagePicker.getInstance().setOption(imagePickerOption);
            Intent intent1 = new Intent(this, HImageTakeActivity.class);
            startActivityForResult(intent1, START_CAMERA);
        } else {
            tipDialog();
        }
        goPoint("home_msg_friend_jia_paizhao");

    }


    //语音
    @Override
    public void audioRecordFinish(String filePath, long elapseTime) {
        // Friends only; the recording is wrapped with its elapsed time and goes through the coin
        // queue.
        if (isMyFriend) {
            sendMessage(mChatHandler.createAudioMessage(filePath, elapseTime));
        } else {
            tipDialog();
        }
    }

    @Override
    public void audioRecordError(String errorMsg) {
        ToastUtils.showLong(mContext.getStrRes(R.string.luyinchucuo_7fb909bfd1e9f3f6a73f8883a4a0f772) + errorMsg);
    }

    /**
     * Keeps the newest message visible when the extra input layout opens.
     */
    @Override
    public void exLayoutShow() {
        mLayoutManager.scrollToPosition(mMsgList.size());
    }

    /**
     * 送礼物，不能送给自己
     */
    @Override
    public void sendGift() {
        // Blocks a gift to yourself by comparing wowo ids; the dialog is opened in mode 2 and its
        // send event comes back through giftSendDialogEvent.
        if (toUserModel != null && toUserModel.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
            showToast(getStrRes(R.string.bukejizijisongliwu));
        } else {
            try {
                new HGiftDialog(mContext, toUserModel, 2).show(mContext.getSupportFragmentManager(), "giftSendDialog");
                goPoint("home_msg_friend_gift");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parsing and handling are split by request code: onParseCallback picks the response type and
     * onSuccessCallback casts to that same type.
     */
    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Each case returns the exact type its success branch casts to; a mismatch would
                // throw ClassCastException in onSuccessCallback.
                switch (requestCode) {
                    case URL_SENT_GIFT:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<SendGfitModel>>() {
                        });
                    case URL_GET_PASS_FRIEND_REQUEST:
                    case URL_GET_CANCEL_FRIEND_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse>() {
                        });
                    case URL_AGREE_GX_REQUEST:
                    case URL_GET_JOIN_UNION_REQUEST:
                    case URL_GET_WOWO_ID:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_TO_USER_INFO:
                    case URL_GET_USER_ID:
                    case URL_USE_DRESS:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_REPORT_ALI_RP_STATUS:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_GET_ALI_RP_TOKEN:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    // The upload reply is handed through as a raw string, which the success branch
                    // uses as the new background URL.
                    case REQUEST_UPLOAD_ICON_CODE:
                        return response;
                    case URL_CHECK_MSG_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_URL_GET_CHAT_STATUS:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<ChatAddGoldStatusModel>>() {
                        });
                    case 899999:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<CheckShowModel>>() {
                        });
                    case InterfaceAddress.I_URL_VIP_CHECK_CHAT_BLOCK:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<RoomChatBlockModel>>() {
                        });
                    case URL_GET_APPLY_FRIEND_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<ApplyFriend>>() {
                        });
                }
                // Codes without a case, such as URL_SEND_TASK, parse to null; no success branch
                // handles them.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // The loading dialog is closed for every reply, including those that never opened
                // one.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_APPLY_FRIEND_REQUEST:
                        //统计未处理的好友申请
                        ApiListResponse response_apply_check_frind = (ApiListResponse) result;
                        if (response_apply_check_frind != null && response_apply_check_frind.isSuccessed()) {
                            List<ApplyFriend> list = response_apply_check_frind.getResult();
                            if (list != null && list.size() > 0) {
                                // Counts requests whose status is "1", stores the count under
                                // ADD_FRIEND_MSG_NUM and posts EventRedPoint(2) for a positive
                                // count or EventRedPoint(4) for zero; an empty list stores 0 and
                                // posts 4.
                                int pending_msg = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getStatus().equals("1")) {
                                        pending_msg++;
                                    }
                                }
                                SharedPreferencesUtils.setParam(mContext, "ADD_FRIEND_MSG_NUM", pending_msg);
                                if (pending_msg > 0) {
                                    EventUtil.post(new EventRedPoint(2));
                                } else {
                                    EventUtil.post(new EventRedPoint(4));
                                }
                            } else {
                                SharedPreferencesUtils.setParam(mContext, "ADD_FRIEND_MSG_NUM", 0);
                                EventUtil.post(new EventRedPoint(4));
                            }
                            LogUtil.e("test_msg", "当前未操作的消息数===" + SharedPreferencesUtils.getParam(mContext, "ADD_FRIEND_MSG_NUM", 0));
                        } else {
                            if (response_apply_check_frind != null) {
                                showToast(response_apply_check_frind.getMsg());
                            }
                        }
                        break;
                    case InterfaceAddress.I_URL_GET_CHAT_STATUS:
                        // The first reply only clears is_first. Later replies pop the oldest
                        // queued message: initView's request plus quick sends A then B give three
                        // replies, the second of which sends A and the third B, whichever request
                        // each reply answers.
                        mSendMessage = is_first || mPendingMessages.isEmpty() ? null : mPendingMessages.remove(0);
                        ApiObjResponse<ChatAddGoldStatusModel> chatResult = (ApiObjResponse<ChatAddGoldStatusModel>) result;
                        if (chatResult != null) {
                            if (chatResult.isSuccessed()) {
                                if (chatResult.getResult() != null) {
                                    if (!is_first) {
                                        if (mSendMessage != null) {
                                            sendMessage(mSendMessage, chatResult.getResult().getCoin());
                                        }
                                    }
                                    // Only the first reply shows the input guide, in the text
                                    // chosen by LanguageUtil from the three tip languages.
                                    if (is_first && chatResult.getResult().getTip() != null) {
                                        String tips = LanguageUtil.getLanguageString(chatResult.getResult().getTip().getTips_ar(), chatResult.getResult().getTip().getTips(), chatResult.getResult().getTip().getTips_en());

                                        inputGuidePopupWindow = new GuidePopupWindow(mContext, tips);
                                        inputGuidePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                inputGuidePopupWindow = null;
                                                mInputLayout.performClick();
                                            }
                                        });
                                        // Delayed 500 ms so the input layout is laid out before
                                        // the popup is placed against it below the status bar
                                        // height.
                                        mInputLayout.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                inputGuidePopupWindow.showPopupWindowCenter(mInputLayout, ImmersionBar.getStatusBarHeight(mContext));
                                            }
                                        }, 500);

                                    }
                                } else {
                                    // A successful reply without a result, or an unsuccessful one,
                                    // still sends the popped message, with 0 coins.
                                    if (mSendMessage != null) {
                                        sendMessage(mSendMessage, 0);
                                    }
                                }
                            } else {
                                if (mSendMessage != null) {
                                    sendMessage(mSendMessage, 0);
                                }
                            }
                        }
                        is_first = false;
                        break;
                    case 899999:
                        // The show flag is passed to the input layout, and the model is kept for
                        // the image check in photoBtnClick.
                        ApiObjResponse<CheckShowModel> response_show_icon = (ApiObjResponse<CheckShowModel>) result;
                        if (response_show_icon != null
                                && response_show_icon.isSuccessed() && response_show_icon.getResult() != null) {
                            if (mInputLayout != null) {
                                String gift_show = response_show_icon.getResult().getShow();
                                mInputLayout.showGift(gift_show);
                                mCheckShowModel = response_show_icon.getResult();
                            }
                        }
                        break;
                    case InterfaceAddress.I_URL_VIP_CHECK_CHAT_BLOCK:
                        ApiObjResponse<RoomChatBlockModel> response_chat_block = (ApiObjResponse<RoomChatBlockModel>) result;
                        if (response_chat_block != null
                                && response_chat_block.isSuccessed()) {
                            // When status is not "1" the text is sent with the chat block marker;
                            // when it is "1" nothing is sent. An unsuccessful reply sends plain
                            // text.
                            if (!"1".equals(response_chat_block.getResult().getStatus())) {
                                sendMessage(mChatHandler.createTextMessageAndChatBlock(mSendMessage_str, mUser.getWowo_id()));
                            }
                        } else {
                            sendMessage(mChatHandler.createTextMessage(mSendMessage_str));
                        }
                        break;
                    case URL_CHECK_MSG_REQUEST:
                        ApiStringResponse response_check_msg = (ApiStringResponse) result;
                        if (response_check_msg != null
                                && response_check_msg.isSuccessed()) {
                            // Sends the text the server returned, which may differ from what was
                            // typed.
                            IMMessage message = mChatHandler.createTextMessage(response_check_msg.getResult());
                            sendMessage(message);
                        } else {
                            if (response_check_msg != null) {
                                showToast(response_check_msg.getMsg());
                                sendFiltterMsg(response_check_msg.getMsg());
                            }
                        }
                        break;
                    case REQUEST_UPLOAD_ICON_CODE:
                        final String roomIcon = (String) result;
                        if (ivChatBg != null) {
                            // The UI work is posted to the background view. A non-empty URL is
                            // loaded and saved on the user; an empty one shows the network error
                            // with the suffix 999992.
                            ivChatBg.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(roomIcon)) {
                                        GlideUtils.loadImage(mContext, roomIcon, ivChatBg);
                                        mContext.getSafeUser().setChat_bg_url(roomIcon);
                                        mContext.setUser(mContext.getSafeUser());
                                    } else {
                                        showToast(getString(R.string.user_page_error_net) + "999992");
                                    }
                                }
                            });
                        }
                        break;
                    case URL_GET_PASS_FRIEND_REQUEST:
                    case URL_GET_CANCEL_FRIEND_REQUEST:
                        ApiListResponse response = (ApiListResponse) result;
                        if (response != null && response.isSuccessed()) {
                            // Both pass and cancel replies share updateFriendAttachment, which
                            // tells them apart by request code.
                            updateFriendAttachment(requestCode);
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            }
                        }
                        break;
                    case URL_GET_JOIN_UNION_REQUEST:
                        ApiStringResponse response_join_union = (ApiStringResponse) result;
                        // A successful join marks the stored union card as joined.
                        if (response_join_union != null && response_join_union.isSuccessed()) {
                            updateUnionAttachment();
                        } else {
                            if (response_join_union != null) {
                                showToast(response_join_union.getMsg());
                            }
                        }
                        break;
                    case URL_AGREE_GX_REQUEST:
                        ApiStringResponse response_agree_gx = (ApiStringResponse) result;
                        // A successful relation reply reuses the accept branch of
                        // updateAddGxAttachment with state 2.
                        if (response_agree_gx != null && response_agree_gx.isSuccessed()) {
                            updateAddGxAttachment(2);
                            jointPoint("hl_between_ok");
                        } else {
                            if (response_agree_gx != null) {
                                showToast(response_agree_gx.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.fuwuduanfanhuiweikon_d73e61c2c2022be1a6ecfe057376c8b9));
                            }
                        }
                        break;
                    case URL_GET_WOWO_ID:
                        ApiStringResponse response_wowo_id = (ApiStringResponse) result;
                        // Caches the id so later profile taps skip this lookup, then opens the
                        // profile.
                        if (response_wowo_id != null && response_wowo_id.isSuccessed()) {
                            mWooId = response_wowo_id.getResult();
                            // 跳转去个人资料页
                            intoFriendHome(mWooId);
                        }
                        break;
                    case URL_USE_DRESS:
                        ApiObjResponse<UserModel> _result = (ApiObjResponse<UserModel>) result;
                        if (_result != null && _result.isSuccessed()) {
                            UserModel user = _result.getResult();
                            // The returned user replaces the stored one, but online state,
                            // identity and mic identity are copied from the current user first
                            // because the reply is not relied on for them.
                            if (user != null && !StringUtils.isEmpty(user.getUser_id())) {
                                //保存成功
                                mUser = getSafeUser();
                                user.setIs_online(mUser.getIs_online()); // 添加在线状态
                                user.setIdentity(mUser.getIdentity());
                                user.setMic_identity(mUser.getMic_identity());
                                mUser = user;
                                setUser(mUser);
                                try {
                                    String qp_model_josn = "";
                                    // The bubble model is written as JSON to the NIM extension
                                    // field; on success the list is redrawn so bubbles use the new
                                    // decoration.
                                    if (!StringUtils.isEmpty(BaseJson.toJson(mContext.getSafeUser().getQp_model()))) {
                                        qp_model_josn = BaseJson.toJson(mContext.getSafeUser().getQp_model());
                                    }
                                    LogUtil.e("test_im_qp", "qp_model_josn====" + qp_model_josn);
                                    UserUpdateHelper.update(UserInfoFieldEnum.EXTEND, qp_model_josn, new DialogOKCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            //更新装扮后刷新聊天列表
                                            mListAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onClickCancel() {

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showToast(mContext.getStrRes(R.string.zhuangbanchenggong_39ad90b776ee2b769112b717302b3cf6));

                                EventUtil.post(new UserDressEvent());
                                // When the user has props, they are posted as a type "8"
                                // JsCallBackEvent with the prop ids.
                                if (!StringUtils.isEmpty(mContext.getSafeUser().getProps_id())) {
                                    JsModel props = new JsModel();
                                    props.setType("8");
                                    props.setProp_ids(mContext.getSafeUser().getProps_id());
                                    String useProp = BaseJson.toJson(props);
                                    JsCallBackEvent jsCallBackEvent = new JsCallBackEvent();
                                    jsCallBackEvent.setData(useProp);
                                    EventUtil.post(jsCallBackEvent);
                                }
                            }
                        } else {
                            if (_result != null) {
                                showToast(_result.getMsg());
                            }
                        }
                        break;
                    case URL_GET_USER_ID:
                        try {
                            ApiObjResponse<UserModel> userResult = (ApiObjResponse<UserModel>) result;
                            // Reply to the user refresh started by faceSuccess; after saving the
                            // user it sends the union join request.
                            if (userResult != null) {
                                if (userResult.isSuccessed()) {
                                    UserModel u = userResult.getResult();
                                    mUser = getSafeUser();
                                    if (u != null && !StringUtils.isEmpty(u.getWowo_id())) {
                                        try {
                                            u.setIdentity(mUser.getIdentity());
                                            u.setMic_identity(mUser.getMic_identity());
                                            u.setIs_online(mUser.getIs_online());// 添加在线状态
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mUser = u;
                                        setUser(mUser);
                                        HashMap<String, String> map = getBaseParams();
                                        // Reads the union id from mUpdateUnionAttachment, which
                                        // joinUnion must have set earlier.
                                        map.put("wowo_id", mUpdateUnionAttachment.getUnionId());
                                        map.put("to_wowo_id", getSafeUser().getWowo_id());
                                        startHttp("POST", InterfaceAddress.URL_JOIN_GONGHUI, map, URL_GET_JOIN_UNION_REQUEST);
                                    }
                                } else {
                                    showToast(userResult.getMsg());
                                }
                            } else {
                                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_GET_TO_USER_INFO:
                        ApiObjResponse<UserModel> userResult = (ApiObjResponse<UserModel>) result;
                        // Stores the partner profile read by isSendMsg, sendGift and
                        // CheckChatBlock.
                        if (userResult != null && userResult.isSuccessed()) {
                            toUserModel = userResult.getResult();
                        } else {
                            if (userResult != null) {
                                showToast(userResult.getMsg());
                            }
                        }
                        break;
                    case URL_SENT_GIFT:
                        try {
                            ApiObjResponse<SendGfitModel> rep = (ApiObjResponse<SendGfitModel>) result;
                            // Updates the diamond and coin balances from the reply before building
                            // gift messages.
                            if (result != null && rep.isSuccessed() && rep.getResult() != null) {
                                UserModel finalUser = mContext.getSafeUser();

                                SendGfitModel finalModel = rep.getResult();
                                finalUser.setDiamond_num(finalModel.getDiamond_num());
                                finalUser.setCoin_num(finalModel.getCoin_num());

                                mContext.setUser(finalUser);

                                // One gift message and one animation per recipient: to_wowoid
                                // "u1###u2" yields two messages through sendMessage and two
                                // animations in the queue, the gift name suffixed with "*" and the
                                // quantity.
                                String splits[] = MyCommonUtil.getSplit(finalModel.getTo_wowoid(), "###");

                                if (splits != null && splits.length > 0) {
                                    for (String to_id : splits) {
                                        String gif_id = finalModel.getGif_id();
                                        String gift_name = finalModel.getGift_name() + "*" + finalModel.getQuantity();
                                        IMMessage message = mChatHandler.createSendGiftMessage(mContext.getSafeUser().getWowo_id(), to_id, finalModel.getGift_img(), gift_name, gif_id);
                                        sendMessage(message);
                                        goPlayGift(gif_id);
                                    }
                                }
                            } else if (rep != null) {
                                showToast(rep.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            // Failures mirror the success rules: the gift flag check is silent, a chat block
            // failure sends plain text, a chat status failure still releases one queued message
            // with 0 coins, and any other code shows a network error toast.
            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                closeLoadingDialog();
                switch (requestCode) {
                    case 899999:
                        break;
                    case InterfaceAddress.I_URL_VIP_CHECK_CHAT_BLOCK:
                        sendMessage(mChatHandler.createTextMessage(mSendMessage_str));
                        break;
                    // Same pop rule as the success branch, so the queue keeps one release per
                    // reply even when requests fail.
                    case InterfaceAddress.I_URL_GET_CHAT_STATUS:
                        mSendMessage = is_first || mPendingMessages.isEmpty() ? null : mPendingMessages.remove(0);
                        is_first = false;
                        if (mSendMessage != null) {
                            sendMessage(mSendMessage, 0);
                        }
                        break;
                    default:
                        showToast(mContext.getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
                        break;
                }
            }
        };
    }

    /**
     * 发送被服务器拦截的文本，并清除本地记录
     *
     * @param msg
     */
    private void sendFiltterMsg(String msg) {
        // Marks the text with filter_msg "1", sends it directly and deletes it from local history,
        // so it is never added to this list.
        IMMessage message = mChatHandler.createTextMessage(msg);
        Map<String, Object> map = new HashMap<>();
        map.put("filter_msg", "1");
        message.setRemoteExtension(map);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // 清除本地消息
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }

    /**
     * 更新 相关 状态 ，同意拒绝 交友关系
     *
     * @param request_code
     */
    public void updateFriendAttachment(int request_code) {
        try {
            // State "2" passes the request and sends an accept = "1" text, which the partner's
            // receive observer uses to refresh its friend list; state "3" cancels. The sent text
            // is then removed from local history.
            if (request_code == URL_GET_PASS_FRIEND_REQUEST) {
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.tianjiahaoyou_e49d6cddb96fe5bcce4dabb0f8a5d7e8));
                mUpdateFriendAttachment.setState("2");

                IMMessage message = mChatHandler.createTextMessage(mContext.getStrRes(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e));
                Map<String, Object> map = new HashMap<>();
                map.put("accept", "1");
                message.setRemoteExtension(map);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                // 清除本地消息
                NIMClient.getService(MsgService.class).deleteChattingHistory(message);

                EventBus.getDefault().post(new EventRefreshFriendList());
            } else if (request_code == URL_GET_CANCEL_FRIEND_REQUEST) {
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.quxiaotianjia_c21e0ac92ab498a94ab7690c78eef8ed));
                mUpdateFriendAttachment.setState("3");
            }
            // With a stored pending count above 0 the apply list is fetched again to recount;
            // otherwise EventRedPoint(4) is posted directly.
            int addFriendTips = (Integer) SharedPreferencesUtils.getParam(mContext, "ADD_FRIEND_MSG_NUM", 0);
            if (addFriendTips > 0) {
                getApplyFriendList();
            } else {
                EventUtil.post(new EventRedPoint(4));
            }
            // The changed attachment is written back into the stored message and saved, so the
            // card keeps its new state after reloading.
            mUpdateFriendMessage.setAttachment(mUpdateFriendAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(mUpdateFriendMessage);
            mListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showToast(mContext, getStrRes(R.string.gengxincuowu));
        }

    }

    /**
     * 更新 相关 状态 ，同意拒绝 情侣关系
     *
     * @param request_code
     */
    public void updateAddGxAttachment(int request_code) {
        try {
            // 2 is accept and 3 is reject; each sends an isAcceptRela text ("1" or "0") and
            // removes it from local history. Any other value skips both branches but still saves
            // the stored message.
            if (request_code == 2) {
                showToast(mContext.getStrRes(R.string.tianjiaguanxichenggo_f8a9bfd234e5365a8e739a415e0156c7));
                mUpdateAddGxAttachment.setState("2");
                //发送 同意 信息
                IMMessage message = mChatHandler.createTextMessage(mContext.getString(R.string.msg_relation_agreed, mUpdateAddGxAttachment.getRight_tag() + ""));
                Map<String, Object> map = new HashMap<>();
                map.put("isAcceptRela", "1");
                message.setRemoteExtension(map);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                // 清除本地消息
                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                EventBus.getDefault().post(new EventRefreshFriendList());
            } else if (request_code == 3) {
                showToast(mContext.getStrRes(R.string.jujueshenqing_ff88e0a0d9af37c96b4774cccc920e36));
                mUpdateAddGxAttachment.setState("3");

                //发送 拒绝 信息
                IMMessage message = mChatHandler.createTextMessage(mContext.getStrRes(R.string.wojujuelenidekuoguan_349157c3180e66ec8a85935306e4f39c));
                Map<String, Object> map = new HashMap<>();
                map.put("isAcceptRela", "0");
                message.setRemoteExtension(map);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                // 清除本地消息
                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
            }
            mUpdateAddGxMessage.setAttachment(mUpdateAddGxAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(mUpdateAddGxMessage);
            mListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getStrRes(R.string.gengxincuowu));
        }
    }

    /**
     * 更新 相关 状态 ，同意 加入公会状态
     */
    public void updateUnionAttachment() {
        // Marks the stored union card as joined with state "1" and saves it.
        try {
            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.jiarugonghuichenggon));
            mUpdateUnionAttachment.setUnionState("1");
            mUpdateUnionMessage.setAttachment(mUpdateUnionAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(mUpdateUnionMessage);
            mListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showToast(mContext, getStrRes(R.string.gengxincuowu));
        }

    }


    /**
     * 上报任务进度
     * user_id	用户ID
     * task_type	任务类型ID
     * update_type	更新类型
     */

    private void SendTask() {

        // Reports one unit of progress for task type 5; the reply code has no parse or success
        // branch.
        HashMap<String, String> map = getBaseParams();
        map.put("user_id", mUser.getUser_id());
        map.put("task_type", "5");
        map.put("update_type", "1");
        startHttp("POST", InterfaceAddress.URL_SEND_TASK, map, URL_SEND_TASK);
    }


    /**
     * 获取 朋友 wowo ID
     */
    private void getWoWoId() {
        // Looks up the partner's wowo id from the NIM account; the reply caches it and opens the
        // profile.
        if (mChatSession != null) {
            HashMap<String, String> map = getBaseParams();
            map.put("yunxin_accid", mChatSession.getChatAccount());
            startHttp("POST", InterfaceAddress.URL_GET_WOWO_ID, map, URL_GET_WOWO_ID);
        }
    }


    /**
     * 获取 朋友 个人信息
     */
    private void getToUserInfo() {
        // Called once when the session is created; the reply sets toUserModel.
        if (mChatSession != null) {
            HashMap<String, String> map = getBaseParams();
            map.put("yunxin_accid", mChatSession.getChatAccount());
            startHttp("POST", InterfaceAddress.URL_GET_TO_USER_INFO, map, URL_GET_TO_USER_INFO);
        }
    }


    /**
     * 加入公会
     *
     * @param attachment
     * @param update_message
     * @param isAccept
     */
    @Override
    public void joinUnion(UnionAttachment attachment, IMMessage update_message, String url_join_union, int isAccept) {
        // isAccept 1 sends the join request; any other value marks the card "2" locally with no
        // request.
        mUpdateUnionAttachment = attachment;
        mUpdateUnionMessage = update_message;
        if (isAccept == 1) {
            HashMap<String, String> map = getBaseParams();
            map.put("wowo_id", url_join_union);
            map.put("to_wowo_id", getSafeUser().getWowo_id());
            startHttp("POST", InterfaceAddress.URL_JOIN_GONGHUI, map, URL_GET_JOIN_UNION_REQUEST);
        } else {
            mUpdateUnionAttachment.setUnionState("2");
            mUpdateUnionMessage.setAttachment(mUpdateUnionAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(mUpdateUnionMessage);
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理好友申请
     *
     * @param attachment
     * @param add_message
     * @param accid
     * @param status      2是通过，其它为拒绝
     */
    @Override
    public void resultCallBack(AddFriendAttachment attachment, IMMessage add_message, String accid, int status) {
        // Status 2 goes under the pass code and any other status under the cancel code, both to
        // URL_SET_USER_ELATION with the status as a parameter.
        mUpdateFriendAttachment = attachment;
        mUpdateFriendMessage = add_message;
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", getSafeUser().getWowo_id());
        map.put("to_wowo_id", accid);
        map.put("status", status + "");
        if (status == 2) {
            startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, map, URL_GET_PASS_FRIEND_REQUEST);
            goPoint("home_msg_friend_passFriend");
        } else {
            startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, map, URL_GET_CANCEL_FRIEND_REQUEST);
            goPoint("home_msg_friend_noFriend");
        }
    }

    /**
     * 确认关系
     *
     * @param gxAttachment
     * @param updateAddGxMessage
     * @param accid
     * @param status             2是同意
     */
    @Override
    public void addGxCallBack(AddGxAttachment gxAttachment, IMMessage updateAddGxMessage, String accid, int status) {
        // Status 2 asks the server to create the relation from the card's wowo ids and tags; any
        // other status is applied locally through updateAddGxAttachment.
        mUpdateAddGxAttachment = gxAttachment;
        mUpdateAddGxMessage = updateAddGxMessage;
        LogUtil.e("eee", "state===" + status);
        if (status == 2) {
            HashMap<String, String> map = getBaseParams();
            map.put("left_wowo_id", mUpdateAddGxAttachment.getM_user_wowoid());
            map.put("right_wowo_id", mUpdateAddGxAttachment.getTo_user_wowoid());
            map.put("left_tag", mUpdateAddGxAttachment.getLeft_tag() + "");

            map.put("right_tag", mUpdateAddGxAttachment.getRight_tag() + "");
            LogUtil.e("test_gx", "left_wowo_id=" + mUpdateAddGxAttachment.getM_user_wowoid());
            LogUtil.e("test_gx", "right_wowo_id=" + mUpdateAddGxAttachment.getTo_user_wowoid());
            LogUtil.e("test_gx", "left_tag=" + mUpdateAddGxAttachment.getLeft_tag());
            LogUtil.e("test_gx", "right_tag=" + mUpdateAddGxAttachment.getRight_tag());
            startHttp("POST", InterfaceAddress.URL_AGREE_GX, map, URL_AGREE_GX_REQUEST);
        } else {
            updateAddGxAttachment(status);
        }

    }

    /**
     * 获取 礼物
     *
     * @param gxAttachment
     * @param updateAddGxMessage
     */
    @Override
    public void getGift(SendGiftAttachment gxAttachment, IMMessage updateAddGxMessage, String url) {
        // Tapping a gift card plays its animation and marks the card as played.
        goPlayGift(gxAttachment, updateAddGxMessage, url);
    }

    /**
     * Status bar setup failures are logged and ignored.
     */
    public void setStatusBar() {
        try {
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.mine_shop_bg)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放礼物
     *
     * @param mSendGiftAttachment
     * @param mSendGiftIMMessage
     * @param url
     */
    private void goPlayGift(SendGiftAttachment mSendGiftAttachment, IMMessage mSendGiftIMMessage, String url) {

        // Stores the card so updateSendGiftAttachment can mark it played once decoding finishes;
        // the screen must not be finishing and the url must not be blank.
        try {
            this.mSendGiftAttachment = mSendGiftAttachment;
            this.mSendGiftIMMessage = mSendGiftIMMessage;
            if (!isFinishing() && !StringUtil.isBlank(url)) {
                // An http or https prefix means a remote file; anything else is an asset name, so
                // "rose" loads "rose.svga".
                if (url.startsWith("http") || url.startsWith("https")) {
                    parserGift.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                // Decoded animations join the queue, and playback starts only when
                                // nothing is playing; otherwise the running animation's finish
                                // callback picks this one up.
                                giftDrawables.add(drawable);
                                updateSendGiftAttachment();
                                if (!svgaGift.isAnimating()) {
                                    PlayGiftAnim();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }


                    });
                } else {
                    parserGift.decodeFromAssets(url + ".svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                giftDrawables.add(drawable);
                                updateSendGiftAttachment();
                                if (!svgaGift.isAnimating()) {
                                    PlayGiftAnim();
                                }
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the stored card's play state to "2" and saves it; an empty card field is logged and
     * ignored.
     */
    public void updateSendGiftAttachment() {
        try {
            mSendGiftAttachment.setGifPlay("2");
            mSendGiftIMMessage.setAttachment(mSendGiftAttachment);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(mSendGiftIMMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放礼物
     *
     * @param url
     */
    private void goPlayGift(String url) {


        // Same decoding and queuing as the card version, without marking any card; used for gifts
        // just sent from this screen.
        try {
            if (!isFinishing() && !StringUtil.isBlank(url)) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    parserGift.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                giftDrawables.add(drawable);
                                if (!svgaGift.isAnimating()) {
                                    PlayGiftAnim();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }


                    });
                } else {
                    parserGift.decodeFromAssets(url + ".svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                giftDrawables.add(drawable);
                                if (!svgaGift.isAnimating()) {
                                    PlayGiftAnim();
                                }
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the head of the queue, registers a finish callback and removes the head at once; on
     * finish the view is hidden and the next item plays, so an empty queue ends the chain.
     */
    private void PlayGiftAnim() {
        if (giftDrawables != null && giftDrawables.size() > 0) {
            svgaGift.setImageDrawable(giftDrawables.get(0));

            svgaGift.startAnimation();
            svgaGift.setVisibility(View.VISIBLE);
            svgaGift.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    try {
                        if (!isFinishing()) {
                            svgaGift.setVisibility(View.INVISIBLE);
                            PlayGiftAnim();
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

            // The head is removed right after starting, so the next call finds the following
            // animation at index 0.
            giftDrawables.remove(0);
        }
    }


    /**
     * Resending removes the failed message from the list and local history, sets it back to
     * sending and sends it again through the coin queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IMReSendEvent(IMReSendEvent event) {
        mMsgList.remove(event.getMsg());
        NIMClient.getService(MsgService.class).deleteChattingHistory(event.getMsg());
        mListAdapter.notifyDataSetChanged();
        event.getMsg().setStatus(MsgStatusEnum.sending);
        sendMessage(event.getMsg());
    }

    /**
     * Shows the message from the event; OK closes the chat, while cancel leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FengHaoEvent(FengHaoEvent event) {
        new HOkDialog(mContext, event.getMsg(), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                finish();
            }

            @Override
            public void onClickCancel() {

            }
        }).show();
    }

    /**
     * After face verification the user is refreshed; the URL_GET_USER_ID reply then continues with
     * the union join.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceSuccess(CloseFaceStartEvent event) {
        HashMap<String, String> map = getBaseParams();
        map.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.GET_USERINFO, map, URL_GET_USER_ID);
    }

    /**
     * Non-null only while the first chat status guide is shown; its dismiss listener clears it.
     */
    private GuidePopupWindow inputGuidePopupWindow;

    /**
     * Typing dismisses the input guide if it is still showing.
     */
    @Override
    public void etClick() {
        goPoint("home_msg_friend_huifuMsg_click_text");
        if (inputGuidePopupWindow != null && inputGuidePopupWindow.isShowing()) {
            inputGuidePopupWindow.dismiss();
        }

    }

    @Override
    public void voiceClick() {
        goPoint("home_msg_friend_huifuMsg_click_audio");

    }

    @Override
    public void voiceStart() {
        goPoint("home_msg_friend_huifuMsg_click_audio_1");

    }

    @Override
    public void emojiClick() {
        goPoint("home_msg_friend_huifuMsg_bq");
    }

    /**
     * Fetches the friend request list so the URL_GET_APPLY_FRIEND_REQUEST reply can recount
     * pending requests.
     */
    private void getApplyFriendList() {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_FRIEND_APPLY_LIST, map, URL_GET_APPLY_FRIEND_REQUEST);
    }


    /**
     * Only open type 2, the type used by sendGift's dialog, is handled. isGiftStatus 1 sends from
     * the bag and anything else uses the regular send; both replies come back under URL_SENT_GIFT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSendDialogEvent(GiftSendDialogEvent event) {
        try {
            if (event == null) {
                return;
            }
            if (event.getOpenType() == 2) {
                HashMap map = event.getGiftMap();

                if (map == null) {
                    return;
                }
                if (event.getIsGiftStatus() == 1) {
                    startHttp("POST", "https://api.chatapp.example/room-service/api/gift/gift/send_from_bag", map, URL_SENT_GIFT);
                } else {
                    startHttp("POST", "https://api.chatapp.example/room-service/api/gift/gift/send", map, URL_SENT_GIFT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
