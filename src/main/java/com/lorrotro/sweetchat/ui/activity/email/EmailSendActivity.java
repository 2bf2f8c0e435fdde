/*
 * Lets the user compose a message either as typed text or as a voice recording, chosen by the
 * boolean extra "send_text", and posts it to the server. Voice mode is a state machine on showType
 * (0 idle, 1 recording, 2 recorded, 3 playing): click handlers and recorder or player callbacks
 * set showType and then call refreshType, which applies that state's views, timer and recorder
 * work. A voice message is first passed to startAli under request code 999948, and the returned
 * path is then sent by goSendEmail as type "2" with the recorded length; text is sent directly as
 * type "1". The send reply is parsed into ApiObjResponse<EmailMessageCountModel>, which picks the
 * result dialog and posts the remaining write count as an event. The inspiration toggles start or
 * stop a danmu stream whose tapped items fill the text box.
 */
package com.lorrotro.sweetchat.ui.activity.email;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityEmailSendBinding;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.event.email.EmailWriteNumEvent;
import com.lorrotro.sweetchat.model.email.EmailDanmuModel;
import com.lorrotro.sweetchat.model.email.EmailMessageCountModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.orzangleli.xdanmuku.Model;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Builds on EmailBaseActivity for mBinding, addView, the HTTP helpers and the
 * parse/success/failure hooks; this screen's own layout is inflated into mSendBinding and added on
 * top.
 */
public class EmailSendActivity extends EmailBaseActivity{
    private ActivityEmailSendBinding mSendBinding;
    /**
     * Also copied into every "send again" intent below, so a relaunched screen opens in the same
     * mode.
     */
    private boolean isShowTextLayout = false; //是否需要展示输入框布局 【false：默认语音】
    private String aliPath;
    /**
     * Length reported by onRecordSuccess; it is sent as the duration string once the file path
     * comes back.
     */
    private long resultTime;

