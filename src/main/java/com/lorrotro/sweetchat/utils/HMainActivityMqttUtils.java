/*
 * Relays server-pushed events for the signed-in user to the current activity over MQTT 3.
 * setActivity stores the activity and builds the message consumer. It then creates one shared
 * async client, once until stopMqtt clears it, and connects. onResume reconnects if the link is
 * down, and onDestroy unsubscribes and tears the client down. Each successful connect subscribes
 * to "event/" plus the user's wowo id with the shared consumer, which moves to the UI thread,
 * parses the JSON payload and turns recognised event keys into jointPoint and vestPointEvent
 * calls. The client, the activity reference and the isConnected flag are shared by the lifecycle
 * methods and the library's listener threads.
 */
package com.lorrotro.sweetchat.utils;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.HMainMqttEventModel;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientReconnector;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.auth.Mqtt3SimpleAuth;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;

import java.nio.ByteBuffer;

import java9.util.function.Consumer;

public class HMainActivityMqttUtils {

    /**
     * Created eagerly as the single instance. It keeps whichever activity was last passed to
     * setActivity, and the listeners read mContext at callback time, so they act on that latest
     * activity.
     */
    private static HMainActivityMqttUtils instance = new HMainActivityMqttUtils();

    private HMainActivityMqttUtils() {

    }

    public static HMainActivityMqttUtils getInstance() {
        return instance;
    }

    protected BaseActivity mContext;

    /**
     * Order matters: the consumer must exist before initMqtt connects, because the connected
     * listener subscribes with mqttCallBack. A second call while a client still exists keeps the
     * old client and only sends another connect.
     */
    public void setActivity(BaseActivity activity){
        mContext=activity;
        initMqttCall();
        initMqtt();
    }

    public void onResume() {
        refreshMqtt();
    }

    public void onDestroy() {
        stopMqtt();
    }

