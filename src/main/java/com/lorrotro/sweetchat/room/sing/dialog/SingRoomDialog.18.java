package com.lorrotro.sweetchat.room.sing.dialog;

import android.os.Handler;
import android.util.Log;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.event.RoomGameSmallEvent;
import com.lorrotro.sweetchat.event.RoomOpenEvent;
import com.lorrotro.sweetchat.event.SevenStartGoEvent;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.event.chatroom.LineUpDownEvent;
import com.lorrotro.sweetchat.event.chatroom.RoomScreenSwitchEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener,
        MqttClientDisconnectedListener {


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog.
     * UpdateGiftListTask relies on it to move work off the Timer thread.
     */
    private Handler handler = new Handler();
    /**
     * Tracks whether remote audio is unmuted, so muteAllRemoteAudioStreams is only called when the
     * requested state differs.
     */
    private boolean isOpenVoice = true;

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
