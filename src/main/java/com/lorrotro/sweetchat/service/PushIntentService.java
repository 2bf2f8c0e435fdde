/*
 * Receives pass-through push messages from the push SDK's intent service and turns each one into
 * app state changes and events. onReceiveMessageData sends a delivery receipt, decodes the payload
 * bytes to a string and posts it through mHandler, which onCreate creates, so parsePayload runs on
 * the main looper. parsePayload parses the JSON into a PushMsgModel. Depending on msg_type, it
 * increments unread counters in shared preferences, posts EventBus or EventUtil events, and stores
 * some messages in the database. SDK command results go to setTagResult or feedbackResult, and
 * both of those only log.
 */
package com.lorrotro.sweetchat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.event.ActivityBackDiamondEvent;
import com.lorrotro.sweetchat.event.FengHaoEvent;
import com.lorrotro.sweetchat.event.FirstPayOverEvent;
import com.lorrotro.sweetchat.event.GiftCpEvent;
import com.lorrotro.sweetchat.event.GoGetActiveListEvent;
import com.lorrotro.sweetchat.event.JudgeIsCanCloseRoomEvent;
import com.lorrotro.sweetchat.event.PushXunZhangEvent;
import com.lorrotro.sweetchat.event.ShowBindGooglePopupWindEvent;
import com.lorrotro.sweetchat.event.ShowDailySignDialogCheckEvent;
import com.lorrotro.sweetchat.event.ShowHotRoomEvent;
import com.lorrotro.sweetchat.event.SingleInviteEvent;
import com.lorrotro.sweetchat.event.SingleInviteSuccessEvent;
import com.lorrotro.sweetchat.event.UserGetGiftEvent;
import com.lorrotro.sweetchat.event.UserPayOverEvent;
import com.lorrotro.sweetchat.event.ZhongjiangEvent;
import com.lorrotro.sweetchat.event.areistocracy.VipOpenVipTipsEvent;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.model.aristocracy.OpenVipTipsModel;
import com.lorrotro.sweetchat.model.aristocracy.VipOpenRoomTipsModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.roomrocket.OpenRoomRocketNoticeModel;
import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;
import com.lorrotro.sweetchat.msg.module.BannerMsgInRoomEvent;
import com.lorrotro.sweetchat.msg.module.EventGiveGift;
import com.lorrotro.sweetchat.msg.module.EventUpgradeReward;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclass of the SDK's GTIntentService; the SDK invokes the overridden callbacks, and the empty
 * ones leave those notifications unhandled.
 */
public class PushIntentService extends GTIntentService {
    /**
     * Main-looper handler created in onCreate; onReceiveMessageData relies on onCreate having run
     * before any payload arrives.
     */
    private Handler mHandler;