    /**
     * Set by initMqttCall and read again each time joinTopic subscribes.
     */
    private Consumer<Mqtt3Publish> mqttCallBack;
    private void initMqttCall(){
        try {
            // Runs on a client thread for every message on the subscribed topic; it does no work
            // there and only posts to the UI thread.
            mqttCallBack = new Consumer<Mqtt3Publish>() {
                @Override
                public void accept(final Mqtt3Publish mqtt3Publish) {
                    try {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Messages that arrive while the activity is finishing are
                                    // dropped.
                                    if (mContext.isFinishing()) {
                                        return;
                                    }
                                    if (mqtt3Publish != null) {
                                        // getPayload returns an Optional. For a message without a
                                        // payload, get() throws, the catch below absorbs it, and
                                        // the message is skipped.
                                        ByteBuffer byteBuffer = mqtt3Publish.getPayload().get();
                                        mqttParsing(UtilsHelper.byteBufferToString(byteBuffer));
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void mqttParsing(String content){
        LogUtils.d("mqtt--"+content);
        // Payloads that fail to parse or lack event_key are ignored without notice. Keys not
        // listed in the switch are also ignored, and matching is exact and case-sensitive.
        HMainMqttEventModel eventModel = BaseJson.parserObject(HMainMqttEventModel.class, content);
        if (eventModel != null && eventModel.getEvent_key() != null) {
            switch (eventModel.getEvent_key()){
                // Each of the fourteen cases does the same two things: it passes the key itself to
                // jointPoint and passes that key's fixed codes to AdjustPointUtil.vestPointEvent.
                case "room_firstJoin":
                    mContext.jointPoint("room_firstJoin");
                    AdjustPointUtil.vestPointEvent("1", "2q400b", "7j4lby", "", "o641q9");
                    break;
                case "room_firstTenMinTL":
                    mContext.jointPoint("room_firstTenMinTL");
                    AdjustPointUtil.vestPointEvent("1", "l5y8i3", "24s4z6", "", "hkf3q6");
                    break;
                case "room_firstSM":
                    mContext.jointPoint("room_firstSM");
                    AdjustPointUtil.vestPointEvent("1", "g9vwr2", "g9vwr2", "", "vyhchx");
                    break;
                case "room_firstTowJoin":
                    mContext.jointPoint("room_firstTowJoin");
                    AdjustPointUtil.vestPointEvent("1", "eh0a3z", "iaxcws", "", "q27xno");
                    break;
                case "room_firstThreeJoin":
                    mContext.jointPoint("room_firstThreeJoin");
                    AdjustPointUtil.vestPointEvent("1", "oll1lc", "5nhx49", "", "gl9bti");
                    break;
                case "room_firstCreate":
                    mContext.jointPoint("room_firstCreate");
                    AdjustPointUtil.vestPointEvent("1", "a7qtef", "dr4oko", "", "xdfqmk");
                    break;
                case "room_firstsendGpIm":
                    mContext.jointPoint("room_firstsendGpIm");
                    AdjustPointUtil.vestPointEvent("1", "7dar9s", "mo0i0c", "", "zhp69f");
                    break;
                case "room_firstsendIm":
                    mContext.jointPoint("room_firstsendIm");
                    AdjustPointUtil.vestPointEvent("1", "iphfp2", "8t7bnr", "", "v6gu2h");
                    break;
                case "dt_firstDianZan":
                    mContext.jointPoint("dt_firstDianZan");
                    AdjustPointUtil.vestPointEvent("1", "iiw8zx", "usx8we", "", "7oumri");
                    break;
                case "dt_firstPingLun":
                    mContext.jointPoint("dt_firstPingLun");
                    AdjustPointUtil.vestPointEvent("1", "3wyll5", "fxuhm3", "", "v0uau9");
                    break;
                case "grzx_firstOpen":
                    mContext.jointPoint("grzx_firstOpen");
                    AdjustPointUtil.vestPointEvent("1", "um256c", "naaujc", "", "yn9tm7");
                    break;
                case "grzx_firstUpdateDate":
                    mContext.jointPoint("grzx_firstUpdateDate");
                    AdjustPointUtil.vestPointEvent("1", "w58ug4", "c1ow7k", "", "iytj16");
                    break;
                case "friend_firstAddFriend":
                    mContext.jointPoint("friend_firstAddFriend");
                    AdjustPointUtil.vestPointEvent("1", "cj63uw", "pz73d9", "", "cdrd1r");
                    break;
                case "friend_firstAddFriendSendIm":
                    mContext.jointPoint("friend_firstAddFriendSendIm");
                    AdjustPointUtil.vestPointEvent("1", "m90eri", "mfns6m", "", "zhor4m");
                    break;
            }
        }

    }

    /**
     * Null until initMqtt builds it and again after stopMqtt; the null check in initMqtt is what
     * limits each lifecycle to one client.
     */
    private Mqtt3AsyncClient mqtt_client=null;
    private synchronized void initMqtt(){
        try {
            try {
                if (mqtt_client == null) {
                    // The wowo id is the user name, and the user id's bytes in the platform
                    // default charset are the password. connectMqtt sends the same pair again on
                    // each connect.
                    Mqtt3SimpleAuth simpleAuth = Mqtt3SimpleAuth.builder()
                            .username(mContext.getSafeUser().getWowo_id())
                            .password(mContext.getSafeUser().getUser_id().getBytes())
                            .build();
                    // Host and port come from the system properties shown, with the given
                    // defaults. Automatic reconnect is on, so the library retries after drops by
                    // itself, and each success runs the connected listener again.
                    mqtt_client = MqttClient.builder()
                            .useMqttVersion3()
                            .simpleAuth(simpleAuth)
                            .identifier("app_" + mContext.getSafeUser().getWowo_id())
                            .serverHost(System.getProperty("sweetchat.mqtt.host", "broker.example"))
                            .serverPort(Integer.getInteger("sweetchat.mqtt.port", 1883))
                            .automaticReconnect()
                            .applyAutomaticReconnect()
                            .addConnectedListener(new MqttClientConnectedListener() {
                                @Override
                                public void onConnected(MqttClientConnectedContext context) {
                                    try {
                                        // Marks the link as up for refreshMqtt, then resubscribes
                                        // on every connect and reconnect.
                                        isConnected = true;
                                        LogUtils.d("mqtt----1");
                                        if (mqtt_client != null) {
                                            // drop any old subscription to the user's event topic, then subscribe again
                                            try {
                                                mqtt_client.unsubscribeWith().topicFilter("event/" + mContext.getSafeUser().getWowo_id()).send();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                // Placed in finally, so the subscribe is attempted
                                                // even when building or sending the unsubscribe
                                                // throws.
                                                joinTopic("event/" + mContext.getSafeUser().getWowo_id(), true);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .addDisconnectedListener(new MqttClientDisconnectedListener() {
                                @Override
                                public void onDisconnected(MqttClientDisconnectedContext context) {
                                    LogUtils.d("mqtt----2");
                                    try {
                                        // When the activity is finishing, any automatic reconnect
                                        // the library has scheduled is cancelled, so a closing
                                        // screen does not bring the client back. Otherwise the
                                        // reconnect goes ahead.
                                        isConnected = false;
                                        if (mContext.isFinishing()) {
                                            final MqttClientReconnector reconnector = context.getReconnector();
                                            if (reconnector.isReconnect()) {
                                                reconnector.reconnect(false);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .buildAsync();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not a new client was built, so each initMqtt call ends in a
                // connect attempt on the existing or new client.
                connectMqtt();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True between the connected and disconnected listeners; refreshMqtt checks it alongside the
     * client's own state.
     */
    private boolean isConnected;
    /**
     * Subscribes at QoS 0 with the shared consumer. When the first attempt (isRetry true) fails,
     * it calls itself once with isRetry false, so there are at most two attempts per connect. The
     * outcome of the second attempt is not acted on.
     */
    private void joinTopic(final String topic, boolean isRetry) {
        try {
            if (mqtt_client != null) {
                // on a failed subscription, try once more
                mqtt_client.toAsync().subscribeWith().topicFilter(topic).qos(MqttQos.AT_MOST_ONCE).callback(mqttCallBack).send().whenComplete((mqtt3SubAck, throwable) -> {
                    if (throwable != null && isRetry) {
                        try {
                            joinTopic(topic, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void connectMqtt() {
        try {
            if (mqtt_client != null) {
                // Uses a 60-second keep-alive. The connect is sent asynchronously and its result
                // is not awaited, so success shows up only through the connected listener.
                mqtt_client.connectWith()
                        .keepAlive(60)
                        .simpleAuth()
                        .username(mContext.getSafeUser().getWowo_id())
                        .password(mContext.getSafeUser().getUser_id().getBytes())
                        .applySimpleAuth()
                        .send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshMqtt() {
        try {
            if (mqtt_client != null) {
                // Reconnects when the library reports the client as not connected or when the
                // listener flag says the link is down. Nothing is sent only when both say it is
                // up. Without a client, before setActivity or after onDestroy, nothing happens.
                if (!mqtt_client.getState().isConnected()) {
                    connectMqtt();
                } else {
                    if (!isConnected) {
                        connectMqtt();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopMqtt() {
        try {
            if (mqtt_client != null) {
                try {
                    // Unsubscribe is sent first; the finally block still disconnects and drops the
                    // client even if it throws.
                    mqtt_client.unsubscribeWith().topicFilter("event/" + mContext.getSafeUser().getWowo_id()).send();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mqtt_client.disconnect();
                    // Clearing the field lets the next setActivity build a fresh client with the
                    // current user's credentials.
                    mqtt_client = null;
                    LogUtils.d("mqtt----0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
