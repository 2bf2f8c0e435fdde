package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RoomLockEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSmallRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.model.PokerListModel;
import com.lorrotro.sweetchat.model.RoomCarModel;
import com.lorrotro.sweetchat.model.chatroom.DynamicInfoModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomFirstModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HSetRoomPwdDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketOpenSvgaDialog;
import com.lorrotro.sweetchat.ui.dialog.roomrocket.RoomRocketPrizeDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.opensource.svgaplayer.SVGAParser;
import com.youth.mybanner.Banner;
import com.youth.mybanner.loader.ImageLoader;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of the full-screen room dialogs (party room, sing room, blind-date room). It holds the room
 * state every room type shares: the room id, type and model, the admin list, the Agora voice
 * engine and RTM channel, the background music list, the entry/car animation queues and the room
 * switches. It also gives the room dialogs the activity helpers they need outside an activity:
 * HTTP requests answered through mCallback, loading dialogs, toasts, point reports and the two
 * activity banners; and the seat requests, leaving, minimising and the RTM chat channel the party
 * and blind-date rooms share (the sing room has its own).
 */
public abstract class BaseRoomDialog extends Dialog {
    public static final String HTTP_GET = "GET";
    public static final String HTTP_POST = "POST";
    public static final String HTTP_POST_JSON = "POST_JSON";
    public static final String HTTP_POST_NO_JM = "POST_NO_JM";

    /**
     * Request codes of the seat and leave requests the shared room helpers below send; the room
     * dialogs answer them in their mCallback.
     */
    protected static final int REQ_UP_MIC = 999988;
    protected static final int REQ_DOWN_MIC = 999986;
    protected static final int REQ_MIC_STATE = 999985;
    protected static final int REQ_LEAVE = 999945;

    protected BaseActivity mContext;
    /**
     * Replies to startHttp go here. Subclasses build it in initNetCallback; it is built on the
     * first request when still null, and set to null when the room is left, so late replies are
     * dropped.
     */
    protected volatile NetAndParseCallback mCallback;
    private volatile boolean mCallbackBuilt = false;
    /**
     * Main-thread handler for timed work (the danmaku countdown clears all its callbacks).
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    //房间信息
    public String room_id = "";
    protected int room_type;
    protected String room_info_json;
    public RoomModel roomModel;
    /**
     * Wowo ids of the room admins, from the room's admin_ids_new ("###"-separated).
     */
    public List<String> admin_ids;
    /**
     * The user the join notice is shown for: the signed-in user when the dialog was made.
     */
    protected UserModel admin_user;
    protected int roomhot;
    protected DynamicInfoModel mDynamicInfoModel;
    protected boolean is_show = false;
    /**
     * 1 while the room runs the novice guide for a new user, 0 otherwise.
     */
    protected int noviceType = 0;

    //声网
    public RtcEngine mRtcEngine;
    protected IRtcEngineEventHandler mRtcEventHandler;
    protected RtmClient mRtmClient;
    protected RtmChannel mRtmChannel;
    protected int MicClientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
    protected boolean mic_open = true;

    //背景音乐
    public List<Mp3Model> mp3Models = new ArrayList<>();

    //台上连续送礼最大的礼物
    public String my_gift_smallimg = "";
    public int my_gift_price = 0;
    public int my_gift_account = 0;

    //弹幕倒计时
    protected boolean isPause = false;
    protected long mTime = 0;
    protected int mDanmuTime = 8000;
    protected boolean isShowVipBarrage = false;

    //屏幕
    protected int statusBarHeight = 0;
    protected int Max_X = 0;
    protected int Max_Y = 0;
    protected int GiftView_W = SizeUtils.dp2px(120);
    protected int GiftView_H = SizeUtils.dp2px(120);

    //动画
    protected SVGAParser parserGift;
    public SVGAParser parserHead;
    protected SVGAParser parserZj;
    protected SVGAParser parserMicBiaoqing;
    protected List<RoomCarModel> ZjAnimList = new ArrayList<>();
    protected List<UserModel> userComingAnimList = new ArrayList<>();
    protected SVGAParser parserYinBo;
    protected boolean SVGA_IS_PLAY = false;
    protected boolean USER_COMING_IS_PLAY = false;