    /**
     * Public no-argument constructor, which the platform needs to instantiate a declared service;
     * all setup happens in onCreate.
     */
    public PushIntentService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound to the main looper, so payloads are parsed on the main thread one at a time, which
        // keeps the read-then-write counter updates in parsePayload from interleaving.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only obj is read; the what code set by the sender is not checked, so any message
                // posted to this handler is treated as a payload string.
                parsePayload((String) msg.obj);
            }
        };
    }

    /**
     * 解析推送消息内容
     */
    private void parsePayload(String data) {
        // A null or empty payload is logged and dropped before any parsing.
        if (TextUtils.isEmpty(data)) {
            LogUtil.e("Push is NULL");
            return;
        }
        try {
            LogUtil.e("****************推送的消息*******************");
            LogUtil.e(data);
            LogUtil.e("********************************************");
            // Parsing and every branch after it sit in one try block: a malformed payload or a
            // failing branch is printed and the rest of that message is skipped.
            PushMsgModel msgModel = BaseJson.parserObject(PushMsgModel.class, data);
            // Stamps the local receipt time in milliseconds, as a string, so posted and stored
            // models carry when this device received them.
            msgModel.setDatetime("" + System.currentTimeMillis());
            // msg_type selects the handling; a type with no case is parsed and then ignored, with
            // nothing counted, posted or stored.
            switch (msgModel.getMsg_type()) {
                case 1:
                    // Counters are read-modify-write on shared preferences: a stored SYS_MSG_NUM
                    // of 4 becomes 5; the int cast expects the stored value to be an Integer.
                    int sysNum = (int) SharedPreferencesUtils.getParam(PushIntentService.this, "SYS_MSG_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "SYS_MSG_NUM", sysNum + 1);
                    if (msgModel.getPush_event() == 3) {
                        // For push_event 3 the message-board flag is set to 1, not incremented, so
                        // repeated pushes leave it at 1.
                        SharedPreferencesUtils.setParam(PushIntentService.this, "MSG_BOARD_NUM", 1);
                    }
                    // The model is posted to subscribers before it is written; insertOrReplace
                    // overwrites a stored record with the same key instead of adding a second one.
                    EventBus.getDefault().post(msgModel);
                    DbHelper.getInstance().getmDaoSession().insertOrReplace(msgModel);
                    // GiftCpEvent follows the store step only for push_event 3 or 4.
                    if (msgModel.getMsg_type() == 1 && (msgModel.getPush_event() == 3 || msgModel.getPush_event() == 4)) {
                        EventUtil.post(new GiftCpEvent());
                    }
                    break;
                case 2:
                    // Same flow as case 1 with its own counter, WOWO_MSG_NUM, and no message-board
                    // flag.
                    int wowoNum = (int) SharedPreferencesUtils.getParam(PushIntentService.this, "WOWO_MSG_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "WOWO_MSG_NUM", wowoNum + 1);
                    EventBus.getDefault().post(msgModel);
                    DbHelper.getInstance().getmDaoSession().insertOrReplace(msgModel);
                    if (msgModel.getMsg_type() == 1 && (msgModel.getPush_event() == 3 || msgModel.getPush_event() == 4)) {
                        EventUtil.post(new GiftCpEvent());
                    }
                    break;
                case 3:
                    // Counted and posted like the cases above but not stored; a non-empty extra is
                    // also sent as an EventUpgradeReward.
                    int dynamicsMsgNum = (int) SharedPreferencesUtils.getParam(PushIntentService.this, "DYNAMICS_MSG_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "DYNAMICS_MSG_NUM", dynamicsMsgNum + 1);
                    EventBus.getDefault().post(msgModel);
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {
                        EventUtil.post(new EventUpgradeReward(msgModel.getExtra()));
                    }
                    break;
                case 4:
                    // Cases 4, 5 and 6 only bump a badge counter: type 4 bumps NEW_GIFT_NUM, type
                    // 5 bumps NEW_FAN_NUM and type 6 bumps NEW_VISIT_NUM; nothing is posted or
                    // stored.
                    int giftMsgNum = (int) SharedPreferencesUtils.getParam(PushIntentService.this, "NEW_GIFT_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "NEW_GIFT_NUM", giftMsgNum + 1);
                    break;
                case 5:
                    int visitMsgNum = (int) SharedPreferencesUtils.getParam(PushIntentService.this, "NEW_FAN_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "NEW_FAN_NUM", visitMsgNum + 1);
                    break;
                case 6:
                    int fanNum = (int) SharedPreferencesUtils.getParam(PushIntentService.this, "NEW_VISIT_NUM", 0);
                    SharedPreferencesUtils.setParam(PushIntentService.this, "NEW_VISIT_NUM", fanNum + 1);
                    break;
                case 7:
                    // extra is passed through without an emptiness check, so the event may carry
                    // null or empty text.
                    JudgeIsCanCloseRoomEvent event = new JudgeIsCanCloseRoomEvent(msgModel.getExtra());
                    EventUtil.post(event);
                    break;
                case 8:
                    // Same reward event as the tail of case 3, without any counter.
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {
                        EventUtil.post(new EventUpgradeReward(msgModel.getExtra()));
                    }
                    break;
                // extra and extra_new are checked separately, so one push can yield a gift event,
                // a banner event with 0 as its first argument, both or neither.
                case 9://礼物
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {
                        EventUtil.post(new EventGiveGift(msgModel.getMsg_type(), msgModel.getExtra()));
                    }
                    if (!TextUtils.isEmpty(msgModel.getExtra_new())) {
                        EventUtil.post(new BannerMsgInRoomEvent(0, msgModel.getExtra_new()));
                    }
                    break;
                case 10:
                    // Carries the message content rather than extra.
                    EventUtil.post(new FengHaoEvent(msgModel.getContent()));
                    break;
                // These five types share one path: a non-empty extra goes out as EventGiveGift
                // tagged with the original msg_type, so subscribers tell them apart by that
                // number.
                case 11:
                case 14:
                case 15:
                case 27:
                case 22:
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {
                        EventUtil.post(new EventGiveGift(msgModel.getMsg_type(), msgModel.getExtra()));
                    }
                    break;
                case 12:
                    // extra is parsed into XunzhangModel with no emptiness check, and the result
                    // is posted as returned.
                    XunzhangModel xunzhangModel = BaseJson.parserObject(XunzhangModel.class, msgModel.getExtra());
                    EventUtil.post(new PushXunZhangEvent(xunzhangModel));
                    break;
                case 13:
                    // Posts a bare event that carries no data from the message.
                    EventUtil.post(new GoGetActiveListEvent());
                    break;
                case 16:
                    EventUtil.post(new ZhongjiangEvent(msgModel.getExtra()));
                    break;
                case 17://用户收到礼物
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {
                        // Uses UserGetGiftEvent instead of EventGiveGift, still tagged with
                        // msg_type.
                        EventUtil.post(new UserGetGiftEvent(msgModel.getMsg_type(), msgModel.getExtra()));
                    }
                    break;
                case 18:

                    if (!TextUtils.isEmpty(msgModel.getExtra())) {
                        EventUtil.post(new FirstPayOverEvent(msgModel.getExtra()));
                    }


                    break;
                case 19:

                    // Type 19 posts GiftCpEvent unconditionally, without the push_event test used
                    // in case 1.
                    EventUtil.post(new GiftCpEvent());

                    break;
                case 20:
                    // All three of user_id, nickname and to_user_id must be non-empty; if any is
                    // missing the invite is dropped without a log line.
                    if (!TextUtils.isEmpty(msgModel.getUser_id()) && !TextUtils.isEmpty(msgModel.getNickname()) && !TextUtils.isEmpty(msgModel.getTo_user_id())) {

                        EventUtil.post(new SingleInviteEvent(msgModel.getUser_id(), msgModel.getNickname(), msgModel.getTo_user_id()));

                    }


                    break;
                case 21:

                    // This case reads the data field, not extra.
                    if (!TextUtils.isEmpty(msgModel.getData())) {

                        EventUtil.post(new SingleInviteSuccessEvent(msgModel.getData()));

                    }


                    break;

                case 23:

                    if (!TextUtils.isEmpty(msgModel.getExtra())) {

                        EventUtil.post(new ShowHotRoomEvent(msgModel.getExtra()));

                    }

                    break;
                case 24:

                    if (!TextUtils.isEmpty(msgModel.getExtra())) {

                        EventUtil.post(new ActivityBackDiamondEvent(msgModel.getExtra()));
                    }


                    break;
                case 25:

                    // The daily_sing_dialog flag is written before the check event is posted, so a
                    // subscriber reading it on delivery sees true.
                    CMMKVUtils.enter("daily_sing_dialog", true);
                    EventUtil.post(new ShowDailySignDialogCheckEvent());


                    break;
                case 26:

                    // Type 26 is handled as a system message: it bumps SYS_MSG_NUM, msg_type is
                    // rewritten to 1 and the content replaced with a localized string before
                    // posting, so subscribers and the database see a type 1 message.
                    int msgNum = (int) SharedPreferencesUtils.getParam(PushIntentService.this, "SYS_MSG_NUM", 0);

                    SharedPreferencesUtils.setParam(PushIntentService.this, "SYS_MSG_NUM", msgNum + 1);

                    msgModel.setMsg_type(1);

                    msgModel.setContent(getString(R.string.text_union_invitation));
                    EventBus.getDefault().post(msgModel);
                    DbHelper.getInstance().getmDaoSession().insertOrReplace(msgModel);

                    break;
                case 28:
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {

                        // extra is re-serialized after show_type is forced to 6, so the event
                        // carries the parsed fields plus that marker; JSON fields the model does
                        // not declare are lost in the round trip.
                        OpenRoomRocketNoticeModel openRocketNotice = GsonUtils.fromJson(msgModel.getExtra(), OpenRoomRocketNoticeModel.class);
                        openRocketNotice.setShow_type(6);
                        EventUtil.post(new EventGiveGift(msgModel.getMsg_type(), GsonUtils.toJson(openRocketNotice)));
                    }
                    break;
                case 1000:
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {

                        // Same round trip as case 28, with show_type 8.
                        VipOpenRoomTipsModel vipOpenRoomTips = GsonUtils.fromJson(msgModel.getExtra(), VipOpenRoomTipsModel.class);
                        vipOpenRoomTips.setShow_type(8);
                        EventUtil.post(new EventGiveGift(msgModel.getMsg_type(), GsonUtils.toJson(vipOpenRoomTips)));
                    }
                    break;
                case 1001:
                case 1002:
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {
                        // show_type 7 is set before branching, but the in-room event below
                        // receives the raw extra rather than this modified copy.
                        OpenVipTipsModel openVipTips = GsonUtils.fromJson(msgModel.getExtra(), OpenVipTipsModel.class);
                        openVipTips.setShow_type(7);
                        // ROOM_INFO holds the saved room as JSON; a missing or empty value, or a
                        // tips message without room_id, sends the notice down the EventGiveGift
                        // path.
                        String json = SharedPreferencesUtils.getParam(this, "ROOM_INFO", "").toString();
                        if (!TextUtils.isEmpty(openVipTips.getRoom_id()) && !StringUtils.isEmpty(json)) {
                            RoomModel roomModel = BaseJson.parserObject(RoomModel.class, json);
                            // With room_id "42" in both the tips and the saved room,
                            // VipOpenVipTipsEvent is posted; with "42" against "7", the gift-style
                            // notice is posted instead.
                            if (openVipTips.getRoom_id().equals(roomModel.getRoom_id())) {
                                EventUtil.post(new VipOpenVipTipsEvent(msgModel.getExtra(), msgModel.getMsg_type()));
                            } else {
                                EventUtil.post(new EventGiveGift(msgModel.getMsg_type(), GsonUtils.toJson(openVipTips)));
                            }
                        } else {
                            EventUtil.post(new EventGiveGift(msgModel.getMsg_type(), GsonUtils.toJson(openVipTips)));
                        }
                    }
                    break;
                case 144:
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {
                        EventUtil.post(new ShowBindGooglePopupWindEvent(msgModel.getExtra()));
                    }
                    break;

                case 201:
                    if (!TextUtils.isEmpty(msgModel.getExtra())) {
                        // A payment completion with non-empty extra is forwarded as
                        // UserPayOverEvent.
                        EventUtil.post(new UserPayOverEvent(msgModel.getExtra()));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Any exception while reading the message or dispatching it is printed and swallowed, so
        // the SDK callback returns normally.
        try {
            String appid = msg.getAppid();
            String taskid = msg.getTaskId();
            String messageid = msg.getMessageId();


            // 第三方回执调用接口
            boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
            // The receipt is sent with the task and message ids before the payload is examined, so
            // it goes out even when the payload is null; its boolean result is only logged.
            LogUtils.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

            byte[] payload = msg.getPayload();
            String pkgName = msg.getPkgName();
            String cid = msg.getClientId();

            LogUtils.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                    + pkgName + "\ncid = " + cid);

            if (payload == null) {
                LogUtils.e("GTIntentService", "receiver payload = null");
            } else {
                // new String(byte[]) uses the platform default charset, which is UTF-8 on Android,
                // so the payload is read as UTF-8.
                String data = new String(payload);
                LogUtils.d("GTIntentService", "receiver payload = " + data);
                // Parsing is deferred to the main-looper handler rather than done here;
                // obtainMessage takes a pooled Message and sendToTarget queues it on mHandler.
                Message message = mHandler.obtainMessage();
                message.what = 1001;
                message.obj = data;
                message.sendToTarget();
            }

            LogUtils.e("GTIntentService", "----------------------------------------------------------------------------------------------");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        try {
            LogUtils.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);
            // The action code picks the concrete command type: 10009 is cast to SetTagCmdMessage
            // and 10006 to FeedbackCmdMessage; other actions are only logged, and a failed cast is
            // caught below.
            int action = cmdMessage.getAction();
            if (action == 10009) {
                setTagResult((SetTagCmdMessage) cmdMessage);
            } else if (action == 10006) {
                feedbackResult((FeedbackCmdMessage) cmdMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * Only logs the feedback fields; nothing is stored or posted.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMessage) {
        try {
            String appid = feedbackCmdMessage.getAppid();
            String taskid = feedbackCmdMessage.getTaskId();
            String actionid = feedbackCmdMessage.getActionId();
            String result = feedbackCmdMessage.getResult();
            long timestamp = feedbackCmdMessage.getTimeStamp();
            String cid = feedbackCmdMessage.getClientId();

            LogUtils.d("GTIntentService", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                    + "\ncid = " + cid + "\ntimestamp = " + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        // sn and code are read outside the try, so only the mapping and logging below are guarded.
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
        try {
            // The default text is a failure string, kept for any code without a case, such as
            // 20007.
            String text = getResources().getString(R.string.shezhibiaoqianshibai_767ce6e6e57718df29abdcf0c3e020b8);
            // Integer.valueOf throws NumberFormatException for a null or non-numeric code; the
            // catch prints it, and no result line is logged.
            switch (Integer.valueOf(code)) {
                case 0:
                    text = getResources().getString(R.string.shezhibiaoqianchengg_3eef7a3daea940f78a22e6ebe47011a8);
                    break;
                case 20001:
                    text = "设置标签失败, tag数量过大, 最大不能超过200个";
                    break;
                case 20002:
                    text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                    break;
                case 20003:
                    text = "设置标签失败, 标签重复";
                    break;
                case 20004:
                    text = getResources().getString(R.string.shezhibiaoqianshibai_9c2617f7b7c5aab22f4cfd19ae949945);
                    break;
                case 20005:
                    text = getResources().getString(R.string.shezhibiaoqianshibai_767ce6e6e57718df29abdcf0c3e020b8);
                    break;
                case 20006:
                    text = "设置标签失败, tag 为空";
                    break;
                case 20008:
                    text = getResources().getString(R.string.haiweidengluchenggon_2ce2647a1a7a38eadd8f4bd866d534fa);
                    break;
                case 20009:
                    text = getResources().getString(R.string.gaiyingyongyijingzai_15be389b06f15986ee1cb0717058b1bb);
                    break;
                case 20010:
                    text = getResources().getString(R.string.yicuntagchaoguoxianz_6067fa207a13e5bd4df63d620c87d71b);
                    break;
                default:
                    break;
            }

            // The same result line is written at both debug and error level.
            LogUtils.d("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
            LogUtils.e("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + text);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegates unchanged, so the SDK service keeps its own start handling and return value.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 创建通知channel
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Needs API 26 or later, as the RequiresApi annotation marks, because NotificationChannel
        // exists only from that level.
        try {
            LogUtil.e("创建一个服务通知");
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String name = getResources().getString(R.string.sweetchatxinxifuwu_ef1256a56b1470979d6105b2138383cc);
            String description = getResources().getString(R.string.jieshousweetchatneib_8ba1d266e6bbcbf56d28f77412cb87b0);
            // High importance, yet vibration, lights and sound are turned off; once a channel
            // exists its user-facing settings stay fixed, so changing them needs a new channel id.
            NotificationChannel channel = new NotificationChannel("wowo_01", name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);

            // The notification uses the same channel id, wowo_01, which must match the channel
            // created above.
            Notification notification = new Notification.Builder(this)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.zhengzaishiyonghouta_e42f56f4bdf512c47bcbb74e6c159db0))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setChannelId("wowo_01")
                    .build();

            // startForeground with id 1 shows this notification and runs the service in the
            // foreground; only missing resources are caught, so other failures propagate to the
            // caller.
            startForeground(1, notification);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }


}
