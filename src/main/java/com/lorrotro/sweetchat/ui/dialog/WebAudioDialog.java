/*
 * Records a voice clip, lets the user preview it, and uploads it, then broadcasts the id the
 * server returns. showType holds the current state, and refreshType applies it, changing both the
 * views and the recorder, timer and player. Tapping ivBgPlay asks for permissions and then enters
 * state 1. Recorder callbacks move to preview (2) or back to idle (0), and taps switch between 2
 * and 3 for playback. Sending calls startAli, whose reply arrives through the callback built in
 * initNetCallback; a non-empty id is posted as an event and the dialog is dismissed, which tears
 * down recorder, player and timer.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogWebAudioBinding;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.lorrotro.sweetchat.event.JsRecordSuccessEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WebAudioDialog extends BaseDialog {

    /**
     * Inflated in onCreate; every view access below assumes onCreate has already run.
     */
    private DialogWebAudioBinding mBinding;
    private String userId;
    /**
     * Built lazily the first time state 1 is entered and reused for every later recording in this
     * dialog.
     */
    private AudioRecorder audioHelper;
    /**
     * Ticks once a second while recording; cancelled and nulled whenever states 0 or 2 are
     * applied, and in dismiss.
     */
    private Timer timer;
    /**
     * Seconds elapsed, counted by timer ticks on the UI thread; drives the label, the progress
     * ring, the 30-second minimum and the 120-tick cutoff.
     */
    private int iTime;
    /**
     * Values other than 1, 2 and 3 fall into the default branches, so they behave like 0.
     */
    private int showType;//0无录制@1正在录制@2试听@3播放
    /**
     * Set only by onRecordSuccess and cleared in states 0 and 1, so it is non-null only after a
     * successful recording.
     */
    private File playFile;
    /**
     * Length reported by the recorder for the last successful recording.
     */
    private long resultTime;

    public WebAudioDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // requestFeature has to come before setContentView, which is why the window is
            // configured before the binding is attached.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Transparent window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        mBinding = DialogWebAudioBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                // Done in onStart, when the window attributes exist, to stretch the dialog across
                // the screen width and centre it.
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // Dialog is hidden first; a recording still running is ended with true, the same argument
        // used when a clip is too short, before the recorder is destroyed.
        super.dismiss();
        try {
            if(audioHelper.isRecording()){
                audioHelper.completeRecord(true);
            }
            audioHelper.destroyAudioRecorder();
            if(MediaManager.getInstance().isPlaying()){
                MediaManager.getInstance().stop();
            }
            // Playback is stopped if active and the shared MediaManager player released.
            MediaManager.getInstance().release();

            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void initNetCallback() {
        // Fills the inherited mCallback field; replies for the upload request code are handled
        // here.
        mCallback = new NetAndParseCallback() {
            @Override
            public void onSuccessCallback(int requestCode, Object o) {
                closeLoadingDialog();
                if (requestCode == InterfaceAddress.I_WEB_AUDIO_SEND_ALI) {
                    // The value is the raw response string returned by onParseCallback below.
                    String pathId = (String) o;
                    // Posting through tvTitle runs the event post and dismiss on the main thread.
                    mBinding.tvTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!StringUtils.isEmpty(pathId)) {
                                goJs(pathId);
                                dismiss();
                            } else {
                                // An empty id counts as failure: a network-error toast with the
                                // request code appended, and the dialog stays open.
                                mContext.showToast(mContext.getString(R.string.user_page_error_net) + requestCode);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int i, Exception e) {
                closeLoadingDialog();
                mContext.showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf) + requestCode);
            }

            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                // Only the upload request is parsed, passing the body through unchanged; any other
                // code yields null.
                switch (requestCode) {
                    case InterfaceAddress.I_WEB_AUDIO_SEND_ALI:
                        return result;
                }
                return null;
            }
        };
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void initView() {
        initListener();
        // Starts idle, which hides the timer, progress and send/again buttons.
        showType = 0;
        refreshType();


    }

    private void initListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBinding.ivBgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (showType) {
                    // State 0: recording only begins after ToPermission reports the permissions as
                    // granted.
                    default:
                        ToPermission();
                        break;
                    case 1:
                        // For example, a tap at iTime 12 shows the 30-second toast and ends the
                        // recording with true; the state changes only when a recorder callback
                        // arrives.
                        if(iTime<30){
                            mContext.showToast(mContext.getString(R.string.text_recording_time_less_x_seconds,30));
                            audioHelper.completeRecord(true);
                        }else{
                            //完成录制
                            audioHelper.completeRecord(false);
                        }

                        break;
                    case 2:
                        //开始播放
                        showType = 3;
                        // Applying state 3 starts playback of playFile.
                        refreshType();
                        break;
                    case 3:
                        //暂停播放
                        showType = 2;
                        // Applying state 2 stops the player.
                        refreshType();
                        break;
                }

            }
        });

        mBinding.ivAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-record returns to idle, clearing playFile and the timer; the player is
                // stopped here because the idle branch does not touch it.
                showType = 0;
                refreshType();
                if(MediaManager.getInstance().isPlaying()){
                    MediaManager.getInstance().stop();
                }
            }
        });

        mBinding.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送到服务器
                startAli(playFile.toString(), "aac", "audio_web", InterfaceAddress.I_WEB_AUDIO_SEND_ALI);
            }
        });
    }

    /**
     * Applies showType. Besides updating views, each branch performs the state's side effect:
     * stopping playback, starting the recorder, or starting playback. States 3 and the callbacks
     * call back into it.
     */
    private void refreshType() {
        try {
            switch (showType) {
                default:
                    // Idle resets the counter and drops the recorded file.
                    iTime = 0;
                    playFile = null;
                    mBinding.tvTitle.setVisibility(View.GONE);
                    mBinding.rpProgress.setVisibility(View.GONE);
                    mBinding.ivBgProgress.setVisibility(View.GONE);
                    mBinding.ivAgain.setVisibility(View.GONE);
                    mBinding.ivSend.setVisibility(View.GONE);
                    mBinding.tvInfo.setText(R.string.audio_one);
                    mBinding.ivPlay.setImageResource(R.drawable.audio_luzhi_icon);
                    if (timer != null) {
                        timer.purge();
                        timer.cancel();
                        timer = null;
                    }
                    break;
                case 2:
                    // Preview stops any playback, so leaving state 3 by tap or by completion ends
                    // in the same place.
                    if (MediaManager.getInstance().isPlaying()) {
                        MediaManager.getInstance().stop();
                    }
                    mBinding.tvTitle.setVisibility(View.GONE);
                    mBinding.rpProgress.setVisibility(View.GONE);
                    mBinding.ivBgProgress.setVisibility(View.GONE);
                    mBinding.ivAgain.setVisibility(View.VISIBLE);
                    mBinding.ivSend.setVisibility(View.VISIBLE);
                    mBinding.tvInfo.setText(R.string.audio_three);
                    mBinding.ivPlay.setImageResource(R.drawable.audio_zanting_icon);
                    if (timer != null) {
                        timer.purge();
                        timer.cancel();
                        timer = null;
                    }
                    break;
                case 1:
                    // A new recording discards the previous file before the recorder starts.
                    playFile = null;
                    mBinding.tvInfo.setText(R.string.audio_two);
                    mBinding.ivPlay.setImageResource(R.drawable.audio_luzhizhong_icon);
                    // Timer and label start before the recorder, so iTime counts from this call.
                    initTime();
                    if (audioHelper == null) {
                        // AAC recording with 130 as the recorder's limit; the dialog's own timer
                        // completes the clip at its 120th tick, before that limit.
                        audioHelper = new AudioRecorder(mContext, RecordType.AAC, 130, new IAudioRecordCallback() {
                            @Override
                            public void onRecordReady() {}

                            @Override
                            public void onRecordStart(File audioFile, RecordType recordType) {

                            }

                            @Override
                            public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                                // Success moves to preview; refreshType then cancels the timer and
                                // shows the send and again buttons.
                                showType = 2;
                                playFile = audioFile;
                                resultTime = audioLength;
                                refreshType();
                            }

                            @Override
                            public void onRecordFail() {
                                // Failure and cancellation both return to idle, discarding any
                                // partial clip.
                                showType = 0;
                                refreshType();
                            }

                            @Override
                            public void onRecordCancel() {
                                showType = 0;
                                refreshType();
                            }

                            @Override
                            public void onRecordReachedMaxTime(int maxTime) {}
                        });
                    }
                    // startRecord is called on every entry to state 1, reusing the same recorder.
                    audioHelper.startRecord();
                    break;
                case 3:
                    // Playback needs a recorded file; without one the state falls back to idle.
                    if (playFile != null) {
                        MediaManager.getInstance().playSound(playFile.toString(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                try {
                                    // The completion listener may not run on the main thread, so
                                    // the switch back to preview is posted through a view.
                                    mBinding.tvTitle.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showType = 2;
                                            refreshType();
                                        }
                                    });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }, new MediaManager.OnPlayInter() {
                            @Override
                            public void onPlay() {

                            }

                            @Override
                            public void onError(String data) {

                            }
                        });
                        // Labels switch to the playing look only after playSound has been called.
                        mBinding.tvInfo.setText(R.string.audio_four);
                        mBinding.ivPlay.setImageResource(R.drawable.audio_bofang_icon);
                    } else {
                        showType = 0;
                        refreshType();
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets the counter and progress ring to zero, cancels any previous timer and schedules a new
     * one with a 1000 ms delay and period.
     */
    private void initTime() {
        try {
            iTime = 0;
            mBinding.tvTitle.setText("0:00s");
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.rpProgress.setProgress(iTime);
            mBinding.rpProgress.setVisibility(View.VISIBLE);
            mBinding.ivBgProgress.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.purge();
                timer.cancel();
            }
            TimerTask task = new TimerTask() {
                public void run() {
                    try {
                        // TimerTask runs on the Timer's own thread, so the increment and all view
                        // updates are posted to the main thread.
                        mBinding.tvTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                iTime++;
                                // At tick 120 the label is fixed at 2:00s and the recording
                                // completes as a success; ticks 1 to 119 update the label and ring
                                // instead.
                                if (iTime > 119) {
                                    mBinding.tvTitle.setText("2:00s");
                                    audioHelper.completeRecord(false);
                                } else {
                                    mBinding.tvTitle.setText(MyCommonUtil.getZeroTime(iTime) + "s");
                                    mBinding.rpProgress.setProgress(iTime);
                                }
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            };
            timer = new Timer();
            timer.scheduleAtFixedRate(task, 1000, 1000);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Requests storage read, storage write and audio recording through Acp with rationale and
     * denial dialogs; only a full grant starts recording.
     */
    public void ToPermission() {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)
                        .setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048))
                        .setDeniedMessage(mContext.getString(R.string.text_quanxianshenqing))
                        .setDeniedCloseBtn(mContext.getString(R.string.guanbi))
                        .setDeniedSettingBtn(mContext.getString(R.string.text_shezhiquanxian))
                        .setRationalBtn(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c)).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        showType = 1;
                        refreshType();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial the rationale text is shown as a toast and the state stays 0.
                        showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                    }
                });
    }

    /**
     * Wraps the uploaded clip's id in a JsRecordSuccessEvent and posts it through EventUtil.
     */
    private void goJs(String pathId) {
        JsRecordSuccessEvent event = new JsRecordSuccessEvent();
        event.setRecord_path(pathId);
        EventUtil.post(event);
    }
}