    //开关
    protected boolean Screen_Msg_Turn_OnOff = true;
    public boolean XDZ_Turn_OnOff = false;

    //房间火箭
    protected RoomRocketDialog mRoomRocketDialog;
    /**
     * Rocket open animations waiting to play; isOpenSvgaDialogShow is true while one is on screen.
     * Prize dialogs that arrive meanwhile wait in mRoomRocketPrizeDialog.
     */
    protected List<RoomRocketOpenSvgaDialog> mRoomRocketOpenSvgaDialog = new ArrayList<>();
    protected List<RoomRocketPrizeDialog> mRoomRocketPrizeDialog = new ArrayList<>();
    protected boolean isOpenSvgaDialogShow = false;
    protected int showRoomRocketLevel = 0;

    //进房信息（VIP）
    protected RoomFirstModel mRoomFirstVipInfoModel;
    //锁房需要的钻石
    protected String lock_need_zs = "0";
    //首次开麦不提示
    protected boolean isFirstComing = true;
    //按钮防连点
    protected long clickTime = 0;

    //活动横幅
    protected List<BannerModel> bannerlist = new ArrayList<>();
    protected List<BannerModel> bannerlist_2 = new ArrayList<>();

    //房间游戏（旗子、扑克）
    protected final Map<String, FlagUserModel> flagUserMap = new HashMap<>();
    protected final Map<String, String> pokerMap = new HashMap<>();
    protected final Map<String, PokerListModel> pokerListMap = new HashMap<>();

    private LoadingDailog mLoadingDialog;
    private LoadingDailog mExitRoomLoadingDialog;

    public BaseRoomDialog(BaseActivity context) {
        super(context, R.style.dialog_style);
        mContext = context;
        admin_user = context.getSafeUser();
        parserGift = new SVGAParser(context);
        parserHead = new SVGAParser(context);
        parserZj = new SVGAParser(context);
        parserMicBiaoqing = new SVGAParser(context);
        parserYinBo = new SVGAParser(context);
    }

    /**
     * Builds mCallback, which parses and handles the replies of this room's requests.
     */
    public abstract void initNetCallback();

    /**
     * Shows the speaking wave on the seats of the users in speakers (uid 0 is the local user).
     */
    protected abstract void setMicWave(IRtcEngineEventHandler.AudioVolumeInfo[] speakers);

    public void setNoviceType(int noviceType) {
        this.noviceType = noviceType;
    }

    public HashMap getBaseParams() {
        return mContext.getBaseParams();
    }

    public String getStrRes(int resId) {
        return mContext.getStrRes(resId);
    }

