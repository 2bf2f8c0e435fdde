package com.lorrotro.sweetchat.room.sing.dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.GoneSmallRoomRLEvnet;
import com.lorrotro.sweetchat.event.RoomExitOverEvent;
import com.lorrotro.sweetchat.event.chatroom.DissmissSmallRoom;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.DanmakuModel;
import com.lorrotro.sweetchat.model.chatroom.Rank3Model;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.ui.dialog.RoomGameDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.opensource.svgaplayer.SVGAImageView;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    private DialogSingRoomBinding mBinding;
    private UpdateGiftListTask updateGiftListTask;
    private int all_micnum = 8;//所有麦数量
    private int input_all_num = 60;//输入文本最大长度
    private int input_now_num = 0;//文本真实长度
    private boolean isNeedNewRoom = false;//标记是否需要开启新的房间
    private String old_roomid = "";
    private String is_new_roomid = "";
    private int is_new_room_type = 10;
    private SoftKeyBoardListener softKeyBoardListener;

    private Timer flagTimer;
    private Timer mSignTimer;
    private Timer turnTimer;
    private Timer mMicTimer;

    private RtmClientListener rtmClientListener;
    private List<Rank3Model> rank3Models;

    private RoomGameDialog webGameDialog;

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
                        RoomMsgAndPushModel model = (RoomMsgAndPushModel) BaseJson.parserObject(RoomMsgAndPushModel.class, msg);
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
}
