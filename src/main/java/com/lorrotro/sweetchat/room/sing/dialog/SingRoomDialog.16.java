package com.lorrotro.sweetchat.room.sing.dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.BackToTopRefreshRoomUIEvent;
import com.lorrotro.sweetchat.event.ExitRoomForChangeScreenEvent;
import com.lorrotro.sweetchat.event.LockAndUnLockMicEvent;
import com.lorrotro.sweetchat.event.OpenAdminPageEvent;
import com.lorrotro.sweetchat.event.RefreshActiveEvent;
import com.lorrotro.sweetchat.event.RoomMusicEvent;
import com.lorrotro.sweetchat.event.RoomNoticeFbEvent;
import com.lorrotro.sweetchat.event.SendGiftEvent;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.event.ShowHGiftDialogEvent;
import com.lorrotro.sweetchat.event.SingMenuEvent;
import com.lorrotro.sweetchat.event.chatroom.AttentRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.event.chatroom.GetForbiddenEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutEvent;
import com.lorrotro.sweetchat.event.chatroom.SendWelcomeMsgEvent;
import com.lorrotro.sweetchat.event.chatroom.SetAdminEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.ui.activity.chatroom.HAdminActivity;
import com.lorrotro.sweetchat.ui.adapter.msg.RoomMsgAdapter;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.HPlayMusicDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.msg.RoomMsgUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {

    private DialogSingRoomBinding mBinding;


    private List<GiftModel> giftModelList;
    private Timer mMicTimer;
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
                        MicPlaceModel mpmH = getHostOne();
                        // A seat counts only if it has an id, is_null is not 1, and the user is
                        // not marked as leaving.
                        if(mpmH != null && mpmH.getMic_wowo_id() != null && mpmH.getIs_null() != 1 ) {
                            String mic_wowo_id = mpmH.getMic_wowo_id();
                            if(!mpmH.isIs_leave()) {
                                head_micid = mic_wowo_id;
                                mic_wowo_ids.append(mic_wowo_id).append("#");
                            }
                        }
                        // The two-singer layout checks seats 0 and 1 of getSingTwo. Otherwise only
                        // the single singing seat is checked.
                        if(isSingTwo()) {
                            MicPlaceModel mpm2T0 = getSingTwo(0);
                            if (mpm2T0 != null && mpm2T0.getMic_wowo_id() != null && mpm2T0.getIs_null() != 1) {
                                String mic_wowo_id = mpm2T0.getMic_wowo_id();
                                if (!mpm2T0.isIs_leave()) {
                                    if (head_micid == null) {
                                        head_micid = mic_wowo_id;
                                    }
                                    mic_wowo_ids.append(mic_wowo_id).append("#");
                                }
                            }
                            MicPlaceModel mpm2T1 = getSingTwo(1);
                            if (mpm2T1 != null && mpm2T1.getMic_wowo_id() != null && mpm2T1.getIs_null() != 1) {
                                String mic_wowo_id = mpm2T1.getMic_wowo_id();
                                if (!mpm2T1.isIs_leave()) {
                                    if (head_micid == null) {
                                        head_micid = mic_wowo_id;
                                    }
                                    mic_wowo_ids.append(mic_wowo_id).append("#");
                                }
                            }
                        }else{
                            MicPlaceModel mpm1T0 = getSingOne();
                            if (mpm1T0 != null && mpm1T0.getMic_wowo_id() != null && mpm1T0.getIs_null() != 1){
                                String mic_wowo_id = mpm1T0.getMic_wowo_id();
                                if (!mpm1T0.isIs_leave()) {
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
                            startHttp("POST", InterfaceAddress.URL_ROOM_MIC_UP, params, 700002);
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


    private RoomMsgAdapter roomMsgAdapter;
    private List<RoomMsgAndPushModel> roomMsgAndPushModelList;

    //签到
    private void signIn() {
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        params.put("type", "home");
        startHttp("POST", InterfaceAddress.URL_SIGN_IN, params, 700061);
    }


    //MC 十全十美
    private void startGameTen() {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("user_id", mContext.getSafeUser().getUser_id());
            startHttp("POST", InterfaceAddress.URL_GAME_TEN_INFO, params, 700071);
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
        startHttp("POST", InterfaceAddress.URL_GAME_TEN_END, params, 700072);
    }

    //开始转盘游戏
    private void startGamePlate() {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("user_id", mContext.getSafeUser().getUser_id());
            // This uses the same endpoint and request code as turnStartGame, but with game_type
            // "TurnNew". The request code alone does not tell the two responses apart.
            params.put("game_type", "TurnNew");
            startHttp("POST", InterfaceAddress.URL_GAME_PLATE_RULE, params, 700073);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //游戏帮助信息：
    private void gameHelp(String game_type){
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("game_type", game_type);
            startHttp("POST", InterfaceAddress.URL_GAME_HELP, params, 700081);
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
            startHttp("POST", InterfaceAddress.URL_BOX_RULE, params, 800010);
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
            startHttp("POST", InterfaceAddress.URL_GAME_PLATE_RULE, params, 700073);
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
            startHttp("POST", InterfaceAddress.URL_TURN_INVITE, params, 700313);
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
            startHttp("POST", InterfaceAddress.URL_TURN_AGREE, params, 700314);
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
            startHttp("POST", InterfaceAddress.URL_TURN_START, params, 700315);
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
            startHttp("POST", "https://api.chatapp.example/room-service/room/mic/lock", params, 999984);
        } else {
            startHttp("POST", "https://api.chatapp.example/room-service/room/mic/unlock", params, 999983);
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
                startHttp("POST_NO_JM", mContext.getConfig().getRoom_log_domain(), params, 110119120);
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
        startHttp("POST_NO_JM", InterfaceAddress.URL_GET_CHECK_MSG, params, 10202220);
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
        startHttp("POST_NO_JM", InterfaceAddress.URL_SEND_DANMAKU, params, 602912720);
    }
    ///////////--------------热度事件 ------------------------
    public void AddHot(String event, String gift_id) {
        HashMap<String, String> params = getBaseParams();
        params.put("event", event);
        params.put("gift_id", gift_id);
        params.put("room_id", room_id);
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_ADD_HOT, params, 20007);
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
        startHttp("POST", "https://api.chatapp.example/api/gift/getGiftListNew", params, 20009);
    }
    //老板位规则
    public void bossRule() {//700060
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_BOSS_RULE, params, 700060);
    }
    ////////////----------------火箭--------------
    public void getRocketProcess() {//910060
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        startHttp("POST", "https://api.chatapp.example/room-service//room/rocket/process", params, 910060);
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
}
