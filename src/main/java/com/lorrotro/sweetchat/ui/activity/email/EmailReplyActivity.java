/*
 * Shows one received mailbox message, looked up by an inbox id, and lets the user answer it with
 * either typed text or a recorded voice clip. The flow starts when initParam reads the id and
 * initValue posts the detail request. onParseCallback turns each JSON reply into a typed response
 * by request code, and onSuccessCallback fills in the avatar, the text or playable voice, the tips
 * and a countdown that ticks every second. A voice reply is recorded while the button is held
 * down, once permissions are granted, and is kept only if it lasts at least 5 seconds. On send it
 * goes to startAli under code 999948, and the returned string is posted as a type "2" reply with
 * its duration; text is posted directly as type "1", and a successful reply closes the screen.
 */
package com.lorrotro.sweetchat.ui.activity.email;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.lorrotro.sweetchat.databinding.ActivityEmailReplyBinding;
import com.lorrotro.sweetchat.model.email.EmailMessageCountModel;
import com.lorrotro.sweetchat.model.email.EmailMessageItemInfoModel;
import com.lorrotro.sweetchat.msg.share.TimeUtil;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 回复邮件
 *
 */
public class EmailReplyActivity extends EmailBaseActivity {

    /**
     * Binding for the reply layout, which initView inflates and adds into the base activity's
     * container.
     */
    private ActivityEmailReplyBinding mReplyBinding;
    /**
     * Created on the first press of the record button and reused for later recordings; released in
     * onDestroy.
     */
    private AudioRecorder audioHelper;
    /**
     * Holds the last file delivered by onRecordSuccess, even a clip that was too short. It is null
     * until the first recording finishes.
     */
    private File audioingFile;
    //语音录制时间
    private long resultTime;
    /**
     * Passed to AudioRecorder as its maximum recording length.
     */
    private final int voice_time=30;
    //录音按钮是否仍被按住
    private boolean mRecordPressed;
    /**
     * Null until the detail request succeeds. Remote voice playback and every countdown tick read
     * it.
     */
    private EmailMessageItemInfoModel mItemDataModel;

    @Override
    public void initParam() {
        super.initParam();
        // inbox_id is inherited from the base class, and both the detail request and the reply
        // request send it.
        inbox_id=getIntent().getStringExtra("inbox_id");
    }