    public void showToast(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goPoint(String type) {
        mContext.goPoint(type);
    }

    public void jointPoint(String eventName) {
        mContext.jointPoint(eventName);
    }

    /**
     * Sends a request tagged with this dialog. The reply is parsed by mCallback.onParseCallback
     * off the main thread and handed to onSuccessCallback or onFailureCallback with requestCode.
     * POST bodies are encrypted the same way the activities send them; POST_NO_JM goes as a plain
     * form.
     */
    protected void startHttp(String type, String url, HashMap<String, String> params, final int requestCode) {
        if (params == null) {
            params = (HashMap<String, String>) getBaseParams();
        }
        if (mCallback == null && !mCallbackBuilt) {
            initNetCallback();
        }
        mCallbackBuilt = mCallbackBuilt || mCallback != null;
        BaseRequest request;
        if (HTTP_POST.equals(type)) {
            String data = encryptParams(params);
            params.clear();
            params.put("data", data);
            request = OkGo.post(url).tag(this);
            ((PostRequest) request).params(params);
        } else if (HTTP_POST_JSON.equals(type)) {
            JSONObject jsonObject = new JSONObject(params);
            request = OkGo.post(url).tag(this).upJson(jsonObject.toString());
        } else if (HTTP_POST_NO_JM.equals(type)) {
            // Sent as a plain form, without the encryption.
            request = OkGo.post(url).tag(this);
            ((PostRequest) request).params(params);
        } else {
            request = OkGo.get(url).tag(this);
            request.params(params);
        }
        LogUtils.d(url + " --requestCode--" + requestCode);
        request.execute(new AbsCallback() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                if (mCallback == null && !mCallbackBuilt) {
                    initNetCallback();
                }
                String result = response.body().string();
                LogUtils.d(url + " --requestCode--" + requestCode + "--result--" + result);
                NetAndParseCallback callback = mCallback;
                if (callback != null) {
                    return callback.onParseCallback(requestCode, result);
                }
                return null;
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                NetAndParseCallback callback = mCallback;
                if (callback == null || mContext.isFinishing()) {
                    return;
                }
                callback.onSuccessCallback(requestCode, o);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                NetAndParseCallback callback = mCallback;
                if (callback == null || mContext.isFinishing()) {
                    return;
                }
                if (requestCode != BaseActivity.GO_POINT) {
                    callback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                }
            }
        });
    }

    /**
     * Joins the parameters as key=value pairs and encrypts them, as the activities do.
     */
    private String encryptParams(HashMap<String, String> hashmap) {
        if (!hashmap.containsKey("appKey")) {
            hashmap.put("appKey", "YOUR_APP_KEY");
        }
        StringBuilder sb = new StringBuilder();
        for (String key : hashmap.keySet()) {
            sb.append(key).append("=").append(hashmap.get(key)).append("&");
        }
        return BaseActivity.AES_Encrypt("YOUR_16B_AES_KEY", sb.substring(0, sb.length() - 1));
    }

    public void showLoadingDialog() {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDailog.Builder(mContext)
                        .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                        .setCancelable(true)
                        .setCancelOutside(true).create();
            }
            if (!mLoadingDialog.isShowing() && !mContext.isFinishing()) {
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeLoadingDialog() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "leaving the room" loading dialog. It cannot be cancelled; the room closes it once the
     * leave is done.
     */
    public void showExitRoomLoading() {
        try {
            if (mExitRoomLoadingDialog == null) {
                mExitRoomLoadingDialog = new LoadingDailog.Builder(mContext)
                        .setMessage(mContext.getStrRes(R.string.room_exit_going))
                        .setCancelable(false)
                        .setCancelOutside(false).create();
            }
            if (!mExitRoomLoadingDialog.isShowing() && !mContext.isFinishing()) {
                mExitRoomLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeLoadingExitRoomLoading() {
        try {
            if (mExitRoomLoadingDialog != null && mExitRoomLoadingDialog.isShowing()) {
                mExitRoomLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks how many diamonds locking this room costs; the reply (I_URL_LOCK_ROOM_NEED_ZS) goes to
     * mCallback.
     */
    protected void getLockRoomNeedzs() {
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        startHttp(HTTP_POST, InterfaceAddress.S_URL_LOCK_ROOM_NEED_ZS, params, InterfaceAddress.I_URL_LOCK_ROOM_NEED_ZS);
    }

    /**
     * Builds mRtcEventHandler: the volume callback drives the speaking wave.
     */
    protected void initRtcHandler() {
        mRtcEventHandler = new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                LogUtil.e("xxx", "RTC加入频道成功 " + channel + " uid = " + uid);
            }

            @Override
            public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                if (speakers != null && speakers.length > 0) {
                    setMicWave(speakers);
                }
            }

            @Override
            public void onError(int err) {
                LogUtil.e("xxx", "RTC error = " + err);
            }
        };
    }

    /**
     * Pauses the playing background song (play_status 1 becomes 2).
     */
    protected void pauseMp3Audio() {
        if (mp3Models == null || mRtcEngine == null) {
            return;
        }
        for (Mp3Model model : mp3Models) {
            if (model.getPlay_status() == 1) {
                model.setPlay_status(2);
                mRtcEngine.pauseAudioMixing();
            }
        }
    }

    /**
     * Resumes a paused background song (play_status 2 becomes 1).
     */
    protected void resumeMp3Audio() {
        if (mp3Models == null || mRtcEngine == null) {
            return;
        }
        for (Mp3Model model : mp3Models) {
            if (model.getPlay_status() == 2) {
                model.setPlay_status(1);
                mRtcEngine.resumeAudioMixing();
            }
        }
    }

    /**
     * Stops the background music and marks every song as stopped.
     */
    protected void stopMp3Audio() {
        try {
            if (mRtcEngine != null) {
                mRtcEngine.stopAudioMixing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cz_mp3_status();
    }

    /**
     * Resets every song's play_status to 0 (stopped).
     */
    protected void cz_mp3_status() {
        if (mp3Models == null) {
            return;
        }
        for (Mp3Model model : mp3Models) {
            model.setPlay_status(0);
        }
    }

    /**
     * Fills the two activity banners from the room banners the main screen stored (room_banner_one
     * and room_banner_two). A banner with no items is hidden.
     */
    protected void ActiveBannerUI(Banner banner, Banner banner2) {
        bannerlist = readBanners("room_banner_one");
        bannerlist_2 = readBanners("room_banner_two");
        fillBanner(banner, bannerlist);
        fillBanner(banner2, bannerlist_2);
    }

    private List<BannerModel> readBanners(String key) {
        List<BannerModel> list = null;
        try {
            String json = CMMKVUtils.outS(key);
            if (!StringUtils.isEmpty(json)) {
                list = CGsonUtils.fromJson(json, new TypeToken<List<BannerModel>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<>() : list;
    }

    private void fillBanner(Banner banner, List<BannerModel> list) {
        if (banner == null) {
            return;
        }
        if (list.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        List<String> images = new ArrayList<>();
        for (BannerModel model : list) {
            images.add(model.getBanner_url());
        }
        banner.setVisibility(View.VISIBLE);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext()).load(path).into(imageView);
            }
        });
        banner.setImages(images);
        banner.start();
    }

    /**
     * Queues a car for the entry animation. Returns false when it cannot be played (no car or no
     * animation file), so the caller shows the level banner instead.
     */
    protected boolean ZjAnimListAdd(RoomCarModel carModel) {
        if (carModel == null || StringUtils.isEmpty(carModel.getImg())) {
            return false;
        }
        if (ZjAnimList == null) {
            ZjAnimList = new ArrayList<>();
        }
        ZjAnimList.add(carModel);
        return true;
    }

    /**
     * Whether a gift's animation plays here: with the room's effect switch on (state 1) only
     * gifts worth at least its price play.
     */
    protected boolean checkPlayGiftSvga(LinkResultModel model) {
        if (mDynamicInfoModel == null || mDynamicInfoModel.getState() != 1) {
            return true;
        }
        return model != null && model.getPrice_dynamic() >= mDynamicInfoModel.getPrice();
    }

    /**
     * Sends a room message of msg_type from user to everyone in the room's RTM channel.
     */
    protected void setRoomMsgView(int msg_type, UserModel user, String msg) {
        if (mRtmClient == null || mRtmChannel == null) {
            return;
        }
        try {
            RoomMsgAndPushModel model = new RoomMsgAndPushModel();
            model.setMsg_type(msg_type);
            model.setM_user_info(user);
            model.setMsg(msg);
            RtmMessage message = mRtmClient.createMessage();
            message.setText(BaseJson.toJson(model));
            mRtmChannel.sendMessage(message, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    LogUtil.e("xxx", "room msg not sent, errorCode = " + errorInfo.getErrorCode());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- seats, leaving and the RTM channel (party and blind-date rooms) ----

    /**
     * The owner's or an admin's sheet for an empty seat: take it.
     */
    public void showBottomDialog(final MicPlaceModel micPlaceModel, final int micpos) {
        HBottomDialog dialog = new HBottomDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.addSheetItem(mContext.getString(R.string.shangmai), HBottomDialog.SheetItemColor.Blue,
                which -> ToPermission(micpos, "0"));
        dialog.show();
    }

    /**
     * Taking a seat needs the microphone permission; the seat is asked for once it is granted.
     */
    public void ToPermission(int mic_pos, String is_baomic) {
        Acp.getInstance(getContext()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO)
                .setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048)).build(), new AcpListener() {
            @Override
            public void onGranted() {
                goUpMic(mic_pos, is_baomic);
            }

            @Override
            public void onDenied(List<String> permissions) {
                showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
            }
        });
    }

    protected HashMap<String, String> roomParams() {
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        params.put("room_type", room_type + "");
        return params;
    }

    protected void goUpMic(int mic_pos, String is_baomic) {
        HashMap<String, String> params = roomParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("mic_num", mic_pos + "");
        params.put("is_baomic", is_baomic);
        startHttp(HTTP_POST, InterfaceAddress.S_UP_MIC, params, REQ_UP_MIC);
    }

    protected void goDownMic(int mic_pos) {
        HashMap<String, String> params = roomParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("mic_num", mic_pos + "");
        startHttp(HTTP_POST, InterfaceAddress.S_DOWN_MIC, params, REQ_DOWN_MIC);
    }

    /**
     * Opens (mic_state "1") or closes ("0") a seat's mic; for the owner and admins.
     */
    public void goSetMicPlace(int pos, String mic_state) {
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        params.put("mic_num", pos + "");
        params.put("mic_state", mic_state);
        params.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp(HTTP_POST, InterfaceAddress.S_MIC_STATE, params, REQ_MIC_STATE);
    }

    protected void goRoomLeave() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        startHttp(HTTP_POST, InterfaceAddress.S_ROOM_LEAVE, params, REQ_LEAVE);
    }

    public Map<String, FlagUserModel> getFlagUserMap() {
        return flagUserMap;
    }

    public Map<String, String> getPokerMap() {
        return pokerMap;
    }

    public Map<String, PokerListModel> getPokerListMap() {
        return pokerListMap;
    }

    /**
     * Keeps the room open in the background: the main screen shows its floating bar.
     */
    protected void minimise() {
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", BaseJson.toJson(roomModel));
        EventUtil.post(new ShowSmallRoomEvent(roomModel));
        dismiss();
    }

    protected static MicPlaceModel emptySeat(int micNum) {
        MicPlaceModel model = new MicPlaceModel();
        model.setMic_num(micNum);
        model.setIs_null(1);
        model.setMic_state(1);
        model.setMic_wowo_id("");
        return model;
    }

    protected void initRTM() {
        try {
            mRtmClient = RtmClient.createInstance(mContext, mContext.getString(R.string.private_app_id), new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                }

                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId) {
                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId) {
                }

                @Override
                public void onTokenExpired() {
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
                }
            });
            mRtmClient.login(null, mContext.getSafeUser().getWowo_id(), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    joinChannel();
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    LogUtil.e("xxx", "RTM login failed " + errorInfo.getErrorCode());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void joinChannel() {
        mRtmChannel = mRtmClient.createChannel(room_id, new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int memberCount) {
            }

            @Override
            public void onAttributesUpdated(List<RtmChannelAttribute> attributeList) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                onChannelMessage(message.getText());
            }

            @Override
            public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember) {
            }

            @Override
            public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember fromMember) {
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
            }
        });
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                mContext.runOnUiThread(() -> {
                    try {
                        mRtcEngine.joinChannel(null, room_id, "", Integer.parseInt(mContext.getSafeUser().getWowo_id()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtil.e("xxx", "RTM join failed " + errorInfo.getErrorCode());
            }
        });
    }

    protected void sendChannelMessage(final String msg) {
        if (mRtmClient == null || mRtmChannel == null) {
            return;
        }
        RtmMessage message = mRtmClient.createMessage();
        message.setText(msg);
        mRtmChannel.sendMessage(message, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                onChannelMessage(msg);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtil.e("xxx", "RTM message not sent " + errorInfo.getErrorCode());
            }
        });
    }

    /**
     * A text message on the room's RTM channel (also the user's own, once sent); the room dialogs
     * that join the channel through joinChannel show it.
     */
    protected void onChannelMessage(final String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomLockEvent(RoomLockEvent event) {
        if (isShowing()) {
            new HSetRoomPwdDialog(mContext).show();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