    @Override
    public void initParam() {
        super.initParam();
        // If reading the extra throws, the catch leaves the default false, so the screen falls
        // back to voice mode.
        try {
            isShowTextLayout = getIntent().getBooleanExtra("send_text", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initView() {
        super.initView();
        mSendBinding = ActivityEmailSendBinding.inflate(getLayoutInflater());
        addView(mSendBinding.getRoot());

        mBinding.ivBtnRight.setVisibility(View.VISIBLE);

        if (isShowTextLayout) {
            mSendBinding.rlTextLayout.setVisibility(View.VISIBLE);
        } else {
            mSendBinding.rlVoiceLayout.setVisibility(View.VISIBLE);
            initRecordingView();
            initRecordingListener();
        }
    }

    /**
     * Sets the ring's max to voice_time (30), so each one-second tick fills 1/30 of it, then
     * enters state 0 through refreshType.
     */
    private void initRecordingView() {
        showType = 0;
        mSendBinding.rpProgress.setMax(voice_time);
        mSendBinding.rpProgress.setCircleProgressColor(0xC02F4EBF);
        refreshType();
    }

    @Override
    public void initListener() {
        super.initListener();
        //拦截布局点击事件
        mSendBinding.rlTextLayout.setOnClickListener(view -> {});
        mSendBinding.rlVoiceLayout.setOnClickListener(view -> {   });
        //发送
        mSendBinding.tvBtnSend.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // An empty text box opens a failure dialog whose left button turns inspiration on:
                // both toggle views are selected together and danmu starts with "1" in text mode
                // or "2" in voice mode.
                if (TextUtils.isEmpty(mSendBinding.etEmailContent.getText())) {
                    new HOkWarningDialog(mContext,
                            getString(R.string.fasongshibai),
                            getString(R.string.text_you_email_not_content_open_idea))
                            .setLeftBtnStr(getString(R.string.text_kaiqi_xiaolinggan))
                            .setLeftCallBack(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mSendBinding.tvBtnIdeaText.setSelected(true);
                                    mSendBinding.tvBtnIdeaVoice.setSelected(true);
                                    startInspirationDanmu(isShowTextLayout ? "1" : "2");
                                }
                            })
                            .setRightBtnStr(getStrRes(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c))
                            .show();
                } else {
                    // Type "1" posts the typed text itself as content with an empty duration, so
                    // goSendEmail adds no duration field.
                    goSendEmail("1", mSendBinding.etEmailContent.getText().toString(), "");
                }
            }
        });
        //灵感
        ClickUtils.OnDebouncingClickListener onDebouncingClickListener = new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                if (view.isSelected()) {
                    mSendBinding.tvBtnIdeaText.setSelected(false);
                    mSendBinding.tvBtnIdeaVoice.setSelected(false);
                    stopCountdown();
                } else {
                    mSendBinding.tvBtnIdeaText.setSelected(true);
                    mSendBinding.tvBtnIdeaVoice.setSelected(true);
                    startInspirationDanmu(isShowTextLayout ? "1" : "2");
                }
            }
        };
        mSendBinding.tvBtnIdeaText.setOnClickListener(onDebouncingClickListener);
        mSendBinding.tvBtnIdeaVoice.setOnClickListener(onDebouncingClickListener);
        mBinding.danmuContainerView.setOnItemClickListener(new DanmuContainerView.OnItemClickListener() {
            @Override
            public void onItemClick(Model pData) {
                // Every item in the container is cast to EmailDanmuModel, and picking one replaces
                // the text box content with that item's text.
                EmailDanmuModel emailDanmuModel = (EmailDanmuModel) pData;
                mSendBinding.etEmailContent.setText(emailDanmuModel.getContent());
            }
        });
    }

    //---------------------------------------------- 录音-----------------------------------------------

    //0 1 2 3
    private int showType;
    //录音相关
    private AudioRecorder audioHelper;
    /**
     * Set by onRecordSuccess and moved into playFile when state 2 is entered; cleared in state 0.
     */
    private File audioingFile; //录制完成的文件
    /**
     * Cleared in states 0 and 1; state 3 falls back to state 0 when it is null.
     */
    private File playFile; //录制完成的最终文件
    /**
     * Recording limit in seconds: passed to the recorder, used as the ring's max and as the tick
     * limit in initTime.
     */
    private final int voice_time = 30;
    /**
     * At most one ticker is kept; it is cancelled in states 0 and 2, before initTime creates a new
     * one, and in onDestroy.
     */
    private Timer timer;
    /**
     * Seconds counted by timer ticks; the stop tap compares it with 5.
     */
    private int iTime;//录制时间

    private void initRecordingListener() {
        //点击 【录制、播放、暂停】按钮
        mSendBinding.ivBgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tap by state: 0 asks for permissions before recording, 1 stops recording, 2
                // starts playback, 3 goes back to 2. default shares case 0, so any other value
                // also leads to the permission request.
                switch (showType) {
                    case 0://初始化状态 点击进入录制
                    default:
                        ToPermission();
                        break;
                    case 1://录制中  点击结束录制
                        // A take under 5 ticks shows the toast and calls completeRecord(true), the
                        // same call onDestroy uses on a live recording; longer takes pass false.
                        // For example, tapping after 3 ticks gives the toast.
                        if (iTime < 5) {  //录制时间必须大于5s
                            mContext.showToast(mContext.getString(R.string.text_recording_time_less_x_seconds, 5));
                            audioHelper.completeRecord(true);
                        } else {
                            audioHelper.completeRecord(false);
                        }
                        break;
                    case 2: //录制完成  显示播放状态
                        // Entering state 3 starts playback in refreshType; the next tap sets state
                        // 2, whose refreshType stops any playing sound.
                        showType = 3;
                        refreshType();
                        break;
                    case 3: //播放状态  点击停止播放
                        showType = 2;
                        refreshType();
                        break;
                }
            }
        });
        //重录
        mSendBinding.ivAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retake: state 0 clears iTime, both files and the timer, and hides the retake and
                // send buttons.
                showType = 0;
                refreshType();
            }
        });
        //发送
        mSendBinding.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the recorded file path to startAli with request code 999948; the reply
                // comes back through onParseCallback and onSuccessCallback under that code, where
                // the returned path is sent.
                startAli(playFile.toString(), "aac", "audio", 999948);
            }
        });
    }

    /**
     * 开始录音前的准备
     */
    public void ToPermission() {
        // Storage and microphone permissions are requested each time recording is started. Only
        // onGranted sets state 1, which starts the timer and recorder; denial shows a toast and
        // leaves showType unchanged.
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048))
                .setDeniedMessage(mContext.getString(R.string.text_quanxianshenqing))
                .setDeniedCloseBtn(mContext.getString(R.string.guanbi))
                .setDeniedSettingBtn(mContext.getString(R.string.text_shezhiquanxian))
                .setRationalBtn(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c))
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                showType = 1;
                refreshType();
            }

            @Override
            public void onDenied(List<String> permissions) {
                showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
            }
        });
    }

    //---------------------------------------------- 播放 -----------------------------------------------
    private void refreshType() {
        // Applies the views and side effects of the current showType; every state change in this
        // class sets showType first and then calls this. Exceptions are caught and printed, so a
        // failing step can leave the screen partly updated.
        try {
            switch (showType) {
                case 0://初始化状态  点击进入录制
                default:
                    // State 0 resets the counter and both files and stops the timer; the recorder
                    // object is kept for later takes.
                    iTime = 0;
                    audioingFile = null;
                    playFile = null;
                    mSendBinding.tvTitle.setVisibility(View.GONE);
                    mSendBinding.rpProgress.setVisibility(View.GONE);
                    mSendBinding.ivBgProgress.setVisibility(View.GONE);
                    mSendBinding.ivAgain.setVisibility(View.GONE);
                    mSendBinding.ivSend.setVisibility(View.GONE);
                    mSendBinding.tvInfo.setText(R.string.audio_one);
                    mSendBinding.ivPlay.setImageResource(R.drawable.audio_luzhi_icon);
                    //判断定时器是否存在
                    if (timer != null) {
                        timer.purge();
                        timer.cancel();
                        timer = null;
                    }
                    break;
                case 1://录制中  点击结束录制
                    // playFile is cleared so that the following state 2 takes the new audioingFile
                    // rather than an older take.
                    playFile = null;
                    mSendBinding.tvInfo.setText(R.string.audio_two);
                    mSendBinding.ivPlay.setImageResource(R.drawable.audio_luzhizhong_icon);
                    //启动计时器
                    initTime();

                    // The recorder is built once with AAC and voice_time as its limit and then
                    // reused; its callbacks change showType and call refreshType again.
                    if (audioHelper == null) {
                        audioHelper = new AudioRecorder(mContext, RecordType.AAC, voice_time, new IAudioRecordCallback() {
                            @Override
                            public void onRecordReady() {
                            }

                            @Override
                            public void onRecordStart(File audioFile, RecordType recordType) {
                            }

                            /**
                             * 录制完成  返回时长和文件地址
                             * @param audioFile  路径
                             * @param audioLength 时长
                             * @param recordType 格式
                             */
                            @Override
                            public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                                // Keeps the file and its length; state 2 then moves the file into
                                // playFile and shows retake and send.
                                showType = 2;
                                audioingFile = audioFile;
                                resultTime = audioLength;
                                refreshType();
                            }

                            @Override
                            public void onRecordFail() {
                                // Failure and cancel both return to state 0, which drops any file
                                // and stops the timer.
                                showType = 0;
                                refreshType();
                            }

                            /**
                             * 录制取消
                             */
                            @Override
                            public void onRecordCancel() {
                                showType = 0;
                                refreshType();
                            }

                            @Override
                            public void onRecordReachedMaxTime(int i) {
                            }
                        });
                    }

                    // Recording starts after initTime has reset the counter and scheduled the
                    // ticker.
                    audioHelper.startRecord();
                    break;
                case 2://录制完成  显示播放状态
                    // The file moves into playFile only when playFile is empty, so going from
                    // playback (3) back to 2 keeps the same file. Example: after a take,
                    // audioingFile is A and playFile is null, so playFile becomes A and
                    // audioingFile null.
                    if (playFile == null) {
                        playFile = audioingFile;
                        audioingFile = null;
                    }
                    // This stop is what ends playback when the user taps during state 3.
                    if (MediaManager.getInstance().isPlaying()) {
                        MediaManager.getInstance().stop();
                    }
                    mSendBinding.tvTitle.setVisibility(View.GONE);
                    mSendBinding.rpProgress.setVisibility(View.GONE);
                    mSendBinding.ivBgProgress.setVisibility(View.GONE);
                    mSendBinding.ivAgain.setVisibility(View.VISIBLE);
                    mSendBinding.ivSend.setVisibility(View.VISIBLE);
                    mSendBinding.tvInfo.setText(R.string.audio_three);
                    mSendBinding.ivPlay.setImageResource(R.drawable.audio_zanting_icon);
                    //判断定时器是否存在
                    if (timer != null) {
                        timer.purge();
                        timer.cancel();
                        timer = null;
                    }
                    break;
                case 3://播放状态  点击停止播放
                    // With no file there is nothing to play, so the screen falls back to state 0.
                    if (playFile == null) {
                        showType = 0;
                        refreshType();
                    } else {
                        MediaManager.getInstance().playSound(playFile.toString(),
                                new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        try {
                                            // The completion callback posts its work to the view's
                                            // message queue, so the return to state 2 runs on the
                                            // UI thread.
                                            mSendBinding.tvTitle.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showType = 2;
                                                    refreshType();
                                                }
                                            });
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }, new MediaManager.OnPlayInter() {
                                    @Override
                                    public void onPlay() {
                                    }

                                    @Override
                                    public void onError(String error) {
                                    }
                                });
                        mSendBinding.tvInfo.setText(R.string.audio_four);
                        mSendBinding.ivPlay.setImageResource(R.drawable.audio_bofang_icon);
                    }
                    break;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private void initTime() {
        // Resets the counter and ring, then schedules a tick every second after a one-second
        // delay. Each tick is posted to the UI thread, where iTime grows by one: at voice_time it
        // shows "30s" and ends the take with completeRecord(false); otherwise it shows the count
        // and moves the ring. Example: the third tick shows "3s" with progress 3 of 30.
        try {
            iTime = 0;
            mSendBinding.tvTitle.setText("0s");
            mSendBinding.tvTitle.setVisibility(View.VISIBLE);
            mSendBinding.rpProgress.setProgress(iTime);
            mSendBinding.rpProgress.setVisibility(View.VISIBLE);
            mSendBinding.ivBgProgress.setVisibility(View.VISIBLE);
            //判断定时器是否存在
            if (timer != null) {
                // An earlier timer is cancelled first, so only one ticker runs at a time.
                timer.purge();
                timer.cancel();
            }
            //设置一个时钟任务
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mSendBinding.tvTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                iTime++;
                                if (iTime >= voice_time) {
                                    mSendBinding.tvTitle.setText(voice_time + "s");
                                    audioHelper.completeRecord(false);
                                } else {
                                    mSendBinding.tvTitle.setText(iTime + "s");
                                    mSendBinding.rpProgress.setProgress(iTime);
                                }
                            }
                        });
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            };
            timer = new Timer();
            timer.scheduleAtFixedRate(task, 1000L, 1000L);//启动设置启动任务
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled and the recorder is released before super.onDestroy; a recording
        // still running is ended with completeRecord(true) before destroyAudioRecorder.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (audioHelper != null) {
            if (audioHelper.isRecording()) {
                audioHelper.completeRecord(true);
            }
            audioHelper.destroyAudioRecorder();
        }
        super.onDestroy();
    }

    //---------------------------------------------- 网络请求 -----------------------------------------------

    @Override
    public Object onParseCallback(int requestCode, String responseBody) throws IOException {
        // For 999948 the raw body is returned unchanged and later cast to String as the path; the
        // send reply is parsed with fastjson into ApiObjResponse<EmailMessageCountModel>; other
        // codes go to the base class.
        switch (requestCode) {
            case 999948:
                return responseBody;
            case InterfaceAddress.I_EMAIL_MESSAGE_SEND:
                return JSON.parseObject(responseBody,
                        new TypeReference<ApiObjResponse<EmailMessageCountModel>>() {
                        });
            default:
                return super.onParseCallback(requestCode, responseBody);
        }
    }

    @Override
    public void onSuccessCallback(int requestCode, Object result) {
        // The loading dialog is closed first, whatever the request code.
        closeLoadingDialog();
        switch (requestCode) {
            case 999948:
                String path = (String) result;
                // Posting to mBinding.tvTitle runs the send on the UI thread. A non-empty path is
                // sent as type "2" with resultTime as the duration; an empty one shows the network
                // error text followed by the request code.
                mBinding.tvTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!StringUtils.isEmpty(path)) {
                            goSendEmail("2", path, String.valueOf(resultTime));
                        } else {
                            mContext.showToast(mContext.getString(R.string.user_page_error_net) + requestCode);
                        }
                    }
                });
                break;
            case InterfaceAddress.I_EMAIL_MESSAGE_SEND:
                ApiObjResponse<EmailMessageCountModel> response = (ApiObjResponse<EmailMessageCountModel>) result;
                // A null or unsuccessful reply opens a failure dialog with the server message, or
                // an empty one when the reply is null; its left button reopens this screen in the
                // same mode and finishes this one.
                if (response == null || !response.isSuccessed()) {
                    new HOkWarningDialog(mContext,
                            getString(R.string.fasongshibai), response == null ? "" : response.getMsg())
                            .setLeftBtnStr(getString(R.string.text_zaifayifeng))
                            .setLeftCallBack(view -> {
                                Intent intent = new Intent(mContext, EmailSendActivity.class);
                                intent.putExtra("send_text", isShowTextLayout);
                                launchActivity(intent);
                                finish();
                            })
                            .show();
                } else {
                    // A successful reply with no result, or with a status other than 1, shows
                    // nothing and posts no event.
                    if (response.getResult() == null || response.getResult().getStatus() != 1) {
                        return;
                    }
                    // Compares the remaining writes with the daily set limit. When can_write_num
                    // is lower, for example 2 against 3, the dialog offers "send another" and the
                    // mailbox; when it is equal or higher, only the mailbox button is shown.
                    if (response.getResult().getCan_write_num() <
                            response.getResult().getDay_set_write_num()) {
                        new HOkWarningDialog(mContext,
                                getString(R.string.fasongchenggong),
                                getString(R.string.text_nindexinjianyifachu))
                                .setLeftBtnStr(getString(R.string.text_zaifayifeng))
                                .setLeftCallBack(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(mContext, EmailSendActivity.class);
                                        intent.putExtra("send_text", isShowTextLayout);
                                        launchActivity(intent);
                                        finish();
                                    }
                                }).setRightBtnStr(getString(R.string.text_my_email_box))
                                .setRightCallBack(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(mContext, EmailManagementActivity.class);
                                        intent.putExtra("page", 2);
                                        launchActivity(intent);
                                        finish();
                                    }
                                }).show();
                    } else {
                        new HOkWarningDialog(mContext,
                                getString(R.string.fasongchenggong),
                                getString(R.string.text_nindexinjianyifasongwanbi))
                                .setLeftBtnStr(getString(R.string.text_my_email_box))
                                .setLeftCallBack(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(mContext, EmailManagementActivity.class);
                                        intent.putExtra("page", 2);
                                        launchActivity(intent);
                                        finish();
                                    }
                                }).show();
                    }

                    // Runs after either dialog is shown and posts the remaining write count as
                    // EmailWriteNumEvent.
                    EventUtil.post(new EmailWriteNumEvent(response.getResult().getCan_write_num()));
                }
                break;
            default:
                super.onSuccessCallback(requestCode, result);
        }
    }

    @Override
    public void onFailureCallback(int requestCode, int result, Exception e) {
        // Closes the loading dialog before the base class handles the failure.
        closeLoadingDialog();
        super.onFailureCallback(requestCode, result, e);
    }

    /**
     * 去发送邮件
     */
    private void goSendEmail(String type, String content, String duration) {
        // Shows the loading dialog that the success and failure callbacks close, then posts the
        // base params plus type and content. Duration is added only when non-empty, so text sends
        // omit it. The reply is routed by I_EMAIL_MESSAGE_SEND.
        showLoadingDialog(false);
        HashMap hashMap = getBaseParams();
        hashMap.put("type", type);
        hashMap.put("content", content);
        if(!TextUtils.isEmpty(duration)) {
            hashMap.put("duration", duration);
        }
        startHttp("POST", "https://api.app.example/api/message/write", hashMap, InterfaceAddress.I_EMAIL_MESSAGE_SEND);
    }
}