    @Override
    public void initView() {
        super.initView();
        mReplyBinding=ActivityEmailReplyBinding.inflate(getLayoutInflater());
        addView(mReplyBinding.getRoot());
        // The report button lives in the base layout and is hidden unless the subclass shows it.
        mBinding.tvBtnReport.setVisibility(View.VISIBLE);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // A no-op listener makes the layout clickable, so taps on it are consumed instead of
        // reaching views behind it.
        mReplyBinding.rlTextLayout.setOnClickListener(view -> {
        });
        mReplyBinding.ivBtnReplyText.setOnClickListener(view -> {
            //回复文字
            initGoneView();
            mReplyBinding.rlTextReplyLayout.setVisibility(View.VISIBLE);
        });
        mReplyBinding.ivBtnReplyVoice.setOnClickListener(view -> {
            //回复声音
            initGoneView();
            mReplyBinding.rlVoiceReplyLayout.setVisibility(View.VISIBLE);
        });
        mReplyBinding.ivBtnResetText.setOnClickListener(view -> {
            //重新录制
            initGoneView();
            // Re-recording only reopens the recorder panel. The earlier audioingFile and
            // resultTime stay in place until a new recording succeeds.
            mReplyBinding.rlVoiceReplyLayout.setVisibility(View.VISIBLE);
        });
        mReplyBinding.tvBtnPlayVoice.setOnClickListener(view -> {
            //播放回复
            AnimationDrawable frameAnim= (AnimationDrawable)mReplyBinding.ivVoiceView.getBackground();
            if (audioingFile!=null){
                // Plays nothing before the first recording exists. resultTime serves as the length
                // shown while the clip plays.
                playVoice(frameAnim,mReplyBinding.tvVoiceTime,audioingFile.getAbsolutePath(),resultTime,0);
            }
        });
        mReplyBinding.rlVoiceLayout.setOnClickListener(view -> {
            //播放对方语音
            AnimationDrawable frameAnim= (AnimationDrawable)mReplyBinding.ivReceiveVoiceView.getBackground();
            // The sender's content field is used as the audio source, with the duration taken from
            // the message detail.
            playVoice(frameAnim,mReplyBinding.tvReceiveVoiceTime,mItemDataModel.getContent(),mItemDataModel.getDuration(),0);
        });
        // The debouncing listener ignores rapid repeat taps, so one press cannot post the same
        // reply twice.
        mReplyBinding.tvBtnSend.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // The reply kind comes from which panel is visible: the text panel means a text
                // reply, and anything else is treated as a voice reply.
                if(mReplyBinding.rlTextReplyLayout.getVisibility()==View.VISIBLE){
                    if (TextUtils.isEmpty(mReplyBinding.etEmailReplyContent.getText())){
                        // 发送失败提醒
                        new HOkWarningDialog(mContext, getString(R.string.fasongshibai), getString(R.string.text_you_email_not_content)).setLeftBtnStr(getStrRes(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c)).show();
                    }else {
                        goSendEmail("1", mReplyBinding.etEmailReplyContent.getText().toString(),"");
                    }
                }else {
                    //发送语音
                    if(resultTime<5000L){
                        mContext.showToast(mContext.getString(R.string.text_recording_time_less_x_seconds,5));
                    }else {
                        // 999948 is the request code that onParseCallback and onSuccessCallback
                        // match for this upload.
                        startAli(audioingFile.toString(), "aac", "audio", 999948);
                    }
                }
            }
        });
        mReplyBinding.etEmailReplyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The voice button is hidden while text is typed and shown again once the field is
                // cleared.
                if (TextUtils.isEmpty(charSequence.toString())){
                    mReplyBinding.ivBtnReplyVoice.setVisibility(View.VISIBLE);
                }else {
                    mReplyBinding.ivBtnReplyVoice.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initRecordingListener();

    }

    @Override
    public void initValue() {
        super.initValue();
        // The base initialisation runs first, then the message detail is fetched to populate the
        // screen.
        getMessageInfo();
    }

    @Override
    public Object onParseCallback(int requestCode, String jsonStr) throws IOException {
        switch (requestCode) {
            case 999948:
                // The upload result is passed through as a raw string rather than parsed.
                return jsonStr;
            case InterfaceAddress.I_EMAIL_MESSAGE_MSG_INFO:
                return JSON.parseObject(jsonStr,new TypeReference<ApiObjResponse<EmailMessageItemInfoModel>>(){});
            case InterfaceAddress.I_EMAIL_MESSAGE_REPLY:
                return JSON.parseObject(jsonStr,new TypeReference<ApiObjResponse<EmailMessageCountModel>>(){});
            default:
                return super.onParseCallback(requestCode, jsonStr);
        }
    }

    @Override
    public void onSuccessCallback(int requestCode, Object result) {
        // The loading dialog is closed for every successful request code before dispatching on it.
        closeLoadingDialog();
        switch (requestCode) {
            case 999948:
                String path = (String) result;
                // The reply request is queued through a view post, so it runs on the main thread's
                // message queue.
                mBinding.tvTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!StringUtils.isEmpty(path)) {
                            // The duration is sent as milliseconds in text form, for example
                            // "7300" for a 7.3 second clip.
                            goSendEmail("2", path,String.valueOf(resultTime));
                        } else {
                            // The request code is appended to the network error text to show which
                            // call returned an empty result.
                            mContext.showToast(mContext.getString(R.string.user_page_error_net) + requestCode);
                        }
                    }
                });
                break;
            case InterfaceAddress.I_EMAIL_MESSAGE_MSG_INFO:
                ApiObjResponse<EmailMessageItemInfoModel> messageResponse= (ApiObjResponse<EmailMessageItemInfoModel>) result;
                if (messageResponse!=null && messageResponse.isSuccessed()){
                    if (messageResponse.getResult()!=null){
                        mItemDataModel=messageResponse.getResult();
                        GlideUtils.loadCircleImage(mContext,mItemDataModel.getUser_icon_url(),mReplyBinding.ivPhoto);
                        // Type 1 is shown as text; any other type is treated as voice and reveals
                        // the playable bubble.
                        if (mItemDataModel.getType()==1){
                            //文字
                            mReplyBinding.rlVoiceLayout.setVisibility(View.GONE);
                            mReplyBinding.tvEmailContent.setText(mItemDataModel.getContent());
                        }else {
                            //声音
                            mReplyBinding.rlVoiceLayout.setVisibility(View.VISIBLE);
                            // Integer division of milliseconds into seconds, so 7300 shows as
                            // "7''".
                            mReplyBinding.tvReceiveVoiceTime.setText((mItemDataModel.getDuration()/1000)+"''");
                        }
                        // behind_expir_time is in seconds and is multiplied to milliseconds for
                        // display. This sets the starting value before the first tick, which comes
                        // one second later.
                        mReplyBinding.tvCountdownText.setText(getString(R.string.seven_daoji)+":"+ TimeUtil.getElapseTimeForShow(mItemDataModel.getBehind_expir_time()*1000));
                        startCountdownTiem();
                        //提示
                        mReplyBinding.tvHintView.setText(mItemDataModel.getTips());

                    }
                }else {
                    // A null response falls back to the generic network error text; otherwise the
                    // server's own message is shown.
                    showToast(messageResponse!=null?messageResponse.getMsg():getString(R.string.user_page_error_net));
                }
                break;
            case InterfaceAddress.I_EMAIL_MESSAGE_REPLY:
                ApiObjResponse<EmailMessageCountModel> messageCountModelApiObjResponse= (ApiObjResponse<EmailMessageCountModel>) result;
                if (messageCountModelApiObjResponse!=null && messageCountModelApiObjResponse.isSuccessed()){
                    showToast(getString(R.string.fasongchenggong));
                    // A successful reply closes the screen.
                    finish();
                }else {
                    showToast(messageCountModelApiObjResponse!=null?messageCountModelApiObjResponse.getMsg():getString(R.string.user_page_error_net));
                }
                break;
            default:
                super.onSuccessCallback(requestCode, result);
                break;
        }
    }

    @Override
    public void onFailureCallback(int requestCode, int errorType, Exception error) {
        // The dialog is closed here because the base failure handler may not do it.
        closeLoadingDialog();
        super.onFailureCallback(requestCode, errorType, error);
    }

    /**
     * 获取信息详情
     */
    private void getMessageInfo(){
        // Passing false to showLoadingDialog, as at every other call site in this class;
        // onSuccessCallback or onFailureCallback closes the dialog again.
        showLoadingDialog(false);
        HashMap map=getBaseParams();
        map.put("inbox_id",inbox_id);
        startHttp("POST", "https://api.app.example/api/message/messageInfo" ,map,InterfaceAddress.I_EMAIL_MESSAGE_MSG_INFO);
    }

    /**
     * 回复邮件
     * @param type
     * 1.文字
     * 2.声音
     * @param content
     * 回复的内容信息
     */
    private void goSendEmail(String type,String content,String duration) {
        // Both reply kinds use the same endpoint and differ only in type, content and the optional
        // duration.
        showLoadingDialog(false);
        HashMap parmap = getBaseParams();
        parmap.put("inbox_id", inbox_id);
        parmap.put("type",type);
        parmap.put("content",content);
        // Text replies pass an empty duration, so the key is left out of the request entirely.
        if (!TextUtils.isEmpty(duration)){
            parmap.put("duration",duration);
        }
        startHttp("POST", "https://api.app.example/api/message/reply",parmap, InterfaceAddress.I_EMAIL_MESSAGE_REPLY);
    }


    /**
     * Resets the reply area to no panel and no playback button, so callers can then show exactly
     * one panel.
     */
    private void initGoneView(){
        mReplyBinding.rlTextReplyLayout.setVisibility(View.GONE);
        mReplyBinding.rlVoiceReplyLayout.setVisibility(View.GONE);
        mReplyBinding.rlVoiceCompleteLayout.setVisibility(View.GONE);
        mReplyBinding.tvBtnPlayVoice.setVisibility(View.GONE);
    }

    /**
     * 初始化录音功能
     */
    private void initRecordingListener(){
        mReplyBinding.tvBtnRecorder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true for every event keeps this view as the touch target, which makes
                // the matching UP or CANCEL arrive here.
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // The flag is set before the permission request so the asynchronous grant
                        // can tell whether the button is still held.
                        mRecordPressed=true;
                        startRecorder();
                        break;
                    case MotionEvent.ACTION_UP://松开
                    case MotionEvent.ACTION_CANCEL:
                        mRecordPressed=false;
                        // completeRecord(false) ends the recording without cancelling it, which
                        // leads to onRecordSuccess with the file and its length.
                        audioHelper.completeRecord(false);
                        break;
                }
                return true;
            }
        });
    }


    /**
     * 开始录音
     */
    private void startRecorder(){
        // The callback is registered once, so every recording on this screen reports through the
        // same onRecordSuccess.
        if (audioHelper==null){
            audioHelper=new AudioRecorder(mContext, RecordType.AAC,voice_time, new IAudioRecordCallback() {
                @Override
                public void onRecordReady() {

                }

                @Override
                public void onRecordStart(File audioFile, RecordType recordType) {

                }

                @Override
                public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                    audioingFile=audioFile;
                    resultTime=audioLength;
                    // Clips shorter than 5000 ms are stored but only trigger a toast, for example
                    // 3200 ms; the send button rejects them again later.
                    if (resultTime<5000L){
                        mContext.showToast(mContext.getString(R.string.text_recording_time_less_x_seconds,5));
                    }else {
                        initGoneView();
                        mReplyBinding.rlVoiceCompleteLayout.setVisibility(View.VISIBLE);
                        mReplyBinding.tvBtnPlayVoice.setVisibility(View.VISIBLE);
                        // Milliseconds are truncated to whole seconds, so 12900 shows as "12''".
                        int seconds = (int) (resultTime / 1000);
                        mReplyBinding.tvVoiceTime.setText(seconds+"''");
                    }
                }

                @Override
                public void onRecordFail() {

                }

                @Override
                public void onRecordCancel() {

                }

                @Override
                public void onRecordReachedMaxTime(int maxTime) {

                }
            });
        }
        // The permission request runs on every press, and recording itself starts only in the
        // grant callback.
        ToPermission();
    }

    public void ToPermission() {
        // The request covers the storage and microphone permissions, with custom rationale and
        // denial dialogs.
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048))
                        .setDeniedMessage(mContext.getString(R.string.text_quanxianshenqing))
                        .setDeniedCloseBtn(mContext.getString(R.string.guanbi))
                        .setDeniedSettingBtn(mContext.getString(R.string.text_shezhiquanxian))
                        .setRationalBtn(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c))
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // If the finger was lifted before permission was granted, recording is not
                        // started.
                        if (mRecordPressed) {
                            audioHelper.startRecord();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                    }
                });
    }

    private Disposable mCountdownDisposable;
    protected void startCountdownTiem() {
        // Flowable.interval emits on RxJava's computation scheduler, so each tick posts its view
        // update to the main thread.
        mCountdownDisposable = Flowable.interval(1, TimeUnit.SECONDS).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mReplyBinding.tvCountdownText.post(new Runnable() {
                    @Override
                    public void run() {
                        // The tick value counts seconds elapsed, starting at 0 one second after
                        // subscribe, e.g. an expiry of 3600 at tick 9 shows 3590 seconds left.
                        int time= (int) (mItemDataModel.getBehind_expir_time()-aLong-1);
                        // The countdown stops at zero and disposes the timer, so no value below
                        // zero is ever shown.
                        if (time<=0){
                            time=0;
                            stopCountdownTime();
                        }
                        mReplyBinding.tvCountdownText.setText(getString(R.string.seven_daoji)+":"+ TimeUtil.getElapseTimeForShow(time*1000));
                    }
                });
            }
        }).subscribe();
    }

    protected void stopCountdownTime() {
        // The checks make this harmless when called before a countdown starts or after it has
        // already been disposed.
        if(mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timer stops later ticks from posting updates to the destroyed views.
        stopCountdownTime();
        if (audioHelper != null) {
            audioHelper.destroyAudioRecorder();
        }
    }
}
