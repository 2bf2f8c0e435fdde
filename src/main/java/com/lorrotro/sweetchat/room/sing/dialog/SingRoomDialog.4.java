package com.lorrotro.sweetchat.room.sing.dialog;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.LinkSendModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.AppStorege;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import java9.util.function.Consumer;

public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener,
        MqttClientDisconnectedListener {
    private DialogSingRoomBinding mBinding;
    private Mqtt3AsyncClient mqtt_client;
    private ReConnectionTask reConnTask;
    private Timer reConnTimer;
    private Consumer<Mqtt3Publish> roomMsgCallBack;
    private RtmClientListener rtmClientListener;
    private boolean isExit = false;
    public boolean mqtt_is_connect = true;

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
                        .serverHost("mqtt.voiceroom.example")
                        .serverPort(1883)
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
}
